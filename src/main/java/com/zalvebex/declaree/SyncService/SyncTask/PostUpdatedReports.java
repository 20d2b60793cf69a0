/*
 * Pushes locally edited reports and trips to the server for the selected organization and current
 * user, then links local records to the server's copy. For each pending report that has a server
 * id, postOnServer fetches the server's expenses for it, merges their ids into the report's bills,
 * posts the report, and on success writes the returned server id into the report, its custom field
 * values, advances, journeys, expenses and timesheet rows. The outcome goes through onPostExecute
 * to the SyncCompletedInterface callbacks, EventBus error events or ReportErrorHandler. The fields
 * code, errorBody, error500 and mWebReportBean carry failure details from the loop to
 * onPostExecute, and the postExecute flag makes sure each outcome is reported only once. All
 * server calls use blocking execute(), so postOnServer must run off the main thread.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportIncompleteError501;
import com.zalvebex.declaree.SyncService.ResponseErrorHandler.ReportErrorHandler;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.ExpenseResponse;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportResponse;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.sync.PostErrorLog;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostUpdatedReports {

    private static final String TAG = PostUpdatedReports.class.getSimpleName();
    /**
     * Used for Preferences lookups, the API client and string resources; logging to files uses
     * DeclareeRepo.mContext instead.
     */
    private Context context;

    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeRepo declareeRepo;
    /**
     * Set on a 500 from the report post and cleared only by the constructor, so once set it
     * decides every later onPostExecute on this instance.
     */
    private boolean error500;
    /**
     * Error body text of the last failed report post, passed to ReportErrorHandler.
     */
    private String errorBody;
    /**
     * Last failing status code recorded for ReportErrorHandler: a server status from the post, or
     * 999 from failure().
     */
    private int code;
    private DeclareeApi declareeApi;
    /**
     * Report or trip handed to the error handlers; postOnServer builds its own local bean and
     * copies into this one only on failure.
     */
    private WebReportBean mWebReportBean = new WebReportBean();
    /**
     * Gate for onPostExecute: set just before an outcome is reported and cleared by onPostExecute,
     * so a later call without a fresh set does nothing.
     */
    private boolean postExecute = false;
    /**
     * Count of pending reports included in the completion message; it counts the whole list, not
     * only the ones posted.
     */
    private int postUpdateReportSize = 0;


    public PostUpdatedReports(Context context,
                              SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        // The API client and repository are resolved once per instance and reused for every report
        // in the loop.
        this.declareeApi = CustomerHttpClientCall.getApi(context);
        this.declareeRepo = DeclareeRepo.getInstance();
        this.error500 = false;
    }

    /**
     * Processes the pending list in order and stops at the first report whose post gets a status
     * back, whether success or error, so at most one report is posted per call. Reports skipped
     * for a missing id, a failed expense fetch or an exception let the loop go on to the next one.
     */
    public void postOnServer() {
        // Only reports of the selected organization and current user are returned.
        ArrayList<WebReport> mRepoList = DeclareeRepo.getInstance().getReportRepo().getUpdatedReportsToPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
        for (int i = 0; i < mRepoList.size(); i++) {
            // Holds the same value on every pass; with three pending reports the completion
            // message reads "POST_UPDATED_REPORTS:3" even if only the first is posted.
            postUpdateReportSize = mRepoList.size();
            Response<ExpenseResponse> expenseResponse = null;

            try {
                // Only reports that already have a positive server id can be updated here; the
                // others fall through to the status reset further down.
                if (mRepoList.get(i).getId() != null && mRepoList.get(i).getId() > 0) {
                    //Server call- fetch report Expenses on Server
                        Call<ExpenseResponse> getSpecificReportExpenseCall = declareeApi.getSpecificReportExpense(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), mRepoList.get(i).getId());
                        try {
                            expenseResponse = getSpecificReportExpenseCall.execute();
                            try {
                                String reportId = "ReportId:" + mRepoList.get(i).getId();
                                String url = getSpecificReportExpenseCall.request().url().toString();
                                String server_request = url + "\n" + reportId;
                                // Writing the request URL and report id to the log file is best
                                // effort; a failure only prints a stack trace and the sync goes
                                // on.
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + server_request + "\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Gson gson = new Gson();
                            String result = "";
                            try {
                                result = Utils.convertToString(expenseResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (expenseResponse != null) {
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + result + "\n");
                            }
                            // Only a 200 on the expense fetch leads to a report post; a 404 is
                            // handled in the else branch and other codes skip this report.
                            if (expenseResponse.code() == 200) {
                                // Shadows the field of the same name, so the bean sent to the
                                // server stays local unless an error path copies it into the
                                // field.
                                WebReportBean mWebReportBean = new WebReportBean();
                                WebReport webReport = mRepoList.get(i);
                                // A report of type "trip" is sent in the trip slot and anything
                                // else in the report slot; type is set to null in both branches.
                                if (webReport.getType() != null && webReport.getType().equals("trip")) {
                                    webReport.setType(null);
                                    mWebReportBean.setTrip(webReport);
                                    mWebReportBean.setReport(null);
                                } else {
                                    webReport.setType(null);
                                    mWebReportBean.setReport(webReport);
                                    mWebReportBean.setTrip(null);
                                }
                                //remove duplicate expenses...
                                Set<Long> set = new HashSet<>();
                                // Worked example: local bills [5, 0, 7] and server expense ids [7,
                                // 9, 0] give the set {0, 5, 7, 9}, since server ids must be above
                                // 0 and the set drops the duplicate 7. Removing the queued
                                // deletion [9] leaves 0, 5 and 7, and the zero check below then
                                // leaves 5 and 7, in set order.
                                if (mRepoList.get(i).getBills() != null) {
                                    set.addAll(mRepoList.get(i).getBills());
                                }
                                if (expenseResponse.body() != null) {
                                    for (Expense expense : expenseResponse.body().getExpense()) {
                                        if (expense.getExpenseId() > 0) {
                                            set.add(expense.getExpenseId());
                                        }
                                    }
                                }
                                ArrayList<Long> mBills = new ArrayList<>();
                                mBills.addAll(set);
                                // Expense ids queued in Preferences for removal under this
                                // report's server id are dropped from the bills; the queue is
                                // cleared once the post succeeds.
                                ArrayList<Long> mExpenseToDel = Preferences.getExpensesToDel(context, mRepoList.get(i).getId());
                                if (mExpenseToDel != null) {
                                    mBills.removeAll(mExpenseToDel);
                                }
                                // mRepoList.get(i) is the same webReport object placed in the bean
                                // above, so the merged bills apply to what is posted.
                                mRepoList.get(i).setBills(mBills);
                                if (mRepoList.get(i).getBills() != null) {
                                    if (!mRepoList.get(i).getBills().isEmpty()) {
                                        // The bills come from a set, so they hold at most one zero
                                        // entry, and this loop removes it.
                                        if (mRepoList.get(i).getBills().contains((long) 0)) {
                                            for (int j = 0; j < mRepoList.get(i).getBills().size(); j++) {
                                                if (mRepoList.get(i).getBills().get(j) == 0) {
                                                    mRepoList.get(i).getBills().remove(j);
                                                }
                                            }
                                        }
                                    }
                                }
                                // One-element holders for the post response and its parsed body.
                                final Response<ReportResponse>[] response = new Response[1];
                                final ReportResponse[] reportResponse = new ReportResponse[1];
                                try {
                                    // Blocks this thread for 350 ms before each report post.
                                    SystemClock.sleep(350L);
                                    Call<ReportResponse> reportCall = declareeApi.postReport(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), mWebReportBean);
                                    response[0] = reportCall.execute();
                                    try {
                                        String reportServerCall = new Gson().toJson(mWebReportBean, WebReportBean.class);
                                        String url = reportCall.request().url().toString();
                                        reportServerCall = url + "\n" + reportServerCall;
                                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + reportServerCall + "\n");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String server_error = "";
                                    // The error body is read only for statuses other than 200, 201
                                    // and 204, but only 200 goes on to the local update; 201 and
                                    // 204 take the error branch with an empty server_error.
                                    if (!(response[0].code() == 200 || response[0].code() == 204 || response[0].code() == 201)) {
                                        try {
                                            server_error = response[0].errorBody().string();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (response[0].code() == 200) {
                                        reportResponse[0] = response[0].body();

                                        if (reportResponse[0] != null) {
                                            Report report = reportResponse[0].getReports();

                                            // Clears the queued expense deletions under the server
                                            // id the response returns.
                                            Preferences.removeExpsenseToDel(context, reportResponse[0].getReports().getId());

                                            // The server copy is matched to the local row by its
                                            // hash; when a local id is found, the stored report is
                                            // rewritten with the server data.
                                            long reportLocalId = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(reportResponse[0].getReports().getHash());

                                            if (reportLocalId > 0) {
                                                report.setLocal_id(reportLocalId);
                                                DeclareeRepo.getInstance().getReportRepo().updateReport(report, 1, 101);
                                            }

                                            if (report.getField_values() != null) {
                                                for (CustomFieldValue customFieldValue : report.getField_values()) {
                                                    // If the hash lookup found nothing, the local id is
                                                    // looked up once by server id; later field values
                                                    // reuse that result.
                                                    if (reportLocalId == 0) {
                                                        reportLocalId = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(report.getId());
                                                    }

                                                    report.setLocal_id(reportLocalId);
                                                    // An existing value is matched by the local report
                                                    // id and field id, so a field already stored is
                                                    // updated in place and not added twice.
                                                    CustomFieldValue oldCusotmFieldValue = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(reportLocalId, customFieldValue.getField_id());

                                                    if (oldCusotmFieldValue == null) {
                                                        if (report != null) {
                                                            customFieldValue.setReportIdLocal(report.getLocal_id());
                                                            customFieldValue.setReportIdServer(report.getId());
                                                        }
                                                        customFieldValue.setUserId(Preferences.getCurrentUser(context));
                                                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrUpdate(customFieldValue, 33);
                                                    } else {
                                                        // The local id of the stored value is reused so the
                                                        // update targets that row.
                                                        customFieldValue.setLocalId(oldCusotmFieldValue.getLocalId());
                                                        declareeRepo.getCustomFieldValueRepo().updateValueByLocalId(customFieldValue.getOptionId(), customFieldValue.getValue(), customFieldValue.getId(), customFieldValue.getLocalId());
                                                    }
                                                }
                                            }
                                            //update local reportId on advances record
                                            ArrayList<Advances> advancesList = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByReportLocalId(mRepoList.get(i).getLocalReportId());
                                            // Advances of this local report that have no server
                                            // report id yet (zero or less) but do have a local
                                            // report id get the new server id; their flag is
                                            // passed through unchanged.
                                            for (Advances advances : advancesList) {
                                                if (advances != null) {
                                                    if (advances.getReportId() <= 0) {
                                                        if (advances.getReportLocalId() > 0) {
                                                            Log.d(TAG, "updated advance report server id onResponse: " + advances.getDescription() + " <--> " + reportResponse[0].getReports().getName());

                                                            advances.setReportId(reportResponse[0].getReports().getId());
                                                            declareeRepo.getAdvancesRepo().updateAdvancesServerId(advances.getLocalId(), reportResponse[0].getReports().getId(), advances.getFlag());
                                                        }
                                                    }
                                                }
                                            }
                                            //update local reportId on journey record
                                                ArrayList<Journey> mJourney = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(mRepoList.get(i).getLocalReportId());
                                                Log.e("ResportLog","mJourney="+mJourney.toString());
                                            ArrayList<Journey> mJourneyTemp = declareeRepo.getJourneyRepo().getAllReportJourneyByLocalId(mRepoList.get(i).getLocalReportId());
                                            Log.e("ResportLog","mJourneyTemp="+mJourneyTemp.toString());
                                                // A null or non-positive reportId marks a journey
                                                // that is not yet linked to the server report.
                                                for (Journey journey : mJourney) {
                                                    if (journey != null) {
                                                        if (journey.getReportId() == null || journey.getReportId() <= 0) {
                                                            if (journey.getLocalReportId() > 0) {
                                                                journey.setReportId(reportResponse[0].getReports().getId());
                                                                 declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                                            }
                                                        }
                                                    }
                                                }

                                            //update local reportId on expense record
                                            ArrayList<Expense> expenseList = declareeRepo.getExpenseRepo().getAllReportExpensesForPost(mRepoList.get(i).getLocalReportId());
                                            for (Expense expense : expenseList) {
                                                if (expense != null) {
                                                    // Same linking rule as for advances: only expenses
                                                    // without a server report id but with a local one
                                                    // are updated.
                                                    if (expense.getReportId() <= 0) {
                                                        if (expense.getLocalReportId() > 0) {
                                                            Log.d(TAG, "Update expense onResponse: " + expense.getDescription() + "-->" + reportResponse[0].getReports().getName());
                                                            declareeRepo.getExpenseRepo().updateServerReportId(expense.getExpenseLocalId(), reportResponse[0].getReports().getId());
                                                        }
                                                    }
                                                }
                                            }

                                            //update local reportId on timesheet record
                                            ArrayList<TimeSheetRow> timeSheetRowList = new ArrayList<>(declareeRepo.getRowTableRepo().getRows(mRepoList.get(i).getLocalReportId()));
                                            // Every timesheet row of the local report is given the
                                            // server id, whatever its current value.
                                            for (TimeSheetRow timeSheetRow : timeSheetRowList) {
                                                declareeRepo.getRowTableRepo().updateReportServerIdByReportLocalId(timeSheetRow.getLocalId(), mRepoList.get(i).getLocalReportId(), reportResponse[0].getReports().getId());
                                            }
                                            // The event is logged only when a local id was found,
                                            // either by hash or by the server-id lookup in the
                                            // custom-field loop.
                                            if (reportLocalId > 0) {
                                                Utils.logLongEvent("Report_Event", "Updated Report", report.getId());
                                            }
                                        }
                                        postExecute = true;
                                        onPostExecute(true);
                                        // Ends the loop after the first successful post.
                                        // onPostExecute has already cleared postExecute, so the
                                        // call after the loop reports nothing more.
                                        break;
                                    } else {
                                        this.code = response[0].code();
                                        Utils.crashlyticsLog("6 \n " + String.valueOf(code) + " \n " + server_error);
                                        // These four codes set the gate so the error is reported;
                                        // for other codes such as 401, 201 or 204 the gate stays
                                        // false, and neither this onPostExecute(false) nor the one
                                        // after the loop reports anything. A 500 also sets
                                        // error500, so onPostExecute posts Error500 instead of
                                        // calling the handler.
                                        if (code == 400 || code == 404 || code == 500 || code == 403) {
                                            postExecute = true;
                                            if (code == 500) {
                                                error500 = true;
                                            }
                                            errorBody = server_error;
                                            // The server-side error log is sent only for reports,
                                            // not for trips.
                                            if (mWebReportBean.getReport() != null) {
                                                PostErrorLog.postErrorLogToServer(context, server_error, code, "report", mWebReportBean.getReport().getId(), Constants.convertObjectToJsonString(mWebReportBean));
                                            }
                                        }

                                        if (this.code == 401) {
                                            EventBus.getDefault().post(new LoginError());
                                        }

                                        if (this.code == 403) {
                                            // On 403 the local report is given status 1 and
                                            // MainActivity.reportServiceCallCount is set to 1.
                                            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mRepoList.get(i).getLocalReportId(), 1);
                                            MainActivity.reportServiceCallCount = 1;
                                        }

                                        // Copies the failing report or trip into the field bean so
                                        // ReportErrorHandler receives it.
                                        if (mWebReportBean.getReport() != null) {
                                            this.mWebReportBean.setReport(mWebReportBean.getReport());
                                        } else if (mWebReportBean.getTrip() != null) {
                                            this.mWebReportBean.setTrip(mWebReportBean.getTrip());
                                        }
                                        onPostExecute(false);
                                        break;
                                    }
                                } catch (Exception e) {
                                    // Any exception from the post or from the local update after a
                                    // 200 ends here with code 999. There is no break, so the loop
                                    // goes on to the next report.
                                    failure(mWebReportBean);
                                }
                            } else {
                                // A 404 on the expense fetch means the report is gone on the
                                // server: the local copy is deleted by hash and a new sync is
                                // requested, and the loop goes on.
                                if (expenseResponse.code() == 404) {
                                    //remove the reports from local db.........
                                    declareeRepo.getReportRepo().deleteReportByServer(mRepoList.get(i).getHash(), Preferences.getSelectedOrganization(context));
                                    //fetch new report call......
                                    syncCompletedInterface.onSyncAgainRequest("POST_UPDATED_REPORTS");
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from the expense fetch, its logging or the 404 handling
                            // are reported as a sync error, and the loop goes on.
                            onPostError(e);
                        }
                } else {
                    // A report without a server id gets status 0 and a fresh sync is requested.
                    // The loop goes on, so each such report asks for a sync again.
                    DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mRepoList.get(i).getLocalReportId(), 0);
                    syncCompletedInterface.onSyncAgainRequest("POST_UPDATED_REPORTS");
                    Log.d(TAG, "doInBackground: POST updated report stopped as report id <=0 start new report sync again");
                }
            } catch (Exception e) {
                onPostError(e);
            }
        }
        // With an empty list the gate is set so the final call reports completion as
        // "POST_UPDATED_REPORTS:0".
        if (mRepoList.size() == 0) {
            postExecute = true;
        }
        // Every path in the loop that sets postExecute also calls onPostExecute, which clears it,
        // so this call reports an outcome only when the list was empty.
        onPostExecute(postExecute);
    }

    // Reports a failed sync step and publishes the error on the event bus
    private void onPostError(Exception e) {
        // Marks the step as failed, writes the exception to the log file and posts a ProxyError on
        // the EventBus; it does not go through onPostExecute or the postExecute gate.
        syncCompletedInterface.onSyncError("POST_UPDATED_REPORTS");
        e.printStackTrace();
        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
        Throwable cause;
        try {
            // When the exception has no cause, a new Throwable wrapping it is used, so ProxyError
            // always gets a cause.
            cause = e.getCause() == null ? new Throwable("Error posting Report:", e) : e.getCause();
        } catch (Exception ex) {
            ex.printStackTrace();
            cause = new Throwable("Error posting Report:", e);
        }
        EventBus.getDefault().post(new ProxyError(cause, e.getMessage(), null));
    }

    /**
     * Stores code 999 and the failing bean for ReportErrorHandler, opens the gate and reports
     * failure at once.
     */
    private void failure(WebReportBean mWebReportBean) {
        this.code = 999;
        this.mWebReportBean = mWebReportBean;
        postExecute = true;
        onPostExecute(false);
    }

    /**
     * Reports one outcome per opened gate. error500 takes precedence over the passed result, then
     * a false result goes to ReportErrorHandler with the stored code, bean and error body.
     */
    protected void onPostExecute(Boolean postResponce) {
        if (postExecute) {
            // Cleared first so a second call for the same outcome does nothing.
            postExecute = false;
            if (error500) {
                syncCompletedInterface.onSyncError("POST_UPDATED_REPORTS");
                EventBus.getDefault().post(new Error500(context.getResources().getString(R.string.internal_server_error) + " " + context.getResources().getString(R.string.report)));
            } else if (!postResponce) {
                syncCompletedInterface.onSyncError("POST_UPDATED_REPORTS");
                ReportErrorHandler reportErrorHandler = new ReportErrorHandler(context);
                reportErrorHandler.handleReportSyncError(code, mWebReportBean, errorBody);
            } else {
                // With a true result, a stored code of 501 posts ReportIncompleteError501 using
                // the field bean's report name instead of reporting completion.
                if (code == 501) {
                    EventBus.getDefault().post(new ReportIncompleteError501(mWebReportBean.getReport().getName(), context.getString(R.string.error_msg_value_required)));
                } else {
                    // The completion tag carries postUpdateReportSize after a colon, for example
                    // "POST_UPDATED_REPORTS:2".
                    syncCompletedInterface.onSyncCompleted("POST_UPDATED_REPORTS:" + postUpdateReportSize);
                }
            }
        }
    }
}
