/*
 * Syncs one report's journeys with the server. fetchFromServer loads the stored journeys for the
 * report's local id into mJourney, then getJourney fetches the report with a blocking call.
 * getJourney deletes local journeys whose positive server id is missing from the response and
 * upserts every returned journey, linked to both report ids, with sync status 1. Success and
 * failure go to the SyncCompletedInterface under GET_JOURNEY; failures also post Error500 or
 * ProxyError on the EventBus and are logged to Crashlytics.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;

import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchJourney {
    private Context mContext;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Local snapshot taken by loadJourneyFromDB; getJourney compares against it, so
     * fetchFromServer loads it before fetching.
     */
    private ArrayList<Journey> mJourney;
    private DeclareeApi declareeApi;
    private DeclareeRepo declareeRepo;

    public FetchJourney(Context activity, SyncCompletedInterface syncCompletedInterface) {
        this.mContext = activity;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(activity);
        mJourney = new ArrayList<>();
    }

    /**
     * A reportId of 0 does nothing; a negative id still loads the local snapshot, but getJourney
     * makes no request and no callback fires.
     */
    public void fetchFromServer(long reportId) {
        if (reportId != 0) {
            loadJourneyFromDB(reportId);
            getJourney(reportId);
        }
    }

    private void loadJourneyFromDB(long reportId) {
        mJourney = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(
                declareeRepo.getReportRepo().getLocalReportId(reportId));
    }

    private void getJourney(long reportId) {
        if (reportId > 0) {
            try {
                Response<ReportResponse> response = declareeApi
                        .getSpecificReport(Preferences.getUserAuthorization(mContext),
                                Preferences.getSelectedOrganization(mContext), reportId).execute();
                if (response != null && response.code() == 200) {
                    ArrayList<Journey> journeys = response.body().getReports().getJourneys();
                    ArrayList<Journey> deleteJourneys = new ArrayList<>();
                    if (mJourney != null) {
                        ArrayList<Journey> clonedJourney = new ArrayList<>();
                        clonedJourney.addAll(mJourney);
                        // delete local journeys that are no longer on the server
                        for (Journey previousJourney : clonedJourney) {
                            boolean isJourneyFound = false;
                            if (journeys != null) {
                                for (Journey journey : journeys) {
                                    try {
                                        // A null id on either side throws a NullPointerException
                                        // on unboxing, which is caught, and that pair counts as no
                                        // match.
                                        if (previousJourney.getId().longValue() == journey.getId().longValue()) {
                                            isJourneyFound = true;
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Journeys not yet posted have no server id and stay.
                            if (!isJourneyFound && previousJourney.getId() != null && previousJourney.getId() > 0) {
                                deleteJourneys.add(previousJourney);
                                DeclareeRepo.getInstance().getJourneyRepo().deleteJourney(previousJourney.getId());
                            }
                        }
                    }
                    if (journeys != null && journeys.size() > 0) {
                        // Looked up once for the whole loop, since every returned journey belongs
                        // to the same report.
                        long localReportId = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(reportId);
                        for (Journey journey : journeys) {
                            // Overwritten by setReportId(reportId) a few lines below, so the
                            // stored report id is the requested one.
                            journey.setReportId(response.body().getReports().getId());
                            if (journey.getId() != null) {
                                // Passes insertOrUpdateJourney the existing local row id for this
                                // server id; journeys without a server id keep whatever local id
                                // they carry.
                                journey.setLocalId(declareeRepo.getJourneyRepo().getLocalIdByServerId(journey.getId()));
                            }
                            journey.setSyncStatus(1);
                            journey.setLocalReportId(localReportId);
                            journey.setReportId(reportId);
                            DeclareeRepo.getInstance().getJourneyRepo().insertOrUpdateJourney(journey);
                        }
                    }
                    // Also reached when the server returns no journeys, after every local journey
                    // with a positive server id has been deleted.
                    syncCompletedInterface.onSyncCompleted("GET_JOURNEY");

                } else {
                    try {
                        syncCompletedInterface.onSyncError("GET_JOURNEY");
                        // errorBody() is read once and shared by the event and the Crashlytics
                        // log.
                        String errorBody = response.errorBody().string();
                        EventBus.getDefault().post(new Error500(response.code() + " " + errorBody));
                        Utils.crashlyticsLog("6 \n " + response.code() + " \n " + errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                syncCompletedInterface.onSyncError("GET_JOURNEY");
                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                Utils.crashlyticsLog("6 \n " + Constants.ERROR_FAILURE + " \n " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
