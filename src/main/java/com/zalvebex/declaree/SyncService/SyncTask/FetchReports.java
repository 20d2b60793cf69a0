/*
 * Keeps the local report table in step with the server for the selected organization and user,
 * using a filter selection read from preferences. The public fetch methods first load the matching
 * page from the database into reportListDb. When online, they then run a blocking request in
 * getReports, whose endpoint depends on the selection field. On page 1 the server list decides
 * what remains: local ids on that page that the server did not return are deleted, and the
 * returned reports are inserted or updated; later pages are only inserted. Results go to the sync
 * callback under "GET_REPORTS", with LoginError, FetchError or ProxyError events posted on
 * failure.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportList;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FetchReports {
    /**
     * These filter codes are shared by the preference value, the database query switch and
     * getReports. systemOpenRejected is set directly by fetchOpenRejectedReports.
     */
    private final static int toApprove = 2;
    private final static int submitted = 3;
    private final static int approved = 4;
    private final static int rejected = 5;
    private static final int systemOpenRejected = 50;
    private final static int open = 8;
    private final static int allExceptClosed = 10;
    private DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    private Context mContext;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Holds the page of local reports last loaded by loadReportDataFromDatabase. On page 1,
     * getReports compares the server list against it, so it must be loaded for the same filter and
     * page before the request runs.
     */
    private ArrayList<Report> reportListDb;
    /**
     * Set by the two paged fetch methods and read by getReports to choose the endpoint.
     * fetchOrganizationReports neither sets nor uses it.
     */
    private int selection;

    public FetchReports(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.mContext = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(context);
        reportListDb = new ArrayList<>();
    }

    public void fetchFilterReportsFromServer(int page) {
        // The database load comes first so reportListDb matches this filter and page before the
        // network comparison. When offline, only the local load happens.
        selection = Preferences.getFilterReport(mContext, Preferences.getCurrentUser(mContext), Preferences.getSelectedOrganization(mContext));
        loadReportDataFromDatabase(selection, page);
        if (NetworkUtils.isOnline(mContext)) {
            getReports(page);
        }
    }

    public void fetchOpenRejectedReports(int page) {
        selection = systemOpenRejected;
        loadReportDataFromDatabase(systemOpenRejected, page);
        if (NetworkUtils.isOnline(mContext)) {
            getReports(page);
        }
    }

    public void fetchOrganizationReports(long organization) {
        // Organization ids of zero or below are skipped. This path ignores the selection and
        // requests only page 1.
        if (NetworkUtils.isOnline(mContext) && organization> 0) {
            getReportList(organization);
        }
    }

    /**
     * Maps the filter code to the status argument of getAllSyncReport. toApprove passes
     * Constants.reportToApprove and the other named cases pass their own code. Any other code
     * falls to default with 0; for example, systemOpenRejected (50) queries status 0.
     */
    private void loadReportDataFromDatabase(int filterType, int page) {
        if (reportListDb.size() > 0) {
            reportListDb.clear();
        }
        switch (filterType) {
            case toApprove:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), Constants.reportToApprove, Preferences.getCurrentUser(mContext), page);
                break;
            case submitted:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 3, Preferences.getCurrentUser(mContext), page);
                break;
            case approved:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 4, Preferences.getCurrentUser(mContext), page);
                break;
            case rejected:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 5, Preferences.getCurrentUser(mContext), page);
                break;
            case open:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 8, Preferences.getCurrentUser(mContext), page);
                break;
            case allExceptClosed:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 10, Preferences.getCurrentUser(mContext), page);
                break;
            default:
                reportListDb = declareeRepo.getReportRepo().getAllSyncReport(Preferences.getSelectedOrganization(mContext), 0, Preferences.getCurrentUser(mContext), page);
        }
    }


    private void getReportList(long organizationId) {

        try {
            // Always asks for page 1 and, unlike getReports, never deletes local reports; it only
            // inserts or updates what comes back.
            retrofit2.Call<ReportList> reportCall = declareeApi.getReports(Preferences.getUserAuthorization(mContext), organizationId, Preferences.getCurrentUser(mContext), 1);
            retrofit2.Response<ReportList> reportResponse = reportCall.execute();
            if (reportResponse.code() == 200) {
                ArrayList<Report> reports = reportResponse.body().getReports();
                // A null or empty list still counts as a completed sync.
                if (reports != null && reports.size() > 0) {
                    insertReportDataAsync(reports);
                }
                syncCompletedInterface.onSyncCompleted("GET_REPORTS");
            } else if (reportResponse.code() == 401) {
                try {
                    syncCompletedInterface.onSyncError("GET_REPORTS");
                    EventBus.getDefault().post(new LoginError());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                syncCompletedInterface.onSyncError("GET_REPORTS");
                EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_REPORTS");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    private void getReports(int page) {
        try {
            retrofit2.Response<ReportList> response;
            // Chooses one of four request styles. toApprove and allExceptClosed have dedicated
            // endpoints, and the toApprove call sends no user id. The status filters build a raw
            // path, and any other selection uses the plain user reports call.
            if (selection == toApprove) {
                retrofit2.Call<ReportList> reportCallToApprove = declareeApi.getReportsFilterApprove(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), page, selection);
                response = reportCallToApprove.execute();
            } else if (selection == allExceptClosed) {
                retrofit2.Call<ReportList> reportCallFilter = declareeApi.getReportsFilterAllExcept(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), page, selection);
                response = reportCallFilter.execute();
            } else if (selection == open || selection == submitted || selection == approved || selection == rejected || selection == systemOpenRejected) {

                long userId = Preferences.getCurrentUser(mContext);
                long organizationId = Preferences.getSelectedOrganization(mContext);
                // Each status filter becomes a fixed query parameter that is already
                // percent-encoded. An unmatched value would leave it empty, but the enclosing
                // condition only admits the five listed codes.
                String status = "";
                if (selection == open)
                    status = "filters=%7B%22state%22:%7B%22in%22:%5B0%5D%7D%7D";
                else if (selection == submitted)
                    status = "filters=%7B%22state%22:%7B%22in%22:%5B1%5D%7D%7D";
                else if (selection == approved)
                    status = "filters=%7B%22state%22:%7B%22in%22:%5B5%5D%7D%7D";
                else if (selection == rejected)
                    status = "filters=%7B%22state%22:%7B%22in%22:%5B2%5D%7D%7D";
                else if (selection == systemOpenRejected)
                    status = "filters=%7B%22state%22:%7B%22in%22:%5B0,2%5D%7D%7D";

                // For example, organization 7, user 3 and page 2 give
                // "api/v4/organizations/7/users/3/reports?page=2&limit=25&sort=r.creationDate&dir=desc&<filter>&_locale=en/".
                // The page size is fixed at 25.
                String path = "api/v4/organizations/" + organizationId + "/users/" + userId + "/reports" +
                        "?page=" + page + "&limit=" + 25 + "&" +
                        "sort=r.creationDate&dir=desc&"
                        + status
                        + "&_locale=en/";

                // Sent through getEncodedApi rather than the regular client, with the complete
                // pre-built path passed as a single argument.
                retrofit2.Call<ReportList> dreportCall = CustomerHttpClientCall.getEncodedApi(mContext).getReportsFilterOpen(
                        Preferences.getUserAuthorization(mContext), path);
                response = dreportCall.execute();
            } else {
                retrofit2.Call<ReportList> reportCall = declareeApi.getReports(Preferences.getUserAuthorization(mContext), Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext), page);
                response = reportCall.execute();
            }
            if (response.code() == 200) {

                // Only page 1 triggers deletion, because reportListDb holds exactly that page of
                // local data. A null body on page 1 skips both deletion and insertion but still
                // reports completion.
                if (page == 1) {
                    if (response.body() != null) {
                        ArrayList<Report> network_reports = response.body().getReports();
                        removeReportFromDb(reportListDb, network_reports);
                    }
                } else {
                    // Later pages only add or update, so local reports beyond page 1 are never
                    // removed here.
                    ArrayList<Report> reports = response.body().getReports();
                    if (reports != null && reports.size() > 0) {
                        insertReportDataAsync(reports);
                    }
                }
                syncCompletedInterface.onSyncCompleted("GET_REPORTS");
            } else if (response.code() == 401) {
                try {
                    syncCompletedInterface.onSyncError("GET_REPORTS");
                    EventBus.getDefault().post(new LoginError());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                syncCompletedInterface.onSyncError("GET_REPORTS");
                EventBus.getDefault().post(new FetchError(mContext.getString(R.string.Error_during_sync)));
            }
        } catch (IOException e) {
            e.printStackTrace();
            syncCompletedInterface.onSyncError("GET_REPORTS");
            EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
        }
    }

    /**
     * Computes the local ids minus the server ids and deletes each leftover. For example, local
     * [10, 11, 12] against server [11, 12, 13] leaves [10], so report 10 is deleted and then all
     * three server reports are inserted or updated. removeAll drops every occurrence of a matching
     * id. A null newList does nothing at all.
     */
    private void removeReportFromDb(ArrayList<Report> dbList, ArrayList<Report> newList) {
        if (newList != null) {
            ArrayList<Long> db_list = new ArrayList<>();
            ArrayList<Long> net_list = new ArrayList<>();
            for (int j = 0; j < dbList.size(); j++) {
                db_list.add(dbList.get(j).getId());
            }
            for (int k = 0; k < newList.size(); k++) {
                net_list.add(newList.get(k).getId());
            }
            db_list.removeAll(net_list);
            for (int i = 0; i < db_list.size(); i++) {
                deleteReport(db_list.get(i));
            }
            if (newList.size() > 0) {
                insertReportDataAsync(newList);
            }

        }
    }

    /**
     * Sets the push flag to 1 on each report before the insert-or-update with the fixed arguments
     * 1 and 101. It then increments the static MainActivity.reportServiceCallCount once per batch,
     * not once per report.
     */
    private void insertReportDataAsync(ArrayList<Report> list) {
        for (int i = 0; i < list.size(); i++) {
            Report item = list.get(i);
            item.setPush_flag(1);
            declareeRepo.getReportRepo().insertOrUpdate(item, 1, 101);
        }
        MainActivity.reportServiceCallCount++;
    }

    /**
     * The server id is translated to the local id before deletion, and the delete is scoped to the
     * currently selected organization.
     */
    private void deleteReport(long id) {
        long localId = DeclareeRepo.getInstance().getReportRepo().getLocalReportId(id);
        DeclareeRepo.getInstance().getReportRepo().deleteReportByLocal(localId, Preferences.getSelectedOrganization(mContext));
    }
}
