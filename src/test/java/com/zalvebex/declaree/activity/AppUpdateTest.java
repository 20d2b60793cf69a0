/*
 * Simulates an app update within one process. A log-in first records version 1, then the package's
 * versionCode is raised to 2 and the app is launched again. The second launch must store the new
 * version, show the update toast, delete the file in the thumbnail folder and rewrite the list of
 * logged-in users.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.util.Preferences;

import server.DeclareeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void firstStartAfterAnUpdateSaysSoAndClearsTheThumbnails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeclareeServer server = Host.startServer();
        try {
            Host.launch(Host.url(server)).logIn("anna", "declaree");
            assertEquals(1, Preferences.getAppVersion(app));
            // the old version kept no list of logged-in users, and mark works as anna, who has no parent mapping
            Preferences.addLoggedInUsers(app, 0);
            Preferences.setOriginalUser(app, 2);
            // A file placed in the thumbnail folder before the update; its absence afterwards
            // proves the update step emptied that folder.
            File thumbnail = new File(Environment.getExternalStorageDirectory(), "Declaree/Thumbnail/old.jpg");
            thumbnail.getParentFile().mkdirs();
            assertTrue(thumbnail.createNewFile());
            // The next launch sees this versionCode, which differs from the stored 1, and is
            // expected to store 2.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;

            Host host = Host.launch(Host.url(server));
            assertEquals(2, Preferences.getAppVersion(app));
            assertTrue(ShadowToast.showedToast("App updated"));
            assertFalse(thumbnail.exists());
            assertEquals(MainActivity.class, host.top().getClass());
            // The 0 added above is gone, and the list ends as exactly [1].
            assertEquals(Collections.singletonList(1L), Preferences.getLoggedInUsers(app));
        } finally {
            server.stop();
        }
    }
}
