/*
 * Queues background sync jobs on SyncSchedulerService, but only while NetworkUtils reports the
 * device online; offline calls are dropped with no error and no return value. Every public helper
 * builds either a job key string or a Bundle whose Constants.SYNC_INTENT entry names the job,
 * together with whatever ids, page number or credentials that job reads, and hands it to one of
 * the two startSyncing overloads. The helpers keep no state and do not retry, so a caller that was
 * offline has to call again later.
 */
package com.zalvebex.declaree.SyncService.syncComponent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvebex.declaree.SyncService.SyncSchedulerService;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

public class SyncUtils {

    /**
     * Puts only the job key into the intent, unchanged, so a misspelled key still reaches the
     * service.
     */
    public static void startSyncing(Context context, String intentString) {
        // Connectivity is checked at call time; when offline no intent is built and nothing is
        // queued.
        if (NetworkUtils.isOnline(context)) {
            Intent syncServer = new Intent(context, SyncSchedulerService.class);
            syncServer.putExtra(Constants.SYNC_INTENT, intentString);
            SyncSchedulerService.enqueueWork(context, syncServer);
        }
    }

    /**
     * putExtras copies every entry of the bundle, so the bundle must already hold SYNC_INTENT and
     * every extra the job expects.
     */
    public static void startSyncing(Context context, Bundle bundle) {
        if (NetworkUtils.isOnline(context)) {
            Intent sync_intent = new Intent(context, SyncSchedulerService.class);
            sync_intent.putExtras(bundle);
            SyncSchedulerService.enqueueWork(context, sync_intent);
        }
    }

    /**
     * This and the other one-argument helpers differ only in the job key they pass to the string
     * overload.
     */
    public static void syncAllData(Context context) {
        SyncUtils.startSyncing(context, "SYNC_ALL_LIST_DATA");
    }

    public static void syncExpenseList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_EXPENSE_LIST");
    }

    public static void syncPostAllReports(Context context) {
        SyncUtils.startSyncing(context, "POST_ALL_REPORTS");
    }

    public static void pullExpenseList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_PULL_EXPENSE_LIST");
    }

    public static void forcePullExpenseList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_FETCH_EXPENSE_FORCE");
    }

    public static void syncReportList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_REPORT_LIST");
    }

    /**
     * Takes its context from the static Utils.context rather than from a parameter, so that field
     * must be set before this is called; the page number travels under Constants.PAGE_COUNT.
     */
    public static void syncFetchReportsOpenRejected(int page) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "GET_OPEN_REJECTED_REPORTS");
        bundle.putInt(Constants.PAGE_COUNT, page);
        SyncUtils.startSyncing(Utils.context, bundle);
    }

    /**
     * Username and password are read from the pojo at call time and sent under LOGIN_NAME and
     * LOGIN_PASS; a null pojo throws before the online check runs.
     */
    public static void syncLogin(Context context, LoginPojo loginPojo) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_LOGIN");
        bundle.putString(Constants.LOGIN_NAME, loginPojo.getUsername());
        bundle.putString(Constants.LOGIN_PASS, loginPojo.getPassword());
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncTimesheetList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_TIMESHEET_LIST");
    }

    public static void syncPostTimesheetList(Context context) {
        SyncUtils.startSyncing(context, "SYNC_POST_TIMESHEET_LIST");
    }

    /**
     * The report id goes under the literal key "report_id", not under a Constants field, and the
     * service must read that same literal.
     */
    public static void syncDailyJourney(Context context, long report_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_JOURNEY");
        bundle.putLong("report_id", report_id);
        SyncUtils.startSyncing(context, bundle);
    }

    /**
     * Both ids are read from Preferences when this is called, so the job uses the organization
     * selected at that moment, not whatever is selected when it runs.
     */
    public static void syncConfigSettings(Context context) {
        Bundle bundle = new Bundle();
        bundle.putLong("organization_id", Preferences.getSelectedOrganization(context));
        bundle.putLong("user_id", Preferences.getCurrentUser(context));
        bundle.putString(Constants.SYNC_INTENT, "SYNC_CONFIG_SETTINGS");
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationReportList(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "GET_ORGANIZATONAL_REPORTS");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationCategory(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_GET_CATEGORY");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    /**
     * The tag type is stored under the key "code" next to the organization and user ids.
     */
    public static void syncOrganizationTags(Context context, long organization_id, long user_id, int tag_type) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "GET_TAGS");
        bundle.putLong("organization_id", organization_id);
        bundle.putLong("user_id", user_id);
        bundle.putInt("code", tag_type);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationMileageList(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_GET_MILEAGE_LIST");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationPaymentMethods(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_GET_PAYMENT_METHOD_LIST");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationCompensation(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_GET_COMPENSATION");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationAcitvity(Context context, long selected_org_server_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_GET_ACTIVITY");
        bundle.putLong("organization_id", selected_org_server_id);
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncOrganizationSpecificExpense(Context context, long organization_id, long report_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_ALLOWANCE");
        bundle.putLong("organization_id", organization_id);
        bundle.putLong("report_id", report_id);
        SyncUtils.startSyncing(context, bundle);
    }

    /**
     * The local id goes under Constants.REPORT_LOCAL_ID and the server id under "report_id", so
     * both reach the service under different keys.
     */
    public static void syncReportExpense(Context context, long organization_id, long report_local_id, long report_id) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_REPORT_EXPENSE");
        bundle.putLong("organization_id", organization_id);
        bundle.putLong(Constants.REPORT_LOCAL_ID, report_local_id);
        bundle.putLong("report_id", report_id);
        SyncUtils.startSyncing(context, bundle);
    }

    /**
     * This and syncDailyAdvances put only the job key into a bundle, which has the same effect as
     * the string overload.
     */
    public static void syncDailyExpense(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_EXPENSE");
        SyncUtils.startSyncing(context, bundle);
    }

    public static void syncDailyAdvances(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_ADVANCE");
        SyncUtils.startSyncing(context, bundle);
    }
}
