/*
 * Sends locally changed timesheets, taken from getNewTimesheetForPost for the selected
 * organization and current user with 2, to the server one at a time. Timesheets without a positive
 * server id are skipped, and nothing is sent while offline. A 200 reply is stored with the local
 * hash carried over, and every row of that timesheet gets the returned server id. Other replies
 * are logged to Crashlytics, and 400, 404 and 500 are also reported to the server through
 * PostErrorLog. onPostExecute runs right after each failed timesheet and once more at the end, so
 * listeners can hear about one run several times.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.TimesheetResponse;
import com.zalvebex.declaree.pojo.timesheet.WebTimeSheetBean;
import com.zalvebex.declaree.pojo.timesheet.WebTimesheet;
import com.zalvebex.declaree.sync.PostErrorLog;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostUpdatedTimeSheet {

    private static final String TAG = PostUpdatedTimeSheet.class.getSimpleName();

    /**
     * Overwritten by every timesheet handled, so the final callback reflects only the last one
     * processed.
     */
    private boolean status = true;
    /**
     * Set by any exception and never cleared, so every later onPostExecute call also reports a
     * server error.
     */
    private boolean error500;
    private DeclareeApi declareeApi;
    private boolean postExecute = false;
    private int countDialog = 0;
    private Context context;
    private DeclareeRepo declareeRepo;
    /**
     * Holds the most recent response code and is kept across loop iterations.
     */
    private int code;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * The number of timesheets selected; it is set only when online, so an offline run reports
     * "POST_UPDATED_TIMESHEET:0".
     */
    private int postUpdateTimeSheetSize=0;

    public PostUpdatedTimeSheet(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context=context;
        error500 = false;
        this.declareeRepo=DeclareeRepo.getInstance();
        this.syncCompletedInterface=syncCompletedInterface;
        // One API client is created here and reused for every timesheet in the run.
        declareeApi=CustomerHttpClientCall.getApi(context);
    }


    public void postOnServer() {
        Log.d(TAG, "doInBackground: PostUpdatedTimeSheet");
        List<WebTimesheet> timeSheetList = declareeRepo.getReportRepo().getNewTimesheetForPost(Preferences.getSelectedOrganization(context),
                Preferences.getCurrentUser(context), 2);
        if (timeSheetList != null)
            Log.d("TimeSheetListFragment", "Updated time Size " + timeSheetList.size());
        else
            Log.d("TimeSheetListFragment", "Updated time Size row null");

        if (timeSheetList != null && timeSheetList.size() > 0) {
            if (NetworkUtils.isOnline(context)) {

                postUpdateTimeSheetSize= timeSheetList.size();

                for (int i = 0; i < timeSheetList.size(); i++) {
                    WebTimeSheetBean timeSheetBean = new WebTimeSheetBean();
                    WebTimesheet timesheet = null;
                    timesheet = timeSheetList.get(i);

                    // A null timesheet, or one whose id is not positive, is not sent; the else
                    // branch resets status to true.
                    if (timesheet != null && timesheet.getId() > 0) {

                        timeSheetBean.setTimesheets(timesheet);

                        try {


                            Log.d(TAG, "doInBackground: post updated timesheet "+ timesheet.getName() +" -- "+timesheet.getName());
                            Call<TimesheetResponse> timesheetResponseCall = declareeApi.
                                    postUpdatedTimeSheet(Preferences.getUserAuthorization(context),
                                            Preferences.getSelectedOrganization(context), timeSheetBean, timesheet.getId());

                            // Blocking call; postOnServer must not run on the main thread.
                            Response<TimesheetResponse> timesheetResponse = timesheetResponseCall.execute();

                            String logResponse="";
                            // Logging failures are caught here so they never change how the
                            // response is handled.
                            try {
                                // Convert the timesheet to JSON using Gson
                                Gson gson = new Gson();
                                String jsonTimesheet = gson.toJson(timeSheetBean, WebTimeSheetBean.class);

                                // Create the log message with both the URL and JSON
                                String urlAndJson = timesheetResponseCall.request().url() + "\n" + jsonTimesheet;
                                logResponse="\n" + urlAndJson + "\n";
                                Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
                            } catch (Exception e) {
                                e.printStackTrace(); // Handle potential exceptions during JSON conversion
                            }
                            Gson gson = new Gson();
                            String res = "";
                            // Converting the response for the log is guarded separately, so a
                            // failure leaves res empty instead of aborting this timesheet.
                            try {
                                res = Utils.convertToString(timesheetResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (timesheetResponse != null) {
                                logResponse = "\n" + res + "\n";
                                Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
                            }
                            String errorMessage = "";
                            if (timesheetResponse != null) {
                                code = timesheetResponse.code();
                            }

                            // The error body is read only for codes other than 200, 201 and 204,
                            // so a 201 or 204 reply still counts as a failure below, with an empty
                            // errorMessage.
                            if (timesheetResponse != null && timesheetResponse.code() != 200 && timesheetResponse.code() != 204 && timesheetResponse.code() != 201) {
                                try {
                                    errorMessage = timesheetResponse.errorBody().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Only 200 is treated as success; a 200 with a null body changes
                            // neither status nor postExecute and triggers no callback for this
                            // timesheet.
                            if (code == 200) {
                                if (timesheetResponse.body() != null) {
                                    // The server reply does not carry the local hash, so it is
                                    // copied over before the update.
                                    timesheetResponse.body().getTimesheets().setHash(timesheet.getHash());

                                    long id = declareeRepo.getReportRepo().
                                            updateTimeSheet(timesheetResponse.body().getTimesheets(), 1);

                                    // The analytics event is logged only when the local update
                                    // reports a positive id.
                                    if (id > 0) {
                                        Utils.logLongEvent("TimesheetEvent", "Update Timesheet", timesheetResponse.body().getTimesheets().getId());
                                    }

                                    // Rows are looked up by the timesheet's local id, and each one
                                    // gets the server id returned in the response.
                                    List<TimeSheetRow> rowList = declareeRepo.getRowTableRepo().getRows(timesheet.getLocalId());
                                    if(rowList!=null && rowList.size()>0)
                                    {
                                        for(TimeSheetRow timeSheetRow: rowList) {
                                          int  isEntryUpdate = declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(timeSheetRow.getLocalId(), timesheet.getLocalId(), timesheetResponse.body().getTimesheets().getId());
                                            Log.d(TAG, "onResponse: " + isEntryUpdate);
                                        }
                                    }
                                    status = true;
                                    postExecute = true;
                                }
                            } else
                            {

                                    Utils.crashlyticsLog("6 \n " + String.valueOf(timesheetResponse.code()) + " \n " + errorMessage);

                            status = false;
                            // Only 400, 404 and 500 errors are reported to the server
                                if (code == 400 || code == 404 || code == 500) {
                                    // -1 is sent as the reference id when the posted timesheet has
                                    // no id.
                                    long refId = -1;
                                    if (timeSheetBean.getTimesheets().getId() != null)
                                        refId = timeSheetBean.getTimesheets().getId();
                                    PostErrorLog.postErrorLogToServer(context, errorMessage, code, "timesheet", refId, Constants.convertObjectToJsonString(timeSheetBean));
                                }
                            postExecute = true;
                            // Reports this failure right away with status false, which posts a
                            // LoginError; the loop then goes on to the next timesheet.
                            onPostExecute(status);
                        }} catch (Exception ex) {
                            // Only the first exception calls onSyncError and posts a ProxyError
                            // directly; later exceptions rely on the onPostExecute call below.
                            if (countDialog == 0) {
                                syncCompletedInterface.onSyncError("POST_UPDATED_TIMESHEET");
                                    EventBus.getDefault().post(new ProxyError(ex.getCause(), ex.getMessage(), null));
                                countDialog++;
                            }
                            error500=true;
                            status = false;
                            postExecute = true;
                            // With error500 set, this call calls onSyncError again, posts
                            // Error500, then posts LoginError, because result is false.
                            onPostExecute(false);
                            String logResponse="\n" + ex.toString() + "\n";
                            Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
                        }
                    } else {
                        postExecute = true;
                        status = true;
                    }

                }
            } else {
                status = true;
                postExecute = true;
            }

        } else {
            status = true;
            postExecute = true;
        }
        // The final report uses the status of the last timesheet handled: if an earlier one failed
        // and the last succeeded, completion is still reported, with the full count.
        onPostExecute(status);

    }



    /**
     * The error500 check and the result check are separate, so one call can post both Error500 and
     * LoginError, or report an error and then completion.
     */
    protected void onPostExecute(Boolean result) {

        if (postExecute) {
            if (error500) {
                syncCompletedInterface.onSyncError("POST_UPDATED_TIMESHEET");
                EventBus.getDefault().post(new Error500(context.getString(R.string.internal_server_error)+" "+context.getString(R.string.timesheet)));
            }
            if (!result) {
                EventBus.getDefault().post(new LoginError());
            } else {
                syncCompletedInterface.onSyncCompleted("POST_UPDATED_TIMESHEET:"+postUpdateTimeSheetSize);
            }
        }

    }


}
