/*
 * Runs the app under Robolectric against a local test server to check settings, the PIN lock,
 * regulations, support requests and logs. Each test starts a fresh server, launches the app on its
 * URL and logs in before acting. Actions are written as step strings such as "click id" or "type
 * id text", each followed by a pause so the next screen is reached. Results are checked on the top
 * activity, the screen dump, toasts, stored preferences and the requests or logs the server
 * received.
 */
package com.zalvebex.declaree.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.webkit.WebView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ReportError400;
import com.zalvebex.declaree.activity.LogInActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.PinSetting;
import com.zalvebex.declaree.activity.RegulationActivity;
import com.zalvebex.declaree.activity.SetPin;
import com.zalvebex.declaree.activity.Setting;
import com.zalvebex.declaree.activity.SupportActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.util.PermantPreferences;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import server.DeclareeServer;

/** Settings, PIN lock, regulations, support and logs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started anew for every test in start and stopped in stop, so requests and logs never carry
     * over between tests.
     */
    private DeclareeServer server;
    private Host host;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        host = Host.launch(Host.url(server));
        // Every test begins logged in; the PIN and log tests read per-user state that login
        // creates.
        host.logIn("anna", "declaree");
        host.settle(2000);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The pause after each action lets activities start and network calls finish before the next
     * step or assertion.
     */
    private void step(String step) throws Exception {
        host.act(step);
        host.settle(1500);
    }

    private void assertShows(String view, String text) {
        // The dump shows a view as "#id \"text\"", so assertShows("tv_currency", "USD") looks for
        // #tv_currency "USD"; the message carries the whole dump for diagnosis.
        assertTrue(view + " " + text + "\n" + host.screen(), host.screen().contains("#" + view + " \"" + text + "\""));
    }

    /**
     * Enters the same PIN twice so it passes the match check, and leaves the app on the PIN
     * settings screen.
     */
    private void setPin(String pin) throws Exception {
        step("menu action_settings");
        step("click passcode_holder");
        step("click switch_pin");
        step("type et_pin " + pin);
        step("type et_pin_confirm " + pin);
        step("click btn_submit");
    }

    /** The home key, then back to the app: the next screen that checks the lock asks for the PIN. */
    private void leaveAndReturn() throws Exception {
        // The close-system-dialogs broadcast with reason "homekey" stands in for a press of the
        // home key, and the back step returns to a screen that checks the lock.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        host.settle(500);
        step("back");
    }

    @Test
    public void defaultsAreSavedPerOrganizationAndShownAgain() throws Exception {
        // the sync button fetches the lists too, also the one on screen that only posts when shown again
        step("click nav_reports");
        host.settle(3000);
        // Clearing first means only requests made by the sync button are checked.
        server.requests().clear();
        step("menu action_settings");
        step("click btn_sync");
        host.settle(4000);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /api/v4/organizations/1/users/1/reports")));
        step("menu action_settings");
        step("click ll_categoryHolder");
        step("click Meals");
        step("click ll_tag1Holder");
        step("click Website relaunch");
        step("click ll_tag2Holder");
        step("click Design");
        step("click ll_paymentHolder");
        step("click Company credit card");
        step("click ll_currencyHolder");
        step("click USD - US Dollar");
        step("menu action_save");
        // Saving the defaults closes the settings screen back to MainActivity.
        assertEquals(MainActivity.class, host.top().getClass());
        step("menu action_settings");
        // Reopening settings shows each saved choice again; the currency shows only its code.
        assertShows("tv_category", "Meals");
        assertShows("tv_tag1", "Website relaunch");
        assertShows("tv_tag2", "Design");
        assertShows("tv_payment", "Company credit card");
        assertShows("tv_currency", "USD");
    }

    @Test
    public void themeSymbolsAndLanguageAreStored() throws Exception {
        step("menu action_settings");
        step("click symbol_switch");
        step("click dark_mode_switch");
        step("click rdo_toggle_dark_mode");
        step("click language_setting");
        step("click Nederlands");
        assertTrue(Preferences.getSymbolButtons(app));
        // Picking the explicit dark radio turns automatic dark mode off and dark mode on.
        assertFalse(PermantPreferences.isAutoDarkModeEnable(app));
        assertTrue(PermantPreferences.isDarkModeEnable(app));
        assertEquals("nl", PermantPreferences.getAppLanguage(app));
        assertShows("language_code", "nl");
    }

    @Test
    public void pinIsSetChangedAskedOnReturnUnlockedByFingerprintAndRemoved() throws Exception {
        setPin("4826");
        assertEquals(PinSetting.class, host.top().getClass());
        assertTrue(Preferences.getPasscodeActive(app, 1));
        step("click tv_change_pin");
        step("type et_old_pin 4826");
        step("click btn_submit");
        step("type et_pin 5931");
        step("type et_pin_confirm 5931");
        step("click btn_submit");
        // The change flow asks for the old PIN first, then stores the new one in place of it.
        assertEquals("5931", Preferences.getPasscode(app, 1));

        // Fingerprint hardware and an enrolled finger are set up before leaving, so the lock
        // screen can accept a fingerprint.
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setHasEnrolledFingerprints(true);
        leaveAndReturn();
        assertEquals(SetPin.class, host.top().getClass());
        // Back does not dismiss the lock screen; only a correct PIN or fingerprint does.
        step("back");
        assertEquals(SetPin.class, host.top().getClass());
        fingerprint.authenticationSucceeds();
        host.settle(1500);
        // A successful fingerprint returns to the screen that was on top before leaving.
        assertEquals(Setting.class, host.top().getClass());

        step("click passcode_holder");
        step("click switch_pin");
        // Turning the PIN off also requires the current PIN.
        step("type et_old_pin 5931");
        step("click btn_submit");
        assertEquals(PinSetting.class, host.top().getClass());
        assertFalse(Preferences.getPasscodeActive(app, 1));
    }

    @Test
    public void aNewPinMustBeLongEnoughMatchAndNotBeTrivial() throws Exception {
        step("menu action_settings");
        step("click passcode_holder");
        step("click switch_pin");
        step("type et_pin 482");
        step("type et_pin_confirm 482");
        step("click btn_submit");
        // A three-digit PIN is too short; the toast ends with the minimum length, 4.
        assertEquals(app.getString(R.string.pin_len_err) + " 4", ShadowToast.getTextOfLatestToast());
        step("type et_pin 4826");
        step("type et_pin_confirm 4827");
        step("click btn_submit");
        assertEquals(app.getString(R.string.pin_no_match), ShadowToast.getTextOfLatestToast());
        step("type et_pin 1234");
        step("type et_pin_confirm 1234");
        step("click btn_submit");
        // 1234 passes length and match but is flagged as too simple; the neutral button keeps the
        // user on SetPin with no PIN stored.
        assertTrue(host.screen(), host.screen().contains(app.getString(R.string.simple_passcode)));
        step("dialog neutral");
        assertEquals(SetPin.class, host.top().getClass());
        assertFalse(Preferences.getPasscodeActive(app, 1));
    }

    @Test
    public void theFifthWrongPinLogsOutAndWipesTheData() throws Exception {
        setPin("4826");
        leaveAndReturn();
        // The first four wrong PINs each show the incorrect-PIN toast and keep the lock screen.
        for (int i = 1; i <= 4; i++) {
            step("type et_old_pin 1357");
            step("click btn_submit");
            assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(SetPin.class, host.top().getClass());
        step("type et_old_pin 1357");
        step("click btn_submit");
        // The fifth wrong PIN logs out, removes the PIN and leaves no organization stored.
        assertEquals(LogInActivity.class, host.top().getClass());
        assertFalse(Preferences.getIsUserLogIn(app));
        assertFalse(Preferences.getPasscodeActive(app, 1));
        assertTrue(DeclareeRepo.getInstance().getOrganizationRepo().getAllOrganization(1).isEmpty());
    }

    @Test
    public void theRegulationsOpenFromACategoryExplanationAtItsAnchor() throws Exception {
        step("click menu_expense_fab");
        step("click fab_take_photo");
        step("click tv_category");
        step("click Travel");
        step("click img_info_category");
        step("dialog neutral");
        host.settle(500);
        assertEquals(RegulationActivity.class, host.top().getClass());
        // The regulations page is loaded as data with a base URL; it must contain the category's
        // named anchor and a script that jumps to it.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) host.find("regulations_WebVIew")).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("<a name=\"taxi\">Taxi</a> only after 22:00")
                && page.data.contains("<script>window.location.href = '#taxi';</script>"));
    }

    @Test
    public void aSupportRequestFromASyncErrorReachesTheServer() throws Exception {
        // A 400 error posted on the event bus opens a dialog whose negative button leads to the
        // support screen.
        EventBus.getDefault().post(new ReportError400("The report was refused", "Trip to Utrecht", "{\"message\":\"Missing receipt\"}"));
        host.settle(500);
        step("dialog negative");
        assertEquals(SupportActivity.class, host.top().getClass());
        step("type et_message The receipt is attached");
        step("click btn_send");
        host.settle(1500);
        assertEquals(app.getString(R.string.support_request_sent), ShadowToast.getTextOfLatestToast());
        // The newest server log must hold the support subject, the typed message and the server's
        // error message.
        String log = server.logs().get(server.logs().size() - 1);
        assertTrue(log, log.contains("Support request") && log.contains("The receipt is attached") && log.contains("Missing receipt"));
    }

    @Test
    public void logsAreWrittenSentByMailAndReportedToTheServer() throws Exception {
        assertTrue(server.logs().toString(), server.logs().toString().contains("has just logged in"));
        // The raw response written here holds an Authorization header; the file check below
        // requires its value to be left out.
        Utils.writeLogToFiles(app, "{\"rawResponse\":{\"code\":400,\"request\":{\"headers\":\"Authorization: Bearer secret\"}}}");
        File log = new File(android.os.Environment.getExternalStorageDirectory() + "/" + Utils.declaree_dir, Utils.log_file_name);
        // the app made this folder at start, but FileUtils keeps the first test's storage path for the JVM
        log.getParentFile().mkdirs();
        String file = "";
        // Writing is asynchronous, so the file is polled up to 40 times until the entry appears.
        for (int i = 0; i < 40 && !file.contains("\"code\":400"); i++) {
            host.settle(250);
            file = log.exists() ? new String(Files.readAllBytes(log.toPath())) : "";
        }
        assertTrue(file, file.contains("\"code\":400") && !file.contains("secret"));
        step("menu action_settings");
        // The clicks go through act without a pause, so the five arrive in quick succession.
        for (int i = 0; i < 5; i++) {
            host.act("click version_holder");
        }
        host.settle(500);
        // The outside intent wraps the send intent, which must carry the log file as a stream
        // attachment.
        Intent mail = host.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.hasExtra(Intent.EXTRA_STREAM));
    }
}
