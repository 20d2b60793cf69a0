/*
 * Reacts to a failed expense upload by turning the HTTP status and the server's JSON error body
 * into events on the default EventBus. handleExpenseSyncError picks one event per status code. For
 * 400 it calls findingError, which walks errors.children in a fixed field order and builds a label
 * such as "amount: first message"; findBillVatError and findCustomFieldError dig into nested VAT
 * and custom-field entries. showExpenseReportSyncErrorDialog then packs the texts into a Bundle
 * carried by PostNewExpenseError. Resources and the organization are read through
 * DeclareeRepo.mContext rather than the context given to the constructor.
 */
package com.zalvebex.declaree.SyncService.ResponseErrorHandler;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorExpenseReport404;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ExpenseError403;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.PostNewExpenseError;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseErrorHandler {

    String TAG = "ExpenseErrorHandler";
    Context context;

    public ExpenseErrorHandler(Context context) {
        this.context = context;
    }


    /**
     * Codes other than 400, 401, 403, 404 and 500 fall through the switch and post nothing. In the
     * 400, 403 and 404 cases, exceptions raised while building the event are printed and
     * swallowed, so they never reach the caller.
     */
    public void handleExpenseSyncError(int response_code, PostExpenseList correctExp, String threadResponse) {

        Context ctx = DeclareeRepo.mContext;
        Log.d(TAG, "handleExpenseSyncError: code == "+response_code);
        switch (response_code) {
            case 400:
                try {
                    // err goes into the errorString extra, while the message formats a second
                    // findingError result together with the expense description into
                    // EXPENSE_ERROR_400.
                    String err = findingError(threadResponse);
                    //Create dialog message
                    String expenseError = ctx.getString(R.string.EXPENSE_ERROR_400, correctExp.getExpense().getDescription(), findingError(threadResponse));
                    // extra_msg carries the expense serialised to JSON, and error_res carries the
                    // raw body after three newlines and an ---ErrorBody--- marker.
                    showExpenseReportSyncErrorDialog(ctx.getResources().getString(R.string.Error_during_sync), expenseError, Constants.convertObjectToJsonString(correctExp), "\n\n\n" + "---ErrorBody---" + threadResponse, err, correctExp);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                break;

            case 401:
                EventBus.getDefault().post(new LoginError());
                break;

            case 403:
                try {
                    // The 403 event carries the expense plus one string that joins its JSON and
                    // the raw body with the same marker used for 400.
                    EventBus.getDefault().post(new ExpenseError403(correctExp, Constants.convertObjectToJsonString(correctExp) + " \n\n\n" + "---ErrorBody---" + threadResponse));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;

            case 404:
                try {
                    // The 404 event passes the localized EXPENSE_ERROR_404 text, null as its
                    // second argument, and the expense entity taken from correctExp.
                    EventBus.getDefault().post(new ErrorExpenseReport404(ctx.getString(R.string.EXPENSE_ERROR_404),null,correctExp.getExpense()));
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case 500:
                // The 500 event carries only the expense JSON, not the server body.
                EventBus.getDefault().post(new Error500(Constants.convertObjectToJsonString(correctExp)));
                break;
        }
    }


    /**
     * Returns true only when errors.children.report exists and passes Utils.isJsonObjectNotEmpty.
     * A missing level makes optJSONObject return null, so the next lookup throws and the catch
     * leaves false. A null body also gives false.
     */
    public static boolean isReportSyncError(String threadResponse) {
        Context context = DeclareeRepo.mContext;
        boolean valid = false;

        if (threadResponse != null) {
            try {
                JSONObject errObj = new JSONObject(threadResponse);
                errObj = errObj.optJSONObject("errors");
                errObj = errObj.optJSONObject("children");
                errObj = errObj.optJSONObject("report");
                if (Utils.isJsonObjectNotEmpty(errObj)) {
                    String err = context.getString(R.string.report);
                    valid = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return valid;
    }


    /**
     * The default "Expense" survives when the body is null, unparsable or lacks an errors object,
     * because those cases throw into the outer catch before Step 3. Example:
     * {"errors":{"errors":["Invalid."],"children":{"amount":{"errors":["Too high"]}}}} first gives
     * "amount: Too high". Step 4 then appends "Invalid." with no separator, giving "amount: Too
     * highInvalid.".
     */
    private String findingError(String threadResponse) {

        JSONObject errorObj = null;
        JSONObject childObj = null;
        JSONArray errors = null;
        Context context = DeclareeRepo.mContext;
        String error = "Expense";

        if (threadResponse != null) {
            try {

                //Step 1 : Finding error JSON obj from httpResponse
                errorObj = new JSONObject(threadResponse);
                errorObj = errorObj.optJSONObject("errors");

                //Step 2.1 : Extracting the Object of Child Obj from errorObj
                childObj = errorObj.optJSONObject("children");
                if (childObj == null) {
                    childObj = new JSONObject();
                }


                try {
                    // A missing or non-array global errors entry is ignored and errors stays null,
                    // which Step 4 checks before appending.
                    errors = errorObj.getJSONArray("errors");
                } catch (Exception ignored) {
                }


                //Step 3 : Selecting the correctObj to finding error response from responseBody
                if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("id"))) {
                    error = errorFinder(childObj.optJSONObject("id"), "id");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("path"))) {
                    error = errorFinder(childObj.optJSONObject("path"), "path");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("hash"))) {
                    error = errorFinder(childObj.optJSONObject("hash"), "hash");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("report"))) {

                    try {
                        // The report label is the localized R.string.report text rather than the
                        // key. If the lookup or errorFinder throws, the catch falls back to the
                        // bare label without the server message.
                        error = errorFinder(childObj.optJSONObject("report"), context.getString(R.string.report));
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = context.getString(R.string.report);
                    }


                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("expense_date"))) {
                    error = errorFinder(childObj.optJSONObject("expense_date"), "expense_date");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("tagsChanged"))) {
                    error = errorFinder(childObj.optJSONObject("tagsChanged"), "tagsChanged");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("description"))) {
                    error = errorFinder(childObj.optJSONObject("description"), "description");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("currency"))) {
                    error = errorFinder(childObj.optJSONObject("currency"), "currency");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("amount"))) {
                    error = errorFinder(childObj.optJSONObject("amount"), "amount");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("tag1"))) {
                    try {
                        // For tag1, tag2 and tag3 the label is the organization's tag level name
                        // at index 0, 1 or 2, with no server message. If that level cannot be
                        // read, the generic "tagN: message" form is used instead.
                        error = Helper.getOrganization(context).getTag_levels().get(0).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = errorFinder(childObj.optJSONObject("tag1"), "tag1");
                    }
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("tag2"))) {
                    try {
                        error = Helper.getOrganization(context).getTag_levels().get(1).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = errorFinder(childObj.optJSONObject("tag2"), "tag2");
                    }
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("tag3"))) {
                    try {
                        error = Helper.getOrganization(context).getTag_levels().get(2).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = errorFinder(childObj.optJSONObject("tag3"), "tag3");
                    }
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("category"))) {
                    error = errorFinder(childObj.optJSONObject("category"), "category");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("components"))) {
                    error = errorFinder(childObj.optJSONObject("components"), "components");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("billable"))) {
                    error = errorFinder(childObj.optJSONObject("billable"), "billable");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("payment_method"))) {
                    error = errorFinder(childObj.optJSONObject("payment_method"), "payment_method");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("resources"))) {
                    error = errorFinder(childObj.optJSONObject("resources"), "resources");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("resourceIds"))) {
                    error = errorFinder(childObj.optJSONObject("resourceIds"), "resourceIds");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("country"))) {
                    error = errorFinder(childObj.optJSONObject("country"), "country");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("number"))) {
                    error = errorFinder(childObj.optJSONObject("number"), "number");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("bill_vats"))) {
                    // A VAT error at the expected path is tried first. When none is found, custom
                    // field errors are tried, and the result can still be null.
                    error = findBillVatError(childObj.optJSONObject("bill_vats"));

                    if (error == null)
                        error = findCustomFieldError(childObj.optJSONObject("field_values"));

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("field_values"))) {
                    error = findCustomFieldError(childObj.optJSONObject("field_values"));

                } else if (Utils.isJsonObjectNotEmpty(errorObj.optJSONObject("errors"))) {
                    // Reached when no known child applies but errors holds a nested errors object.
                    // If even this fails, error keeps "Expense" and Step 4 may still append the
                    // global message.
                    error = "Check the resource file";

                }

                //Step 4 : Adding global error message from the error object
                try {
                    // The first global message is joined straight onto the field text, with no
                    // separator.
                    if (errors != null && errors.get(0).toString() != null) {
                        error = error + errors.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null label that Step 4 did not extend falls back to "Expense" here.
        if (error == null)
            return "Expense";
        else
            return error;
    }

    /**
     * Formats "field: first message", so "amount" with ["Too high"] gives "amount: Too high".
     * Returns null when the errors array is missing or empty, and the bare field name if reading
     * index 0 fails.
     */
    private static String errorFinder(JSONObject errObj, String errorField) {

        JSONArray Errfield = errObj.optJSONArray("errors");

        if ((Errfield != null) && Errfield.length() > 0) {

            try {
                errorField = errorField + ": " + Errfield.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            return null;
        }

        return errorField;
    }


    /**
     * Looks only at the first VAT row, at children[0].children.vat.errors; any missing step is
     * logged and leaves null. Every character except letters, digits and spaces is stripped from
     * the array's JSON text, so ["Invalid rate 21"] becomes "VAT: Invalid rate 21" and two
     * messages run together.
     */
    private String findBillVatError(JSONObject errorObj) {
        JSONArray jsonArray = null;

        try {
            jsonArray = errorObj.getJSONArray("children")
                    .getJSONObject(0)
                    .getJSONObject("children")
                    .getJSONObject("vat")
                    .getJSONArray("errors");
        } catch (Exception e) {
            Log.e("PostNewExpense", "findBillVatError" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            return "VAT: " + jsonArray.toString().replaceAll("[^\\dA-Za-z ]", "");
        } else return null;
    }

    /**
     * Checks the first custom field entry under value, then field, then option, and returns a
     * fixed label for the first non-empty errors array, or null if none is found. A missing path
     * inside one check is caught by the inner JSONException handler and the next check runs. A
     * null errorObj, as when bill_vats leads here without field_values, throws into the outer
     * catch and returns null at once. jsonArray keeps the previous array when a later lookup
     * throws, but that array was already empty, so it cannot trigger a wrong label.
     */
    private String findCustomFieldError(JSONObject errorObj) {
        JSONArray jsonArray = null;
        String error = null;
        try {
            //Check for the custom Field value field error
            try {
                jsonArray = errorObj.getJSONArray("children")
                        .getJSONObject(0)
                        .getJSONObject("children")
                        .getJSONObject("value")
                        .getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                return "Custom Value";
            }
        } catch (Exception e) {
            Log.e("PostNewExpense", "findCustomFieldError" + e.getLocalizedMessage());
            e.printStackTrace();
            return error;
        }

        try {
            //Check for the custom field name field error
            try {
                jsonArray = errorObj.getJSONArray("children")
                        .getJSONObject(0)
                        .getJSONObject("children")
                        .getJSONObject("field")
                        .getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                return "Custom Field";
            }
        } catch (Exception e) {
            Log.e("PostNewExpense", "findCustomFieldError" + e.getLocalizedMessage());
            e.printStackTrace();
            return error;
        }

        try {
            //Check for the custom field option field error
            try {
                jsonArray = errorObj.getJSONArray("children")
                        .getJSONObject(0)
                        .getJSONObject("children")
                        .getJSONObject("option")
                        .getJSONArray("errors");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                return "Custom Option";
            }
        } catch (Exception e) {
            Log.e("PostNewExpense", "findCustomFieldError" + e.getLocalizedMessage());
            e.printStackTrace();
        }

        return error;
    }

    //---------------------------------------------- DIALOGS   -------------------------------------------

    private void showExpenseReportSyncErrorDialog(String title, String error_msg, String extra_msg,
                                                  String error_res, String errorString, PostExpenseList correctExp) {

        // Shows nothing itself: the texts go into a Bundle under fixed keys, with
        // SYNC_ALERT_INTENT set to POST_NEW_EXPENSE, and travel with the expense in a
        // PostNewExpenseError event. Subscribers must read these same key names.
        Bundle args = new Bundle();
        args.putString(Constants.SYNC_ALERT_INTENT, "POST_NEW_EXPENSE");
        args.putString("title", title);
        args.putString("error_msg", error_msg);
        args.putString("extra_msg", extra_msg);
        args.putString("error_res", error_res);
        args.putString("errorString", errorString);
        EventBus.getDefault().post(new PostNewExpenseError(args, correctExp));
    }


}
