/*
 * Shows the current user's timesheet reports in a scrolling list, with pull-to-refresh and a
 * button that opens the create screen. On resume the fragment may start a background sync and
 * always asks the report repository to query the database. Result lists arrive through the
 * LiveData observer registered in onCreateView, and LoadReportFromDb copies them into the two
 * backing lists and redraws the adapter. Sync outcomes arrive over EventBus only between onStart
 * and onStop; they stop the refresh spinner, and timesheet-related ones trigger a new database
 * query. Scrolling near the end either shows more of the already-loaded reports or asks the server
 * for the next page, which is counted in the static pageCount shared by every instance.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncFailedError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.adapter.ReportListRVAdapter;
import com.zalvebex.declaree.customViews.LinearLayoutManagerNew;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeSheetListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnRecyclerItemClickListener, View.OnClickListener {
    private static final String TAG = TimeSheetListFragment.class.getSimpleName();
    RelativeLayout contentView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FabMenuButton fab_add_timesheet;


    /**
     * Shown in place of the list when the latest query returned no reports.
     */
    RelativeLayout noContentView;
    private ImageView no_content_iv;
    TextView no_content_tv_line1;
    TextView no_content_tv_line2;

    //Vars
    public static final int myReports = 1;
    /**
     * Filter codes. The selection field holds one of them and passes it to the report query;
     * initFilter and changeMenuText map each code to a menu item and a title.
     */
    public static final int toApprove = 2;
    public static final int submitted = 3;
    public static final int approved = 4;
    public static final int rejected = 5;
    public static final int open = 8;
    public static final int allExceptClosed = 10;
    public static final int systemOpenRejected = 50;

    private Context context;
    /**
     * Set while a next-page request is in flight, so that further scroll callbacks do not start
     * duplicate requests; completeProgress clears it.
     */
    private boolean loadingMore = false;
    private boolean pull_to_refresh = false;
    /**
     * True for every filter code that initFilter handles except myReports.
     */
    private boolean filteredApplied = false;

    /**
     * Full result of the latest database query.
     */
    private ArrayList<Report> reportArrayList;
    /**
     * The list the adapter actually displays. It is filled from reportArrayList and is never
     * longer than it.
     */
    private ArrayList<Report> reportLoadingList;
    private int synStatus;
    /**
     * Static, so all instances of this fragment share it. It is reset to 1 on refresh, incremented
     * when paging, and recomputed from the row count after each query.
     */
    private static int pageCount = 1;
    /**
     * Starts as myReports and is sent unchanged to the repository query on every load.
     */
    private int selection = myReports;

    private DeclareeApi declareeApi;
    private RecyclerView recycler_reportList;
    private ReportListRVAdapter reportRvListAdapter;
    private LinearLayoutManagerNew linearLayoutManager;

    private MenuItem itemTextFilter;
    private DeclareeRepo declareeRepo;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Checks the menu item that matches the filter code and records whether a non-default filter
     * is active. Items missing from the menu are skipped. Codes without a case, such as
     * systemOpenRejected, change neither the menu nor the flag.
     */
    void initFilter(int selection, Menu menu) {
        switch (selection) {
            case myReports:
                filteredApplied = false;
                MenuItem item = menu.findItem(R.id.myreport);
                if (item != null)
                    item.setChecked(true);
                break;

            case toApprove:
                filteredApplied = true;
                item = menu.findItem(R.id.toapprove);
                if (item != null)
                    item.setChecked(true);
                break;
            case submitted:
                filteredApplied = true;
                item = menu.findItem(R.id.submitted);
                if (item != null)
                    item.setChecked(true);
                break;

            case approved:
                filteredApplied = true;
                item = menu.findItem(R.id.approved);
                if (item != null)
                    item.setChecked(true);
                break;

            case rejected:
                filteredApplied = true;
                item = menu.findItem(R.id.rejected);
                if (item != null)
                    item.setChecked(true);
                break;

            case allExceptClosed:
                filteredApplied = true;
                item = menu.findItem(R.id.allexceptclosed);
                if (item != null)
                    item.setChecked(true);
                break;

            case open:
                filteredApplied = true;
                item = menu.findItem(R.id.open);
                if (item != null)
                    item.setChecked(true);
                break;
        }
    }

    /**
     * Sets the title of itemTextFilter from the filter code. Codes without a case fall back to the
     * My report title.
     */
    private void changeMenuText(int selection) {
        switch (selection) {
            case myReports:
                itemTextFilter.setTitle(R.string.my_report);
                break;

            case toApprove:
                itemTextFilter.setTitle(R.string.to_approve);
                break;
            case submitted:
                itemTextFilter.setTitle(R.string.submitted);
                break;

            case approved:
                itemTextFilter.setTitle(R.string.approved);
                break;

            case rejected:
                itemTextFilter.setTitle(R.string.rejected);
                break;

            case allExceptClosed:
                itemTextFilter.setTitle(R.string.all_except_closed);
                break;

            case open:
                itemTextFilter.setTitle(R.string.open);
                break;

            default:
                itemTextFilter.setTitle(R.string.my_report);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheet_list, null);
        getActivity().setTitle(getString(R.string.timesheet));
        // Cached so that later callbacks, executor tasks and event handlers can use it without
        // calling getContext again.
        context = getContext();
        // to show options menu . must add this.
        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        declareeRepo = DeclareeRepo.getInstance();
        reportArrayList = new ArrayList<>();
        reportLoadingList = new ArrayList<>();

        initializeComponents(view);
        Utils.setupBackgroundColor(recycler_reportList);
        fab_add_timesheet.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        Utils.setupBackgroundColor(noContentView);
        // Purges the rows and entries that the repositories treat as unused, each time the view is
        // created.
        DeclareeRepo.getInstance().getRowTableRepo().deleteUnUsedRows();
        DeclareeRepo.getInstance().getEntryRepo().deleteUnUsedEntry();

        // Called after initializeComponents because the observer callback works with the recycler
        // view, the adapter and the empty view that it sets up.
        registerObserver();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's message queue. The sync only starts when the device is online and
        // the activity's timesheetServiceCallCount is exactly 1. It is a full sync with a visible
        // spinner when Utils reports one is required; otherwise only pending timesheets are
        // posted.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isOnline(context)) {

                    if (MainActivity.timesheetServiceCallCount == 1) {

                        if (Utils.isSyncTaskRequired(context)) {
                            swipeRefreshLayout.setRefreshing(true);
                            SyncUtils.syncAllData(context);
                        } else {
                            SyncUtils.syncPostTimesheetList(context);
                        }
                    }
                }
            }
        });
        // Runs whether or not the device is online, so that cached reports appear right away; the
        // rows come back through the observer.
        loadReportDataFromDatabase();
    }

    @Override
    public void onRefresh() {
        // When online, this resets paging to page 1 and re-syncs the list; the spinner keeps
        // turning until a sync event calls completeProgress. When offline, it stops the spinner at
        // once, shows a toast and posts a ProgressEvent.
        if (NetworkUtils.isOnline(context)) {
            noContentView.setVisibility(View.GONE);
            pull_to_refresh = true;
            pageCount = 1;
            loadPages(1);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showToastMsgShort(context, getResources().getString(R.string.network_activity_no_connectivity));
                }
            });
            EventBus.getDefault().post(new ProgressEvent(8));
        }
    }

    @Override
    public void onStart() {
        // Subscribing only between onStart and onStop means that sync events raised while the
        // fragment is stopped are not delivered. The reload in onResume covers that gap.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError loginError) {
        IntentUtil.showWrongLoginDialog(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchError fetchError) {
        // Concatenating with an empty string makes a null error message display as text instead of
        // failing.
        Snackbar.make(fab_add_timesheet, "" + fetchError.getErrorMsg(), Snackbar.LENGTH_SHORT).show();
        completeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncFailedError syncFailedError) {
        Log.e("SyncFailed", syncFailedError.getSyncTask() + "");
        completeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus syncStatus) {
        // Runs for every sync task, so the spinner and the paging flag reset even when the task
        // has nothing to do with timesheets.
        completeProgress();

        // Only these four timesheet tasks re-query the database. Other tasks, such as expense
        // syncs, leave the list as it is.
        if (syncStatus.getSyncTask().equals("SYNC_TIMESHEET_LIST")
                || syncStatus.getSyncTask().equals("GET_TIMESHEET")
                || syncStatus.getSyncTask().equals("POST_UPDATED_TIMESHEET")
                || syncStatus.getSyncTask().equals("POST_NEW_TIMESHEET")) {
            // loadReportDataFromDatabase itself submits to the same executor, so this queues one
            // executor task from inside another.
            DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Log.e("load Expenses", "========>onEvent");
                    loadReportDataFromDatabase();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        showCreateTimesheetScreen();
    }

    private void initializeComponents(View view) {

        contentView = view.findViewById(R.id.content_view);
        no_content_iv = view.findViewById(R.id.no_content_iv);
        noContentView = view.findViewById(R.id.no_content_view);
        no_content_tv_line1 = view.findViewById(R.id.no_content_tv_line1);
        no_content_tv_line2 = view.findViewById(R.id.no_content_tv_line2);
        no_content_tv_line1.setText(R.string.no_content_line1_timesheet);
        no_content_tv_line2.setText(R.string.no_content_line2_timesheet);

        recycler_reportList = view.findViewById(R.id.recycler_reportList);
        initilizeRecyclerView();

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        declareeApi = CustomerHttpClientCall.getApi(context);
        fab_add_timesheet = view.findViewById(R.id.fab_add_timesheet_new);
        fab_add_timesheet.setOnClickListener(this);

        // New timesheets cannot be started from here while the selected organization is expired or
        // disabled.
        Organization organization = Helper.getOrganization(Preferences.getSelectedOrganization(context), false);
        if (organization.isExpired() || organization.isDisabled()) {
            fab_add_timesheet.setVisibility(View.GONE);
        } else {
            fab_add_timesheet.setVisibility(View.VISIBLE);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void showCreateTimesheetScreen() {
        Intent intent = new Intent(context, TimeSheetDetailActivity.class);
        intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        // Opens the detail screen in create mode with request code 1001; onActivityResult only
        // calls through to the superclass.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The query's return value is not used here. The displayed list changes only when the LiveData
     * observed in registerObserver emits.
     */
    public void loadReportDataFromDatabase() {

        DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                declareeRepo.getReportRepo().getAllTimesheetLiveData(Preferences.getSelectedOrganization(context), selection, Preferences.getCurrentUser(context));
            }
        });
    }

    public void registerObserver() {
        // Bound to this fragment's view lifecycle, so the observer is removed when the view is
        // destroyed.
        declareeRepo.getReportRepo().getTimesheetLiveList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Report>>() {
            @Override
            public void onChanged(final ArrayList<Report> data) {
                // A new task is created for each emission, because an AsyncTask instance can be
                // executed only once.
                LoadReportFromDb loadReportFromDb = new LoadReportFromDb();
                loadReportFromDb.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            }
        });

    }

    private void initilizeRecyclerView() {
        // The adapter is bound to reportLoadingList, so only reports copied into that list are
        // displayed.
        reportRvListAdapter = new ReportListRVAdapter(context, reportLoadingList, this);
        recycler_reportList.setAdapter(reportRvListAdapter);

        linearLayoutManager = new LinearLayoutManagerNew(context, LinearLayoutManager.VERTICAL, false);
        recycler_reportList.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        dividerItemDecoration.setDrawable(divider);
        recycler_reportList.addItemDecoration(dividerItemDecoration);

        recycler_reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll (dy > 0) shrinks the create button to its center over 200 ms
                // and hides it. Any other scroll, including dy of 0, grows it back if it is
                // hidden.
                if (dy > 0) {
                    if (fab_add_timesheet.isShown()) {
                        ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scale.setDuration(200);
                        fab_add_timesheet.startAnimation(scale);
                        fab_add_timesheet.setVisibility(View.GONE);
                    }
                } else {
                    if (!fab_add_timesheet.isShown()) {
                        fab_add_timesheet.setVisibility(View.VISIBLE);
                        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scale.setDuration(200);
                        fab_add_timesheet.startAnimation(scale);
                    }
                }

                // show more cached reports first, then fetch the next page from the server
                int lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // Example: with 50 shown out of 100 loaded, reaching item 46 meets 46 >= 46 and 50
                // < 100, so 25 more are shown. Once 100 of 100 are shown, reaching item 96
                // requests the next server page if none is pending.
                if (lastCompletelyVisibleItem >= reportLoadingList.size() - 4 && reportLoadingList.size() < reportArrayList.size()) {
                    addReportsInList();
                } else if (lastCompletelyVisibleItem >= reportArrayList.size() - 4 && !loadingMore) {
                    if (NetworkUtils.isOnline(context)) {
                        // The page number is advanced before the request. loadingMore blocks
                        // another increment until a sync event or a list rebuild calls
                        // completeProgress.
                        pageCount++;
                        loadingMore = true;
                        loadPages(pageCount);
                    }
                }
            }
        });
    }

    /**
     * Appends the next block of at most 25 reports. Example: with 50 shown of 60 loaded, endIndex
     * 60 is below 75, so items 50 to 59 are added.
     */
    private void addReportsInList() {
        int startIndex = reportLoadingList.size();
        int endIndex = reportArrayList.size();
        if (endIndex >= startIndex + 25) {
            reportLoadingList.addAll(reportArrayList.subList(startIndex, startIndex + 25));
        } else {
            reportLoadingList.addAll(reportArrayList.subList(startIndex, endIndex));
        }

        recycler_reportList.getRecycledViewPool().clear();
        reportRvListAdapter.notifyItemInserted(startIndex);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), TimeSheetDetailActivity.class);
        // A position past the end of the displayed list sends a null timesheet extra.
        intent.putExtra(Constants.KEY_TRANSEFERED_TIMESHEET, reportLoadingList.size() > position ? reportLoadingList.get(position) : null);
        startActivity(intent);

    }

    /**
     * Page 1 goes through the dedicated list sync. Later pages send a GET_TIMESHEET request
     * carrying the page number, whose completion event makes onEvent reload the database.
     */
    private void loadPages(int pageNumber) {
        if (pageNumber == 1) {
            SyncUtils.syncTimesheetList(context);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.SYNC_INTENT, "GET_TIMESHEET");
            bundle.putInt(Constants.PAGE_COUNT, pageNumber);
            SyncUtils.startSyncing(context, bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Copies the emitted list on a pool thread, then on the main thread replaces both backing
     * lists with it and switches between the list and the empty view.
     */
    class LoadReportFromDb extends AsyncTask<ArrayList<Report>, Void, Void> {

        ArrayList<Report> tempReportList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (tempReportList.size() > 0) {
                tempReportList.clear();
            }
        }

        @Override
        protected Void doInBackground(ArrayList<Report>... arrayLists) {
            ArrayList<Report> tempList = arrayLists[0];
            if (tempList != null) {
                // The page count is derived from the rows held locally. For example, 60 rows give
                // ceil(2.4) = 3, so the next scroll-triggered request asks for page 4.
                pageCount = (int) Math.ceil(tempList.size() / 25.0);
            }

            tempReportList.addAll(tempList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {

                if (reportArrayList.size() > 0)
                    reportArrayList.clear();

                if (reportLoadingList.size() > 0)
                    reportLoadingList.clear();

                if (tempReportList.size() > 0) {
                    // Both lists receive the full result, so after a rebuild every loaded report
                    // is displayed at once.
                    reportArrayList.addAll(tempReportList);
                    reportLoadingList.addAll(tempReportList);
                }

                recycler_reportList.getRecycledViewPool().clear();
                reportRvListAdapter.notifyDataSetChanged();
                completeProgress();
                // When the result is empty, the list is hidden and the empty view shows the
                // timesheet icon with the two no-content lines.
                if (reportLoadingList.size() > 0) {
                    recycler_reportList.setVisibility(View.VISIBLE);
                    noContentView.setVisibility(View.GONE);
                } else {
                    recycler_reportList.setVisibility(View.GONE);
                    noContentView.setVisibility(View.VISIBLE);
                    no_content_iv.setImageResource(R.drawable.ic_timesheet_new);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after every sync outcome and every list rebuild. It re-enables next-page requests and
     * stops the pull-to-refresh spinner.
     */
    private void completeProgress() {
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
    }

}
