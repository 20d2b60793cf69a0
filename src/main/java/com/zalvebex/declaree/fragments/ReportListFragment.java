/*
 * Shows the user's reports in a filterable, paged list that is always drawn from the local
 * database and refreshed through background sync. The chosen status filter is kept in the static
 * selection and saved per user and organization. That value drives the database query in
 * loadReportDataFromDatabase, the menu title and the checked menu item. Network loading goes
 * through loadPages, which asks the sync layer for the first or a later page. When a SyncStatus
 * event names a report task, the list is read again from the database. Each database result
 * arrives through the view model's LiveData and is copied into the two lists by SetUpdataInList,
 * while scrolling near the end reveals more cached rows or requests the next server page.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ExpenseError403;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError403;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncFailedError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.ViewModel.ReportListViewModel;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.EditReportActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ReportDetailActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.ReportListRVAdapter;
import com.zalvebex.declaree.databinding.FragmentReportListBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.NewReportDialog;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.SingleExpenseResponse;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own listener for pull-to-refresh, the floating buttons, the new-report dialog
 * callback, row clicks and the config-sync callback, so those flows all land on methods of this
 * class.
 */
public class ReportListFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, NewReportDialog.OnReportNameEnteredLinstener, OnRecyclerItemClickListener, ConfigCallBack {

    private static final String TAG = ReportListFragment.class.getSimpleName();

    /**
     * Filter codes held in selection. The switches in loadReportDataFromDatabase, changeMenuText
     * and initFilter match them by literal value (1, 2, 3, 4, 5, 8, 10), so changing a constant
     * here also needs those cases changed.
     */
    public static final int myReports = 1;
    public static final int toApprove = 2;
    public static final int systemOpenRejected = 50;
    public static final int submitted = 3;
    public static final int approved = 4;
    public static final int rejected = 5;
    public static final int allExceptClosed = 10;
    public static final int open = 8;
    /**
     * Static, so it is shared by every instance of this fragment. It is reset to 1 on filter
     * change and refresh, and SetUpdataInList recomputes it from the row count. For example, 60
     * rows give ceil(60/25) = 3, so the next scroll fetch asks for page 4.
     */
    private static int pageCount = 1;
    /**
     * Public and static because a background runnable and the menu callbacks all read it.
     * onPrepareOptionsMenu may overwrite it with myReports.
     */
    public static int selection;

    /**
     * Holds every row from the latest database result, while reportLoadingList below is the list
     * the adapter actually displays. Both must be changed in place, because the adapter keeps a
     * reference to reportLoadingList.
     */
    private ArrayList<Report> reportArrayList;
    private ReportListRVAdapter reportListRVAdapter;
    private ArrayList<Report> reportLoadingList;

    FragmentReportListBinding fragmentReportListBinding;

    ReportListViewModel reportListViewModel;
    private Context mContext;

    /**
     * Blocks a second page request while one is running. It is set by startProgress and the scroll
     * listener and cleared only by completeProgress.
     */
    private boolean loadingMore = false;
    /**
     * Set by onClick just before showAddReportDialog, then passed as the "trip" extra when the
     * full edit screen is opened.
     */
    private boolean trip = false;
    private NpaGridLayoutManager linearLayoutManager;
    private DeclareeApi declareeApi;
    private MenuItem itemTextFilter;
    /**
     * Worked out in onCreateView before initializeComponents runs, because addFloatingMenuButtons
     * and the main button's click handler both read it.
     */
    private boolean isTripAllowed = false;
    private int updateReportCall = 0;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            // Inflation errors are printed rather than thrown, so a bad menu resource leaves the
            // screen without a menu instead of crashing it.
            inflater.inflate(R.menu.report_list_menu, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each filter item sets selection, logs the choice, reloads the list, checks itself and
        // retitles the filter label. The first two cases break and reach the final return true,
        // which gives the same result as the direct returns. Unknown items only refresh the title
        // and defer to the superclass.
        switch (item.getItemId()) {
            case R.id.myreport:
                selection = ReportListFragment.myReports;
                Utils.crashlyticsLog("filter myreport");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                break;
            case R.id.toapprove:
                selection = ReportListFragment.toApprove;
                Utils.crashlyticsLog("filter to approve");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                break;
            case R.id.submitted:
                selection = ReportListFragment.submitted;
                Utils.crashlyticsLog("filter submitted");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            case R.id.approved:
                selection = ReportListFragment.approved;
                Utils.crashlyticsLog("filter approved");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            case R.id.rejected:
                selection = ReportListFragment.rejected;
                Utils.crashlyticsLog("filter rejected");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            case R.id.open:
                selection = ReportListFragment.open;
                Utils.crashlyticsLog("filter all open");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            case R.id.allexceptclosed:
                selection = ReportListFragment.allExceptClosed;
                Utils.crashlyticsLog("filter allexceptclosed");
                applyFilter(selection);
                item.setChecked(true);
                changeMenuText(selection);
                return true;

            default:
                changeMenuText(selection);
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Restarts paging for a new filter. It empties both lists so old rows disappear at once, then
     * saves the filter under the current user and organization. Online, it requests page 1 through
     * sync; offline, it queries the database directly.
     */
    private void applyFilter(final int selection) {
        pageCount = 1;
        if (reportArrayList.size() > 0) {
            reportArrayList.clear();
        }
        if (reportLoadingList.size() > 0) {
            reportLoadingList.clear();
        }
        // Drops cached row views before the adapter is told that everything changed, so rows bound
        // to the old filter are not reused.
        fragmentReportListBinding.recyclerReportList.getRecycledViewPool().clear();
        reportListRVAdapter.notifyDataSetChanged();
        // The parameter hides the static field of the same name, which is why the field is written
        // with its class name.
        ReportListFragment.selection = selection;
        Preferences.saveFilterReport(mContext, Preferences.getCurrentUser(mContext), selection, Preferences.getSelectedOrganization(mContext));
        if (NetworkUtils.isOnline(mContext)) {
            loadPages(pageCount);
        } else {
            loadReportDataFromDatabase();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity as the Context used throughout, including inside sync and
        // network callbacks.
        mContext = getActivity();

        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both lists are created once per fragment instance and only cleared or filled afterwards,
        // because the adapter and the scroll logic hold on to these exact objects.
        reportArrayList = new ArrayList<>();
        reportLoadingList = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and without attaching, and the binding root is returned from
        // this method for the framework to attach.
        fragmentReportListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_list, null, false);
        getActivity().setTitle(mContext.getString(R.string.reports));

        // The view model is scoped to the activity, so it outlives this view and may be shared
        // with other fragments of the same activity. initViewModel runs every time the view is
        // created.
        reportListViewModel = new ViewModelProvider(getActivity()).get(ReportListViewModel.class);
        reportListViewModel.initViewModel(getActivity());

        // Restores the filter saved for this user and organization before the first database load
        // reads selection.
        selection = Preferences.getFilterReport(mContext, Preferences.getCurrentUser(mContext), Preferences.getSelectedOrganization(mContext));

        // Trips are enabled when any settings module has the key "trips". The loop stops at the
        // first match, so the keys ["expenses", "trips"] give true. A null list leaves the
        // previous value in place.
        ArrayList<SettingsModule> settingsModuleArrayList = reportListViewModel.loadSettings(getActivity());
        if (settingsModuleArrayList != null) {
            for (SettingsModule settingsModule : settingsModuleArrayList) {
                if (settingsModule.getKey().equals("trips")) {
                    isTripAllowed = true;
                    break;
                } else {
                    isTripAllowed = false;
                }
            }
        }

        // Must run after isTripAllowed is known, because the floating menu is built from it here.
        initializeComponents();

        if (!isTripAllowed) {
            fragmentReportListBinding.llTrip.setVisibility(View.GONE);
        }

        try {
            Utils.crashlyticsLog(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Utils.setupBackgroundColor(
                fragmentReportListBinding.recyclerReportList);

        // The floating buttons are tinted with the colour stored in MainActivity.colorPrimary.
        fragmentReportListBinding.menuReportFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));

        fragmentReportListBinding.fabAddReport.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragmentReportListBinding.fabTrip.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));

        Utils.setupBackgroundColor(
                fragmentReportListBinding.includeNocontent.noContentView);

        // Starts observing the view model here, so each later database load is shown through
        // SetUpdataInList.
        registerLiveList();

        return fragmentReportListBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every visible row when the screen returns, so changes made on detail screens
        // show up before fresh data arrives.
        if (reportListRVAdapter != null) {
            fragmentReportListBinding.recyclerReportList.getRecycledViewPool().clear();
            reportListRVAdapter.notifyDataSetChanged();
        }

        // Fetches the API client again on every resume before any request is sent from the event
        // handlers.
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        // Posting to the view's queue delays the sync decision until the view is attached, so
        // setRefreshing(true) can show the spinner.
        fragmentReportListBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                if (NetworkUtils.isOnline(mContext)) {

                    // When MainActivity.reportServiceCallCount is 1 or 2, a full sync runs if
                    // Utils.isSyncTaskRequired says so, otherwise only reports are posted. Any
                    // other count only posts reports, and offline nothing is sent.
                    if (MainActivity.reportServiceCallCount == 1) {
                        updateReportCall = 0;
                        Log.e(TAG, "onresume: Call post new report count == 1");
                        if (Utils.isSyncTaskRequired(mContext)) {
                            fragmentReportListBinding.swipeRefreshLayout.setRefreshing(true);
                            SyncUtils.syncAllData(mContext);
                        } else {
                            SyncUtils.syncPostAllReports(mContext);
                        }
                    } else if (MainActivity.reportServiceCallCount == 2) {
                        if (Utils.isSyncTaskRequired(mContext)) {
                            fragmentReportListBinding.swipeRefreshLayout.setRefreshing(true);
                            SyncUtils.syncAllData(mContext);
                        } else {
                            SyncUtils.syncPostAllReports(mContext);
                        }
                        updateReportCall = 1;
                        Log.e(TAG, "onresume: Call post new report count == 2");
                    } else {
                        SyncUtils.syncPostAllReports(mContext);
                    }
                }
            }
        });

        // The stored rows are shown at once, whether or not a sync has started.
        loadReportDataFromDatabase();
    }

    /**
     * Online, it restarts from page 1 with the spinner on and the empty view hidden. Offline, it
     * stops the spinner, shows a no-connection toast and posts a ProgressEvent with GONE so other
     * subscribers can hide their progress indicators.
     */
    @Override
    public void onRefresh() {

        if (NetworkUtils.isOnline(mContext)) {
            pageCount = 1;
            fragmentReportListBinding.includeNocontent.noContentView.setVisibility(View.GONE);
            updateReportCall = 0;
            Log.e(TAG, "onRefresh: Call post new report");
            loadPages(pageCount);
        } else {
            fragmentReportListBinding.swipeRefreshLayout.setRefreshing(false);
            getActivity().runOnUiThread(() ->
                    Utils.showToastMsgShort(mContext, getResources().getString(R.string.network_activity_no_connectivity)));

            EventBus.getDefault().post(new ProgressEvent(View.GONE));
        }

    }

    @Override
    public void onClick(View view) {

        // The trip flag is set before the dialog method runs, because the full-screen creation
        // path reads the field and not the type argument.
        switch (view.getId()) {

            case R.id.fab_add_report:
                trip = false;
                showAddReportDialog(0);
                break;
            case R.id.fab_trip:
                trip = true;
                showAddReportDialog(1);
                break;
        }

    }

    @Override
    public void onReportNameEntered(long id) {
        loadReportDataFromDatabase();
        onRefresh();
    }

    /**
     * Builds the list, fetches the API client and builds the floating menu, then wires the
     * backdrop, the main button and pull-to-refresh.
     */
    private void initializeComponents() {

        initilizeRecyclerView();
        declareeApi = CustomerHttpClientCall.getApi(mContext);
        addFloatingMenuButtons();

        // Tapping the backdrop layout closes the floating menu if it is open.
        fragmentReportListBinding.fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingMenu();
            }
        });

        // With trips allowed, the main button opens or closes the two-button menu. Without trips,
        // it runs the add-report button's click handler directly, skipping the menu.
        fragmentReportListBinding.menuReportFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTripAllowed)
                    fragmentReportListBinding.menuReportFab.toggleButton();
                else
                    fragmentReportListBinding.fabAddReport.callOnClick();
            }
        });

        fragmentReportListBinding.swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void initilizeRecyclerView() {

        // The adapter is given reportLoadingList, so only rows copied into that list are
        // displayed.
        reportListRVAdapter = new ReportListRVAdapter(mContext, reportLoadingList, this);
        fragmentReportListBinding.recyclerReportList.setAdapter(reportListRVAdapter);
        linearLayoutManager = new NpaGridLayoutManager(mContext, 1, false);
        fragmentReportListBinding.recyclerReportList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        fragmentReportListBinding.recyclerReportList.addItemDecoration(itemDecor);
        fragmentReportListBinding.recyclerReportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                //Fab effects
                if (dy > 0) {
                    if (fragmentReportListBinding.fabLayout.isShown()) {
                        ScaleAnimation shrink = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        shrink.setDuration(200);
                        fragmentReportListBinding.fabLayout.startAnimation(shrink);
                        fragmentReportListBinding.fabLayout.setVisibility(View.GONE);
                    }
                } else if (!fragmentReportListBinding.fabLayout.isShown()) {
                    fragmentReportListBinding.fabLayout.setVisibility(View.VISIBLE);
                    ScaleAnimation expand = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    expand.setDuration(200);
                    fragmentReportListBinding.fabLayout.startAnimation(expand);
                }

                try {
                    // The position of the last fully visible row, which RecyclerView reports as -1
                    // when no row is fully visible.
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                    // Show more of the cached list first, then fetch the next page from the server
                    if (lastVisibleItemPosition >= reportLoadingList.size() - 4 && reportLoadingList.size() < reportArrayList.size()) {
                        addReportsInList();
                    } else if (reportArrayList.size() > 22 && lastVisibleItemPosition >= reportArrayList.size() - 4 && !loadingMore && NetworkUtils.isOnline(mContext)) {

                        Log.d(TAG, "onScrolled: " + lastVisibleItemPosition);
                        // The page number is raised and loadingMore set before the request, so
                        // further scroll events do not send the same page again until
                        // completeProgress runs.
                        pageCount += 1;
                        loadingMore = true;
                        loadPages(pageCount);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Copies the next batch of up to 25 cached rows into the displayed list. With 25 shown and 60
     * cached, rows 25 to 49 are added, and the next call adds 50 to 59.
     */
    private void addReportsInList() {

        int start = reportLoadingList.size();
        int end = reportArrayList.size();
        int newStart = start + 25;

        if (end >= newStart) {
            reportLoadingList.addAll(reportArrayList.subList(start, newStart));
        } else {
            reportLoadingList.addAll(reportArrayList.subList(start, end));
        }

        reportListRVAdapter.notifyItemInserted(start);

    }

    /**
     * Reads the selected organization, trying the false lookup first and then the true one. The
     * menu is hidden when no organization is found or it is expired or disabled. Otherwise the
     * child buttons are removed and added again, so repeated calls never duplicate them, and the
     * trip button is added only when trips are allowed.
     */
    public void addFloatingMenuButtons() {

        Organization organization = Helper.getOrganization(Preferences.getSelectedOrganization(mContext), false);
        if (organization == null) {
            organization = Helper.getOrganization(Preferences.getSelectedOrganization(mContext), true);
        }
        if (organization == null) {
            fragmentReportListBinding.menuReportFab.setVisibility(View.GONE);
        } else {
            if (organization.isExpired() || organization.isDisabled()) {
                fragmentReportListBinding.menuReportFab.setVisibility(View.GONE);
            } else {
                fragmentReportListBinding.menuReportFab.setVisibility(View.VISIBLE);
                fragmentReportListBinding.menuReportFab.removeAllMenuButtons();
                fragmentReportListBinding.menuReportFab.addChildFabButton(fragmentReportListBinding.fabAddReport, fragmentReportListBinding.tvAddReport, this);
                if (isTripAllowed)
                    fragmentReportListBinding.menuReportFab.addChildFabButton(fragmentReportListBinding.fabTrip, fragmentReportListBinding.tvTrip, this);
            }
        }
    }

    /**
     * Toggles only when the menu is open, so calling this on a closed menu never opens it.
     */
    private void closeFloatingMenu() {
        if (fragmentReportListBinding.menuReportFab.isOpen()) {
            fragmentReportListBinding.menuReportFab.toggleButton();
        }
    }

    /**
     * Type 0 creates a report and type 1 a trip, and nothing happens when no settings are stored.
     * If the settings ask for one tag per report, or the repository returns any parent custom
     * fields, the full edit screen opens in create mode with request code 1001. Otherwise a
     * NewReportDialog asks for the name.
     */
    private void showAddReportDialog(int type) {

        Settings settings = Helper.getSettings(mContext);
        if (settings != null) {
            List customFields = new ArrayList<>();
            // The empty list created above is replaced by the repository result, which decides
            // between the full screen and the dialog.
            customFields = DeclareeRepo.getInstance().getCustomFieldRepo().getParentFields(Preferences.getSelectedOrganization(mContext),
                    2);
            if (settings.isOne_tag_per_report() || customFields.size() >= 1) {
                Utils.crashlyticsLog("Report creation");
                Intent intent = new Intent(mContext, EditReportActivity.class);
                intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
                intent.putExtra("trip", trip);
                closeFloatingMenu();
                startActivityForResult(intent, 1001);

            } else {
                // Any fragment already tagged "dialog" is removed first, so only one name dialog
                // exists at a time.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                NewReportDialog dialog;
                // Smart mode uses the smart report or smart trip title. Otherwise the name is the
                // auto-name text when the settings give a default name, or else the expenses or
                // trip label, a space and the full month name, such as "Expenses March" in an
                // English locale.
                if (settings.isSmart_report_enabled()) {
                    Utils.crashlyticsLog("Smart Dialog Report");
                    if (type == 1) {
                        dialog = NewReportDialog.newInstance(getString(R.string.smart_trip), mContext, 1);
                    } else {
                        dialog = NewReportDialog.newInstance(getString(R.string.smart_report), mContext, 0);
                    }
                    dialog.setCancelable(false);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String monthName = getMonthName(calendar, false);
                    if (type == 0) {
                        String reportName;
                        if (settings.getReport_default_name() != null) {
                            reportName = getString(R.string.auto_name);
                        } else {
                            reportName = mContext.getString(R.string.expenses) + " " + monthName;
                        }

                        Utils.crashlyticsLog("Dialog Report");
                        dialog = NewReportDialog.newInstance(reportName, mContext, 0);
                        dialog.setCancelable(false);
                    } else {
                        String tripName;
                        if (settings.getTrip_default_name() != null) {
                            tripName = getString(R.string.auto_name);
                        } else {
                            tripName = getString(R.string.trip) + " " + monthName;
                        }
                        Utils.crashlyticsLog("Dialog Trip");
                        dialog = NewReportDialog.newInstance(tripName, mContext, 1);
                        dialog.setCancelable(false);
                    }
                }
                closeFloatingMenu();
                // Registers this fragment, which implements the dialog's listener interface, as
                // the dialog's target with request code 1.
                dialog.setTargetFragment(this, 1);
                dialog.setCancelable(false);
                // Shown under the "dialog" tag, which the lookup above uses to find and remove an
                // older copy.
                dialog.show(getFragmentManager().beginTransaction(), "dialog");
            }
        }
    }

    /**
     * Like every subscriber here, it runs on the main thread and only between onStart and onStop,
     * while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError error) {
        IntentUtil.showWrongLoginDialog(mContext);
    }

    /**
     * On a 403 for a report, the spinner stops and, when online and the report has a server id
     * above zero, that report is fetched again so the local copy matches the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportError403 e) {
        completeProgress();
        if (NetworkUtils.isOnline(mContext)) {
            if (e.getWebReportBean() != null &&
                    e.getWebReportBean().getReport() != null &&
                    e.getWebReportBean().getReport().getId() > 0) {
                getSingleReport(e.getWebReportBean());
            }
        }
    }

    /**
     * Same recovery for expenses: when online and the expense has a server id above zero, it is
     * fetched again to update the local row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExpenseError403 e) {
        completeProgress();
        if (NetworkUtils.isOnline(mContext)) {
            if (e.getPostExpenseList() != null &&
                    e.getPostExpenseList().getExpense() != null &&
                    e.getPostExpenseList().getExpense().getId() > 0) {
                getSingleExpense(e.getPostExpenseList());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs the query on the shared executor. My reports and any unknown code map to 0, and
     * to-approve maps to Constants.reportToApprove, while the other filters pass their own code.
     * Results come back through the LiveData observed in registerLiveList. selection is read when
     * the task runs, so a change made before then is the one used.
     */
    public void loadReportDataFromDatabase() {

        DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {

            public void run() {

                switch (selection) {

                    case 1:
                        reportListViewModel.loadReportListDataFromDB(0);
                        break;
                    case 2:
                        reportListViewModel.loadReportListDataFromDB(Constants.reportToApprove);
                        break;
                    case 3:
                        reportListViewModel.loadReportListDataFromDB(3);
                        break;

                    case 4:
                        reportListViewModel.loadReportListDataFromDB(4);
                        break;

                    case 5:
                        reportListViewModel.loadReportListDataFromDB(5);
                        break;

                    case 10:
                        reportListViewModel.loadReportListDataFromDB(10);
                        break;

                    case 8:
                        reportListViewModel.loadReportListDataFromDB(8);
                        break;

                    default:
                        reportListViewModel.loadReportListDataFromDB(0);
                        break;
                }
            }
        });
    }

    /**
     * The text_filter item is disabled and only serves as a label naming the current filter. When
     * in-app approval is off, the to-approve item is hidden and selection falls back to my
     * reports, without being saved. The label and check mark are then set from selection.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item1 = menu.findItem(R.id.toapprove);
        MenuItem item2 = menu.findItem(R.id.myreport);
        MenuItem item3 = menu.findItem(R.id.open);
        MenuItem item4 = menu.findItem(R.id.submitted);
        MenuItem item5 = menu.findItem(R.id.approved);
        MenuItem item6 = menu.findItem(R.id.rejected);
        MenuItem item7 = menu.findItem(R.id.allexceptclosed);
        itemTextFilter = menu.findItem(R.id.text_filter);
        itemTextFilter.setEnabled(false);

        if (MainActivity.inappapproval) {
            item1.setVisible(true);
        } else {
            selection = ReportListFragment.myReports;
            item1.setVisible(false);
        }

        item2.setVisible(true);
        item3.setVisible(true);
        item4.setVisible(true);
        item5.setVisible(true);
        item6.setVisible(true);
        item7.setVisible(true);

        changeMenuText(selection);
        initFilter(selection, menu);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Needs itemTextFilter, which onPrepareOptionsMenu assigns. Codes with no case, such as 50,
     * show the my-reports title.
     */
    private void changeMenuText(int selection) {
        switch (selection) {
            case 1:
                itemTextFilter.setTitle(R.string.my_report);
                break;
            case 2:
                itemTextFilter.setTitle(R.string.to_approve);
                break;
            case 3:
                itemTextFilter.setTitle(R.string.submitted);
                break;
            case 4:
                itemTextFilter.setTitle(R.string.approved);
                break;
            case 5:
                itemTextFilter.setTitle(R.string.rejected);
                break;
            case 10:
                itemTextFilter.setTitle(R.string.all_except_closed);
                break;
            case 8:
                itemTextFilter.setTitle(R.string.open);
                break;
            default:
                itemTextFilter.setTitle(R.string.my_report);
                break;
        }
    }

    /**
     * Items that cannot be found are skipped, and codes with no case leave every item unchecked.
     */
    void initFilter(int selection, Menu menu) {
        //Check the menu item matching the current filter
        switch (selection) {
            case 1:
                MenuItem itemMyReport = menu.findItem(R.id.myreport);
                if (itemMyReport != null) {
                    itemMyReport.setChecked(true);
                }
                break;
            case 2:
                MenuItem itemToApprove = menu.findItem(R.id.toapprove);
                if (itemToApprove != null) {
                    itemToApprove.setChecked(true);
                }
                break;
            case 3:
                MenuItem itemSubmitted = menu.findItem(R.id.submitted);
                if (itemSubmitted != null) {
                    itemSubmitted.setChecked(true);
                }
                break;
            case 4:
                MenuItem itemApproved = menu.findItem(R.id.approved);
                if (itemApproved != null) {
                    itemApproved.setChecked(true);
                }
                break;
            case 5:
                MenuItem itemRejected = menu.findItem(R.id.rejected);
                if (itemRejected != null) {
                    itemRejected.setChecked(true);
                }
                break;
            case 8:
                MenuItem itemOpen = menu.findItem(R.id.open);
                if (itemOpen != null) {
                    itemOpen.setChecked(true);
                }
                break;

            case 10:
                MenuItem itemAllExceptClosed = menu.findItem(R.id.allexceptclosed);
                if (itemAllExceptClosed != null)
                    itemAllExceptClosed.setChecked(true);

        }
    }


    public void registerLiveList() {

        // The observer is tied to the view's lifecycle, and each list it receives is handled by a
        // new task on AsyncTask.SERIAL_EXECUTOR, so updates are applied one at a time in the order
        // they arrive.
        reportListViewModel.getReportArrayListMutable().observe(getViewLifecycleOwner(), new Observer<ArrayList<Report>>() {
            @Override
            public void onChanged(ArrayList<Report> reports) {
                new SetUpdataInList().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, reports);
            }
        });
    }

    /**
     * Copies a database result off the main thread, then swaps it into both lists and updates the
     * views on the main thread.
     */
    class SetUpdataInList extends AsyncTask<ArrayList<Report>, Void, Void> {

        /**
         * Each task instance gets its own list, and an AsyncTask runs only once, so this list
         * starts empty for each result.
         */
        ArrayList<Report> tempReportList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (tempReportList.size() > 0) {
                tempReportList.clear();
            }
        }

        @Override
        protected Void doInBackground(ArrayList<Report>... reports) {

            ArrayList<Report> tempList = reports[0];
            if (tempList != null) {
                double size = tempList.size();
                // Sets pageCount to the number of 25-row pages the result fills. 0 rows give 0, 25
                // give 1 and 26 give 2, so the next scroll fetch asks for the following page.
                pageCount = (int) Math.ceil(size / 25.0);
            }

            tempReportList.addAll(tempList);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Replaces both lists with the whole result, so after a database load the displayed
            // list already holds every cached row and addReportsInList has nothing left to add.
            if (reportArrayList.size() > 0) {
                reportArrayList.clear();
            }

            if (reportLoadingList.size() > 0) {
                reportLoadingList.clear();
            }

            if (tempReportList.size() > 0) {
                reportArrayList.addAll(tempReportList);
                reportLoadingList.addAll(tempReportList);
            }

            fragmentReportListBinding.recyclerReportList.getRecycledViewPool().clear();
            reportListRVAdapter.notifyDataSetChanged();

            // Stops the spinner and clears loadingMore, which allows the next page request.
            completeProgress();

            try {
                // The list and the empty view are shown in turn, depending on whether any rows
                // came back.
                if (reportArrayList.size() > 0) {
                    fragmentReportListBinding.recyclerReportList.setVisibility(View.VISIBLE);
                    fragmentReportListBinding.includeNocontent.noContentView.setVisibility(View.GONE);

                } else {
                    fragmentReportListBinding.recyclerReportList.setVisibility(View.GONE);
                    fragmentReportListBinding.includeNocontent.noContentView.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        //sync complete message for config sync
        Utils.showToastMsgShort(mContext, R.string.sync_compl);
    }

    @Override
    public void onStart() {
        // Registered from onStart to onStop, so events posted while the fragment is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchError error) {
        // The snackbar is anchored on the floating menu button and shows the sync layer's error
        // message.
        final Snackbar snackbar = Snackbar.make(fragmentReportListBinding.menuReportFab, "" + error.getErrorMsg(), Snackbar.LENGTH_SHORT);
        snackbar.show();
        completeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncFailedError error) {
        completeProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus event) {
        completeProgress();
        if (event.getSyncTask().equals("SYNC_REPORT_LIST") || event.getSyncTask().equals("GET_REPORTS") || event.getSyncTask().equals("POST_UPDATED_REPORTS") || event.getSyncTask().equals("POST_NEW_REPORTS")) {
            DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
                public void run() {

                    Log.e("load Expenses", "========>onEvent");

                    loadReportDataFromDatabase();
                }
            });

        }

    }


    /**
     * Clears loadingMore together with the spinner, so the scroll listener may request another
     * page.
     */
    private void completeProgress() {
        loadingMore = false;
        fragmentReportListBinding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Used only for page 1. Later pages leave the spinner alone but set loadingMore from the
     * scroll listener.
     */
    private void startProgress() {
        loadingMore = true;
        fragmentReportListBinding.swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Requests one expense by its server id, using the stored authorization and organization. A
     * 200 response updates the local expense, and other codes are logged with their error body. A
     * network failure posts a ProxyError event and records the exception.
     */
    private void getSingleExpense(PostExpenseList postExpenseList) {
        if (postExpenseList.getExpense().getId() > 0) {

            Call<SingleExpenseResponse> call = declareeApi.getSpecificExpense(Preferences.getUserAuthorization(mContext),
                    Preferences.getSelectedOrganization(mContext),
                    postExpenseList.getExpense().getId());
            call.enqueue(new Callback<SingleExpenseResponse>() {
                @Override
                public void onResponse(Call<SingleExpenseResponse> call, Response<SingleExpenseResponse> response) {
                    if (response.code() == 200) {
                        //update in the local db
                        DeclareeRepo.getInstance().getExpenseRepo().updateExpenseWithExpenseId(response.body().getExpenses(), 1);
                    } else {
                        try {
                            Utils.crashlyticsLog("6 \n " + response.code() + " \n " + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingleExpenseResponse> call, Throwable t) {
                    EventBus.getDefault().post(new ProxyError(t.getCause(), t.getMessage(), null));
                    Utils.crashlyticsLog("6 \n " + Constants.ERROR_FAILURE + " \n " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });

        }
    }

    /**
     * Requests the report by its server id. On 200 the local row is found by the report's hash and
     * updated only when it exists (local id above zero). No row is inserted.
     */
    private void getSingleReport(WebReportBean webReportBean) {
        if (webReportBean.getReport().getId() > 0 || webReportBean.getTrip().getId() > 0) {
            Call<ReportResponse> call = declareeApi.getSpecificReport(Preferences.getUserAuthorization(mContext),
                    Preferences.getSelectedOrganization(mContext),
                    webReportBean.getReport().getId());
            call.enqueue(new Callback<ReportResponse>() {
                @Override
                public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                    if (response.code() == 200) {
                        //update in the local db
                        Report report = response.body().getReports();
                        long local_id = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(report.getHash());
                        if (local_id > 0) {
                            report.setLocal_id(local_id);
                            DeclareeRepo.getInstance().getReportRepo().updateReport(report, 1, 101);
                        }
                    } else {
                        try {
                            Utils.crashlyticsLog("6 \n " + response.code() + " \n " + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReportResponse> call, Throwable t) {
                    // Unlike the expense path, a failure here shows the proxy error directly
                    // instead of posting an event.
                    Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                    Utils.crashlyticsLog("6 \n " + Constants.ERROR_FAILURE + " \n " + t.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            });

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Formats the date with day and year turned off, so only the month name is left, such as
     * "March", or "Mar" when abbreviated in an English locale.
     */
    private String getMonthName(Calendar calendar, boolean abbreviated) {

        int flags = DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_NO_MONTH_DAY |
                DateUtils.FORMAT_NO_YEAR;
        if (abbreviated) {
            flags |= DateUtils.FORMAT_ABBREV_MONTH;
        }
        long millis = calendar.getTimeInMillis();
        return DateUtils.formatDateTime(getContext(), millis, flags);
    }

    /**
     * The position indexes reportLoadingList, the adapter's list, and an out-of-range position
     * shows a toast instead of opening anything.
     */
    @Override
    public void onItemClick(int pos) {

        Report report = null;

        try {
            if (reportLoadingList.size() > pos)
                report = reportLoadingList.get(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (report == null) {
            Utils.showToastMsgShort(mContext, getString(R.string.rep_null_cont));

        } else {
            boolean istrip = false;
            Intent intent;
            // A report of type "trip" opens the trip screen. A null or other type opens report
            // details.
            if (report.getType() != null && report.getType().equals("trip")) {
                istrip = true;
                intent = new Intent(getActivity(), TripViewAct.class);
            } else {
                intent = new Intent(getActivity(), ReportDetailActivity.class);
            }

            try {
                Utils.crashlyticsLog("REPORT_ITEM_CLICK->" + report.getHash() + " isTrip -> " + istrip);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The whole Report object is passed under the "report_id" key, not just its id.
            intent.putExtra("report_id", report);
            startActivity(intent);
        }

    }

    /**
     * Page 1 starts the spinner and a full report-list sync. Later pages start a GET_REPORTS sync
     * with the page number in the bundle. Either way, the rows appear after the SyncStatus handler
     * reloads from the database.
     */
    private void loadPages(int pageCount) {
        if (pageCount == 1) {
            startProgress();
            SyncUtils.syncReportList(mContext);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.SYNC_INTENT, "GET_REPORTS");
            bundle.putInt(Constants.PAGE_COUNT, pageCount);
            SyncUtils.startSyncing(mContext, bundle);
        }
    }

}
