/*
 * Reads and writes rows of the journey table through one RoomDatabase. Each row becomes a plain
 * Journey or, in most readers, a JourneyObject that also carries three lists: the place rows whose
 * google_id equals the journey's origin_id, those matching its destination_id, and the resources
 * rows whose local_id equals its resource column. Writes go through an insert adapter, a full-row
 * update adapter keyed on local_id and four shared compiled statements for bulk update and delete,
 * each run in its own transaction. Every relation reader walks its cursor twice: the first pass
 * collects distinct keys into maps, two private fetch methods fill those maps with IN queries
 * split at 999 keys, and after a rewind the second pass builds the results from the filled lists.
 * Every blocking read also runs inside a transaction so the journey query and its relation queries
 * see one state of the database.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements JourneyDao on top of one RoomDatabase. All fields are final and set in the
 * constructor, so the instance holds no state that changes after construction besides what the
 * adapters and shared statements cache internally. Write methods borrow a compiled statement, bind
 * it and run it inside a transaction. Read methods take a pooled RoomSQLiteQuery, run it inside a
 * transaction and map cursor columns by name, so the mapping does not depend on the table's column
 * order, but every named column must exist.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDao_Impl implements JourneyDao {
    // The database that every statement, cursor query and transaction in this class goes through.
    // The adapters and shared statements below are all bound to this same instance in the
    // constructor. The LiveData reader uses its invalidation tracker to learn when the journey,
    // place or resources tables change.
    private final RoomDatabase __db;
    // Binds all seventeen journey columns from one Journey and runs the INSERT OR ABORT below.
    // Only insert uses it, inside the transaction that method opens, and it returns the row id of
    // the inserted row.
    private final EntityInsertionAdapter<Journey> __insertionAdapterOfJourney;
    // Runs a full-row UPDATE matched on local_id. All seventeen columns are overwritten from the
    // Journey, so a field the caller left null becomes NULL in the stored row rather than keeping
    // its old value.
    private final EntityDeletionOrUpdateAdapter<Journey> __updateAdapterOfJourney;
    // Compiled statement that moves journeys from one resource value to another. Each use must
    // pair acquire with release so the cached statement becomes available to the next caller.
    private final SharedSQLiteStatement __preparedStmtOfUpdateJourneyResourceId;
    // Compiled statement that deletes one report's journeys by report_id but only where
    // sync_status is not 0. Its single parameter is the report id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteJourneyDataByReportId;
    // Compiled statement that deletes by the id column, not by local_id. A row whose id is NULL
    // can never be removed through it, because a comparison with NULL is never true.
    private final SharedSQLiteStatement __preparedStmtOfDeleteJourney;
    // Compiled statement with no parameters that empties the whole journey table. No binding is
    // needed between acquire and release.
    private final SharedSQLiteStatement __preparedStmtOfClearJourneyTable;
    // Only stores the database and creates the adapter and statement objects. createQuery is
    // called later, when a statement is first acquired and compiled, so constructing this class
    // reads no table and does not fail on a schema mismatch; such a mismatch only shows up on
    // first use.
    public JourneyDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter. createQuery supplies the SQL text, and bind fills its seventeen
        // placeholders in the same column order the INSERT lists. Adding or moving a column means
        // changing both methods together.
        this.__insertionAdapterOfJourney = new EntityInsertionAdapter<Journey>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, throw and back
                // out just this statement. insert then never reaches setTransactionSuccessful, so
                // endTransaction also rolls back the surrounding transaction and the exception
                // reaches the caller.
                return "INSERT OR ABORT INTO `journey` (`local_id`,`id`,`localized_departure`,`localized_arrival`,`vehicle`,`origin_id`,`destination_id`,`report_id`,`local_report_id`,`departure`,`arrival`,`flight`,`sync_status`,`transit`,`resource`,`duration_minutes`,`hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder n takes the nth column of the INSERT list, counted from 1 as SQLite
            // requires. Each boxed getter is tested for null before binding. bindLong takes a
            // primitive and bindString must not receive null, so a null field is written as SQL
            // NULL, never as 0 or an empty string. Because each getter is called twice, once to
            // test and once to bind, it must return the same value on both calls.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final Journey value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The Long is unboxed into bindLong's primitive long. This is why the null
                    // test must come first: unboxing null would throw a NullPointerException
                    // before anything is written.
                    stmt.bindLong(1, value.getLocalId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getId());
                }
                // The localized and plain departure and arrival values are bound as text exactly
                // as the Journey holds them. No parsing or time-zone conversion happens on the way
                // in, so the readers that ORDER BY departure sort whatever text the caller stored.
                if (value.getLocalizedDeparture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocalizedDeparture());
                }
                if (value.getLocalizedArrival() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocalizedArrival());
                }
                // vehicle is an Integer but goes through bindLong, so it is stored as an SQLite
                // integer. The readers bring it back with getInt into an Integer, which keeps the
                // type symmetric for values within int range.
                if (value.getVehicle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getVehicle());
                }
                if (value.getOriginId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginId());
                }
                if (value.getDestinationId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDestinationId());
                }
                // report_id and local_report_id are stored independently. Some readers filter on
                // report_id and others on local_report_id, so a journey stored with only one of
                // the two set is returned only by the readers that match that column.
                if (value.getReportId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getReportId());
                }
                if (value.getLocalReportId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getLocalReportId());
                }
                if (value.getDeparture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeparture());
                }
                if (value.getArrival() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getArrival());
                }
                if (value.getFlight() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlight());
                }
                if (value.getSyncStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSyncStatus());
                }
                // transit is a three-state Boolean stored as an integer through _tmp: true becomes
                // 1, false becomes 0 and null stays NULL. The readers reverse this by treating any
                // non-zero value as true, so a row holding 2 would read back as true and be
                // rewritten as 1 on its next update.
                final Integer _tmp;
                if (value.isTransit() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isTransit() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                // getResource_id feeds the column named resource, not resource_id. The resources
                // fetch later compares this value with resources.local_id, which links the journey
                // to its resources rows.
                if (value.getResource_id() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getResource_id());
                }
                if (value.getDurationMinutes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getDurationMinutes());
                }
                // hash is the last placeholder. getLocalIdByServerId(String) later looks rows up
                // by this exact string, so a null hash here makes the row unreachable by that
                // lookup.
                if (value.getHash() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHash());
                }
            }
        };
        // Update adapter. Its SET clause lists the same seventeen columns in the same order as the
        // insert, and an eighteenth placeholder carries the WHERE local_id key.
        this.__updateAdapterOfJourney = new EntityDeletionOrUpdateAdapter<Journey>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UPDATE OR ABORT matched on local_id. If no row has that local_id, nothing
                // changes and the count is 0. Because local_id is also in the SET list with the
                // same value it was matched on, the matched row keeps its local_id.
                return "UPDATE OR ABORT `journey` SET `local_id` = ?,`id` = ?,`localized_departure` = ?,`localized_arrival` = ?,`vehicle` = ?,`origin_id` = ?,`destination_id` = ?,`report_id` = ?,`local_report_id` = ?,`departure` = ?,`arrival` = ?,`flight` = ?,`sync_status` = ?,`transit` = ?,`resource` = ?,`duration_minutes` = ?,`hash` = ? WHERE `local_id` = ?";
            }

            // Placeholders 1 to 17 are bound exactly as in the insert adapter. Both bind methods
            // must stay in step with their SQL and with each other, otherwise a row written by
            // update would differ column by column from one written by insert.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final Journey value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getId());
                }
                if (value.getLocalizedDeparture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLocalizedDeparture());
                }
                if (value.getLocalizedArrival() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLocalizedArrival());
                }
                if (value.getVehicle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getVehicle());
                }
                if (value.getOriginId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOriginId());
                }
                if (value.getDestinationId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDestinationId());
                }
                if (value.getReportId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getReportId());
                }
                if (value.getLocalReportId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getLocalReportId());
                }
                if (value.getDeparture() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeparture());
                }
                if (value.getArrival() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getArrival());
                }
                if (value.getFlight() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlight());
                }
                if (value.getSyncStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSyncStatus());
                }
                // Same 1, 0 or NULL encoding for transit as in the insert adapter. The two must
                // match so that the readers decode rows the same way no matter which adapter wrote
                // them.
                final Integer _tmp;
                if (value.isTransit() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isTransit() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                if (value.getResource_id() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getResource_id());
                }
                if (value.getDurationMinutes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getDurationMinutes());
                }
                if (value.getHash() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHash());
                }
                // Placeholder 18 is the WHERE key, again taken from getLocalId(). When it is null,
                // NULL is bound, local_id = NULL is never true in SQL, and the update matches no
                // row, so handle reports 0 instead of throwing.
                if (value.getLocalId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getLocalId());
                }
            }
        };
        // Shared statement for the bulk resource rewrite in updateJourneyResourceId. The same
        // compiled statement is reused across calls while no other caller holds it.
        this.__preparedStmtOfUpdateJourneyResourceId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Parameter 1 is the new value and parameter 2 the old one. Every journey whose
                // resource equals the old value is changed, not just one. For example, old 5 and
                // new 9 turns all rows with resource 5 into resource 9 and returns how many there
                // were.
                final String _query = "UPDATE journey SET resource=? WHERE resource=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteJourneyDataByReportId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // sync_status!= 0 keeps rows whose status is 0. Because a comparison with NULL is
                // never true, it also keeps rows whose status is NULL. Only rows of the given
                // report_id with a non-zero, non-null status are deleted.
                final String _query = "DELETE FROM journey WHERE report_id= ? AND sync_status!= 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteJourney = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on id only, so rows known only by local_id, or whose id is NULL, are
                // untouched by deleteJourney.
                final String _query = "DELETE FROM journey WHERE id= ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearJourneyTable = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so every journey row is removed. The place and resources tables
                // are not touched, so any rows they hold for these journeys remain.
                final String _query = "DELETE FROM journey";
                return _query;
            }
        };
    }

    // Inserts one Journey inside its own transaction and returns the row id the insert statement
    // reports. If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls back, so the caller gets the exception and no row is left behind.
    @Override
    public long insert(final Journey r) {
        // Room's check that the calling thread is not inside a suspending transaction. Blocking
        // calls like this one must not run there, and every blocking method in this class starts
        // with the same check before touching the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires and releases its own compiled statement internally. Unlike the
            // shared-statement methods below, there is therefore no release call in this method.
            long _result = __insertionAdapterOfJourney.insertAndReturnId(r);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran on this path, and rolls
            // back otherwise. It sits in finally so that it runs even when the adapter throws.
            __db.endTransaction();
        }
    }

    // Overwrites the stored row whose local_id equals journey.getLocalId() with every field of
    // journey. It returns how many rows changed: 1 for a match, and 0 when no row has that
    // local_id or when the local_id is null.
    @Override
    public int updateJourney(final Journey journey) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the affected-row count of the single UPDATE. _total starts at 0 and
            // adds that count, so with one entity the result is just that count.
            _total += __updateAdapterOfJourney.handle(journey);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Repoints journeys from oldResourceId to newResourceID and returns the number of rows
    // changed. 0 means no journey used oldResourceId. Passing the same value twice rewrites the
    // matching rows with an unchanged value, and they are still counted.
    @Override
    public int updateJourneyResourceId(final long newResourceID, final long oldResourceId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement when no other caller holds it, and a
        // fresh one otherwise. The finally block gives it back with release after endTransaction
        // on every path, including an exception.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJourneyResourceId.acquire();
        int _argIndex = 1;
        // Parameters are bound before the transaction opens. Binding only fills the statement's
        // slots and reads no table, so it does not need to be inside the transaction.
        _stmt.bindLong(_argIndex, newResourceID);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldResourceId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE changed. That count is the
            // method's result, taken before endTransaction commits.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction returns the statement to the shared slot. Without
            // this call the cached statement would stay marked as in use, and each later call
            // would compile a new one.
            __preparedStmtOfUpdateJourneyResourceId.release(_stmt);
        }
    }

    // Deletes the journeys of one report whose sync_status is non-zero and returns how many were
    // removed. For example, three rows for report 7 with statuses 0, 1 and NULL leave the 0 and
    // NULL rows in place and return 1.
    @Override
    public int deleteJourneyDataByReportId(final long reportId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJourneyDataByReportId.acquire();
        int _argIndex = 1;
        // The report id is bound into the single placeholder. The sync_status condition is fixed
        // in the SQL text and cannot be chosen by the caller.
        _stmt.bindLong(_argIndex, reportId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteJourneyDataByReportId.release(_stmt);
        }
    }

    // Deletes by server id and returns the count removed. That is 0 or 1 when ids are unique, and
    // higher if several rows share the id, because nothing in the statement limits it to one row.
    @Override
    public int deleteJourney(final long journeyId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJourney.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, journeyId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteJourney.release(_stmt);
        }
    }

    // Empties the journey table inside a transaction and returns how many rows were removed, which
    // is 0 when the table was already empty.
    @Override
    public int clearJourneyTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearJourneyTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearJourneyTable.release(_stmt);
        }
    }

    // Returns every journey row as a plain Journey, without place or resources data. The order is
    // whatever SQLite returns, since the query has no ORDER BY. An empty table gives an empty
    // list, never null.
    @Override
    public List<Journey> getJourney() {
        final String _sql = "Select * from journey";
        // RoomSQLiteQuery.acquire takes a query object from a shared pool, sized here for 0
        // arguments. It must be given back with release once the cursor is closed, which the inner
        // finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction even though it changes nothing.
        // setTransactionSuccessful before the return lets endTransaction finish it as a commit
        // rather than a rollback.
        __db.beginTransaction();
        try {
            // false means DBUtil returns the cursor as it is. This method walks it once and runs
            // no other query in between, unlike the JourneyObject readers, which pass true.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if any of the seventeen columns is missing, so a
                // table without one fails the whole read instead of leaving a field silently
                // unset.
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                // The list is presized to the row count, so adding one Journey per row never makes
                // it grow.
                final List<Journey> _result = new ArrayList<Journey>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Journey _item;
                    _item = new Journey();
                    final Long _tmpLocalId;
                    // Numeric columns go through isNull first because getLong and getInt return
                    // primitives, which cannot hold NULL. This keeps a stored NULL as a null Long
                    // instead of turning it into 0.
                    if (_cursor.isNull(_cursorIndexOfLocalId)) {
                        _tmpLocalId = null;
                    } else {
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                    }
                    _item.setLocalId(_tmpLocalId);
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpLocalizedDeparture;
                    // Text columns skip the isNull test. Whatever getString returns for the
                    // column, including for a NULL value, is passed straight to the setter.
                    _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                    _item.setLocalizedDeparture(_tmpLocalizedDeparture);
                    final String _tmpLocalizedArrival;
                    _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                    _item.setLocalizedArrival(_tmpLocalizedArrival);
                    final Integer _tmpVehicle;
                    if (_cursor.isNull(_cursorIndexOfVehicle)) {
                        _tmpVehicle = null;
                    } else {
                        _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                    }
                    _item.setVehicle(_tmpVehicle);
                    final String _tmpOriginId;
                    _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                    _item.setOriginId(_tmpOriginId);
                    final String _tmpDestinationId;
                    _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                    _item.setDestinationId(_tmpDestinationId);
                    final Long _tmpReportId;
                    if (_cursor.isNull(_cursorIndexOfReportId)) {
                        _tmpReportId = null;
                    } else {
                        _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                    }
                    _item.setReportId(_tmpReportId);
                    final Long _tmpLocalReportId;
                    if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                        _tmpLocalReportId = null;
                    } else {
                        _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                    }
                    _item.setLocalReportId(_tmpLocalReportId);
                    final String _tmpDeparture;
                    _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                    _item.setDeparture(_tmpDeparture);
                    final String _tmpArrival;
                    _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                    _item.setArrival(_tmpArrival);
                    final String _tmpFlight;
                    _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                    _item.setFlight(_tmpFlight);
                    final Integer _tmpSyncStatus;
                    if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                        _tmpSyncStatus = null;
                    } else {
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                    }
                    _item.setSyncStatus(_tmpSyncStatus);
                    // transit goes through an Integer first. NULL stays null, 0 becomes false and
                    // any other stored number becomes true, which mirrors how the adapters encoded
                    // it.
                    final Boolean _tmpTransit;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfTransit)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfTransit);
                    }
                    if (_tmp == null) {
                        _tmpTransit = null;
                    } else {
                        _tmpTransit = _tmp != 0;
                    }
                    _item.setTransit(_tmpTransit);
                    // The resource column lands in the Journey's resource_id field as a bare
                    // number. This method runs no resources query, so no Resources objects are
                    // attached.
                    final Long _tmpResource_id;
                    if (_cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResource_id = null;
                    } else {
                        _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                    }
                    _item.setResource_id(_tmpResource_id);
                    final Long _tmpDurationMinutes;
                    if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                        _tmpDurationMinutes = null;
                    } else {
                        _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                    }
                    _item.setDurationMinutes(_tmpDurationMinutes);
                    final String _tmpHash;
                    _tmpHash = _cursor.getString(_cursorIndexOfHash);
                    _item.setHash(_tmpHash);
                    _result.add(_item);
                }
                // Marking the transaction successful before returning means the outer
                // endTransaction commits. If mapping throws first, it rolls back instead, which
                // for a read only ends the transaction.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released here, before endTransaction
                // in the outer finally, whether the mapping succeeded or threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Builds a JourneyObject for every journey row, each with its origin places, destination
    // places and resources lists. It uses one query for the journeys and one IN query per relation
    // for each block of up to 999 distinct keys, instead of separate queries for every row.
    @Override
    public List<JourneyObject> getJourneyObject() {
        final String _sql = "Select * from journey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // true lets DBUtil copy the rows into memory when they do not all fit in the cursor's
            // window. This cursor is walked twice with other queries in between, so the second
            // pass needs every row still available.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                // Keyed by the origin_id text. Each value starts as an empty list that the place
                // fetch later fills, so every distinct non-null origin_id gets exactly one list
                // however many journeys share it.
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                // Destinations get their own map even though they read the same place table. A
                // place used as an origin by one journey and as a destination by another is
                // therefore fetched once for each map.
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                // Resource keys are the journey's resource value as a primitive long, so the
                // LongSparseArray avoids boxing. A NULL resource never creates an entry.
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                // First pass: it only registers keys. No Journey objects are built yet, because
                // the related lists must be filled before the second pass attaches them.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        // get followed by put keeps one list per key. A second journey with the
                        // same origin_id finds the list already present and adds nothing new.
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // moveToPosition(-1) places the cursor before the first row again. Without it, the
                // second while loop would call moveToNext past the end of the data and build an
                // empty list.
                _cursor.moveToPosition(-1);
                // Origins and destinations go through the same place fetch but with separate maps,
                // so each map's lists receive only the places for its own keys.
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                // Each fetch runs its own query through __db inside the transaction opened above.
                // The journey rows and their related rows therefore come from one consistent state
                // of the database.
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                // Presized to the row count: the second pass adds exactly one JourneyObject per
                // journey row.
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    // _tmpJourney is null only when all seventeen columns of the row are NULL. A
                    // single non-null column, for example only hash, is enough to build a Journey
                    // with every other field null.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    // Looks up the filled list again by the row's origin key. Two journeys with
                    // the same origin_id receive the same ArrayList instance, so adding to one
                    // journey's originEntityList changes what the other one sees.
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    // A NULL origin_id never got a map entry, so this fallback gives the journey a
                    // new empty list. Callers therefore always get a non-null list, possibly
                    // empty.
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    // JourneyObject fields are set directly, not through a constructor. journey
                    // may be null under the all-NULL rule, while the three lists are never null.
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released even if building a
                // JourneyObject throws. The outer finally then ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Returns a LiveData that runs the query again whenever the place, resources or journey table
    // changes. It emits the JourneyObject for the first row with this server id, or null when none
    // matches. The query runs inside the callable on a background thread, not here, so this method
    // itself touches no table and skips the suspending-transaction check.
    @Override
    public LiveData<JourneyObject> getReportJourneyByServerId(final long journeyId) {
        // ORDER BY departure decides which row moveToFirst picks when several rows share the id.
        // The departure values are compared in the order SQLite sorts the stored column.
        final String _sql = "SELECT * FROM journey WHERE id =? ORDER BY departure ASC";
        // journeyId is bound once, and the same query object is reused on every run of the
        // callable. That is why it is not released after a run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, journeyId);
        // The table array lists every table the callable reads, including both relation tables, so
        // a change to a place or a resource also refreshes the emitted value. true asks Room to
        // treat the computation as transactional.
        return __db.getInvalidationTracker().createLiveData(new String[]{"place","resources","journey"}, true, new Callable<JourneyObject>() {
            @Override
            @Nullable
            public JourneyObject call() throws Exception {
                // The callable opens its own transaction as well, so the journey query and the
                // relation fetches in one run see the same database state.
                __db.beginTransaction();
                try {
                    // true allows the rows to be copied into memory, because the cursor is rewound
                    // after three relation queries and read again.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                        final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                        final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                        final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                        final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                        final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                        final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                        final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                        final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                        final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                        final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                        final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                        final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                        final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                        final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                        final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                        final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                                ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                                if (_tmpOriginEntityListCollection == null) {
                                    _tmpOriginEntityListCollection = new ArrayList<Places>();
                                    _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                                ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                                if (_tmpDestinationEntityListCollection == null) {
                                    _tmpDestinationEntityListCollection = new ArrayList<Places>();
                                    _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                                ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                                if (_tmpResourcesEntityListCollection == null) {
                                    _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                                    _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                        __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                        __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                        final JourneyObject _result;
                        // Only the first row is mapped. The key-collection pass above still walked
                        // every matching row, so relations are fetched for all of them even though
                        // one result is returned.
                        if(_cursor.moveToFirst()) {
                            final Journey _tmpJourney;
                            // Same all-NULL rule as the list readers: a row with any non-null
                            // column produces a Journey, otherwise journey stays null inside a
                            // non-null JourneyObject.
                            if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                                _tmpJourney = new Journey();
                                final Long _tmpLocalId;
                                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                    _tmpLocalId = null;
                                } else {
                                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                                }
                                _tmpJourney.setLocalId(_tmpLocalId);
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
                                _tmpJourney.setId(_tmpId);
                                final String _tmpLocalizedDeparture;
                                _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                                _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                                final String _tmpLocalizedArrival;
                                _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                                _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                                final Integer _tmpVehicle;
                                if (_cursor.isNull(_cursorIndexOfVehicle)) {
                                    _tmpVehicle = null;
                                } else {
                                    _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                                }
                                _tmpJourney.setVehicle(_tmpVehicle);
                                final String _tmpOriginId;
                                _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                                _tmpJourney.setOriginId(_tmpOriginId);
                                final String _tmpDestinationId;
                                _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                                _tmpJourney.setDestinationId(_tmpDestinationId);
                                final Long _tmpReportId;
                                if (_cursor.isNull(_cursorIndexOfReportId)) {
                                    _tmpReportId = null;
                                } else {
                                    _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                                }
                                _tmpJourney.setReportId(_tmpReportId);
                                final Long _tmpLocalReportId;
                                if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                                    _tmpLocalReportId = null;
                                } else {
                                    _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                                }
                                _tmpJourney.setLocalReportId(_tmpLocalReportId);
                                final String _tmpDeparture;
                                _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                                _tmpJourney.setDeparture(_tmpDeparture);
                                final String _tmpArrival;
                                _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                                _tmpJourney.setArrival(_tmpArrival);
                                final String _tmpFlight;
                                _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                                _tmpJourney.setFlight(_tmpFlight);
                                final Integer _tmpSyncStatus;
                                if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                                    _tmpSyncStatus = null;
                                } else {
                                    _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                                }
                                _tmpJourney.setSyncStatus(_tmpSyncStatus);
                                final Boolean _tmpTransit;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfTransit)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTransit);
                                }
                                if (_tmp == null) {
                                    _tmpTransit = null;
                                } else {
                                    _tmpTransit = _tmp != 0;
                                }
                                _tmpJourney.setTransit(_tmpTransit);
                                final Long _tmpResource_id;
                                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                                    _tmpResource_id = null;
                                } else {
                                    _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                                }
                                _tmpJourney.setResource_id(_tmpResource_id);
                                final Long _tmpDurationMinutes;
                                if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                                    _tmpDurationMinutes = null;
                                } else {
                                    _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                                }
                                _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                                final String _tmpHash;
                                _tmpHash = _cursor.getString(_cursorIndexOfHash);
                                _tmpJourney.setHash(_tmpHash);
                            }  else  {
                                _tmpJourney = null;
                            }
                            ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                                _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                            }
                            if (_tmpOriginEntityListCollection_1 == null) {
                                _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                            }
                            ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                                _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                            }
                            if (_tmpDestinationEntityListCollection_1 == null) {
                                _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                            }
                            ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                                _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                            }
                            if (_tmpResourcesEntityListCollection_1 == null) {
                                _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                            }
                            _result = new JourneyObject();
                            _result.journey = _tmpJourney;
                            _result.originEntityList = _tmpOriginEntityListCollection_1;
                            _result.destinationEntityList = _tmpDestinationEntityListCollection_1;
                            _result.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                        } else {
                            // No matching row gives null, and the LiveData emits that null as its
                            // value.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here. The query object stays alive for the
                        // next run of the callable.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // finalize releases the pooled query once the callable is garbage-collected, which can
            // only happen after nothing references the LiveData any more. This is the one read in
            // the class that does not release its query in a finally block.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns one JourneyObject for a local report id, or null when that report has no journeys.
    // The query has no ORDER BY, so with several matching rows the one returned is whichever row
    // SQLite yields first.
    @Override
    public JourneyObject getReportJourney(final long reportId) {
        // Filters on local_report_id, not report_id. A journey stored with only report_id set is
        // not found by this method.
        final String _sql = "SELECT * FROM journey WHERE local_report_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long is bound as the only argument, so the pooled query was acquired with a slot
        // count of 1 to match.
        _statement.bindLong(_argIndex, reportId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // true permits an in-memory copy, since the rows are read in the key pass and again
            // after the relation queries.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // The rewind restores the starting position after the key pass. The moveToFirst
                // below would reach row 0 on its own as well.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final JourneyObject _result;
                // The result is built from row 0 only. Other matching rows contributed keys to the
                // relation maps but produce no JourneyObject.
                if(_cursor.moveToFirst()) {
                    final Journey _tmpJourney;
                    // A row with at least one non-null column yields a Journey, otherwise the
                    // returned JourneyObject holds a null journey but non-null empty or filled
                    // lists.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _result = new JourneyObject();
                    _result.journey = _tmpJourney;
                    _result.originEntityList = _tmpOriginEntityListCollection_1;
                    _result.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _result.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                } else {
                    // No matching row gives null rather than an empty JourneyObject, so callers
                    // must test the result before reading its lists.
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Returns every journey of one server report id, ordered by the departure column, each with
    // its place and resources lists. An unknown report id gives an empty list.
    @Override
    public List<JourneyObject> getAllReportJourney(final long reportId) {
        // ORDER BY departure sets the row order of both cursor passes, and therefore the order of
        // the returned list.
        final String _sql = "Select * from journey where report_id = ? ORDER BY departure ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // reportId is a primitive long, so a null cannot be passed, and rows with NULL report_id
        // are never returned.
        _statement.bindLong(_argIndex, reportId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // true allows DBUtil to copy the rows so they survive the rewind and the three
            // relation queries in between.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds after the key pass so the building pass starts again at the earliest
                // departure.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                // Walking the rows again in ORDER BY departure order means each JourneyObject is
                // appended in departure order.
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    // Journey is built unless every one of the seventeen columns is NULL. A row
                    // with only report_id filled, for example, still yields a Journey with sixteen
                    // null fields.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    // Lists are looked up by value from the filled map. Journeys sharing an
                    // origin, destination or resource value share the same list object.
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    // One item is added per cursor row, so the list length equals the number of
                    // journeys with this report_id.
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closing and releasing here runs before endTransaction, whether the loop finished
                // or threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the same SQL and the same mapping as getAllReportJourney. If the tables do not change
    // between calls, both return lists with equal contents and order, though each call builds new
    // JourneyObject and list instances.
    @Override
    public List<JourneyObject> getAllReportJourneyNew(final long reportId) {
        // Identical text to the query in getAllReportJourney: filter on report_id, then sort by
        // departure.
        final String _sql = "Select * from journey where report_id = ? ORDER BY departure ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, reportId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows may be copied into memory so the second pass can read them after the relation
            // fetches.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                // Capacity equals the row count; each row becomes exactly one list item, in
                // departure order.
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // The argument named localId is compared with local_report_id, so this returns every journey
    // of one local report, ordered by departure, each with its relation lists.
    @Override
    public List<JourneyObject> getAllReportJourneyByLocalIdAndJourneyReportId(final long localId) {
        // Same filter and ordering as the query in getAllReportJourneyByLocalId, apart from
        // spacing, so both return the same rows for the same argument.
        final String _sql = "Select * from journey where local_report_id =?  ORDER BY departure ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as the single placeholder. A value that matches no local_report_id gives an empty
        // list.
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                // Second pass over the same rows, now in departure order, turning each one into a
                // JourneyObject with the lists filled by the fetches.
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    // Only a row with all seventeen columns NULL gets a null journey; any other
                    // row yields a Journey.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Lists a local report's journeys in departure order, with their relations. LocalId is
    // compared with local_report_id, not with the journey's own local_id.
    @Override
    public List<JourneyObject> getAllReportJourneyByLocalId(final long LocalId) {
        // The SQL is split over two literals only for layout. Joined, the text filters on
        // local_report_id and orders by departure.
        final String _sql = "Select * from journey where local_report_id = ?"
                + " ORDER BY departure ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The one placeholder receives LocalId. With no matching rows both cursor passes are empty
        // and the method returns an empty list.
        _statement.bindLong(_argIndex, LocalId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds before the building pass, after all keys for origins, destinations and
                // resources are collected.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                // Rows are visited again in departure order, so the result keeps the query's
                // ordering.
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    // Each added JourneyObject carries lists that may be shared with other items
                    // that have the same keys.
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Returns every journey whose sync_status equals syncStatusMode, with relations, in no defined
    // order. Rows with NULL sync_status never match any mode.
    @Override
    public List<JourneyObject> getAllJourneyForPost(final int syncStatusMode) {
        // No ORDER BY, so the result order is whatever SQLite returns for this filter.
        final String _sql = "Select * from journey where sync_status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int mode is widened to long for binding and compared as an integer. For example,
        // mode 1 selects rows holding 1 and no others.
        _statement.bindLong(_argIndex, syncStatusMode);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds so the mapping pass sees the same rows the key pass saw.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                // Builds one JourneyObject per matching row, in the order SQLite returned them.
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    // The all-NULL rule cannot null out a journey here, because every returned row
                    // matched a non-null sync_status, so this condition is always true for this
                    // query.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Reads the sync_status of the row with this local_id. A missing row returns 0, the same value
    // a stored 0 gives, so a caller cannot tell an absent journey from one with status 0 using
    // this result alone.
    @Override
    public int getJourneySyncModeStatus(final long localId) {
        // Selects a single column, so the value is read at index 0 instead of by name.
        final String _sql = "SELECT sync_status FROM journey WHERE local_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // false: the one-column cursor is read once and no other query runs in between, so no
            // copy is needed.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _result;
                // moveToFirst is false only when no row has this local_id. With several matches,
                // the first row SQLite returns wins.
                if(_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                } else {
                    // The not-found value 0 keeps the int return type without a null.
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Same rows and relation lists as getAllReportJourney for the same report id, but without
    // ORDER BY departure, so the list order is whatever SQLite returns.
    @Override
    public List<JourneyObject> getAllReportJourneyForMap(final long reportId) {
        // Filters on report_id only. A report id with no journeys gives an empty list.
        final String _sql = "Select * from journey where report_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, reportId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds after collecting keys, so the relation lists are filled before any
                // JourneyObject is built.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                // Mapping pass: one JourneyObject per row, each pointing at the shared lists for
                // its keys.
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Counterpart of getAllReportJourneyForMap that filters on local_report_id. It applies no
    // ordering and returns an empty list when no journey matches.
    @Override
    public List<JourneyObject> getAllReportJourneyForMapByLocalId(final long localId) {
        // The placeholder takes localId, compared with local_report_id.
        final String _sql = "Select * from journey where local_report_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds so the mapping pass starts again at the first row.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                // Capacity equals the row count, one item per journey of this local report.
                final List<JourneyObject> _result = new ArrayList<JourneyObject>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final JourneyObject _item;
                    final Journey _tmpJourney;
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _item = new JourneyObject();
                    _item.journey = _tmpJourney;
                    _item.originEntityList = _tmpOriginEntityListCollection_1;
                    _item.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _item.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many journey rows carry this server id. 0 means none, and a value above 1 means
    // several rows share that id.
    @Override
    public int checkIsDataAlreadyInDBorNot(final long id) {
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and the fallback below
        // never decides the result for this query.
        final String _sql = "SELECT COUNT(*) FROM journey WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // false: the single count row is read once.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _result;
                // getInt(0) reads the count. A table of more than about two billion rows would
                // exceed int, which does not arise for one id in practice.
                if(_cursor.moveToFirst()) {
                    _result = _cursor.getInt(0);
                } else {
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Maps a server id to the local_id of a matching row, or 0 when no row has that id. With
    // several matches, the first row SQLite returns wins.
    @Override
    public long getLocalIdByServerId(final long serverId) {
        // Selects only local_id, read at column 0 below.
        final String _sql = "Select local_id FROM journey where id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serverId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final long _result;
                // getLong is called without a null test, so a matching row whose local_id is NULL
                // returns whatever getLong gives for NULL.
                if(_cursor.moveToFirst()) {
                    _result = _cursor.getLong(0);
                } else {
                    // 0 stands for not found, which looks the same to the caller as a row whose
                    // local_id really is 0.
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Overload that takes a String: it matches the hash column instead of id and returns the first
    // matching local_id, or 0.
    @Override
    public long getLocalIdByServerId(final String hash) {
        // Equality on hash is an exact text comparison, so a hash differing only in letter case
        // does not match.
        final String _sql = "Select local_id FROM journey where hash =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null hash binds SQL NULL, and hash = NULL is never true, so a null argument always
        // returns 0 even when rows with a NULL hash exist.
        if (hash == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hash);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final long _result;
                // A row was found, and its local_id at column 0 is the result.
                if(_cursor.moveToFirst()) {
                    _result = _cursor.getLong(0);
                } else {
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Reads the id column of the row with this local_id. It returns 0 when no row exists, and
    // otherwise the first matching row's id.
    @Override
    public long getServerIdByLocalId(final long localId) {
        // Only id is selected, so column 0 below is the server id.
        final String _sql = "Select id FROM journey where local_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final long _result;
                // getLong has no null test, so for a row whose id is NULL the result is whatever
                // getLong gives for NULL.
                if(_cursor.moveToFirst()) {
                    _result = _cursor.getLong(0);
                } else {
                    _result = 0;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Loads one journey by its local_id together with its places and resources, or returns null
    // when the local_id is not in the table.
    @Override
    public JourneyObject getJourneyByJourneyLocalId(final long localId) {
        // Filters on the journey's own local_id, unlike the report readers, which use
        // local_report_id.
        final String _sql = "Select * from journey where local_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows may be copied into memory because the cursor is rewound after the relation
            // queries.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLocalizedDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_departure");
                final int _cursorIndexOfLocalizedArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_arrival");
                final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
                final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
                final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
                final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
                final int _cursorIndexOfLocalReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_report_id");
                final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
                final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
                final int _cursorIndexOfFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "flight");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
                final int _cursorIndexOfTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "transit");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
                final int _cursorIndexOfDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_minutes");
                final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                final ArrayMap<String, ArrayList<Places>> _collectionOriginEntityList = new ArrayMap<String, ArrayList<Places>>();
                final ArrayMap<String, ArrayList<Places>> _collectionDestinationEntityList = new ArrayMap<String, ArrayList<Places>>();
                final LongSparseArray<ArrayList<Resources>> _collectionResourcesEntityList = new LongSparseArray<ArrayList<Resources>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfOriginId);
                        ArrayList<Places> _tmpOriginEntityListCollection = _collectionOriginEntityList.get(_tmpKey);
                        if (_tmpOriginEntityListCollection == null) {
                            _tmpOriginEntityListCollection = new ArrayList<Places>();
                            _collectionOriginEntityList.put(_tmpKey, _tmpOriginEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDestinationId);
                        ArrayList<Places> _tmpDestinationEntityListCollection = _collectionDestinationEntityList.get(_tmpKey_1);
                        if (_tmpDestinationEntityListCollection == null) {
                            _tmpDestinationEntityListCollection = new ArrayList<Places>();
                            _collectionDestinationEntityList.put(_tmpKey_1, _tmpDestinationEntityListCollection);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfResourceId);
                        ArrayList<Resources> _tmpResourcesEntityListCollection = _collectionResourcesEntityList.get(_tmpKey_2);
                        if (_tmpResourcesEntityListCollection == null) {
                            _tmpResourcesEntityListCollection = new ArrayList<Resources>();
                            _collectionResourcesEntityList.put(_tmpKey_2, _tmpResourcesEntityListCollection);
                        }
                    }
                }
                // Rewinds after the key pass. moveToFirst below then selects the single row to
                // map.
                _cursor.moveToPosition(-1);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionOriginEntityList);
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_collectionDestinationEntityList);
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_collectionResourcesEntityList);
                final JourneyObject _result;
                // Only row 0 is mapped. If local_id is unique there is at most one row anyway.
                if(_cursor.moveToFirst()) {
                    final Journey _tmpJourney;
                    // A row with any non-null column becomes a Journey. The row matched on
                    // local_id, so local_id is non-null and this test always passes for a found
                    // row.
                    if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalizedDeparture) && _cursor.isNull(_cursorIndexOfLocalizedArrival) && _cursor.isNull(_cursorIndexOfVehicle) && _cursor.isNull(_cursorIndexOfOriginId) && _cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfReportId) && _cursor.isNull(_cursorIndexOfLocalReportId) && _cursor.isNull(_cursorIndexOfDeparture) && _cursor.isNull(_cursorIndexOfArrival) && _cursor.isNull(_cursorIndexOfFlight) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfTransit) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfDurationMinutes) && _cursor.isNull(_cursorIndexOfHash))) {
                        _tmpJourney = new Journey();
                        final Long _tmpLocalId;
                        if (_cursor.isNull(_cursorIndexOfLocalId)) {
                            _tmpLocalId = null;
                        } else {
                            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        }
                        _tmpJourney.setLocalId(_tmpLocalId);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpJourney.setId(_tmpId);
                        final String _tmpLocalizedDeparture;
                        _tmpLocalizedDeparture = _cursor.getString(_cursorIndexOfLocalizedDeparture);
                        _tmpJourney.setLocalizedDeparture(_tmpLocalizedDeparture);
                        final String _tmpLocalizedArrival;
                        _tmpLocalizedArrival = _cursor.getString(_cursorIndexOfLocalizedArrival);
                        _tmpJourney.setLocalizedArrival(_tmpLocalizedArrival);
                        final Integer _tmpVehicle;
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null;
                        } else {
                            _tmpVehicle = _cursor.getInt(_cursorIndexOfVehicle);
                        }
                        _tmpJourney.setVehicle(_tmpVehicle);
                        final String _tmpOriginId;
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpJourney.setOriginId(_tmpOriginId);
                        final String _tmpDestinationId;
                        _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpJourney.setDestinationId(_tmpDestinationId);
                        final Long _tmpReportId;
                        if (_cursor.isNull(_cursorIndexOfReportId)) {
                            _tmpReportId = null;
                        } else {
                            _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
                        }
                        _tmpJourney.setReportId(_tmpReportId);
                        final Long _tmpLocalReportId;
                        if (_cursor.isNull(_cursorIndexOfLocalReportId)) {
                            _tmpLocalReportId = null;
                        } else {
                            _tmpLocalReportId = _cursor.getLong(_cursorIndexOfLocalReportId);
                        }
                        _tmpJourney.setLocalReportId(_tmpLocalReportId);
                        final String _tmpDeparture;
                        _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
                        _tmpJourney.setDeparture(_tmpDeparture);
                        final String _tmpArrival;
                        _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
                        _tmpJourney.setArrival(_tmpArrival);
                        final String _tmpFlight;
                        _tmpFlight = _cursor.getString(_cursorIndexOfFlight);
                        _tmpJourney.setFlight(_tmpFlight);
                        final Integer _tmpSyncStatus;
                        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
                            _tmpSyncStatus = null;
                        } else {
                            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        }
                        _tmpJourney.setSyncStatus(_tmpSyncStatus);
                        final Boolean _tmpTransit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTransit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTransit);
                        }
                        if (_tmp == null) {
                            _tmpTransit = null;
                        } else {
                            _tmpTransit = _tmp != 0;
                        }
                        _tmpJourney.setTransit(_tmpTransit);
                        final Long _tmpResource_id;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResource_id = null;
                        } else {
                            _tmpResource_id = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        _tmpJourney.setResource_id(_tmpResource_id);
                        final Long _tmpDurationMinutes;
                        if (_cursor.isNull(_cursorIndexOfDurationMinutes)) {
                            _tmpDurationMinutes = null;
                        } else {
                            _tmpDurationMinutes = _cursor.getLong(_cursorIndexOfDurationMinutes);
                        }
                        _tmpJourney.setDurationMinutes(_tmpDurationMinutes);
                        final String _tmpHash;
                        _tmpHash = _cursor.getString(_cursorIndexOfHash);
                        _tmpJourney.setHash(_tmpHash);
                    }  else  {
                        _tmpJourney = null;
                    }
                    ArrayList<Places> _tmpOriginEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfOriginId)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfOriginId);
                        _tmpOriginEntityListCollection_1 = _collectionOriginEntityList.get(_tmpKey_3);
                    }
                    if (_tmpOriginEntityListCollection_1 == null) {
                        _tmpOriginEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Places> _tmpDestinationEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfDestinationId)) {
                        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDestinationId);
                        _tmpDestinationEntityListCollection_1 = _collectionDestinationEntityList.get(_tmpKey_4);
                    }
                    if (_tmpDestinationEntityListCollection_1 == null) {
                        _tmpDestinationEntityListCollection_1 = new ArrayList<Places>();
                    }
                    ArrayList<Resources> _tmpResourcesEntityListCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfResourceId)) {
                        final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfResourceId);
                        _tmpResourcesEntityListCollection_1 = _collectionResourcesEntityList.get(_tmpKey_5);
                    }
                    if (_tmpResourcesEntityListCollection_1 == null) {
                        _tmpResourcesEntityListCollection_1 = new ArrayList<Resources>();
                    }
                    _result = new JourneyObject();
                    _result.journey = _tmpJourney;
                    _result.originEntityList = _tmpOriginEntityListCollection_1;
                    _result.destinationEntityList = _tmpDestinationEntityListCollection_1;
                    _result.resourcesEntityList = _tmpResourcesEntityListCollection_1;
                } else {
                    // No row with this local_id gives null instead of an empty JourneyObject.
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Fills the lists already stored in _map with Places rows whose google_id equals the key. It
    // returns nothing and adds to the caller's lists, so the caller's second pass sees the results
    // through the same ArrayList objects. A key with no matching place keeps its empty list.
    private void __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(
            @NonNull final ArrayMap<String, ArrayList<Places>> _map) {
        // keySet iterates the same keys the caller registered, which here are origin or
        // destination ids as text.
        final Set<String> __mapKeySet = _map.keySet();
        // No keys, for example when every journey's origin_id is NULL, means no query is run at
        // all.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Above 999 keys the map is split into blocks. Each full block of 999 goes through a
        // recursive call, then the remainder. For 2500 keys that gives calls with 999, 999 and 502
        // keys, each small enough for the single-query path below.
        if (_map.size() > 999) {
            // Room does not chunk variables inside an IN clause, so manually chunk to not hit SQLITE_MAX_VARIABLE_NUMBER
            ArrayMap<String, ArrayList<Places>> _tmpInnerMap = new ArrayMap<String, ArrayList<Places>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The sub-map holds the same list objects as _map, so filling a list in the
                // recursive call fills the caller's list too.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_tmpInnerMap);
                    // A fresh sub-map after each full block means the next call carries only the
                    // next keys, none already fetched.
                    _tmpInnerMap = new ArrayMap<String, ArrayList<Places>>(999);
                    _tmpIndex = 0;
                }
            }
            // _tmpIndex is non-zero only when the last block is partial. For exactly 1998 keys it
            // is 0 here, and no extra call is made.
            if (_tmpIndex > 0) {
                __fetchRelationshipplaceAscomDeclareeDeclareeDbRoomEntityPlaces(_tmpInnerMap);
            }
            // Return after the blocks are done, so the full map is never sent as one IN list.
            return;
        }
        // The IN list gets one ? per key, so the SQL text changes with the key count and is
        // compiled anew for each call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `localId`,`id`,`label`,`country`,`city`,`google_id`,`countryCode`,`timezone`,`latitude`,`longitude`,`whitelisted` FROM `place` WHERE `google_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed parameters before the IN list, so the argument count equals the key
        // count. For 3 keys the query has 3 placeholders, numbered 1 to 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order. Each result row is matched back by its google_id text,
        // so the binding order does not affect which list a place joins.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This query opens no transaction of its own. The callers run this method inside the
        // transaction they already hold.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 for a missing column instead of throwing. Without a
            // google_id column the rows cannot be matched to keys, so the method returns and every
            // list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "google_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each field index is tested against -1 before use below, so a place table without one
            // of these columns still yields Places objects with that field unset.
            final int _cursorIndexOflocalId = CursorUtil.getColumnIndex(_cursor, "localId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
            final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndex(_cursor, "google_id");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "countryCode");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndex(_cursor, "timezone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
            final int _cursorIndexOfWhitelisted = CursorUtil.getColumnIndex(_cursor, "whitelisted");
            while (_cursor.moveToNext()) {
                // A row with NULL google_id cannot belong to any key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // get with the row's google_id finds the list to extend. If two place rows
                    // share a google_id, both are added, so one key's list can hold more than one
                    // Places.
                    final ArrayList<Places> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Places _item_1;
                        _item_1 = new Places();
                        if (_cursorIndexOflocalId != -1) {
                            final Long _tmpLocalId;
                            if (_cursor.isNull(_cursorIndexOflocalId)) {
                                _tmpLocalId = null;
                            } else {
                                _tmpLocalId = _cursor.getLong(_cursorIndexOflocalId);
                            }
                            _item_1.setLocalId(_tmpLocalId);
                        }
                        if (_cursorIndexOfId != -1) {
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _item_1.setId(_tmpId);
                        }
                        if (_cursorIndexOfLabel != -1) {
                            final String _tmpLabel;
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                            _item_1.setLabel(_tmpLabel);
                        }
                        if (_cursorIndexOfCountry != -1) {
                            final String _tmpCountry;
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            _item_1.setCountry(_tmpCountry);
                        }
                        if (_cursorIndexOfCity != -1) {
                            final String _tmpCity;
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            _item_1.setCity(_tmpCity);
                        }
                        if (_cursorIndexOfGoogleId != -1) {
                            final String _tmpGoogleId;
                            _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
                            _item_1.setGoogleId(_tmpGoogleId);
                        }
                        if (_cursorIndexOfCountryCode != -1) {
                            final String _tmpCountryCode;
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                            _item_1.setCountryCode(_tmpCountryCode);
                        }
                        if (_cursorIndexOfTimezone != -1) {
                            final String _tmpTimezone;
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                            _item_1.setTimezone(_tmpTimezone);
                        }
                        // latitude and longitude are read as text and passed to setters that take
                        // String. No numeric conversion happens here.
                        if (_cursorIndexOfLatitude != -1) {
                            final String _tmpLatitude;
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            _item_1.setLatitude(_tmpLatitude);
                        }
                        if (_cursorIndexOfLongitude != -1) {
                            final String _tmpLongitude;
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            _item_1.setLongitude(_tmpLongitude);
                        }
                        // whitelisted follows the same integer-to-Boolean rule as transit: NULL
                        // becomes null, 0 becomes false, and any other value becomes true.
                        if (_cursorIndexOfWhitelisted != -1) {
                            final Boolean _tmpWhitelisted;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfWhitelisted)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfWhitelisted);
                            }
                            if (_tmp == null) {
                                _tmpWhitelisted = null;
                            } else {
                                _tmpWhitelisted = _tmp != 0;
                            }
                            _item_1.setWhitelisted(_tmpWhitelisted);
                        }
                        // The Places object goes into the shared list, the same list the caller
                        // attaches to every journey with that key.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Same pattern as the place fetch, for the resources table. The keys are resource values
    // collected from journey rows, they are matched against resources.local_id, and each matching
    // row is appended to the list already stored for its key.
    private void __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(
            @NonNull final LongSparseArray<ArrayList<Resources>> _map) {
        // An empty map, for example when every journey's resource is NULL, returns without running
        // a query.
        if (_map.isEmpty()) {
            return;
        }
        // LongSparseArray keeps its keys sorted, so each block of 999 is a consecutive key range.
        // For 1000 keys the calls carry 999 keys and then 1.
        if (_map.size() > 999) {
            // Room does not chunk variables inside an IN clause, so manually chunk to not hit SQLITE_MAX_VARIABLE_NUMBER
            LongSparseArray<ArrayList<Resources>> _tmpInnerMap = new LongSparseArray<ArrayList<Resources>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // keyAt and valueAt copy each key together with its existing list, so the
                // recursive call fills the caller's lists directly.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Resources>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial block, if any, through the single-query path.
            if (_tmpIndex > 0) {
                __fetchRelationshipresourcesAscomDeclareeDeclareePojoResources(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects from resources where local_id is in the key list. The journey's resource value
        // is therefore compared with resources.local_id, not with resources.resource_id.
        _stringBuilder.append("SELECT `local_id`,`epoch_time`,`is_pulled`,`resource_id`,`resource_name`,`resource_provider_name`,`resource_width`,`resource_height`,`resource_size`,`resource_hash`,`resource_content_type`,`org_id`,`user_id` FROM `resources` WHERE `local_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed parameters precede the IN list, so the argument count equals the number of
        // keys, at most 999 on this path.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are read by index from the sparse array and bound as longs starting at slot 1. They
        // are primitives, so no null check is needed.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs inside the caller's transaction; no transaction is opened here.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the result has no local_id column, rows cannot be matched to keys, so the method
            // returns and every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "local_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // local_id is looked up a second time under its own name because it is both the match
            // key and a field copied into each Resources object.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "local_id");
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndex(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndex(_cursor, "is_pulled");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndex(_cursor, "resource_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "resource_name");
            final int _cursorIndexOfProviderName = CursorUtil.getColumnIndex(_cursor, "resource_provider_name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "resource_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "resource_height");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "resource_size");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndex(_cursor, "resource_hash");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "resource_content_type");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(_cursor, "org_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
            while (_cursor.moveToNext()) {
                // A NULL local_id cannot match a key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // get returns null for a key that is not in _map, and such rows are skipped
                    // instead of being added anywhere.
                    final ArrayList<Resources> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Resources _item_1;
                        _item_1 = new Resources();
                        if (_cursorIndexOfLocalId != -1) {
                            final Long _tmpLocalId;
                            if (_cursor.isNull(_cursorIndexOfLocalId)) {
                                _tmpLocalId = null;
                            } else {
                                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                            }
                            _item_1.setLocalId(_tmpLocalId);
                        }
                        // epoch_time is read as text and stored on the Resources object unchanged.
                        if (_cursorIndexOfEpochTime != -1) {
                            final String _tmpEpochTime;
                            _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
                            _item_1.setEpochTime(_tmpEpochTime);
                        }
                        // is_pulled stays an Integer, NULL kept as null. Unlike transit or
                        // whitelisted, it is not turned into a Boolean.
                        if (_cursorIndexOfIsPulled != -1) {
                            final Integer _tmpIsPulled;
                            if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                                _tmpIsPulled = null;
                            } else {
                                _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
                            }
                            _item_1.setIsPulled(_tmpIsPulled);
                        }
                        if (_cursorIndexOfResourceId != -1) {
                            final Long _tmpResourceId;
                            if (_cursor.isNull(_cursorIndexOfResourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
                            }
                            _item_1.setResourceId(_tmpResourceId);
                        }
                        if (_cursorIndexOfName != -1) {
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                        }
                        if (_cursorIndexOfProviderName != -1) {
                            final String _tmpProvider_name;
                            _tmpProvider_name = _cursor.getString(_cursorIndexOfProviderName);
                            _item_1.setProvider_name(_tmpProvider_name);
                        }
                        if (_cursorIndexOfWidth != -1) {
                            final Integer _tmpWidth;
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            }
                            _item_1.setWidth(_tmpWidth);
                        }
                        if (_cursorIndexOfHeight != -1) {
                            final Integer _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            }
                            _item_1.setHeight(_tmpHeight);
                        }
                        // resource_size is read as a Long, so sizes beyond the int range are kept
                        // exactly.
                        if (_cursorIndexOfSize != -1) {
                            final Long _tmpSize;
                            if (_cursor.isNull(_cursorIndexOfSize)) {
                                _tmpSize = null;
                            } else {
                                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                            }
                            _item_1.setSize(_tmpSize);
                        }
                        if (_cursorIndexOfHash != -1) {
                            final String _tmpHash;
                            _tmpHash = _cursor.getString(_cursorIndexOfHash);
                            _item_1.setHash(_tmpHash);
                        }
                        if (_cursorIndexOfContentType != -1) {
                            final String _tmpContent_type;
                            _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
                            _item_1.setContent_type(_tmpContent_type);
                        }
                        if (_cursorIndexOfOrgId != -1) {
                            final Long _tmpOrg_id;
                            if (_cursor.isNull(_cursorIndexOfOrgId)) {
                                _tmpOrg_id = null;
                            } else {
                                _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
                            }
                            _item_1.setOrg_id(_tmpOrg_id);
                        }
                        if (_cursorIndexOfUserId != -1) {
                            final Long _tmpUser_id;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUser_id = null;
                            } else {
                                _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                            }
                            _item_1.setUser_id(_tmpUser_id);
                        }
                        // Each matching resources row is appended, not substituted. If local_id is
                        // unique in that table, each list holds at most one entry.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed even when mapping throws, and control returns to the caller's
            // second cursor pass.
            _cursor.close();
        }
    }
}
