package com.zalvebex.declaree.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.driver.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import server.DeclareeServer;

/** Issue 12: mileage, advances and the trip workspace, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    private static final String EXPENSES = "api/v4/organizations/1/users/1/expenses?status=1";

    private DeclareeServer server;
    private Host host;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        System.setProperty("declaree.directions.url", Host.url(server));
        host = Host.launch(Host.url(server));
        host.logIn("anna", "declaree");
        host.settle(2000);
    }

    @After
    public void stop() {
        System.clearProperty("declaree.directions.url");
        server.stop();
    }

    private String step(String s) throws Exception {
        host.act(s);
        host.settle(1500);
        return host.screen();
    }

    /** What the server answers anna for a GET of path. */
    private String served(String path) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(Host.url(server) + "api/v4/login").openConnection();
        login.setRequestMethod("POST");
        login.setRequestProperty("Authorization", "Bearer " + Base64.getEncoder().encodeToString("anna:declaree".getBytes(StandardCharsets.UTF_8)));
        login.setDoOutput(true);
        login.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(Host.url(server) + path).openConnection();
        c.setRequestProperty("Authorization", login.getHeaderField("Authorization"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void openRoute() throws Exception {
        step("click menu_expense_fab");
        step("click fab_mileage");
        step("click ll_distanceHolder");
    }

    @Test
    public void mileageTakesTheRouteDistanceAndRateAndIsSavedEditedAndDeleted() throws Exception {
        openRoute();
        step("type From Amsterdam");
        step("type To Utrecht");
        assertTrue(step("click btn_calculate").contains("#et_distance_value \"21.23\""));
        String mileage = step("menu action_save");
        assertTrue(mileage, mileage.contains("#et_distance \"21.23 mi\"") && mileage.contains("#tv_amount \"€4.88\""));
        step("type et_description Visit to client");
        step("menu action_save");
        host.settle(6000);
        assertTrue(served(EXPENSES).contains("Visit to client"));

        assertTrue(step("click Visit to client").contains("(disabled)"));
        step("menu action_edit");
        assertTrue(step("click ll_date_holder").startsWith("=== DatePickerActivity"));
        step("back");
        step("type et_description Visit to Utrecht client");
        assertTrue(step("menu action_save").contains("\"Visit to Utrecht client\""));
        host.settle(6000);

        step("click Visit to Utrecht client");
        step("menu action_delete");
        assertTrue(step("dialog positive").contains("You haven't created any expenses yet"));
        host.settle(4000);
        assertFalse(served(EXPENSES).contains("Visit to"));
    }

    @Test
    public void aRouteTheDirectionsServiceCannotFindShowsTheCodesMessage() throws Exception {
        openRoute();
        step("type From Amsterdam");
        assertTrue(step("click btn_calculate").contains("toast: No route found"));
        step("type To Atlantis");
        String screen = step("click btn_calculate");
        assertTrue(screen, screen.contains("toast: No route found") && screen.contains("\"0.00\""));
    }

    @Test
    public void compensationAsksForItsTypeThenIsSavedAtTheTypesRate() throws Exception {
        step("click menu_expense_fab");
        step("click fab_compensation");
        assertTrue(step("menu action_save").contains("\"Select a compensation type\""));
        step("dialog positive");
        step("click ll_compensationHolder");
        step("click Overnight stay");
        assertTrue(step("type et_number 2").contains("#tv_amount \"€ 90.00\""));
        assertTrue(step("menu action_save").contains("toast: Saved"));
        host.settle(5000);
        assertTrue(served(EXPENSES).contains("Overnight stay"));
    }

    @Test
    public void tripWorkspaceShowsItsTabsAndTakesANewAdvance() throws Exception {
        step("click nav_reports");
        host.settle(2000);
        step("click menu_report_fab");
        assertTrue(step("click fab_trip").startsWith("=== EditReportActivity (Trip)"));
        step("menu action_save");
        host.settle(4000);
        String trip = step("click rl_mainHolder");
        assertEquals("TripViewAct", host.top().getClass().getSimpleName());
        for (String tab : new String[]{"\"Expenses\"", "\"Daily allowance\"", "\"Journey\"", "\"Advances\"", "No advances yet"}) {
            assertTrue(trip, trip.contains(tab));
        }
        step("click menu_daily_expense");
        assertTrue(step("click fab_add_expenses").startsWith("=== ExpenseListActivity"));
        step("back");

        assertTrue(step("click fab_advance").contains("#tv_report \"Trip\""));
        step("type et_description Cash for taxis");
        step("type et_amount 50");
        step("menu action_save");
        host.settle(5000);
        String back = host.screen();
        assertEquals(back, "TripViewAct", host.top().getClass().getSimpleName());
        assertTrue(back, back.contains("Cash for taxis"));
        assertFalse(back.contains("No advances yet"));
        assertTrue(served("api/v4/organizations/1/reports/" + TripViewAct.report.getId()).contains("Cash for taxis"));
    }
}
