/*
 * Edits the timesheet entries of one day of a report and moves to the previous or next day of its
 * period. newInstance packs the report and the day's time into arguments but stores the day's
 * position in a static field, so every EntryFragment reads the position of the most recently
 * created instance. The left and right menu actions recompute the period's first day (the start of
 * the week for weekly reports, day 1 otherwise), save through the adapter, pop this fragment and
 * post an AddFragmentEvent carrying a new instance for the neighbouring position. Leaving the view
 * posts UpdateDataEvent unless the save action already called the adapter, and always posts
 * UpdateTitleEvent.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.VerticalRowEntryAdapter;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.events.UpdateTitleEvent;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EntryFragment extends Fragment {


    private static final String TAG = EntryFragment.class.getSimpleName();
    Calendar entryDate;
    Report timesheet;
    VerticalRowEntryAdapter adapter;
    Context context;
    /**
     * Zero-based day index within the period; static, so all instances share it and every
     * newInstance call overwrites it.
     */
    private static int positionNew;
    private static int positionNewCopy;
    private DeclareeRepo declareeRepo;
    /**
     * entryDate is the shown day in epoch milliseconds; positionNew is its index within the
     * period.
     */
    public static EntryFragment newInstance(Report timesheet, long entryDate,int positionNew) {
        EntryFragment fragment = new EntryFragment();
        Bundle args = new Bundle();
        args.putSerializable("TRANSEFERED_TIMESHEET", timesheet);
        args.putLong("ENTRY_DATE", entryDate);
        EntryFragment.positionNew=positionNew;
        fragment.setArguments(args);
        return fragment;
    }
    private int startDateCopy;
    /**
     * Day of month on which the period starts, recomputed on each arrow press.
     */
    private int startDate;
    private Settings mSettings;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate: ");
        context = getActivity();
        mSettings = Helper.getSettings(context);
        if (getArguments() != null) {
            timesheet = (Report) getArguments().getSerializable("TRANSEFERED_TIMESHEET");
            entryDate = Calendar.getInstance();
            // The title is the day number plus the full month name in the app's locale, for
            // example "5 March".
            entryDate.setTimeInMillis(getArguments().getLong("ENTRY_DATE"));
            getActivity().setTitle(String.valueOf(entryDate.get(Calendar.DAY_OF_MONTH)) + " " + entryDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Helper.getLocale(context)));
        }
        declareeRepo = DeclareeRepo.getInstance();
    }
    /**
     * Set to 1 once the save action has called the adapter; onDestroyView then does not post its
     * own UpdateDataEvent.
     */
    private int saveentriescalled;
    @Override
    public void onDestroyView() {

        if (saveentriescalled!=1){
            EventBus.getDefault().post(new UpdateDataEvent());
        }
        EventBus.getDefault().post(new UpdateTitleEvent());
        KeyboardUtils.hideActivityKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_entry, container, false);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.row_);
        rv.setLayoutManager(new LinearLayoutManagerNew(getContext()));
        // Saving is delegated to this adapter, which receives the shown day and the report.
        adapter = new VerticalRowEntryAdapter(getActivity(),entryDate,timesheet);
        getActivity().setTitle(String.valueOf(entryDate.get(Calendar.DAY_OF_MONTH)) + " " + entryDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Helper.getLocale(context)));
        rv.setAdapter(adapter);
        this.setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the current menu before inflating, so only the save menu with both arrows is
        // shown.
        menu.clear();
        inflater.inflate(R.menu.menu_save_entry, menu);
        MenuItem itemRight = menu.findItem(R.id.action_right);
        MenuItem itemLeft = menu.findItem(R.id.action_left);
        itemRight.setVisible(true);
        itemLeft.setVisible(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Goes back only when saveEntries reports success; a failed save keeps the user on this
        // day. With no adapter the save counts as successful.
        if (item.getItemId() == R.id.action_save) {
           boolean saveEntriesMessage=true;
            if (adapter!=null){
                saveEntriesMessage= adapter.saveEntries();
                saveentriescalled=1;
            }
            if (saveEntriesMessage) {
                getActivity().onBackPressed();
                EventBus.getDefault().post(new UpdateDataEvent());

            }
            return true;
        }
        // Home does not return here, so it falls through to the arrow checks and the superclass.
        if (item.getItemId() == android.R.id.home) {
                    getActivity().onBackPressed();
        }

        if (item.getItemId() == R.id.action_right) {
            // period 0 is a weekly timesheet
            if (timesheet.getPeriod() == 0 && (positionNew + 1) > 6) {
                Utils.showToastMsgShort(context, getString(R.string.next_date_not));
                return false;
            }
            // The period start comes from the creation date, else the modified date, else the
            // current time.
            Calendar startCal = Calendar.getInstance();
            startCal.setFirstDayOfWeek(mSettings.getTime_start_of_week());
            if (Utils.isObjNotNull(timesheet.getCreation_date()))
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
            else if (Utils.isObjNotNull(timesheet.getModified_date()))
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
            else {
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
            }
            if (timesheet.getPeriod() == 0) {
                // Steps back one day at a time until DAY_OF_WEEK equals the configured start plus
                // one, since Calendar numbers days from 1 for Sunday; a setting of 1 stops on
                // Monday. The setting must lie in 0 to 6, or the loop never ends.
                while (startCal.get(Calendar.DAY_OF_WEEK) != mSettings.getTime_start_of_week() + 1) {
                    startCal.add(Calendar.DATE, -1);
                }
                startDateCopy = startCal.get(Calendar.DAY_OF_MONTH);
            } else {
                startDateCopy = 1;
            }
            positionNewCopy=positionNew;

            Calendar endCal1 = Calendar.getInstance();
            endCal1.setTimeInMillis(startCal.getTimeInMillis());
            endCal1.add(Calendar.DATE ,1);
            String monthOfPresentEntry = new SimpleDateFormat("MMM").format(endCal1.getTime());
            endCal1.set(Calendar.DAY_OF_MONTH,endCal1.get(Calendar.DAY_OF_MONTH));
            String monthOfNextEntry = new SimpleDateFormat("MMM").format(endCal1.getTime());
            if (!monthOfPresentEntry.equals(monthOfNextEntry)) {
                Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));
                return false;
            }



            // Same period start as above, but here a missing creation date is also filled in on
            // the report, from the modified date or from the current time; in the last case both
            // times are written through the repository.
            Calendar startCal2 = Calendar.getInstance();
            startCal2.setFirstDayOfWeek(mSettings.getTime_start_of_week());
            if (Utils.isObjNotNull(timesheet.getCreation_date()))
                startCal2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
            else if (Utils.isObjNotNull(timesheet.getModified_date())) {
                startCal2.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
                timesheet.setCreation_date(timesheet.getModified_date());
            } else {
                startCal2.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
                timesheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
                timesheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
                declareeRepo.getReportRepo().updateTime(timesheet.getHash(),timesheet);
            }

            if (timesheet.getPeriod() == 0) {
                while (startCal2.get(Calendar.DAY_OF_WEEK) != mSettings.getTime_start_of_week() + 1) {
                    startCal2.add(Calendar.DATE, -1);
                }
                startDate = startCal2.get(Calendar.DAY_OF_MONTH);
            } else {
                startDate = 1;
            }

            // The target position is positionNew + 1; positionNew itself is not changed here.
            // Example: a week starting on the 28th at position 3 gives 28 + 4 = 32,
            // which lenient Calendar rolls into the next month (Jan 32 becomes Feb 1).
            int date = startDate + positionNew + 1;
            Calendar startCal_next = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            startCal_next.setTimeInMillis(startCal2.getTimeInMillis());
            endCal.setTimeInMillis(startCal2.getTimeInMillis());
            startCal_next.set(Calendar.DAY_OF_MONTH, date);
            // endCal is the day after the target and is only formatted for the log below.
            endCal.set(Calendar.DAY_OF_MONTH, date + 1);
            String month = new SimpleDateFormat("MMM").format(startCal_next.getTime());
            String mon = new SimpleDateFormat("MMM").format(endCal.getTime());
            Log.d(TAG, "onOptionsItemSelected: month ==  " + month + "-- upcoming month -- " + mon);
            Log.d(TAG, "onOptionsItemSelected: pos == " + positionNew + "\t" + "start date == " + startDate +" \t" + "date == " + date);
            // Weekly periods accept any positive date, so a week may run into the next month;
            // other periods stop at the last day of the start month. Example: monthly in April at
            // position 29 gives 1 + 29 + 1 = 31, above April's 30, so the toast is shown.
            if (date > 0 && positionNew + 1 > -1 && (timesheet.getPeriod() == 0 || date <= startCal2.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            // If saving fails nothing else happens and the user stays on the current day.
            if (adapter.saveEntries()) {
                // Pops this fragment off the back stack, then asks the host through
                // AddFragmentEvent to show the next day with the position one higher.
                getFragmentManager().popBackStack();
                EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timesheet, startCal_next.getTimeInMillis(),positionNew + 1)));
            }
            } else {
                Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));
            }
        }

        if (item.getItemId() == R.id.action_left) {
            // Position 0 is the first day of the period, so there is no previous day.
            if (positionNew == 0) {
                Utils.showToastMsgShort(getActivity(), getString(R.string.past_date_not));

                return false;
            }
            Log.d(TAG, "onOptionsItemSelected: left");
            Calendar startCal = Calendar.getInstance();
            startCal.setFirstDayOfWeek(mSettings.getTime_start_of_week());
            // A missing creation date is filled in from the modified date or the current time, as
            // in the right-arrow branch, so later presses find a creation date.
            if (Utils.isObjNotNull(timesheet.getCreation_date()))
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getCreation_date()));
            else if (Utils.isObjNotNull(timesheet.getModified_date())){
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(timesheet.getModified_date()));
                timesheet.setCreation_date(timesheet.getModified_date());
            }
            else {
                startCal.setTimeInMillis(DateUtil.convertISOFormatToMilli(DateUtil.getCurrentDateInIsoFormat()));
                timesheet.setCreation_date(DateUtil.getCurrentDateInIsoFormat());
                timesheet.setModified_date(DateUtil.getCurrentDateInIsoFormat());
                declareeRepo.getReportRepo().updateTime(timesheet.getHash(),timesheet);

            }
            if (timesheet.getPeriod() == 0) {
                while (startCal.get(Calendar.DAY_OF_WEEK) != mSettings.getTime_start_of_week() + 1) {
                    startCal.add(Calendar.DATE, -1);
                }
                startDate = startCal.get(Calendar.DAY_OF_MONTH);
            } else {
                startDate = 1;
            }
            // The target position is positionNew - 1. Example: monthly at position 5 gives 1 + 4 = 5.
            int dateLeft = startDate + positionNew - 1;
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(startCal.getTimeInMillis());
            // A dateLeft beyond the month's length rolls into the next month under lenient
            // Calendar, which a week crossing a month boundary needs.
            start.set(Calendar.DAY_OF_MONTH, dateLeft);
            String month = new SimpleDateFormat("MMM").format(start.getTime());
            Log.d(TAG, "onOptionsItemSelected: month ==  " + month);
            Log.d(TAG, "onOptionsItemSelected: pos == " + positionNew  + "\t" + "start date == " + startDate +" \t" + "date == " + dateLeft);
            // Non-weekly periods accept dateLeft only up to 30, whatever the month's length.
            // Example: weekly starting on the 29th at position 3 gives 29 + 3 - 1 = 31, accepted
            // because period 0 skips that limit.
            if ((timesheet.getPeriod() == 0 || dateLeft < 31) && dateLeft > 0 && positionNew - 1 > -1) {
                if (adapter.saveEntries()) {
                    getFragmentManager().popBackStack();
                    // The new instance gets position one lower, which the next arrow press reads
                    // through the static field.
                    EventBus.getDefault().post(new AddFragmentEvent(EntryFragment.newInstance(timesheet, start.getTimeInMillis(),positionNew - 1)));
                }
            } else {
                Utils.showToastMsgShort(getActivity(), getString(R.string.next_date_not));
            }
        }

        // Reached by every item that did not return earlier, including both arrows after
        // navigating and the home item.
        return super.onOptionsItemSelected(item);
    }
}
