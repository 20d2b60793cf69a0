/*
 * Builds one horizontal row of day cells for a single time sheet row, one cell per day of the
 * report's week or month. The constructor fixes the report's reference date, works out the first
 * day number shown, and expands the organization's holiday periods into a flat list of dates.
 * onBindViewHolder then maps each position to a calendar day and looks up the saved entry for that
 * day. It decides whether the cell is locked, hidden, marked as a holiday or open for editing.
 * Taps on editable cells post an AddFragmentEvent through EventBus to show the entry screen.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.fragments.EntryFragment;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class HorizontaEntriesAdapter extends RecyclerView.Adapter<HorizontaEntriesAdapter.ViewHolder> {

    private static final String TAG = HorizontaEntriesAdapter.class.getSimpleName();
    Context context;
    /**
     * Supplies the activity and local id used for the per-day entry lookups and for the weekday,
     * future-day and holiday rules.
     */
    TimeSheetRow row;
    private Report timeSheet;
    /**
     * Day of month of the first cell; onBindViewHolder adds each position to it.
     */
    int startDate;
    private DeclareeRepo declareeRepo;
    List<TimeSheetEntry> sheetEntries;
    private Settings mSettings;
    /**
     * today is held at midnight so day comparisons ignore the time of day; createdDateCalender is
     * the report's reference date, moved back to the week's first day for weekly reports.
     */
    Calendar today,createdDateCalender;
    /**
     * Every holiday day as a Date; holidayList holds the matching Holiday at the same index
     * because getDaysBetweenDates appends to both lists together.
     */
    List<Date> dateList = new ArrayList<>();
    List<Holiday> holidayList = new ArrayList<>();
    List<HolidayPeriod> periodArrayList = new ArrayList<>();
    Activity activity = new Activity();
private final SimpleDateFormat sdf;

    private Organization organization = new Organization();

    public HorizontaEntriesAdapter(Context context, TimeSheetRow row, List<TimeSheetEntry> sheetEntries, Report timeSheet)
    {
        this.context=context;
        declareeRepo=DeclareeRepo.getInstance();
        mSettings = Helper.getSettings(context);
        this.sheetEntries=sheetEntries;
        this.timeSheet = timeSheet;
        this.row = row;
        createdDateCalender=Calendar.getInstance();
        createdDateCalender.setFirstDayOfWeek(mSettings.getTime_start_of_week());
        activity = this.row.getActivity();
        today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, today.getActualMinimum(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, today.getActualMinimum(Calendar.MINUTE));
        today.set(Calendar.SECOND, today.getActualMinimum(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, today.getActualMinimum(Calendar.MILLISECOND));

        // The reference date falls back from the creation date to the modified date to now. Only
        // the last case persists the report through updateTime; the middle case copies the
        // modified date into the creation date in memory only.
        if (Utils.isObjNotNull(timeSheet.getCreation_date()))
        {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getCreation_date()));
        }
        else if(Utils.isObjNotNull(timeSheet.getModified_date()))
        {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(timeSheet.getModified_date()));
            timeSheet.setCreation_date(timeSheet.getModified_date());
        }
        else
        {
            createdDateCalender.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
            timeSheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
            timeSheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
            declareeRepo.getReportRepo().updateTime(timeSheet.getHash(),timeSheet);
        }
        // Period 0 is a weekly report, and Calendar.DAY_OF_WEEK counts Sunday as 1, so the setting
        // is offset by one. Example: a report created on Wednesday the 10th with the setting 1
        // walks back to Monday the 8th, giving startDate 8. Any other period starts at day 1 of
        // the month.
        if(timeSheet.getPeriod()==0)
        {
            while (createdDateCalender.get(Calendar.DAY_OF_WEEK)!= mSettings.getTime_start_of_week()+1)
            {
                createdDateCalender.add(Calendar.DATE,-1);
            }
            startDate=createdDateCalender.getTime().getDate();
        }
        else startDate=1;
        organization = Helper.getOrganization(context);

        Date dt = new Date();
        Date dto = new Date();
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
// Each holiday period is parsed from its start and end text. If a parse fails, the previous dt or
// dto value is used for that bound, which starts out as the current time.
if (organization.getHolidays()!=null)
{
    for (Holiday holiday : organization.getHolidays()) {

        for (HolidayPeriod period : holiday.getHolidayPeriods()) {
            try {
                dt = sdf.parse(period.getStart());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                dto = sdf.parse(period.getEnd());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateList.addAll(getDaysBetweenDates(dt, dto, holiday));
        }
    }
}

    }

    /**
     * Collects each day from startdate while it is still before enddate, one day at a time, then
     * adds one more day so the end day is included. It records the holiday once for each returned
     * date in holidayList. Example: start day 2 and end day 4, both at midnight, yield days 2, 3
     * and 4. If enddate is not after startdate, the loop adds nothing and only startdate is added.
     */
    public List<Date> getDaysBetweenDates(Date startdate, Date enddate, Holiday holiday) {

        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startdate);

        while (calendar.getTime().before(enddate)) {
            Date result = calendar.getTime();
            dates.add(result);
            holidayList.add(holiday);
            calendar.add(Calendar.DATE, 1);
        }


        // The test compares object references, and it holds for the separately parsed bounds
        // passed in by the constructor.
        if (startdate != enddate) {
            Date result = calendar.getTime();
            dates.add(result);
            holidayList.add(holiday);

            calendar.add(Calendar.DATE, 1);
        }

        return dates;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_horizontal_entries, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        // The position is added to startDate and written into DAY_OF_MONTH, and the default
        // lenient Calendar rolls any overflow into the next month. Example: startDate 29 in a
        // 30-day month with position 3 gives x 32, which is the 2nd of the following month.
        final int x = startDate+position;
        final Calendar entryCal = Calendar.getInstance();
        entryCal.setTimeInMillis(createdDateCalender.getTimeInMillis());
        entryCal.set(Calendar.DAY_OF_MONTH,x);
        final Date model = entryCal.getTime();
        // The stored entry for this row and day supplies the shown duration; when there is no
        // entry, the cell shows 0:00.
        TimeSheetEntry entry=declareeRepo.getEntryRepo().getEntryForDate(row.getLocalId(),entryCal);
        if (entry != null)
            holder.time.setText(DateUtil.convertSecondToDisplayTime(entry.getSeconds()));
        else
            holder.time.setText("0:00");

        // Uses the same minimum width as the cells of HorizontalDateAdapter, so the day columns
        // line up.
        holder.itemView.setMinimumWidth(Helper.getCellWidth());
        try {


        // Submitted, closed and processed reports are read-only: the cell is shown, but a tap only
        // shows a toast. Each branch sets visibility itself because a recycled holder keeps
        // whatever the previous binding left.
        if(timeSheet.getState() == Constants.ReportStatusSubmitted ||
                timeSheet.getState() == Constants.ReportStatusClosed ||
                timeSheet.getState() == Constants.ReportStatusProcessed ||
                timeSheet.getState() == Constants.ReportStatusProcessed)
        {
            holder.time.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToastMsgShort(context, R.string.cant_add_duration_subm);
                }
            });

        }
        else
        {
            // A non-negative future_days limit hides days whose duration from today exceeds it; a
            // negative value skips this check.
            long difference = Utils.getTimeDuration(entryCal.getTime(),today.getTime());
            if(row.getActivity().getFuture_days()>=0 && difference>row.getActivity().getFuture_days())
            {
                holder.time.setVisibility(View.INVISIBLE);
                holder.itemView.setVisibility(View.INVISIBLE);
            }
            else 
            {
                // An empty days list allows every weekday. Otherwise the list holds weekday
                // numbers from 0 for Sunday to 6 for Saturday, and any other day is hidden and the
                // bind returns early.
                if (row.getActivity() != null) {
                    if (row.getActivity().getDays() != null) {
                        if (row.getActivity().getDays().size() == 0) {
                            //do nothing
                        } else {

                            if (row.getActivity().getDays().contains(entryCal.get(Calendar.DAY_OF_WEEK) - 1)) {
                                //do nothing
                            } else {
                                holder.time.setVisibility(View.INVISIBLE);
                                holder.itemView.setVisibility(View.INVISIBLE);
                                return;
                            }


                        }
                    }
                }
    
                // A one-element array, so the flag can be written like a final local; it turns
                // false when this day matches a holiday date.
                final boolean[] t = {true};
    
    
                for (Date date : dateList) {
                    Calendar newCal = new GregorianCalendar();
                    newCal.setTime(date);
                    // The match uses day, month and year only, so the holiday's time of day does
                    // not matter.
                    if (model.getDate() == date.getDate() && model.getMonth() == date.getMonth() && model.getYear() == date.getYear()) {
                        t[0] = false;
                    }
                }
    
                if (!t[0]) {
    
                    // Holiday days are hidden unless the activity allows holidays; if it does,
                    // they are shown in green and stay editable.
                    if (!activity.isHolidays_allowed())
                    {
                        holder.time.setVisibility(View.INVISIBLE);
                        holder.itemView.setVisibility(View.INVISIBLE);
                        return;}
                    else {
                        holder.time.setVisibility(View.VISIBLE);
                        holder.itemView.setVisibility(View.VISIBLE);
                        holder.time.setBackgroundColor(context.getResources().getColor(R.color.green));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the report, this day's millis and the position to the
                                // entry screen.
                                EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timeSheet,entryCal.getTimeInMillis(),position)));
    
                            }
                        });
                    }
    
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                    holder.itemView.setVisibility(View.VISIBLE);
                    // White replaces a green background that a recycled holder may keep from a
                    // holiday cell.
                    holder.time.setBackgroundColor(context.getResources().getColor(R.color.white));
    
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timeSheet,entryCal.getTimeInMillis(),position)));
                        }
                    });
    
                }
            }
        }
    }
        catch (Exception e)
        {
            // Any exception during binding leaves the cell visible with the background color, and
            // a tap then shows a toast instead of opening the entry screen.
            holder.time.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.time.setBackgroundColor(context.getResources().getColor(R.color.background_color));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToastMsgShort(context, context.getString(R.string.cant_add_duration));
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        // Period 0 gives seven cells, the maximum of DAY_OF_WEEK; any other period gives one cell
        // per day of the reference date's month.
        if(timeSheet.getPeriod() == 0)
            return createdDateCalender.getActualMaximum(Calendar.DAY_OF_WEEK);
        else
            return createdDateCalender.getActualMaximum(Calendar.DATE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        public ViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
