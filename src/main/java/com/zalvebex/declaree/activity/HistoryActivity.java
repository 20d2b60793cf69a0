/*
 * Sets up the tinted toolbar and title, then on first creation places ReportHistoryFragment in
 * main_container with the report id and a timesheet flag taken from the intent. The up arrow just
 * finishes.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.ReportHistoryFragment;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

/**
 * History of a report or timesheet, looked up by its server id ("report_id"). The "TIMESHEET"
 * extra marks a timesheet.
 */
public class HistoryActivity extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.history);
        Utils.changeStatusBarColor(getWindow());
        // Skipped after a configuration change, since the fragment manager restores the fragment
        // already shown.
        if (savedInstanceState == null) {
            // A missing extra gives id 0.
            long reportId = getIntent().getLongExtra("report_id", 0);
            // Only the presence of the extra counts, not its value; it is passed to the fragment
            // as 1 or 0.
            int isTimesheet = getIntent().hasExtra("TIMESHEET") ? 1 : 0;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, ReportHistoryFragment.newInstance(reportId, isTimesheet))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
