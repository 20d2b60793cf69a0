/*
 * Turns a journey sync error body into a short message and then into a localized hint.
 * findingErrorJourney reads errors.children and uses the first message of the first non-empty
 * field among vehicle, arrival, departure and googleId, then appends the first top-level error
 * message. getDetailedErrorJourney maps that text to a check_* string resource using the same
 * field words. No state is kept between calls.
 */
package com.zalvebex.declaree.SyncService.ResponseErrorHandler;

import android.content.Context;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JourneyErrorHandler {

    /**
     * Returns "Journey" when the body is null, is not JSON or has no errors object, because
     * getJSONObject throws a JSONException that the outer catch absorbs.
     */
    public String findingErrorJourney(String threadResponse) {
        JSONArray errors = null;
        String error = "Journey";
        JSONObject errorObj = null;
        JSONObject childObj = null;
        if (threadResponse != null) {
            try {

                //Step 1 : Finding error JSON obj from httpResponse
                errorObj = new JSONObject(threadResponse);
                errorObj = errorObj.getJSONObject("errors");

                //Step 2.1 : Extracting the Object of Child Obj from errorObj
                childObj = errorObj.optJSONObject("children");
                if (childObj == null) {
                    childObj = new JSONObject();
                }

                try {
                    // A missing global errors array leaves errors null, so Step 4 then throws
                    // inside its own catch and adds nothing.
                    errors = errorObj.getJSONArray("errors");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Step 3 : Selecting the correctObj to finding error response from responseBody
                if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("vehicle"))) {

                    error = errorFinderJourney(childObj.optJSONObject("vehicle"), "vehicle");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("arrival"))) {
                    error = errorFinderJourney(childObj.optJSONObject("arrival"), "arrival");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("departure"))) {
                    error = errorFinderJourney(childObj.optJSONObject("departure"), "departure");
                } else if (Utils.isJsonObjectNotEmpty(childObj.optJSONObject("googleId"))) {
                    error = errorFinderJourney(childObj.optJSONObject("googleId"), "googleId");
                } else {
                    // With no known field, this text keeps its leading space, and the global
                    // message, if any, is appended after it.
                    error = " error in syncing";
                }
                //Step 4 : Adding global error message from the error object
                try {
                    if (errors.get(0).toString() != null) {
                        error = error + errors.get(0).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (error == null)
            return "Journey";
        else return error;
    }

    /**
     * Returns the first message from errObj's errors array, or null when that array is missing or
     * empty. The field name comes back only if reading index 0 fails.
     */
    private String errorFinderJourney(JSONObject errObj, String errorField) {

        JSONArray Errfield = errObj.optJSONArray("errors");
        if ((Errfield != null) && Errfield.length() > 0) {

            try {
                errorField = Errfield.getString(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            return null;
        }

        return errorField;
    }

    //This function for selecting the error string based on Response error string
    public String getDetailedErrorJourney(String apierror, Context context) {
        String detailederror = apierror;

        // The matching order differs from findingErrorJourney: arrival is tested before vehicle,
        // so text naming both maps to check_arrival. Any other non-empty text maps to
        // check_journey, while null or empty input is returned unchanged.
        if (apierror != null && !apierror.equals("")) {


            if (apierror.contains("arrival")) {
                detailederror = context.getString(R.string.check_arrival);

            } else if (apierror.contains("vehicle")) {
                detailederror = context.getString(R.string.check_vehicle);

            } else if (apierror.contains("departure")) {
                detailederror = context.getString(R.string.check_departure);

            } else if (apierror.contains("googleId")) {
                detailederror = context.getString(R.string.check_location);
            } else {
                detailederror = context.getString(R.string.check_journey);
            }
        }

        return detailederror;
    }

}
