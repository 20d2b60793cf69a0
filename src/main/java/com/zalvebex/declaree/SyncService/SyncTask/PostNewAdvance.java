/*
 * Sends locally created advances, those loaded with flag 0, to the server and reports one sync
 * outcome. The constructor raises Utils.POST_NEW_ADVANCE and loads the list. postOnServer builds
 * each request body with setupAdvanceForPost and posts only advances whose report already has a
 * server id; the others are reconciled against their local report instead. Server replies are
 * saved back to the local store. The success, error and erroredAdvance fields, overwritten per
 * item, decide what onPostExecute reports, and postOnServer calls onPostExecute at most once: on
 * the last item when it was posted, otherwise after the loop.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorInPushNewAdvance;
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
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewAdvance {

    private final DeclareeApi api;
    private Context context;
    private DeclareeRepo declareeRepo;
    private SyncCompletedInterface syncCompletedInterface;
    private ArrayList<Advances> advancesArrayList;
    /**
     * Set to each advance as it is processed, so at the end it is the last one handled, not
     * necessarily one that failed.
     */
    private Advances erroredAdvance;
    /**
     * Reflects only the most recently processed advance; an earlier failure is overwritten by a
     * later success.
     */
    private boolean success = false;
    private String TAG = "PostNewAdvance";
    /**
     * Error body of the most recent failed response; onPostExecute raises an error event only when
     * it is non-empty.
     */
    private String error = "";
    /**
     * Created with the instance and not assigned elsewhere in this class; its id is what the
     * unposted branch writes as the advance's report id.
     */
    private Report mReport = new Report();
    private int postAdvanceSize=0;

    public PostNewAdvance(Context context, SyncCompletedInterface syncCompletedInterface) {
        // Raised here and cleared when the last advance is handled or the list is empty.
        Utils.POST_NEW_ADVANCE = true;
        this.context = context;
        this.declareeRepo= DeclareeRepo.getInstance();
        this.syncCompletedInterface = syncCompletedInterface;
        this.advancesArrayList = declareeRepo.getAdvancesRepo().getAllReportAdvancesForPostByFlag(0);
        api = CustomerHttpClientCall.getApi(this.context);
    }

    public void postOnServer() {
        String userAuthorization = Preferences.getUserAuthorization(context);
        long organizationId = Preferences.getSelectedOrganization(context);
        // Whether the most recently handled advance was sent; after the loop it decides whether
        // onPostExecute still has to run.
        boolean lastPosted = false;
        if (advancesArrayList.size()>0) {
            postAdvanceSize = advancesArrayList.size();
            // count tracks the loop index because every branch increments it once; the final item
            // is the one where count equals size-1.
            final int[] count = {0};
            for (Advances advances : advancesArrayList){
                // Empty Resources fallback, so the local-id copies below also work for advances
                // without an attachment.
                Resources resources = new Resources();
                if (advances.getResources() != null){
                    resources = advances.getResources();
                }
                PostAdvance advance = new PostAdvance();
                AdvanceForPost advance1 = setupAdvanceForPost(advances);
                erroredAdvance = advances;
                long reportlocalId = advances.getReportLocalId();
                advance.setAdvances(advance1);
                // Only advances whose report has a server id greater than 0 are posted; e.g. a
                // report id of 0 goes to the else branch.
                lastPosted = advance.getAdvances().getReportId() > 0;
                if (lastPosted) {
                    try {
                        Call<AdvanceServerResponse> call = api.CreateNewAdvance(userAuthorization, organizationId, advance);
                        // Synchronous call on the calling thread, with the request logged right
                        // after.
                        Response<AdvanceServerResponse> response = call.execute();
                        try {
                            Gson gson = new Gson();
                            String gsonData = call.request().url() + "\n" + gson.toJson(advance, PostAdvance.class);
                            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + gsonData + "\n");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                Gson gson = new Gson();
                String data;

                data = Utils.convertToString(response);



                if (response != null) {
                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + data + "\n");
                }

                        if (response != null && response.code() == 200) {
                            if (response.body() != null) {
                                success = true;
                                Advances advance2 = response.body().getAdvances();
                                advance2.setOrganizationId(advances.getOrganizationId());
                                // The server object replaces the local one, so the local
                                // organization id and local id are copied onto it.
                                advance2.setLocalId(advances.getLocalId());
                                if (advance2.getResources() != null){
                                    advance2.getResources().setLocalId(resources.getLocalId());
                                }

                                // When the reply has no resource id (null or 0), the local
                                // resource's local id is used; for an advance without resources
                                // this comes from the empty fallback object.
                                if (advance2.getResourceId() == null || advance2.getResourceId() == 0) {
                                    advance2.setResourceId(resources.getLocalId());
                                }
                                // Normalize the advance date returned by the server
                                if (!TextUtils.isEmpty(advance2.getDate()) && DateUtil.isValidAdvanceDateFromServer(advance2.getDate())) {
                                    // Only dates that DateUtil accepts as server advance dates are
                                    // rewritten; others are stored as received.
                                    advance2.setDate(DateUtil.parseAdvanceDate(advance2.getDate()));
                                }
                                // Stored with flag 1, unlike the flag 0 used to load the list.
                                if (declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advance2, 1) > 0) {
                                    success = true;
                                }

                                // Reports only on the last advance; e.g. with three advances this
                                // runs when count is 2.
                                if (count[0] == advancesArrayList.size() - 1) {
                                    Utils.POST_NEW_ADVANCE = false;
                                    Log.d(TAG, "called On Post execute force fully : " + count[0]);
                                    onPostExecute();
                                }
                                count[0]++;

                            } else {
                                erroredAdvance = advances;

                                try {
                                    // Body-less 200 reply: the error is read from errorBody.
                                    error = response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                success = false;

                                if (count[0] == advancesArrayList.size() - 1) {
                                    Utils.POST_NEW_ADVANCE = false;
                                    Log.d(TAG, "called On Post execute force fully : " + count[0]);
                                    onPostExecute();
                                }
                                count[0]++;
                            }
                        } else {
                            erroredAdvance = advances;

                            try {
                                // Non-200 reply: its error body becomes the message that
                                // onPostExecute sends with ErrorInPushNewAdvance.
                                error = response.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            success = false;

                            if (count[0] == advancesArrayList.size() - 1) {
                                Utils.POST_NEW_ADVANCE = false;
                                Log.d(TAG, "called On Post execute force fully : " + count[0]);
                                onPostExecute();
                            }
                            count[0]++;
                        }

                    } catch (IOException e) {
                        // log error
                        e.printStackTrace();
                        Throwable throwable = new Throwable("Error posting Advance:", e);
                        // Posted for every IOException, not only the last one, with no ids to
                        // delete.
                        EventBus.getDefault().post(new ProxyError(throwable.getCause(), throwable.getMessage(), null));
                        success = false;

                        // The >= test lets the final item still trigger onPostExecute after a
                        // network failure.
                        if (count[0] >= advancesArrayList.size() - 1) {
                            Utils.POST_NEW_ADVANCE = false;
                            Log.d(TAG, "called On Post execute force fully : " + count[0]);
                            onPostExecute();
                        }
                        count[0]++;

                        Log.d("PostNewAdvance", "onFailure: " + e.getCause());
                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
                    }
                }
                else {

                    // Advance without a server report id: if its local report no longer exists,
                    // all advances of that report are removed.
                    if (declareeRepo.getReportRepo().getReportData(reportlocalId) == null) {
                        declareeRepo.getAdvancesRepo().deleteAdvancesByReportLocalId(reportlocalId);
                    } else {

                        // Otherwise the report's advance gets mReport's id as its report id and is
                        // written back with its existing flag.
                        Advances advances1 = declareeRepo.getAdvancesRepo().getReportAdvancesByReportLocalId(reportlocalId);
                        if (advances1 != null && advances1.getReportLocalId() > 0) {
                            advances1.setReportId(mReport.getId());
                            declareeRepo.getAdvancesRepo().updateAdvancesServerId(advances1.getLocalId(), mReport.getId(), advances1.getFlag());
                            declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances1, advances1.getFlag());
                        }
                    }

                    // Unlike the posted branch this only clears POST_NEW_ADVANCE; onPostExecute is
                    // left to the call after the loop, which runs because lastPosted is false.
                    if (count[0] >= advancesArrayList.size() - 1) {
                        Utils.POST_NEW_ADVANCE = false;
                        Log.d(TAG, "called On Post execute force fully : " + count[0]);
                    }
                    count[0]++;
                    // An advance that was not sent counts as a success, so a list ending with one
                    // reports completion.
                    success = true;
                }
            }
        } else {
            // Empty list: nothing to send, so completion is reported with size 0 and
            // CALL_GET_ADVANCE is set to 2.
            Utils.POST_NEW_ADVANCE = false;
            success = true;
            Utils.CALL_GET_ADVANCE = 2;
        }
        // Runs unless the last advance was posted, since that outcome is reported inside the loop.
        if (!lastPosted) {
            onPostExecute();
        }
    }

    /**
     * On success reports POST_NEW_ADVANCE with the list size. On failure it calls onSyncError and
     * posts ErrorInPushNewAdvance only when an error body was captured.
     */
    public void onPostExecute() {
        if (success) {
            Utils.crashlyticsLog("COMPLETE_POST_NEW_ADVANCE");
            Log.d(TAG, "onPostExecute: success");
            syncCompletedInterface.onSyncCompleted("POST_NEW_ADVANCE:"+postAdvanceSize);
        } else {
            // A failure with an empty error, such as a network IOException, produces no callback,
            // only the log line below.
            if(!error.equals("")){
                syncCompletedInterface.onSyncError("POST_UPDATED_ADVANCE");
                EventBus.getDefault().post(new ErrorInPushNewAdvance(error, erroredAdvance));
            }
            Log.d(TAG, "onPostExecute: failure on post execute");
        }

        // Set whatever the outcome.
        Utils.CALL_POST_ADVANCE = 1;
    }

    /**
     * Builds the request payload from a local advance: currency only when the organization
     * settings enable it, custom fields reduced to their server ids and values, and the attached
     * resource referenced by its server resource id.
     */
    private AdvanceForPost setupAdvanceForPost(Advances advances) {
        AdvanceForPost advanceForPost = new AdvanceForPost();
        NumberFormat numberFormat = Utils.getNumberFormat(context);
        try {
            advanceForPost.setAmount(ParseUtils.parseDoubleValue(Utils.setDecimal(advances.getCurrency(), numberFormat).format(advances.getAmount())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            advanceForPost.setAmount(advances.getAmount());
        }
        advanceForPost.setAmount(advances.getAmount());
        if (Helper.getSettings(context).isAdvance_currency_enabled()) {
            advanceForPost.setCurrency(advances.getCurrency());
        }
        advanceForPost.setDate(advances.getDate());
        advanceForPost.setReportId(advances.getReportId());
        advanceForPost.setHash(advances.getHash());
        if (advances.getCustomFieldValues() != null){
            ArrayList<CustomFieldValueSend> customFieldValueSends = new ArrayList<>();
            for (CustomFieldValue customFieldValue:advances.getCustomFieldValues())  {
                CustomFieldValueSend customFieldValueSend = new CustomFieldValueSend();
                // Each id is set only when non-zero and the value only when non-null, so unset
                // parts are left at their defaults.
                if (customFieldValue.getOption() != null && customFieldValue.getOption().getServerId() != 0){
                    customFieldValueSend.setOptionId(customFieldValue.getOption().getServerId());
                }
                if (customFieldValue.getField_id() != 0){
                    customFieldValueSend.setFieldServerId(customFieldValue.getField_id());
                }
                if (customFieldValue.getValue() != null){
                    customFieldValueSend.setValue(customFieldValue.getValue());
                }
                customFieldValueSends.add(customFieldValueSend);
            }
            // An empty list is not attached, so an advance with no custom field values sends none.
            if (customFieldValueSends.size() > 0){
                advanceForPost.setFieldValues(customFieldValueSends);
            }
        }

        advanceForPost.setDescription(advances.getDescription());
        if(advances.getResources() != null){
            // The resource is sent as a string id; an advance without resources sets it to null.
            advanceForPost.setResource(advances.getResources().getResourceId()+"");
        }else{
            advanceForPost.setResource(null);
        }
        return advanceForPost;
    }


}
