/*
 * Edits the route of a mileage trip and the distance that goes with it. fields and locations are
 * parallel lists: one text field per stored location, with null where a place has no stored data.
 * Adding a stop inserts into both lists just before the destination. Calculate reads the typed
 * route, sends origin, destination and stops to the Directions service, and writes the converted
 * distance into the distance field. The round-trip box scales both the shown distance and
 * originalDistance, and Save returns the distance, round trip, route and originalDistance.
 */
package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.GetDistanceResponse;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.JsonConvertor;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.zalvebex.declaree.activity.MileageActivity.EXTRA_DISTANCE;
import static com.zalvebex.declaree.activity.MileageActivity.EXTRA_LOCATIONS;
import static com.zalvebex.declaree.activity.MileageActivity.EXTRA_ROUNDTRIP;
import static com.zalvebex.declaree.activity.MileageActivity.EXTRA_UNIT;

/**
 * Route of a mileage expense: origin, stops and destination, typed as addresses. The Directions
 * service gives the distance (the shortest route, doubled for a round trip, in the rate's unit),
 * which is returned with the route as original_distance; unless the organization fixes the
 * distance, the user may then change it.
 */
public class DistanceActivity extends DeclareeAppCompactActivity {

    /**
     * Kilometres to miles: 10 km becomes 6.2137 mi.
     */
    private static final double KM_TO_MILES = 0.62137;

    /**
     * Index i of fields always shows index i of locations; readRoute relies on this.
     */
    private final ArrayList<EditText> fields = new ArrayList<>();
    private final ArrayList<Location> locations = new ArrayList<>();
    private LinearLayout ll_locations;
    private CheckBox cb_roundtrip;
    private EditText et_distance;
    private boolean viewOnly;
    private boolean miles;
    private double originalDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance);
        setTitle(R.string.distance);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // Only mode 1 is read-only; a missing extra reads as 0 and stays editable.
        viewOnly = intent.getIntExtra("extra_mode", 0) == 1;
        Object unit = intent.getSerializableExtra(EXTRA_UNIT);
        // Miles only when the unit extra is a non-zero Double; a missing value or any other type
        // means kilometres.
        miles = unit instanceof Double && (Double) unit != 0.0;
        originalDistance = intent.getDoubleExtra("original_distance", 0);

        ll_locations = findViewById(R.id.ll_locations);
        cb_roundtrip = findViewById(R.id.cb_roundtrip);
        et_distance = findViewById(R.id.et_distance_value);
        ((TextView) findViewById(R.id.tv_distance_unit)).setText(miles ? "mi" : "km");

        ArrayList<Location> given = intent.getParcelableArrayListExtra(EXTRA_LOCATIONS);
        if (given != null)
            locations.addAll(given);
        // Pads the list to at least an origin and a destination, so an empty route still shows two
        // fields.
        while (locations.size() < 2)
            locations.add(null);
        for (Location location : locations)
            addField(fields.size(), location);
        updateHints();

        setDistance(intent.getDoubleExtra(EXTRA_DISTANCE, 0));
        // Set before the listener is attached, so restoring the passed state does not double or
        // halve the distance.
        cb_roundtrip.setChecked(intent.getBooleanExtra(EXTRA_ROUNDTRIP, false));
        cb_roundtrip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking doubles and unchecking halves both the typed value and originalDistance:
            // 12.50 becomes 25.00, then 12.50 again.
            double factor = isChecked ? 2 : 0.5;
            originalDistance = originalDistance * factor;
            setDistance(ParseUtils.parseDoubleValue(et_distance.getText().toString()) * factor);
        });
        findViewById(R.id.btn_add_stop).setOnClickListener(v -> {
            // Both lists have the same size, so the new stop lands just before the destination in
            // each: from, to becomes from, stop, to.
            locations.add(locations.size() - 1, null);
            addField(fields.size() - 1, null);
            // Hints depend on position, so they are recomputed after every insert.
            updateHints();
        });
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculate());

        Settings settings = Helper.getSettings(this);
        // The settings flag is a Boolean; null flags and missing settings count as not fixed.
        boolean fixed = settings != null && Boolean.TRUE.equals(settings.isMileage_distance_fixed());
        et_distance.setEnabled(!viewOnly && !fixed);
        if (viewOnly) {
            cb_roundtrip.setEnabled(false);
            findViewById(R.id.btn_add_stop).setVisibility(View.GONE);
            findViewById(R.id.btn_calculate).setVisibility(View.GONE);
            for (EditText field : fields)
                field.setEnabled(false);
        }
    }

    private void addField(int index, Location location) {
        EditText field = new EditText(this);
        field.setSingleLine(true);
        // The address is preferred; a location with an empty address shows its query.
        if (location != null)
            field.setText(!TextUtils.isEmpty(location.getAddress()) ? location.getAddress() : location.getQuery());
        fields.add(index, field);
        // The field goes into the layout at the same index as in fields, so screen order follows
        // list order.
        ll_locations.addView(field, index);
    }

    private void updateHints() {
        for (int i = 0; i < fields.size(); i++) {
            // The first field is the origin, the last is the destination, and all others are
            // stops; with two fields there are no stops.
            fields.get(i).setHint(i == 0 ? R.string.from_title : i == fields.size() - 1 ? R.string.distance_to : R.string.stopover);
        }
    }

    private void setDistance(double distance) {
        et_distance.setText(String.format(Locale.getDefault(), "%.2f", distance));
    }

    /** The typed route; a location whose text is unchanged keeps its stored data. */
    private ArrayList<Location> readRoute() {
        ArrayList<Location> route = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            String text = fields.get(i).getText().toString().trim();
            // Empty fields are dropped, so a blank stop does not count.
            if (text.isEmpty())
                continue;
            Location location = locations.get(i);
            // Text that matches neither the stored address nor the query is a newly typed place,
            // so a fresh location built from the text replaces the stored one and its data.
            if (location == null || !(text.equals(location.getAddress()) || text.equals(location.getQuery()))) {
                location = new Location();
                location.setQuery(text);
                location.setAddress(text);
            }
            // Orders are renumbered over the kept entries only: fields A, blank, B give A order 0
            // and B order 1.
            location.setOrder(route.size());
            route.add(location);
        }
        return route;
    }

    private static String place(Location location) {
        // The query is preferred here, the reverse of what addField shows.
        return !TextUtils.isEmpty(location.getQuery()) ? location.getQuery() : location.getAddress();
    }

    private void calculate() {
        ArrayList<Location> route = readRoute();
        // At least two non-empty places are needed, one for the origin and one for the
        // destination.
        if (route.size() < 2) {
            Utils.showToastMsgShort(this, R.string.distance_no_route);
            return;
        }
        if (!NetworkUtils.isOnline(this)) {
            Utils.showToastMsgShort(this, R.string.no_internet);
            return;
        }
        StringBuilder waypoints = new StringBuilder();
        // Only the places between origin and destination become waypoints, joined by |: route A,
        // B, C, D sends B|C. With just two places, null is passed instead.
        for (int i = 1; i < route.size() - 1; i++) {
            if (waypoints.length() > 0)
                waypoints.append("|");
            waypoints.append(place(route.get(i)));
        }
        // A new client is built for each calculation; the system property read in
        // CustomerHttpClientCall may replace this host.
        CustomerHttpClientCall.getDistanceApi("https://maps.googleapis.com")
                .getDirection("json", place(route.get(0)), place(route.get(route.size() - 1)),
                        waypoints.length() > 0 ? waypoints.toString() : null, false,
                        getString(R.string.google_place_api_key))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        GetDistanceResponse result = null;
                        try {
                            // Any status other than 200, an empty body or a parse failure leaves
                            // result null, and the next check turns that into the no-route toast.
                            if (response.code() == 200 && response.body() != null)
                                result = JsonConvertor.newGetDistanceResponse(new JSONObject(response.body().string()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (result == null || result.distance < 0) {
                            Utils.showToastMsgShort(DistanceActivity.this, R.string.distance_no_route);
                            return;
                        }
                        // The returned distance is divided by 1000 before the unit and round trip
                        // are applied: 15300 gives 15.3 km, 9.51 mi, or 19.01 mi for a round trip.
                        double distance = result.distance / 1000.0;
                        if (miles)
                            distance = distance * KM_TO_MILES;
                        if (cb_roundtrip.isChecked())
                            distance = distance * 2;
                        // originalDistance keeps the calculated value; later edits in the distance
                        // field do not change it.
                        originalDistance = distance;
                        setDistance(distance);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Utils.showToastMsgShort(DistanceActivity.this, R.string.distance_no_route);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read-only mode has no save action, so only home closes it.
        if (!viewOnly)
            getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            Intent data = new Intent();
            // The distance is read from the text field, so a user's edit is what gets saved, while
            // original_distance keeps the calculated figure.
            data.putExtra(EXTRA_DISTANCE, ParseUtils.parseDoubleValue(et_distance.getText().toString()));
            data.putExtra(EXTRA_ROUNDTRIP, cb_roundtrip.isChecked());
            // The route is read again from the fields, with orders renumbered and blank fields
            // left out.
            data.putParcelableArrayListExtra(EXTRA_LOCATIONS, readRoute());
            data.putExtra("original_distance", originalDistance);
            setResult(RESULT_OK, data);
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Leaving by home sets no result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
