/*
 * Turns a sync server's JSON error body into a short message, then into a localized hint for the
 * user. findingErrorAdvance reads errors.children and takes the first message of the first
 * non-empty field among currency, resource, description, amount and report. It then appends the
 * first entry of the top-level errors array. getDetailedErrorAdvance searches that text for the
 * same field words and swaps in a matching string resource. No state is kept, so both methods can
 * be called in any order.
 */
package com.zalvebex.declaree.SyncService.ResponseErrorHandler;

import android.content.Context;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvaceErrorHandler {

    /**
     * The result starts as the raw body, so a failure before Step 3 returns the body unchanged. A
     * null body yields "Journey".
     */
    public String findingErrorAdvance(String threadResponse) {
        JSONArray errors = null;
        String error = threadResponse;
        JSONObject errorObj = null;
        JSONObject childObj = null;

        if (threadResponse != null) {
            try {

                //Step 1 : Finding error JSON obj from httpResponse
                errorObj = new JSONObject(threadResponse);
                // When the body has no errors object, this is null and the next line throws into
                // the outer catch, which keeps the raw body as the result.
                errorObj = errorObj.optJSONObject("errors");

                //Step 2.1 : Extracting the Object of Child Obj from errorObj
                childObj = errorObj.optJSONObject("children");
                if (childObj == null) {
                    childObj = new JSONObject();
                }

                try {
                    // A missing or non-array errors entry leaves errors null, so Step 4 throws
                    // inside its own catch and appends nothing.
                    errors = errorObj.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Step 3 : Selecting the correctObj to finding error response from responseBody
                if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("currency"))) {
                    error = errorFinderAdvance(childObj.optJSONObject("currency"), "currency");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("resource"))) {
                    error = errorFinderAdvance(childObj.optJSONObject("resource"), "resource");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("description"))) {
                    error = errorFinderAdvance(childObj.optJSONObject("description"), "description");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("amount"))) {
                    error = errorFinderAdvance(childObj.optJSONObject("amount"), "amount");

                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("report"))) {
                    error = errorFinderAdvance(childObj.optJSONObject("report"), "report");
                } else {
                    error = "ERROR: ";
                }

                //Step 4 : Adding global error message from the error object
                try {
                    if (errors.get(0).toString() != null) {
                        error = error + errors.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (error == null) {
            error = "Journey";
        }
        return error;
    }

    /**
     * Returns the first message of errObj's errors array, or null when that array is missing or
     * empty. errorField comes back only if reading index 0 fails.
     */
    private String errorFinderAdvance(JSONObject errObj, String errorField) {

        JSONArray Errfield = errObj.optJSONArray("errors");
        if ((Errfield != null) && Errfield.length() > 0) {

            try {
                errorField = Errfield.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            return null;
        }

        return errorField;
    }

    //This function for selecting the error string based on Response error string
    public String getDetailedErrorAdvance(String apierror, Context context) {
        String detailederror = apierror;

        // Null or empty input is returned as is, and text that matches none of the words below is
        // also returned unchanged.
        if (apierror != null && !apierror.equals("")) {

            // The words are tested in this order, so text containing both "amount" and "report"
            // maps to check_amount.
            if (apierror.contains("currency")) {
                detailederror = context.getString(R.string.check_currency);

            } else if (apierror.contains("resource")) {
                detailederror = context.getString(R.string.check_file);

            } else if (apierror.contains("description")) {
                detailederror = context.getString(R.string.check_description);

            } else if (apierror.contains("amount")) {
                detailederror = context.getString(R.string.check_amount);

            } else if (apierror.contains("report")) {
                detailederror = context.getString(R.string.check_report);
            }
        }

        return detailederror;
    }
}
