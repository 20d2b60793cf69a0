/*
 * Refreshes the locally stored timesheet reports for the selected organization and current user
 * from the server. fetchFromServer first snapshots matching reports from the database into
 * reportListDb, then, only when online, makes one blocking request whose endpoint depends on the
 * selection field. A 200 reply goes through responseReport, which either reconciles the server
 * list against the snapshot or just upserts it. Every online outcome reports to the
 * SyncCompletedInterface with the tag GET_TIMESHEET, and failures also post LoginError, FetchError
 * or ProxyError on the default EventBus. Because requests use execute(), the caller's thread
 * blocks, and Android rejects network calls on the main thread.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.timesheet.GetTimesheetRespose;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FetchTimesheetList {

    /**
     * Selection codes matched by the switch and the request branches; the value 1 held by the
     * selection field matches none of them, so it falls through to the default branches.
     */
    private static final int open = 8, submitted = 3, approved = 4, rejected = 5, systemOpenRejected = 50,
            allExceptClosed = 10, toApprove = 2;
    private Context context;
    /**
     * Never reassigned in this class, so it stays 1; both the database query and the request
     * branch are chosen from this field, while the method arguments are only forwarded to the API
     * calls and to responseReport.
     */
    private int selection = 1;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Snapshot of local reports taken before the request; removeTimesheetsFromDB compares it with
     * the server list to decide which reports to delete.
     */
    private ArrayList <Report> reportListDb;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;

    public FetchTimesheetList(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
        reportListDb = new ArrayList<>();
    }

    /**
     * The snapshot is loaded even when offline; with no network nothing else happens and neither
     * callback fires.
     */
    public void fetchFromServer(int selection) {
        loadReportDataFromDatabase(this.selection);
        if (NetworkUtils.isOnline(context)) {
            getTimesheets(selection);
        }
    }

    /**
     * Replaces reportListDb with the repository's reports for the selected organization and user,
     * passing a status code per case. The toApprove case passes Constants.reportToApprove instead
     * of its own code, and the default passes 0; with the field value 1 the default branch runs.
     */
    private void loadReportDataFromDatabase( int selection) {
        if (reportListDb.size() > 0) {
            reportListDb.clear();
        }
        switch (selection) {
            case toApprove:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), Constants.reportToApprove, Preferences.getCurrentUser(context));

                break;
            case allExceptClosed:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), allExceptClosed, Preferences.getCurrentUser(context));

                break;
            case open:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), open, Preferences.getCurrentUser(context));

                break;
            case submitted:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), submitted, Preferences.getCurrentUser(context));
                break;
            case approved:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), approved, Preferences.getCurrentUser(context));

                break;
            case rejected:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context), rejected, Preferences.getCurrentUser(context));

                break;
            default:
                reportListDb = declareeRepo.getReportRepo().getAllSyncTimesheetData(Preferences.getSelectedOrganization(context),  0, Preferences.getCurrentUser(context));
        }
    }

    /**
     * Sends one blocking request chosen by the selection field and dispatches on its status code:
     * 200 stores any returned timesheets then signals completion, 401 signals an error and posts
     * LoginError, any other code signals an error and posts FetchError. An exception signals an
     * error and posts a ProxyError with its cause and message.
     */
    private void getTimesheets( int selection) {
        Response <GetTimesheetRespose> timeSheetsResponse = null;
        try {
            if (this.selection == toApprove) {
                timeSheetsResponse = declareeApi.getTimesheetFilterApprove(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), selection,this.selection).execute();
            } else if (this.selection == allExceptClosed) {
                timeSheetsResponse = declareeApi.getTimesheetFilterAllExcept(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context), selection,this.selection).execute();
            } else if(this.selection == open ||
                    this.selection == submitted || this.selection == approved ||
                    this.selection == rejected){
                // logic to call server with filter for each new set
                long userId = Preferences.getCurrentUser(context);
                long orgId  = Preferences.getSelectedOrganization(context);

                // Each of the four admitted selections overwrites this with its own pre-encoded
                // filters parameter, which is appended to a path built by hand for the encoded API
                // client; the empty value cannot survive because the enclosing condition admits
                // only those four.
                String filters = "";
                if(this.selection == open){
                    filters = "filters=%7B%22state%22:%7B%22in%22:%5B0%5D%7D%7D";
                }
                else if(this.selection == submitted){
                    filters = "filters=%7B%22state%22:%7B%22in%22:%5B1%5D%7D%7D";
                }
                else if(this.selection == approved){
                    filters = "filters=%7B%22state%22:%7B%22in%22:%5B5%5D%7D%7D";
                }
                else if(this.selection == rejected){
                    filters = "filters=%7B%22state%22:%7B%22in%22:%5B2%5D%7D%7D";
                }


                // This branch has its own catch and never assigns timeSheetsResponse, so it stays
                // null and the shared response handling below is skipped.
                try {
                    Response<GetTimesheetRespose> newTimeSheetResponse= CustomerHttpClientCall.getEncodedApi(context)
                            .getTimesheetFilterOpen(Preferences.getUserAuthorization(context),
                                    "api/v4/organizations/"+orgId+
                                            "/users/"+userId+"/timesheets"+
                                            "?page=1&limit=25&sort=r.creationDate&dir=desc&"+
                                            filters+
                                            "&_locale=en/")
                            .execute();
                    if (newTimeSheetResponse.code() == 200) {
                        if (newTimeSheetResponse.body() != null) {
                            if (newTimeSheetResponse.body().getTimesheets() != null) {
                                responseReport(selection, newTimeSheetResponse.body().getTimesheets());
                            }
                        }
                        // Completion is signalled even when the body or its list is null, in which
                        // case the database is left untouched.
                        syncCompletedInterface.onSyncCompleted("GET_TIMESHEET");
                    } else if (newTimeSheetResponse.code() == 401) {
                        syncCompletedInterface.onSyncError("GET_TIMESHEET");
                        errorResponse401();
                    } else {
                        syncCompletedInterface.onSyncError("GET_TIMESHEET");
                        failure();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    syncCompletedInterface.onSyncError("GET_TIMESHEET");
                    EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                }
            } else {
                timeSheetsResponse = declareeApi.getTimeSheets(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context), selection).execute();
            }
            // Null only after the filter branch, which has already reported its own outcome.
            if (timeSheetsResponse != null) {
                if (timeSheetsResponse.code() == 200) {
                    if (timeSheetsResponse.body() != null) {
                        if (timeSheetsResponse.body().getTimesheets() != null) {
                                responseReport(selection, timeSheetsResponse.body().getTimesheets());
                        }
                    }
                    syncCompletedInterface.onSyncCompleted("GET_TIMESHEET");
                } else if (timeSheetsResponse.code() == 401) {
                    syncCompletedInterface.onSyncError("GET_TIMESHEET");
                    errorResponse401();
                } else {
                    syncCompletedInterface.onSyncError("GET_TIMESHEET");
                    failure();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_TIMESHEET");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    /**
     * With selection 1 the server list is reconciled against the snapshot, deleting local reports
     * it lacks; any other selection only upserts, so an empty list changes nothing. Both callers
     * pass a non-null list.
     */
    private void responseReport(int selection, ArrayList<Report> reportListApi) {

        if (selection == 1) {
            removeTimesheetsFromDB(reportListDb, reportListApi);
        } else {
            if (reportListApi != null && reportListApi.size() > 0) {
                insertReportDataAsync(reportListApi);
            }
        }
    }

    /**
     * Example: snapshot ids 10, 11, 12 and server ids 11, 13 clear rows and entries for 10, 11 and
     * 12, delete reports 10 and 12, then upsert 11 and 13.
     */
    private void removeTimesheetsFromDB(ArrayList<Report> reportListDb, ArrayList<Report> reportListApi) {
        if (reportListDb != null) {
            ArrayList<Long> reportIdList = new ArrayList<>();
            ArrayList<Long> firstTimesheetIdList = new ArrayList<>();
            for (int i = 0; i < reportListDb.size(); i++) {
                reportIdList.add(reportListDb.get(i).getId());
                // Rows and entries are cleared for every snapshot report, whether or not the
                // server still returns it.
                declareeRepo.getRowTableRepo().deleteSyncRowAndEntryDataByTimeServerId(reportIdList.get(i));
            }


            for (int i = 0; i < reportListApi.size(); i++) {
                firstTimesheetIdList.add(reportListApi.get(i).getId());
            }

            // Long equality is by value, so this leaves exactly the snapshot ids that are absent
            // from the server list.
            reportIdList.removeAll(firstTimesheetIdList);

            for (int i = 0; i < reportIdList.size(); i++) {
                deleteReport(reportIdList.get(i));
            }
        } else {
            declareeRepo.getReportRepo().deleteAllTimeData();
            declareeRepo.getRowTableRepo().clearAllTimesheet();
            declareeRepo.getEntryRepo().cleatAllData();
        }
        if (reportListApi != null && reportListApi.size() > 0) {
            insertReportDataAsync(reportListApi);
        }
    }

    /**
     * Upserts each non-null report one by one on the calling thread, always with the fixed
     * arguments 1 and 101.
     */
    private void insertReportDataAsync(ArrayList<Report> reportList) {
        for (int i = 0; i < reportList.size(); i++) {
            if (reportList.get(i) != null) {
                declareeRepo.getReportRepo().insertOrUpdate(reportList.get(i), 1, 101);
            }
        }
    }

    /**
     * Maps the server id to the local report id, then deletes that report within the selected
     * organization.
     */
    private void deleteReport(long serverId) {
        declareeRepo.getReportRepo().deleteReportByLocal(declareeRepo.getReportRepo().getLocalReportId(serverId), Preferences.getSelectedOrganization(context));
    }

    /**
     * Posted after a 401 reply, following the onSyncError callback.
     */
    private void errorResponse401() {
        LoginError loginError = new LoginError();
        EventBus.getDefault().post(loginError);
    }

    /**
     * Carries the localized sync error text to EventBus subscribers.
     */
    private void failure() {
        FetchError fetchError = new FetchError(context.getString(R.string.Error_during_sync));
        EventBus.getDefault().post(fetchError);
    }
}
