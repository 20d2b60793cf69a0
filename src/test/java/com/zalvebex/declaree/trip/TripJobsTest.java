/*
 * Drives trip-related work end to end under Robolectric against a DeclareeServer: mileage with a
 * route lookup, compensations, advances, journeys, daily allowances and adding an existing expense
 * to a trip. start launches the app already logged in as anna and points the
 * declaree.directions.url system property at the same server; stop clears that property before
 * stopping the server. Tests push named steps through step, which returns the screen dump for
 * inline assertions, and read what reached the server as raw text through served or servedTrip.
 * Some tests also seed or check the local tables through DeclareeRepo and use the static
 * TripViewAct.report to find the trip's server id.
 */
package com.zalvebex.declaree.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.activity.TripViewAct;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Journey;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.DeclareeServer;

/** Mileage, advances and the trip workspace, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    /**
     * User 1's expenses with status=1; the tests only search the raw reply text for descriptions
     * or type names.
     */
    private static final String EXPENSES = "api/v4/organizations/1/users/1/expenses?status=1";

    private DeclareeServer server;
    private Host host;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
        // Set before launch so route calculations also go to the test server; stop clears it so it
        // can't reach later tests in the same JVM.
        System.setProperty("declaree.directions.url", Host.url(server));
        host = Host.launch(Host.url(server));
        host.logIn("anna", "declaree");
        // Unlike TimesheetsTest, login happens here, so every test begins logged in on the app's
        // first screen after it.
        host.settle(2000);
    }

    @After
    public void stop() {
        System.clearProperty("declaree.directions.url");
        server.stop();
    }

    /**
     * Acts, waits 1.5 s and returns the screen dump, so a step's result can be asserted where it
     * is taken.
     */
    private String step(String s) throws Exception {
        host.act(s);
        host.settle(1500);
        return host.screen();
    }

    /** What the server answers anna for a GET of path. */
    private String served(String path) throws Exception {
        // Returns the raw reply text unparsed; callers use contains on it.
        return Host.request(server, "anna", "GET", path, null);
    }

    /**
     * Leaves the route screen of a new mileage expense open, with its From and To fields ready for
     * typing.
     */
    private void openRoute() throws Exception {
        step("click menu_expense_fab");
        step("click fab_mileage");
        step("click ll_distanceHolder");
    }

    /**
     * Creates a report through the UI, so the reports list must be showing; the extra 3 s lets the
     * save upload.
     */
    private void addReport(String name) throws Exception {
        step("click menu_report_fab");
        step("click fab_add_report");
        step("type tv_name " + name);
        step("menu action_save");
        host.settle(3000);
    }

    @Test
    public void mileageTakesTheRouteDistanceAndRateAndIsSavedEditedAndDeleted() throws Exception {
        step("click nav_reports");
        addReport("Fair");
        addReport("Expo");
        step("click nav_expenses");
        openRoute();
        step("type From Amsterdam");
        step("type To Utrecht");
        // Calculating fills the distance field from the route lookup.
        assertTrue(step("click btn_calculate").contains("#et_distance_value \"21.23\""));
        String mileage = step("menu action_save");
        // Saving the route returns to the expense, with the distance shown in miles and an amount
        // priced from it.
        assertTrue(mileage, mileage.contains("#et_distance \"21.23 mi\"") && mileage.contains("#tv_amount \"€4.88\""));
        // the report picked, not the newest that the smart report would take, stays when a tag is picked after it
        step("click ll_reportsHolder");
        step("click Fair");
        step("click tv_tag1");
        mileage = step("click Website relaunch");
        assertTrue(mileage, mileage.contains("#tv_report \"Fair\""));
        step("type et_description Visit to client");
        step("menu action_save");
        // Longer pause so the expense upload finishes before the server is asked.
        host.settle(6000);
        assertTrue(served(EXPENSES).contains("Visit to client"));

        // A saved expense opens read-only, shown by (disabled) in the dump, until action_edit.
        assertTrue(step("click Visit to client").contains("(disabled)"));
        step("menu action_edit");
        // The date holder opens DatePickerActivity; back returns to the form without picking a
        // date.
        assertTrue(step("click ll_date_holder").startsWith("=== DatePickerActivity"));
        step("back");
        step("type et_description Visit to Utrecht client");
        assertTrue(step("menu action_save").contains("\"Visit to Utrecht client\""));
        host.settle(6000);

        step("click Visit to Utrecht client");
        step("menu action_delete");
        // Confirming the delete leaves the expense list empty, which shows its empty-state text.
        assertTrue(step("dialog positive").contains("You haven't created any expenses yet"));
        host.settle(4000);
        // No description starting with "Visit to" may remain on the server, neither the first nor
        // the edited one.
        assertFalse(served(EXPENSES).contains("Visit to"));
    }

    @Test
    public void aRouteTheDirectionsServiceCannotFindShowsTheCodesMessage() throws Exception {
        openRoute();
        step("type From Amsterdam");
        // With only From filled in, the calculation fails with the same toast as an unknown place.
        assertTrue(step("click btn_calculate").contains("toast: No route found"));
        step("type To Atlantis");
        String screen = step("click btn_calculate");
        // The failed lookup leaves the distance at 0.00.
        assertTrue(screen, screen.contains("toast: No route found") && screen.contains("\"0.00\""));
    }

    @Test
    public void compensationAsksForItsTypeThenIsSavedAtTheTypesRate() throws Exception {
        step("click menu_expense_fab");
        step("click fab_compensation");
        // Saving without a type prompts; the positive button dismisses the prompt and leaves the
        // form open.
        assertTrue(step("menu action_save").contains("\"Select a compensation type\""));
        step("dialog positive");
        step("click ll_compensationHolder");
        step("click Overnight stay");
        // Two nights of Overnight stay come to € 90.00, so the amount is the type's rate of 45.00
        // times et_number.
        assertTrue(step("type et_number 2").contains("#tv_amount \"€ 90.00\""));
        assertTrue(step("menu action_save").contains("toast: Saved"));
        host.settle(5000);
        assertTrue(served(EXPENSES).contains("Overnight stay"));
    }

    /**
     * Creates a trip from the reports list, saves it and opens it through rl_mainHolder, returning
     * TripViewAct's dump.
     */
    private String openTrip() throws Exception {
        step("click nav_reports");
        host.settle(2000);
        step("click menu_report_fab");
        assertTrue(step("click fab_trip").startsWith("=== EditReportActivity (Trip)"));
        step("menu action_save");
        host.settle(4000);
        return step("click rl_mainHolder");
    }

    private String servedTrip() throws Exception {
        // The id comes from the static TripViewAct.report, so this reads whatever report that
        // field was last set to.
        return served("api/v4/organizations/1/reports/" + TripViewAct.report.getId());
    }

    /** The trip as served once it holds text: the sync posts a change after the chains queued before it. */
    private String servedTrip(String text) throws Exception {
        // Polls at most 30 times a second apart, then returns the last reply whether or not it
        // holds text, so a timeout shows up as the caller's failed assertion.
        for (int i = 0; i < 30 && !servedTrip().contains(text); i++) {
            host.settle(1000);
        }
        return servedTrip();
    }

    @Test
    public void tripWorkspaceShowsItsTabsAndTakesANewAdvance() throws Exception {
        String trip = openTrip();
        assertEquals("TripViewAct", host.top().getClass().getSimpleName());
        // "No advances yet" is the empty Advances tab, which the new advance must replace.
        for (String tab : new String[]{"\"Expenses\"", "\"Daily allowance\"", "\"Journey\"", "\"Advances\"", "No advances yet"}) {
            assertTrue(trip, trip.contains(tab));
        }
        step("click menu_daily_expense");
        assertTrue(step("click fab_add_expenses").startsWith("=== ExpenseListActivity"));
        step("back");

        step("click Advances");
        // The advance form opens with the trip already set as its report.
        assertTrue(step("click fab_advance").contains("#tv_report \"Trip\""));
        step("type et_description Cash for taxis");
        step("type et_amount 50");
        step("menu action_save");
        host.settle(5000);
        String back = host.screen();
        assertEquals(back, "TripViewAct", host.top().getClass().getSimpleName());
        assertTrue(back, back.contains("Cash for taxis"));
        assertFalse(back.contains("No advances yet"));
        assertTrue(servedTrip("Cash for taxis").contains("Cash for taxis"));
    }

    @Test
    public void aJourneyBetweenTheOrganisationsPlacesIsAddedAndEditedOnTheServer() throws Exception {
        openTrip();
        step("click Journey");
        step("click fab_journey");
        step("click ll_from");
        step("click Amsterdam");
        step("click ll_to");
        step("click Utrecht");
        step("menu action_save");
        host.settle(3000);
        // The journey list shows the chosen destination once the save returns.
        assertTrue(host.screen().contains("#tvto \"Utrecht\""));
        assertTrue(servedTrip("Utrecht").contains("\"city\":\"Utrecht\""));

        step("click tvfrom");
        // Ticking ck_stay is what the server later shows as "transit":true.
        step("click ck_stay");
        step("click ll_to");
        step("click Rotterdam");
        step("menu action_save");
        host.settle(3000);
        assertTrue(host.screen().contains("#tvto \"Rotterdam\""));
        String served = servedTrip("Rotterdam");
        // The edit replaces the destination: Utrecht must be gone, not kept beside Rotterdam.
        assertTrue(served, served.contains("\"city\":\"Rotterdam\"") && served.contains("\"transit\":true") && !served.contains("Utrecht"));

        // a posted journey of another report, whose local id is this trip's server id, outlives this trip's journey sync
        long serverId = TripViewAct.report.getId();
        // The check only means something while the ids differ; otherwise the inserted journey
        // would belong to this trip.
        assertNotEquals(serverId, TripViewAct.report.getLocal_id().longValue());
        Journey other = new Journey();
        other.setId(99L);
        other.setSyncStatus(1);
        other.setLocalReportId(serverId);
        DeclareeRepo.getInstance().getJourneyRepo().insertOrUpdateJourney(other);
        // Afterwards exactly one journey may be filed under that id, the inserted one, so the sync
        // neither removed it nor added this trip's journey there.
        SyncUtils.syncDailyJourney(host.top(), serverId);
        host.settle(1500);
        assertEquals(1, DeclareeRepo.getInstance().getJourneyRepo().getAllReportJourneyByLocalId(serverId).size());
    }

    @Test
    public void aDailyAllowanceOfTheTripIsViewedEditedAndDeleted() throws Exception {
        openTrip();
        step("click menu_daily_expense");
        step("click fab_compensation");
        step("click ll_compensationHolder");
        step("click Daily allowance");
        step("click ll_regionHolder");
        step("click Brussels");
        step("menu action_save");
        host.settle(3000);
        step("click Daily allowance");
        host.settle(2000);
        String allowance = step("click ll_mainAdvanceADV");
        // The allowance opens in AllowanceViewAct with Brussels as its region and € 40.00 before
        // any deduction.
        assertTrue(allowance, allowance.startsWith("=== AllowanceViewAct") && allowance.contains("#tv_region \"Brussels, be\"")
                && allowance.contains("#tv_amount \"€ 40.00\""));
        ((android.view.ViewGroup) host.find("Breakfast provided").getParent()).getChildAt(1).performClick();
        String edited = host.screen();
        assertTrue(edited, edited.contains("#tv_amount \"€ 32.00\""));
        step("menu action_save");
        host.settle(3000);
        // The edited value of 32.0 must have reached the server.
        assertTrue(servedTrip().contains("\"value\":32.0"));

        step("click ll_mainAdvanceADV");
        step("menu action_delete");
        assertTrue(step("dialog positive").contains("No daily allowances yet"));
        host.settle(3000);
        // After the delete the trip holds no bills on the server.
        assertTrue(servedTrip().contains("\"billCount\":0"));
    }

    /**
     * Adds an advance from the expense menu with the given text and amount, then waits for its
     * upload.
     */
    private void addAdvance(String description, String amount) throws Exception {
        step("click menu_expense_fab");
        step("click fab_add_advances");
        step("type et_description " + description);
        step("type et_amount " + amount);
        step("menu action_save");
        host.settle(3000);
    }

    @Test
    public void anAdvanceIsEditedAndTheReportsAdvancesOpenAsAList() throws Exception {
        step("click nav_reports");
        host.settle(2000);
        addReport("Fair");
        step("click Fair");
        step("menu action_rename");
        addAdvance("Hotel deposit", "100");
        // With a single advance, ll_advance opens that advance directly, with Fair as its report.
        assertTrue(step("click ll_advance").contains("#tv_report \"Fair\""));
        step("type et_description Hotel deposit Paris");
        step("menu action_save");
        host.settle(3000);
        assertTrue(servedTrip().contains("Hotel deposit Paris"));

        addAdvance("Train", "30");
        step("menu action_save");
        host.settle(2000);
        String list = step("click ll_advance");
        assertTrue(list, list.startsWith("=== AdvanceListAct") && list.contains("\"Hotel deposit Paris\""));
        // Equal first and last index rule out a second "Train" row from the extra save.
        assertEquals(list, list.indexOf("\"Train\""), list.lastIndexOf("\"Train\""));
        // opened from the list of an open report, an advance can be edited too
        assertFalse(step("click Train").contains("(disabled)"));
        step("type et_description Train Lyon");
        step("menu action_save");
        host.settle(3000);
        assertTrue(servedTrip().contains("Train Lyon"));
        // the list shows what the advance sync wrote once the sync reports it
        for (JsonElement served : JsonParser.parseString(servedTrip()).getAsJsonObject()
                .getAsJsonObject("reports").getAsJsonArray("advances")) {
            // Each advance the server holds is found locally by its hash, gets " (synced)"
            // appended and is written back, as the sync would write it.
            Advances advance = DeclareeRepo.getInstance().getAdvancesRepo().getReportAdvances(served.getAsJsonObject().get("hash").getAsString());
            advance.setDescription(advance.getDescription() + " (synced)");
            DeclareeRepo.getInstance().getAdvancesRepo().updateAdvances(advance, 1);
        }
        // Posting this status on the default EventBus is what makes the open list reload from the
        // local table.
        EventBus.getDefault().post(new SyncStatus(true, "POST_UPDATED_ADVANCE", 1));
        host.settle(1000);
        assertTrue(host.screen(), host.screen().contains("\"Train Lyon (synced)\""));
        // back from the advance list returns to Fair's detail screen.
        assertTrue(step("back").startsWith("=== ReportDetailActivity (Fair)"));
    }

    @Test
    public void anExistingExpenseIsAddedToTheTrip() throws Exception {
        step("click menu_expense_fab");
        step("click fab_compensation");
        step("click ll_compensationHolder");
        step("click Overnight stay");
        step("menu action_save");
        // The expense must exist before the trip so that the trip's expense picker can list it.
        host.settle(4000);
        openTrip();
        step("click menu_daily_expense");
        step("click fab_add_expenses");
        android.widget.ListView rows = (android.widget.ListView) host.find("list_items");
        // The first row of the picker is the compensation created above, the only expense this
        // test makes.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        step("menu action_save");
        host.settle(4000);
        assertEquals("TripViewAct", host.top().getClass().getSimpleName());
        assertTrue(host.screen().contains("Overnight stay"));
        // The trip now holds that one expense as its single bill on the server.
        assertTrue(servedTrip().contains("\"billCount\":1"));
    }
}
