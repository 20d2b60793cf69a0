/*
 * Sends locally edited timesheet rows to the server one at a time and writes each accepted row
 * back into the local database. For every row returned by getRowsPost(2), a TimeSheetRowPost is
 * built from the row's status, the ids of its activity and tags, its hash and its server id. It is
 * wrapped in a PostRow and sent with a blocking Retrofit call under the row's timesheet server id,
 * with the request and response logged to files. On a 200 reply the returned row is stored and the
 * row's entries are pointed at its server id. Any exception ends the loop, and every path then
 * reaches onPostExecute.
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
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.timesheet.PostRow;
import com.zalvebex.declaree.pojo.timesheet.RowResponse;
import com.zalvebex.declaree.pojo.timesheet.TimeSheetRowPost;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostUpdatedRow {
    private static final String TAG="PostUpdatedRow";
    private boolean result = true;
    private boolean postExecute = false;
    private RowResponse response;
    /**
     * Counts posted ProxyError events so that at most one is raised per instance.
     */
    private int countDialog = 0;
    /**
     * The number of rows selected for posting; onPostExecute reports it.
     */
    private int postUpdateRowSize=0;
    private Context context;
    private DeclareeRepo declareeRepo;
    private SyncCompletedInterface syncCompletedInterface;

    public PostUpdatedRow(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context=context;
        this.syncCompletedInterface=syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void postOnServer()
    {
        List<TimeSheetRow> rows = null;
        try{
            rows = declareeRepo.getRowTableRepo().getRowsPost(2);
            if (rows != null)
                Log.d("TimeSheetListFragment", "Updated Row Size " + rows.size());
            else
                Log.d("TimeSheetListFragment", "Updated Row Size row null");

            if (rows != null && rows.size() > 0) {

                // Recorded before any request, so the count is the rows selected, not the rows
                // accepted: with 3 rows selected and one rejected, the message is still
                // "POST_UPDATED_ROW:3".
                postUpdateRowSize=rows.size();

                for (TimeSheetRow row1 : rows) {
                    long timesheetId = 0;
                    // The timesheet server id goes into the request path and onto the stored row,
                    // and the report local id is attached to the stored row.
                    timesheetId = declareeRepo.getRowTableRepo().getTimeSheetId(row1.getLocalId());
                    long reportLocalID = declareeRepo.getReportRepo().getLocalReportId(timesheetId);

                    PostRow postRow=new PostRow();
                    TimeSheetRowPost rowPost = new TimeSheetRowPost();

                    rowPost.setStatus(row1.getSyncStatus());

                    // Activity and tags are sent as their ids, or as an explicit null when the
                    // reference is absent.
                    if (row1.getActivity() != null)
                        rowPost.setActivity(row1.getActivity().getId());
                    else rowPost.setActivity(null);

                    if (row1.getTag1() != null)
                        rowPost.setTag1(row1.getTag1().getId());
                    else rowPost.setTag1(null);

                    if (row1.getTag2() != null)
                        rowPost.setTag2(row1.getTag2().getId());
                    else rowPost.setTag2(null);
                    // The hash is added only when the row has one; otherwise the field stays
                    // unset.
                    if (Utils.isObjNotNull(row1.getHash())) {
                        rowPost.setHash(row1.getHash());
                        Log.d("PostUpdatedRow", "doInBackground: sending row hash ");
                    }


                    // The server id is set on the body and also passed as a separate call
                    // argument, read back through postRow.
                    rowPost.setId(row1.getId());
                    postRow.setRows(rowPost);

                    Call<RowResponse> call = CustomerHttpClientCall.getApi(context).
                            postUpdatedRow(Preferences.getUserAuthorization(context),timesheetId, postRow, postRow.getRows().getId());
                    // execute() blocks until the server answers, so postOnServer has to run off
                    // the main thread.
                    Response<RowResponse> rowResponse = call.execute();
                    String logResponse="";
                    // Logging has its own try, so a failure while serializing or writing the log
                    // does not skip handling of the response.
                    try {
                        // Convert the row to JSON using Gson
                        Gson gson = new Gson();
                        String jsonTimesheet = gson.toJson(postRow, PostRow.class);

                        // Create the log message with both the URL and JSON
                        String urlAndJson = call.request().url() + "\n" + jsonTimesheet;
                        logResponse="\n" + urlAndJson + "\n";
                        Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
                    } catch (Exception e) {
                        e.printStackTrace(); // Handle potential exceptions during JSON conversion
                    }
                    Gson gson = new Gson();
                    String res = Utils.convertToString(rowResponse);
                    if (rowResponse != null) {
                        logResponse = "\n"+res+"\n";
                        Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
                    }

                    // Only a 200 reply changes local data; any other code leaves the local row and
                    // its entries as they are.
                    if (rowResponse.code() == 200) {

                        if (rowResponse.body() != null) {

                            // The response row is given the local hash, local id and both report
                            // ids before it is stored, so the stored row keeps its links to local
                            // records.
                            rowResponse.body().getRows().setHash(row1.getHash());
                            rowResponse.body().getRows().setLocalId(row1.getLocalId());
                            rowResponse.body().getRows().setReportServerId(timesheetId);
                            rowResponse.body().getRows().setReportLocalId(reportLocalID);

                            long l = declareeRepo.getRowTableRepo().
                                    insertOrUpdateTimeSheetRow(rowResponse.body().getRows(),
                                            Preferences.getSelectedOrganization(context),
                                            1);

                            // update entry server id against row

                            List<TimeSheetEntry> entry=declareeRepo.getEntryRepo().getEntries(row1.getLocalId());
                              // Each entry under this row's local id gets the row server id from
                              // the response.
                              if(entry!=null && entry.size()>0)
                              {
                                  for (TimeSheetEntry entry1 : entry) {
                                      Log.d(TAG, "onResponse: UPDATED ENTRY ID " + rowResponse.body().getRows().getId());
                                       int isEntryUpdate= declareeRepo.getEntryRepo().updateRowServerId(entry1.getLocalId(),row1.getLocalId(),rowResponse.body().getRows().getId());
                                  }
                              }
                        }


                        postExecute = true;


                    } else {
                        postExecute = true;
                    }

                }


            }
            // Set after the loop even when no rows were selected, so the completion callback still
            // fires with a count of 0.
            postExecute = true;

        } catch (Exception e) {
            // The catch wraps the whole loop, so an exception on one row abandons all rows after
            // it.
            Log.e(TAG, "doInBackground: ",e );
            if (countDialog == 0) {
                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                countDialog++;
            }
            postExecute=true;
            String logResponse="\n" + e.toString() + "\n";
            Utils.writeLogToFiles(DeclareeRepo.mContext, logResponse);
        }
        // Always passes true, so the completion branch runs and the error branch does not.
        onPostExecute(true);
    }

    /**
     * Does nothing unless postExecute has been set; otherwise it reports either an error or
     * completion with the row count.
     */
    protected void onPostExecute(Boolean result) {

        if(postExecute){
            if (!result) {
                syncCompletedInterface.onSyncError("POST_NEW_ROW");
                EventBus.getDefault().post(new Error500(context.getString(R.string.Error_during_sync)));
            } else {
                syncCompletedInterface.onSyncCompleted("POST_UPDATED_ROW:"+postUpdateRowSize);
            }
        }

    }


}
