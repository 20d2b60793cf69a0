package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.fragments.ReportAdvanceFragment;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Utils;

/**
 * The advances of one report ("REPORT_HASH", or server id "report_id"), shown by
 * ReportAdvanceFragment in its advance-list mode.
 */
public class AdvanceListAct extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.advances);
        Utils.changeStatusBarColor(getWindow());
        if (savedInstanceState == null) {
            ReportAdvanceFragment fragment = new ReportAdvanceFragment();
            Bundle args = new Bundle();
            args.putBoolean("ADVANCE_LIST", true);
            args.putString(Constants.REPORT_HASH, getIntent().getStringExtra(Constants.REPORT_HASH));
            args.putLong("report_id", getIntent().getLongExtra("report_id", 0));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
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
