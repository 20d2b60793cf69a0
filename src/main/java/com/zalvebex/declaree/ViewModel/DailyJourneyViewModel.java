/*
 * Loads the journey records of one report and hands them to a map screen, then asks for a sync
 * when any loaded journey is not yet synced. initViewModel must run first, and its order matters:
 * the repo is set before the load, and the journey list is reset before the background conversion
 * appends to it. Journey rows are read on the calling thread. NotifyJourney converts them on a
 * serial background executor, posts each batch to the LiveData, and on the main thread appends it
 * to the accumulated list. It then tells the map listener to draw that list, or to clear and show
 * the current location when nothing has loaded.
 */
package com.zalvebex.declaree.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.interfaces.ViewModelsResultsInterface;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DailyJourneyViewModel extends AndroidViewModel {

    /**
     * The same TripViewAct instance as mapReadyListener, used as the context for the local-id
     * journey query.
     */
    private AppCompatActivity appCompatActivity;
    /**
     * Accumulates every batch loaded since initComponent last reset it; the map is always given
     * this whole list, not just the newest batch.
     */
    private ArrayList<Journey> mJourney;
    /**
     * Receives only the most recent converted batch, posted from the background thread.
     */
    private MutableLiveData<ArrayList<Journey>> mJourneyMutableList = new MutableLiveData<ArrayList<Journey>>();


    String TAG = "DailyJourneyViewModel";
    DeclareeRepo declareeRepo;
    private Report mReport;
    private long reportId;

    private MapReadyListener mapReadyListener;
    ViewModelsResultsInterface viewModelsResultsInterface;
    /**
     * Starts empty so loadTripDataFromDB falls back to TripViewAct.report when initComponent could
     * not read a hash.
     */
    String reportHash = "";
    /**
     * Reset by each performePostOperation, so it only reflects journeys added since the last sync
     * attempt.
     */
    boolean isNotSynced = false;

    Application application;

    public DailyJourneyViewModel(@NonNull Application application) {
        super(application);

        this.application = application;
    }

    public void initViewModel(Report report, ViewModelsResultsInterface viewModelsResultsInterface, TripViewAct mapListener) {
        this.mReport = report;
        this.viewModelsResultsInterface = viewModelsResultsInterface;

        mapReadyListener = mapListener;
        appCompatActivity = mapListener;

        initRepo();

        initComponent();
        loadTripDataFromDB();
        performePostOperation();

        Log.d("OncreateViewModel", "init");
    }

    private void initComponent() {
        mJourney = new ArrayList<>();
        try {
            // If mReport is null these calls throw, and the results interface is asked to restart
            // the app; loading still continues afterwards.
            reportId = mReport.getId();
            reportHash = mReport.getHash();
        } catch (Exception e) {
            viewModelsResultsInterface.restartApplication();
        }
    }

    private void initRepo() {
        declareeRepo = DeclareeRepo.getInstance();
    }

    public MutableLiveData<ArrayList<Journey>> getJourney() {
        return mJourneyMutableList;
    }

    public interface MapReadyListener {
        void mapisready(ArrayList<Journey> mJourney);
        void clearMap();
        void showCurrenctLocation();
    }

    class NotifyJourney extends AsyncTask<List<JourneyObject>, Void, ArrayList<Journey>> {
        /**
         * Runs off the main thread, so the LiveData is updated with postValue. A conversion
         * failure returns null, which makes onPostExecute skip addJourney.
         */
        @Override
        protected ArrayList<Journey> doInBackground(List<JourneyObject> ... data) {

            try {
                ArrayList<Journey> journeyList = declareeRepo.getJourneyRepo().convertJourneyObjectListToJournyList(data[0]);
                mJourneyMutableList.postValue(journeyList);
                return journeyList;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<Journey> result) {
            super.onPostExecute(result);
            try {
                // A null or empty batch is not appended, so the branch below clears the map unless
                // earlier batches are already held.
                if (result != null && result.size() > 0) {
                    // addJourney appends to mJourney here on the main thread. The code below then
                    // decides between drawing the map and clearing it, based on mJourney.
                    addJourney(result);
                }
                if (mJourney != null && mJourney.size() > 0) {
                    mapReadyListener.mapisready(mJourney);
                } else {
                    mapReadyListener.clearMap();
                    mapReadyListener.showCurrenctLocation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void performePostOperation() {
        isNotSynced = false;

        // Syncing is skipped entirely when offline; the next addJourney with an unsynced journey
        // tries again.
        if (NetworkUtils.isOnline(application)) {
            SyncUtils.syncDailyJourney(Utils.context, reportId);
        }
    }

    public void loadTripDataFromDB() {
        Log.d(TAG, "loadTripDataFromDB: ");
        try {
            if (mReport == null) {
                // Lookup order when no report was given: by stored hash if one is set, otherwise
                // the report held statically by TripViewAct.
                if (!TextUtils.isEmpty(reportHash))
                    mReport = declareeRepo.getReportRepo().getReportData(reportHash);
                else mReport = TripViewAct.report;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is loaded, and the map is never notified, when there is no report or its local
        // id is null.
        if (mReport != null && mReport.getLocal_id() != null) {
            List<JourneyObject> journeyObjectArrayList;
            // Reports stored locally are looked up by local id, others by server id
            if (mReport.getLocal_id() > 0) {
                journeyObjectArrayList = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalIdAndJourneyReportId(appCompatActivity, mReport.getLocal_id());
            } else
                journeyObjectArrayList = declareeRepo.getJourneyRepo().getAllReportJourney(mReport.getId());

            // SERIAL_EXECUTOR makes repeated loads convert and apply one at a time in call order.
            new NotifyJourney().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, journeyObjectArrayList);
        }
    }

    /**
     * The parameter shadows the field: this.mJourney is the accumulated list, while the loop below
     * checks only the new batch.
     */
    public void addJourney(ArrayList<Journey> mJourney) {
        this.mJourney.addAll(mJourney);
        mapReadyListener.mapisready(this.mJourney);

        for (int i = 0; i < mJourney.size(); i++) {
            // Any status other than 1 counts as unsynced; for example, statuses [1, 0, 1] set the
            // flag and trigger one sync.
            if (mJourney.get(i).getSyncStatus() != 1) {
                isNotSynced = true;
            }
        }

        if (isNotSynced) {
            performePostOperation();
        }
    }
}
