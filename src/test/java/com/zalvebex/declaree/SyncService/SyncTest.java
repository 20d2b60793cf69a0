/*
 * Drives the app's background sync against a local test server after a real log-in. Each test
 * first stores an expense that exists only on the phone. It then starts a sync, either by a direct
 * call or by a connectivity broadcast, and checks that the expense received a server id or that
 * the expected error dialog appeared. The log-in must come before any expense is built, because
 * the expense takes its organization and user from the preferences that the log-in wrote.
 */
package com.zalvebex.declaree.SyncService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.util.Preferences;

import server.DeclareeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private DeclareeServer server;
    private Host host;

    /**
     * A new server is started for every test and stopped in stop(), so no test sees data left by
     * another.
     */
    @Before
    public void logIn() throws Exception {
        server = Host.startServer();
        host = Host.launch(Host.url(server));
        host.logIn("anna", "declaree");
        host.settle(3000);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An expense saved on the phone and not yet sent, as the expense screen leaves it. */
    private long unsyncedExpense(String date) {
        Expense e = new Expense();
        e.setDescription("Lunch");
        e.setAmount(20.0);
        e.setValue(20.0);
        e.setUnit(0.0);
        e.setCurrency("EUR");
        e.setExpense_date(date);
        e.setType(1);
        e.setStatus(0);
        e.setReportId(0L);
        e.setLocalReportId(0L);
        e.setCategoryId(0L);
        e.setCompensation_id(0L);
        e.setMileageRateId(0L);
        e.setParent_id(0L);
        e.setBillable(false);
        e.setReimbursable(true);
        e.setRoundtrip(false);
        e.setExpenditure(0);
        e.setDistance(0.0);
        e.setOriginal_distance(0.0);
        e.setCharge(0.0);
        e.setNumber(0.0);
        e.setOrganization_id(Preferences.getSelectedOrganization(app));
        e.setUser_id(Preferences.getCurrentUser(app));
        return DeclareeRepo.getInstance().getExpenseRepo().insertExpense(e, 0);
    }

    private Expense expense(long localId) {
        return DeclareeRepo.getInstance().getExpenseRepo().getExpense(localId);
    }

    @Test
    public void fullSyncSendsTheUnsyncedExpenseAndTheListShowsIt() throws Exception {
        long id = unsyncedExpense("2026-12-01");
        SyncUtils.syncAllData(app);
        host.settle(8000);
        // A positive expense id means the server accepted the expense and its id was written back
        // to the local row.
        assertTrue(expense(id).getExpenseId() > 0);
        assertTrue(host.screen(), host.screen().contains("Lunch"));
    }

    @Test
    public void networkComingBackStartsASync() throws Exception {
        long id = unsyncedExpense("2026-12-01");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline, and the broadcast lets the app
        // react to the change. The negative id afterwards shows that no upload happened.
        shadowOf(network).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(3000);
        assertTrue(expense(id).getExpenseId() < 0);

        // Restoring the saved network info and broadcasting again is what must trigger the sync
        // that gives the expense its server id.
        shadowOf(network).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(8000);
        assertTrue(expense(id).getExpenseId() > 0);
    }

    @Test
    public void syncErrorsShowTheirDialogs() throws Exception {
        // the server refuses an expense without a date: its message is shown
        unsyncedExpense("");
        SyncUtils.syncExpenseList(app);
        host.settle(6000);
        assertTrue(host.screen(), host.screen().contains("could not be uploaded: expense_date: This value should not be blank."));
        host.act("back");

        // a token the server no longer takes
        Preferences.setUserAuthorization(app, "Bearer expired");
        SyncUtils.syncReportList(app);
        host.settle(6000);
        assertTrue(host.screen(), host.screen().contains("Login incorrect"));
        host.act("dialog positive");

        // no server to reach
        server.stop();
        SyncUtils.forcePullExpenseList(app);
        host.settle(6000);
        assertTrue(host.screen(), host.screen().contains("The network request failed."));
    }
}
