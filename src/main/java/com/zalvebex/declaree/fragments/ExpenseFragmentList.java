/*
 * Shows the signed-in user's expenses as a filterable, swipe-to-refresh list, with a floating menu
 * for creating expenses, mileage and compensation entries. In onCreate the organization and view
 * model are loaded and the LiveData observer is registered; onCreateView then builds the floating
 * menu and the recycler, so it relies on onCreate having run first. Data reaches the adapter only
 * through the observer: it starts a FetchExpensesFromDb task, which filters the list and fills
 * expenseMainArrayList, then expenseArrayList. Server syncs go through SyncUtils, and their
 * outcome comes back as EventBus events between onStart and onStop. Those events reload the local
 * list and stop the refresh spinner. The filter string in selection decides which local list code
 * is requested, and it is saved per user in Preferences.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncFailedError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncModule;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.ViewModel.ExpenseListViewModel;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.adapter.ExpenseListAdapterNew;
import com.zalvebex.declaree.databinding.FragmentExpenseListNewBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.ConfigCallBack;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.OnRecyclerItemClickListener;
import com.zalvebex.declaree.interfaces.OrgDataLoadingCompleted;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements its own click, item-click, refresh, dialog, org-loading and config callbacks, so the
 * same instance is handed to the adapter, the floating menu and the swipe layout.
 */
public class ExpenseFragmentList extends Fragment implements View.OnClickListener, OnRecyclerItemClickListener, SwipeRefreshLayout.OnRefreshListener, MessageDialog.MessageDialogListener, OrgDataLoadingCompleted, ConfigCallBack  {

    /**
     * Set in onCreateView; every view access in this class goes through it, so methods that touch
     * views expect onCreateView to have run.
     */
    FragmentExpenseListNewBinding fragmentExpenseListNewBinding;
    private static final String TAG = "ExpenseFragmentList";
    private Context mContext;
    /**
     * Rows currently handed to the adapter; this is the same list object passed to
     * ExpenseListAdapterNew, so it is changed in place and never reassigned after
     * initRecyclerView.
     */
    private ArrayList<Expense> expenseArrayList;
    /**
     * Every filtered expense loaded from the local list; expenseArrayList shows a prefix of it,
     * grown in steps of 25 by addExpensesInList.
     */
    private ArrayList<Expense> expenseMainArrayList;
    private ExpenseListAdapterNew expenseListAdapterNew;
    private NpaGridLayoutManager linearLayoutManager;
    /**
     * Static, so its value is shared by every instance of this fragment; it is true for any filter
     * other than "allexpenses".
     */
    private static boolean filteredApplied;
    /**
     * One of "allexpenses", "unsubmitted", "unreported" or "submitted"; read from Preferences in
     * initializeComponents and rewritten by applyFilter and by loadData's default branch.
     */
    private String selection;
    private static String userEmail = "";
    private static final int REPORT_ERROR_404 = 1;
    /**
     * Captured in onPrepareOptionsMenu; changeMenuText writes to it, so the menu must be prepared
     * before a filter is chosen.
     */
    private MenuItem itemTextFilter;
    private PostExpense errorExpense;
    /**
     * Static and shared across instances; the last server page requested, reset to 1 on view
     * creation and refresh and recomputed from the loaded count after each load.
     */
    private static int pageCount = 1;
    /**
     * Blocks a second page request from the scroll listener until completeProgress clears it after
     * a sync event.
     */
    private boolean loadingMore = false;
    ExpenseListViewModel expenseListViewModel;
    /**
     * Set when a runtime permission request is sent, so the "please allow" toast appears once per
     * denied request.
     */
    private boolean requestPermission;
    private DeclareeApi api;
    private Organization organization;
    private boolean enableCompensation = false;

    /**
     * Shows a one-button dialog saying the organization has expired, only while the fragment is
     * attached; if building or showing it throws, a short toast with the same text is tried
     * instead.
     */
    public void showOrgExpiredDialog() {
        try {
            if (isAdded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.expired));
                builder.setMessage(getActivity().getString(R.string.organization_expired));

                builder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try{
                Utils.showToastMsgShort(getActivity(), getActivity().getString(R.string.organization_expired));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the host attaches the returned root
        // view.
        fragmentExpenseListNewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_expense_list_new, null, false);
                // Runs before setupTheme, and needs mContext and organization, which onCreate sets
                // earlier in the fragment lifecycle.
                initializeComponents();

        try {
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        setupTheme();

        return fragmentExpenseListNewBinding.getRoot();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // Taken before super.onCreate so the view model and Preferences calls below have a
        // context.
        mContext = getActivity();
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model lives until the fragment is destroyed rather
        // than for the whole activity.
        expenseListViewModel = new ViewModelProvider(this).get(ExpenseListViewModel.class);
        expenseListViewModel.initViewModel(mContext);
        try {
            hasOptionsMenu();
        }catch (Exception e){
            e.printStackTrace();
        }
        getActivity().setTitle(mContext.getString(R.string.expenses));
        try {
            Utils.sendCrashlyticsLogUserDeviceDetails("ExpenseFragmenetList : "+Utils.getUserMail(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Loaded here so addFloatingMenuButtons and the FAB click checks in onClick can test
        // expiry; it may be null, which addFloatingMenuButtons handles by offering logout.
        organization = Helper.getOrganization(mContext);
        try {
            // Stored in a static field, so the last fragment to be created decides the shared
            // value.
            userEmail = Utils.getUserMail(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come after the view model is created above, since the observer is attached to its
        // LiveData.
        registerExpeseLiveList();
    }

    /**
     * Tints the floating buttons with the activity's primary colour and applies the shared
     * background to both the list and the empty-state views.
     */
    private void setupTheme() {
        Utils.setupBackgroundColor(fragmentExpenseListNewBinding.includeRecycler.contentView);
        fragmentExpenseListNewBinding.menuExpenseFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragmentExpenseListNewBinding.fabTakePhoto.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragmentExpenseListNewBinding.fabMileage.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragmentExpenseListNewBinding.fabCompensation.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragmentExpenseListNewBinding.fabChoosePhoto.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        Utils.setupBackgroundColor(fragmentExpenseListNewBinding.includeNocontent.noContentView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try{
            inflater.inflate(R.menu.expense_list_menu, menu);
        }catch ( Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

    }

    /**
     * Each filter item applies its filter only when it is not already checked, so choosing the
     * current filter again does not clear and reload the list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_allExpenses:
                Utils.crashlyticsLog("filter all expense");
                if(!item.isChecked()){
                    changeMenuText("allexpenses");
                    applyFilter("allexpenses");
                    item.setChecked(true);
                }
                return true;
            case R.id.action_unsubmitted:
                Utils.crashlyticsLog("filter unsubmitted");
                if(!item.isChecked()){
                    changeMenuText("unsubmitted");
                    applyFilter("unsubmitted");
                    item.setChecked(true);
                }
                return true;
            case R.id.action_submitted:
                Utils.crashlyticsLog("filter submitted");
                if(!item.isChecked()){
                    changeMenuText("submitted");
                    applyFilter("submitted");
                    item.setChecked(true);
                }
                return true;
            case R.id.action_unreported:
                Utils.crashlyticsLog("filter unreported");
                if(!item.isChecked()){
                    changeMenuText("unreported");
                    applyFilter("unreported");
                    item.setChecked(true);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);

    }
    /**
     * Updates the title of the toolbar filter item to match the filter; an unknown string leaves
     * the title as it was.
     */
    private void changeMenuText(String filter){
        switch (filter) {
            case "allexpenses":
                itemTextFilter.setTitle(R.string.all_expense);
                break;
            case "submitted":
                itemTextFilter.setTitle(R.string.submitted);
                break;
            case "unsubmitted":
                itemTextFilter.setTitle(R.string.unsubmitted);
                break;
            case "unreported":
                itemTextFilter.setTitle(R.string.unreported);
                break;
        }
    }


    /**
     * Wires the floating menu, resets paging and the filter from Preferences, then builds the
     * recycler; the menu is built first so its child buttons exist before any click.
     */
    private void initializeComponents() {
        addFloatingMenuButtons();

        fragmentExpenseListNewBinding.menuExpenseFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentExpenseListNewBinding.menuExpenseFab.toggleButton();
            }
        });

        // Tapping the dimmed layout behind the open menu closes it.
        fragmentExpenseListNewBinding.fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingMenu();
            }
        });

        // Paging starts again from the first page whenever a view is created.
        pageCount = 1;
        filteredApplied = false;
        selection = Preferences.getFilter(mContext, Preferences.getCurrentUser(mContext));
        api = CustomerHttpClientCall.getApi(mContext);
        fragmentExpenseListNewBinding.swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
    }



    /**
     * Shows up to 25 more already-loaded expenses. For example, with 25 shown and 60 loaded, 60 >=
     * 50 so items 25 to 49 are added; next time 60 < 75, so items 50 to 59 are added and nothing
     * remains.
     */
    private void addExpensesInList(){
        int size = expenseArrayList.size();
        int totalSize = expenseMainArrayList.size();
        if(totalSize >= size+25) {
            expenseArrayList.addAll(expenseMainArrayList.subList(size, size+25));
        }else{
            expenseArrayList.addAll(expenseMainArrayList.subList(size, totalSize));
        }
        // Notifies only from the old size onward; the adapter reads the same list object, so it
        // sees the appended rows.
        expenseListAdapterNew.notifyItemInserted(size);
    }

    private void initRecyclerView() {
        expenseArrayList = new ArrayList<>();
        expenseMainArrayList = new ArrayList<>();
        // The adapter gets the live expenseArrayList and this fragment as its item click listener,
        // so row taps come back to onItemClick.
        expenseListAdapterNew = new ExpenseListAdapterNew(mContext, 0L, expenseArrayList, 2, null, false, this,false, new ArrayList<>());

        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setHasFixedSize(true);
        // A grid layout manager with one column, so the list renders as a single vertical column.
        linearLayoutManager = new NpaGridLayoutManager(mContext, 1, false);

        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setLayoutManager(linearLayoutManager);
        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setAdapter(expenseListAdapterNew);
        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setOnClickListener(this);

        // On every scroll the listener hides or shows the floating menu and decides whether to
        // reveal more loaded rows or request the next server page.
        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero also takes the else branch, so a zero-distance scroll call shows
                // the menu if it is hidden.
                if (dy > 0) {
                    // Scroll Down
                    if (fragmentExpenseListNewBinding.fabLayout.isShown()) {
                        // Shrinks around the view's centre over 200 ms; visibility is set to GONE
                        // right after starting, so the animation plays on a view that is already
                        // leaving the layout.
                        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(200);
                        fragmentExpenseListNewBinding.fabLayout.startAnimation(anim);
                        fragmentExpenseListNewBinding.fabLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Scroll Up
                    if (!fragmentExpenseListNewBinding.fabLayout.isShown()) {
                        fragmentExpenseListNewBinding.fabLayout.setVisibility(View.VISIBLE);

                        ScaleAnimation anim = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(200);

                        fragmentExpenseListNewBinding.fabLayout.startAnimation(anim);
                    }


                }

                // Only fully visible rows count, so loading starts once the row four from the end
                // of the shown list is completely on screen.
                int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // show more of the already loaded expenses, otherwise fetch the next page
                if(lastVisible >= expenseArrayList.size()-4
                        && expenseArrayList.size() < expenseMainArrayList.size()) {
                    addExpensesInList();
                }else if (lastVisible >= expenseMainArrayList.size()-4
                        && !loadingMore && NetworkUtils.isOnline(mContext)) {
                    // Set before the request so later scroll callbacks skip this branch until
                    // completeProgress resets it.
                    loadingMore = true;
                    // pageCount was set to ceil(loaded/25) after the last load, so with 50 loaded
                    // it goes from 2 to 3.
                    pageCount = pageCount + 1;
                    loadPage(pageCount);
                }
            }
        });
    }

    /**
     * Page 1 runs the full expense-list sync; any other page starts a "GET_EXPENSES" sync carrying
     * the page number, whose SyncStatus event later reloads the local list.
     */
    private void loadPage(int pageCount) {
        if(pageCount == 1){
            //Sync All  Expenses
            SyncUtils.syncExpenseList(mContext);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString(Constants.SYNC_INTENT, "GET_EXPENSES");
            bundle.putInt(Constants.PAGE_COUNT, pageCount);
            SyncUtils.startSyncing(mContext, bundle);
        }
    }

    /**
     * Each floating button first shows the expiry dialog for an expired organization, and does
     * nothing at all when no settings are stored locally.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fab_choose_photo:
                Utils.crashlyticsLog("fab choose photo");
                if(organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                }else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        fabChoosePhotoClick();
                    }
                }
                break;
            case R.id.fab_compensation:
                Utils.crashlyticsLog("fab compensation");
                if(organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                }else {
                    if (Helper.getSettings(mContext) != null) {
                        // Here the activity is started before the menu is closed, the reverse of
                        // the other three buttons.
                        showCompensationActivity();
                        closeFloatingMenu();
                    }
                }

                break;
            case R.id.fab_mileage:
                Utils.crashlyticsLog("Fab mileage");
                if(organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                }else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        showMileageActivity();
                    }
                }
                break;
            case R.id.fab_take_photo:
                Utils.crashlyticsLog("fab take photo");
                if(organization!=null && organization.isExpired()){
                    showOrgExpiredDialog();
                }else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        fabTakePhotoClick();
                    }
                }
                break;
        }
    }

    /**
     * Toggles only when the menu is open, since toggleButton would otherwise open it.
     */
    private void closeFloatingMenu() {
        if (fragmentExpenseListNewBinding.menuExpenseFab.isOpen()) {
            fragmentExpenseListNewBinding.menuExpenseFab.toggleButton();
        }
    }

    private void showCompensationActivity() {
        Intent i = new Intent(getActivity(), CompensationActivity.class);
        i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        Utils.crashlyticsLog("create compensation");
        startActivity(i);
    }


    private void showMileageActivity() {
        Intent i = new Intent(getActivity(), MileageActivity.class);
        i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        Utils.crashlyticsLog("create Mileage");
        startActivity(i);
    }

    /**
     * Swipe-to-refresh does nothing while Helper.shouldSync reports true. Otherwise it checks
     * connectivity on the shared executor thread, which is why every view change inside is sent
     * back to the UI thread.
     */
    @Override
    public void onRefresh() {
        if(!Helper.shouldSync(mContext)) {
            DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtils.isOnline(mContext)) {
                        try {
                            // Posted to the view because this code runs off the main thread; the
                            // try covers view access during teardown.
                            fragmentExpenseListNewBinding.includeNocontent.noContentView.post(() -> fragmentExpenseListNewBinding.includeNocontent.noContentView.setVisibility(View.GONE));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Log.d(TAG, "SYNC_CALL: PostAllResources");
                        // A full pull restarts paging, so later scrolling counts pages from 1
                        // again.
                        pageCount = 1;
                        SyncUtils.pullExpenseList(mContext);
                    } else {
                        // Offline, the spinner is stopped and a toast shown; a ProgressEvent with
                        // GONE is also posted for other subscribers to hide their progress
                        // indicators.
                        refreshingFalse();
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Utils.showToastMsgShort(mContext, ExpenseFragmentList.this.getResources().getString(R.string.network_activity_no_connectivity));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new ProgressEvent(View.GONE));
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the API client again on every resume rather than keeping the one from
        // initializeComponents.
        api = CustomerHttpClientCall.getApi(mContext);

        if(!Helper.shouldSync(mContext)) {
            // Posted to the swipe layout so the spinner is shown after the layout has been
            // attached.
            fragmentExpenseListNewBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // A sync is started here only when online and
                    // MainActivity.expenseServiceCallCount is exactly 1.
                    if (NetworkUtils.isOnline(mContext) && MainActivity.expenseServiceCallCount == 1) {
                        refreshingTrue();
                        Log.d(TAG, "SYNC_CALL PostAllResource onresume");

                        refreshingTrue();

                        // On the first load the flag is cleared and no sync starts here; on later
                        // resumes either a full sync or the expense-list sync runs, depending on
                        // Utils.isSyncTaskRequired.
                        if (MainActivity.loadFirstTime) {
                            MainActivity.loadFirstTime = false;

                        }else
                        if(Utils.isSyncTaskRequired(mContext)) {
                            SyncUtils.syncAllData(mContext);
                        } else {
                                    SyncUtils.syncExpenseList(mContext);
                        }

                    }
                }
            });
        }
        // Local data is requested on every resume, online or not, so cached expenses appear even
        // without a network.
        DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                Log.e("load Expenses","========>onResume");
                loadData();
            }
        });


    }

    /**
     * Wrapped in runOnUiThread because it is called from the executor thread; if getActivity()
     * returns null after detach, the exception is caught and printed.
     */
    private void refreshingTrue() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    fragmentExpenseListNewBinding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the checked item and title follow the current
        // selection.
        itemTextFilter = menu.findItem(R.id.text_filter);
        initFilter(selection, menu);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Marks the menu item for the saved filter and sets filteredApplied; a string outside the four
     * cases changes nothing here.
     */
    void initFilter(String filter, Menu menu) {
        changeMenuText(filter);
        switch (filter) {
            case "allexpenses":
                filteredApplied = false;
                MenuItem mi = menu.findItem(R.id.action_allExpenses);
                if(mi != null){
                    mi.setChecked(true);
                }
                break;
            case "submitted":
                filteredApplied = true;
                mi = menu.findItem(R.id.action_submitted);
                if(mi != null){
                    mi.setChecked(true);
                }
                break;
            case "unreported":
                filteredApplied = true;
                mi = menu.findItem(R.id.action_unreported);
                if(mi != null){
                    mi.setChecked(true);
                }
                break;
            case "unsubmitted":
                filteredApplied = true;
                mi = menu.findItem(R.id.action_unsubmitted);
                if(mi != null){
                    mi.setChecked(true);
                }
                break;
        }
    }

    /**
     * Switching filter empties both lists and the recycled view pool, disables taps on the list
     * until new data arrives, saves the choice for the current user, then asks for the matching
     * local list and, when online, syncs page 1.
     */
    private void applyFilter(String selection) {

        if(expenseMainArrayList.size() > 0){
            expenseMainArrayList.clear();
        }
        if(expenseArrayList.size() > 0){
            expenseArrayList.clear();
        }
        // Clearing the pool stops recycled row views built for the old filter from being reused
        // for the new one.
        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.getRecycledViewPool().clear();
        expenseListAdapterNew.notifyDataSetChanged();
        // Re-enabled by onPostExecute or by a matching SyncStatus event.
        removeOnclickFromlistView(false);
        this.selection = selection;
        Preferences.saveFilter(mContext, Preferences.getCurrentUser(mContext), selection);
        switch (selection) {

            case "allexpenses":
                filteredApplied = false;
                // Filter codes used throughout: "allexpenses" 4, "unsubmitted" 3, "unreported" 1,
                // "submitted" 2.
                expenseListViewModel.getExpenseLiveList(4);
                if(NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    loadPage(1);

                }
                break;

            case "unsubmitted":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(3);
                if(NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    loadPage(1);
                }
                break;

            case "unreported":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(1);
                if(NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    loadPage(1);
                }
                break;
            case "submitted":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(2);
                if(NetworkUtils.isOnline(mContext)) {
                    refreshingTrue();
                    loadPage(1);
                }
                break;
        }
    }



    /**
     * Sets both enabled and clickable on the list view to the given flag.
     */
    private void removeOnclickFromlistView(boolean checkClick) {
        try{
            fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setEnabled(checkClick);
            fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setClickable(checkClick);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registered before super.onStart, and unregistered in onStop, so sync events arrive only
     * while the fragment is started.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A fetch failure shows its message in a snackbar anchored to the floating menu button when
     * one is given, and always stops the progress state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchError fetchError) {
        // TextUtils.isEmpty treats null and "" alike, so a missing message shows no snackbar.
        if (!TextUtils.isEmpty(fetchError.getErrorMsg())) {
            Snackbar snackbar = Snackbar
                    .make(fragmentExpenseListNewBinding.menuExpenseFab, "" + fetchError.getErrorMsg(), Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
        completeProgress();
    }

    /**
     * A login failure from sync opens the wrong-login dialog, and leaves the spinner and
     * loadingMore unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError loginError) {
        IntentUtil.showWrongLoginDialog(mContext);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncFailedError syncFailedError) {
        completeProgress();
    }

    /**
     * Clears loadingMore so the scroll listener may request another page, and stops the spinner;
     * it touches views directly, so callers must be on the main thread.
     */
    private void completeProgress() {
        Log.e("SyncModuleStatus", "" + SyncModule.getSyncQueueSize());
        loadingMore = false;
        fragmentExpenseListNewBinding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only sync tasks that change or fetch expenses reload the list; for example a "GET_EXPENSES"
     * status from loadPage re-enables taps and reloads the local list on the executor thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus syncStatus) {
        if (syncStatus.getSyncTask().equals("SYNC_EXPENSE_LIST") || syncStatus.getSyncTask().equals("GET_EXPENSES")
                || syncStatus.getSyncTask().equals("SYNC_ALL_LIST_DATA") || syncStatus.getSyncTask().equals("POST_UPDATED_EXPENSE") || syncStatus.getSyncTask().equals("POST_NEW_EXPENSE")) {
            removeOnclickFromlistView(true);
            DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Log.e("load Expenses","========>onEvent");
                    Log.e("SyncModuleStatus", "" + syncStatus.getSyncTask());
                    loadData();
                }
            });
        }
    }

    /**
     * Requests the local expense list matching selection; an unknown or empty selection falls back
     * to "allexpenses". It runs on the executor thread, and the result reaches the adapter only
     * through the LiveData observer.
     */
    private void loadData() {

        switch (selection) {

            case "allexpenses":
                filteredApplied = false;
                expenseListViewModel.getExpenseLiveList(4);
                break;
            case "unsubmitted":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(3);
                break;
            case "unreported":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(1);
                break;
            case "submitted":
                filteredApplied = true;
                expenseListViewModel.getExpenseLiveList(2);
                break;
            default:
                selection = "allexpenses";
                filteredApplied = false;
                expenseListViewModel.getExpenseLiveList(4);
                break;
        }
    }




    @Override
    public void onPositiveButtonClick(MessageDialog dialog) {
        // Marks the expense held in errorExpense as deleted for the selected organization.
        DeclareeRepo.getInstance().getExpenseRepo().markExpenseAsDeleted(errorExpense.getId(), Preferences.getSelectedOrganization(mContext));
    }

    @Override
    public void onNegativeButtonClick(MessageDialog dialog) {
        // Clears the error state of that expense, then runs a refresh to sync again.
        DeclareeRepo.getInstance().getExpenseRepo().updateErrorExpenses(errorExpense.getId(), 0, false);
        onRefresh();


    }


    @Override
    public void orgDataLoadedFromDB() {
        Log.d(TAG, "orgDataLoadedFromDB: ");
    }

    /**
     * Rebuilds the floating menu from the organization and settings. An expired or disabled
     * organization hides the whole menu and shows the expiry dialog; a missing organization offers
     * logout instead. Otherwise the optional compensation and mileage buttons are added first,
     * followed by take photo and choose photo, which are always added.
     */
    public void addFloatingMenuButtons() {
        Settings setting = Helper.getSetting(mContext, true);
        if(organization!=null) {
            if (organization.isExpired() || organization.isDisabled()) {
                fragmentExpenseListNewBinding.menuExpenseFab.setVisibility(View.GONE);
                showOrgExpiredDialog();
            } else {
                // Existing child buttons are removed first, so calling this again does not add
                // duplicates.
                fragmentExpenseListNewBinding.menuExpenseFab.removeAllMenuButtons();
                if(setting != null) {
                    try {
                        if(mContext != null && isAdded()) {
                            if (fragmentExpenseListNewBinding.fabCompensation != null) {
                                // Compensation needs the setting enabled and at least one
                                // compensation type of type 0; the loop stops at the first match.
                                if(setting.isCompensation_enabled() && organization.getCompensation_types()!=null && organization.getCompensation_types().size() >0) {
                                    for (CompensationType compensationType : organization.getCompensation_types()) {
                                        if (compensationType.getType() == 0) {
                                            enableCompensation = true;
                                            break;
                                        }
                                    }
                                    if (enableCompensation) {
                                        fragmentExpenseListNewBinding.menuExpenseFab.addChildFabButton(fragmentExpenseListNewBinding.fabCompensation, fragmentExpenseListNewBinding.tvCompensation, this);
                                    }
                                }
                            }
                            if (mContext != null && fragmentExpenseListNewBinding.fabMileage != null) {
                                // Mileage needs the setting enabled and a non-empty list of
                                // mileage rates.
                                if(setting.isMileage_enabled() && organization.getMileage_rates().size() >0)
                                    fragmentExpenseListNewBinding.menuExpenseFab.addChildFabButton(fragmentExpenseListNewBinding.fabMileage, fragmentExpenseListNewBinding.tvMileage, this);
                            }

                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragmentExpenseListNewBinding.menuExpenseFab.addChildFabButton(fragmentExpenseListNewBinding.fabTakePhoto, fragmentExpenseListNewBinding.tvTakePhoto, this);
                fragmentExpenseListNewBinding.menuExpenseFab.addChildFabButton(fragmentExpenseListNewBinding.fabChoosePhoto, fragmentExpenseListNewBinding.tvChoosePhoto, this);
            }
        }else{
            // mContext can be null if this runs before onCreate assigned it, so it is taken from
            // the activity.
            if(mContext == null){
                mContext = getActivity();
            }
            try {
                Utils.ShowLogOutOption(mContext, mContext.getString(R.string.orf_error));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions past the shown list, such as a tap that arrives after the list was
        // cleared by applyFilter.
        if(position >= expenseArrayList.size()){
            return;
        }
       Expense expense = expenseArrayList.get(position);

        Intent i;
        // Type 2 opens the compensation screen, type 1 the mileage screen, and any other type the
        // expense detail screen.
        if (expense.getType() == 2) {
            i = new Intent(getActivity(), CompensationActivity.class);
        } else if (expense.getType() == 1) {
            i = new Intent(getActivity(), MileageActivity.class);
        } else {
            i = new Intent(getActivity(), ExpenseDetailActivity.class);
        }
        // The local id is put under a key read from string resources, so the receiving activity
        // must use the same resource to read it.
        i.putExtra(mContext.getString(R.string.expense), expense.getExpenseLocalId());
        try {
            Utils.crashlyticsLog("EXPENSE_ITEM_CLICK->"+expense.getHash());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The whole expense is also passed; putExtra only takes it because Expense is Serializable
        // or Parcelable.
        i.putExtra("expenseObject", expense);
        i.putExtra(Constants.KEY_MODE, Constants.VIEW_MODE);
        startActivity(i);
    }


    /**
     * Every LiveData update starts a new FetchExpensesFromDb task, which filters the list in the
     * background and then refreshes the adapter.
     */
    public void registerExpeseLiveList() {

        // This fragment is the lifecycle owner, so the observer is removed when the fragment is
        // destroyed.
        expenseListViewModel.getExpensesLiveData().observe(this, new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenses) {
                new FetchExpensesFromDb().execute(expenses);
            }
        });

    }

    /**
     * An inner class, so it holds the fragment and writes its lists and views directly in
     * onPostExecute on the main thread.
     */
    class FetchExpensesFromDb extends AsyncTask<ArrayList<Expense>, Void, Void> {
        ArrayList<Expense> tempExpenseList = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(tempExpenseList.size() > 0){
                tempExpenseList.clear();
            }

        }

        /**
         * Builds the display list from the update: child expenses (parent_id greater than 0) and
         * compensation entries of type 1 are skipped; entries with no compensation, or another
         * type, are kept. For example, five expenses with one child and one type-1 compensation
         * leave three.
         */
        @Override
        protected Void doInBackground(ArrayList<Expense>... arrayLists) {
            for(Expense expense : arrayLists[0]){
                if(expense.getParent_id() > 0){
                    //hiding child expenses
                    continue;
                }
                else if(expense.getCompensation()==null){
                    tempExpenseList.add(expense);
                }else if(expense.getCompensation().getType()==1){
                    //hiding mileage from the list;
                }else{
                    tempExpenseList.add(expense);
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // If the filtered list is empty, the empty-state view replaces the list; the try keeps
            // a detached fragment's views from throwing.
            super.onPostExecute(aVoid);
            try {
                if (tempExpenseList.size() > 0) {
                        fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setVisibility(View.VISIBLE);
                        fragmentExpenseListNewBinding.includeRecycler.contentView.setVisibility(View.VISIBLE);
                        fragmentExpenseListNewBinding.includeNocontent.noContentView.setVisibility(View.GONE);


                }else{
                    initNoContentView();
                    fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.setVisibility(View.GONE);
                    fragmentExpenseListNewBinding.includeRecycler.contentView.setVisibility(View.GONE);
                    fragmentExpenseListNewBinding.includeNocontent.noContentView.setVisibility(View.VISIBLE);


                }
            }catch (Exception e){

            }

            // Lists are replaced only when the result has rows; an empty result leaves the old
            // rows in place, hidden behind the empty-state view.
            if(tempExpenseList.size() > 0) {
                if(expenseMainArrayList.size()>0){
                    expenseMainArrayList.clear();
                }
                expenseMainArrayList.addAll(tempExpenseList);

                // The whole loaded list is shown at once, so addExpensesInList only adds rows
                // after applyFilter has emptied expenseArrayList.
                expenseArrayList.clear();
                    expenseArrayList.addAll(expenseMainArrayList);
                fragmentExpenseListNewBinding.includeRecycler.recyclerExpenseList.getRecycledViewPool().clear();
                expenseListAdapterNew.notifyDataSetChanged();

            }
            removeOnclickFromlistView(true);
            // Recomputes the last page from the loaded count: 60 rows give ceil(2.4) = 3, 50 give
            // 2 and 0 give 0, so the next scroll request asks for pageCount + 1.
            pageCount = (int) Math.ceil((expenseMainArrayList.size()/25.0));
            // Also clears loadingMore, so a finished local reload allows another page request.
            completeProgress();
            Utils.idle = true;

        }
    }



    @Override
    public void configCompleted(OrganizationResponse organizationResponse) {
        try{
            // Uses the repository's stored context for the toast, so it can still appear if this
            // fragment is detached.
            Utils.showToastMsgShort(DeclareeRepo.mContext, getString(R.string.sync_compl));
        }catch (Exception e){
            e.printStackTrace();
        }
        onRefresh();
    }

    /**
     * On Android 6.0 and later, opens the detail screen in create mode with the camera source only
     * when storage read, write and camera permissions are all granted; otherwise it requests all
     * three with code 2 and waits for onRequestPermissionsResult. Earlier versions open the screen
     * directly.
     */
    private void fabTakePhotoClick() {
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                Intent i = new Intent(getActivity(), ExpenseDetailActivity.class);
                i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
                i.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_CAMERA);
                Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
                startActivity(i);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
                requestPermission = true;
            }
        } else {
            Intent i = new Intent(getActivity(), ExpenseDetailActivity.class);
            i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            i.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_CAMERA);
            Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(i);
        }
    }

    /**
     * Same flow as fabTakePhotoClick, but asks the detail screen for a gallery image and uses
     * request code 1.
     */
    private void fabChoosePhotoClick() {
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if(ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&
                    ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                Intent i = new Intent(getActivity(), ExpenseDetailActivity.class);
                i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
                i.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_GALLERY);
                Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
                startActivity(i);
                //pick from album or gallery
            } else {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                requestPermission = true;
            }
        } else {
            Intent i = new Intent(getActivity(), ExpenseDetailActivity.class);
            i.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            i.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_GALLERY);
            Utils.crashlyticsLog("onclick expense --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(i);
        }
    }

    /**
     * Codes 2 and 1 answer the camera and gallery requests: when all three grants succeed the
     * folder is created and the click is repeated; otherwise one toast is shown. The directory
     * code only creates the folder.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are read in the order of the request array: read storage, write storage, camera.
        if(requestCode == 2){
            if(grantResults.length>0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                reqCreateFolder();
                fabTakePhotoClick();
            } else {
                //No Permission
                if(requestPermission) {
                    Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if(requestCode == 1){
            if(grantResults.length>0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                reqCreateFolder();
                fabChoosePhotoClick();
            } else if(requestPermission) {
                Utils.showToastMsgShort(mContext, getString(R.string.plz_allow_perm));
                requestPermission = false;
            }
        } else if(requestCode == Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY){
            if(grantResults.length>0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                reqCreateFolder();
            }
        }
    }

    /**
     * Creates the app folder when both storage permissions are held; otherwise, on Android 6.0 and
     * later, it requests them, and the result returns here through onRequestPermissionsResult.
     */
    private void reqCreateFolder() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileUtils.createFolder();
        } else {
            if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sets the empty-state image and two lines of text for the current filter; it returns early
     * when detached, because mContext strings and views may not be usable then.
     */
    void initNoContentView() {

        if (!isAdded()) {
            return;
        }

        fragmentExpenseListNewBinding.includeNocontent.noContentIv.setImageResource(R.drawable.ic_coins_new);

        switch (selection) {
            case "allexpenses":
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine1.setText(mContext.getString(R.string.you_haven_t_create_any_expenses_yet));
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine2.setText(mContext.getString(R.string.touch_the_button_to_add_your_first_expense));
                break;

            case "unsubmitted":
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine1.setText(R.string.no_content_view_line1_unsubmitted);
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine2.setText(mContext.getString(R.string.no_expense_line2_all_filter));
                break;
            case "unreported":
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine1.setText(R.string.no_content_view_line1_reported);
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine2.setText(mContext.getString(R.string.no_expense_line2_all_filter));
                break;
            case "submitted":
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine1.setText(R.string.no_content_view_line1_submited);
                fragmentExpenseListNewBinding.includeNocontent.noContentTvLine2.setText(R.string.no_expense_line2_all_filter);
                break;
        }
    }


    /**
     * Counterpart of refreshingTrue, used from the executor thread in onRefresh; a null activity
     * after detach is caught.
     */
    private void refreshingFalse() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    fragmentExpenseListNewBinding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
