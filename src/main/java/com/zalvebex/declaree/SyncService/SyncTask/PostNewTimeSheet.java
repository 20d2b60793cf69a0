/*
 * Sends each timesheet that the local store returns for posting (flag 0) to the server, one
 * blocking request at a time, and writes every request and response to the log files. On a 200
 * reply the server copy, carrying the local hash, is stored with flag 1, and every row of the
 * local timesheet gets the new server id. Any other code marks the run failed, and 400, 404 and
 * 500 replies are also sent to the error-log endpoint. postOnServer and onPostExecute share the
 * status and postExecute fields, and the status set last decides the final report.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Posts locally created timesheets one at a time, stores each server copy and gives its rows the
 * new server id. Failures report through onPostExecute, and the outcome is reported after the
 * loop.
 */
public class PostNewTimeSheet {

    private static final String TAG = PostNewTimeSheet.class.getSimpleName();
    private Context context;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    /**
     * Outcome of the most recently handled timesheet; each 200 sets it back to true, so the report
     * after the loop reflects only the last one.
     */
    private boolean status = true;
    /**
     * When true, onPostExecute also signals a sync error and posts an Error500 event before its
     * normal report.
     */
    private boolean error500;
    /**
     * Gate for onPostExecute: until some path sets it, calls to onPostExecute report nothing.
     */
    private boolean postExecute = false;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Limits the error callback and ProxyError event on the exception path to the first exception
     * this instance sees.
     */
    private int countDialog = 0;
    /**
     * Count of timesheets fetched, appended to the completion tag; it is assigned inside the loop,
     * so it stays 0 when nothing is sent.
     */
    private int postNewTimeSheetSize = 0;

    public PostNewTimeSheet(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        error500 = false;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
        this.syncCompletedInterface = syncCompletedInterface;
    }

    /**
     * Runs the whole post synchronously on the calling thread, because each Retrofit call uses
     * execute(), so it must not be called on the Android main thread.
     */
    public void postOnServer() {
        try {
            // Fetches the timesheets for the selected organization and current user that carry
            // flag 0.
            ArrayList<WebTimesheet> newTimeArrayList = declareeRepo.getReportRepo().
                    getNewTimesheetForPost(Preferences.getSelectedOrganization(context),
                            Preferences.getCurrentUser(context), 0);

            if (newTimeArrayList != null) {
                Log.d("PostNewTimeSheet", "New time Size " + newTimeArrayList.size());
            } else {
                Log.d("PostNewTimeSheet", "New time Size row null");
            }
            // When offline or when nothing is pending, nothing is sent and the else branch reports
            // success; for example, offline with three pending timesheets still ends in
            // onSyncCompleted("POST_NEW_TIMESHEET:0").
            if (newTimeArrayList.size() > 0 && NetworkUtils.isOnline(context)) {
                for (int i = 0; i < newTimeArrayList.size(); i++) {

                    final WebTimeSheetBean webTimeSheetBean = new WebTimeSheetBean();
                    final WebTimesheet webTimesheet = newTimeArrayList.get(i);
                    webTimeSheetBean.setTimesheets(webTimesheet);
                    postNewTimeSheetSize=newTimeArrayList.size();
                    try {
                        Log.d(TAG, "doInBackground: post new timesheet " + webTimesheet.getName() + " -- " + webTimesheet.getHash());
                        final Call<TimesheetResponse> call = declareeApi.postNewTimeSheet(Preferences.getUserAuthorization(context),
                                Preferences.getSelectedOrganization(context),
                                webTimeSheetBean);
                        // Blocks until the server answers; an I/O failure throws into the catch
                        // below, which fails only this timesheet and lets the loop go on.
                        final Response<TimesheetResponse> response = call.execute();
                        // Logs the request URL and JSON body to the log file; a logging failure is
                        // swallowed so it cannot change the post result.
                        try {
                            Gson gsonRequest = new Gson();
                            String json = gsonRequest.toJson(webTimeSheetBean, WebTimeSheetBean.class);
                            String sss = call.request().url() + "\n" + json;
                            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + sss + "\n");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String resJson = "";
                        Gson gsonResponse = new Gson();
                        try {

                            resJson = Utils.convertToString(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response != null)
                            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + resJson + "\n");

                        String errorBody = "";
                        // The error body is read only for codes other than 200, 201 and 204, and
                        // goes to the crash log and error report below.
                        if (response.code() != 200 && response.code() != 204 && response.code() != 201) {
                            try {
                                errorBody = response.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only 200 counts as success; a 201 or 204 takes the failure branch with
                        // an empty error body.
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                // The server copy takes the local hash before it is stored with
                                // flag 1; a returned id above 0 is logged as a created-timesheet
                                // event.
                                response.body().getTimesheets().setHash(webTimesheet.getHash());
                                long timesheetId=declareeRepo.getReportRepo().updateTimeSheet(response.body().getTimesheets(), 1);
                                if(timesheetId>0){
                                    Utils.logLongEvent("Timesheet_Event","Created Timesheet",response.body().getTimesheets().getId());
                                }
                            }

                            // Rows are looked up by the timesheet's local id, and each is updated
                            // by its own local id and that timesheet local id to hold the server
                            // id.
                            List<TimeSheetRow> timeSheetRowList = declareeRepo.getRowTableRepo().getRows(webTimesheet.getLocalId());

                            if (timeSheetRowList != null && timeSheetRowList.size() > 0) {
                                for (TimeSheetRow timeSheetRow : timeSheetRowList) {
                                    Log.d(TAG, "onResponse: UPDATE TIMESHEET SERVER ID " + response.body().getTimesheets().getId());
                                    int numberRow = declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(timeSheetRow.getLocalId(), webTimesheet.getLocalId(), response.body().getTimesheets().getId());
                                    Log.d(TAG, "onResponse: " + numberRow);
                                }
                            }
                            status = true;
                            postExecute = true;
                        } else {
                            // Failure branch: status becomes false and the response code plus
                            // error body go to Crashlytics.
                            status = false;
                            Utils.crashlyticsLog("6 \n " + String.valueOf(response.code()) + " \n " + errorBody);
                            switch (response.code()) {
                                case 400:
                                case 404:
                                case 500:
                                    // For 400, 404 and 500 the error-log endpoint gets the code,
                                    // the error body, the timesheet's server id (-1 when it has
                                    // none) and the request body as JSON.
                                    long reportServerId = -1;
                                    if (webTimeSheetBean.getTimesheets().getId() != null) {
                                        reportServerId = webTimeSheetBean.getTimesheets().getId();
                                    }
                                    Gson postTimesheetErrorGson = new GsonBuilder()
                                            .serializeNulls()
                                            .create();
                                    String post404TimesheetBody = Constants.convertObjectToJsonString(webTimeSheetBean);

                                    PostErrorLog.postErrorLogToServer(context, errorBody, response.code(), "timesheet", reportServerId, post404TimesheetBody);

                                    break;
                            }
                            postExecute = true;
                            // Reports this failure at once, which posts a LoginError event; the
                            // loop then continues with the next timesheet.
                            onPostExecute(status);
                        }
                    } catch (Exception e) {
                        // An exception fails only this timesheet: it is recorded in Crashlytics,
                        // and the first one in this instance also signals a sync error and posts a
                        // ProxyError with its cause and message.
                        status = false;
                        postExecute = true;
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (countDialog == 0) {
                            syncCompletedInterface.onSyncError("POST_NEW_TIMESHEET");
                            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                            countDialog++;
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                        postExecute = true;
                        onPostExecute(status);
                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
                    }
                }
            } else {
                status = true;
                postExecute = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: ", e);
            status = false;
            postExecute = true;
        }
        // Final report uses the status of the last timesheet handled: if A fails and then B posts,
        // A's failure is reported inside the loop and this call still reports completion.
        onPostExecute(status);
    }

    /**
     * Does nothing until postExecute is set; after that, a false result posts a LoginError event
     * and a true one calls onSyncCompleted with the tag and the count.
     */
    protected void onPostExecute(Boolean success) {
        if (postExecute) {
            if (error500) {
                syncCompletedInterface.onSyncError("POST_NEW_TIMESHEET");
                EventBus.getDefault().post(new Error500(context.getString(R.string.internal_server_error) + " " + context.getString(R.string.timesheet)));
            }
            if (!success) {
                EventBus.getDefault().post(new LoginError());
            } else {
                syncCompletedInterface.onSyncCompleted("POST_NEW_TIMESHEET:"+postNewTimeSheetSize);
            }
        }
    }
}
