/*
 * Exercises start-up, log-in, log-out and account flows through the app's screens, with a fresh
 * local server started before and stopped after each test. Steps go through Host, which launches
 * the app and performs named actions. call() talks to the server directly, so a test can check a
 * token or obtain one outside the app. Assertions read the top activity, the screen text, the
 * stored preferences, the local repositories and the requests the server recorded.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.CorporateIdentity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import server.DeclareeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

/** Start-up, log-in and account, from the launcher against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private DeclareeServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typedLogInReachesTheMainScreenWithTheServersToken() throws Exception {
        // The expense is created on the server before the app starts. Seeing it on the main screen
        // therefore proves the app fetched server data after log-in without a manual pull.
        Host.request(server, "anna", "POST", "api/v4/organizations/1/expenses",
                "{\"expense\":{\"hash\":\"H1\",\"amount\":9,\"currency\":\"EUR\",\"expense_date\":\"2026-11-02T10:00:00\",\"category\":1,\"description\":\"Bus ticket\"}}");
        Host host = Host.launch(Host.url(server));
        host.logIn("anna", "declaree");
        assertEquals(MainActivity.class, host.top().getClass());
        // The stored header is sent straight to the server; a 200 shows the app kept a token the
        // server accepts.
        assertEquals(200, call("GET", "api/v4/users/me", Preferences.getUserAuthorization(app)).getResponseCode());
        // without a pull, the main screen shows what the server holds and has the organization's configuration
        host.settle(4000);
        assertTrue(host.screen(), host.screen().contains("Bus ticket"));
        // Each path is checked as an exact request line for organisation 1, so a changed method or
        // query string fails the test.
        for (String fetched : new String[]{"users/1/tags", "mileagerates", "activities"}) {
            assertTrue(fetched, server.requests().contains("GET /api/v4/organizations/1/" + fetched));
        }
    }

    @Test
    public void aLoggedInStartGoesToTheMainScreenAndLogOutBackToLogInAsAnotherUser() throws Exception {
        Host.launch(Host.url(server)).logIn("anna", "declaree");
        // The second launch passes null and still reaches MainActivity, so the stored session
        // alone decides the start screen.
        Host host = Host.launch(null);
        assertEquals(MainActivity.class, host.top().getClass());
        assertFalse("one organisation: nothing to switch to", host.screen().contains("action_switch_organization"));
        host.act("menu action_logout");
        host.act("dialog positive");
        host.settle(1000);
        assertEquals(LogInActivity.class, host.top().getClass());
        assertFalse(Preferences.getIsUserLogIn(app));

        // another user logs in in the same process: the app reads that user from then on
        server.requests().clear();
        host.logIn("mark", "declaree");
        host.settle(3000);
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("mark", Helper.getUser(app, false).getUsername());
        assertTrue(server.logs().toString(), server.logs().toString().contains("User mark@"));
        // The second user's tags must be fetched and none of the first user's, which proves the
        // user id is read again after the new log-in.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/v4/organizations/1/users/2/tags")
                && server.requests().stream().noneMatch(r -> r.contains("/users/1/tags")));
    }

    @Test
    public void aWrongPasswordShowsTheLogInIncorrectMessage() throws Exception {
        Host host = Host.launch(Host.url(server));
        host.logIn("anna", "wrong");
        assertEquals(LogInActivity.class, host.top().getClass());
        String screen = host.screen();
        // The expected message is read from the app's resources, so the check follows any change
        // to that string.
        assertTrue(screen, screen.contains("toast: " + app.getString(R.string.login_incorrect)));
        assertFalse(Preferences.getIsUserLogIn(app));
    }

    @Test
    public void theChosenCustomServerIsTheOneLoggedInTo() throws Exception {
        Host host = Host.launch(null);
        // tv_server_selection is hidden by onCreate; its click still opens the picker
        host.act("click tv_server_selection");
        host.settle(500);
        assertEquals(ObjectPicker.class, host.top().getClass());
        host.act("type et_picker_search Custom");
        host.settle(300);
        host.act("click Custom server");
        host.settle(300);
        AlertDialog dialog = (AlertDialog) host.dialog();
        // The dialog's first EditText, found by a depth-first search of its window, receives the
        // local server's address.
        editText(dialog.getWindow().getDecorView()).setText("http://127.0.0.1:" + server.port());
        host.act("dialog positive");
        host.settle(500);
        assertEquals(LogInActivity.class, host.top().getClass());
        // The stored selection must equal the address Host uses for this server, and the log-in
        // that follows must reach that server.
        assertEquals(Host.url(server), Preferences.getServerSelected(app));
        host.logIn("anna", "declaree");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void forgotPasswordSendsTheAddressAndShowsTheServersAnswer() throws Exception {
        Host host = Host.launch(Host.url(server));
        host.act("click tv_forgetPassword");
        host.act("type Et_email_id nobody");
        host.act("click tv_ok");
        host.settle(300);
        // The first address is refused with the app's validation message. The other two reach the
        // server, which answers an unknown and a known address differently.
        assertTrue(host.screen().contains("toast: " + app.getString(R.string.enter_valid_email)));
        host.act("type Et_email_id who@nowhere.example");
        host.act("click tv_ok");
        host.settle(1500);
        assertTrue(host.screen().contains("toast: " + app.getString(R.string.user_email_nt_Exist)));
        host.act("click tv_forgetPassword");
        host.act("type Et_email_id anna@zalvebex-demo.example");
        host.act("click tv_ok");
        host.settle(1500);
        assertTrue(host.screen().contains("toast: " + app.getString(R.string.check_email_pwd)));
    }

    @Test
    public void ssoSendsTheBrowserToTheDomainOnTheChosenServer() throws Exception {
        Host host = Host.launch(null);
        host.act("click tv_sso");
        host.act("type et_mail demo");
        host.act("click btn_signIn");
        Intent browser = shadowOf(app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the started intent is inspected: the typed domain must appear as the host of the
        // address handed to the browser.
        assertEquals("https://demo.declaree.example//sso?noredirect=1&scheme=1", browser.getDataString());
    }

    @Test
    public void theSsoLinkWithATokenLogsIn() throws Exception {
        // The token is obtained from the server directly, with user and password base64-encoded in
        // the header, so the test can build the link that a browser would return.
        HttpURLConnection provider = call("POST", "api/v4/login",
                "Bearer " + Base64.getEncoder().encodeToString("anna:declaree".getBytes()));
        // substring(7) drops the leading "Bearer " (six letters and a space); for example, "Bearer
        // abc" gives "abc".
        String token = provider.getHeaderField("Authorization").substring(7);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("declaree://sso?token=" + token));
        // The link must resolve to LogInActivity through the manifest, as a browser redirect
        // would.
        assertEquals(LogInActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Host host = Host.launch(Host.url(server));
        host.act("click tv_sso");
        // The link is delivered as a new intent to the running log-in screen after tv_sso has been
        // clicked.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host.top(), link);
        // Polls at most 30 times 500 ms (15 seconds) and leaves early once another activity is on
        // top.
        for (int i = 0; i < 30 && host.top() instanceof LogInActivity; i++) {
            host.settle(500);
        }
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("Bearer " + token, Preferences.getUserAuthorization(app));
        host.awaitSync();
    }

    @Test
    public void registeringAnOrganisationLogsItsAdministratorIn() throws Exception {
        Host host = Host.launch(Host.url(server));
        host.act("click tv_signUp");
        host.settle(300);
        host.act("type et_organization Acme Travel BV");
        host.act("click btn_next");
        host.settle(300);
        host.act("type first_name Eva");
        host.act("type last_name Smit");
        host.act("type email eva@acme.example");
        host.act("type password Secret1!");
        host.act("click createButton");
        // Waits up to 40 times 500 ms (20 seconds) for registration and the following log-in to
        // finish.
        for (int i = 0; i < 40 && !(host.top() instanceof MainActivity); i++) {
            host.settle(500);
        }
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("Acme Travel BV", DeclareeRepo.getInstance().getOrganizationRepo()
                .getOrganization(Preferences.getSelectedOrganization(app)).getName());
    }

    @Test
    public void registrationChecksShowTheAppsMessages() throws Exception {
        Host host = Host.launch(Host.url(server));
        host.act("click tv_signUp");
        host.settle(300);
        host.act("click btn_next");
        // An empty organisation name is reported as an error on that field instead of moving on.
        assertEquals(app.getString(R.string.register_org_name_required),
                String.valueOf(((EditText) host.find("et_organization")).getError()));
        host.act("type et_organization Acme Travel BV");
        host.act("click btn_next");
        host.settle(300);
        host.act("type first_name Eva");
        host.act("type last_name Smit");
        host.act("type email anna@zalvebex-demo.example");
        // The first password is refused by the app's password rule; the second passes it and goes
        // to the server.
        host.act("type password secret");
        host.act("click createButton");
        assertTrue(host.screen().contains("toast: " + app.getString(R.string.org_password_validation_alert_msg)));
        host.act("type password Secret1!");
        host.act("click createButton");
        host.settle(1500);
        // The server already knows this address, so it refuses the registration, and the app stays
        // on the second registration screen.
        assertTrue(host.screen().contains("toast: " + app.getString(R.string.register_org_server_error)));
        assertEquals(RegisterOrganizatonAct2.class, host.top().getClass());
    }

    @Test
    public void theConfigurationIsStoredAfterLogIn() throws Exception {
        Host.launch(Host.url(server)).logIn("anna", "declaree");
        long org = Preferences.getSelectedOrganization(app);
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // Organisation 1 becomes the selected one, and each repository below must hold that
        // organisation's configuration after the log-in alone.
        assertEquals(1, org);
        assertEquals("EUR", Helper.getSettings(app).getCurrency());
        assertEquals("Zalvebex Demo BV", repo.getOrganizationRepo().getAllOrganization(1).get(0).getName());
        assertEquals("Own car", repo.getMileageRateRepo().getAllMileageRates(org).get(0).getName());
        // JPY must be stored with 0 decimals, so this check fails if the per-currency decimals are
        // missing or defaulted.
        assertEquals(Integer.valueOf(0), repo.getCurrenciesTableRepo().getCurrencyDecimal(1, org).get("JPY"));
        assertEquals("Cost centre", repo.getCustomFieldRepo().getParentFields(org, 2).get(0).getName());
        assertNotNull(repo.getPlaceRepo().getPlaces("ChIJVXealLU_xkcRja_At0z9AGY"));
        CorporateIdentity identity = Utils.getCorporateIdentity(org, app);
        assertNotNull("no corporate identity stored for organisation 1", identity);
        assertTrue(identity.getRegulations(), identity.getRegulations().startsWith("Hand in receipts within 30 days."));
    }

    /**
     * Sends one request with the given method and Authorization header; a POST gets an empty body.
     * Reading the header fields forces the request to be sent and the response to be read, so
     * callers can then read the status or headers.
     */
    private HttpURLConnection call(String verb, String path, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.url(server) + path).openConnection();
        c.setRequestMethod(verb);
        c.setRequestProperty("Authorization", auth);
        if (verb.equals("POST")) {
            c.setDoOutput(true);
            c.getOutputStream().close();
        }
        assertNotNull(c.getHeaderFields());
        return c;
    }

    /**
     * Searches a view tree depth-first and returns the first EditText in child order, or null if
     * there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
