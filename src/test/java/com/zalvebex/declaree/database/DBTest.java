/*
 * Checks that the older SQL schema in DB still builds its tables on an in-memory database and
 * accepts an expense row. Only the description is given, so every other expense column must allow
 * a null or a default, or insertOrThrow fails.
 */
package com.zalvebex.declaree.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DBTest {

    @Test
    public void oldSchemaCreatesTablesThatTakeAnExpense() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(DB.CREATE_EXPENSE);
        db.execSQL(DB.CREATE_REPORT);
        db.execSQL(DB.CREATE_CUSTOM_FIELD_VALUE_TABLE);

        ContentValues values = new ContentValues();
        values.put("description", "Taxi");
        long id = db.insertOrThrow(DB.EXPENSE_TABLE, null, values);

        // Reads the row back by the rowid that insertOrThrow returned.
        try (Cursor c = db.rawQuery("SELECT description FROM " + DB.EXPENSE_TABLE + " WHERE rowid = ?",
                new String[]{String.valueOf(id)})) {
            c.moveToFirst();
            assertEquals("Taxi", c.getString(0));
        }
        db.close();
    }
}
