/*
 * Exercises the app's report screens against a fresh local server for each test. Reports and
 * expenses are seeded through the API, as anna or as mark acting as manager. The app is then
 * launched and logged in, switched to the reports section, and driven with text steps, each
 * followed by a settle. Afterwards the screen dump, the list adapter or the server's report JSON
 * is checked. The helpers prefix every path with organization 1 and parse replies with Gson.
 */
package com.zalvebex.declaree.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvebex.declaree.driver.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.DeclareeServer;

/** The report jobs, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private DeclareeServer server;
    private Host host;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** anna's (or another user's) request to the server's API, as another device of hers would send it. */
    private JsonObject http(String user, String method, String path, String body) throws Exception {
        String text = Host.request(server, user, method, "api/v4/organizations/1/" + path, body);
        // An empty reply becomes an empty JsonObject, so calls whose reply is ignored, such as the
        // submit PUTs, do not fail on parsing.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private long newReport(String name, double expense) throws Exception {
        // The new report's id is taken from the reply's "reports" object. An expense is added only
        // when the amount is above 0, with hash "E"+id, and linked to the report. For example,
        // newReport("Paris", 12.5) adds a 12.5 EUR "Taxi Paris".
        long id = http("anna", "POST", "reports", "{\"report\":{\"name\":\"" + name + "\"}}").getAsJsonObject("reports").get("id").getAsLong();
        if (expense > 0) {
            http("anna", "POST", "expenses", "{\"expense\":{\"hash\":\"E" + id + "\",\"amount\":" + expense + ",\"currency\":\"EUR\","
                    + "\"expense_date\":\"2026-11-02T10:00:00+01:00\",\"category\":1,\"description\":\"Taxi " + name + "\",\"report\":" + id + "}}");
        }
        return id;
    }

    private JsonObject serverReport(long id) throws Exception {
        return http("anna", "GET", "reports/" + id, null).getAsJsonObject("reports");
    }

    private JsonArray serverReports() throws Exception {
        // limit=100 keeps every report these tests create on one page.
        return http("anna", "GET", "users/1/reports?page=1&limit=100", null).getAsJsonArray("reports");
    }

    private void logIn(String user) throws Exception {
        host.logIn(user, "declaree");
        // Waits longer after login, then opens the reports section, so every test starts on the
        // report list.
        host.settle(6000);
        host.act("click nav_reports");
        host.settle(2000);
    }

    private void act(String... steps) throws Exception {
        for (String step : steps) {
            host.act(step);
            // Every step is followed by a 2500 wait, so a single call can chain navigation steps.
            host.settle(2500);
        }
    }

    private int listed() {
        return ((RecyclerView) host.find("recycler_reportList")).getAdapter().getItemCount();
    }

    private String top() {
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void listFiltersAndPaging() throws Exception {
        // Twenty-seven open reports without expenses. "Sent" is submitted, and "Done" is submitted
        // and then final-approved by mark, so neither counts as open.
        for (int i = 1; i <= 27; i++) {
            newReport("Report " + i, 0);
        }
        http("anna", "PUT", "reports/" + newReport("Sent", 5) + "/submit", "{}");
        long done = newReport("Done", 5);
        http("anna", "PUT", "reports/" + done + "/submit", "{\"comment\":\"Please\"}");
        http("mark", "PUT", "reports/" + done + "/final_approve", "{\"comment\":\"Approved, thanks Anna\"}");
        host = Host.launch(Host.url(server));
        logIn("anna");
        act("menu open");
        // The open filter's first page holds 25 of the 27 open reports.
        assertEquals(25, listed());
        // newest first, as the app asks the server (sort=r.creationDate&dir=desc)
        assertEquals("Report 27", ((android.widget.TextView) host.find("tv_name")).getText().toString());
        RecyclerView list = (RecyclerView) host.find("recycler_reportList");
        list.scrollToPosition(24);
        list.scrollBy(0, 10);
        host.settle(5000);
        // Scrolling past the last row loads the other 2 open reports, for 27 in all.
        assertEquals(27, listed());
        act("menu submitted");
        String screen = host.screen();
        assertEquals(screen, 1, listed());
        assertTrue(screen, screen.contains("\"Sent\""));
        act("menu allexceptclosed");
        // All-except-closed shows one page of 25 again.
        assertEquals(25, listed());
        // the history names the people the server sends with each entry, though this device never saw mark
        act("menu approved", "click Done", "menu action_history");
        screen = host.screen();
        assertTrue(screen, screen.contains("\"You submitted the report to Mark Jansen: \"Please\"\"")
                && screen.contains("\"Mark Jansen gave the final approval: \"Approved, thanks Anna\"\""));
    }

    @Test
    public void createReportWithCustomFieldsOnTheEditScreenReachesTheServer() throws Exception {
        host = Host.launch(Host.url(server));
        logIn("anna");
        act("click fab_add_report");
        assertEquals("EditReportActivity", top());
        act("click ll_date_holder");
        ((android.app.DatePickerDialog) host.dialog()).updateDate(2026, 10, 3);
        act("dialog positive", "type tv_name Rome", "menu action_save");
        host.settle(4000);
        JsonArray reports = serverReports();
        assertEquals(1, reports.size());
        assertEquals("Rome", reports.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(reports.get(0).getAsJsonObject().get("creation_date").getAsString().startsWith("2026-11-03"));
        String screen = host.screen();
        assertTrue(screen, screen.contains("#tv_name \"Rome\"") && screen.contains("#tv_date \"3 Nov 2026\""));
    }

    @Test
    public void detailShowsExpensesAndTotalThenEditAndDelete() throws Exception {
        long id = newReport("Paris", 12.5);
        host = Host.launch(Host.url(server));
        logIn("anna");
        act("menu open", "click Paris");
        host.settle(3000);
        assertEquals("ReportDetailActivity", top());
        String screen = host.screen();
        // The total is shown as "€ 12.50" for the one 12.5 expense.
        assertTrue(screen, screen.contains("#tv_total \"€ 12.50\"") && screen.contains("Taxi Paris"));

        act("menu action_rename");
        assertEquals("EditReportActivity", top());
        act("type tv_name Paris two", "menu action_save");
        host.settle(4000);
        assertEquals("Paris two", serverReport(id).get("name").getAsString());

        act("menu action_delete", "dialog positive");
        host.settle(3000);
        // After deletion the server lists no reports for anna.
        assertEquals(0, serverReports().size());
    }

    @Test
    public void submitShowsInHistoryThenTheManagerApproves() throws Exception {
        long id = newReport("Berlin", 40);
        host = Host.launch(Host.url(server));
        logIn("anna");
        act("menu open", "click Berlin", "menu rep_submit_option");
        assertEquals("SubmitActivity", top());
        act("click btn_submit");
        // As these tests observe the server's state codes, 0 is open, 1 submitted, 2 rejected and
        // 5 final-approved.
        assertEquals(1, serverReport(id).get("state").getAsInt());
        act("menu submitted");
        String screen = host.screen();
        assertTrue(screen, screen.contains("#tv_state \"Submitted\""));
        act("click Berlin");
        screen = host.screen();
        // Menu items show in the dump as "[id". A submitted report offers its owner no submit,
        // approve or delete.
        assertFalse(screen, screen.contains("[rep_submit_option") || screen.contains("[final_approve") || screen.contains("[action_delete"));
        act("menu action_history");
        assertEquals("HistoryActivity", top());
        screen = host.screen();
        assertEquals(screen, 1, ((RecyclerView) host.find("history_list")).getAdapter().getItemCount());
        // The two backs leave history and then the detail screen.
        act("back", "back");

        act("menu action_logout", "dialog positive");
        host.settle(3000);
        // Logging in as mark shows the manager's view, where the report is waiting under
        // toapprove.
        logIn("mark");
        act("menu toapprove", "click Berlin");
        String menu = host.screen();
        assertTrue(menu, menu.contains("[final_approve") && menu.contains("[reject") && !menu.contains("[rep_submit_option"));
        act("menu final_approve", "click btn_submit");
        assertEquals(5, serverReport(id).get("state").getAsInt());
    }

    @Test
    public void aRejectedReportWithTheManagersCommentCanBeSubmittedAgain() throws Exception {
        long id = newReport("Oslo", 20);
        http("anna", "PUT", "reports/" + id + "/submit", "{}");
        host = Host.launch(Host.url(server));
        logIn("mark");
        act("menu toapprove", "click Oslo", "menu reject");
        act("type et_comment Missing receipt", "click btn_submit");
        JsonObject report = serverReport(id);
        assertEquals(2, report.get("state").getAsInt());
        // The second history item holds the rejection, with the manager's comment in custom2.
        assertEquals("Missing receipt", report.getAsJsonArray("history_items").get(1).getAsJsonObject().get("custom2").getAsString());

        act("menu action_logout", "dialog positive");
        host.settle(3000);
        logIn("anna");
        act("menu rejected");
        String screen = host.screen();
        assertTrue(screen, screen.contains("#tv_state \"Rejected\""));
        act("click Oslo");
        screen = host.screen();
        // A rejected report offers submit to its owner again.
        assertTrue(screen, screen.contains("[rep_submit_option"));
    }

    @Test
    public void submittingAReportWithoutExpensesShowsTheAppsMessage() throws Exception {
        newReport("Empty", 0);
        host = Host.launch(Host.url(server));
        logIn("anna");
        act("menu open", "click Empty", "menu rep_submit_option");
        String screen = host.screen();
        assertEquals(screen, "ReportDetailActivity", top());
        assertTrue(screen, screen.contains("toast: This report has no expenses."));
        // The state stays 0 because the app refused the submission before sending anything.
        assertEquals(0, serverReports().get(0).getAsJsonObject().get("state").getAsInt());
    }
}
