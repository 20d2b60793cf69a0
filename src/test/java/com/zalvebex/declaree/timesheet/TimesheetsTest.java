/*
 * Drives the timesheet screens end to end under Robolectric against a DeclareeServer that start
 * sets before each test and stop shuts down after it. Each test seeds data as anna through http,
 * logs in through logIn and works the UI with named steps in act. It then checks the served JSON
 * through serverTimesheets or serverRows, or the screen dump from host.screen. host is set only
 * inside logIn, so act, refresh and top must run after it. Timing rests on fixed host.settle
 * pauses, not on waiting for conditions.
 */
package com.zalvebex.declaree.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.fragments.TimeSheetListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.DeclareeServer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** The timesheet jobs, from the launcher, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TimesheetsTest {

    /**
     * Set by start before each test and stopped by stop after it; every API call here goes to it.
     */
    private DeclareeServer server;
    /**
     * Null until logIn runs, so helpers that use it throw a NullPointerException if called
     * earlier.
     */
    private Host host;

    @Before
    public void start() throws Exception {
        server = Host.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** anna's request to the server's API, as another device of hers would send it. */
    private JsonObject http(String method, String path, String body) throws Exception {
        String text = Host.request(server, "anna", method, "api/v4/" + path, body);
        // An empty response text becomes an empty JsonObject instead of going to the parser, so
        // calls whose reply has no body don't fail when the result is read as an object.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * The name is spliced into the JSON unescaped, so it must not hold quotes or backslashes. The
     * hash is "T-" plus the name, which is how getReportData("T-Week 50") later finds the same
     * sheet locally.
     */
    private long newTimesheet(String name) throws Exception {
        return http("POST", "organizations/1/timesheets", "{\"timesheets\":{\"name\":\"" + name + "\",\"hash\":\"T-" + name + "\"}}")
                .getAsJsonObject("timesheets").get("id").getAsLong();
    }

    private JsonArray serverTimesheets() throws Exception {
        // Only page 1 is read, and the tests take element 0 as the sheet they made.
        return http("GET", "organizations/1/users/1/timesheets?page=1", null).getAsJsonArray("timesheets");
    }

    private void act(String... steps) throws Exception {
        for (String step : steps) {
            host.act(step);
            // A fixed 2.5 s pause after every step lets the screen and any network work catch up
            // before the next step.
            host.settle(2500);
        }
    }

    /** Logs in; with activities, fetches the organisation's master data again from the settings screen. */
    private void logIn(boolean activities) throws Exception {
        host = Host.launch(Host.url(server));
        host.settle(3000);
        host.logIn("anna", "declaree");
        host.settle(6000);
        // addEditAndDeleteARow passes true because it picks activities by name in the row screen.
        // The sync gets 4 s more on top of act's own pauses.
        if (activities) {
            act("menu action_settings", "click btn_sync");
            host.settle(4000);
        }
        // Every test therefore starts on the timesheet list.
        act("click nav_timesheets");
    }

    /** The list's pull to refresh. */
    private void refresh() throws Exception {
        ((TimeSheetListFragment) ((AppCompatActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(com.zalvebex.declaree.R.id.main_container)).onRefresh();
        // onRefresh is called on the fragment directly rather than by a swipe, so the top activity
        // must hold TimeSheetListFragment in main_container or the cast fails. The 5 s pause gives
        // the fetch time to land.
        host.settle(5000);
    }

    /**
     * Depth-first search returning the first EditText under v, or null if there is none. It is
     * used on the rename dialog's decor view to reach its text field.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private String top() {
        // Simple class name of the foreground activity, compared with names such as
        // TimeSheetDetailActivity.
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void listShowsTheTimesheetsOnTheServer() throws Exception {
        // Seeded through the API before login; the refresh pulls it into the list.
        newTimesheet("Week 50");
        logIn(false);
        refresh();
        String screen = host.screen();
        // Passing screen as the message prints the whole dump when the check fails.
        assertTrue(screen, screen.contains("#tv_name \"Week 50\"") && screen.contains("#tv_state \"Open\""));
    }

    @Test
    public void createViewRenameAndDeleteATimesheet() throws Exception {
        logIn(false);
        act("click fab_add_timesheet_new", "type tv_name Week 51", "menu action_save");
        // Extra time for the save to reach the server before it is queried.
        host.settle(4000);
        JsonArray sheets = serverTimesheets();
        assertEquals(1, sheets.size());
        assertEquals("Week 51", sheets.get(0).getAsJsonObject().get("name").getAsString());

        act("click Week 51");
        String screen = host.screen();
        assertEquals(screen, "TimeSheetDetailActivity", top());
        assertTrue(screen, screen.contains("#day_of_week") && screen.contains("#activity_name \"Development\"") && screen.contains("Status: Open"));
        // the organisation's holidays on the server (25-26 Dec 2026) are the days the row's cells take as holidays
        RecyclerView.Adapter<?> cells = ((RecyclerView) host.find("entries_list")).getAdapter();
        // dateList is private to the adapter, so it is read by reflection; renaming that field
        // makes getDeclaredField throw NoSuchFieldException.
        Field holidays = cells.getClass().getDeclaredField("dateList");
        holidays.setAccessible(true);
        // Calendar.DECEMBER is used because GregorianCalendar months count from zero. Both dates
        // are local midnight, which the adapter's dates must match exactly.
        assertEquals(Arrays.asList(new GregorianCalendar(2026, Calendar.DECEMBER, 25).getTime(),
                new GregorianCalendar(2026, Calendar.DECEMBER, 26).getTime()), holidays.get(cells));

        act("menu action_rename");
        // The text is set on the field directly, since the dialog's input is reached through its
        // window rather than by an id a step can name.
        editText(host.dialog().getWindow().getDecorView()).setText("Week 52");
        // home leaves the detail screen so that refresh finds the list fragment on top.
        act("dialog positive", "home");
        refresh();
        assertEquals("Week 52", serverTimesheets().get(0).getAsJsonObject().get("name").getAsString());

        // Deleting from the detail screen takes the menu item plus the confirm button.
        act("click Week 52", "menu action_delete", "dialog positive");
        host.settle(3000);
        assertEquals(0, serverTimesheets().size());
    }

    @Test
    public void mistakesShowTheAppsOwnMessages() throws Exception {
        newTimesheet("Week 50");
        logIn(false);
        refresh();
        act("click Week 50", "menu action_rename");
        // The # makes the app's own name check refuse the rename with a toast.
        editText(host.dialog().getWindow().getDecorView()).setText("Week#50");
        act("dialog positive");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: Only letters and digits are allowed"));

        // The sheet has no rows yet, so submit is refused with the app's message.
        act("menu rep_submit_option");
        screen = host.screen();
        assertTrue(screen, screen.contains("Add at least one row with time before submitting"));

        // back dismisses that message; the policy menu then opens SubmitActivity, which reports
        // the missing hours itself.
        act("back", "menu action_policy");
        screen = host.screen();
        assertEquals(screen, "SubmitActivity", top());
        assertTrue(screen, screen.contains("The timesheet has no hours."));
    }

    @Test
    public void submitAndRetractATimesheet() throws Exception {
        long id = newTimesheet("Week 50");
        // One row with activity 1 and one 3600 s entry give the sheet hours, so unlike in
        // mistakesShowTheAppsOwnMessages the submit goes through.
        long row = http("POST", "timesheets/" + id + "/rows", "{\"rows\":{\"activity\":1,\"hash\":\"R1\"}}").getAsJsonObject("rows").get("id").getAsLong();
        http("POST", "timesheets/" + id + "/rows/" + row + "/entries", "{\"entries\":{\"date\":\"2026-12-01T00:00:00\",\"seconds\":3600,\"hash\":\"E1\"}}");
        logIn(false);
        refresh();
        act("click Week 50", "menu rep_submit_option");
        assertEquals("SubmitActivity", top());
        act("click btn_submit");
        host.settle(3000);
        // The server keeps state 1 for submitted and 0 for open, as the retract check below
        // expects.
        assertEquals(1, serverTimesheets().get(0).getAsJsonObject().get("state").getAsInt());

        // Refreshing first lets the reopened sheet show its submitted state and offer retract.
        refresh();
        act("click Week 50", "menu action_retract");
        host.settle(3000);
        assertEquals(0, serverTimesheets().get(0).getAsJsonObject().get("state").getAsInt());
    }

    /**
     * Rows of the first listed timesheet, each with activityId and entries.
     */
    private JsonArray serverRows() throws Exception {
        return serverTimesheets().get(0).getAsJsonObject().getAsJsonArray("rows");
    }

    @Test
    public void addEditAndDeleteARow() throws Exception {
        long id = newTimesheet("Week 50");
        logIn(true);
        refresh();
        // Each sequence ends with home and a refresh so that the list fragment is on top again for
        // the next click.
        act("click Week 50", "click fab_add_row", "click ll_activityHolder", "click Meetings", "menu action_save_new", "home");
        refresh();
        // Only one row exists yet, so element 0 is the one just saved with Meetings.
        assertEquals(2, serverRows().get(0).getAsJsonObject().get("activityId").getAsLong());

        act("click Week 50", "click btn_edit", "click ll_activityHolder", "click Development", "menu action_save_new", "home");
        refresh();
        assertEquals(1, serverRows().get(0).getAsJsonObject().get("activityId").getAsLong());

        act("click Week 50", "click fab_add_row", "click ll_activityHolder", "click Meetings", "menu action_save_new", "home");
        refresh();
        act("click Week 50");
        // opening the timesheet with its 2 rows stores their number as its bill count
        assertEquals(2, DeclareeRepo.getInstance().getReportRepo().getReportData("T-Week 50").getBillCount().intValue());
        DeclareeRepo repo = DeclareeRepo.getInstance();
        // a row the server refuses to delete, in a timesheet submitted elsewhere, stays, from the list and from its own screen
        http("PUT", "organizations/1/reports/" + id + "/submit", "{}");
        act("click btn_delete", "dialog positive");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: Error 403"));
        act("click btn_edit", "menu action_delete_new");
        // Both rows must remain locally after the refused deletes from the list and from the row's
        // own screen.
        assertEquals(2, repo.getRowTableRepo().getRows(repo.getReportRepo().getLocalIdByHash("T-Week 50")).size());
        // Retracting reopens the sheet on the server, so the next delete is accepted.
        http("POST", "timesheets/" + id + "/retract", null);
        act("click btn_delete", "dialog positive");
        host.settle(3000);
        assertEquals(1, serverRows().size());
        // The row left is the Meetings one (activityId 2), so the row edited to Development
        // (activityId 1) was the one deleted.
        assertEquals(2, serverRows().get(0).getAsJsonObject().get("activityId").getAsLong());
        screen = host.screen();
        assertTrue(screen, screen.contains("Meetings") && !screen.contains("Development"));
        // The local table drops to one row as well, matching the server.
        assertEquals(1, repo.getRowTableRepo().getRows(repo.getReportRepo().getLocalIdByHash("T-Week 50")).size());
    }

    @Test
    public void hoursPerDayWithTheDayArrowsReachTheServer() throws Exception {
        long id = newTimesheet("Week 50");
        http("POST", "timesheets/" + id + "/rows", "{\"rows\":{\"activity\":1,\"hash\":\"R1\"}}");
        logIn(false);
        refresh();
        // 2:30 goes on the first day; action_right moves to the next day, which gets 1:00, so two
        // entries are expected.
        act("click Week 50", "click time", "type duration 2:30", "menu action_right", "type duration 1:00", "menu action_save", "home");
        refresh();
        JsonArray entries = serverRows().get(0).getAsJsonObject().getAsJsonArray("entries");
        String all = entries.toString();
        assertEquals(all, 2, entries.size());
        // 2:30 is 9000 s and 1:00 is 3600 s; only the sum is checked, so the order the two entries
        // come back in doesn't matter.
        assertEquals(all, 9000 + 3600, entries.get(0).getAsJsonObject().get("seconds").getAsLong()
                + entries.get(1).getAsJsonObject().get("seconds").getAsLong());
        String screen = host.screen();
        // The row total shown is 9000 + 3600 = 12600 s, which is 03:30.
        assertTrue(screen, screen.contains("#tv_value \"03:30\""));
    }
}
