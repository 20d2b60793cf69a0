/*
 * Lets the user pick a set of days and hands them back to the caller as epoch milliseconds. The
 * starting list comes in the launch intent under the same extra key that carries the result, so
 * getResult reads both. The dates list is the only state: toggleDay and list taps edit it, and
 * refresh re-sorts it and rebuilds the adapter rows in that same order.
 */
package com.zalvebex.declaree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.ListView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Picks several days: tapping a day in the calendar adds it or, if already picked, removes it;
 * tapping a listed day removes it. Save returns the days as epoch milliseconds, sorted.
 */
public class DatePickerActivity extends DeclareeAppCompactActivity {

    private static final String EXTRA_DATES = "extra_dates";

    private final ArrayList<Long> dates = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void startForResult(Activity activity, int requestCode, List<Long> dates) {
        Intent intent = new Intent(activity, DatePickerActivity.class);
        // Copied into an ArrayList because the extra must be Serializable.
        intent.putExtra(EXTRA_DATES, new ArrayList<>(dates));
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<Long> getResult(Intent data) {
        List<Long> dates = data == null ? null : (List<Long>) data.getSerializableExtra(EXTRA_DATES);
        // A null intent or a missing extra yields an empty list, never null.
        return dates == null ? new ArrayList<>() : dates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        setTitle(R.string.date);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dates.addAll(getResult(getIntent()));
        CalendarView calendarView = findViewById(R.id.calendar_dates);
        // Shows the first date in the order it was received; the list is sorted only by the
        // refresh below.
        if (!dates.isEmpty())
            calendarView.setDate(dates.get(0));
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> toggleDay(year, month, dayOfMonth));
        ListView listView = findViewById(R.id.lv_dates);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position matches the dates index because refresh sorts dates and then fills the
            // adapter in that same order.
            dates.remove(position);
            refresh();
        });
        refresh();
    }

    private void toggleDay(int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Days are compared by year, month and day in the default time zone, so a stored date at
        // any time on the tapped day matches, and only the first match is removed.
        for (int i = 0; i < dates.size(); i++) {
            day.setTimeInMillis(dates.get(i));
            if (day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) == month
                    && day.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                dates.remove(i);
                refresh();
                return;
            }
        }
        // A new day keeps the time of day of the first picked date, or of now.
        if (!dates.isEmpty())
            day.setTimeInMillis(dates.get(0));
        else
            day.setTimeInMillis(System.currentTimeMillis());
        // set leaves hour, minute, second and millisecond as they were, so when the first date is
        // at 09:30 the new day also gets 09:30.
        day.set(year, month, dayOfMonth);
        dates.add(day.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        // Sorting before filling keeps list positions and dates indexes in step.
        Collections.sort(dates);
        adapter.clear();
        for (Long date : dates)
            adapter.add(DateUtil.formatToDisplayDate(date));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // A copy is returned, so later changes to dates do not reach the caller.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATES, new ArrayList<>(dates)));
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no dates.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
