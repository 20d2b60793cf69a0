/*
 * Posts new timesheet rows to the server, each under the server id of the report it belongs to,
 * and writes the server's answer back into the local row and its entries. postOnServer loads the
 * rows waiting to be posted and sends them one by one with blocking Retrofit calls. It counts down
 * a per-row counter, while the result flag records any failure. onPostExecute turns the outcome
 * into a single sync callback: the success flag allows it, and the reported flag turns later calls
 * into no-ops, because postOnServer can call it both when the counter reaches zero and again after
 * the loop.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.PostRow;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetRowPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewRow {
    public static final String TAG = PostNewRow.class.getSimpleName();
    /**
     * Gate for onPostExecute; set when the countdown reaches zero and always at the end of
     * postOnServer.
     */
    private boolean success = false;
    /**
     * Cleared at the start of each postOnServer run; once a callback has been sent it blocks any
     * further one in that run.
     */
    private boolean reported = false;

    /**
     * Outcome passed to onPostExecute; a non-200 response or an exception sets it false, and its
     * initial true lets a run with no rows report success.
     */
    private boolean result = true;
    private DeclareeRepo declareeRepo;
    private final DeclareeApi api;
    private Context mContext;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Limits the ProxyError event to the first exception seen by this instance, so a batch of
     * failing rows posts one event.
     */
    private int countDialog = 0;
    /**
     * Counts every fetched row, skipped ones included, for the "POST_NEW_ROW:<n>" completion tag.
     */
    private int postNewRowSize = 0;

    public PostNewRow(Context context, SyncCompletedInterface syncCompletedInterface) {
        mContext = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo= DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(context);
    }

    public void postOnServer() {
        reported = false;
        // A null list skips the loop entirely, and the run reports with the current result.
        List<TimeSheetRow> rowsToPost = declareeRepo.getRowTableRepo().getRowsPost(0);
        if (rowsToPost != null)
            Log.d("TimeSheetListFragment", "New Row Size " + rowsToPost.size());
        else
            Log.d("TimeSheetListFragment", "New Row Size row null");

        //Iterate through all the values in database
        if (rowsToPost != null)
            try {

                // One-element countdown of rows still to handle. For example, 3 rows take it 3, 2,
                // 1, 0, and a posted row that brings it to 0 triggers onPostExecute; skipped rows
                // only decrement it.
                final int[] counter = {rowsToPost.size()};
                postNewRowSize =rowsToPost.size();
                for (final TimeSheetRow row : rowsToPost) {
                    // The row's report server id is read from the row table and mapped to the
                    // local report id. Rows whose report has no server id yet (0 or less) are
                    // skipped and stay pending until a later run.
                    long reportServerId = declareeRepo.getRowTableRepo().getTimeSheetId(row.getLocalId());
                    long rlocalid = declareeRepo.getReportRepo().getLocalReportId(reportServerId);
                    if (reportServerId > 0) {
                        final PostRow r = new PostRow();
                        TimeSheetRowPost post = new TimeSheetRowPost();
                        post.setStatus(row.getSyncStatus());
                        // A missing activity or tag is sent as a null id, and a row without a
                        // positive server id is sent with id 0.
                        if (row.getActivity() != null)
                            post.setActivity(row.getActivity().getId());
                        else
                            post.setActivity(null);
                        if (row.getTag1() != null)
                            post.setTag1(row.getTag1().getId());
                        else
                            post.setTag1(null);
                        if (row.getTag2() != null)
                            post.setTag2(row.getTag2().getId());
                        else
                            post.setTag2(null);
                        if (row.getId() > 0)
                            post.setId(row.getId());
                        else
                            post.setId(0L);

                        post.setHash(row.getHash());
                        r.setRows(post);
                        if (r.getRows() != null) {
                            try {
                                Call<RowResponse> call = api.postNewRow(Preferences.getUserAuthorization(mContext), reportServerId, r);

                                // Blocking call; an exception here or in the handling below goes
                                // to the per-row catch, which counts the row as failed.
                                Response<RowResponse> response = (call.execute());

                                try {
                                    String req = new Gson().toJson(r, PostRow.class);
                                    String urlWithReq = (call.request().url() + "\n" + req);
                                    Utils.writeLogToFiles(DeclareeRepo.mContext,"\n"+urlWithReq+"\n");

                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                    Gson gson = new Gson();
                                    String genericString = Utils.convertToString(response);
                                    if (response != null) {
                                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + genericString + "\n");
                                    }

                                    // On 200 the returned row gets the local hash, both report ids
                                    // and the local id, and is then stored for the selected
                                    // organization with flag 1.
                                    if (response.code() == 200) {
                                        result = true;
                                        RowResponse rowResponse = response.body();
                                        if (rowResponse != null) {
                                            rowResponse.getRows().setHash(row.getHash());
                                        }

                                        if (rowResponse.getRows() != null) {
                                            rowResponse.getRows().setHash(row.getHash());
                                            rowResponse.getRows().setReportServerId(reportServerId);
                                            rowResponse.getRows().setReportLocalId(rlocalid);
                                            rowResponse.getRows().setLocalId(row.getLocalId());
                                            // The local id is looked up by hash and replaces the
                                            // value set on the line above.
                                            rowResponse.getRows().setLocalId(declareeRepo.getRowTableRepo().getLocalId(row.getHash()));
                                            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(rowResponse.getRows(), Preferences.getSelectedOrganization(mContext), 1);
                                        }

                                        // Update Entry
                                        List<TimeSheetEntry> entryList = declareeRepo.getEntryRepo().getEntries(row.getLocalId());

                                        if (entryList != null && entryList.size() > 0) {
                                            for (TimeSheetEntry entryDB : entryList) {
                                                if (response.body() != null) {
                                                    Log.d(TAG, "onResponse: UPDATED ENTRY ID " + response.body().getRows().getId());
                                                    declareeRepo.getEntryRepo().updateRowServerId(entryDB.getLocalId(), row.getLocalId(), response.body().getRows().getId());
                                                }
                                            }

                                        }

                                        counter[0]--;
                                        if (counter[0] <= 0) {
                                            success = true;
                                            onPostExecute(result);
                                        }
                                    } else {
                                        result = false;
                                        counter[0]--;
                                        if (counter[0] <= 0) {
                                            success = true;
                                            onPostExecute(false);
                                        }
                                    }


                            } catch (Exception ex) {
                                if (counter[0] <= 0) {
                                    success = true;
                                }
                                ex.printStackTrace();
                                result = false;
                                counter[0]--;

                                // Only the first exception of this instance posts a ProxyError;
                                // later ones are recorded and logged only.
                                if (countDialog == 0) {
                                    EventBus.getDefault().post(new ProxyError(ex.getCause(), ex.getMessage(),null));
                                    countDialog++;
                                }
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                if (counter[0] <= 0) {
                                    success = true;
                                    onPostExecute(result);
                                }
                                Utils.writeLogToFiles(DeclareeRepo.mContext,"\n"+ex.toString()+"\n");
                            }

                        } else {
                            counter[0]--;
                            if (counter[0] <= 0) {
                                success = true;
                            }
                        }
                    }
                    else {
                        counter[0]--;
                        if (counter[0] <= 0) {
                            success = true;
                        }
                        Log.e(TAG, "doInBackground: timesheet id <0 for post new row");
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "doInBackground: ", ex);
            }
        // Runs after every loop, so onPostExecute is reached even when the last rows were skipped;
        // if a callback was already sent, reported makes this call do nothing.
        success = true;
        onPostExecute(result);
    }

    /**
     * At most one callback per run. A failure calls onSyncError and posts an Error500 event with
     * the generic sync error text, whatever the HTTP code was; success calls onSyncCompleted with
     * the row count, e.g. "POST_NEW_ROW:4".
     */
    protected void onPostExecute(final Boolean succeeded) {

        if (success && !reported) {
            reported = true;
            if (!succeeded) {
                syncCompletedInterface.onSyncError("POST_NEW_ROW");

                EventBus.getDefault().post(new Error500("" + mContext.getString(R.string.Error_during_sync)));

            } else {
                syncCompletedInterface.onSyncCompleted("POST_NEW_ROW" + ":" + postNewRowSize);
            }
        }
    }
}
