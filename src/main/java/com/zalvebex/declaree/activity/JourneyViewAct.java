/*
 * onCreate either finds the stored journey by its local id among the trip's journeys or builds a
 * new one, with departure now and arrival an hour later. While the screen is open, the two
 * Calendar fields hold the times and the pickers change them in place. showJourney redraws the
 * fields from the calendars and the journey, and save copies the calendars into the journey only
 * after validation. The static edit flag is set in onCreate and cleared on save and in onDestroy.
 */
package com.zalvebex.declaree.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.databinding.ActivityAddJourneyBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * One journey of a trip: "mode" 1 adds a journey to the trip ("localReportId", server id
 * "report_id"); VIEW_JOURNEY shows the journey "journeyLocalId", editable while the trip is open
 * or rejected ("reportState" 0 or 2). Origin and destination are picked from the stored places;
 * saved journeys are posted by the SYNC_JOURNEY sync.
 */
public class JourneyViewAct extends DeclareeAppCompactActivity {

    /**
     * True while the journey can be edited; ResourceThumbnailAdapter reads it.
     */
    public static boolean edit = false;
    private ActivityAddJourneyBinding binding;
    /**
     * Either the stored journey or a new one; pickPlace and pickVehicle write to it directly.
     */
    private Journey journey;
    /**
     * Server id of the trip, used for a new journey and for the sync after saving.
     */
    private long reportId;
    /**
     * Both start at the current time; their values are written into the journey only on save.
     */
    private final Calendar departure = Calendar.getInstance();
    private final Calendar arrival = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_journey);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utils.changeStatusBarColor(getWindow());
        Utils.setupBackgroundColor(binding.svBackground);
        reportId = getIntent().getLongExtra("report_id", 0);
        long localReportId = getIntent().getLongExtra("localReportId", 0);
        long journeyLocalId = getIntent().getLongExtra("journeyLocalId", 0);
        // The mode defaults to 1 (add); only VIEW_JOURNEY searches the stored journeys.
        if (getIntent().getIntExtra("mode", 1) == Constants.VIEW_JOURNEY) {
            // Linear scan; if several journeys share the local id the last one wins, and with no
            // match the screen falls through to a new journey.
            for (Journey stored : DeclareeRepo.getInstance().getJourneyRepo().getAllReportJourneyByLocalId(localReportId)) {
                if (stored.getLocalId() != null && stored.getLocalId() == journeyLocalId) {
                    journey = stored;
                }
            }
        }
        if (journey == null) {
            journey = new Journey();
            // Id 0 marks a journey the server has not seen; save uses it to choose the sync
            // status.
            journey.setId(0L);
            // "AND-" plus a random UUID gives the new journey a client-side hash.
            journey.setHash("AND-" + UUID.randomUUID().toString());
            journey.setReportId(reportId);
            journey.setLocalReportId(localReportId);
            journey.setVehicle(0);
            journey.setTransit(false);
            // Arrival starts an hour after departure, so an unedited new journey passes the
            // arrival check in save.
            arrival.add(Calendar.HOUR_OF_DAY, 1);
            setTitle(R.string.add_journey);
        } else {
            setTime(departure, journey.getDeparture());
            setTime(arrival, journey.getArrival());
            setTitle(R.string.journey);
        }
        int reportState = getIntent().getIntExtra("reportState", Constants.ReportStatusOpen);
        // Static, so other classes read the same value while this screen is open.
        edit = reportState == Constants.ReportStatusOpen || reportState == Constants.ReportStatusRejected;
        showJourney();
        binding.ckStay.setChecked(Boolean.TRUE.equals(journey.isTransit()));
        // In view-only mode the checkbox is disabled and none of the click listeners below are
        // attached.
        binding.ckStay.setEnabled(edit);
        binding.imgVehicleDown.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (edit) {
            binding.llFrom.setOnClickListener(v -> pickPlace(true));
            binding.llTo.setOnClickListener(v -> pickPlace(false));
            binding.llDeparture.setOnClickListener(v -> pickDateTime(departure));
            binding.llArrival.setOnClickListener(v -> pickDateTime(arrival));
            binding.llVehicle.setOnClickListener(v -> pickVehicle());
        }
    }

    /**
     * A null string, or a parsed value of 0 or less, leaves the calendar at the current time.
     */
    private static void setTime(Calendar calendar, String iso) {
        long time = iso != null ? DateUtil.convertISOFormatToMilli(iso) : 0;
        if (time > 0) {
            calendar.setTimeInMillis(time);
        }
    }

    private void showJourney() {
        binding.tvFrom.setText(journey.getOrigin() != null ? Utils.getCityOrCountry(journey.getOrigin()) : "");
        binding.tvTo.setText(journey.getDestination() != null ? Utils.getCityOrCountry(journey.getDestination()) : "");
        binding.tvDeparture.setText(DateUtil.formatToDisplayDateAndTime(departure.getTimeInMillis()));
        binding.tvArrival.setText(DateUtil.formatToDisplayDateAndTime(arrival.getTimeInMillis()));
        binding.tvVehicle.setText(isFlight() ? R.string.journey_flight : R.string.journey_car);
    }

    /**
     * A null vehicle counts as a car; any code other than FLIGHT_CODE shows as a car.
     */
    private boolean isFlight() {
        return journey.getVehicle() != null && journey.getVehicle() == Constants.FLIGHT_CODE;
    }

    private void pickPlace(boolean origin) {
        // The same stored place list serves both From and To.
        List<Places> places = DeclareeRepo.getInstance().getPlaceRepo().getOriginList();
        if (places == null || places.isEmpty()) {
            Utils.showToastMsgShort(this, R.string.journey_no_places);
            return;
        }
        // Names follow the order of places, so the chosen index picks the same place.
        String[] names = new String[places.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = Utils.getCityOrCountry(new Origin(places.get(i)));
        }
        new AlertDialog.Builder(this).setTitle(origin ? R.string.from_title : R.string.to_title).setItems(names, (dialog, which) -> {
            Origin place = new Origin(places.get(which));
            if (origin) {
                journey.setOrigin(place);
            } else {
                // The picked place is an Origin; the journey's destination needs a Destination, so
                // the fields are copied across.
                journey.setDestination(toDestination(place));
            }
            showJourney();
        }).show();
    }

    private static Destination toDestination(Origin place) {
        Destination destination = new Destination();
        destination.setId(place.getId());
        destination.setLabel(place.getLabel());
        destination.setCountry(place.getCountry());
        destination.setCity(place.getCity());
        destination.setGoogleId(place.getGoogleId());
        destination.setCountryCode(place.getCountryCode());
        destination.setTimezone(place.getTimezone());
        destination.setLatitude(place.getLatitude());
        destination.setLongitude(place.getLongitude());
        destination.setWhitelisted(place.isWhitelisted());
        return destination;
    }

    /**
     * The date is set first and keeps the old time of day until the time picker sets hours and
     * minutes.
     */
    private void pickDateTime(Calendar calendar) {
        new DatePickerDialog(this, (view, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed; milliseconds are left as they were.
                calendar.set(Calendar.SECOND, 0);
                showJourney();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickVehicle() {
        String[] names = {getString(R.string.journey_car), getString(R.string.journey_flight)};
        new AlertDialog.Builder(this).setTitle(R.string.vehicle_title).setItems(names, (dialog, which) -> {
            // Index 1 is the flight entry; any other choice stores 0 (car).
            journey.setVehicle(which == 1 ? Constants.FLIGHT_CODE : 0);
            showJourney();
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save is offered only in edit mode.
        if (edit) {
            getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // If both places are missing, only From is flagged.
        if (journey.getOrigin() == null || journey.getDestination() == null) {
            TextView missing = journey.getOrigin() == null ? binding.tvFrom : binding.tvTo;
            missing.setError(getString(R.string.select_location));
            return;
        }
        // Arrival must be strictly later; equal times are rejected.
        if (!arrival.after(departure)) {
            binding.tvArrival.setError(getString(R.string.journey_arrival_before_departure));
            return;
        }
        journey.setDeparture(DateUtil.convertLongDateToISOFormat(departure.getTimeInMillis()));
        journey.setArrival(DateUtil.convertLongDateToISOFormat(arrival.getTimeInMillis()));
        // The localized times are set to the same ISO strings as the plain times.
        journey.setLocalizedDeparture(journey.getDeparture());
        journey.setLocalizedArrival(journey.getArrival());
        // Integer division truncates to whole minutes. Example: 10:00 to 11:30 is 5,400,000 ms /
        // 60000 = 90.
        journey.setDurationMinutes((arrival.getTimeInMillis() - departure.getTimeInMillis()) / 60000);
        journey.setTransit(binding.ckStay.isChecked());
        // Sync status is 2 for a journey with a positive server id and 0 for a new one.
        journey.setSyncStatus(journey.getId() != null && journey.getId() > 0 ? 2 : 0);
        // The screen closes only when the repository returns a positive value; otherwise it stays
        // open with no message.
        if (DeclareeRepo.getInstance().getJourneyRepo().insertOrUpdateJourney(journey) > 0) {
            Utils.showToastMsgShort(this, R.string.saved);
            if (NetworkUtils.isOnline(this)) {
                // The journey sync for this trip is started only when the device is online.
                SyncUtils.syncDailyJourney(this, reportId);
            }
            edit = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared flag so no reader sees true after this screen is gone.
        edit = false;
        super.onDestroy();
    }
}
