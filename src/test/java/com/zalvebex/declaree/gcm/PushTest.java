/*
 * Logs anna in against a local server, then plays Firebase by calling the messaging service's
 * onNewToken and onMessageReceived directly. It checks that the token update is logged after its
 * request settles. It also checks that the message posts a notification on channel "IMP" whose
 * content intent targets SplashActivity, and that sending that intent ends on MainActivity. The
 * server is stopped in finally, even when an assertion fails.
 */
package com.zalvebex.declaree.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.zalvebex.declaree.activity.SplashActivity;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.gcm.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import server.DeclareeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Firebase's part (delivering a new token or a message to the app's messaging service) is played by the test. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void newTokenIsRegisteredAndAMessageShowsANotificationThatOpensTheApp() throws Exception {
        DeclareeServer server = Host.startServer();
        try {
            Host host = Host.launch(Host.url(server));
            host.logIn("anna", "declaree");
            // Built and created through Robolectric; no Firebase component takes part.
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

            service.onNewToken("token-2");
            host.settle(2000);
            // Success is read from the service's log tag, after the settle lets the token request
            // finish.
            assertTrue(ShadowLog.getLogsForTag("MyFirebaseMessagingService").stream().anyMatch(l -> l.msg.equals("FCM token updated")));

            Bundle data = new Bundle();
            // These are the data keys that RemoteMessage reads as the notification's title and
            // body.
            data.putString("gcm.notification.title", "Report approved");
            data.putString("gcm.notification.body", "Trip to Berlin");
            service.onMessageReceived(new RemoteMessage(data));
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Takes the first posted notification. This throws if the message posted none.
            Notification shown = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("Report approved", shadowOf(shown).getContentTitle());
            assertEquals("IMP", shown.getChannelId());
            assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
            // Firing the pending intent starts SplashActivity; with anna still logged in, it leads
            // on to MainActivity after the settle.
            shown.contentIntent.send();
            host.settle(3000);
            assertEquals("MainActivity", host.top().getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }
}
