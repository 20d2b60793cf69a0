/*
 * Shows the journeys of the trip report held in TripViewAct's static report field, and lets the
 * user open JourneyViewAct to add a journey while that report is open or rejected. onCreate
 * resolves the report and creates the view model. onCreateView builds the recycler view and
 * subscribes to the view model's journey LiveData. onResume refreshes the report and asks the view
 * model to reload journeys from the database. Each emitted list is copied into mJourney, the same
 * list object the adapter was built with, so a data-set-changed notification is enough to redraw.
 * EventBus events received between onStart and onStop either reload after journey sync tasks or
 * show a login dialog.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.ViewModel.DailyJourneyViewModel;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.adapter.AdapterJourney;
import com.zalvebex.declaree.databinding.FragDailyJourneyBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ViewModelsResultsInterface;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NpaGridLayoutManager;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyJourneyFrag extends Fragment implements AdapterJourney.StayToggle, ViewModelsResultsInterface {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static int SYNC_MODE = 1;
    FragDailyJourneyBinding fragmentTripLogsBinding;
    DailyJourneyViewModel dailyJourneyViewModel;
    private String TAG = getClass().getSimpleName();
    /**
     * Backing list handed to the adapter; it is only assigned in onCreate and is cleared and
     * refilled in place, so the adapter always reads the current journeys.
     */
    private ArrayList<Journey> mJourney;
    /**
     * Application context taken in onCreate, so it does not hold the activity; used for toasts.
     */
    private Context mContext;
    private AdapterJourney adapterJourney;
    private NpaGridLayoutManager layoutManager;
    private Report mReport;
    private long  reportId;

    /**
     * Maps a raw journey error text to a localized message by the first keyword found, tested in
     * the order arrival, vehicle, departure, googleId, with the generic journey message for
     * anything else; null or empty input is returned unchanged. Example: "vehicle and arrival
     * missing" yields check_arrival, because arrival is tested first.
     */
    public static String getDetailedErrorJourney(String mErrorJourney, Context mContext) {
        if (mErrorJourney != null && !mErrorJourney.equals("")) {
            if (mErrorJourney.contains("arrival")) {
                mErrorJourney = mContext.getString(R.string.check_arrival);
            } else if (mErrorJourney.contains("vehicle")) {
                mErrorJourney = mContext.getString(R.string.check_vehicle);
            } else if (mErrorJourney.contains("departure")) {
                mErrorJourney = mContext.getString(R.string.check_departure);
            } else if (mErrorJourney.contains("googleId")) {
                mErrorJourney = mContext.getString(R.string.check_location);
            } else {
                mErrorJourney = mContext.getString(R.string.check_journey);
            }
        }
        return mErrorJourney;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");

        //make sure the shared trip report is set before using it
        if (TripViewAct.report == null && mReport != null) {
            TripViewAct.report = mReport;
        } else if (TripViewAct.report == null) {
            // With neither a shared nor a local report there is nothing to show, so the method
            // returns before the view model reload.
            Utils.showToastMsgShort(mContext , "Error in Trip");
            return;
        }

        try {
            //prefer the stored report once it has received a server id
           Report mNewestReport = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.report.getLocal_id());
           // Example: the shared report still has id 0 while the stored row with the same local id
           // now has id 57; both fields switch to the stored copy, so the add button later passes
           // 57 as report_id.
           if(mNewestReport != null && mNewestReport.getId() > 0 && TripViewAct.report.getId() < 1){
              mReport = mNewestReport;
              TripViewAct.report = mNewestReport;
           }else{
               mReport = TripViewAct.getReport();
           }


            // The add button is shown only for open or rejected reports; every other state hides
            // it.
            if(mReport.getState() != Constants.ReportStatusOpen && mReport.getState() != Constants.ReportStatusRejected){
                fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
            }else{
                fragmentTripLogsBinding.fabJourney.setVisibility(View.VISIBLE);

            }
           Organization organization = TripViewAct.getOrganization();

            // Checked after the state rule so that an expired or disabled organization hides the
            // button even for an open report.
            if(organization.isExpired() || organization.isDisabled()){
                fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
            }

        }catch(Exception e){

        }
        // Runs after the try block whether or not it failed; the loaded journeys arrive through
        // the observer registered in onCreateView.
        dailyJourneyViewModel.loadTripDataFromDB();
    }

    public DailyJourneyFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        mJourney = new ArrayList<>();
        mContext = getActivity().getApplicationContext();
        // Must run before the view model is created, because initViewModel receives mReport; if no
        // report is found the activity is finished.
        initReportIfNull();

        dailyJourneyViewModel = new ViewModelProvider(this).get(DailyJourneyViewModel.class);
        dailyJourneyViewModel.initViewModel(mReport, this, (TripViewAct)getActivity());
    }

    /**
     * Resolves the report in order: TripViewAct.newTempReport, then the stored report for
     * TripViewAct.mReportLocalId when that id is positive. A found report is published to
     * TripViewAct.report only if that is still null, and mReport is then re-read from
     * TripViewAct.getReport(). No report finishes the activity; any exception restarts the
     * application.
     */
    private void initReportIfNull() {
        try {
            if(mReport == null && TripViewAct.newTempReport != null){
                mReport = TripViewAct.newTempReport;
            }

            if(mReport == null && TripViewAct.mReportLocalId > 0) {
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(TripViewAct.mReportLocalId);
            }

            if(mReport != null){
                if(TripViewAct.report == null) {
                    TripViewAct.report = mReport;
                }
                reportId = TripViewAct.getReport().getId();
                mReport = TripViewAct.getReport();
            }else{
                getActivity().finish();
            }
        }catch(Exception e){
            restartApplication();
        }
    }

    /**
     * Replaces the contents of mJourney with each emitted list and switches between the list and
     * the empty placeholder; a null emission leaves the list empty and shows the placeholder.
     */
    private void subscribeObserver() {
        // The view is the lifecycle owner, so the observer is removed with the view.
        dailyJourneyViewModel.getJourney().observe(getViewLifecycleOwner(), new Observer<ArrayList<Journey>>() {
            @Override
            public void onChanged(ArrayList<Journey> journey) {
                if(mJourney != null && mJourney.size() > 0){
                    mJourney.clear();
                }
                if(journey != null){
                    mJourney.addAll(journey);
                }

                if(mJourney != null && mJourney.size() > 0){
                    hideNoContentView();
                }else{
                    noContentView();
                }

                if(adapterJourney != null){
                    // Clearing the recycled view pool means no cached view holder is reused, so
                    // every row is rebound to the new data.
                    fragmentTripLogsBinding.tripRecyclerview.getRecycledViewPool().clear();
                    adapterJourney.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentTripLogsBinding = DataBindingUtil.inflate(inflater, R.layout.frag_daily_journey, container, false);
        View view = fragmentTripLogsBinding.getRoot();
        setRecyclerView();
        Log.d(TAG, "onCreateView: ");
        // Submitted reports get no click listener and a hidden button; for other states the click
        // handler checks the state again, since onResume can replace mReport after this listener
        // is set.
        if (mReport.getState() != Constants.ReportStatusSubmitted) {
            fragmentTripLogsBinding.fabJourney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.crashlyticsLog("ADD_JOURNEY_CLICKED");
                    if (mReport.getState() != Constants.ReportStatusOpen && mReport.getState() != Constants.ReportStatusRejected) {
                        Utils.showToastMsgShort(mContext, R.string.cant_add_journey);
                    } else {
                        Intent intent = new Intent(getActivity(), JourneyViewAct.class);
                        // Journey id 0 with CREATE_JOURNEY asks JourneyViewAct for a new journey;
                        // the server id and local id are both passed because the server id can
                        // still be below 1 here.
                        intent.putExtra("journeyId", (long) 0);
                        intent.putExtra("mode", Constants.CREATE_JOURNEY);
                        intent.putExtra("reportState", mReport.getState());
                        intent.putExtra("report_id", mReport.getId());
                        intent.putExtra("localReportId", mReport.getLocal_id());
                        startActivity(intent);
                    }
                }
            });
        }else {
            fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
        }
            Utils.setupBackgroundColor(fragmentTripLogsBinding.noContentTrip);
            fragmentTripLogsBinding.fabJourney.setBackgroundTintList(ColorStateList.valueOf(MainActivity.colorPrimary));
            Utils.setupBackgroundColor(fragmentTripLogsBinding.tripRecyclerview);
            // mJourney is empty on first creation, so the placeholder shows until the observer
            // delivers journeys.
            if (mJourney == null || mJourney.size() == 0) {
                noContentView();
            }
        // Subscribed last, after the binding and adapter exist, because the observer writes to
        // both.
        subscribeObserver();
        return view;
    }

    private void setRecyclerView() {
        adapterJourney = new AdapterJourney(mJourney, getContext(), this);
        layoutManager = new NpaGridLayoutManager(getActivity(), 1, false);
        fragmentTripLogsBinding.tripRecyclerview.setLayoutManager(layoutManager);
        fragmentTripLogsBinding.tripRecyclerview.setAdapter(adapterJourney);
    }

    private void noContentView() {
        Log.d(TAG, "noContentView:Shown ");
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.GONE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.VISIBLE);
    }

    private void hideNoContentView() {
        Log.d(TAG, "noContentView: Hide ");
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.VISIBLE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.GONE);
    }

    /**
     * Forces the list visible and redraws every row, then reapplies the open-or-rejected rule to
     * the add button using the shared report.
     */
    public void updateAdapter() {
        fragmentTripLogsBinding.tripRecyclerview.setVisibility(View.VISIBLE);
        fragmentTripLogsBinding.noContentTrip.setVisibility(View.GONE);
        if (adapterJourney!=null) {
            fragmentTripLogsBinding.tripRecyclerview.getRecycledViewPool().clear();
            adapterJourney.notifyDataSetChanged();
        }
        if(TripViewAct.getReport().getState() != Constants.ReportStatusOpen && TripViewAct.getReport().getState() != Constants.ReportStatusRejected){
            fragmentTripLogsBinding.fabJourney.setVisibility(View.GONE);
        }else{
            fragmentTripLogsBinding.fabJourney.setVisibility(View.VISIBLE);
        }
    }

    public void looperHandlerToast(String message) {
        Utils.looperHandlerToast((AppCompatActivity) getActivity(), message);
    }

    @Override
    public void toggleStay() {
        updateAdapter();
    }

    @Override
    public void onDataLoadError(String mMessage) {

    }

    @Override
    public void restartApplication(){
        getActivity().finish();
        try{
            IntentUtil.restartApplication(ApplicationController.mainContext);
        }catch(Exception e){
            // start splash activity
            startActivity(new Intent(getActivity(), SplashActivity.class));
            e.printStackTrace();
        }
    }


    @Override
    public void finishActivity() {

    }

    @Override
    public void onDestroy() {
        // Clears the journey live list held by the repository singleton when the fragment itself
        // is destroyed, not when only its view is.
        super.onDestroy();
        DeclareeRepo.getInstance().getJourneyRepo().clearJourneyOjectLiveList();
    }

    @Override
    public void onStart() {
        // Registered from onStart to onStop only, so sync and login events are handled only while
        // the fragment is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError sync) {
        // Uses the context held in Utils rather than this fragment's activity.
        IntentUtil.showWrongLoginDialog(Utils.context);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncStatus sync) {
        // Only the two journey posting tasks trigger a reload; other sync tasks are ignored.
        // getSyncTask() must not return null, or equals throws here.
        if(sync.getSyncTask().equals("POST_NEW_JOURNEY") || sync.getSyncTask().equals("POST_UPDATED_JOURNEY")){
            dailyJourneyViewModel.loadTripDataFromDB();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
