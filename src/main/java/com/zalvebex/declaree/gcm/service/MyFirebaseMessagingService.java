/*
 * Handles Firebase Cloud Messaging events. Each new token is saved in preferences and registered
 * with the backend along with device details. Each incoming message that has a notification
 * payload is shown as a system notification that opens the splash screen. Registration is sent
 * asynchronously through Retrofit, and its result is only logged.
 */
package com.zalvebex.declaree.gcm.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Phone;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set for each instance from the runtime class name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Shows the title and body of a received notification message.
     *
     * @param remoteMessage received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getNotification returns null for data-only messages. The resulting exception is caught
        // and printed, so those messages show no notification.
        try {
            sendMyNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(@NonNull String s) {
        /* Register Phone  */
        Preferences.setFCMtoken(this, s);
        // The token is stored before the network call, so it is kept even if registration fails.
        registerPhone(s);
        super.onNewToken(s);
    }

    private void registerPhone(String token) {

        // Builds the phone record from app and device details and sends it with the stored user
        // authorization value.
        DeclareeApi api = CustomerHttpClientCall.getApi(this);
        String uuid = Constants.getDeviceUUID(this);

        RegisterPhone body = new RegisterPhone();
        Phone phone = new Phone();
        phone.setAppname(getString(R.string.app_name));
        phone.setAppversion(Constants.getAppVersion(this));
        phone.setDeviceuid(uuid);
        phone.setDevicename("android");
        phone.setDevicemodel(android.os.Build.MODEL);
        // Sends the SDK level as a string, for example "33".
        phone.setDeviceversion(String.valueOf(android.os.Build.VERSION.SDK_INT));
        phone.setPushalert("enabled");
        phone.setPushbadge("enabled");
        phone.setPushsound("enabled");
        phone.setFcm_token(token);

        body.setPhone(phone);

        api.registerPhone(Preferences.getUserAuthorization(this), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any other status, such as 401 or 500, passes without a log entry or a retry.
                if (response.code() == 200 || response.code() == 201 || response.code() == 400) {
                    /*  codes 200, 201 and 400 are all treated as the token being registered */
                    Log.d(TAG, "FCM token updated");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // Records the failure in Crashlytics, then shows an error built from the failure's
                // cause and message using the application context, since a service has no screen
                // of its own.
                FirebaseCrashlytics.getInstance().recordException(t);
                Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
            }
        });
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody  FCM message body received.
     */
    private void sendMyNotification(String messageTitle, String messageBody) {
        // Clicking the notification opens the splash screen
        Intent intent = new Intent(this, SplashActivity.class);

        // Clear activities above the target if it is already running
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_ONE_SHOT alone.
        // One-shot means the intent can be sent only once.
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent activity = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_ONE_SHOT);

        //Get the default system sound to show in the notification
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Posts on channel id "IMP". On Android 8 and later, the notification appears only if a
        // channel with that id exists.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "IMP")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(activity);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed ID 0, each new message replaces the previous notification instead of
        // adding another one.
        if (notificationManager != null) {
            // first parameter is the notification ID
            notificationManager.notify(0 /* ID */, notificationBuilder.build());
        }
    }
}
