/*
 * Sends locally created reports and trips to the server one at a time. After each accepted post,
 * it writes the returned server id back into the local report and into the report's advances,
 * journeys, expenses and timesheet rows. postOnServer reads the pending reports for the selected
 * organization and current user and posts them in list order with blocking Retrofit calls, so it
 * has to run off the main thread. It stops at the first failed response or exception. The fields
 * code, errorBody, mWebReportBean and error500 carry the failure details out of the loop, and
 * onPostExecute turns them into a single sync callback, gated by the postExecute flag.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ResponseErrorHandler.ReportErrorHandler;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewReports  {

    private static final String TAG = PostNewReports.class.getSimpleName();
    /**
     * Set by a 500 response and cleared only in the constructor; while set, onPostExecute reports
     * a server error instead of the normal outcome.
     */
    private boolean error500;
    private SyncCompletedInterface syncCompletedInterface;
    private Context mContext;
    private WebReportBean mWebReportBean;
    private DeclareeApi declareeApi;
    private DeclareeRepo repo;
    CustomField customField;

    @SerializedName("trip")
    @Expose
    private boolean status = true;
    /**
     * HTTP status of the failed post, passed to ReportErrorHandler; it stays 0 when the failure is
     * the zero-bill case.
     */
    private int code;
    private String errorBody;
    /**
     * Set just before each onPostExecute call; onPostExecute does nothing unless it is set, and
     * clears it, so one run reports once through that method.
     */
    private boolean postExecute = false;
    /**
     * Number of pending reports fetched, appended to the completion tag, e.g. 3 reports give
     * "POST_NEW_REPORTS:3".
     */
    private int postReportSize = 0;

    /**
     * Gets the API client for this context and the shared repository; nothing is sent until
     * postOnServer runs.
     */
    public PostNewReports(Context context, SyncCompletedInterface syncCompletedInterface) {
        mContext = context;
        error500 = false;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeApi = CustomerHttpClientCall.getApi(context);
        repo = DeclareeRepo.getInstance();
    }

    public void postOnServer() {
        String errB = "";
        Log.d(TAG, "check doInBackground: New Report");
        // Pending reports are filtered by the organization and user stored in Preferences.
        ArrayList<WebReport> newReport = DeclareeRepo.getInstance().getReportRepo().getLocalReportsToPost(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext));
        postReportSize = newReport.size();
        // The label lets the failure paths leave the whole loop, so reports after a failed one are
        // not sent in this run.
        sendNewReport:
        for (int k = 0; k < newReport.size(); k++) {
            WebReport report = newReport.get(k);
            WebReportBean bean = new WebReportBean();

            // A report whose bill list holds id 0 is never sent. Only when it is the last report
            // does this end the run as a failure and set MainActivity.expenseServiceCallCount to
            // 1; an earlier one is skipped silently and the loop goes on.
            if (report.getBills() != null && !report.getBills().isEmpty() && report.getBills().contains(0L)) {
                if (k == newReport.size() - 1) {
                    Utils.crashlyticsLog("New Report has zero bill id " + report.getBills());
                    postExecute = true;
                    status = false;
                    MainActivity.expenseServiceCallCount = 1;
                    onPostExecute(status);
                }
            } else {

                // The type decides whether the report travels in the trip slot or the report slot
                // of the bean, and it is cleared to null in both cases before sending.
                if (report.getType() != null && report.getType().equals("trip")) {
                    report.setType(null);
                    bean.setTrip(report);
                    bean.setReport(null);
                } else {
                    report.setType(null);
                    bean.setReport(report);
                    bean.setTrip(null);
                }

                ReportResponse[] mReportResponse = {null};

                com.zalvebex.declaree.pojo.Advances advances;
                Call<ReportResponse> call;
                try {

                    call = declareeApi.postReport(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), bean);
                    // Synchronous call: the thread waits for the answer, and an IOException goes
                    // straight to the outer catch.
                    Response<ReportResponse> responseWebBeanResponse = (call.execute());
                    try {
                        // Request URL and JSON body are appended to the log file; an exception
                        // here is swallowed so logging cannot change the outcome of the post.
                        String req = new Gson().toJson(bean, WebReportBean.class);
                        String urlWithReq = (call.request().url() + "\n" + req);
                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + urlWithReq + "\n");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                        Gson gson = new Gson();
                        String genericString = "";
                        try {
                            genericString = Utils.convertToString(responseWebBeanResponse);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (responseWebBeanResponse != null) {
                            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + genericString + "\n");
                        }

                        // For any code other than 200, 201 or 204, the error body text is saved in
                        // errB, which is later given to PostErrorLog and ReportErrorHandler.
                        if (responseWebBeanResponse.code() != 200 && responseWebBeanResponse.code() != 204 && responseWebBeanResponse.code() != 201) {
                            // Log Error Message
                            try {
                                errB = responseWebBeanResponse.errorBody().string();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            }


                        // Only 200 takes the success path; every other code, 201 and 204 included,
                        // falls through to the failure handling below.
                        if (responseWebBeanResponse.code() == 200) {
                            mReportResponse[0] = responseWebBeanResponse.body();

                            if (mReportResponse[0] != null) {
                                Report report1 = mReportResponse[0].getReports();
                                // The returned report is matched to its local row by hash; with no
                                // match (id 0 or less) nothing is updated, r stays 0, and
                                // Utils.idle and the analytics event are skipped.
                                long id = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(report1.getHash());
                                long r = 0;
                                if (id > 0) {
                                    report1.setLocal_id(id);
                                    r = DeclareeRepo.getInstance().getReportRepo().updateReport(report1, 1, 101);
                                }
                                if (r > 0) {
                                    Utils.idle = true;
                                    Utils.logStringEvent("Report_Event", "Created Report", "" + report1.getId());
                                }
                                //Report id set after success report post
                                List<com.zalvebex.declaree.pojo.Advances> advancesList = repo.getAdvancesRepo().getAllReportAdvancesForPostByReportLocalId(report.getLocalReportId());
                                // An advance still lacking a server report id but linked by local
                                // id gets the new server id; journeys and expenses below are
                                // relinked the same way, and timesheet rows are updated without
                                // that check.
                                for (int i = 0; i < advancesList.size(); i++) {
                                    advances = advancesList.get(i);
                                    if (advances != null && advances.getReportId() <= 0 && advances.getReportLocalId() > 0) {
                                        advances.setReportId(mReportResponse[0].getReports().getId());
                                        repo.getAdvancesRepo().updateAdvancesServerId(advances.getLocalId(), mReportResponse[0].getReports().getId(), advances.getFlag());
                                    }
                                }

                                List<Journey> journeyList = repo.getJourneyRepo().getAllReportJourneyByLocalId(report.getLocalReportId());
                                for (int i = 0; i < journeyList.size(); i++) {
                                    Journey journey = journeyList.get(i);
                                    if (journey != null && (journey.getReportId() == null || journey.getReportId() <= 0) && journey.getLocalReportId() > 0) {
                                        journey.setReportId(mReportResponse[0].getReports().getId());
                                        repo.getJourneyRepo().insertOrUpdateJourney(journey);
                                    }
                                }

                                List<Expense> list = repo.getExpenseRepo().getAllReportExpensesForPost(report.getLocalReportId());
                                for (int i = 0; i < list.size(); i++) {
                                    Expense expense = list.get(i);
                                    if (expense != null && expense.getReportId() <= 0 && expense.getLocalReportId() > 0) {
                                        Log.d(TAG, "Update expense onResponse: " + expense.getDescription() + "-->" + mReportResponse[0].getReports().getName());
                                        repo.getExpenseRepo().updateServerReportId(expense.getExpenseLocalId(), mReportResponse[0].getReports().getId());
                                    }
                                }

                                List<TimeSheetRow> listRow = repo.getRowTableRepo().getRows(report.getLocalReportId());
                                for (int i = 0; i < listRow.size(); i++) {
                                    TimeSheetRow row = listRow.get(i);
                                    repo.getRowTableRepo().updateReportServerIdByReportLocalId(row.getLocalId(), report.getLocalReportId(), mReportResponse[0].getReports().getId());
                                }
                            }
                            // Success is reported only after the last report, so one callback
                            // covers the whole batch.
                            if (k == newReport.size() - 1) {
                                status = true;
                                postExecute = true;
                                onPostExecute(true);
                            }
                            // Skips the failure handling below, which every non-200 response
                            // reaches.
                            continue;
                        }

                        // From here the run always ends as a failure and leaves the loop.
                        status = false;
                        String errorBody1 = "";
                        try {
                            errorBody1 = responseWebBeanResponse.errorBody().string();
                            if (responseWebBeanResponse.body() != null)
                                errorBody1 = responseWebBeanResponse.errorBody().string() + "--Post New Report response from server->" + responseWebBeanResponse.body();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Utils.crashlyticsLog("6" + " \n " + String.valueOf(responseWebBeanResponse.code()) + " \n " + errorBody1);
                        code = responseWebBeanResponse.code();
                        // These four codes go to the server error log together with the report's
                        // server id. The id is -1 when the bean holds a trip or a report without
                        // an id.
                        if (code == 400 || code == 404 || code == 500 || code == 403) {
                            if (code == 500) {
                                error500 = true;
                            }
                            long id = -1;
                            if (bean != null) {
                                if (bean.getReport() != null && bean.getReport().getId() != null)
                                    id= bean.getReport().getId();
                            }
                            try {
                                errorBody = errB;
                                PostErrorLog.postErrorLogToServer(mContext, errB, code, "report", id,
                                        Constants.convertObjectToJsonString(bean));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // On 403 the local report status is set to 1, and
                        // MainActivity.reportServiceCallCount is set to 1.
                        if (code == 403) { //forbidden
                            repo.getReportRepo().updateReportStatus(report.getLocalReportId(), 1);
                            MainActivity.reportServiceCallCount = 1;
                        }
                        // 401 posts a LoginError event; onPostExecute still runs the report error
                        // handler with code 401.
                        if(code == 401){
                            EventBus.getDefault().post(new LoginError());
                        }
                        // The failed bean is kept for ReportErrorHandler in onPostExecute.
                        mWebReportBean = bean;
                        postExecute = true;
                        onPostExecute(status);
                        break sendNewReport;
                } catch (Exception e) {
                    // Any exception thrown while posting or relinking reports the error right
                    // here, without going through onPostExecute, and ends the loop.
                    status = false;

                    syncCompletedInterface.onSyncError("POST_NEW_REPORTS");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
                    Throwable cause;
                    try {
                        // The ProxyError carries the exception's cause, or a new Throwable
                        // wrapping the exception when it has no cause.
                        cause = e.getCause() != null ? e.getCause() : new Throwable("Error posting Report:", e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        cause = new Throwable("Error posting Report:", e);
                    }
                    EventBus.getDefault().post(new ProxyError(cause, e.getMessage(), null));
                    break sendNewReport;
                }
            }
        }
        // An empty list still reports completion, as "POST_NEW_REPORTS:0".
        if (newReport.size() == 0) {
            postExecute = true;
            onPostExecute(true);
        }
    }

    /**
     * A 500 seen by this instance takes precedence over both success and other errors. Otherwise a
     * failure calls onSyncError and hands the stored code, bean and error body to
     * ReportErrorHandler, and success calls onSyncCompleted with the report count.
     */
    protected void onPostExecute(final Boolean success) {

        if (postExecute) {
            postExecute = false;
            if (error500) {
                syncCompletedInterface.onSyncError("POST_NEW_REPORTS");
                EventBus.getDefault().post(new Error500(mContext.getResources().getString(R.string.internal_server_error) + " " + mContext.getResources().getString(R.string.report)));
            } else {
                if (!success) {
                    syncCompletedInterface.onSyncError("POST_NEW_REPORTS");
                    new ReportErrorHandler(mContext).handleReportSyncError(code,mWebReportBean,errorBody);
                } else {
                    syncCompletedInterface.onSyncCompleted("POST_NEW_REPORTS" + ":" + postReportSize);
                }
            }
        }
    }


}
