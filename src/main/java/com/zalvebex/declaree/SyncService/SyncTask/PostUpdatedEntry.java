/*
 * Sends edited timesheet entries stored with flag 2 to the server, one blocking request at a time,
 * and logs each request and response to file. An entry is sent only when its timesheet id, its row
 * server id and its own server id are all above 0. A 200 reply is stored back with flag 1 under
 * the entry's hash. postOnServer sets postExecute on most paths and calls onPostExecute, which
 * turns the result into a completion callback or an error event.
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
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostUpdatedEntry {
    private static final String TAG = PostUpdatedEntry.class.getSimpleName();
    private Context context;
    private DeclareeRepo declareeRepo;
    /**
     * Gate for onPostExecute; the 400/404 branch is the only per-entry path that leaves it unset,
     * so if every entry gets one of those codes the final report is skipped.
     */
    private boolean postExecute = false;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Limits the error callback and ProxyError event to the first exception this instance sees.
     */
    private int countDialog = 0;
    /**
     * Number of entries found, appended to the completion tag.
     */
    private int postUpdateEntrySize=0;

    public PostUpdatedEntry(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Makes blocking network calls, so it must run off the Android main thread.
     */
    public void postOnServer() {
        try {
            List<TimeSheetEntry> timeSheetEntries = declareeRepo.getEntryRepo().getEntriesPost(2);
            if (timeSheetEntries != null) {
                Log.d("TimeSheetListFragment", "Updated timeSheetEntries Size " + timeSheetEntries.size());
            } else {
                Log.d("TimeSheetListFragment", "Updated timeSheetEntries Size row null");
            }
            if (timeSheetEntries.size() > 0) {
                postUpdateEntrySize=timeSheetEntries.size();
                for (TimeSheetEntry entry : timeSheetEntries) {
                    // Looks up the server timesheet id and server row id from the entry's local
                    // row id; a value of 0 or less makes the check below skip the entry.
                    long timesheetId = declareeRepo.getRowTableRepo().getTimeSheetId(entry.getLocalRowId());
                    long rowId = declareeRepo.getRowTableRepo().getServerId(entry.getLocalRowId());
                    PostEntry postEntry = new PostEntry();
                    TimeSheetEntryPost post = new TimeSheetEntryPost();
                    post.setDate(entry.getDate());
                    post.setDescription(entry.getDescription());
                    post.setHash(entry.getHash());
                    post.setSeconds(entry.getSeconds());
                    post.setServerId(entry.getServerId());
                    postEntry.setEntries(post);


                    // All three ids must be above 0, or the entry is skipped without a request and
                    // left unchanged; for example, timesheet id 12 with row id 0 sends nothing.
                    if (timesheetId > 0 && rowId > 0 && postEntry.getEntries().getServerId() > 0) {
                        Call<EntryResponse> call = CustomerHttpClientCall.getApi(context).postUpdatedEntries(Preferences.getUserAuthorization(context),
                                timesheetId, rowId, postEntry.getEntries().getServerId(), postEntry);
                         final PostEntry postEntry1=postEntry;
                        Response<EntryResponse> response = call.execute();


                        try {
                            Gson gsonRequest = new Gson();
                            String json = gsonRequest.toJson(postEntry1, PostEntry.class);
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

                        // On 200 the server entry takes the local id and hash, then is stored with
                        // flag 1 together with the server row id and the local row id; a failure
                        // in either step is swallowed.
                        if (response.code() == 200) {

                            try {
                                response.body().getEntries().setLocalId(entry.getLocalId());
                                response.body().getEntries().setHash(entry.getHash());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                declareeRepo.getEntryRepo().updateEntryByHash(response.body().getEntries(), 1, rowId, entry.getLocalRowId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            postExecute = true;

                        } else if (response.code() == 400 || response.code() == 404) {
                            Log.d(TAG, "onResponse: delete entry " + entry.getHash());
                        } else {
                            // Any other code reports failure at once, posting an Error500 event
                            // with the sync-error text, and the loop moves on to the next entry.
                            postExecute = true;
                            onPostExecute(false);
                        }
                    } else {
                        postExecute = true;
                    }
                }
            } else {
                postExecute = true;
            }
        } catch (Exception e) {
            postExecute = true;
            if (countDialog == 0) {
                syncCompletedInterface.onSyncError("POST_UPDATED_ENTRY");
                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                countDialog++;
            }
            postExecute = true;
            onPostExecute(false);
            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
            return;
        }

        // A run that hit an exception has reported its error above and doesn't get here.
        onPostExecute(true);

    }


    /**
     * Acts only once postExecute is set; false posts an Error500 event with the sync-error text,
     * and true calls onSyncCompleted with the tag and the count.
     */
    protected void onPostExecute(Boolean success) {
        if (postExecute) {

            if (!success) {
                EventBus.getDefault().post(new Error500(context.getString(R.string.Error_during_sync)));
            } else {
                syncCompletedInterface.onSyncCompleted("POST_UPDATED_ENTRY:"+postUpdateEntrySize);
            }
        }
    }
}
