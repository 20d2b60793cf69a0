/*
 * Runs server sync jobs one at a time from a shared queue of task names. A caller passes an Intent
 * to enqueueWork: its extras are copied into fields, the requested sync type is expanded into an
 * ordered list of task names, and the head of the queue is started. Each started task is built
 * with this module as its callback. onSyncCompleted starts the next queued task, while onSyncError
 * and onSyncAgainRequest clear whatever is still queued. Progress, success and failure are
 * reported as EventBus events, and a "progress gone" event is posted once the queue is found
 * empty.
 */
package com.zalvebex.declaree.SyncService.syncComponent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.FetchError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncFailedError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.SyncTask.FetchActivity;
import com.zalvebex.declaree.SyncService.SyncTask.FetchCategories;
import com.zalvebex.declaree.SyncService.SyncTask.FetchConfigSettings;
import com.zalvebex.declaree.SyncService.SyncTask.FetchExpenses;
import com.zalvebex.declaree.SyncService.SyncTask.FetchJourney;
import com.zalvebex.declaree.SyncService.SyncTask.FetchMileageRates;
import com.zalvebex.declaree.SyncService.SyncTask.FetchPaymentMethods;
import com.zalvebex.declaree.SyncService.SyncTask.FetchReports;
import com.zalvebex.declaree.SyncService.SyncTask.FetchTags;
import com.zalvebex.declaree.SyncService.SyncTask.FetchTimesheetList;
import com.zalvebex.declaree.SyncService.SyncTask.LoginModule;
import com.zalvebex.declaree.SyncService.SyncTask.PostAllResources;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewAdvance;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewEntry;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewExpense;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewJourney;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewReports;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewRow;
import com.zalvebex.declaree.SyncService.SyncTask.PostNewTimeSheet;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedAdvance;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedEntry;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedExpense;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedJourney;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedReports;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedRow;
import com.zalvebex.declaree.SyncService.SyncTask.PostUpdatedTimeSheet;
import com.zalvebex.declaree.events.ProgressEvent;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback target for every task it starts; the single instance from getInstance holds the
 * parameters for the whole queue.
 */
public class SyncModule implements SyncCompletedInterface {

    String TAG = "SyncModule";

    // Sync job queue that added all the job request in a queue
    static Queue<String> syncJobQueue = new LinkedList<>();
    /**
     * Created lazily by getInstance and reused, so every caller shares the same field values and
     * the static queue.
     */
    static SyncModule syncModule;

    // context to be passed while calling every post and get call
    Context context;
    // page to fetch, starting at 1
    int page = 1;
    /**
     * Queued tasks read reportId, reportLocalId, organizationId, userId, code and page when they
     * are dequeued, not when they are queued; a later enqueueWork call overwrites them for tasks
     * still waiting.
     */
    long reportId = 0;
    long reportLocalId = 0;
    long organizationId = 0;
    long userId = 0;
    /**
     * Passed only to the tag fetch; onSyncCompleted declares its own local code and never writes
     * this field.
     */
    int code = 0;

    String syncTask = "";
    /**
     * Credentials kept only long enough for a later SYNC_LOGIN task to build its LoginPojo; they
     * are reset to "" on any enqueueWork call that lacks them.
     */
    String loginName = "";
    String password = "";

    // Callback handed to every task, reports back to this module
    SyncCompletedInterface syncCompletedInterface = this;

    // Fetching the info about the size of sync tasks
    public static int getSyncQueueSize() {
        // Counts tasks still waiting; the task currently running has already been removed and is
        // not counted.
        return syncJobQueue.size();
    }


    // Get current objects of the Sync module
    public static SyncModule getInstance() {
        // Not synchronized, so the single instance relies on the first call finishing before any
        // concurrent caller arrives.
        if (syncModule == null) {
            syncModule = new SyncModule();
        }
        return syncModule;
    }

    // clearing all jobs ;)
    public static void clearSyncJobQueue() {
        // Only drops pending task names; a task already handed to the server keeps running and
        // still calls back.
        syncJobQueue.clear();
    }

    // calling methods from the service with task string
    public void enqueueWork(Context context, Intent intent) {
        // The context is kept for every later task, including tasks queued by earlier calls that
        // have not started yet.
        this.context = context;
        syncTask = "";
        if (intent.hasExtra(Constants.SYNC_INTENT)) {
            syncTask = intent.getStringExtra(Constants.SYNC_INTENT);
        } else {
            // An Intent without a sync type runs the full push-then-pull sequence.
            syncTask = "SYNC_ALL_LIST_DATA";
        }

        // Every extra is read the same way: present means take it, absent means reset to the
        // default, so no value leaks from a previous request.
        if (intent.hasExtra(Constants.PAGE_COUNT)) {
            page = intent.getIntExtra(Constants.PAGE_COUNT, 1);
        } else {
            page = 1;
        }


        if (intent.hasExtra("report_id")) {
            reportId = intent.getLongExtra("report_id", 0);
        } else {
            reportId = 0;
        }

        if (intent.hasExtra(Constants.REPORT_LOCAL_ID)) {
            reportLocalId = intent.getLongExtra(Constants.REPORT_LOCAL_ID, 0);
        } else {
            reportLocalId = 0;
        }

        if (intent.hasExtra("organization_id")) {
            organizationId = intent.getLongExtra("organization_id", 0);
        } else {
            organizationId = 0;
        }

        if (intent.hasExtra("user_id")) {
            userId = intent.getLongExtra("user_id", 0);
        } else {
            userId = 0;
        }

        if (intent.hasExtra("code")) {
            code = intent.getIntExtra("code", 0);
        } else {
            code = 0;
        }


        if (intent.hasExtra(Constants.LOGIN_NAME)) {
            loginName = intent.getStringExtra(Constants.LOGIN_NAME);
        } else {
            loginName = "";
        }

        if (intent.hasExtra(Constants.LOGIN_PASS)) {
            password = intent.getStringExtra(Constants.LOGIN_PASS);
        } else {
            password = "";
        }


        // New task names are appended after any that are already pending, so a running sequence
        // finishes before this request's tasks begin.
        addSyncTaskInQueue(syncTask);
        // Starts the head of the queue straight away rather than waiting for a running task to
        // report back.
        startSyncOperation();
    }

    // to start the sync operation with the callback at last hooked ;)
    private synchronized void startSyncOperation() {
        try {
            // Dequeues at most one task per call; the rest run only because each completion calls
            // onSyncCompleted, which calls this method again.
            if (syncJobQueue.size() > 0) {
                String taskName = syncJobQueue.remove();
                Log.e(TAG, "Start to post :" + taskName);
                // The connection is checked per task, so a queue can fail halfway through if the
                // device goes offline.
                if (NetworkUtils.isOnline(context)) {
                    EventBus.getDefault().post(new ProgressEvent(View.VISIBLE));
                    postTaskOnServer(taskName);
                } else {
                    EventBus.getDefault().post(new FetchError(context.getString(R.string.net_failed)));
                    // Offline handling reuses the error path, which also clears the queue, so
                    // every later task in the sequence is dropped.
                    onSyncError(taskName);
                }
            } else {
                // Reached when the last completion finds nothing left, which hides the progress
                // indicator.
                EventBus.getDefault().post(new ProgressEvent(View.GONE));
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and no callback follows it, so nothing else
            // in this module starts the next task.
            e.printStackTrace();
        }
    }

    // add the sequence of future task in the form of Queue :)
    private void addSyncTaskInQueue(String syncTask) {
        // Expands a sync type into ordered task names; because tasks run strictly one after
        // another, list order is execution order.
        switch (syncTask) {
            // complete data sync
            case "SYNC_ALL_LIST_DATA":
                // Pushes come first and the three GET tasks come last, so the server lists are
                // fetched only after all local changes have been sent.
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_UPDATED_JOURNEY");
                syncJobQueue.add("POST_NEW_JOURNEY");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("POST_NEW_TIMESHEET");
                syncJobQueue.add("POST_NEW_ROW");
                syncJobQueue.add("POST_UPDATED_ROW");
                syncJobQueue.add("POST_NEW_ENTRY");
                syncJobQueue.add("POST_UPDATED_ENTRY");
                syncJobQueue.add("POST_UPDATED_TIMESHEET");
                // Both GET tasks use the page field; for example a request with PAGE_COUNT 2
                // fetches page 2 of expenses, reports and timesheets.
                syncJobQueue.add("GET_EXPENSES");
                syncJobQueue.add("GET_REPORTS");
                syncJobQueue.add("GET_TIMESHEET");
                break;
            case "SYNC_REPORT_LIST":
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_JOURNEY");
                syncJobQueue.add("POST_NEW_JOURNEY");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("GET_REPORTS");
                break;
            case "SYNC_EXPENSE_LIST":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_UPDATED_JOURNEY");
                syncJobQueue.add("POST_NEW_JOURNEY");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                break;
            // Same pushes as SYNC_EXPENSE_LIST, plus a single expense fetch at the end.
            case "SYNC_PULL_EXPENSE_LIST":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_UPDATED_JOURNEY");
                syncJobQueue.add("POST_NEW_JOURNEY");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("GET_EXPENSES");
                break;

            case "SYNC_EXPENSE":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_NEW_REPORTS");
                break;

            case "SYNC_ALLOWANCE":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                // Queued before the report post, so it uses organizationId and reportId as they
                // stand when it is dequeued.
                syncJobQueue.add("SYNC_GET_SPECIFIC_REPORT_EXPENSE");
                syncJobQueue.add("POST_NEW_REPORTS");
                break;

            case "SYNC_REPORT_EXPENSE":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("POST_NEW_REPORTS");
                // Runs last here, after the local advances, expenses and reports have been posted,
                // and needs organizationId, reportId and reportLocalId from the request extras.
                syncJobQueue.add("SYNC_GET_REPORT_EXPENSE");
                break;
            case "SYNC_ADVANCE":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_NEW_REPORTS");
                break;
            case "SYNC_JOURNEY":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_JOURNEY");
                syncJobQueue.add("POST_NEW_JOURNEY");
                // Uses reportId as the journey filter; with no report_id extra it is called with
                // 0.
                syncJobQueue.add("GET_JOURNEY");
                syncJobQueue.add("POST_NEW_REPORTS");
                break;

            // time sheet operation
            // update local changes
            case "SYNC_TIMESHEET_LIST":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_NEW_TIMESHEET");
                syncJobQueue.add("POST_NEW_ROW");
                syncJobQueue.add("POST_UPDATED_ROW");
                syncJobQueue.add("POST_NEW_ENTRY");
                syncJobQueue.add("POST_UPDATED_ENTRY");
                syncJobQueue.add("POST_UPDATED_TIMESHEET");
                // Differs from SYNC_POST_TIMESHEET_LIST only by this final fetch.
                syncJobQueue.add("GET_TIMESHEET");

                break;

            case "SYNC_POST_TIMESHEET_LIST":
                syncJobQueue.add("POST_ALL_RESOURCES");
                syncJobQueue.add("POST_UPDATED_ADVANCE");
                syncJobQueue.add("POST_NEW_ADVANCE");
                syncJobQueue.add("POST_NEW_EXPENSE");
                syncJobQueue.add("POST_UPDATED_EXPENSE");
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("POST_NEW_REPORTS");
                syncJobQueue.add("POST_NEW_TIMESHEET");
                syncJobQueue.add("POST_NEW_ROW");
                syncJobQueue.add("POST_UPDATED_ROW");
                syncJobQueue.add("POST_NEW_ENTRY");
                syncJobQueue.add("POST_UPDATED_ENTRY");
                syncJobQueue.add("POST_UPDATED_TIMESHEET");
                break;

            // Updated reports are posted before new ones here, the reverse of most other
            // sequences.
            case "POST_ALL_REPORTS":
                syncJobQueue.add("POST_UPDATED_REPORTS");
                syncJobQueue.add("POST_NEW_REPORTS");
                break;

            // fetch expenses and reports from server
            case "SYNC_FETCH_EXPENSE_FORCE":
                // Pull only; nothing local is pushed first.
                syncJobQueue.add("GET_EXPENSES");
                syncJobQueue.add("GET_REPORTS");
                break;

            // sync settings configuration
            // tags, mileage rates, activities etc.
            case "SYNC_CONFIG_SETTINGS":
                syncJobQueue.add("SYNC_GET_SETTINGS");
                // organizationId is checked when the sequence is built; for example an
                // organization_id extra of 0 queues SYNC_GET_SETTINGS alone.
                if (organizationId > 0) {
                    syncJobQueue.add("GET_TAGS");
                    syncJobQueue.add("SYNC_GET_MILEAGE_LIST");
                    syncJobQueue.add("SYNC_GET_ACTIVITY");
                    syncJobQueue.add("SYNC_GET_COMPENSATION");
                }
                break;

            default:
                // Any other name, such as GET_JOURNEY or SYNC_LOGIN, is queued unchanged as a
                // single task.
                syncJobQueue.add(syncTask);
        }
        Log.e(TAG, " size:" + syncJobQueue.size());
    }

    // Server api calls
    // Based on the tasks
    // Each task reports back through syncCompletedInterface
    public void postTaskOnServer(String taskName) {
        // Maps one task name to one request object built with this module as the callback; a name
        // without a case creates nothing, so no callback comes back for it.
        switch (taskName) {
            case "SYNC_LOGIN":
                // The LoginModule constructor is given everything it needs, and no further method
                // is called on it here.
                new LoginModule(context, syncCompletedInterface, new LoginPojo(loginName, password));
                break;
            //  Tasks related to pull data or get calls
            case "GET_EXPENSES":
                new FetchExpenses(context, syncCompletedInterface).fetchFromServer(page);
                break;
            case "SYNC_GET_SPECIFIC_REPORT_EXPENSE":
                // Sends organizationId first and reportId second; both come from the request
                // extras or default to 0.
                new FetchExpenses(context, syncCompletedInterface).getSpecificReportExpenseAPI(organizationId, reportId);
                break;
            case "GET_REPORTS":
                new FetchReports(context, syncCompletedInterface).fetchFilterReportsFromServer(page);
                break;
            case "GET_OPEN_REJECTED_REPORTS":
                new FetchReports(context, syncCompletedInterface).fetchOpenRejectedReports(page);
                break;
            case "GET_ORGANIZATONAL_REPORTS":
                new FetchReports(context, syncCompletedInterface).fetchOrganizationReports(organizationId);
                break;
            case "SYNC_GET_REPORT_EXPENSE":
                new FetchExpenses(context, syncCompletedInterface).getReportExpenseList(organizationId, reportId, reportLocalId);
                break;
            case "GET_TIMESHEET":
                new FetchTimesheetList(context, syncCompletedInterface).fetchFromServer(page);
                break;
            case "GET_JOURNEY":
                new FetchJourney(context, syncCompletedInterface).fetchFromServer(reportId);
                break;
            case "SYNC_GET_SETTINGS":
                new FetchConfigSettings(context, syncCompletedInterface).fetchFromServer();
                break;
            case "SYNC_GET_CATEGORY":
                new FetchCategories(context, syncCompletedInterface).fetchFromServer(organizationId);
                break;
            case "GET_TAGS":
                new FetchTags(context, syncCompletedInterface).getOrganizationAllTagsList(organizationId, userId, code);
                break;
            case "SYNC_GET_MILEAGE_LIST":
                new FetchMileageRates(context, syncCompletedInterface).getMileageRateList(organizationId);
                break;
            case "SYNC_GET_PAYMENT_METHOD_LIST":
                new FetchPaymentMethods(context, syncCompletedInterface).getOrganizationPaymentMethodsList(organizationId);
                break;
            case "SYNC_GET_COMPENSATION":
                // Makes no server call and no callback, so the chain does not continue from this
                // task.
                Log.e(TAG, "postTaskOnServer: disabled this call as server was giving 500");
                break;
            case "SYNC_GET_ACTIVITY":
                // Falls back to the stored organization when the request carried none; for example
                // an organizationId of 0 with a stored id of 7 fetches activities for 7.
                if (organizationId <= 0)
                    organizationId = Preferences.getSelectedOrganization(context);
                // If the stored organization is also 0 or less, no request is made and no callback
                // follows.
                if (organizationId > 0)
                    new FetchActivity(context, syncCompletedInterface).fetchActivities(organizationId);
                break;

            //  Tasks related to push data and post calls
            case "POST_NEW_ADVANCE":
                // Every POST_* task calls postOnServer with no arguments.
                new PostNewAdvance(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_ALL_RESOURCES":
                new PostAllResources(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_ENTRY":
                new PostNewEntry(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_EXPENSE":
                new PostNewExpense(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_JOURNEY":
                new PostNewJourney(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_REPORTS":
                new PostNewReports(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_ROW":
                new PostNewRow(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_NEW_TIMESHEET":
                new PostNewTimeSheet(context, syncCompletedInterface).postOnServer();
                break;

            case "POST_UPDATED_ADVANCE":
                new PostUpdatedAdvance(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_ENTRY":
                new PostUpdatedEntry(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_EXPENSE":
                new PostUpdatedExpense(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_JOURNEY":
                new PostUpdatedJourney(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_REPORTS":
                new PostUpdatedReports(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_ROW":
                new PostUpdatedRow(context, syncCompletedInterface).postOnServer();
                break;
            case "POST_UPDATED_TIMESHEET":
                new PostUpdatedTimeSheet(context, syncCompletedInterface).postOnServer();
                break;
        }
    }

    @Override
    public void onSyncCompleted(String taskName) {
        Log.e(TAG, "Sync completed : " + taskName);
        // Shadows the field of the same name; a task name without a suffix reports code 0.
        int code = 0;
        // task name may carry a code as "NAME:code"
        if (taskName.contains(":")) {
            // For example "POST_NEW_REPORTS:201" becomes name POST_NEW_REPORTS and code 201. Text
            // after the colon must be an integer, or parseInt throws before any status is posted
            // or the next task starts.
            String[] name = taskName.split(":");
            taskName = name[0];
            code = Integer.parseInt(name[1]);
        }
        // Report results are posted sticky, so a subscriber that registers after the event still
        // receives the latest one.
        if (taskName.equals("POST_NEW_REPORTS") || taskName.equals("POST_UPDATED_REPORTS"))
            EventBus.getDefault().postSticky(new SyncStatus(true, taskName, code));
        else
            EventBus.getDefault().post(new SyncStatus(true, taskName, code));
        // Continues the chain; when the queue is empty this posts the event that hides progress.
        startSyncOperation();
    }

    @Override
    public void onSyncAgainRequest(String taskName) {
        Log.e(TAG, "Restart onSyncAgainRequest : " + taskName);
        try {
            // Pending tasks are discarded before the new request, so the restarted sync begins
            // with an empty queue.
            SyncModule.clearSyncJobQueue();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the restart is requested even if clearing the queue throws.
            SyncUtils.startSyncing(context, taskName);
        }
    }

    @Override
    public void onSyncError(String taskName) {
        Log.e(TAG, "onSyncError : " + taskName);
        // The failed task's name goes out with the error, and the progress indicator is hidden
        // because no further task will follow.
        EventBus.getDefault().post(new SyncFailedError(taskName));
        EventBus.getDefault().post(new ProgressEvent(View.GONE));
        try {
            // Every task still queued after the failure is dropped and will not run until a new
            // sync request queues it again.
            SyncModule.clearSyncJobQueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
