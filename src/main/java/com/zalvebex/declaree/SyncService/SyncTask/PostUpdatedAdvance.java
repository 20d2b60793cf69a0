/*
 * Pushes edited advances to the server: the constructor loads every advance stored with flag 2 and
 * raises the shared POST_NEW_ADVANCE flag, and postOnServer then sends them one at a time with
 * blocking calls, pausing 300 ms before each. Each 200 reply is stored with flag 1 after the local
 * ids are restored and the date is converted. Advances whose report has no server id are not sent.
 * A position counter in the loop finds the last advance, and the success and failed fields carry
 * the outcome across iterations to onPostExecute.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.AdvanceForPost;
import com.zalvebex.declaree.pojo.AdvanceServerResponse;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.CustomFieldValueSend;
import com.zalvebex.declaree.pojo.PostAdvance;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostUpdatedAdvance {

    private final DeclareeApi api;
    private Context context;
    private DeclareeRepo declareeRepo;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Run outcome read by onPostExecute; a stored reply sets it to true only while no advance has
     * failed.
     */
    private boolean success = false;
    /**
     * Once any advance fails this stays true, so later successes cannot set success back to true.
     */
    private boolean failed = false;
    /**
     * Distinct report ids of the advances handled, built lazily in the loop.
     */
    private ArrayList<Long> reportIds;
    private ArrayList<Advances> advancesArrayList;
    /**
     * Number of advances loaded, appended to the completion tag; it stays 0 when none are pending.
     */
    private int postUpdateAdvacneSize=0;

    /**
     * Raises Utils.POST_NEW_ADVANCE as soon as the instance is built; only postOnServer lowers it
     * again.
     */
    public PostUpdatedAdvance(Context context, SyncCompletedInterface syncCompletedInterface) {
        Utils.POST_NEW_ADVANCE = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        this.syncCompletedInterface = syncCompletedInterface;
        // Loads the advances to send at construction, so advances changed after this point wait
        // for a later instance.
        advancesArrayList = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByFlag(2);

        Log.d("PostUpdatedAdvance->", "PostUpdatedAdvance: " + advancesArrayList.size());

        api = CustomerHttpClientCall.getApi(context);
    }


    /**
     * Runs synchronously on the calling thread, using execute() calls and SystemClock.sleep, so it
     * must stay off the Android main thread.
     */
    public void postOnServer() {
        String userAuthorization = Preferences.getUserAuthorization(context);
        long organizationId = Preferences.getSelectedOrganization(context);
        if (advancesArrayList.size() > 0) {
            // One-element array holding the position of the advance being handled; every branch
            // compares it with the last index and then increments it.
            final int[] index = {0};
            postUpdateAdvacneSize=advancesArrayList.size();
            for (Advances advances : advancesArrayList) {
                // Adds the report id only if it is not already listed; the list is created on the
                // first advance.
                if (reportIds != null && !reportIds.contains(advances.getReportId()))
                    reportIds.add(advances.getReportId());
                else if (reportIds == null) {
                    reportIds = new ArrayList<Long>();
                    reportIds.add(advances.getReportId());
                }

                // Keeps the advance's resource, or an empty one, so its local id can be put back
                // on the server reply.
                Resources resources = new Resources();
                if (advances.getResources() != null)
                    resources = advances.getResources();

                PostAdvance advance = new PostAdvance();
                advance.setAdvances(setupAdvanceForPost(advances));

                // Waits 300 ms before each advance, so ten advances add about three seconds to the
                // run.
                SystemClock.sleep(300);

                final long localReportId = advances.getReportLocalId();
                // Only advances whose report id is above 0 are sent, using the advance's own id in
                // the edit call.
                if (advances.getReportId() > 0) {
                    try {
                        Call<AdvanceServerResponse> call = api.editAdvance(userAuthorization, organizationId, advances.getId(), advance);
                        final PostAdvance advance1 = advance;
                        Response<AdvanceServerResponse> response = call.execute();
                        try {
                            Gson gsonRequest = new Gson();
                            String json = gsonRequest.toJson(advance1, PostAdvance.class);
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

                        // A reply counts only with code 200 and a non-null body; any other code,
                        // including 201, takes the failure branch.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            Advances updatedAdvance = response.body().getAdvances();
                            // The server copy gets the local organization id and local id back,
                            // and its resource gets the local resource id; a missing or zero
                            // resource id is replaced by that local id.
                            updatedAdvance.setOrganizationId(advances.getOrganizationId());
                            updatedAdvance.setLocalId(advances.getLocalId());
                            if (updatedAdvance.getResources() != null) {
                                updatedAdvance.getResources().setLocalId(resources.getLocalId());
                            }
                            if (updatedAdvance.getResourceId() == null || updatedAdvance.getResourceId() == 0) {
                                updatedAdvance.setResourceId(resources.getLocalId());
                            }

                            // A non-empty server date that passes the validity check is converted
                            // by parseAdvanceDate before storing; any other date is stored as
                            // received.
                            if(!TextUtils.isEmpty(updatedAdvance.getDate())){
                                boolean isValidDate=DateUtil.isValidAdvanceDateFromServer(updatedAdvance.getDate());
                                if(isValidDate){
                                    updatedAdvance.setDate(DateUtil.parseAdvanceDate(updatedAdvance.getDate()));
                                }
                            }
                            // Stores the reply with flag 1; a row id above 0 marks success only if
                            // no earlier advance failed.
                            long rowId = declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(updatedAdvance, 1);
                            if (rowId > 0 && !failed) {
                                success = true;
                            }

                            // The last advance clears the flag and reports the result.
                            if (index[0] == advancesArrayList.size() - 1) {
                                Utils.POST_NEW_ADVANCE = false;
                                onPostExecute(true);
                            }
                            index[0]++;
                        } else {
                            // A failed advance marks the whole run as failed.
                            success = false;
                            failed = true;
                            if (index[0] == advancesArrayList.size() - 1) {
                                Utils.POST_NEW_ADVANCE = false;
                                onPostExecute(success);
                            }
                            index[0]++;
                        }
                    } catch (Exception e) {
                        // An exception fails the run just like a bad reply, posts a ProxyError and
                        // logs it; the >= check still reports when this is the last advance.
                        e.printStackTrace();
                        Throwable error = new Throwable("Error posting Advance:", e);
                        EventBus.getDefault().post(new ProxyError(error.getCause(), error.getMessage(), null));
                        success = false;
                        failed = true;
                        if (index[0] >= advancesArrayList.size() - 1) {
                            Utils.POST_NEW_ADVANCE = false;
                            onPostExecute(false);
                        }
                        index[0]++;

                        Utils.showToastMsgShort(context, "Push advance failure");
                        Log.d("PostUpdatedAdvance", "onFailure: " + e.getCause());


                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");

                    }
                } else {
                    // The advance's report no longer exists locally: drop its advances
                    if (declareeRepo.getReportRepo().getReportData(localReportId) == null) {
                        declareeRepo.getAdvancesRepo().deleteAdvancesByReportLocalId(localReportId);
                    }
                    // These advances are not posted; reaching the last one clears the flag and reports.
                    if (index[0] >= advancesArrayList.size() - 1) {
                        Utils.POST_NEW_ADVANCE = false;
                        onPostExecute(success);
                    }
                    index[0]++;
                }
            }
        } else {
            // With nothing to send the run counts as a success: the flag is lowered,
            // CALL_GET_ADVANCE is set to 2, and onSyncCompleted gets "POST_UPDATED_ADVANCE:0".
            Utils.POST_NEW_ADVANCE = false;
            success = true;
            Utils.CALL_GET_ADVANCE = 2;
            onPostExecute(success);
        }
    }


    /**
     * Reports from the success field, not from the argument: true calls onSyncCompleted with the
     * tag and count, false calls onSyncError.
     */
    protected void onPostExecute(Boolean success) {
        if (this.success) {
            Log.d("PostUpdatedAdvance->", "success on post execute");
            syncCompletedInterface.onSyncCompleted("POST_UPDATED_ADVANCE:"+postUpdateAdvacneSize);
        } else {
            Log.d("PostUpdatedAdvance->", "failure on post execute");
            syncCompletedInterface.onSyncError("POST_UPDATED_ADVANCE");
        }
    }

    /**
     * Builds the request body for one advance from its stored fields.
     */
    private AdvanceForPost setupAdvanceForPost(Advances advance) {
        AdvanceForPost advanceAdvanceForPost = new AdvanceForPost();
        NumberFormat formatter = Utils.getNumberFormat(context);

        DecimalFormat decimalFormat = null;
        try {
            // Formats the amount to the currency's decimals and parses it back; a
            // NumberFormatException falls back to the raw amount.
            decimalFormat = Utils.setDecimal(advance.getCurrency(), formatter);
            advanceAdvanceForPost.setAmount(ParseUtils.parseDoubleValue(decimalFormat.format(advance.getAmount())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            advanceAdvanceForPost.setAmount(advance.getAmount());
        }
        advanceAdvanceForPost.setAmount(advance.getAmount());
        // The currency is sent only when the organization settings enable advance currency.
        if (Helper.getSettings(context).isAdvance_currency_enabled()) {
            advanceAdvanceForPost.setCurrency(advance.getCurrency());
        }
        advanceAdvanceForPost.setDate(advance.getDate());
        advanceAdvanceForPost.setReportId(advance.getReportId());
        advanceAdvanceForPost.setHash(advance.getHash());

        if (advance.getCustomFieldValues() != null) {
            ArrayList<CustomFieldValueSend> fieldValueSends = new ArrayList<>();
            // Each custom field value becomes one entry; the option id and field server id are set
            // only when non-zero, and a null value is left unset.
            for (CustomFieldValue value : advance.getCustomFieldValues()) {
                CustomFieldValueSend val = new CustomFieldValueSend();
                if (value.getOption() != null && (value.getOption().getServerId() != 0)) {
                    val.setOptionId(value.getOption().getServerId());
                }
                if (value.getField_id() != 0) {
                    val.setFieldServerId(value.getField_id());
                }

                if (value.getValue() != null) {
                    val.setValue(value.getValue());
                }
                fieldValueSends.add(val);
            }

            // An empty list is not attached, so fieldValues stays unset when the advance has no
            // custom values.
            if (fieldValueSends.size() > 0)
                advanceAdvanceForPost.setFieldValues(fieldValueSends);

        }

        advanceAdvanceForPost.setDescription(advance.getDescription());
        // The resource is sent as its resource id in text form, or as null when the advance has
        // none.
        if (advance.getResources() != null) {
            advanceAdvanceForPost.setResource(advance.getResources().getResourceId() + "");
        } else {
            advanceAdvanceForPost.setResource(null);
        }

        return advanceAdvanceForPost;
    }

}
