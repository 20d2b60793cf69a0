/*
 * Loads the advances that belong to one report and publishes them through LiveData. initViewModel
 * stores the report and context, takes the DeclareeRepo singleton and starts a first load;
 * loadTripDataFromDB can be called again to refresh. Each load first re-reads the report by its
 * hash, then appends the advances found by server id and those found by local id, both limited to
 * the selected organization, and posts the combined list.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

public class DailyAdvancesViewModel extends AndroidViewModel {
    String TAG = this.getClass().getSimpleName();
    Context context;
    private Report mReport;
    /**
     * Holds the list built by the latest load; each run of the task replaces it with a new
     * instance.
     */
    private ArrayList<Advances> advancesArrayList = new ArrayList<>();
    /**
     * Filled with postValue from the worker thread.
     */
    private MutableLiveData<ArrayList<Advances>> arrayListMutableLiveData = new MutableLiveData<>();
    private DeclareeRepo declareeRepo;
    Application application;

    public DailyAdvancesViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * initRepos must run before the load, because the task reads declareeRepo.
     */
    public void initViewModel(Report report, TripViewAct context) {
        this.mReport = report;
        this.context = context;
        initRepos();
        loadTripDataFromDB("initViewModel");
        Log.d("OncreateViewModel", "init");
    }


    private void initRepos() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    public MutableLiveData<ArrayList<Advances>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }

    /**
     * callFrom is only logged; SERIAL_EXECUTOR makes repeated calls run one after another, so two
     * loads never write mReport or advancesArrayList at the same time.
     */
    public void loadTripDataFromDB(String callFrom) {
        Log.e("LOadTripDataFromDb", "call.. callFrom:" + callFrom);
        LoadAdvancesFromDB loadAdvancesFromDB = new LoadAdvancesFromDB();
        loadAdvancesFromDB.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void clearArrayList() {
        if (advancesArrayList != null && advancesArrayList.size() > 0) {
            advancesArrayList.clear();
        }
    }

    private class LoadAdvancesFromDB extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A new list instance is filled on each run, so a list already posted to observers is
            // never changed afterwards.
            advancesArrayList = new ArrayList<>();
            ArrayList<Advances> lAdvances;
            // Re-reading by hash picks up ids stored since this report object was passed in; if no
            // row matches, the passed report is kept.
            Report report_data_from_db = declareeRepo.getReportRepo().getReportData(mReport.getHash());
            if (report_data_from_db != null) {
                mReport = report_data_from_db;
            }
            //region get server side advances
            if (mReport.getId() != 0) {
                lAdvances = declareeRepo.getAdvancesRepo().getAllReportAdvancesByReportServerId(mReport.getId(),
                        Preferences.getSelectedOrganization(context));
                if (lAdvances != null) {
                    advancesArrayList.addAll(lAdvances);
                }
            }
            //endregion
            //region local id advances list
            if (mReport.getLocal_id() != null && mReport.getLocal_id() != 0) {
                lAdvances = declareeRepo.getAdvancesRepo().getLocalAdvancesOfReportByLocalReportId(mReport.getLocal_id(),
                        Preferences.getSelectedOrganization(context));
                if (lAdvances != null) {
                    advancesArrayList.addAll(lAdvances);
                }
            }
            //endregion
            arrayListMutableLiveData.postValue(advancesArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
