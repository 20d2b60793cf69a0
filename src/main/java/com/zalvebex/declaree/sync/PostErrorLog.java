/*
 * Reports a failed server call back to the server. It joins the platform, app version, current
 * user, error code, response text, object type and id, and request body into one comma-separated
 * message, then wraps it in a LogError and posts it as JSON to the logError endpoint. Sending is
 * asynchronous and both callbacks are empty, so the result of the report is never seen and callers
 * get nothing back.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Log;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostErrorLog {
    /**
     * Reassigned from CustomerHttpClientCall on each call before the request is built.
     */
    private static DeclareeApi api;

    public static void postErrorLogToServer(Context context, String response, int errorCode, String objectType, long objectId, String requestBody) {
        api = CustomerHttpClientCall.getApi(context);
        com.zalvebex.declaree.pojo.LogError log = new com.zalvebex.declaree.pojo.LogError();

        String errorDetails = "Platform:Android, "
                + "app:" + Constants.getAppVersion(context) + ", "
                + "user:" + Preferences.getCurrentUser(context) + ", "
                + "error:" + errorCode + ", "
                + "response:" + response + ", "
                + "objectType:" + objectType + ", "
                + "objectId:" + objectId + ", requestBody:" + requestBody;

        com.zalvebex.declaree.pojo.Log errorLog = new Log();
        errorLog.setMessage(errorDetails);
        log.setLog(errorLog);
        // serializeNulls writes null fields as explicit nulls instead of leaving them out.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String logRequest = gson.toJson(log);

        RequestBody contactRequestBody =
                RequestBody.create(MediaType.parse("application/json"), logRequest);

        // The stored authorization is sent with the body; enqueue returns at once and runs the
        // request on a background thread.
        api.logError(Preferences.getUserAuthorization(context), contactRequestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });


    }
}
