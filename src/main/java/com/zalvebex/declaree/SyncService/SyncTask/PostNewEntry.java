/*
 * Uploads timesheet entries that the local database returns for flag 0 to the server, one blocking
 * HTTP call per entry, then reports completion through the callback. For each entry it finds the
 * server timesheet id and server row id from the row table, builds a request body, sends it, and
 * writes the request and response to log files. On a 200 reply it stores the server's copy back by
 * hash with flag 1. The first exception from a call stops the run, reports a sync error, posts a
 * ProxyError on the EventBus and records it to Crashlytics.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.timesheet.EntryResponse;
import com.zalvebex.declaree.pojo.timesheet.PostEntry;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetEntryPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewEntry {
    public static final String TAG = PostNewEntry.class.getSimpleName();
    Context context;
    SyncCompletedInterface syncCompletedInterface;
    private boolean result = true;
    DeclareeRepo declareeRepo;
    private EntryResponse responseTop;
    int code;
    /**
     * Kept for the life of the instance. Once one failure has been reported, a failure in a later
     * postOnServer run on the same object is only written to the log file and the loop goes on.
     */
    int countDialog = 0;
    /**
     * Reported in the completion message, so 3 pending entries give "POST_NEW_ENTRY:3". If the
     * query returns null, it keeps its earlier value.
     */
    int postEntrySize = 0;

    public PostNewEntry(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void postOnServer() {
        try {

            // Entries are fetched with flag 0. A successful post passes 1 to updateEntryByHash in
            // the same position.
            List<TimeSheetEntry> timeSheetEntries = declareeRepo.getEntryRepo().getEntriesPost(0);
            if (null != timeSheetEntries) {
                postEntrySize = timeSheetEntries.size();
                Log.d("TimeSheetListFragment", "New timeSheetEntries Size " + postEntrySize);
            } else {
                Log.d("TimeSheetListFragment", "New timeSheetEntries Size row null");
            }


            for (TimeSheetEntry entry : timeSheetEntries) {
                long timesheetId = declareeRepo.getRowTableRepo().getTimeSheetId(entry.getLocalRowId());
                long rowServerId;
                // An entry with no server row id of its own takes it from the row table by local
                // row id. This covers a row that got its server id after the entry was saved.
                if (entry.getServerRowId() == 0) {
                    Log.d(TAG, "local row id == " + entry.getLocalRowId());
                    rowServerId = declareeRepo.getRowTableRepo().getServerId(entry.getLocalRowId());
                    Log.d(TAG, "doInBackground: row id by db call == " + rowServerId);
                } else {
                    rowServerId = entry.getServerRowId();
                }
                Log.d(TAG, ":doInBackground timesheetId " + timesheetId + " rowServerId " + rowServerId);
                PostEntry postEntry = new PostEntry();
                TimeSheetEntryPost entryPost = new TimeSheetEntryPost();
                entryPost.setDate(entry.getDate());
                entryPost.setDescription(entry.getDescription());
                entryPost.setHash(entry.getHash());
                entryPost.setSeconds(entry.getSeconds());
                // Any id that is not positive is sent as 0, so an entry never seen by the server
                // goes up with server id 0.
                if (entry.getServerId() > 0) {
                    entryPost.setServerId(entry.getServerId());
                } else {
                    entryPost.setServerId(0L);
                }
                postEntry.setEntries(entryPost);


                if (Utils.isObjNotNull(postEntry)) {
                    // If either server id is still 0, the entry is skipped with a warning and is
                    // not updated, so it is fetched again on a later run.
                    if (timesheetId > 0 && rowServerId > 0) {
                        try {
                            Call<EntryResponse> entryResponseCall = CustomerHttpClientCall.getApi(context)
                                    .postNewEntries(Preferences.getUserAuthorization(context), timesheetId,
                                            rowServerId, postEntry);
                            Response<EntryResponse> response = null;
                            // execute() blocks the calling thread until the reply arrives, so this
                            // method has to run off the main thread.
                            response = entryResponseCall.execute();

                            // Logging has its own try, so a failure to serialize or write the log
                            // does not abort handling of the response.
                            try {
                                String jsonObj = new Gson().toJson(postEntry, PostEntry.class);
                                String postLogResponseData = entryResponseCall.request().url() + "\n" + jsonObj;

                                postLogResponseData = "\n" + postLogResponseData + "\n";
                                Utils.writeLogToFiles(DeclareeRepo.mContext, postLogResponseData);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            final Gson gsonBuilder = new Gson();
                            String logResponseData = "";
                            try {
                                logResponseData = Utils.convertToString(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (response != null) {
                                logResponseData = "\n" + logResponseData + "\n";
                                Utils.writeLogToFiles(DeclareeRepo.mContext, logResponseData);
                            }

                            // The local hash is copied onto the returned entry before the update,
                            // since updateEntryByHash matches rows by that hash. A 400 or 404
                            // reply is only logged, and the entry keeps its flag.
                            if (response.code() == 200) {
                                responseTop = response.body();
                                if (responseTop != null) {
                                    responseTop.getEntries().setHash(entryPost.getHash());
                                    declareeRepo.getEntryRepo().updateEntryByHash(responseTop.getEntries(), 1,
                                            rowServerId, entry.getLocalRowId());
                                }
                            } else if (response.code() == 400 || response.code() == 404) {
                                Log.d(TAG, "onResponse: delete entry " + entry.getHash());
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "doInBackground: error in postNewEntries");
                            e.printStackTrace();
                            // The first failure returns at once without reaching onPostExecute.
                            // The listener then gets onSyncError but never onSyncCompleted for
                            // this run.
                            if (countDialog == 0) {
                                countDialog++;
                                syncCompletedInterface.onSyncError("POST_NEW_ENTRY");
                                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                                FirebaseCrashlytics.getInstance().recordException(e);
                                return;
                            } else {
                                String postLogResponseData = "\n" + e.toString() + "\n";
                                Utils.writeLogToFiles(DeclareeRepo.mContext, postLogResponseData);
                            }
                        }
                    } else {
                        Log.w(TAG, "doInBackground: rowServerId || timesheetserverid == 0 ");
                    }

                } else {
                    Log.w(TAG, "doInBackground: postEntry is null");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: ", e);
        }
        // Reached after the loop ends or after the outer catch, so completion is reported even
        // when an exception outside a call ends the loop early.
        onPostExecute(true);
    }

    /**
     * False posts an Error500 with the localized sync error text. True calls onSyncCompleted with
     * the pending-entry count. postOnServer always passes true.
     */
    protected void onPostExecute(Boolean isEntryPosted) {
        if (!isEntryPosted) {
            EventBus.getDefault().post(new Error500(context.getString(R.string.Error_during_sync)));
        } else syncCompletedInterface.onSyncCompleted("POST_NEW_ENTRY:"+postEntrySize);
    }
}
