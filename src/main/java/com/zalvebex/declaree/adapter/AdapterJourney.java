/*
 * Binds a list of journeys to the rows of a vertical timeline in a RecyclerView. Each row shows
 * origin and destination names, departure and arrival times with UTC offsets, a sync marker and a
 * transport icon. onBindViewHolder also reads the row before it, at position - 1, to colour a
 * mismatched origin and to compute the stay or stopover time between the previous arrival and this
 * departure. The last row holds a show/hide-stays toggle that flips the static
 * TripViewAct.stayVisible and then calls back through StayToggle. Row clicks open JourneyViewAct
 * with the journey ids and the report from TripViewAct.getReport().
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <br>  The adapter class for {@link RecyclerView} used in {@link TripViewAct} for showing list of its {@link com.zalvebex.declaree.pojo.Journey}.
 */
public class AdapterJourney extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for every position, so all rows use the single item_journey
     * layout.
     */
    private static final int TYPE_ITEM = 2;
    private static final String TAG = "AdapterJourney";
    /**
     * The constructor stores the caller's list itself, so its order decides the neighbour lookups
     * at position - 1.
     */
    private ArrayList<Journey> journeys;
    private Context mContext;
    /**
     * Called from the last row's toggle after the shared stayVisible flag has been flipped.
     */
    private StayToggle stayToggle;

    public AdapterJourney(ArrayList<Journey> journeys, Context mContext, StayToggle stayToggle) {
        this.journeys = journeys;
        this.mContext = mContext;
        this.stayToggle = stayToggle;
    }

    /**
     * Parses the value first as "dd-MMM-yyyy HH:mm" in the app locale, then as ISO
     * "yyyy-MM-dd'T'HH:mm:ss", and shifts the result back by the zone's offset. For example, with
     * a +02:00 zone the parsed time is moved 7,200,000 ms earlier. getTimeDuration shifts both of
     * its ends this way, so their difference compares times given in different zones. If neither
     * pattern parses, a toast is shown and null is returned.
     */
    private Date changeToNillZone(String departure, String timezone) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        TimeZone timeZone = TimeZone.getTimeZone(timezone);
        Calendar mCalendar = new GregorianCalendar(timeZone);
        // mCalendar is created at the current instant, so the offset uses the zone's
        // daylight-saving state now rather than on the departure date.
        int offSet = timeZone.getOffset(mCalendar.getTimeInMillis());
        SimpleDateFormat formatLocal = new SimpleDateFormat("dd-MMM-yyyy HH:mm", locale);
        Date departDate = null;

        try {
            departDate = formatLocal.parse(departure);
        } catch (ParseException e) {
            SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            try {
                departDate = formatServer.parse(departure);
            } catch (ParseException e1) {
                Utils.showToastMsgShort(Utils.context, R.string.parsing_error);
                e1.printStackTrace();
                e.printStackTrace();
            }
        }
        // A zero offset or a null date is returned unchanged.
        if (departDate != null && offSet != 0) {
            return new Date(departDate.getTime() - offSet);
        } else {
            return departDate;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_journey, parent, false);
        return new TripViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TripViewHolder tripHolder = (TripViewHolder) holder;
        final Journey mJourney = journeys.get(position);
        // Each string starts empty, so a journey with no origin or destination shows blank text.
        String strToPlace = "", strFromPlace = "", strArrivalDate = "", strDepartureDate = "";
        if (mJourney.getDestination() != null) {
            strToPlace = Utils.getCityOrCountry(mJourney.getDestination());

        }
        if (mJourney.getOrigin() != null) {
            strFromPlace = Utils.getCityOrCountry(mJourney.getOrigin());
        }


        tripHolder.to.setText(strToPlace);

        try {
            strArrivalDate = mJourney.getArrival().replace("00:00:00", "").trim();
        } catch (Exception e) {

        }
        // A status of exactly 1 hides the not-synced marker. Any other value shows it.
        if (mJourney.getSyncStatus() == 1) {
            tripHolder.img_notSyncedADJ.setVisibility(View.GONE);
        } else {
            tripHolder.img_notSyncedADJ.setVisibility(View.VISIBLE);
        }

        // The origin is coloured colorPrimary only when this origin and the previous journey's
        // destination both have Google ids and those ids differ. In every other case, including
        // the first row, the colour is reset to black. The reset is needed because a recycled
        // holder keeps the colour from its last bind.
        if (position > 0) {
            Destination src = journeys.get(position - 1).getDestination();
            Origin locFrom = mJourney.getOrigin();
            if (src != null && src.getGoogleId() != null && locFrom != null && locFrom.getGoogleId() != null) {
                if (!src.getGoogleId().equals(locFrom.getGoogleId())) {
                    tripHolder.from.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    tripHolder.from.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                tripHolder.from.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            tripHolder.from.setTextColor(mContext.getResources().getColor(R.color.black));
        }


        /**
         * To get the offset to show the offset time only for destination
         */
        String offSet = "";
        try {
            // A null destination throws here, and the catch below falls back to showing the
            // arrival with whatever offset text has been built so far.
            TimeZone timeZone = TimeZone.getTimeZone(mJourney.getDestination().getTimezone());

            // Whether daylight saving applies is decided at the journey's localized departure
            // time, or at its departure time when that is absent. This holds for both the
            // destination here and the origin below.
            boolean isDst = timeZone.inDaylightTime(formatISOtoDateObject(mJourney.getLocalizedDeparture() != null ? mJourney.getLocalizedDeparture() : mJourney.getDeparture()));
            Calendar mCalendar = new GregorianCalendar(timeZone);
            int offset = 0;
            // The offset is in milliseconds. It is the raw offset, plus the DST savings when the
            // chosen instant is in daylight time.
            if (isDst) {
                offset = timeZone.getRawOffset() + timeZone.getDSTSavings();
            } else {
                offset = timeZone.getRawOffset();
            }
            // Hours and minutes are taken as absolute values and the sign is added separately. For
            // example, -19,800,000 ms gives -5 hours and (-330 % 60) = -30 minutes, which format
            // as "05:30" and then become "-05:30".
            offSet = String.format("%02d:%02d", Math.abs(offset / 3600000), Math.abs((offset / 60000) % 60));
            offSet = (offset >= 0 ? "+" : "-") + offSet;
            // The localized arrival is preferred when present, and the raw arrival is used
            // otherwise.
            if (mJourney.getLocalizedArrival() != null) {
                tripHolder.toDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedArrival()), offSet));
            } else {
                tripHolder.toDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getArrival()), offSet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure happened before the offset was built, offSet is still "", so the text
            // ends in "()". The inner fallback then tries the raw arrival.
            try {
                tripHolder.toDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedArrival()), offSet));

            } catch (Exception e1) {
                tripHolder.toDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getArrival()), offSet));
                e1.printStackTrace();
            }
        }


        tripHolder.from.setText(strFromPlace);


        try {
           strDepartureDate = mJourney.getDeparture().replace("00:00:00", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * To get the offset to show the offset time only for origin
         */
        offSet = "";
        // This block mirrors the destination block for the origin. It uses the origin's zone and
        // the departure times, and its sign test is written the other way round with the same
        // result.
        try {
            TimeZone timeZone = TimeZone.getTimeZone(mJourney.getOrigin().getTimezone());
            Calendar mCalendar = new GregorianCalendar(timeZone);
            int offset = 0;
            if (timeZone.inDaylightTime(formatISOtoDateObject(mJourney.getLocalizedDeparture() != null ? mJourney.getLocalizedDeparture() : mJourney.getDeparture()))) {
                offset = timeZone.getRawOffset() + timeZone.getDSTSavings();
            } else {
                offset = timeZone.getRawOffset();
            }
            offSet = String.format("%02d:%02d", Math.abs(offset / 3600000), Math.abs((offset / 60000) % 60));
            offSet = (offset < 0 ? "-" : "+") + offSet;

            // The localized departure is preferred when present, and the raw departure is used
            // otherwise.
            if (mJourney.getLocalizedDeparture() != null) {
                tripHolder.fromDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedDeparture()), offSet));
            } else {
                tripHolder.fromDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getDeparture()), offSet));

            }
        } catch (Exception e) {
            e.printStackTrace();
            // As with the arrival, a failure first retries with the localized departure and then
            // with the raw departure, keeping whatever offset text was built.
            try {
                tripHolder.fromDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getLocalizedDeparture()), offSet));

            } catch (Exception e1) {
                tripHolder.fromDate.setText(String.format("%s (%s)", formatISOtoDateTime(mJourney.getDeparture()), offSet));
                e1.printStackTrace();

            }
        }


        // The listener captures the position from this bind and passes it as journeyPos.
        tripHolder.ll_tripLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.crashlyticsLog("JOURNEY_ITEM_CLICK->" + mJourney.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, JourneyViewAct.class);
                intent.putExtra("journeyId", mJourney.getId());
                intent.putExtra("journeyLocalId", mJourney.getLocalId());
                // The report is read from TripViewAct when the row is clicked, not when it is
                // bound.
                Report report = TripViewAct.getReport();
                intent.putExtra("reportState", report.getState());
                intent.putExtra("report_id", report.getId());
                intent.putExtra("localReportId", report.getLocal_id());
                intent.putExtra("mode", Constants.VIEW_JOURNEY);
                intent.putExtra("journeyPos", position);
                mContext.startActivity(intent);
            }
        });
        // Context.getDrawable(int) exists only from API 21, so older devices load the same
        // resource through setImageResource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tripHolder.journeyIcon.setImageDrawable(mContext.getDrawable(Utils.getIconDrawable(mJourney)));
        } else {
            tripHolder.journeyIcon.setImageResource(Utils.getIconDrawable(mJourney));
        }

        // The first row hides the top connector dot and the duration line. Its bottom dot is
        // hidden only when it is the sole row, so a single journey shows no connectors at all.
        if (position == 0) {
            tripHolder.ll_duration.setVisibility(View.GONE);
            tripHolder.dot_top.setVisibility(View.INVISIBLE);
            if (journeys.size() == 1) {
                tripHolder.dot_bottom.setVisibility(View.INVISIBLE);
            } else {
                tripHolder.dot_bottom.setVisibility(View.VISIBLE);
            }
            tripHolder.image_center.setVisibility(View.VISIBLE);
            tripHolder.ll_stay.setVisibility(View.GONE);
            tripHolder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));
        } else if (position == journeys.size() - 1) {
            // The duration is set only when the previous destination has a timezone. Otherwise
            // tv_duration keeps any text left from an earlier bind.
            if (journeys != null) {
                if (journeys.get(position - 1) != null) {
                    if (journeys.get(position - 1).getDestination() != null) {
                        if (journeys.get(position - 1).getDestination().getTimezone() != null) {
                            String duration = getTimeDuration(journeys.get(position), journeys.get(position - 1));
                            tripHolder.tv_duration.setText(duration);

                        }
                    }
                }
            }
            if (TripViewAct.stayVisible) {
                tripHolder.ll_duration.setVisibility(View.VISIBLE);
            } else {
                tripHolder.ll_duration.setVisibility(View.GONE);
            }
            tripHolder.dot_top.setVisibility(View.VISIBLE);
            tripHolder.dot_bottom.setVisibility(View.INVISIBLE);
            tripHolder.image_center.setVisibility(View.VISIBLE);
            // The stays toggle appears only on the last row, and only when there is more than one
            // journey.
            if(journeys.size()>1){
                tripHolder.ll_stay.setVisibility(View.VISIBLE);
            }else{
                tripHolder.ll_stay.setVisibility(View.GONE);
            }

            // The icon and label show the action the next tap will take: "hide" while stays are
            // visible and "show" while they are hidden.
            if (TripViewAct.stayVisible) {
                tripHolder.iv_stay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_minus_circle));
                tripHolder.tv_stay.setText(R.string.hide_stays);
            } else {
                tripHolder.iv_stay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add_circle));
                tripHolder.tv_stay.setText(mContext.getString(R.string.show_stays));
            }


            // The shared flag is flipped before toggleStay runs, so a rebind triggered by the host
            // reads the new value.
            tripHolder.ll_stay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripViewAct.stayVisible = !TripViewAct.stayVisible;
                    stayToggle.toggleStay();
                }
            });
            // Transit journeys get the clock icon in the timeline centre. All others get the plain
            // circle.
            if (mJourney.isTransit()) {
                tripHolder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_time));
            } else {
                tripHolder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));
            }

        } else {
            // Middle rows always compute the gap from the previous journey's arrival. The line is
            // shown only while stays are visible.
            String duration = getTimeDuration(journeys.get(position), journeys.get(position - 1));
            tripHolder.tv_duration.setText(duration);
            if(TripViewAct.stayVisible){
                tripHolder.ll_duration.setVisibility(View.VISIBLE);
            }else{
                tripHolder.ll_duration.setVisibility(View.GONE);
            }

            tripHolder.dot_top.setVisibility(View.VISIBLE);
            tripHolder.dot_bottom.setVisibility(View.VISIBLE);
            tripHolder.image_center.setVisibility(View.VISIBLE);
            tripHolder.ll_stay.setVisibility(View.GONE);


            if (mJourney.isTransit()) {
                tripHolder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_time));
            } else {
                tripHolder.image_center.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_incircle));
            }
        }


    }

    /**
     * Measures the time from the previous journey's arrival at its destination to this journey's
     * departure from its origin. Both ends are normalised through changeToNillZone. If either date
     * cannot be obtained, the difference stays 0 and the text reads "0h0m".
     */
    private String getTimeDuration(Journey current, Journey previous) {

        Date fromDate = null, toDate = null;
        try {
            fromDate = changeToNillZone(previous.getArrival(), previous.getDestination().getTimezone());
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            toDate = changeToNillZone(current.getDeparture(), current.getOrigin().getTimezone());
        } catch (Exception e) {
            e.printStackTrace();

        }
        long diff = 0;
        if (toDate != null && fromDate != null) {
            diff = toDate.getTime() - fromDate.getTime();
        }
        // The difference is split with integer division and remainders. For example, 93,900,000 ms
        // gives 1 day, then 3,500,000 ms left gives 0 hours, then 3,500,000 % 3,600,000 / 60,000
        // gives 58 minutes, which reads "1d0h58m".
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffHrs = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long diffMins = (diff % (60 * 60 * 1000)) / (60 * 1000);
        String strTimeDifference = "";
        // The day part appears only when it is positive, while hours and minutes are always shown.
        if (diffDays > 0) {
            strTimeDifference = strTimeDifference + diffDays + "d";
        }
        strTimeDifference = strTimeDifference + diffHrs + "h";
        strTimeDifference = strTimeDifference + diffMins + "m";
        // A gap of at least one whole day is labelled a stay, and anything shorter is labelled a
        // stopover. Both labels name the previous destination.
        if (diffDays > 0) {
            return String.format("%s %s  %s", mContext.getString(R.string.stay), Utils.getCityOrCountry(previous.getDestination()), strTimeDifference);
        } else {
            return String.format("%s %s  %s", mContext.getString(R.string.stopover), Utils.getCityOrCountry(previous.getDestination()), strTimeDifference);
        }

    }

    /**
     * Tries the ISO pattern first and then "dd-MMM-yyyy HH:mm", both with English month names, and
     * returns epoch milliseconds.
     */
    private long formatISOtoMilliseconds(String iso) {
        Date date = null;
        SimpleDateFormat sdISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdISO.parse(iso);
        } catch (ParseException e1) {
            SimpleDateFormat sdLocal = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
            try {
                date = sdLocal.parse(iso);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return date.getTime();
    }

    /**
     * Uses the same two-pattern parse as the other helpers and reformats the result as "dd/MM
     * HH:mm". Input that matches neither pattern is returned unchanged. Only ParseException is
     * caught here, so any other exception propagates to the fallback blocks in onBindViewHolder.
     */
    private String formatISOtoDateTime(String iso) {
        Date oldDate = null;
        SimpleDateFormat sdISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            oldDate = sdISO.parse(iso);
        } catch (ParseException e1) {
            SimpleDateFormat sdLocal = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
            try {
                oldDate = sdLocal.parse(iso);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm", Locale.ENGLISH);
        return oldDate != null ? sdf.format(oldDate) : iso;
    }

    /**
     * Returns the parsed Date, or null when neither pattern matches. It is used to decide whether
     * daylight saving applies to an offset.
     */
    private Date formatISOtoDateObject(String iso) {
        Date date = null;
        SimpleDateFormat sdISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdISO.parse(iso);
        } catch (ParseException e1) {
            SimpleDateFormat sdLocal = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
            try {
                date = sdLocal.parse(iso);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return date;
    }

    /**
     * The journey's id is returned as the RecyclerView item id.
     */
    @Override
    public long getItemId(int position) {
        return journeys.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (journeys != null) {
            return journeys.size();
        } else {
            return 0;
        }
    }

    /**
     * Public wrapper that redraws every row. Rows read their neighbours, so a partial refresh
     * could leave colours and durations stale.
     */
    public void myNotifyDatasetChanged(){
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Holder class for {@link Journey} items.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references are looked up once in the constructor and reused on every bind of a
         * recycled row.
         */
        public ImageView img_notSyncedADJ, journeyIcon;
        private TextView from, fromDate, to, toDate;
        public LinearLayout ll_tripLayout;
        public ImageView dot_top, dot_bottom, image_center,iv_duration;
        /**
         * Container for the stay or stopover text between consecutive journeys. It is visible only
         * while TripViewAct.stayVisible is true.
         */
        LinearLayout ll_duration;
        TextView tv_duration;
        /**
         * The show/hide-stays control. It is made visible only on the last row of a list with more
         * than one journey.
         */
        LinearLayout ll_stay;
        public ImageView iv_stay;
        TextView tv_stay;


        private TripViewHolder(View view) {
            super(view);
            from = (TextView) view.findViewById(R.id.tvfrom);
            fromDate = (TextView) view.findViewById(R.id.tvfromdate);
            to = (TextView) view.findViewById(R.id.tvto);
            toDate = (TextView) view.findViewById(R.id.tvtodate);
            ll_tripLayout = (LinearLayout) view.findViewById(R.id.ll_tripLayout);
            journeyIcon = (ImageView) view.findViewById(R.id.journeyIcon);
            img_notSyncedADJ = (ImageView) view.findViewById(R.id.img_notSyncedADJ);
            dot_top = (ImageView) view.findViewById(R.id.dot_top);
            image_center = (ImageView) view.findViewById(R.id.image_center);
            dot_bottom = (ImageView) view.findViewById(R.id.dot_bottom);
            iv_duration=(ImageView)view.findViewById(R.id.iv_duration);
            ll_duration=(LinearLayout)view.findViewById(R.id.ll_duration);
            tv_duration=(TextView)view.findViewById(R.id.tv_duration);
            ll_stay=(LinearLayout)view.findViewById(R.id.ll_stay);
            iv_stay=(ImageView)view.findViewById(R.id.iv_stay);
            tv_stay=(TextView)view.findViewById(R.id.tv_stay);
        }
    }

    /**
     * Implemented by the host. It is called after TripViewAct.stayVisible has been flipped, so the
     * host can refresh the list.
     */
    public interface StayToggle{
        void toggleStay();
    }
}
