/*
 * Lists the expenses attached as allowances to the trip report held by TripViewAct, and lets the
 * user pick more through ExpenseListActivity. onCreate resolves the report, falling back to a
 * temporary or locally stored one, and hands it to a DailyAllowancesViewModel together with this
 * fragment as its ViewModelsResultsInterface callback. onCreateView builds the adapter over
 * expenseallowanceList and observes the view model, whose emissions replace that list in place.
 * onResume reloads from the database, syncs the organization's expenses when online and sets the
 * add button's visibility. Between onStart and onStop, EventBus events about expense uploads
 * trigger further reloads.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.ViewModel.DailyAllowancesViewModel;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterAllowance;
import com.zalvebex.declaree.databinding.FragDailyAllowanceBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ViewModelsResultsInterface;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyAllowanceFrag extends Fragment implements ViewModelsResultsInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FragDailyAllowanceBinding fragDailyAllowanceBinding;

    private String mParam1;
    private String mParam2;

    /**
     * Host callback set in onAttach(Context) and cleared in onDetach, which is why onButtonPressed
     * checks it for null.
     */
    private OnFragmentInteractionListener mListener;

    private AdapterAllowance adapterAllowance;
    /**
     * The adapter and the add-button handler share this list by reference, so it must be edited in
     * place.
     */
    private ArrayList<Expense> expenseallowanceList = new ArrayList<>();

    Report mReport;

    /**
     * Set in onAttach(Activity) and used by setAdapter during onCreateView, so attaching must have
     * set it first.
     */
    DailyExpensesFrag.UpdateAmount updateAmount;
    DailyAllowancesViewModel dailyAllowancesViewModel;

    private String TAG = "DAF";
    /**
     * Set in onAttach(Context); used for preferences, sync, the adapter and intents.
     */
    public Context mContext;
    /**
     * Read from preferences in onCreateView and passed to the expense sync in onResume; it is 0
     * until then.
     */
    private long organizationId = 0;
    private long reportId = 0;
    private long localReportId;

    private NpaGridLayoutManager mLayoutManager;
	/**
	 * Static, so all instances share it; onResume syncs only while it equals 1.
	 */
	public static int SYNC_MODE = 1;

    public DailyAllowanceFrag() {
        // Required empty public constructor
    }

    public static DailyAllowanceFrag newInstance(String param1, String param2) {
        DailyAllowanceFrag fragment = new DailyAllowanceFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        
        // Must run before the view model is set up, because it supplies mReport.
        initReportIfNull();

        Log.d(TAG, "onCreate: ");

        dailyAllowancesViewModel = new ViewModelProvider(this).get(DailyAllowancesViewModel.class);
        // Passing this makes the fragment the view model's result callback; the host must be a
        // TripViewAct, or the cast throws.
        dailyAllowancesViewModel.initViewModel(mReport,this, (TripViewAct) getActivity());
    }

    /**
     * Tries the sources in order: an existing mReport, then TripViewAct.newTempReport, then the
     * report stored locally under TripViewAct.mReportLocalId when that id is above 0. A report
     * found this way is published to TripViewAct.report only if that is still null. mReport is
     * then read again from TripViewAct.getReport(), so an activity report that was already set
     * wins over the one found here.
     */
    private void initReportIfNull() {
        try {

            if (mReport == null && TripViewAct.newTempReport!=null){
                mReport = TripViewAct.newTempReport;
            }

            if (mReport == null && TripViewAct.mReportLocalId>0){
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.mReportLocalId);
            }

            if (mReport!=null) {
                if (TripViewAct.report == null) {
                    TripViewAct.report = mReport;
                }
                reportId = TripViewAct.getReport().getId();
                mReport = TripViewAct.getReport();
            } else {
                // If no source yields a report, the host activity is closed.
                getActivity().finish();
            }
        } catch (Exception e) {
            // On any failure the activity is closed and the app restarted; if the restart itself
            // throws, SplashActivity is opened instead.
            getActivity().finish();
            e.printStackTrace();
            try {
                IntentUtil.restartApplication(ApplicationController.mainContext);
            } catch (Exception e2) {
                startActivity(new Intent(getActivity(), SplashActivity.class));
                e2.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView: ");
        fragDailyAllowanceBinding = DataBindingUtil.inflate(inflater, R.layout.frag_daily_allowance, container, false);

        // mContext is already set here, because onAttach runs before onCreateView.
        organizationId = Preferences.getSelectedOrganization(mContext);
        // The adapter is bound before the report ids are read, so the list shows empty until the
        // observer's first emission.
        setAdapter(expenseallowanceList);

        try {
            reportId = TripViewAct.getReport().getId();
            localReportId = TripViewAct.getReport().getLocal_id();
        } catch (Exception e) {
            e.printStackTrace();
            // Missing report data at this point goes through the same restart path that is offered
            // to the view model.
            restartApplication();
        }

        fragDailyAllowanceBinding.fabAllowance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // Starting Expense activity
                Utils.crashlyticsLog("ADD_ALLOWANCE_CLICKED");

                Intent intent = new Intent(mContext, ExpenseListActivity.class);
                // The local ids of the expenses already listed are sent as a JSON array under
                // alreadySelectedExpenses; if the ids are the numbers 4 and 7, the extra is [4,7].
                ArrayList<Object> selectedExpenseLocalIds = new ArrayList<>();
                for (Expense expense : expenseallowanceList)
                    selectedExpenseLocalIds.add(expense.getExpenseLocalId());
                intent.putExtra("alreadySelectedExpenses", new Gson().toJson(selectedExpenseLocalIds));
                intent.putExtra("trip",true);
                intent.putExtra("allowance", true);
                intent.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());
                intent.putExtra("report_id", TripViewAct.getReport().getId());
                // Request code 20002 marks this launch. onActivityResult only forwards to super,
                // so after returning, the list is refreshed by the reload in onResume.
                startActivityForResult(intent, 20002);
            }
        });

        Utils.setupBackgroundColor(fragDailyAllowanceBinding.allowanceRecyclerview);
        fragDailyAllowanceBinding.fabAllowance.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        Utils.setupBackgroundColor(fragDailyAllowanceBinding.noContentAllowance);
        // The observer is bound to this view's lifecycle and goes with it.
        subscriveObserver();
        return fragDailyAllowanceBinding.getRoot();
    }

    private void subscriveObserver(){
        dailyAllowancesViewModel.getExpenseallowanceMutableList().observe(getViewLifecycleOwner(), new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenseArrayList) {
                if (expenseallowanceList != null && expenseallowanceList.size()>0){
                    expenseallowanceList.clear();
                }
                if (expenseArrayList!=null) {
                    expenseallowanceList.addAll(expenseArrayList);
                }
                // The empty view depends on the emitted list rather than the fragment's copy;
                // after the copy above, both hold the same items.
                if (expenseArrayList!=null && expenseArrayList.size()>0){
                    hideNoContentView();
                }else {
                    noContentView();
                }
                if (adapterAllowance!=null){
                    // Emptying the recycled view pool before notifyDataSetChanged drops cached row
                    // views, so every row is bound afresh from the new data.
                    fragDailyAllowanceBinding.allowanceRecyclerview.getRecycledViewPool().clear();
                    adapterAllowance.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void noContentView() {
        fragDailyAllowanceBinding.noContentAllowance.setVisibility(View.VISIBLE);
        fragDailyAllowanceBinding.allowanceRecyclerview.setVisibility(View.GONE);
    }

    private void hideNoContentView() {
        fragDailyAllowanceBinding.noContentAllowance.setVisibility(View.GONE);
        fragDailyAllowanceBinding.allowanceRecyclerview.setVisibility(View.VISIBLE);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // The report id is read again on each resume before it is passed to the expense sync.
        reportId = TripViewAct.getReport().getId();
        dailyAllowancesViewModel.loadTripDataFromDB();
        // Sync runs only when online and while SYNC_MODE is 1, and it uses the application context
        // and the organization id read in onCreateView.
        if (NetworkUtils.isOnline(mContext) && SYNC_MODE == 1) {
            SyncUtils.syncOrganizationSpecificExpense(ApplicationController.mainContext, organizationId, reportId);
        }

        // The add button shows only for open or rejected reports; the organization check below can
        // still hide it.
        if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.VISIBLE);
        } else {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.GONE);
        }

        Organization organization = TripViewAct.getOrganization();
        if (organization.isExpired() || organization.isDisabled()) {
            fragDailyAllowanceBinding.fabAllowance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so this super call also sets updateAmount.
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Creates the adapter only on the first call, so later calls keep the first list passed; only
     * the layout manager is replaced each time. Each call also sets
     * TripViewAct.UPDATE_REPORT_AMOUNT to 1 and calls updateamount(0.00), so updateAmount must
     * already be set.
     */
    public void setAdapter(final ArrayList<Expense> expenseList) {
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        updateAmount.updateamount(0.00);

        if (adapterAllowance == null) {
            adapterAllowance = new AdapterAllowance(expenseList, mContext);
        }
        mLayoutManager = new NpaGridLayoutManager(mContext);
        fragDailyAllowanceBinding.allowanceRecyclerview.setLayoutManager(mLayoutManager);
        fragDailyAllowanceBinding.allowanceRecyclerview.setAdapter(adapterAllowance);
    }

    @Override
    public void onAttach(final Activity context) {
        super.onAttach(context);
        // The host must also implement DailyExpensesFrag.UpdateAmount, or this cast throws
        // ClassCastException.
        updateAmount = (DailyExpensesFrag.UpdateAmount) context;
    }

    @Override
    public void onStart() {
        // Registration covers only the started period and is undone in onStop; registering the
        // same subscriber twice makes EventBus throw.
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
        IntentUtil.showWrongLoginDialog(Utils.context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus syncStatus) {
        // Any upload of a new or updated expense triggers a reload, whatever its record count,
        // unlike the advances list.
        if (syncStatus.getSyncTask().equals("POST_NEW_EXPENSE") || syncStatus.getSyncTask().equals("POST_UPDATED_EXPENSE")) {
            dailyAllowancesViewModel.loadTripDataFromDB();
        }
    }

    @Override
    public void restartApplication() {
        getActivity().finish();
        try {
            IntentUtil.restartApplication(ApplicationController.mainContext);
        } catch (Exception e) {
            startActivity(new Intent(getActivity(), SplashActivity.class));
            e.printStackTrace();
        }
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onDataLoadError(String message) {

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
