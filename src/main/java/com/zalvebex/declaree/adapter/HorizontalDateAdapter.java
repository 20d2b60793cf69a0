/*
 * Builds a row of date cells, one per day of a report's week or month, each showing the day
 * number, the weekday name and the total time tracked that day for the report. The constructor
 * resolves the report's reference date the same way HorizontaEntriesAdapter does, then works out
 * the first day number and the month length. onBindViewHolder turns each position into a calendar
 * day and wraps past the month's end into the next month. It reads the day's time sum from the
 * entry repository.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.CalendarUtils;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.util.Calendar;

public class HorizontalDateAdapter extends RecyclerView.Adapter<HorizontalDateAdapter.ViewHolder> {

    Context context;
    /**
     * The report's reference date; for weekly reports it is moved back to the week's first day.
     */
    private Calendar createdDateCalender;
    private DeclareeRepo declareeRepo;
    private Report timeSheet;
    private int startDate;
    /**
     * Length of the month that holds startDate's day; past this value, positions wrap to the next
     * month.
     */
    private int maxDate;
    private int count;
    private Settings mSettings;


    public HorizontalDateAdapter(Context context, Report timeSheet)
    {
        this.context=context;
        this.timeSheet=timeSheet;
        mSettings = Helper.getSettings(context);
        declareeRepo=DeclareeRepo.getInstance();
        createdDateCalender=Calendar.getInstance();
        createdDateCalender.setFirstDayOfWeek(mSettings.getTime_start_of_week());
        // Falls back from the creation date to the modified date to now; only the last case
        // persists the report through updateTime.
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
            // Weekly reports start at the day of month of the week's first day. The loop offsets
            // the setting by one because Calendar counts Sunday as 1.
            if(timeSheet.getPeriod() == 0)
            {
                while (createdDateCalender.get(Calendar.DAY_OF_WEEK)!= mSettings.getTime_start_of_week()+1)
                {
                    createdDateCalender.add(Calendar.DATE,-1);
                }
                startDate=createdDateCalender.getTime().getDate();
            }
            else startDate=1;
            // Read after the walk back, so a week that began in the previous month uses that
            // month's length.
            maxDate = createdDateCalender.getActualMaximum(Calendar.DATE);

        if(timeSheet.getPeriod() == 1)
            startDate=1;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_horizontal_dates, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        // Works on a clone so createdDateCalender stays unchanged across binds.
        Calendar calendarIterate = (Calendar) createdDateCalender.clone();
        calendarIterate.setTimeInMillis(createdDateCalender.getTimeInMillis());
        // count is the number of days the position lies past maxDate, so labels do not depend on
        // bind order. Example with startDate 29
        // and maxDate 30: positions 0 and 1 show 29 and 30, and positions 2 to 6 show 1 to 5.
        if(position == 0)
            count = 0;
        int y ;
        if(startDate+position<=maxDate)
            y = startDate+position;
        else
        {
            // days past the month end continue from the 1st of the next month
            calendarIterate.add(Calendar.MONTH,1);
            count = startDate+position-maxDate;
            y = count;
        }
        calendarIterate.set(Calendar.DAY_OF_MONTH,y);

        // The weekday is read after the day is set, so it belongs to the next month when y comes
        // from the overflow branch.
        int day = calendarIterate.get(Calendar.DAY_OF_WEEK);
        holder.dateOfMonth.setText(String.valueOf(y));
        holder.dayOfMonth.setText(CalendarUtils.getDayNameByIndex(context,day));


        //get sum of this time from db and display
        holder.timeTracked.setText(DateUtil.convertSecondToDisplayTime(declareeRepo.getEntryRepo().getSumOfTimeForDate(calendarIterate,timeSheet.getLocal_id())));
    }

    @Override
    public int getItemCount() {
        // Period 0 gives seven cells; any other period gives one cell per day of the reference
        // date's month.
        if(timeSheet.getPeriod() == 0)
            return createdDateCalender.getActualMaximum(Calendar.DAY_OF_WEEK);
        else
            return createdDateCalender.getActualMaximum(Calendar.DATE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView dayOfMonth;
        private final LinearLayout main_ll;
        private final TextView dateOfMonth;
        private final TextView timeTracked;

        public ViewHolder(View itemView) {
            super(itemView);
            dayOfMonth = (TextView) itemView.findViewById(R.id.day_of_week);
            dateOfMonth = (TextView) itemView.findViewById(R.id.date);
            timeTracked = (TextView) itemView.findViewById(R.id.time_tracked);
            main_ll = (LinearLayout) itemView.findViewById(R.id.main_ll);
            // Shares Helper.getCellWidth with the entry cells, so the date columns and entry
            // columns line up.
            main_ll.setMinimumWidth(Helper.getCellWidth());
        }
    }
}
