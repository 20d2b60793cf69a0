/*
 * Opens the app's Room database afresh for each step by closing and clearing its singleton, so
 * every reopen runs Room's open-time checks and migrations again. One test forces full schema
 * validation. The other reshapes a table to its version 40 form and expects the migration to 41 to
 * keep its row.
 */
package com.zalvebex.declaree.db_room;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeclareeDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void closeDatabase() throws Exception {
        // INSTANCE is private, so reflection is used. Closing before clearing releases the open
        // database, so the next open starts from what is on disk.
        java.lang.reflect.Field f = DeclareeDatabase.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        DeclareeDatabase old = (DeclareeDatabase) f.get(null);
        if (old != null) {
            old.close();
        }
        f.set(null, null);
    }

    private SupportSQLiteDatabase reopen() throws Exception {
        closeDatabase();
        return DeclareeDatabase.getDatabase(context).getOpenHelper().getWritableDatabase();
    }

    @Test
    public void freshDatabasePassesRoomValidation() throws Exception {
        // without room_master_table Room validates every table against its schema on opening
        reopen().execSQL("DROP TABLE room_master_table");
        // Success is simply that opening again throws nothing.
        reopen();
    }

    @Test
    public void version40DatabaseMigratesTo41AndKeepsItsRows() throws Exception {
        SupportSQLiteDatabase db = reopen();
        // Dropping the two columns and setting version 40 gives the shape that the migration to 41
        // must upgrade.
        db.execSQL("ALTER TABLE payment_method DROP COLUMN payment_method_issuer");
        db.execSQL("ALTER TABLE payment_method DROP COLUMN payment_method_assign_to");
        db.execSQL("INSERT INTO payment_method (payment_method__id, payment_method_name) VALUES (?, ?)", new Object[]{7, "Cash"});
        db.setVersion(40);

        db = reopen();
        assertEquals(41, db.getVersion());
        // Selecting payment_method_issuer fails if the migration did not add that column back.
        try (Cursor c = db.query("SELECT payment_method_name, payment_method_issuer FROM payment_method WHERE payment_method__id = 7")) {
            c.moveToFirst();
            assertEquals("Cash", c.getString(0));
        }
    }
}
