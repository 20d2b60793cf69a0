/*
 * Implements HolidayPeriodDao against a RoomDatabase. Writes go through an insertion adapter or a
 * shared DELETE statement. Each write runs inside its own transaction, which is marked successful
 * only after the statement runs. Reads acquire a pooled RoomSQLiteQuery, execute it through DBUtil
 * and copy each cursor row into a new HolidayPeriod; the three reads map rows identically and
 * differ only in their WHERE clause and bound argument. Each statement and cursor is released or
 * closed in a finally block, so pooled objects are returned even when a query throws.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HolidayPeriodDao_Impl implements HolidayPeriodDao {
    // Database on which every adapter, statement and transaction in this class operates.
    private final RoomDatabase __db;

    // Created once in the constructor and reused by every insert; it supplies the INSERT OR
    // REPLACE SQL and binds a HolidayPeriod's fields into it.
    private final EntityInsertionAdapter<HolidayPeriod> __insertionAdapterOfHolidayPeriod;

    // Reusable DELETE statement; a caller acquires it, runs it, and must release it afterwards so
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfClearHolidayPeriodTable;

    // Nothing is executed here; the adapter and shared statement only hold their SQL until first
    // used.
    public HolidayPeriodDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHolidayPeriod = new EntityInsertionAdapter<HolidayPeriod>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind indexes used in bind: id 1, start 2, end 3, year
                // 4, holiday_id 5.
                return "INSERT OR REPLACE INTO `holiday_period` (`id`,`start`,`end`,`year`,`holiday_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HolidayPeriod value) {
                // Every field is a nullable wrapper, so each is checked before binding; unboxing a
                // null for bindLong would throw, and a null field is stored as SQL NULL instead.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStart());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnd());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getYear());
                }
                if (value.getHolidayId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getHolidayId());
                }
            }
        };
        // Backs clearHolidayPeriodTable; its SQL has no placeholders, so nothing is bound before
        // it runs.
        this.__preparedStmtOfClearHolidayPeriodTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM holiday_period";
                return _query;
            }
        };
    }

    @Override
    public long insertOrRelaceHolidayPeriod(final HolidayPeriod holidayPeriod) {
        // Room throws here if the calling thread is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid SQLite assigns to the written row.
            long _result = __insertionAdapterOfHolidayPeriod.insertAndReturnId(holidayPeriod);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ending without setTransactionSuccessful rolls back, so an exception from the adapter
            // leaves the table unchanged.
            __db.endTransaction();
        }
    }

    @Override
    public int clearHolidayPeriodTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays held through the whole write and is returned on failure too.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearHolidayPeriodTable.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows; 0 when the table was already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearHolidayPeriodTable.release(_stmt);
        }
    }

    // With no ORDER BY, rows come back in whatever order SQLite scans them.
    @Override
    public List<HolidayPeriod> getHolidayPeriods() {
        final String _sql = "SELECT * FROM holiday_period";
        // Zero arguments to bind, since this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfHolidayId = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday_id");
            // Sized to the row count; no rows gives an empty list, never null.
            final List<HolidayPeriod> _result = new ArrayList<HolidayPeriod>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HolidayPeriod _item;
                _item = new HolidayPeriod();
                final Integer _tmpId;
                // id and year are read with getInt and holiday_id with getLong. Each read is
                // guarded by isNull, because the cursor's primitive getters cannot yield null
                // while the entity fields are nullable wrappers.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpStart;
                // Text columns need no guard: getString returns null for a NULL column.
                _tmpStart = _cursor.getString(_cursorIndexOfStart);
                _item.setStart(_tmpStart);
                final String _tmpEnd;
                _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                _item.setEnd(_tmpEnd);
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                _item.setYear(_tmpYear);
                final Long _tmpHolidayId;
                if (_cursor.isNull(_cursorIndexOfHolidayId)) {
                    _tmpHolidayId = null;
                } else {
                    _tmpHolidayId = _cursor.getLong(_cursorIndexOfHolidayId);
                }
                _item.setHolidayId(_tmpHolidayId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to its pool, on normal return
            // and on exceptions alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HolidayPeriod> getAllHolidayPeriod(final long id) {
        // The :id placeholder of the interface query becomes a positional ? bound at index 1.
        final String _sql = "SELECT * FROM holiday_period WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfHolidayId = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday_id");
            // An id that matches no row yields an empty list.
            final List<HolidayPeriod> _result = new ArrayList<HolidayPeriod>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HolidayPeriod _item;
                _item = new HolidayPeriod();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpStart;
                _tmpStart = _cursor.getString(_cursorIndexOfStart);
                _item.setStart(_tmpStart);
                final String _tmpEnd;
                _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                _item.setEnd(_tmpEnd);
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                _item.setYear(_tmpYear);
                final Long _tmpHolidayId;
                if (_cursor.isNull(_cursorIndexOfHolidayId)) {
                    _tmpHolidayId = null;
                } else {
                    _tmpHolidayId = _cursor.getLong(_cursorIndexOfHolidayId);
                }
                _item.setHolidayId(_tmpHolidayId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HolidayPeriod> getHolidayPeriodsOfHoliday(final long holidayId) {
        final String _sql = "SELECT * FROM holiday_period WHERE holiday_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // For holidayId 7 this returns every period whose holiday_id is 7, or an empty list if
        // none.
        _statement.bindLong(_argIndex, holidayId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfHolidayId = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday_id");
            final List<HolidayPeriod> _result = new ArrayList<HolidayPeriod>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HolidayPeriod _item;
                _item = new HolidayPeriod();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpStart;
                _tmpStart = _cursor.getString(_cursorIndexOfStart);
                _item.setStart(_tmpStart);
                final String _tmpEnd;
                _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                _item.setEnd(_tmpEnd);
                final Integer _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                }
                _item.setYear(_tmpYear);
                final Long _tmpHolidayId;
                // Rows with a NULL holiday_id never satisfy holiday_id = ?, so this null branch
                // cannot be taken by this query.
                if (_cursor.isNull(_cursorIndexOfHolidayId)) {
                    _tmpHolidayId = null;
                } else {
                    _tmpHolidayId = _cursor.getLong(_cursorIndexOfHolidayId);
                }
                _item.setHolidayId(_tmpHolidayId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
