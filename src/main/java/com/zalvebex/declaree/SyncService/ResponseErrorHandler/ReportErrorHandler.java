/*
 * Turns a failed report sync response into an EventBus event chosen by HTTP status, with a message
 * built from the report or trip name and the first field error found in the server's JSON body.
 * findingError walks errors.children in a fixed priority order. It relies on errorFinder to format
 * an entry as "field: message". Statuses other than 400, 401, 403, 404 and 500 post nothing.
 */
package com.zalvebex.declaree.SyncService.ResponseErrorHandler;

import android.content.Context;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ErrorExpenseReport404;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError400;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError403;
import com.zalvebex.declaree.pojo.WebReportBean;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportErrorHandler {
    Context context;
    String TAG = "ReportErrorHandler";

    public ReportErrorHandler(Context context) {
        this.context = context;
    }
    public void handleReportSyncError(int status, WebReportBean webTripPojo, String tempErrorJson) {

        switch (status) {
            case 400:

                try {
                    String tripName = "report";

                    // The trip name takes precedence over the report name here
                    if (webTripPojo.getTrip() != null) {
                        tripName = webTripPojo.getTrip().getName();
                    } else if (webTripPojo.getReport() != null) {
                        tripName = webTripPojo.getReport().getName();
                    }


                    // Can be null when the matched child object has no errors array, since
                    // errorFinder's null is returned unchanged.
                    String error = findingError(context, tempErrorJson);

                    String report = tripName;
                    String expenses = Constants.convertObjectToJsonString(webTripPojo);
                    // Raw server body, tagged so it can be told apart from the serialized report.
                    String response = "\n\n\n ---ErrorBody---" + tempErrorJson;

                    // Any exception while building the event, such as a null webTripPojo, is
                    // printed and no event is posted.
                    EventBus.getDefault().post(new ReportError400(context.getResources().getString(R.string.REPORT_ERROR_400_NEW, report, error), expenses, response));


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 401:
                // Carries no message or report data.
                EventBus.getDefault().post(new LoginError());

                break;
            case 403:
                try {
                    String tripName = "report";

                    // Unlike the 400 case, the report name wins over the trip name here.
                    if (webTripPojo.getReport() != null) {
                        tripName = webTripPojo.getReport().getName();
                    } else if (webTripPojo.getTrip() != null) {
                        tripName = webTripPojo.getTrip().getName();
                    }
                    String expenses = Constants.convertObjectToJsonString(webTripPojo);
                    // The serialized report and the raw body are joined into a single text for the
                    // 403 event.
                    String errormessage = expenses+ " \n\n\n" + "---ErrorBody---" + tempErrorJson;
                    EventBus.getDefault().post(new ReportError403(context.getString(R.string.REPORT_ERROR_403, tripName), errormessage , webTripPojo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 404:

                try {
                    // Carries the report itself, with null as its third argument.
                    EventBus.getDefault().post(new ErrorExpenseReport404(context.getString(R.string.REPORT_ERROR_404), webTripPojo, null));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 500:
                // The message is the internal error text, a space, then the localized report word.
                EventBus.getDefault().post(new Error500(context.getResources().getString(R.string.internal_server_error) + " " + context.getResources().getString(R.string.report)));

                break;
        }
    }

    /**
     * Returns "Report" if the body is null or unparsable, or if no child matches. Otherwise it
     * returns the first non-empty child in the order id, hash, name, expense_date, tag1 to tag3,
     * user, bills. Example: {"errors":{"children":{"name":{"errors":["is blank"]}}}} gives "name:
     * is blank".
     */
    public String findingError(Context context, String tempErrorJson) {
        String error = "Report";
        if (tempErrorJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(tempErrorJson);
                JSONObject jsobjChild = jsonObject.getJSONObject("errors").getJSONObject("children");

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("id"))) {
                    return errorFinder(jsobjChild.optJSONObject("id"), "id");
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("hash"))) {
                    return errorFinder(jsobjChild.optJSONObject("hash"), "hash");
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("name"))) {
                    return errorFinder(jsobjChild.optJSONObject("name"), "name");
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("expense_date"))) {
                    return errorFinder(jsobjChild.optJSONObject("expense_date"), "expense_date");
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("tag1"))) {
                    try {
                        // For tag errors the organization's tag level name is returned instead of
                        // the server message. "tag1: …" is used only if that lookup throws.
                        return Helper.getOrganization(context).getTag_levels().get(0).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return errorFinder(jsobjChild.optJSONObject("tag1"), "tag1");
                    }
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("tag2"))) {
                    try {
                        return Helper.getOrganization(context).getTag_levels().get(1).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return errorFinder(jsobjChild.optJSONObject("tag2"), "tag2");
                    }
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("tag3"))) {
                    try {
                        return Helper.getOrganization(context).getTag_levels().get(2).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return errorFinder(jsobjChild.optJSONObject("tag3"), "tag3");
                    }
                }


                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("user"))) {
                    return errorFinder(jsobjChild.optJSONObject("user"), "user");
                }


                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("bills"))) {
                    return errorFinder(jsobjChild.optJSONObject("bills"), "bills");
                }

                if (Utils.isJsonObjectNotEmpty(jsobjChild.optJSONObject("field_values"))) {
                    JSONObject jsColumn = jsobjChild.optJSONObject("field_values");

                    if (Utils.isJsonObjectNotEmpty(jsColumn)) {
                        // Throws JSONException if field_values has no children array. That is
                        // caught below, and whatever error holds at that point is returned.
                        JSONArray jsarrayChildren = jsColumn.getJSONArray("children");
                        for (int i = 0; i < jsarrayChildren.length(); i++) {
                            JSONObject jsObjectinner = jsarrayChildren.getJSONObject(i);
                            if (Utils.isJsonObjectNotEmpty(jsObjectinner)) {
                                JSONObject finalChild = jsObjectinner.getJSONObject("children");
                                if (Utils.isJsonObjectNotEmpty(finalChild.optJSONObject("field"))) {
                                    // The loop does not stop early, so the last entry with a field
                                    // or option error decides the result. An entry without either
                                    // leaves error unchanged.
                                    error = errorFinder(finalChild.optJSONObject("field"), "field");
                                } else if (Utils.isJsonObjectNotEmpty(finalChild.optJSONObject("option"))) {
                                    error = errorFinder(finalChild.optJSONObject("option"), "option");
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return error;
    }

    /**
     * Builds "fieldName: first message". If the first element can't be read as a string, only the
     * field name is returned. Returns null when the errors array is missing or empty.
     */
    private String errorFinder(JSONObject jsArr, String fieldName) {
        JSONArray jsarray = jsArr.optJSONArray("errors");

        String error = "";
        if (jsarray != null) {
            if (jsarray.length() > 0) {

                try {
                    error = fieldName + ": " + jsarray.getString(0);
                } catch (JSONException e) {
                    error = fieldName;

                    e.printStackTrace();
                }
                return error;
            }
        }
        return null;
    }





    /**
     * Follows children[0].children.vat.errors and returns key if that array is non-empty. Only the
     * first child is inspected. If any level is missing, the exception is logged and null is
     * returned.
     */
    String findBillVatError(JSONObject jsobjChild, String key) {
        try {
            JSONArray jsarray = jsobjChild.getJSONArray("children").getJSONObject(0)
                    .getJSONObject("children").getJSONObject("vat").getJSONArray("errors");

            if (jsarray != null) {
                if (jsarray.length() > 0) {
                    return key;

                }
            }
        } catch (Exception e) {
            Log.e(TAG, "findBillVatError" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }
}
