package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.ViewModel.DailyJourneyViewModel;
import com.zalvebex.declaree.databinding.ActTripBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.DailyAdvancesFrag;
import com.zalvebex.declaree.fragments.DailyAllowanceFrag;
import com.zalvebex.declaree.fragments.DailyExpensesFrag;
import com.zalvebex.declaree.fragments.DailyJourneyFrag;
import com.zalvebex.declaree.interfaces.ClickExpenseItem;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

/**
 * Workspace of one trip report (extra "report_id"): its expenses, daily allowances, journeys and
 * advances, one per tab. The trip and its organization are kept in statics that the tabs, and the
 * screens they open, read while the trip is open.
 */
public class TripViewAct extends DeclareeAppCompactActivity implements DailyJourneyViewModel.MapReadyListener,
        DailyExpensesFrag.UpdateAmount, DailyExpensesFrag.EnableTotalView, DailyExpensesFrag.ToggleButtonExpense,
        DailyAllowanceFrag.OnFragmentInteractionListener, ClickExpenseItem {

    /** Set to 1 by the tabs when the trip's amount may have changed; the title is then refreshed. */
    public static int UPDATE_REPORT_AMOUNT = 0;
    public static long mReportLocalId;
    /** The trip while it has no server id yet. */
    public static Report newTempReport;
    public static Report report;
    /** Whether the journey list shows the stays between journeys. */
    public static boolean stayVisible = false;
    private static Organization organization;

    private ActTripBinding binding;
    /** The trip total is shown under the title only while the trip holds several currencies. */
    private boolean totalVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_trip);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setBackgroundColor(MainActivity.colorPrimary);
        binding.tabLayout.setBackgroundColor(MainActivity.colorPrimary);

        report = (Report) getIntent().getSerializableExtra("report_id");
        mReportLocalId = report != null && report.getLocal_id() != null ? report.getLocal_id() : 0;
        newTempReport = report != null && (report.getId() == null || report.getId() <= 0) ? report : null;
        organization = Helper.getOrganization(this);
        showTitle();

        binding.viewPager.setAdapter(new TripPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.openLockScreen(this);
        updateamount(0);
    }

    /**
     * Reloads the trip from the database when a tab marked its amount as changed.
     */
    @Override
    public void updateamount(double amount) {
        if (UPDATE_REPORT_AMOUNT == 1 && mReportLocalId > 0) {
            Report stored = DeclareeRepo.getInstance().getReportRepo().getReportData(mReportLocalId);
            if (stored != null) {
                report = stored;
                showTitle();
            }
            UPDATE_REPORT_AMOUNT = 0;
        }
    }

    @Override
    public void EnableTotalView() {
        totalVisible = true;
        showTitle();
    }

    @Override
    public void disableTotalView() {
        totalVisible = false;
        showTitle();
    }

    private void showTitle() {
        if (report != null) {
            setTitle(report.getName());
            getSupportActionBar().setSubtitle(totalVisible && report.getValue() != null
                    ? Utils.getNumberFormat(this).format(report.getValue()) : null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            report = null;
            newTempReport = null;
            mReportLocalId = 0;
        }
    }

    public static Report getReport() {
        return report;
    }

    /** Report screens outside the trip read it too, before any trip was opened. */
    public static Organization getOrganization() {
        if (organization == null) {
            organization = Helper.getOrganization(DeclareeRepo.mContext);
        }
        return organization;
    }

    /**
     * The trip screen draws no map and no overlay for the expense menu; the tabs show everything.
     */
    @Override
    public void mapisready(ArrayList<Journey> mJourney) {
    }

    @Override
    public void clearMap() {
    }

    @Override
    public void showCurrenctLocation() {
    }

    @Override
    public void toggleOpen() {
    }

    @Override
    public void toggleClose() {
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * The tabs' rows: a daily allowance opens its components, other expenses their own screen.
     */
    @Override
    public void onClickAllowanceItem(Expense expense) {
        Class<?> screen = expense.getCompensation() != null && Integer.valueOf(1).equals(expense.getCompensation().getType()) ? AllowanceViewAct.class
                : Integer.valueOf(2).equals(expense.getType()) ? CompensationActivity.class
                : Integer.valueOf(1).equals(expense.getType()) ? MileageActivity.class : ExpenseDetailActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra("trip", true);
        intent.putExtra(getString(R.string.expense), expense.getExpenseLocalId());
        intent.putExtra("expenseObject", expense);
        intent.putExtra(Constants.KEY_MODE, Constants.VIEW_MODE);
        startActivity(intent);
    }

    private class TripPagerAdapter extends FragmentPagerAdapter {

        TripPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new DailyAllowanceFrag();
                case 2:
                    return new DailyJourneyFrag();
                case 3:
                    return new DailyAdvancesFrag();
                default:
                    return new DailyExpensesFrag();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 1:
                    return getString(R.string.daily_allowance);
                case 2:
                    return getString(R.string.journey);
                case 3:
                    return getString(R.string.advances);
                default:
                    return getString(R.string.expenses);
            }
        }
    }
}
