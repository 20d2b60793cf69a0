/*
 * Checks the crash flow end to end. An exception handed to the default uncaught-exception handler
 * must open ErrorActivity, whose details button shows the exception and whose restart button leads
 * back to the log-in screen. keepProcess turns any System.exit during those calls into a swallowed
 * SecurityException. The test restores the handler it found, so later tests in the same JVM keep
 * their own handler.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zalvebex.declaree.driver.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/**
 * Android's part is played by the test: an uncaught exception goes to the installed handler, and
 * the process the handler then ends is kept (System.exit is refused), as the test's JVM is that process.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    /**
     * Installs a security manager only while r runs. checkExit throws, which stops r at the exit
     * call without ending the JVM. checkPermission allows everything else, including the final
     * reset to null.
     */
    private static void keepProcess(Runnable r) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("process ended " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            r.run();
        } catch (SecurityException ended) {
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void crashShowsTheErrorScreenAndRestartStartsTheAppAgain() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Android creates the manifest's providers when the process starts: customactivityoncrash's installs its handler
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        try {
            crashAndRestart();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private void crashAndRestart() throws Exception {
        Host host = Host.launch(null);
        // The handler is called directly on the test thread with a made-up exception rather than
        // by throwing one, so the test thread survives.
        keepProcess(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        host.settle(1000);
        assertEquals(ErrorActivity.class, host.top().getClass());

        host.act("click btn_error_details");
        assertTrue(host.screen(), host.screen().contains("IllegalStateException: boom"));
        host.act("dialog positive");
        host.settle(500);

        // Restart may also end the process, so the click runs inside keepProcess too.
        keepProcess(() -> host.find("btn_restart").performClick());
        host.settle(3000);
        // No log-in happened in this test, so the restarted app must land on the log-in screen.
        assertEquals(LogInActivity.class, host.top().getClass());
    }
}
