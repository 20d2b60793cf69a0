/*
 * Checks, under Robolectric, that starting the app carries data from an old SQLite database into
 * the Room repositories. Each test first closes and deletes the Room database that the start just
 * opened. It then writes a database with the old helper's schema and a chosen version at a chosen
 * path, and marks user 1 as logged in. Finally it launches the app against a local stub server and
 * reads the results back through DeclareeRepo. A file at the app's own database path with the
 * helper's current version is restored and leaves no backup file, while a version-28 file at the
 * backup path stays, and nothing comes from it.
 */
package com.zalvebex.declaree.db_room.sql_migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.ExpenseRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Preferences;

import server.DeclareeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first test asserts that this file is gone after start; the second writes its old
     * database straight into it.
     */
    private final File backup = new File(Environment.getExternalStorageDirectory(), "Declaree_bkp.db");

    /** An old app's SQLite database (schema of DB) with a user, her organisation and an unsynced expense. */
    private void oldDatabase(File file, int version) throws Exception {
        // the app's start has opened the Room database in a background task: close and remove it
        CountDownLatch started = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so once this countdown runs,
        // every task queued before it has finished, including the start's opening of the Room
        // database; only then can that database be closed and deleted without racing it.
        AsyncTask.SERIAL_EXECUTOR.execute(started::countDown);
        started.await();
        DeclareeRepo.getDatabase().close();
        app.deleteDatabase(DeclareeDatabase.DATABASE_NAME);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The helper's onCreate builds the old tables, and setVersion stores the caller's version
        // in the file, which is the value the two tests vary.
        SqlDbHelper.getInstance(app).onCreate(db);
        db.setVersion(version);
        db.execSQL("INSERT INTO user (user_id, username, user_first_name) VALUES (?, ?, ?)", new Object[]{1, "anna", "Anna"});
        // her manager mark submits to himself: the chain loops
        db.execSQL("INSERT INTO user (user_id, username, user_first_name, user_submit_to_id) VALUES (?, ?, ?, ?)", new Object[]{2, "mark", "Mark", 2});
        db.execSQL("INSERT INTO organization (organization_id, organization_name) VALUES (?, ?)", new Object[]{1, "Zalvebex"});
        db.execSQL("INSERT INTO user_org_mapping (m_org_id, m_user_id) VALUES (?, ?)", new Object[]{1, 1});
        // The expense, report, row and entry carry is_pulled 0 and negative ids; the tests find
        // them again only by their hash strings, because their Room local ids are not known
        // beforehand.
        db.execSQL("INSERT INTO expense (expense_id, expense_hash, description, amount, user_id, organization_id, is_pulled)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{-5, "AND-old", "Taxi", 12.5, 1, 1, 0});
        db.execSQL("INSERT INTO report (local_id, report_id, report_hash, report_name, report_user_id, report_type, is_pulled, timesheet_period)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{7, -7, "T-old", "Week 50", 1, "timesheet", 0, 1});
        db.execSQL("INSERT INTO activity (server_id, org_id, name, enabled, COMMENTS_ENABLED) VALUES (?, ?, ?, ?, ?)", new Object[]{4, 1, "Meetings", 1, 1});
        // The row links activity server id 4 to report local id 7, and its total of 9000 matches
        // the single entry's 9000 seconds, which the first test reads back through the timesheet.
        db.execSQL("INSERT INTO row_table (local_id, server_id, activity_id, report_local_id, hash, total) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{3, -3, 4, 7, "R-old", 9000});
        db.execSQL("INSERT INTO entry (date, row_id_local, hash, seconds) VALUES (?, ?, ?, ?)", new Object[]{"2026-12-01T00:00:00", 3, "E-old", 9000});
        db.close();
        // Marks user 1, the user row inserted above, as the logged-in current user.
        Preferences.setIsUserLogIn(app, true);
        Preferences.setCurrentUser(app, 1);
    }

    private void start() throws Exception {
        DeclareeServer server = Host.startServer();
        try {
            // The extra 5000 ms settle gives the work begun by the start time to finish before the
            // assertions run; the finally block stops the server even if launch throws, so its
            // port is not left bound.
            Host.launch(Host.url(server)).settle(5000);
        } finally {
            server.stop();
        }
    }

    @Test
    public void startAfterUpdateBacksUpTheOldDatabaseAndSplashRestoresItsExpense() throws Exception {
        oldDatabase(app.getDatabasePath(DeclareeDatabase.DATABASE_NAME), SqlDbHelper.version);
        start();

        assertTrue(Preferences.isMigrationCompleted(app));
        assertFalse(backup.exists());
        ExpenseRepo expenses = DeclareeRepo.getInstance().getExpenseRepo();
        assertEquals("Taxi", expenses.getExpense(expenses.getLocalIdByHash("AND-old")).getDescription());
        DeclareeRepo repo = DeclareeRepo.getInstance();
        long timesheet = repo.getReportRepo().getLocalIdByHash("T-old");
        // Period 1, one row, its activity's name and comment flag, and 9000 seconds together show
        // that the report, activity, row and entry tables all came across with their links intact.
        assertEquals(Integer.valueOf(1), repo.getReportRepo().getTimesheet(timesheet).getPeriod());
        List<TimeSheetRow> rows = repo.getRowTableRepo().getRows(timesheet);
        assertEquals(1, rows.size());
        assertEquals("Meetings", rows.get(0).getActivity().getName());
        assertTrue(rows.get(0).getActivity().isComments_enabled());
        assertEquals(Long.valueOf(9000), rows.get(0).getEntries().get(0).getSeconds());
    }

    @Test
    public void backupOlderThanVersion29IsNotRestored() throws Exception {
        // The app's Room database was still deleted inside oldDatabase, so this start runs with
        // only the version-28 file at the backup path.
        oldDatabase(backup, 28);
        start();

        assertTrue(backup.exists());
        // A local id of 0 from getLocalIdByHash is what this test takes to mean the expense is
        // absent.
        assertEquals(0, DeclareeRepo.getInstance().getExpenseRepo().getLocalIdByHash("AND-old"));
    }
}
