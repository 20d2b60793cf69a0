/*
 * Implements LocationMappingDao on a RoomDatabase, with one adapter or shared statement per write
 * path built in the constructor. Each write opens its own transaction, marks it successful only
 * after the statement runs, and ends it in a finally block so failures roll back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and build a LocationMapping from each cursor row through
 * its two-argument constructor. They then close the cursor and release the query. The table row
 * has no key column of its own: deletes and updates find rows by the pair location_id and
 * expense_id.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.LocationMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationMappingDao_Impl implements LocationMappingDao {
    // All adapters and statements below are compiled against this database.
    private final RoomDatabase __db;

    // Backs insertLocationMappings with INSERT OR ABORT: a conflicting row throws, and because the
    // transaction is then never marked successful, the whole batch rolls back.
    private final EntityInsertionAdapter<LocationMapping> __insertionAdapterOfLocationMapping;

    // Backs mapLocationWithExpense with INSERT OR REPLACE, which overwrites a conflicting row
    // instead of failing.
    private final EntityInsertionAdapter<LocationMapping> __insertionAdapterOfLocationMapping_1;

    // Deletes the row matching both the location_id and the expense_id of the given entity.
    private final EntityDeletionOrUpdateAdapter<LocationMapping> __deletionAdapterOfLocationMapping;

    // Backs updateLocationMapping; it matches and writes rows by the same two columns.
    private final EntityDeletionOrUpdateAdapter<LocationMapping> __updateAdapterOfLocationMapping;

    // Shared DELETE by expense_id for deleteLocationMapping(long); one ? is bound before each run.
    private final SharedSQLiteStatement __preparedStmtOfDeleteLocationMapping;

    // Shared DELETE of the whole table for clearLocationMapping; it takes no arguments.
    private final SharedSQLiteStatement __preparedStmtOfClearLocationMapping;

    public LocationMappingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationMapping = new EntityInsertionAdapter<LocationMapping>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indexes: location_id 1, expense_id 2.
                return "INSERT OR ABORT INTO `location_mapping` (`location_id`,`expense_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
                if (value.getLocationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocationId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getExpenseId());
                }
            }
        };
        this.__insertionAdapterOfLocationMapping_1 = new EntityInsertionAdapter<LocationMapping>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `location_mapping` (`location_id`,`expense_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
                if (value.getLocationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocationId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getExpenseId());
                }
            }
        };
        this.__deletionAdapterOfLocationMapping = new EntityDeletionOrUpdateAdapter<LocationMapping>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `location_mapping` WHERE `location_id` = ? AND `expense_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
                // A null id binds SQL NULL, and = NULL matches no row in SQL, so an entity with a
                // null id deletes nothing.
                if (value.getLocationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocationId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getExpenseId());
                }
            }
        };
        this.__updateAdapterOfLocationMapping = new EntityDeletionOrUpdateAdapter<LocationMapping>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 and 2 receive the new values and placeholders 3 and 4 the WHERE
                // keys.
                return "UPDATE OR ABORT `location_mapping` SET `location_id` = ?,`expense_id` = ? WHERE `location_id` = ? AND `expense_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationMapping value) {
                if (value.getLocationId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocationId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getExpenseId());
                }
                // The WHERE keys come from the same getters as the new values, so the row is
                // located by the entity's current location_id and expense_id.
                if (value.getLocationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getLocationId());
                }
                if (value.getExpenseId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getExpenseId());
                }
            }
        };
        this.__preparedStmtOfDeleteLocationMapping = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from location_mapping where expense_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfClearLocationMapping = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM location_mapping";
                return _query;
            }
        };
    }

    @Override
    public void insertLocationMappings(final LocationMapping... locationMapping) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element of the varargs array is inserted in turn within one transaction; an
            // empty array inserts nothing and still commits.
            __insertionAdapterOfLocationMapping.insert(locationMapping);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long mapLocationWithExpense(final LocationMapping locationMapping) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the row written.
            long _result = __insertionAdapterOfLocationMapping_1.insertAndReturnId(locationMapping);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLocationMapping(final LocationMapping locationMapping) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the delete for this entity; when no row matches, nothing changes and no
            // error is raised.
            __deletionAdapterOfLocationMapping.handle(locationMapping);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateLocationMapping(final LocationMapping locationMapping) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, an entity that matches no row updates nothing and raises no error.
            __updateAdapterOfLocationMapping.handle(locationMapping);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteLocationMapping(final long expenseId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends; expenseId fills the
        // statement's single ? at index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationMapping.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, expenseId);
        __db.beginTransaction();
        try {
            // The deleted-row count is discarded since the method returns void.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteLocationMapping.release(_stmt);
        }
    }

    @Override
    public int clearLocationMapping() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationMapping.acquire();
        __db.beginTransaction();
        try {
            // Number of rows removed; 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearLocationMapping.release(_stmt);
        }
    }

    @Override
    public List<LocationMapping> getLocationMappings() {
        final String _sql = "SELECT * FROM location_mapping";
        // No placeholders, so the query is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Both indexes are resolved once before the loop; a missing column throws before any
            // row is read.
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
            // An empty table yields an empty list rather than null.
            final List<LocationMapping> _result = new ArrayList<LocationMapping>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocationMapping _item;
                final Long _tmpLocationId;
                // Each id is checked with isNull, because LocationMapping receives Long wrappers
                // and getLong cannot return null.
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                }
                final Long _tmpExpenseId;
                if (_cursor.isNull(_cursorIndexOfExpenseId)) {
                    _tmpExpenseId = null;
                } else {
                    _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
                }
                // The object is built through its constructor only after both columns are read,
                // location id first.
                _item = new LocationMapping(_tmpLocationId,_tmpExpenseId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the pooled query is released, on success or exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocationMapping> getLocationMappings(final long expenseId) {
        final String _sql = "SELECT * FROM location_mapping where expense_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // For expenseId 12 this returns every mapping with expense_id 12, or an empty list; rows
        // whose expense_id is NULL never match.
        _statement.bindLong(_argIndex, expenseId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
            final List<LocationMapping> _result = new ArrayList<LocationMapping>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocationMapping _item;
                final Long _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                }
                final Long _tmpExpenseId;
                if (_cursor.isNull(_cursorIndexOfExpenseId)) {
                    _tmpExpenseId = null;
                } else {
                    _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
                }
                _item = new LocationMapping(_tmpLocationId,_tmpExpenseId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long isPresent(final long locationId, final long expenseId) {
        final String _sql = "Select count(*) from location_mapping where location_id =? and expense_id=?";
        // Two arguments: locationId binds at index 1 and expenseId at index 2, in the order the
        // placeholders appear.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, locationId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, expenseId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // count(*) without GROUP BY returns exactly one row, so the 0 fallback only covers an
            // empty cursor; a result of 0 means no such mapping.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
