/*
 * Uploads the expenses created locally for the selected organization and user to the server one at
 * a time, then reports the outcome to the sync callback. postOnServer loads the pending list and
 * builds a JSON body for each expense: it strips some null keys, adds components, creation date
 * and region for type 2, and filters field_values. It posts that body with a blocking Retrofit
 * call and stores the server's copy locally. The first failure or skipped expense stops the loop;
 * the smart report retry is the only path that goes on after a failure. Flags kept in fields carry
 * state between postOnServer and onPostExecute, and onPostExecute reports an error at most once
 * per instance.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ResponseErrorHandler.ExpenseErrorHandler;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.WebExpenseBean;
import com.zalvebex.declaree.sync.LogAnswer;
import com.zalvebex.declaree.sync.PostErrorLog;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PostNewExpense {

    private Context context;

    /**
     * Number of expenses loaded for this run, sent in the completion message whether or not all of
     * them were posted.
     */
    private int postExpenseSize = 0;
    private DeclareeRepo declareeRepo;
    private DeclareeApi api;
    /**
     * Set when the run has an outcome to report; onPostExecute resets it to false, so the check at
     * the end of postOnServer reports only if nothing in the loop cleared it since.
     */
    private boolean execute = false;
    private String TAG = getClass().getSimpleName();
    /**
     * Payload of the last failed expense, passed to ExpenseErrorHandler together with
     * error_response and code.
     */
    private PostExpenseList postExpense;
    /**
     * Kept as a field, so components gathered for earlier type 2 expenses stay in this list for
     * later ones in the same run, while only the current expense's ids go into its request.
     */
    private ArrayList<Component> typeZeroComponents = new ArrayList<>();
    /**
     * Guards the error report in onPostExecute so onSyncError and the error UI fire at most once
     * per instance, although several paths call onPostExecute.
     */
    private boolean shownError = false;
    private SyncCompletedInterface syncCompletedInterface;
    /**
     * Set after the first failure or skipped expense; the loop then moves i past the end, so the
     * remaining expenses are not posted in this run.
     */
    private boolean breakLoop = false;
    private String error_response;
    private int code;
    /**
     * Chooses the generic Error500 event instead of ExpenseErrorHandler when the failure is
     * reported.
     */
    private boolean error500 = false;

    public PostNewExpense(Context mContext, SyncCompletedInterface postNewExpenseSyncCompletedInterface){
        // Marks new-expense sync as running; onPostExecute clears it when it takes its reporting
        // branch.
        Utils.POST_NEW_EXPENSE=true;
        this.context = mContext;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.api = CustomerHttpClientCall.getApi(mContext);
        this.syncCompletedInterface = postNewExpenseSyncCompletedInterface;
        this.error500 = false;
    }

    public void postOnServer(){
        ArrayList<PostExpense> expensesToPost = null;

        // One-element holder for the outcome; it ends up holding the result of the last expense
        // processed, and that result is what gets reported.
        final boolean[] success = {true};

        Log.d(TAG, "check doInBackground: New Expense");

        try {
            // A failure while reading the repo is treated like an empty list, which ends as a
            // reported success.
            expensesToPost = declareeRepo.getExpenseRepo().getAllExpenseToCreateForPost(Preferences.getSelectedOrganization(context),
                    Preferences.getCurrentUser(context));
        } catch (Exception e){
            expensesToPost = null;
            e.printStackTrace();
        }

        if(expensesToPost != null && expensesToPost.size() > 0){

            if(expensesToPost != null){
                postExpenseSize = expensesToPost.size();
            }

            // The index can be stepped back by the smart report retry below, so the same expense
            // may be sent more than once.
            for(int i = 0; i < expensesToPost.size(); ++i){
                if(breakLoop == false){
                Response<WebExpenseBean> webExpenseBeanResponse;

                final PostExpense expense = expensesToPost.get(i);

                // The wrapper puts the expense under an "expense" key, so the serialized text has
                // the form {"expense":{...}} and ends in "}}", which the string edits below rely
                // on.
                PostExpenseList jsonObj = new PostExpenseList();
                jsonObj.setExpense(expense);


                // Expenses with a zero or negative resource id are not posted
                boolean checkForZeroOrNegativeResource = false;

                if (jsonObj.getExpense().getResources() != null) {
                    if (jsonObj.getExpense().getResources().size() > 0) {

                        int expenseResourceSize = jsonObj.getExpense().getResources().size();

                        // One non-positive id is enough: resources [14, 0] mark the whole expense
                        // as skipped.
                        for (int a = 0; a < expenseResourceSize; a++) {

                            long docId = jsonObj.getExpense().getResources().get(a);

                            if (docId <= 0)
                                checkForZeroOrNegativeResource = true;

                        }
                    }
                }

                if (!checkForZeroOrNegativeResource) {
                    //Request Body
                    Gson gson = new GsonBuilder().serializeNulls().create();

                    String str = gson.toJson(jsonObj);

                    if (jsonObj.getExpense().getType() == 2) {

                        ArrayList<Component> componentTypeZeroList = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfExpense(jsonObj.getExpense().getHash());

                        // Each replacement only matches a key followed by a comma, so a matching
                        // key that is serialized last in the object is left in place.
                        if (jsonObj.getExpense().getStay_from() != null && jsonObj.getExpense().getStay_to() != null) {

                            str = gson.toJson(jsonObj).replace("\"distance\":null,", "")
                                    .replace("\"locations\":null,", "")
                                    .replace("\"mileage_rate\":null,", "")
                                    .replace("\"payment_method\":null,", "")
                                    .replace("\"payment_method\":0,", "")
                                    .replace("\"resources\":null,", "")
                                    .replace("\"roundtrip\":false,", "");

                        }

                        ArrayList<Long> typeZeroComponentIds = new ArrayList<>();

                        for (Component component : componentTypeZeroList) {
                            typeZeroComponents.add(component);
                            typeZeroComponentIds.add(component.getId());
                        }

                        if (typeZeroComponents != null) {
                            if (typeZeroComponents.size() > 0) {

                                // Joins this expense's component ids with commas, e.g. ids 12 and
                                // 15 give "12,15".
                                StringBuilder builder = new StringBuilder();

                                for (int t = 0; t < typeZeroComponentIds.size(); t++) {
                                    if (t == typeZeroComponentIds.size() - 1) {
                                        builder.append(typeZeroComponentIds.get(t).toString());
                                    } else {
                                        builder.append(typeZeroComponentIds.get(t).toString());
                                        builder.append(",");
                                    }
                                }
                                // String.replace rewrites every "}}" in the text, not only the
                                // last one. With {"expense":{"x":1}} the first call gives
                                // {"expense":{"x":1, "components": [12,15]}}, and the second call
                                // appends ,"creation_date": "<expense date>" before the closing
                                // braces in the same way.
                                str = str.replace("}}", ", \"components\": [" + builder + "]}}")
                                        .replace("}}", ",\"creation_date\": \"" + jsonObj.getExpense().getExpense_date() + "\"}}");

                                if(jsonObj.getExpense().getRegion() != null){
                                    // The replacement ends in three braces: one closes the region
                                    // object and two restore the expense and wrapper closings that
                                    // the match consumed.
                                    str = str.replace("}}", ",\"region\": {\"googleId\": \"" + jsonObj.getExpense().getRegion().getGoogleId() + "\"}}}");
                                }

                            } else {
                                // When no components have been collected, an empty components
                                // array is still sent.
                                str = str.replace("}}", ", \"components\": []}}")
                                        .replace("}}", ",\"creation_date\": \"" + jsonObj.getExpense().getExpense_date() + "\"}}");

                                if(jsonObj.getExpense().getRegion() != null){
                                    str = str.replace("}}", ",\"region\": {\"googleId\": \"" + jsonObj.getExpense().getRegion().getGoogleId() + "\"}}}");
                                }
                            }
                        }
                    }

                    if (str != null) {
                        // Only a status key followed by a comma is removed, the same limitation as
                        // the edits above.
                        if (str.contains("\"status\":null,")) {
                            str = str.replace("\"status\":null,", "");
                        }
                    }



                    // Drop empty option/value keys and incomplete entries from field_values
                    try {

                        // The org.json getString call returns the text "null" for a JSON null
                        // value, hence the comparisons with "null" below. A missing field_values,
                        // field, option or value key throws JSONException; the catch then leaves
                        // str as it was before this step.
                        JSONObject fieldValuesObject = new JSONObject(str);
                        JSONObject expenseObject = fieldValuesObject.getJSONObject("expense");
                        JSONArray jArray = expenseObject.getJSONArray("field_values");

                        if (jArray != null && jArray.length() > 0) {

                            JSONArray newJsonArray = new JSONArray();

                            for (int a = 0; a < jArray.length(); a++) {
                                JSONObject jObj = jArray.getJSONObject(a);

                                if (jObj != null) {

                                    String fieldT = jObj.getString("field");
                                    String option = jObj.getString("option");
                                    String value = jObj.getString("value");

                                    // Removing a key only changes what is sent; the local strings
                                    // keep their values for the checks below.
                                    if (option.equals("null") || TextUtils.isEmpty(option)) {
                                        jObj.remove("option");
                                    }

                                    if (value.equals("null") || TextUtils.isEmpty(value)) {
                                        jObj.remove("value");
                                    }

                                    // An entry is kept if both field and option are set; otherwise
                                    // it needs a field and a value.
                                    // {"field":5,"option":null,"value":"abc"} loses option and is
                                    // kept, while {"field":5,"option":"","value":null} loses both
                                    // keys and is dropped.
                                    if (!TextUtils.isEmpty(fieldT) && !fieldT.equals("null") && !TextUtils.isEmpty(option) && !option.equals("null")) {
                                        newJsonArray.put(jObj);
                                    } else {

                                        if (TextUtils.isEmpty(fieldT)) {
                                            continue;
                                        }

                                        if (fieldT.equals("null")) {
                                            continue;
                                        }

                                        if (TextUtils.isEmpty(value)) {
                                            continue;
                                        }

                                        if (value.equals("null")) {
                                            continue;
                                        }

                                        newJsonArray.put(jObj);
                                    }
                                }
                            }

                            expenseObject.put("field_values", newJsonArray);
                            fieldValuesObject.put("expense", expenseObject);

                            // The whole payload is serialized again from the parsed objects, so
                            // this text replaces the string built by the edits above.
                            str = fieldValuesObject.toString();


                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // With no charset in the media type, OkHttp encodes the string as UTF-8.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);


                    try {
                        if (breakLoop == false || shownError == false) {
                            Call<WebExpenseBean> postExpenseCall = null;
                            postExpenseCall = api.postExpenses(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), body);
                            // execute() blocks the calling thread until a response arrives; an
                            // IOException goes to the catch at the end of this block.
                            webExpenseBeanResponse = postExpenseCall.execute();


                            try {
                                // The request URL and the final body are appended to the log file
                                // before the response is logged.
                                String logRequest = postExpenseCall.request().url() + "\n" + str;
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + logRequest + "\n");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            Gson gson1 = new Gson();
                            String convertResponse = "";
                            try {
                                convertResponse = Utils.convertToString(webExpenseBeanResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (webExpenseBeanResponse != null) {
                                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + convertResponse + "\n");
                            }


                            String errorString = "";
                            // The error body is read only for codes other than 200, 201 and 204;
                            // reading it consumes the stream.
                            if (webExpenseBeanResponse.code() != 200 && webExpenseBeanResponse.code() != 204 && webExpenseBeanResponse.code() != 201) {
                                try {
                                    errorString = webExpenseBeanResponse.errorBody().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Only 200 counts as success here, so a 201 or 204 takes the failure
                            // branch with an empty errorString.
                            if (webExpenseBeanResponse.code() != 200) {
                                breakLoop = true;
                                try {
                                    Utils.crashlyticsLog("6 \n " + String.valueOf(webExpenseBeanResponse.code()) + " \n " + errorString);
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }

                                success[0] = false;
                                this.postExpense = jsonObj;
                                this.error_response = errorString;
                                this.code = webExpenseBeanResponse.code();
                                // Only 400, 404 and 500 are sent to the remote error log, with the
                                // expense serialized as JSON.
                                if (code == 400 || code == 404 || code == 500) {
                                    if (code == 500) {
                                        error500 = true;
                                    }
                                    /**
                                     * Uploading error to server,
                                     * 0 used as record id when the expense has no id
                                     */
                                    try {
                                        if (expense != null) {
                                            if (expense.getId() != null) {
                                                PostErrorLog.postErrorLogToServer(context, errorString, code, "expense", expense.getId(), Constants.convertObjectToJsonString(expense));
                                            } else {
                                                PostErrorLog.postErrorLogToServer(context, errorString, code, "expense", 0L, Constants.convertObjectToJsonString(expense));
                                            }
                                        } else {
                                            PostErrorLog.postErrorLogToServer(context, errorString, code, "expense", 0L, Constants.convertObjectToJsonString(expense));
                                        }
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }

                                if (this.code == 401) {
                                    execute = true;
                                }

                                // For a report sync error with smart reports on, the report is set
                                // to -1 on the same PostExpense that jsonObj wraps. The i-- plus
                                // the loop's ++i repeats that index, and breakLoop false lets the
                                // retry run. success stays false until a retry gets a 200, and a
                                // repeated report error repeats the retry.
                                if (this.code == 400 && ExpenseErrorHandler.isReportSyncError(error_response)) {
                                    Settings settings = Helper.getSettings(context);
                                    boolean isSmartReportEnable = false;
                                    if (settings != null)
                                        isSmartReportEnable = settings.isSmart_report_enabled();
                                    if (isSmartReportEnable) {
                                        // Retry the same expense without a report
                                        expensesToPost.get(i).setReport(-1L);
                                        i--;
                                        breakLoop = false;
                                    } else {
                                        // Without smart reports the failure is reported at once;
                                        // execute is set again just below, so the final check
                                        // calls onPostExecute once more, and shownError then
                                        // limits that call to resetting flags.
                                        execute = true;
                                        onPostExecute(success[0]);
                                    }
                                } else if (this.code == 400) {
                                    execute = true;
                                    onPostExecute(success[0]);
                                }

                                execute = true;
                                // Only the last index reports from inside the loop; after an
                                // earlier failure the loop ends through breakLoop and the check
                                // after the loop does the reporting.
                                if(i == expensesToPost.size() - 1){
                                    onPostExecute(success[0]);
                                }
                            } else {
                                WebExpenseBean s = webExpenseBeanResponse.body();
                                if (webExpenseBeanResponse.body() != null) {

                                    // Stores the server's copy of the expense with flag 1; the
                                    // answers log runs only when the repo reports more than zero
                                    // affected rows.
                                    if(DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(webExpenseBeanResponse.body().getExpenses(), 1) > 0) {
                                        LogAnswer.logExpenseAnswers(webExpenseBeanResponse.body().getExpenses().getType(), 1);
                                    }
                                }

                                success[0] = true;

                                execute = true;
                                if(i == expensesToPost.size() - 1){
                                    onPostExecute(success[0]);
                                }
                            }
                        }
                    } catch (Exception e) {

                        // Any exception from the call or the response handling ends the run: it is
                        // broadcast as a ProxyError, recorded in Crashlytics, reported as a
                        // failure and written to the log file.
                        EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));

                        FirebaseCrashlytics.getInstance().recordException(e);
                        execute = true;
                        success[0] = false;
                        breakLoop = true;
                        postExpense = jsonObj;
                        onPostExecute(success[0]);
                        e.printStackTrace();
                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
                    }
                }else{

                    // A skipped expense goes to the error log with code 999 and stops the loop,
                    // but success[0] keeps its previous value, so a skip on the first expense is
                    // reported as success.
                    breakLoop = true;
                    try {
                        if (jsonObj != null) {
                            if (jsonObj.getExpense() != null) {

                                PostErrorLog.postErrorLogToServer(context, "Skipped expense because of resource Id zero or negative", 999, "expense", jsonObj.getExpense().getId(), Constants.convertObjectToJsonString(jsonObj));
                            }
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                    execute = true;
                }

            }else{
                // Moves i past the end so the loop ends once breakLoop is set.
                i = expensesToPost.size();
            }

            }
        }else{
            // A null or empty list ends here and is reported as a success by the checks below.
            breakLoop = true;
            execute = true;
        }

        if(expensesToPost == null || expensesToPost.size() == 0){
            success[0] = true;
            execute = true;
        }

        // Skipped when a call inside the loop has already reported this run.
        if (execute) {
            onPostExecute(success[0]);
        }
    }

    /**
     * The first branch reports an error without resetting any flags; every call in this class sets
     * execute beforehand and so takes the other branch. That branch clears Utils.POST_NEW_EXPENSE
     * and execute, then reports completion with the loaded count, or on failure reports the error
     * only if shownError is not yet set.
     */
    protected void onPostExecute(Boolean success) {
        if (!execute && !success) {
            syncCompletedInterface.onSyncError("POST_NEW_EXPENSE");
        } else {
            Utils.POST_NEW_EXPENSE=false;
            execute = false;
            if (success == true) {
                Log.d(TAG, "onPostExecute: ");
                // Three loaded expenses give "POST_NEW_EXPENSE:3", even when the loop stopped
                // before posting all of them.
                syncCompletedInterface.onSyncCompleted("POST_NEW_EXPENSE:" + postExpenseSize);
            } else {
                try {
                    if (!shownError) {
                        shownError = true;
                        syncCompletedInterface.onSyncError("POST_NEW_EXPENSE");

                            // A 500 shows a generic internal server error message for expenses;
                            // any other failure is passed to ExpenseErrorHandler with the stored
                            // code, payload and error body.
                            if (error500) {
                                EventBus.getDefault().post(new Error500(context.getString(R.string.internal_server_error) + " " + context.getString(R.string.expense)));
                            } else {
                                ExpenseErrorHandler handler = new ExpenseErrorHandler(context);
                                handler.handleExpenseSyncError(code, postExpense, error_response);
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
