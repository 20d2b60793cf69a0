/*
 * Sets up a toolbar tinted with MainActivity's shared primary colour, reads the mode, trip flag
 * and report from the launching intent, and builds the screen title from them. On first creation
 * it places a new EditReportFragment with those values into main_container; the up arrow just
 * finishes.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.EditReportFragment;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

/**
 * Hosts EditReportFragment: "Mode" 3 creates a report (a trip when "trip" is set), Mode 2 edits
 * the Report passed as "report". The fragment sets RESULT_OK and finishes on save.
 */
public class EditReportActivity extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Utils.changeStatusBarColor(getWindow());
        // With no "Mode" extra the screen opens in create mode.
        int mode = getIntent().getIntExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        boolean trip = getIntent().getBooleanExtra("trip", false);
        // The report is null in create mode and is handed to the fragment as it is.
        Report report = (Report) getIntent().getSerializableExtra("report");
        String title = getString(trip ? R.string.trip : R.string.report);
        // Example: EDIT_MODE with "trip" true gives the Edit string, a space and the trip string;
        // any other mode shows the trip or report string alone.
        setTitle(mode == Constants.EDIT_MODE ? getString(R.string.Edit) + " " + title : title);
        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment, and replacing it here would swap in a fresh one and drop what the
        // user typed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, EditReportFragment.newInstance(mode, report, trip, false))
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
