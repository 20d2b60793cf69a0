/*
 * Shows the expenses attached to the current trip report, held statically by TripViewAct, and
 * offers a floating menu for adding compensation, mileage, photo-based or existing expenses to it.
 * onResume asks DailyExpenseViewModel to load the report's expenses by hash, and the
 * view-lifecycle observer hands each emitted list to LoadDataFromDB, which filters it and totals
 * amounts per currency off the main thread before updateAdapter or noContentView runs. The host
 * activity must implement ToggleButtonExpense and UpdateAmount and be a TripViewAct, because the
 * fragment casts its context to each of them. Picking existing expenses goes out through
 * ExpenseListActivity with request code 20002 and comes back in onActivityResult, which links the
 * chosen ids to the report. While started, the fragment also reloads on expense sync events from
 * EventBus.
 */
package com.zalvebex.declaree.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.ViewModel.DailyExpenseViewModel;
import com.zalvebex.declaree.activity.CompensationActivity;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ExpenseListActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.MileageActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterDailyExpense;
import com.zalvebex.declaree.databinding.FragDailyexpensesBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Click listener for the five child buttons of the floating menu; the main menu button and the
 * backdrop layout have their own anonymous listeners.
 */
public class DailyExpensesFrag extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter bound to allowanceExpensesList; it is only told about changes through
     * notifyDataSetChanged.
     */
    AdapterDailyExpense dailyExpenseAdapter;
    DailyExpenseViewModel dailyExpenseViewModel;
    /**
     * Local ids of the expenses now shown, rebuilt by LoadDataFromDB and extended in
     * onActivityResult with newly picked ids before the whole list is written back to the report.
     */
    ArrayList<Long> reportExpenseListIds = new ArrayList<>();
    FragDailyexpensesBinding fragDailyexpensesBinding;
    /**
     * List instance owned by the adapter; it is refilled in place, never reassigned after
     * initRecyclerView, so the adapter keeps seeing it.
     */
    ArrayList<Expense> allowanceExpensesList;
    UpdateAmount updateAmount;
    public Context mContext;
    private String TAG = "DEF";
    /**
     * Every expense from the last load, including ones filtered out of the display; used to tell
     * ExpenseListActivity which expenses are already on the report.
     */
    private ArrayList<Expense> expenseArrayList = new ArrayList<>();
    /**
     * Expenses that pass the compensation filter in LoadDataFromDB and are handed to
     * updateAdapter.
     */
    private ArrayList<Expense> expenseList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    /**
     * Per-currency sum of amounts from the last load; its size decides whether the host shows its
     * total view.
     */
    private HashMap<String, Double> stringDoubleHashMap;
    private Organization organization;
    /**
     * Report tags passed to the create screens as extras; seeded in onCreate and refreshed from
     * the stored report before each launch when that report can be read.
     */
    private Tags mTag1, mTag2, mTag3;
    private ToggleButtonExpense toggleButtonExpense;
    private EnableTotalView enableTotalView;
    /**
     * Local id of the report, read once in onCreate and used to reread the report from
     * DeclareeRepo.
     */
    private long localReportId;
    /**
     * Set to true once a compensation type of type 0 is found; the compensation button is added
     * only then.
     */
    private boolean enableCompensation = false;


    public DailyExpensesFrag() {
    }

    /**
     * Stores both strings in the arguments bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static DailyExpensesFrag newInstance(String param1, String param2) {
        DailyExpensesFrag fragment = new DailyExpensesFrag();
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

        Log.d(TAG, "onCreate: ");

        // mContext is already set here because onAttach runs before onCreate; these casts fail
        // with ClassCastException if the host does not implement the interfaces or is not a
        // TripViewAct.
        toggleButtonExpense = (ToggleButtonExpense) mContext;
        enableTotalView = (TripViewAct) mContext;

        // If the static report cannot be read, the application is restarted instead of continuing
        // with no report id.
        try {
            localReportId = TripViewAct.getReport().getLocal_id();
        } catch (Exception e) {
            IntentUtil.restartApplication(ApplicationController.mainContext);
            e.printStackTrace();
        }
        dailyExpenseViewModel = new ViewModelProvider(this).get(DailyExpenseViewModel.class);
        // The ViewModel is scoped to this fragment and given the current report and the host
        // activity before any load is requested.
        dailyExpenseViewModel.initViewModel(TripViewAct.getReport(), (TripViewAct) getActivity());

        organization = TripViewAct.getOrganization();
        mTag1 = dailyExpenseViewModel.getTags(TripViewAct.getReport().getTag1_id());
        mTag2 = dailyExpenseViewModel.getTags(TripViewAct.getReport().getTag2_id());
        mTag3 = dailyExpenseViewModel.getTags(TripViewAct.getReport().getTag3_id());

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        updateAmount = (UpdateAmount) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragDailyexpensesBinding = DataBindingUtil.inflate(inflater, R.layout.frag_dailyexpenses, container, false);
        initRecyclerView();
        Log.d(TAG, "onCreateView: ");

        addFloatingMenuButtons();

        // The host is told the state the menu is leaving (open means it is about to close) before
        // the menu itself toggles.
        fragDailyexpensesBinding.menuDailyExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragDailyexpensesBinding.menuDailyExpense.isOpen()) {
                    toggleButtonExpense.toggleClose();
                } else {
                    toggleButtonExpense.toggleOpen();
                }
                fragDailyexpensesBinding.menuDailyExpense.toggleButton();
            }
        });
        fragDailyexpensesBinding.fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFloatingMenu();
            }
        });
        fragDailyexpensesBinding.fabCompensation.setOnClickListener(this);
        fragDailyexpensesBinding.fabMileage.setOnClickListener(this);
        fragDailyexpensesBinding.fabTakePhoto.setOnClickListener(this);
        fragDailyexpensesBinding.fabChoosePhoto.setOnClickListener(this);
        fragDailyexpensesBinding.fabAddExpenses.setOnClickListener(this);

        // Registered here, after the binding exists, so the observer can update the views as soon
        // as data arrives.
        registerObserver();

        Utils.setupBackgroundColor(fragDailyexpensesBinding.noContentExpense);

        // Every floating button is tinted with the app's primary colour at view creation.
        fragDailyexpensesBinding.menuDailyExpense.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragDailyexpensesBinding.fabAddExpenses.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragDailyexpensesBinding.fabChoosePhoto.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragDailyexpensesBinding.fabCompensation.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragDailyexpensesBinding.fabMileage.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        fragDailyexpensesBinding.fabTakePhoto.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));


        Utils.setupBackgroundColor(fragDailyexpensesBinding.expenseRecyclerview);

        return fragDailyexpensesBinding.getRoot();
    }

    /**
     * Creates the empty list and adapter that updateAdapter later fills.
     */
    private void initRecyclerView() {
        allowanceExpensesList = new ArrayList<>();
        dailyExpenseAdapter = new AdapterDailyExpense(allowanceExpensesList, mContext);
        RecyclerView.LayoutManager layoutManager = new NpaGridLayoutManager(mContext);
        fragDailyexpensesBinding.expenseRecyclerview.setLayoutManager(layoutManager);
        fragDailyexpensesBinding.expenseRecyclerview.setAdapter(dailyExpenseAdapter);
    }

    /**
     * Toggles only when open, so calling it on a closed menu never opens it.
     */
    private void closeFloatingMenu() {
        if (fragDailyexpensesBinding.menuDailyExpense.isOpen()) {
            fragDailyexpensesBinding.menuDailyExpense.toggleButton();
        }
    }

    /**
     * Rebuilds the child buttons from scratch so repeated calls do not add duplicates.
     * Compensation is added only when settings enable it and the organization has at least one
     * compensation type of type 0; mileage only when settings enable it and the organization has
     * mileage rates. Any exception in these checks is logged and swallowed, so the take-photo,
     * choose-photo and add-expenses buttons are still added, in that order, last.
     */
    private void addFloatingMenuButtons() {
        fragDailyexpensesBinding.menuDailyExpense.removeAllMenuButtons();

        try {
            if (Helper.getSettings(mContext) != null && mContext != null && Helper.getSettings(mContext) != null && isAdded()) {
                if (fragDailyexpensesBinding.fabCompensation != null && Helper.getSettings(mContext).isCompensation_enabled() && TripViewAct.getOrganization().getCompensation_types() != null && TripViewAct.getOrganization().getCompensation_types().size() > 0) {

                    // Scans for the first compensation type with type 0 and stops there; other
                    // types alone do not enable the button.
                    for (CompensationType compensationType : organization.getCompensation_types()) {
                        if (compensationType.getType() == 0) {
                            enableCompensation = true;
                            break;
                        }
                    }
                    if (enableCompensation) {
                        fragDailyexpensesBinding.menuDailyExpense.addChildFabButton(fragDailyexpensesBinding.fabCompensation, fragDailyexpensesBinding.tvCompensation, this);
                    }
                }

                if (Utils.isObjNotNull(Helper.getSettings(mContext)) && mContext != null && fragDailyexpensesBinding.fabMileage != null && Helper.getSettings(mContext).isMileage_enabled() && TripViewAct.getOrganization().getMileage_rates().size() > 0) {
                    fragDailyexpensesBinding.menuDailyExpense.addChildFabButton(fragDailyexpensesBinding.fabMileage, fragDailyexpensesBinding.tvMileage, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragDailyexpensesBinding.menuDailyExpense.addChildFabButton(fragDailyexpensesBinding.fabTakePhoto, fragDailyexpensesBinding.tvTakePhoto, this);
        fragDailyexpensesBinding.menuDailyExpense.addChildFabButton(fragDailyexpensesBinding.fabChoosePhoto, fragDailyexpensesBinding.tvChoosePhoto, this);
        fragDailyexpensesBinding.menuDailyExpense.addChildFabButton(fragDailyexpensesBinding.fabAddExpenses, fragDailyexpensesBinding.tvAddExpenses, this);
    }

    /**
     * Hides the list and shows the empty-state view; used when a load yields no displayable
     * expenses.
     */
    private void noContentView() {
        Log.d(TAG, "noContentView: ");
        fragDailyexpensesBinding.expenseRecyclerview.setVisibility(View.GONE);
        fragDailyexpensesBinding.noContentExpense.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Flags the host's report amount for update and asks it to recalculate through
     * updateamount(0), then swaps the list contents in place. Sorting must run before
     * setupHeaderLabels, because a header is put on the first item of each payment-method run in
     * sorted order.
     */
    public void updateAdapter(ArrayList<Expense> expenseList) {

        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
        Log.d(TAG, "updateAdapter: ");
        updateAmount.updateamount(0);

        fragDailyexpensesBinding.expenseRecyclerview.setVisibility(View.VISIBLE);
        fragDailyexpensesBinding.noContentExpense.setVisibility(View.GONE);

        allowanceExpensesList.clear();
        allowanceExpensesList.addAll(expenseList);
        sortList();
        setupHeaderLabels(allowanceExpensesList);
        // Drops cached item views before the full rebind, so no recycled holder is reused with
        // layout from the previous contents.
        fragDailyexpensesBinding.expenseRecyclerview.getRecycledViewPool().clear();
        dailyExpenseAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the list in order and flags the first expense seen for each payment method name as a
     * header, with expenses lacking a payment method grouped under the "personal" string. For
     * sorted [Personal, Personal, Card, Card] the flag is set on items 0 and 2. It only ever sets
     * the flag to true.
     */
    private void setupHeaderLabels(ArrayList<Expense> expenseList) {
        Map<String, String> headerTracker = new HashMap<>();
        for (int i = 0; i < expenseList.size(); i++) {
            String paymentMethod = "";
            if (expenseList.get(i).getPayment_method() != null) {
                paymentMethod = expenseList.get(i).getPayment_method().getName();
            } else {
                paymentMethod = mContext.getResources().getString(R.string.personal);
            }
            if (!headerTracker.containsKey(paymentMethod)) {
                expenseList.get(i).setDisplayHeader(true);
                headerTracker.put(paymentMethod, paymentMethod);
            }
        }
    }

    /**
     * Orders by payment method type first, with expenses lacking a payment method or a method name
     * counted as type 0; ties are broken alphabetically by groupName. For example, an expense with
     * no method (0) sorts before one whose method has type 1; two type-1 expenses named "Card" and
     * "Bank" sort as "Bank", "Card".
     */
    private void sortList() {
        Comparator<Expense> yearComparator = new Comparator<Expense>() {
            @Override
            public int compare(Expense expense, Expense t1) {

                Integer order1 = 0, order2 = 0;

                if (expense.getPayment_method() != null && !TextUtils.isEmpty(expense.getPayment_method().getName())) {
                    order1 = expense.getPayment_method().getType();
                }
                if (t1.getPayment_method() != null && !TextUtils.isEmpty(t1.getPayment_method().getName())) {
                    order2 = t1.getPayment_method().getType();
                }
                int result = order1.compareTo(order2);
                if (result != 0) {
                    return result;
                }
                return groupName(expense).compareTo(groupName(t1));
            }
        };
        Collections.sort(allowanceExpensesList, yearComparator);
    }

    /**
     * Key used for the second sort level: the "personal" string when there is no payment method,
     * an empty string when the method name is null.
     */
    private String groupName(Expense expense) {
        if (expense.getPayment_method() == null) {
            return mContext.getResources().getString(R.string.personal);
        }
        String name = expense.getPayment_method().getName();
        return name != null ? name : "";
    }

    /**
     * Reloads on every resume so returning from a create screen shows new expenses; the sync runs
     * only when online.
     */
    @Override
    public void onResume() {
        loadList();

        if (NetworkUtils.isOnline(mContext)) {
            SyncUtils.syncDailyExpense(getActivity());
        }

        // Adding is offered only while the report is open or rejected, and is hidden again
        // whenever the organization is expired or disabled, whatever the report state.
        if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
            floatButtonShow();
        } else {
            hideFloatingButton();
        }

        Organization thisOrg = TripViewAct.getOrganization();
        if (thisOrg.isExpired() || thisOrg.isDisabled()) {
            hideFloatingButton();
        }

        super.onResume();
    }

    void floatButtonShow() {
        fragDailyexpensesBinding.menuDailyExpense.setVisibility(View.VISIBLE);
        fragDailyexpensesBinding.fabLayout.setVisibility(View.VISIBLE);
    }

    void hideFloatingButton() {
        fragDailyexpensesBinding.menuDailyExpense.setVisibility(View.GONE);
        fragDailyexpensesBinding.fabLayout.setVisibility(View.GONE);
    }

    /**
     * Keyed by the report hash, not its id; the result arrives through the LiveData watched in
     * registerObserver.
     */
    private void loadList() {
        dailyExpenseViewModel.loadList(TripViewAct.getReport().getHash());
    }

    private void registerObserver() {
        // The observer is tied to the fragment view's lifecycle. Each change is
        // processed off the main thread by LoadDataFromDB.
        dailyExpenseViewModel.getListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<Expense>>() {
            @Override
            public void onChanged(ArrayList<Expense> expenses) {
                new LoadDataFromDB().execute(expenses);

            }
        });
    }


    /**
     * Implemented by the host to refresh the report amount; this fragment always passes 0.
     */
    public interface UpdateAmount {
        void updateamount(double amount);
    }


    /**
     * Shown only while the fragment is attached; if building or showing the dialog throws, a short
     * toast with the same message is tried instead.
     */
    public void showOrgExpiredDialog() {
        try {
            if (isAdded()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle(getActivity().getString(R.string.expired));
                alertDialogBuilder.setMessage(getActivity().getString(R.string.organization_expired));
                alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Utils.showToastMsgShort(getActivity(), getActivity().getString(R.string.organization_expired));
            } catch (Exception es) {
                es.printStackTrace();
            }

        }


    }

    /**
     * Rereads the report from the repository so tags changed since onCreate are sent; if it is
     * missing, the tags loaded earlier are used. Each tag extra is only added when that tag
     * exists.
     */
    private void showCompensationActivity() {
        Intent intent = new Intent(getActivity(), CompensationActivity.class);

        Report rep = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.report.getLocal_id());
        if (rep != null) {
            mTag1 = dailyExpenseViewModel.getTags(rep.getTag1_id());
            mTag2 = dailyExpenseViewModel.getTags(rep.getTag2_id());
            mTag3 = dailyExpenseViewModel.getTags(rep.getTag3_id());
        }

        if (mTag1 != null)
            intent.putExtra("report_tag1_id", mTag1.getId());
        if (mTag2 != null)
            intent.putExtra("report_tag2_id", mTag2.getId());
        if (mTag3 != null)
            intent.putExtra("report_tag3_id", mTag3.getId());

        intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
        intent.putExtra("trip", true);
        intent.putExtra("report_id", TripViewAct.getReport().getId());
        intent.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());

        Utils.crashlyticsLog("create compensation " + " --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)));
        startActivity(intent);
    }

    /**
     * Opens the mileage screen in create mode for this trip report, identified by both its server
     * id and local id.
     */
    private void showMileageActivity() {
        //Mileage mode
        Intent intent = new Intent(getActivity(), MileageActivity.class);
        intent.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);

        intent.putExtra("trip", true);
        intent.putExtra("report_id", TripViewAct.getReport().getId());
        intent.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());

        Utils.crashlyticsLog("create Mileage " + " --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)));
        startActivity(intent);
    }

    /**
     * Camera permission is checked first and, if missing, both camera and read-storage are
     * requested with code 2; otherwise read-storage alone is requested if missing. Requesting does
     * not open the screen. When both are granted, ExpenseDetailActivity opens in create mode with
     * the camera image request, the report's tags and ids.
     */
    private void fabTakePhotoClick() {
        final int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        final int writeStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);

        final String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, 2);
        } else if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            Intent intentCamera = new Intent(getActivity(), ExpenseDetailActivity.class);
            Report rep = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (rep != null) {
                mTag1 = rep.getTag1();
                mTag2 = rep.getTag2();
                mTag3 = rep.getTag3();
            }
            if (mTag1 != null)
                intentCamera.putExtra("report_tag1_id", mTag1.getId());
            if (mTag2 != null)
                intentCamera.putExtra("report_tag2_id", mTag2.getId());
            if (mTag3 != null)
                intentCamera.putExtra("report_tag3_id", mTag3.getId());

            // Passes the report's payment method only when its id is zero or more, so the new
            // expense starts with it.
            if (TripViewAct.getReport().getPayment_method_id() >= 0)
                intentCamera.putExtra("PAYMENT_METHOD", TripViewAct.getReport().getPayment_method_id());

            intentCamera.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);

            intentCamera.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_CAMERA);
            intentCamera.putExtra("trip", true);
            intentCamera.putExtra("report_id", TripViewAct.getReport().getId());
            intentCamera.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());
            Utils.crashlyticsLog("onclick expense" + " --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intentCamera);
        }
    }

    /**
     * Needs read-storage, camera and write-storage all granted; if any is missing, all three are
     * requested with code 1. Otherwise it opens ExpenseDetailActivity like the take-photo path but
     * with the gallery image request.
     */
    private void fabChoosePhotoClick() {
        final int readStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        final int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        final int writeStoragePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (readStoragePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED) {
            Intent intentCamera = new Intent(getActivity(), ExpenseDetailActivity.class);
            Report rep = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
            if (rep != null) {
                mTag1 = rep.getTag1();
                mTag2 = rep.getTag2();
                mTag3 = rep.getTag3();
            }
            if (mTag1 != null)
                intentCamera.putExtra("report_tag1_id", mTag1.getId());
            if (mTag2 != null)
                intentCamera.putExtra("report_tag2_id", mTag2.getId());
            if (mTag3 != null)
                intentCamera.putExtra("report_tag3_id", mTag3.getId());

            if (TripViewAct.getReport().getPayment_method_id() >= 0)
                intentCamera.putExtra("PAYMENT_METHOD", TripViewAct.getReport().getPayment_method_id());

            intentCamera.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            intentCamera.putExtra(Constants.EXTRAS_REQUEST_IMAGE, Constants.REQUEST_IMAGE_FROM_GALLERY);
            intentCamera.putExtra("trip", true);
            intentCamera.putExtra("report_id", TripViewAct.getReport().getId());
            intentCamera.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());
            Utils.crashlyticsLog("onclick expense" + " --> Setting==" + new Gson().toJson(Helper.getSettings(mContext)) + " mode = create");
            startActivity(intentCamera);
        }
        //If any of the storage or camera permissions is missing
        else {
            requestPermissions(PERMISSIONS_STORAGE, 1);
        }
    }

    /**
     * The four create actions first show the expired dialog when the organization is expired and
     * otherwise act only when settings are present. Add-expenses skips the expiry check and opens
     * the picker even without settings, only closing the menu when settings exist.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_compensation:
                Utils.crashlyticsLog("fab compensation TRIP");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        showCompensationActivity();
                    }
                }
                break;
            case R.id.fab_mileage:
                Utils.crashlyticsLog("Fab mileage TRIP");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        showMileageActivity();
                    }
                }
                break;
            case R.id.fab_take_photo:
                Utils.crashlyticsLog("fab take photo TRIP");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        fabTakePhotoClick();
                    }
                }
                break;
            case R.id.fab_choose_photo:
                Utils.crashlyticsLog("fab choose photo TRIP");
                if (organization != null && organization.isExpired()) {
                    showOrgExpiredDialog();
                } else {
                    if (Helper.getSettings(mContext) != null) {
                        closeFloatingMenu();
                        fabChoosePhotoClick();
                    }
                }
                break;
            case R.id.fab_add_expenses:
                Utils.crashlyticsLog("Add Expense Direct Trip TRIP");
                if (Helper.getSettings(mContext) != null) {
                    closeFloatingMenu();
                }

                Intent intent = new Intent(mContext, ExpenseListActivity.class);
                Report rep = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
                if (rep != null) {
                    mTag1 = rep.getTag1();
                    mTag2 = rep.getTag2();
                    mTag3 = rep.getTag3();
                }

                if (mTag1 != null)
                    intent.putExtra("report_tag1_id", mTag1.getId());
                if (mTag2 != null)
                    intent.putExtra("report_tag2_id", mTag2.getId());
                if (mTag3 != null)
                    intent.putExtra("report_tag3_id", mTag3.getId());

                if (TripViewAct.getReport().getPayment_method_id() >= 0)
                    intent.putExtra("PAYMENT_METHOD", TripViewAct.getReport().getPayment_method_id());

                // Sends the local ids of every expense from the last load as a JSON array, so the
                // picker knows which ones are already on the report.
                ArrayList<Long> alreadySelectedExpenses = new ArrayList<>();
                for (Expense expense : expenseArrayList) {
                    alreadySelectedExpenses.add(expense.getExpenseLocalId());
                }

                intent.putExtra("alreadySelectedExpenses", new Gson().toJson(alreadySelectedExpenses));
                intent.putExtra("report_id", TripViewAct.getReport().getId());
                intent.putExtra(Constants.REPORT_LOCAL_ID, TripViewAct.getReport().getLocal_id());
                // 20002 is the request code onActivityResult matches to handle the picker's
                // result.
                startActivityForResult(intent, 20002);
                break;
        }

    }

    /**
     * Reads the picked local ids from the "reportExpenseListIds" JSON extra; nothing happens when
     * data is null or the list is empty. When Utils.hasReportAddExpense returns true for the
     * stored report, the picked expenses and settings, the ids already shown plus the new ones are
     * written to the report, its expense count is refreshed by hash and the host amount is
     * updated. Otherwise a toast shows the maximum expenses per report from settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20002) {
            if (data != null) {
                String reportExpenseString = data.getStringExtra("reportExpenseListIds");
                Type type = new TypeToken<List<Long>>() {
                }.getType();
                List<Long> expenseList = new Gson().fromJson(reportExpenseString, type);
                if (null != expenseList && expenseList.size() > 0) {
                    boolean reach_limit = Utils.hasReportAddExpense(DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId), DeclareeRepo.getInstance().getExpenseRepo().readExpenseList(expenseList), Helper.getSetting(Utils.context, false));
                    if (reach_limit) {
                        //update adapter
                        reportExpenseListIds.addAll(expenseList);
                        // Passes the full accumulated id list with the report's server id, local
                        // id and the value 2.
                        DeclareeRepo.getInstance().getExpenseRepo().updateReportIdAndSync(reportExpenseListIds, TripViewAct.getReport().getId(), localReportId, 2);
                        int expenseCount = DeclareeRepo.getInstance().getExpenseRepo().getExpenseCountOfReport(localReportId);
                        DeclareeRepo.getInstance().getReportRepo().updateTimesheetBillCount(TripViewAct.getReport().getHash(), expenseCount);
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        updateAmount.updateamount(0);
                        fragDailyexpensesBinding.expenseRecyclerview.getRecycledViewPool().clear();
                        dailyExpenseAdapter.notifyDataSetChanged();
                    } else {
                        Utils.showToastMsg(Utils.context, Utils.context.getString(R.string.report_reach_limit_expenses, Helper.getSettings(Utils.context).getMaxExpensesPerReport().toString()));
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs once per LiveData emission. doInBackground rebuilds the shared lists and totals off the
     * main thread; onPostExecute then updates the views on the main thread.
     */
    class LoadDataFromDB extends AsyncTask<ArrayList<Expense>, Void, Void> {
        @Override
        protected Void doInBackground(ArrayList<Expense>... arrayLists) {
            Log.d(TAG, "reloadDataFromDB: ");
            // Fresh lists are created and the id list cleared on each run, so results from an
            // earlier load never mix into this one.
            expenseList = new ArrayList<>();
            expenseArrayList = new ArrayList<>();
            reportExpenseListIds.clear();
            TripViewAct.getReport().getId().longValue();
            long reportLocalId = Utils.getLongValue(TripViewAct.getReport().getLocal_id());

            if (arrayLists[0] != null && arrayLists[0].size() > 0) {
                expenseArrayList.addAll(arrayLists[0]);
            }

            // Sums amounts per currency code. For example EUR 10, USD 5 and EUR 2.50 give {EUR:
            // 12.5, USD: 5}.
            stringDoubleHashMap = new HashMap<>();
            for (Expense expense : expenseArrayList) {
                if (stringDoubleHashMap != null) {
                    if (!stringDoubleHashMap.containsKey(expense.getCurrency())) {
                        stringDoubleHashMap.put(expense.getCurrency(), expense.getAmount());
                    } else {
                        double existingTotal = stringDoubleHashMap.get(expense.getCurrency());
                        stringDoubleHashMap.put(expense.getCurrency(), existingTotal + expense.getAmount());
                    }
                } else {
                    stringDoubleHashMap.put(expense.getCurrency(), expense.getAmount());
                }
            }

            // Expenses whose compensation has a type other than 0 are left out of the display and
            // the id list, but still count in the currency totals above.
            for (Expense exp : expenseArrayList) {
                if (exp.getCompensation() != null && exp.getCompensation().getType() != 0) {
                    continue;
                }
                // When an expense's local report id equals its report id, it is replaced with this
                // report's local id before display.
                if (exp.getLocalReportId().equals(exp.getReportId())) {
                    exp.setLocalReportId(reportLocalId);
                }
                expenseList.add(exp);
                reportExpenseListIds.add(exp.getExpenseLocalId());

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The host's total view ends up enabled only when the expenses use two or more
            // currencies; with one currency or none it is disabled. For {EUR, USD} it is enabled,
            // for {EUR} alone disabled.
            if (stringDoubleHashMap != null && stringDoubleHashMap.size() > 1) {
                if (stringDoubleHashMap.size() <= 1 && stringDoubleHashMap.containsKey(Helper.getSettings(mContext).getCurrency())) {
                    enableTotalView.disableTotalView();
                } else {
                    enableTotalView.EnableTotalView();
                }
            } else {
                enableTotalView.disableTotalView();
            }

            // An empty result after filtering shows the empty-state view instead of the list.
            if (expenseList != null && expenseList.size() > 0) {
                updateAdapter(expenseList);
            } else {
                noContentView();
            }
        }
    }

    /**
     * Implemented by the host to follow the floating menu opening and closing.
     */
    public interface ToggleButtonExpense {
        void toggleOpen();

        void toggleClose();
    }

    /**
     * Implemented by the host to show or hide its total view, chosen from the currency count in
     * LoadDataFromDB.
     */
    public interface EnableTotalView {
        void EnableTotalView();

        void disableTotalView();
    }

    /**
     * Subscription lasts from onStart to onStop, so events are only received while the fragment is
     * started.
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
     * Delivered on the main thread; shows the wrong-login dialog with the application context from
     * Utils.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError error) {
        IntentUtil.showWrongLoginDialog(Utils.context);
    }

    /**
     * Reloads only after a new or updated expense has been posted; other sync tasks are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus syncStatus) {
        if (syncStatus.getSyncTask().equals("POST_NEW_EXPENSE") || syncStatus.getSyncTask().equals("POST_UPDATED_EXPENSE")) {
            loadList();
        }
    }
}
