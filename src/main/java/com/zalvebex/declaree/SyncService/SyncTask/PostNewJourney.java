/*
 * Uploads the journeys that the local repository returns for posting to the server, one blocking
 * call at a time, and writes each server reply back into the local database. The constructor loads
 * the pending list, raises the global Utils.POST_NEW_JOURNEY flag and obtains the API client.
 * postOnServer then walks the list: it resolves a report id for each journey, picks the transit or
 * non-transit endpoint from the journey's transit flag, and sends the request body built by the
 * matching converter. The outcome is left in instance fields, and onPostExecute, which
 * postOnServer calls last, reads them to notify the SyncCompletedInterface and, on error, the
 * EventBus.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorInJourneySync;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.DestinationForPost;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.OriginForPost;
import com.zalvebex.declaree.pojo.PostJourney;
import com.zalvebex.declaree.pojo.PostJourneyNT;
import com.zalvebex.declaree.pojo.PostWebJourney;
import com.zalvebex.declaree.pojo.PostWebJourneyNT;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewJourney {

    private String TAG = getClass().getSimpleName();
    /**
     * Set to true on every exit path of postOnServer before onPostExecute runs, so the callback
     * branch there is always taken.
     */
    private boolean status = false;
    /**
     * Overwritten by every journey processed, so it holds only the outcome of the last one. A
     * failure followed by a success ends as false.
     */
    private boolean error = false;
    /**
     * Holds the server error body or the IOException message from the latest failed call. The
     * report-id branches set it to a fixed text but also clear error, so that text is never sent
     * out.
     */
    private String errorJSON = "";
    /**
     * Reassigned to the journey being processed on each pass, whatever its result, and sent with
     * ErrorInJourneySync only when error is still true at the end.
     */
    private Journey erroredJourney = new Journey();
    /**
     * Filled only when a journey's report id has to be looked up locally. The no-report branch
     * reads its local report id.
     */
    private Journey mJourney = new Journey();
    private ArrayList<Journey> journeyArrayList;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Taken as the full list size before posting, so the completion message counts the journeys
     * queued, not the ones that succeeded.
     */
    private int postNewJourneySize = 0;
    private DeclareeRepo declareeRepo;
    private final DeclareeApi api;
    private Context context;

    /**
     * Raises the global flag here, before any posting, so other code can see that a journey post
     * is pending. The list is read once here, so later postOnServer calls work on this same
     * snapshot.
     */
    public PostNewJourney(Context context, SyncCompletedInterface syncCompletedInterface) {
        Utils.POST_NEW_JOURNEY = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        journeyArrayList = declareeRepo.getJourneyRepo().getAllJourneyForPost(0);
        api = CustomerHttpClientCall.getApi(this.context);
        this.syncCompletedInterface = syncCompletedInterface;
    }

    /**
     * Builds the transit-endpoint body. The origin and destination are read without a null check,
     * so a journey missing either would throw here. The ticket is the resource id as a string only
     * when it is positive: resource id 42 gives "42", while no resource or id 0 gives an explicit
     * null.
     */
    private PostWebJourney convertJourneyForPost(Journey journey) {
        PostWebJourney journeyForPost = new PostWebJourney();
        journeyForPost.setArrival(journey.getArrival());
        journeyForPost.setDeparture(journey.getDeparture());
        journeyForPost.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        journeyForPost.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        journeyForPost.setTransit(journey.isTransit());
        journeyForPost.setVehicle(journey.getVehicle());
        journeyForPost.setHash(journey.getHash());
        if (journey.getFlight() != null) {
            journeyForPost.setFlight(journey.getFlight());
        }
        if (journey.getResource() != null && journey.getResource().getResourceId() > 0) {
            journeyForPost.setTicket("" + journey.getResource().getResourceId());
        } else {
            journeyForPost.setTicket(null);
        }
        return journeyForPost;
    }

    /**
     * Same mapping as convertJourneyForPost but for the non-transit endpoint. The body type has no
     * transit field, so the flag is not copied.
     */
    private PostWebJourneyNT convertJourneyForPostNT(Journey journey) {
        PostWebJourneyNT journeyForPost = new PostWebJourneyNT();
        journeyForPost.setArrival(journey.getArrival());
        journeyForPost.setDeparture(journey.getDeparture());
        journeyForPost.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        journeyForPost.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        journeyForPost.setVehicle(journey.getVehicle());
        if (journey.getFlight() != null) {
            journeyForPost.setFlight(journey.getFlight());
        }
        if (journey.getResource() != null && journey.getResource().getResourceId() > 0) {
            journeyForPost.setTicket("" + journey.getResource().getResourceId());
        } else {
            journeyForPost.setTicket(null);
        }
        journeyForPost.setHash(journey.getHash());
        return journeyForPost;
    }

    /**
     * Runs entirely on the calling thread because every request uses the blocking Retrofit
     * execute(), so callers must invoke it off the Android main thread. The token and organization
     * are read once and shared by every request in this run.
     */
    public void postOnServer() {
        String token = Preferences.getUserAuthorization(context);
        long orgID = Preferences.getSelectedOrganization(context);
        if (journeyArrayList != null && journeyArrayList.size() > 0) {
            postNewJourneySize = journeyArrayList.size();

            // A one-element array used as a mutable counter. Each handled journey adds one, and
            // reaching size-1 marks the last one.
            final int[] countCompleted = {0};
            for (int j = 0; j < journeyArrayList.size(); j++) {
                Utils.SYNCING_JOURNEY = true;

                //Check If journey id is still zero and previously synced locally
                if (journeyArrayList.get(j).getLocalId() != null && journeyArrayList.get(j).getLocalId() != 0) {
                    long serverJourneyId = declareeRepo.getJourneyRepo().getServerIdByLocalId(journeyArrayList.get(j).getLocalId());
                    if (serverJourneyId != 0) {
                        journeyArrayList.get(j).setId(serverJourneyId);
                    }
                }
                // A journey with a server id is not posted again. break ends the whole loop here,
                // so journeys after it wait for a later run.
                if (journeyArrayList.get(j).getId() > 0) {
                    Log.e("PosetNewJourney", "=======Try to post already sync journey localId" +
                            "" + journeyArrayList.get(j).getLocalId());
                    break;
                }

                long argReportId = journeyArrayList.get(j).getReportId();
                PostWebJourney journeyForPost = convertJourneyForPost(journeyArrayList.get(j));
                // Both bodies are built for every journey, although only the one matching the
                // transit flag is sent.
                PostWebJourneyNT journeyForPostNT = convertJourneyForPostNT(journeyArrayList.get(j));
                PostJourney postJourneyObject = new PostJourney();
                PostJourneyNT postJourneyObjectNT = new PostJourneyNT();
                postJourneyObject.setPostWebJourney(journeyForPost);
                postJourneyObjectNT.setPostWebJourney(journeyForPostNT);

                //For error Response
                erroredJourney = journeyArrayList.get(j);
                long localReportIdForJourney = journeyArrayList.get(j).getLocalReportId();

                if (postJourneyObject.getPostWebJourney().getOrigin() != null && postJourneyObject.getPostWebJourney().getDestination() != null
                        || postJourneyObjectNT.getPostWebJourney().getOrigin() != null && postJourneyObjectNT.getPostWebJourney().getDestination() != null) {
                    //Update reportId in postJourney Object
                    if (argReportId < 1) {
                        mJourney = declareeRepo.getJourneyRepo().getReportJourney(localReportIdForJourney);
                        Report report = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportIdForJourney);
                        if (report != null && report.getId() != null) {
                            argReportId = report.getId();
                        }
                    }

                    //The itinerary has reportId, post the journey
                    if ((argReportId > 1)) {
                        if (journeyForPost.isTransit()) {
                            try {
                                // Transit journeys go to postNewJourney with the PostJourney body.
                                Call<WebResponseJourney> responseCall = api.postNewJourney(token, orgID, argReportId, postJourneyObject);
                                Response<WebResponseJourney> webResponseOrgRegister = responseCall.execute();
                                try {
                                    Gson gsonReq = new Gson();
                                    // The request URL and JSON are written to the log file before
                                    // the response. A logging failure is caught here so it cannot
                                    // stop the sync.
                                    String jsonReq = gsonReq.toJson(postJourneyObject, PostJourney.class);
                                    jsonReq = responseCall.request().url() + "\n" + jsonReq;
                                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + jsonReq + "\n");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Gson gson = new Gson();
                                String response = "";
                                try {
                                    response = Utils.convertToString(webResponseOrgRegister);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (webResponseOrgRegister != null) {
                                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + response + "\n");
                                }
                                int responseCode = webResponseOrgRegister.code();

                                // Only HTTP 200 counts as success here, while the non-transit
                                // branch accepts any 2xx code.
                                if (responseCode == 200) {
                                    error = false;
                                    // The server's copy replaces the local row. The local id,
                                    // local report id and resolved report id are copied onto it,
                                    // and sync status is set to 1, so the stored row keeps its
                                    // links to local data.
                                    Journey journey = webResponseOrgRegister.body().getJourney();
                                    journey.setLocalId(journeyArrayList.get(j).getLocalId());
                                    journey.setLocalReportId(localReportIdForJourney);
                                    journey.setSyncStatus(1);
                                    journey.setReportId(argReportId);
                                    if (journey.getResource() != null) {
                                        // The returned resource is tagged with the current
                                        // organization and user before it is stored.
                                        journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                        journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                    }
                                    declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);

                                    //Check if all journey sync is completed
                                    if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                    }
                                    countCompleted[0]++;
                                } else {
                                    try {
                                        // The raw error body is kept as the message to send out.
                                        // If reading it fails, the previous text stays.
                                        errorJSON = webResponseOrgRegister.errorBody().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    //Check if all journey sync is completed
                                    error = true;
                                    if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                    }
                                    countCompleted[0]++;
                                    Log.d(TAG, "onResponse: ERRRRRRRRROR");

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Network failure: a ProxyError goes out on the EventBus right
                                // away, separate from the end-of-run callback.
                                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                                Log.e(TAG, "onFailure: ", e.getCause());

                                error = true;
                                errorJSON = "Service call failure : " + e.getMessage();
                                if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                    Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                    Utils.SYNCING_JOURNEY = false;
                                    Utils.POST_NEW_JOURNEY = false;
                                    status = true;
                                }
                                countCompleted[0]++;
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");

                            }
                        } else {
                            try {
                                // Non-transit journeys go to postNewJourneyNT with the
                                // PostJourneyNT body.
                                Call<WebResponseJourney> responseCallNT = api.postNewJourneyNT(token, orgID, argReportId, postJourneyObjectNT);
                                Response<WebResponseJourney> webResponseOrgRegisterNT = responseCallNT.execute();
                                Gson gson = new Gson();
                                String response = "";
                                try {
                                    response = Utils.convertToString(webResponseOrgRegisterNT);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (webResponseOrgRegisterNT != null) {
                                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + response + "\n");
                                }
                                if (webResponseOrgRegisterNT.isSuccessful()) {
                                    error = false;
                                    // Unlike the transit branch, the report id is not copied here,
                                    // so the stored row keeps the report id that came back in the
                                    // response body.
                                    Journey journey = webResponseOrgRegisterNT.body().getJourney();
                                    journey.setLocalId(journeyArrayList.get(j).getLocalId());
                                    journey.setLocalReportId(localReportIdForJourney);
                                    journey.setSyncStatus(1);
                                    if (journey.getResource() != null) {
                                        journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                        journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                    }
                                    declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                    //Check if all journey sync is completed
                                    if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                    }
                                    countCompleted[0]++;
                                } else {
                                    try {
                                        errorJSON = webResponseOrgRegisterNT.errorBody().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    //Check if all journey sync is completed
                                    error = true;
                                    if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                    }
                                    countCompleted[0]++;
                                    Log.d(TAG, "onResponse: ERRRRRRRRROR");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                                Log.e(TAG, "onFailure: ", e.getCause());

                                error = true;
                                errorJSON = "Service call failure : " + e.getMessage();
                                if (countCompleted[0] == (journeyArrayList.size() - 1)) {
                                    Log.d(TAG, "SYNC COMPLETED LOOP " + countCompleted[0]);
                                    Utils.SYNCING_JOURNEY = false;
                                    Utils.POST_NEW_JOURNEY = false;
                                    status = true;
                                }
                                countCompleted[0]++;
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");

                            }
                        }
                    } else {
                        // The journey could not be tied to a server report. If its local report
                        // has a non-zero status, that status is set to 2.
                        int reportStatus = DeclareeRepo.getInstance().getReportRepo().getReportStatus(mJourney.getLocalReportId());
                        if (reportStatus != 0) {
                            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mJourney.getLocalReportId(), 2);
                        }
                        // Clears the flags at once. error becomes false, so this journey alone
                        // never reports an error.
                        status = false;
                        error = false;
                        errorJSON = "Report in journey error (ReportId)";
                        Utils.SYNCING_JOURNEY = false;
                        Utils.POST_NEW_JOURNEY = false;
                        countCompleted[0]++;
                    }
                } else {
                    // Taken when the origin and destination checks fail for both bodies. It is
                    // handled like the missing-report case and the loop moves on.
                    status = false;
                    error = false;
                    errorJSON = "Report in journey error (ReportId)";
                    Utils.SYNCING_JOURNEY = false;
                    Utils.POST_NEW_JOURNEY = false;
                    countCompleted[0]++;
                    Log.d(TAG, "doInBackground: NO ORIGIN OR DESTINATION");
                }
            }
            // Reached after the loop ends or breaks. The flags are cleared and status is set here,
            // so onPostExecute always runs its callback branch.
            Utils.SYNCING_JOURNEY = false;
            Utils.POST_NEW_JOURNEY = false;
            status = true;
        } else {
            // An empty or null list counts as a finished sync, and with error still false it
            // reports POST_NEW_JOURNEY:0.
            Utils.SYNCING_JOURNEY = false;
            Utils.POST_NEW_JOURNEY = false;
            status = true;
        }
        onPostExecute();
    }

    /**
     * Callbacks fire only while status is true. postOnServer sets it to true once the loop has
     * ended.
     */
    protected void onPostExecute() {
        // When error is false, the size of the queued list is added to the message, for example
        // "POST_NEW_JOURNEY:3". When error is true, onSyncError is called and an
        // ErrorInJourneySync event carries the last errorJSON and the last journey processed.
        if (status) {
            if (!error)
                syncCompletedInterface.onSyncCompleted("POST_NEW_JOURNEY:" + postNewJourneySize);
            else {
                syncCompletedInterface.onSyncError("POST_NEW_JOURNEY");
                EventBus.getDefault().post(new ErrorInJourneySync(errorJSON, erroredJourney));
            }
        }
    }
}
