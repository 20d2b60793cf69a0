/*
 * Fills the Room repositories with reports, expenses, timesheet rows, resources and journeys for
 * one organisation and two users, then checks what the list and sum queries return. List queries
 * publish through LiveData, so each helper starts the query, idles the main looper and reads the
 * posted value. Results are compared as sorted sets, so the order of a list does not matter.
 */
package com.zalvebex.declaree.db_room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalvebex.declaree.db_room.repository.ExpenseRepo;
import com.zalvebex.declaree.db_room.repository.ReportRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

/** The list rules of the report, expense, timesheet and journey repositories on the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class RepoQueriesTest {

    /**
     * These are the organisation and the two user ids; ANNA is the viewing user in every list
     * query.
     */
    private static final long ORG = 1, ANNA = 7, MARK = 8;
    private DeclareeRepo repo;

    @Before
    public void setUp() throws Exception {
        // The repository is constructed here before getInstance() reads it. The organisation and
        // user are stored so that code reading them from preferences sees the same ids as the
        // queries.
        Host.newProcess();
        Context context = RuntimeEnvironment.getApplication();
        new DeclareeRepo(context);
        Preferences.setSelectedOrganization(context, ORG);
        Preferences.setCurrentUser(context, ANNA);
        repo = DeclareeRepo.getInstance();
    }

    /**
     * Builds a report with the server id, owner, approver, state and type under test; the hash is
     * derived from the name, so each report is distinct.
     */
    private Report report(String name, long id, long user, long approver, int state, String type) {
        Report r = new Report(state);
        r.setName(name);
        r.setId(id);
        r.setHash("h-" + name);
        r.setUser_id(user);
        r.setApprover_id(approver);
        r.setType(type);
        r.setValue(10.0);
        r.setPayment_method_id(0L);
        return r;
    }

    /**
     * Returns the local row id from insertOrUpdate, which is used later to read the report back.
     */
    private long save(Report r) {
        return repo.getReportRepo().insertOrUpdate(r, 1, 101);
    }

    private TreeSet<String> names(List<Report> reports) {
        TreeSet<String> names = new TreeSet<>();
        for (Report r : reports) names.add(r.getName());
        return names;
    }

    private TreeSet<String> reportFilter(int filter) {
        ReportRepo reports = repo.getReportRepo();
        reports.getAllReportLiveData(ORG, filter, ANNA);
        // Idling the main looper runs the work posted to it, so the LiveData value is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return names(reports.getReportLiveList().getValue());
    }

    private TreeSet<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    @Test
    public void reportListFiltersSelectByStateOwnerTypeAndApprover() {
        save(report("open", 1, ANNA, MARK, 0, "report"));
        save(report("submitted", 2, ANNA, MARK, 1, "trip"));
        save(report("rejected", 3, ANNA, MARK, 2, "report"));
        save(report("approved", 4, ANNA, MARK, 5, "report"));
        save(report("closed", 5, ANNA, MARK, 4, "report"));
        // A null type still counts as an ordinary report in filters 0 and 8, while the timesheet
        // type is left out of every filter tested.
        save(report("untyped", 6, ANNA, MARK, 0, null));
        save(report("timesheet", 7, ANNA, MARK, 0, Constants.REPORT_TYPE_TIMESHEET));
        save(report("marks", 8, MARK, ANNA, 1, "report"));
        // Two reports are owned by MARK with ANNA as approver, and only the submitted one (state
        // 1) is offered for approval.
        save(report("marksOpen", 9, MARK, ANNA, 0, "report"));
        Report deleted = report("deleted", 10, ANNA, MARK, 0, "report");
        deleted.setDeleted(true);
        save(deleted);

        // Filter 0 returns all of ANNA's non-deleted, non-timesheet reports. Filters 3, 4 and 5
        // pick states 1, 5 and 2, and filter 8 picks state 0, including the untyped report. Filter
        // 10 is filter 0 without the closed state 4.
        assertEquals(set("open", "submitted", "rejected", "approved", "closed", "untyped"), reportFilter(0));
        assertEquals(set("marks"), reportFilter(Constants.reportToApprove));
        assertEquals(set("submitted"), reportFilter(3));
        assertEquals(set("approved"), reportFilter(4));
        assertEquals(set("rejected"), reportFilter(5));
        assertEquals(set("open", "untyped"), reportFilter(8));
        assertEquals(set("open", "submitted", "rejected", "approved", "untyped"), reportFilter(10));
        Report noApprover = report("noApprover", 11, ANNA, MARK, 0, "report");
        // A null approver must not stop the report from being saved and read back by its local id.
        noApprover.setApprover_id(null);
        assertEquals("noApprover", repo.getReportRepo().getReportData(save(noApprover)).getName());
    }

    /**
     * Builds an expense in ANNA's organisation, optionally attached to a report object, with the
     * local and server report ids left at 0.
     */
    private Expense expense(String hash, Report report) {
        Expense e = new Expense();
        e.setHash(hash);
        e.setOrganization_id(ORG);
        e.setUser_id(ANNA);
        e.setValue(5.0);
        e.setExpense_date("2026-12-01T10:00:00");
        e.setReport(report);
        e.setLocalReportId(0L);
        e.setReportId(0L);
        return e;
    }

    private TreeSet<String> expenseFilter(int filter) {
        ExpenseRepo expenses = repo.getExpenseRepo();
        expenses.getAllExpensesLiveList(filter, ORG, ANNA);
        shadowOf(Looper.getMainLooper()).idle();
        TreeSet<String> hashes = new TreeSet<>();
        for (Expense e : expenses.getExpenseLiveList().getValue()) {
            // Each expense is recorded as its hash plus the state of its report. An expense
            // without a report still returns a report, with state 0.
            hashes.add(e.getHash() + ":" + e.getReport().getState());
        }
        return hashes;
    }

    @Test
    public void expenseListFiltersFollowTheStateOfTheExpensesReport() {
        Report open = report("open", 21, ANNA, MARK, 0, "report");
        Report submitted = report("submitted", 22, ANNA, MARK, 1, "report");
        save(open);
        save(submitted);
        ExpenseRepo expenses = repo.getExpenseRepo();
        expenses.insertExpense(expense("loose", null), 1);
        expenses.insertExpense(expense("inOpen", open), 1);
        expenses.insertExpense(expense("inSubmitted", submitted), 1);
        // A deleted expense and one from another organisation are inserted, so every filter can be
        // seen to exclude them.
        Expense gone = expense("gone", null);
        gone.setDeleted(true);
        expenses.insertExpense(gone, 1);
        Expense other = expense("otherOrg", null);
        other.setOrganization_id(ORG + 1);
        expenses.insertExpense(other, 1);

        // Filter 1 keeps expenses with no report, 2 those in a submitted report, 3 those with no
        // report or an open one, and 4 all three.
        assertEquals(set("loose:0"), expenseFilter(1));
        assertEquals(set("inSubmitted:1"), expenseFilter(2));
        assertEquals(set("loose:0", "inOpen:0"), expenseFilter(3));
        assertEquals(set("loose:0", "inOpen:0", "inSubmitted:1"), expenseFilter(4));
    }

    /**
     * Builds one row with an entry per given number of seconds, all dated on day. Entry hashes
     * combine the row hash, the entry index and the day of month to stay distinct; for example,
     * row "a", index 0, day 5 gives "a05".
     */
    private TimeSheetRow row(String hash, long id, Calendar day, long... seconds) {
        TimeSheetRow row = new TimeSheetRow();
        row.setHash(hash);
        row.setId(id);
        List<TimeSheetEntry> entries = new ArrayList<>();
        for (long s : seconds) {
            TimeSheetEntry entry = new TimeSheetEntry();
            entry.setDate(DateUtil.convertLongDateToISOFormat(day.getTimeInMillis()));
            entry.setSeconds(s);
            entry.setHash(hash + entries.size() + day.get(Calendar.DAY_OF_MONTH));
            entries.add(entry);
        }
        row.setEntries(entries);
        return row;
    }

    @Test
    public void timesheetSumsAddTheEntriesOfOneDayAndOfOneTimesheet() {
        Calendar monday = Calendar.getInstance();
        monday.set(2026, Calendar.DECEMBER, 14, 0, 0, 0);
        Calendar tuesday = (Calendar) monday.clone();
        tuesday.add(Calendar.DAY_OF_MONTH, 1);
        Report week = report("week", 31, ANNA, MARK, 0, Constants.REPORT_TYPE_TIMESHEET);
        // Rows a and b on the first day give 3600 + 1800 = 5400 seconds, row c on the next day
        // gives 600, and the timesheet total is 6000.
        week.setRows(Arrays.asList(row("a", 301, monday, 3600), row("b", 302, monday, 1800), row("c", 303, tuesday, 600)));
        Report other = report("other", 32, ANNA, MARK, 0, Constants.REPORT_TYPE_TIMESHEET);
        // Row d belongs to another timesheet and has no server id, so none of its 7200 seconds
        // count toward the first timesheet.
        TimeSheetRow unsent = row("d", 304, monday, 7200);
        unsent.setId(null);
        other.setRows(Arrays.asList(unsent));
        long weekId = save(week);
        save(other);

        assertEquals(5400, repo.getEntryRepo().getSumOfTimeForDate(monday, weekId));
        assertEquals(600, repo.getEntryRepo().getSumOfTimeForDate(tuesday, weekId));
        assertEquals(6000, repo.getEntryRepo().getTotalTimeForTimesheet(weekId));
        // The local row id is looked up by hash, and row a's single entry on the first day must
        // hold its 3600 seconds.
        long rowA = repo.getRowTableRepo().getLocalId("a");
        assertEquals(3600L, (long) repo.getEntryRepo().getEntryForDate(rowA, monday).getSeconds());
    }

    @Test
    public void aResourceSavedAgainIsUpdated() {
        // Both saves use the same resource id and hash, and the first resource returned must carry
        // the later name.
        for (String name : new String[]{"old.jpg", "new.jpg"}) {
            Resources resource = new Resources();
            resource.setResourceId(-500L);
            resource.setHash("res");
            resource.setOrg_id(ORG);
            resource.setUser_id(ANNA);
            resource.setName(name);
            repo.getResourceRepo().insertOrUpdateResource(resource);
        }
        assertEquals("new.jpg", repo.getResourceRepo().getAllResourcesForPost(ORG, ANNA).get(0).getName());
    }

    /**
     * Builds a journey whose origin and destination carry a city and a place id derived from it.
     */
    private Journey journey(long id, String departure, String from, String to) {
        Journey j = new Journey();
        j.setId(id);
        j.setDeparture(departure);
        Origin origin = new Origin();
        origin.setGoogleId("g-" + from);
        origin.setCity(from);
        j.setOrigin(origin);
        Destination destination = new Destination();
        destination.setGoogleId("g-" + to);
        destination.setCity(to);
        j.setDestination(destination);
        return j;
    }

    @Test
    public void tripJourneysComeBackWithTheirPlacesAndASyncKeepsUnpostedOnes() {
        Report trip = report("trip", 41, ANNA, MARK, 0, Constants.REPORT_TYPE_TRIP);
        trip.setJourneys(new ArrayList<>(Arrays.asList(journey(401, "2026-12-02T08:00:00", "Utrecht", "Berlin"),
                journey(402, "2026-12-01T08:00:00", "Amsterdam", "Utrecht"))));
        long tripId = save(trip);
        // A journey with id 0 and sync status 0, linked to the trip by server id 41 and by its
        // local id.
        Journey unposted = journey(0, "2026-12-03T08:00:00", "Berlin", "Paris");
        unposted.setReportId(41L);
        unposted.setLocalReportId(tripId);
        unposted.setSyncStatus(0);
        repo.getJourneyRepo().insertOrUpdateJourney(unposted);

        // Saving the trip again with only journey 402 must drop 401 while keeping 402 and the
        // journey inserted above.
        Report again = report("trip", 41, ANNA, MARK, 0, Constants.REPORT_TYPE_TRIP);
        again.setJourneys(new ArrayList<>(Arrays.asList(journey(402, "2026-12-01T08:00:00", "Amsterdam", "Utrecht"))));
        save(again);

        List<String> legs = new ArrayList<>();
        for (Journey j : repo.getJourneyRepo().convertJourneyObjectListToJournyList(
                repo.getJourneyRepo().getAllReportJourneyByLocalIdAndJourneyReportId(null, tripId))) {
            legs.add(j.getOrigin().getCity() + ">" + j.getDestination().getCity());
        }
        assertEquals(Arrays.asList("Amsterdam>Utrecht", "Berlin>Paris"), legs);
    }
}
