/*
 * Logs a user in as soon as it is constructed, building a DeclareeApi client from the given
 * username and password and sending the LoginPojo in one blocking call. On success it clears the
 * SSO preferences, stores the Authorization response header and signals SYNC_LOGIN. Otherwise it
 * signals a GET_REPORTS error and posts a LoginError, or on an exception a ProxyError, on the
 * default EventBus. Raw responses and exceptions are appended to the log files.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.widget.Toast;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.activity.ServiceGenerator;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.util.PermantPreferences;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.zalvebex.declaree.util.toastModule.ToastCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LoginModule {


    String TAG = "LoginModule";
    Context mContext;
    SyncCompletedInterface syncCompletedInterface;
    DeclareeRepo declareeRepo;
    DeclareeApi declareeApi;

    /**
     * The constructor makes the network call itself, so creating an instance blocks the calling
     * thread.
     */
    public LoginModule(Context context, SyncCompletedInterface syncCompletedInterface, LoginPojo loginPojo) {
        mContext = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        this.declareeApi =
                ServiceGenerator.createService(context, DeclareeApi.class, loginPojo.getUsername(), loginPojo.getPassword());
        callLogin(loginPojo);
    }

    private void callLogin(final LoginPojo userPojo) {
        try {

            Response<Void> loginResponse = declareeApi.doLogin(userPojo).execute();

            Gson gson = new Gson();

            String json = "";
            try {
                // A failed conversion leaves json empty, and the log line below is still written
                // with it.
                json = Utils.convertToString(loginResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loginResponse != null) {
                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + json + "\n");
            }

            if (loginResponse.isSuccessful()) {
                //reset the permanent source.
                PermantPreferences.setSSOforget(mContext, false);
                PermantPreferences.setSSOserver(mContext, "");

                try {
                    Utils.logStringEvent("LoginEvent", "Email:", userPojo.getUsername());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is the value Preferences.getUserAuthorization later supplies to the
                // timesheet requests; if the header is absent, get returns null and null is passed
                // on.
                Preferences.setUserAuthorization(mContext, loginResponse.headers().get("Authorization"));

                syncCompletedInterface.onSyncCompleted("SYNC_LOGIN");
            } else {
                //error
                syncCompletedInterface.onSyncError("GET_REPORTS");
                // Carries both the refused response and the submitted LoginPojo to subscribers.
                LoginError errorEventBusInsight = new LoginError(loginResponse, userPojo);
                EventBus.getDefault().post(errorEventBusInsight);

            }

        } catch (Exception e) {
            // Any exception, including a network failure from execute(), is reported through
            // Crashlytics, the callback, the EventBus and the log file.
            Utils.crashlyticsLog(TAG + "login service failed--" + userPojo.getUsername() + " -- " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e.getCause());
            syncCompletedInterface.onSyncError("GET_REPORTS");
            ProxyError proxyErrorEventBus = new ProxyError(e.getCause(), e.getMessage(), null);
            EventBus.getDefault().post(proxyErrorEventBus);
            Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
            e.printStackTrace();
            ToastCompat.makeText(mContext, mContext.getResources().getString(R.string.connection_error), Toast.LENGTH_SHORT);
        }
    }
}
