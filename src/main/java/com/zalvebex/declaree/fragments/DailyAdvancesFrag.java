/*
 * Shows the advances of the trip report held by TripViewAct as a list sorted by date, and lets the
 * user open one or create one in AdvanceViewAct. onCreate gets a DailyAdvancesViewModel and
 * observes its list. Each emission replaces the contents of advancesArrayList, which the adapter
 * built in onCreateView shares; the list is then sorted and redrawn, or the empty view is shown.
 * onResume reloads from the database, starts an advances sync when online and works out again
 * whether the add button may show. Between onStart and onStop the fragment listens on the EventBus
 * for login errors and for finished advance uploads, which trigger another reload.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.zalvebex.declaree.ViewModel.DailyAdvancesViewModel;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterAdvance;
import com.zalvebex.declaree.databinding.FragDailyAdvancesBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ClickAdvanceItem;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyAdvancesFrag extends Fragment implements ClickAdvanceItem {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragDailyAdvancesBinding fragDailyAdvancesBinding;

    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than replaced; a new list object would leave the adapter showing the old one.
     */
    private ArrayList<Advances> advancesArrayList = new ArrayList<>();
    private AdapterAdvance adapterAdvance;
    DailyAdvancesViewModel dailyAdvancesViewModel;
    /**
     * Callback into the host activity, set in onAttach; notifyAdapter calls it each time the list
     * is redrawn.
     */
    DailyExpensesFrag.UpdateAmount updateAmount;

    private String mParam1;
    private String mParam2;

    private Context mContext;
    /**
     * Server id of the report, copied from TripViewAct in onCreate; it stays 0 if that lookup
     * throws.
     */
    private long mReportId = 0;
    private Report mReport;
    private String TAG = "DailyAdvancesFrag";
    /**
     * Read again from the user settings on each onResume; it only decides whether the add button
     * is visible.
     */
    private boolean isAdvanceEnabled = true;
    private Settings mSettings = new Settings();
    private DeclareeRepo declareeRepo;


    /**
     * The arguments go in a Bundle so they survive the fragment being recreated; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static DailyAdvancesFrag newInstance(String param1, String param2) {
        DailyAdvancesFrag fragment = new DailyAdvancesFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement DailyExpensesFrag.UpdateAmount, or this cast throws
        // ClassCastException while attaching.
        updateAmount = (DailyExpensesFrag.UpdateAmount) context;
    }

    @Override
    public void onResume() {
        Log.d("AdvanceFrag", "onResume: ");
        // Any failure here, for instance TripViewAct having no report or organization, is printed
        // and swallowed so the fragment still resumes; the button then keeps its previous
        // visibility.
        try {
            dailyAdvancesViewModel.loadTripDataFromDB("onResume");
            if (NetworkUtils.isOnline(mContext)) {
                SyncUtils.syncDailyAdvances(mContext);
            }

            mSettings = Helper.getSettings(mContext);
            isAdvanceEnabled = mSettings.isUser_advances_enabled();

            // The add button shows only for an open or rejected report that also has advances
            // enabled in settings; for example, an open report with advances disabled hides it.
            if (TripViewAct.getReport().getState() == Constants.ReportStatusOpen || TripViewAct.getReport().getState() == Constants.ReportStatusRejected) {
                if (isAdvanceEnabled) {
                    fragDailyAdvancesBinding.fabAdvance.setVisibility(View.VISIBLE);
                } else {
                    fragDailyAdvancesBinding.fabAdvance.setVisibility(View.GONE);
                }
            } else {
                fragDailyAdvancesBinding.fabAdvance.setVisibility(View.GONE);
            }

            Organization organization = TripViewAct.getOrganization();
            // This check comes after the status rule, so an expired or disabled organization
            // overrides that rule and hides the button.
            if (organization.isExpired() || organization.isDisabled()) {
                fragDailyAdvancesBinding.fabAdvance.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void clearArrayList() {
        if (advancesArrayList != null && advancesArrayList.size() > 0) {
            advancesArrayList.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        initRepos();

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        Log.d("AdvanceFrag", "onCreate: ");
        // If TripViewAct has no report yet, the app is restarted and mReport stays null, both for
        // the view model and for the fallback in onCreateView.
        try {
            mReportId = TripViewAct.getReport().getId();
            mReport = TripViewAct.getReport();
        } catch (Exception e) {
            IntentUtil.restartApplication(ApplicationController.mainContext);
            e.printStackTrace();
        }

        dailyAdvancesViewModel = new ViewModelProvider(this).get(DailyAdvancesViewModel.class);
        // The host must be a TripViewAct, or this cast throws.
        dailyAdvancesViewModel.initViewModel(mReport, (TripViewAct) getActivity());

        // The observer is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        subscriveObserver();
    }

    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragDailyAdvancesBinding = DataBindingUtil.inflate(inflater, R.layout.frag_daily_advances,
                container, false);
        Log.d(TAG, "onCreateView: ");

        if (mReport == null){
            mReport = TripViewAct.getReport();
        }

        // Submitted reports get no click handler and a hidden button. For any other state, the
        // state is checked again at click time, so a report that is neither open nor rejected by
        // then only gets a toast.
        if (mReport != null && mReport.getState() != Constants.ReportStatusSubmitted) {
            fragDailyAdvancesBinding.fabAdvance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.crashlyticsLog("ADD_ADVANCE_TRIP");
                    if (mReport.getState() == Constants.ReportStatusOpen || mReport.getState() == Constants.ReportStatusRejected) {
                        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
                        // An empty advance id together with CREATE_ADVANCE is what this path
                        // sends, while onAdvanceItemClick sends a real id with VIEW_ADVANCE.
                        intent.putExtra("advance", "");
                        intent.putExtra("mode", Constants.CREATE_ADVANCE);
                        startActivity(intent);
                    } else {
                        Utils.showToastMsgShort(mContext, R.string.cant_add_advance);
                    }
                }
            });
        } else {
            fragDailyAdvancesBinding.fabAdvance.setVisibility(View.GONE);
        }

        Utils.setupBackgroundColor(fragDailyAdvancesBinding.advanceRecyclerview);
        fragDailyAdvancesBinding.fabAdvance.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
        Utils.setupBackgroundColor(fragDailyAdvancesBinding.noContentAdvance);

        // The adapter is built over advancesArrayList itself, so it displays whatever the observer
        // copies in, once notifyDataSetChanged has been called.
        adapterAdvance = new AdapterAdvance(advancesArrayList, mContext, this);
        NpaGridLayoutManager npaGridLayoutManager = new NpaGridLayoutManager(mContext);
        fragDailyAdvancesBinding.advanceRecyclerview.setLayoutManager(npaGridLayoutManager);
        fragDailyAdvancesBinding.advanceRecyclerview.setAdapter(adapterAdvance);

        Log.e("ViewCreated", "View generates");
        return fragDailyAdvancesBinding.getRoot();
    }

    private void noContentView() {
        fragDailyAdvancesBinding.advanceRecyclerview.setVisibility(View.GONE);
        fragDailyAdvancesBinding.noContentAdvance.setVisibility(View.VISIBLE);
    }

    private void hideNoContentView() {
        fragDailyAdvancesBinding.advanceRecyclerview.setVisibility(View.VISIBLE);
        fragDailyAdvancesBinding.noContentAdvance.setVisibility(View.GONE);
    }

    public void notifyAdapter() {
        // Sets the static TripViewAct.UPDATE_REPORT_AMOUNT flag to 1 each time a non-empty list is
        // redrawn.
        TripViewAct.UPDATE_REPORT_AMOUNT = 1;

        // sort by date, newest first
        try {
            // Comparing e2 with e1 reverses the natural order, so dates 3 and 5 end up as 5, 3. A
            // null date or a failing comparison is caught and printed, and the list is shown in
            // whatever order it has when the sort stops.
            Collections.sort(advancesArrayList, new Comparator<Advances>() {
                @Override
                public int compare(Advances e1, Advances e2) {
                    return e2.getDate().compareTo(e1.getDate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The amount passed is always 0.00; nothing from the advances list goes into it.
        updateAmount.updateamount(0.00);
        hideNoContentView();
        adapterAdvance.notifyDataSetChanged();
    }

    @Override
    public void onAdvanceItemClick(String advanceId) {
        try {
            Utils.crashlyticsLog("ADVANCE_ITEM_CLICK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), AdvanceViewAct.class);
        intent.putExtra("advance", advanceId);
        intent.putExtra("mode", Constants.VIEW_ADVANCE);
        // Unlike the create path, the view path also passes the current report state along with
        // the advance id.
        intent.putExtra("reportState", mReport.getState());
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // Registering before super and unregistering after super in onStop limits event delivery
        // to the started period. The two calls must stay paired, because EventBus throws if the
        // same subscriber is registered twice.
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
        // A reload happens only after uploads of new or updated advances that moved at least one
        // record; other sync tasks and zero counts are ignored.
        if (syncStatus.getSyncTask().equals("POST_NEW_ADVANCE") || syncStatus.getSyncTask().equals("POST_UPDATED_ADVANCE")) {
            if (syncStatus.getSyncDataCount() > 0) {
                dailyAdvancesViewModel.loadTripDataFromDB("onEvent");
            }
        }
    }

    private void subscriveObserver() {
        // LiveData delivers onChanged only while the fragment is at least started, so the binding
        // and the adapter from onCreateView exist by then.
        dailyAdvancesViewModel.getArrayListMutableLiveData().observe(this, new Observer<ArrayList<Advances>>() {
            @Override
            public void onChanged(ArrayList<Advances> expenseArrayList) {
                // Clearing before copying makes each emission a full replacement, so repeated
                // emissions never duplicate entries; a null emission leaves the list empty and
                // shows the empty view.
                clearArrayList();
                if (expenseArrayList != null) {
                    advancesArrayList.addAll(expenseArrayList);
                }
                Log.e("LOadTripDataFromDb", "call.. size" + advancesArrayList.size());
                if (advancesArrayList != null && advancesArrayList.size() > 0) {
                    notifyAdapter();
                } else {
                    noContentView();
                }
            }
        });
    }
}
