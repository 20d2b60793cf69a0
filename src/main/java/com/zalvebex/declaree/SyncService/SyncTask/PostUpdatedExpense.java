/*
 * Pushes locally edited expenses for the selected organization and current user to the server, one
 * synchronous request per expense, and reports one outcome to the sync callback. postOnServer
 * builds each request body by serializing the expense with nulls kept, patching the JSON text for
 * type 2 expenses and filtering field_values, then stores any returned expense locally. Instance
 * flags carry state across loop iterations and into onPostExecute, which reports only while
 * execute is set and then clears it. The fields code, error_response and postExpense hold the most
 * recent failing response and payload, so the error handler sees the last failure.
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

public class PostUpdatedExpense {

    private static final String TAG = PostUpdatedExpense.class.getSimpleName();
    private Context context;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeRepo declareeRepo;
    private DeclareeApi api;
    /**
     * Payload of the most recent expense the server rejected, handed to ExpenseErrorHandler and
     * error logging.
     */
    private PostExpenseList postExpense;
    private int code;
    private String error_response;
    /**
     * Gates onPostExecute, so calls made before an outcome is ready do nothing and each setting of
     * the flag produces one report.
     */
    private boolean execute = false;;
    /**
     * Once set, it is never cleared on this instance, so every later report also posts the
     * resource-id message.
     */
    private boolean resourceError = false;
    private String expenseName = "Expense";
    private boolean error500;
    /**
     * Filled with the components of every type 2 expense in the run and never cleared, so it only
     * grows while the loop runs.
     */
    private ArrayList<Component> typeZeroComponents = new ArrayList<>();
    private boolean showError = false;
    /**
     * Together with showError it makes the loop skip all remaining expenses; breakLoop alone does
     * not stop the loop.
     */
    private boolean breakLoop = false;
    private int postUpdateExpenseSize = 0;

    public PostUpdatedExpense(Context context, SyncCompletedInterface syncCompletedInterface){
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.api = CustomerHttpClientCall.getApi(context);
        error500 = false;
    }


    /**
     * The network call uses execute(), so this method blocks the calling thread for each expense
     * in turn.
     */
    public void postOnServer(){

        final boolean[] error = {true};

        ArrayList<PostExpense> expenseList = declareeRepo.getExpenseRepo().getAllExpenseToUpdateForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));

        for(int i = 0 ; i < expenseList.size();  i++)
        {

            // Kept in a field because the success message reports this count, e.g.
            // "POST_UPDATED_EXPENSE:3" for three pending expenses.
            postUpdateExpenseSize = expenseList.size();


            // Both flags are set by a 401, or by a failure already reported through onPostExecute,
            // so the rest of the list is left unsent.
            if(breakLoop && showError){
                continue;
            }

            PostExpense postExpense1 = expenseList.get(i);


            PostExpenseList postExpenseList = new PostExpenseList();

            postExpenseList.setExpense(postExpense1);

            // serializeNulls keeps null keys in the text, which the string replacements below
            // depend on to find and strip fields such as "distance":null.
            final Gson gson = new GsonBuilder().serializeNulls().create();

            String jsonString = gson.toJson(postExpenseList);

            boolean isResourceZero = false;

            // Any resource id of zero or less marks the whole expense for skipping, and its
            // description is kept for the error message.
            if(postExpenseList.getExpense().getResources() != null && postExpenseList.getExpense().getResources().size()>0){
                for(int r = 0 ; r < postExpenseList.getExpense().getResources().size() ; r++){
                    if(postExpenseList.getExpense().getResources().get(r)<=0){
                        isResourceZero = true;
                        resourceError = true;
                        expenseName = postExpenseList.getExpense().getDescription();
                        break;
                    }
                }
            }

            // The expense is not sent, and execute is set so the final onPostExecute call at the
            // end of the loop still reports.
            if(isResourceZero){
                breakLoop = true;
                try {
                    if ((postExpense != null && postExpense.getExpense() != null))
                        PostErrorLog.postErrorLogToServer(context,
                                "Skipped expense because of resource Id zero or negative",
                                999, "expense", postExpense.getExpense().getId(), Constants.convertObjectToJsonString(postExpense));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                execute = true;
                continue;
            }


            // Type 2 payloads are edited as text: each replace of "}}" inserts a key just before
            // the closing braces of the expense object and its wrapper.
            if(postExpenseList.getExpense().getType() == 2){

                ArrayList<Component> components = DeclareeRepo.getInstance().getComponentRepo().getAllComponentsOfExpense(postExpenseList.getExpense().getHash());

                if (postExpenseList.getExpense().getStay_from() != null && postExpenseList.getExpense().getStay_to() != null) {

                    //Set "stay_from" and "stay_to" for type: 2
                    jsonString = jsonString.replace("}}", ", \"stay_from\": \"" + postExpenseList.getExpense().getStay_from() + "\"}}");
                    // Runs after the stay_from insertion, so stay_to lands after it, giving ...,
                    // "stay_from": "...", "stay_to": "..."}}.
                    jsonString = jsonString.replace("}}", ", \"stay_to\": \"" + postExpenseList.getExpense().getStay_to() + "\"}}");
                    //Remove unwanted field for type: 2
                    jsonString = jsonString.replace("\"distance\":null,", "");
                    // Each removal matches only when the key is followed by a comma, so such a key
                    // in the last position of the object is left in place.
                    jsonString = jsonString.replace("\"locations\":null,", "");
                    jsonString = jsonString.replace("\"mileage_rate\":null,", "");
                    jsonString = jsonString.replace("\"payment_method\":null,", "");
                    jsonString = jsonString.replace("\"payment_method\":0,", "");
                    jsonString = jsonString.replace("\"resources\":null,", "");
                    jsonString = jsonString.replace("\"roundtrip\":false,", "");

                }


                ArrayList<Long> stayComponents = new ArrayList<>();
                for (Component component : components) {
                    typeZeroComponents.add(component);
                    stayComponents.add(component.getId());
                }
                if (typeZeroComponents != null) {
                    if (typeZeroComponents.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        // Joins the ids with commas and no trailing comma, e.g. ids 4 and 7 give
                        // "4,7" and the key becomes "components": [4,7].
                        for (int c = 0; c < stayComponents.size(); c++) {
                            if (c == stayComponents.size() - 1){
                               builder.append(stayComponents.get(c).toString());
                            } else {
                                builder.append(stayComponents.get(c).toString());
                                builder.append(",");
                            }
                        }
                        //Set component list for type: 2 who have components
                        jsonString = jsonString.replace("}}", ", \"components\": [" + builder + "]}}");
                        jsonString = jsonString.replace("}}", ",\"creation_date\": \"" + postExpenseList.getExpense().getExpense_date() + "\"}}");
                        if (postExpenseList.getExpense().getRegion() != null) {
                            // The extra closing brace ends the nested region object, so the text
                            // ends with ..."region": {"googleId": "X"}}}.
                            jsonString = jsonString.replace("}}", ",\"region\": {\"googleId\": \"" + postExpenseList.getExpense().getRegion().getGoogleId() + "\"}}}");
                        }

                    } else {
                        //Set empty component list for type: 2
                        jsonString = jsonString.replace("}}", ", \"components\": []}}");
                        jsonString = jsonString.replace("}}", ",\"creation_date\": \"" + postExpenseList.getExpense().getExpense_date() + "\"}}");
                        if (postExpenseList.getExpense().getRegion() != null) {
                            jsonString = jsonString.replace("}}", ",\"region\": {\"googleId\": \"" + postExpenseList.getExpense().getRegion().getGoogleId() + "\"}}}");
                        }
                    }
                }
                Log.d(TAG, "AFTER doInBackground: -->\n\n" + jsonString +"\n\n");
            }

            // Only "status":null followed by a comma is removed, so a status key in the last
            // position stays.
            if(jsonString!=null && jsonString.contains("\"status\":null,") ) {
                //Remove status:null from final jsonString
                jsonString = jsonString.replace("\"status\":null,", "");
            }
            JSONArray jsonArray;
            try {
                // Parsed back into JSON only to filter field_values; a missing key or a bad entry
                // throws JSONException, and then the whole filter is abandoned with jsonString
                // left unchanged.
                JSONObject mainJson = new JSONObject(jsonString);
                JSONObject jsonObject2 = mainJson.getJSONObject("expense");
                jsonArray = jsonObject2.getJSONArray("field_values");

                if(jsonArray!=null && jsonArray.length()>0){
                    JSONArray jsonArrayTemp = new JSONArray();

                    for(int j=0; j<jsonArray.length(); j++){
                        JSONObject field_value = jsonArray.getJSONObject(j);
                        if(field_value!=null){

                            // getString returns the text "null" for a JSON null, which is why each
                            // check also compares against "null".
                            String field = field_value.getString("field");
                            String fieldOption = field_value.getString("option");
                            String fieldValue = field_value.getString("value");

                            // An empty or null option or value key is removed from the entry
                            // before the keep-or-drop decision below.
                            if(fieldOption.equals("null") || TextUtils.isEmpty(fieldOption)){
                                field_value.remove("option");
                            }

                            if(fieldValue.equals("null") || TextUtils.isEmpty(fieldValue)){
                                field_value.remove("value");
                            }

                            // An entry is dropped when its field is missing, or when its option is
                            // missing and its value is missing too; e.g. field 5 with option null
                            // and value "abc" is kept without the option key.
                            if(TextUtils.isEmpty(field) || field.equals("null") || TextUtils.isEmpty(fieldOption) || fieldOption.equals("null")){
                                if(TextUtils.isEmpty(field) ){
                                    continue;
                                }

                                if(field.equals("null") ){
                                    continue;
                                }

                                if(TextUtils.isEmpty(fieldValue) ){
                                    continue;
                                }

                                if(fieldValue.equals("null") ){
                                    continue;
                                }

                            }

                            jsonArrayTemp.put(field_value);
                        }
                    }

                    // The filtered array replaces the original, and jsonString is rebuilt only
                    // when the array had entries.
                    jsonObject2.put("field_values", jsonArrayTemp);
                    mainJson.put("expense", jsonObject2);
                    jsonString = mainJson.toString();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), jsonString);

            final WebExpenseBean[] webExpenseBean = {null};
            String error_response = "";

            try {

                // Authorization and organization come from Preferences on every iteration, so a
                // change between requests affects the next expense.
                Call<WebExpenseBean> webexpenseBeanCall = api.postExpenses(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), body);

                Response response = webexpenseBeanCall.execute();

                try{
                    String log = webexpenseBeanCall.request().url() + "\n"+jsonString;

                    // Request URL and body are appended to the log file; a logging failure is
                    // swallowed so it cannot stop the sync.
                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + log + "\n");
                } catch (Exception e){
                    e.printStackTrace();
                }

                String responseString;
                try {
                    responseString = Utils.convertToString(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    responseString = "";
                }

                if(response!=null) {
                    Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + responseString + "\n");
                }

                // 200, 201 and 204 skip reading the error body and count as success. The server
                // copy below is stored whenever a body comes back.
                if (response.code() == 204 || response.code() == 200 || response.code() == 201) {
                } else {

                    try {
                        // On these failure codes the error body is read once and kept for the
                        // error handler and the Crashlytics log.
                        error_response = response.errorBody().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                    // A returned body is written into the local expense store, replacing the local
                    // copy with the server's.
                    webExpenseBean[0] = (WebExpenseBean) response.body();

                    if (webExpenseBean[0] != null)
                        DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(webExpenseBean[0].getExpenses(), 1);
                    // Success is reported only after the last expense; error[0] is set back to
                    // true here, so the report follows the last expense's result.
                    if (i == expenseList.size() - 1) {
                        error[0] = true;
                        execute = true;
                        onPostExecute(error[0]);
                    }
                } else {
                    // Records the failing code, body and payload in fields so onPostExecute and
                    // ExpenseErrorHandler can use them after the loop.
                    breakLoop = true;
                    code = response.code();
                    this.error_response = error_response;
                    Utils.crashlyticsLog("6 \n " + response.code() +" \n " + error_response);
                    error[0] = false;
                    postExpense = postExpenseList;

                    if(code == 400 || code == 404 || ( code == 500 || code == 503)) {

                        // 500 and 503 are also sent to the server error log, and error500 makes
                        // onPostExecute post an internal server error event.
                        if(code == 500 || code == 503) {
                            error500 = true;

                            if(postExpense.getExpense() != null)
                                PostErrorLog.postErrorLogToServer(context, error_response, response.code(),"expense", postExpense.getExpense().getId(),  Constants.convertObjectToJsonString(postExpense));
                        }

                    }





                    // Unauthorized stops all further requests in this run, and the final
                    // onPostExecute reports the error.
                    if(code == 401){
                        showError = true;
                        breakLoop = true;
                        execute = true;
                    }

                    if(code == 400 ) {
                        // When the error concerns the report and smart reports are on, the expense
                        // is detached with report -1 and i-- makes the loop resend the same index;
                        // e.g. failing at i=2 of 3 retries i=2 next pass.
                        if (ExpenseErrorHandler.isReportSyncError(this.error_response)) {
                            Settings settings = Helper.getSettings(context);

                            if (settings != null && settings.isSmart_report_enabled()) {
                                // Detach the report and retry the same expense
                                expenseList.get(i).setReport(-1L);
                                i--;
                                breakLoop = false;
                            } else {
                                // Reports right away; onPostExecute sets showError, which with
                                // breakLoop makes the loop skip the rest.
                                execute = true;
                                onPostExecute(error[0]);
                            }
                        } else {
                            execute = true;
                            onPostExecute(error[0]);
                        }
                    }

                    // After an i-- retry this index check fails, so the retried expense reports
                    // when it runs again.
                    if (i == expenseList.size() - 1) {
                        execute = true;
                        breakLoop = true;
                        onPostExecute(error[0]);
                    }


                }
            }catch (Exception e) {
                // Exceptions from the call or the response handling report the error here
                // directly, but do not set execute, so the final onPostExecute only reports if
                // another branch set it.
                e.printStackTrace();
                syncCompletedInterface.onSyncError("POST_UPDATED_EXPENSE");
                EventBus.getDefault().post(new ProxyError(e.getCause(), e.getMessage(), null));
                breakLoop = true;
                error[0] = false;
                FirebaseCrashlytics.getInstance().recordException(e);
                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
            }


        }


        // With no pending expenses the loop never runs, so success is reported here.
        if(expenseList.size() == 0){
            execute = true;
            error[0] = true;
        }


        // Runs after every loop; if a report was already made inside the loop, execute is false
        // and this call does nothing.
        onPostExecute(error[0]);

    }

    /**
     * result true reports completion with the count, false reports an error and passes the last
     * failing code, payload and body to ExpenseErrorHandler.
     */
    protected void onPostExecute(Boolean result) {

        if (execute) {
            // Cleared first so later calls in the same run report nothing unless a branch sets
            // execute again.
            execute = false;

            if (error500) {
                showError = true;
                EventBus.getDefault().post(new Error500(context.getString(R.string.internal_server_error) + " " + context.getString(R.string.expense)));

            }

            // Posted whenever an expense was skipped for a bad resource id, whether or not the
            // sync as a whole succeeded.
            if (resourceError) {
                showError = false;
                EventBus.getDefault().post(new Error500("Resource ID zero for \"" +expenseName + "\"." ));
            }

            if (result) {
                syncCompletedInterface.onSyncCompleted("POST_UPDATED_EXPENSE:" + postUpdateExpenseSize);
            } else {
                try {
                    showError = true;
                    syncCompletedInterface.onSyncError("POST_UPDATED_EXPENSE");

                    new ExpenseErrorHandler(context).handleExpenseSyncError(code, postExpense, this.error_response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
