/*
 * Pushes locally edited journeys to the server one at a time and saves each copy the server
 * accepts back into the local database. The constructor loads the pending journeys from the
 * repository and sets a shared static flag. postOnServer then walks that list with blocking
 * Retrofit calls, choosing the transit or non-transit endpoint and body for each journey. Fields
 * record whether any call failed, the latest error text and the journey being handled.
 * onPostExecute turns them into one report to the SyncCompletedInterface, plus an
 * ErrorInJourneySync event on the EventBus when an error was seen.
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
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Meant to be built and then run once through postOnServer on a background thread; the outcome
 * arrives through the SyncCompletedInterface, and a second run on the same instance reports
 * nothing because reported stays true.
 */
public class PostUpdatedJourney{

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getSimpleName();
    private Context context;
    private DeclareeRepo declareeRepo;
    /**
     * Receives the single outcome of the run from onPostExecute, either a completion message or a
     * sync error.
     */
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Becomes true once the run reaches an end point: the last journey is handled, the list is
     * empty, or a journey is skipped for a missing route or report; onPostExecute does nothing
     * while it is false.
     */
    private boolean status = false;
    private DeclareeApi api;
    private ArrayList<Journey> journeyArrayList;
    /**
     * Count sent in the success message; it stays 0 when the list is null or empty.
     */
    private int postUpdateJourneySize = 0;
    /**
     * Set by any non-200 response or thrown exception and never reset, so a single failure makes
     * the whole run report an error.
     */
    private boolean error = false;
    /**
     * Latest error text; a later failure overwrites an earlier one, and a skipped journey also
     * writes a message here without setting error.
     */
    private String errorJSON = "";
    /**
     * Starts as an empty Journey and is overwritten with each journey before its request, so it
     * holds the most recently attempted one.
     */
    private Journey erroredJourney = new Journey();
    /**
     * Guards onPostExecute so the outcome is sent only once, even though it is called inside the
     * loop and again after it.
     */
    private boolean reported = false;

    /**
     * The repository is queried here, so the set of journeys is fixed when the object is built;
     * edits made afterwards are not seen by this instance.
     */
    public PostUpdatedJourney(Context context, SyncCompletedInterface syncCompletedInterface){
        // Raised as soon as the object exists, before postOnServer runs; only the end paths of
        // postOnServer clear it.
        Utils.POST_NEW_JOURNEY = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        // The repository picks the pending journeys from the argument 2; a null result is treated
        // by postOnServer like an empty list.
        journeyArrayList = declareeRepo.getJourneyRepo().getAllJourneyForPost(2);
        api = CustomerHttpClientCall.getApi(context);
        this.syncCompletedInterface = syncCompletedInterface;
    }


    /**
     * Builds the body for a transit journey. A missing origin or destination is left null. Vehicle
     * must be non-null, otherwise this throws NullPointerException.
     */
    private PostWebJourney convertJourneyForPost(Journey journey) {

        PostWebJourney postWebJourney = new PostWebJourney();

        postWebJourney.setArrival(journey.getArrival());
        postWebJourney.setDeparture(journey.getDeparture());

        // Origin and destination are copied into post-specific types that carry only the country,
        // the city and the Google id.
        postWebJourney.setDestination(journey.getDestination() == null ? null : new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        postWebJourney.setOrigin(journey.getOrigin() == null ? null : new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));

        postWebJourney.setVehicle(journey.getVehicle().intValue());
        postWebJourney.setTransit(journey.isTransit());
        postWebJourney.setHash(journey.getHash());

        // Flight is copied only when present; otherwise it is left unset on the body.
        if (journey.getFlight() != null) {
            postWebJourney.setFlight(journey.getFlight());
        }
        // A resource id of zero or less counts as no ticket and sends null; a positive id is sent
        // as its decimal text, so resource id 42 becomes ticket "42".
        if (journey.getResource()==null||journey.getResource().getResourceId()<=0) {
            postWebJourney.setTicket(null);
        } else {
            postWebJourney.setTicket(journey.getResource().getResourceId()+"");
        }

        return postWebJourney;
    }

    /**
     * Same mapping as convertJourneyForPost for the non-transit body, except that no transit flag
     * is set; the vehicle is unboxed as well, so it must be non-null, and the ticket follows the
     * same rule.
     */
    private PostWebJourneyNT convertJourneyForPostNT(Journey journey) {

        PostWebJourneyNT postWebJourneyNT = new PostWebJourneyNT();

        postWebJourneyNT.setArrival(journey.getArrival());
        postWebJourneyNT.setDeparture(journey.getDeparture());

        postWebJourneyNT.setDestination(journey.getDestination() == null ? null : new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        postWebJourneyNT.setOrigin(journey.getOrigin() == null ? null : new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(),journey.getOrigin().getGoogleId()));

        postWebJourneyNT.setVehicle(journey.getVehicle().intValue());
        postWebJourneyNT.setHash(journey.getHash());

        if (journey.getFlight() != null) {
            postWebJourneyNT.setFlight(journey.getFlight());
        }
        if (journey.getResource()==null||journey.getResource().getResourceId()<=0) {
            postWebJourneyNT.setTicket(null);
        } else {
            postWebJourneyNT.setTicket(journey.getResource().getResourceId()+"");
        }

        return postWebJourneyNT;
    }

    /**
     * Makes one synchronous Retrofit call per eligible journey, so it blocks its thread and must
     * run off Android's main thread. Journeys are handled in list order: resolve the server id,
     * then skip the journey or post it, then save the server copy or record the error.
     */
    public void postOnServer() {
        // Authorization and organization are read once and shared by every request in this run.
        final String userAuthorization = Preferences.getUserAuthorization(context);
        final long org = Preferences.getSelectedOrganization(context);
        if (journeyArrayList != null && journeyArrayList.size() > 0) {
            postUpdateJourneySize = journeyArrayList.size();
            // Single-element array used as a mutable counter; each branch raises it once per
            // journey, so at every check below it equals the loop index.
            final int[] counter = {0};
            for (int i = 0; i < journeyArrayList.size(); i++) {
                // The server id is looked up by local id; a lookup result of 0 leaves the
                // journey's current id unchanged.
                if (journeyArrayList.get(i).getLocalId()!=null&&journeyArrayList.get(i).getLocalId()!=0) {
                    long trip_id = declareeRepo.getJourneyRepo().getServerIdByLocalId(journeyArrayList.get(i).getLocalId());
                    if (trip_id != 0)
                        journeyArrayList.get(i).setId(trip_id);
                }
                // Only journeys with a positive server id are sent as updates; the rest fall to
                // the final branch, which marks them unsynced.
                if (journeyArrayList.get(i).getId() > 0) {
                    Utils.SYNCING_JOURNEY_EDITED = true;
                    final long report_id = journeyArrayList.get(i).getReportId();
                    final PostWebJourney postWebJourney = convertJourneyForPost(journeyArrayList.get(i));
                    final PostWebJourneyNT postWebJourneyNT = convertJourneyForPostNT(journeyArrayList.get(i));


                    PostJourney postJourney = new PostJourney();
                    PostJourneyNT postJourneyNT = new PostJourneyNT();
                    postJourney.setPostWebJourney(postWebJourney);
                    postJourneyNT.setPostWebJourney(postWebJourneyNT);
                    // Recorded before the request so that, if this call fails, the error event
                    // carries this journey; later journeys overwrite it.
                    erroredJourney = journeyArrayList.get(i);
                    final long localReportId = journeyArrayList.get(i).getLocalReportId();
                    // Both bodies are built from the same journey, so the two halves of this test
                    // agree: origin and destination must both be present and the report id
                    // positive. A journey with report id 0 fails the test and gets no request.
                    if ((postJourney.getPostWebJourney().getOrigin()!=null
                            &&postJourney.getPostWebJourney().getDestination()!=null
                            &&report_id>0)||
                            (postJourneyNT.getPostWebJourney().getOrigin()!=null
                                    &&postJourneyNT.getPostWebJourney().getDestination()!=null
                                    &&report_id>0)) {
                        // The transit flag picks both the endpoint and the body type; non-transit
                        // journeys use postUpdatedJourneyNT with the body that has no transit
                        // field.
                        if (postJourney.getPostWebJourney().isTransit()) {
                            try {
                                // execute() blocks until the server answers; a network failure
                                // throws and is handled by the catch below.
                                Call<WebResponseJourney> callJourney = api.postUpdatedJourney(userAuthorization, org, report_id, journeyArrayList.get(i).getId(), postJourney);
                                Response<WebResponseJourney> response= callJourney.execute();
                                String response_text = "";
                                try {
                                    // Only this branch writes the request URL and JSON body to the
                                    // log file; a failure while building that log is printed and
                                    // ignored, so the response is still handled.
                                    String postJourneyStr = new Gson().toJson(postJourney, PostJourney.class);
                                    String server_log = callJourney.request().url() + "\n" + postJourneyStr;
                                    Utils.writeLogToFiles(DeclareeRepo.mContext,"\n" +server_log+"\n");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Gson gson = new Gson();
                                try {
                                    response_text = Utils.convertToString(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if(response!=null)
                                    Utils.writeLogToFiles(DeclareeRepo.mContext,"\n" +response_text+"\n");
                                // A null response passes the logging guard above but throws here,
                                // and the outer catch then treats it as a service call failure.
                                if (response.code() == 200) {
                                    // The server's version replaces the local one. Local id and
                                    // local report id are copied onto it so the stored record
                                    // keeps its local identifiers, and syncStatus 1 marks it as
                                    // synced.
                                    Journey journey = response.body().getJourney();
                                    journey.setLocalId(journeyArrayList.get(i).getLocalId());
                                    journey.setLocalReportId(localReportId);
                                    journey.setSyncStatus(1);
                                    // A returned resource is stamped with the selected
                                    // organization and the current user from preferences before it
                                    // is saved.
                                    if (journey.getResource() != null) {
                                        journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                        journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                    }
                                    final long rec = declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                    Log.d(TAG, "onResponse: updateServer Journey->" + rec);
                                    // Runs only for the last journey: with 3 journeys the counter
                                    // reads 0, 1 and 2 at successive checks, and this fires at 2.
                                    // It ends the run and reports, so the call after the loop
                                    // finds reported already true.
                                    if (counter[0] == journeyArrayList.size() - 1) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute();
                                    }
                                    counter[0]++;
                                } else {
                                    // The error body text becomes errorJSON; if reading it fails,
                                    // errorJSON keeps its previous value but error is still set.
                                    String errorBodyResponse="";
                                    try {
                                        errorBodyResponse = response.errorBody().string();
                                        errorJSON = errorBodyResponse;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    error = true;
                                    if (counter[0] == journeyArrayList.size() - 1) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute();
                                    }
                                    counter[0]++;

                                    Log.d(TAG, "onResponse: ERRRRRRRRROR");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new ProxyError(e.getCause(),e.getMessage(),null));
                                Log.e(TAG, "onFailure: ", e.getCause());
                                error = true;
                                errorJSON = "Service call failure : " + e.getMessage();
                                if (counter[0] == journeyArrayList.size() - 1) {
                                    Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                    Utils.SYNCING_JOURNEY_EDITED = false;
                                    Utils.POST_NEW_JOURNEY = false;
                                    status = true;
                                    onPostExecute();
                                }
                                counter[0]++;
                                Utils.writeLogToFiles(DeclareeRepo.mContext,"\n" +e.toString()+"\n");
                            }

                        } else {
                            try {
                                // Mirrors the transit branch with the non-transit endpoint and
                                // body; unlike that branch, the request itself is not written to
                                // the log file.
                                Call<WebResponseJourney> callJourney = api.postUpdatedJourneyNT(userAuthorization, org, report_id, journeyArrayList.get(i).getId(), postJourneyNT);
                                Response<WebResponseJourney> response = callJourney.execute();
                                String response_text = "";
                                Gson gson = new Gson();
                                try {
                                    response_text = Utils.convertToString(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if(response!=null)
                                    Utils.writeLogToFiles(DeclareeRepo.mContext,"\n" +response_text+"\n");
                                if (response.code() == 200) {
                                    Journey journey = response.body().getJourney();
                                    journey.setLocalId(journeyArrayList.get(i).getLocalId());
                                    journey.setLocalReportId(localReportId);
                                    journey.setSyncStatus(1);
                                    if (journey.getResource() != null) {
                                        journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                        journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                    }
                                    final long rec = declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                    Log.d(TAG, "onResponse: updateServer Journey->" + rec);
                                    if (counter[0] == journeyArrayList.size() - 1) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute();
                                    }
                                    counter[0]++;
                                } else {
                                    String errorBodyResponse="";
                                    try {
                                        errorBodyResponse = response.errorBody().string();
                                        errorJSON = errorBodyResponse;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    error = true;
                                    if (counter[0] == journeyArrayList.size() - 1) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute();
                                    }
                                    counter[0]++;

                                    Log.d(TAG, "onResponse: ERRRRRRRRROR");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new ProxyError(e.getCause(),e.getMessage(),null));
                                Log.e(TAG, "onFailure: ", e.getCause());
                                error = true;
                                errorJSON = "Service call failure : " + e.getMessage();
                                if (counter[0] == journeyArrayList.size() - 1) {
                                    Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                                    Utils.SYNCING_JOURNEY_EDITED = false;
                                    Utils.POST_NEW_JOURNEY = false;
                                    status = true;
                                    onPostExecute();
                                }
                                counter[0]++;
                                Utils.writeLogToFiles(DeclareeRepo.mContext,"\n" +e.toString()+"\n");
                            }

                        }
                    } else {
                        // No request is made. status is set and the flags are cleared, but error
                        // is not, so unless another journey fails the run still reports success
                        // and this errorJSON text is not sent. No report is made here even for the
                        // last journey; the call after the loop makes it.
                        Log.d(TAG, "doInBackground: NO ORIGIN OR DESTINATION");
                        status = true;
                        errorJSON = "Report in journey error (ReportId)";
                        Utils.SYNCING_JOURNEY_EDITED = false;
                        Utils.POST_NEW_JOURNEY = false;
                        counter[0]++;
                    }
                } else {
                    // A journey without a server id is saved back with syncStatus 0 and no
                    // request; if it is the last one, the run is closed here and the call after
                    // the loop reports it.
                    Journey journey = journeyArrayList.get(i);
                    journey.setSyncStatus(0);
                    declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                    if (counter[0] == journeyArrayList.size() - 1) {
                        Log.d(TAG, "SYNC COMPLETED LOOP " + counter[0]);
                        Utils.SYNCING_JOURNEY_EDITED = false;
                        Utils.POST_NEW_JOURNEY = false;
                        status = true;
                    }
                    counter[0]++;
                }
            }
        }else {
            // Null or empty list: there is nothing to send, so the run is closed at once and the
            // call after the loop reports "POST_UPDATED_JOURNEY:0", because the size was never
            // set.
            Utils.POST_NEW_JOURNEY = false;
            Utils.SYNCING_JOURNEY_EDITED = false;
            status = true;
        }
        // Runs after the loop in every case. The final outcome is reported here unless it was
        // already reported inside the loop.
        onPostExecute();
    }

    /**
     * Reports once, and only when status is true. With no error it sends "POST_UPDATED_JOURNEY:" plus the
     * number of journeys loaded, for example "POST_UPDATED_JOURNEY:3". Otherwise it reports a sync
     * error and posts ErrorInJourneySync with the last error text and erroredJourney.
     */
    protected void onPostExecute() {
        if(status && !reported){
            // Set before the listener is called, so the later call at the end of postOnServer
            // cannot report a second time.
            reported = true;
            if(!error)
            syncCompletedInterface.onSyncCompleted("POST_UPDATED_JOURNEY:"+postUpdateJourneySize);
            else {
                syncCompletedInterface.onSyncError("POST_UPDATED_JOURNEY");
                EventBus.getDefault().post(new ErrorInJourneySync(errorJSON, erroredJourney));
            }
        }
    }
}
