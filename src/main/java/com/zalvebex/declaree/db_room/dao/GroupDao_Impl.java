/*
 * Maps rows of the `groups` table to Groups objects and back, on top of one RoomDatabase. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared statement
 * that empties the table. Each write method runs one of them inside its own transaction, which
 * commits only if the statement returns without throwing. Each read method acquires a pooled
 * query, binds at most one long, and converts every cursor row column by column with nulls kept as
 * null. Each read also closes the cursor and releases the query in a finally block. The Boolean
 * is_pulled field is stored as an integer: it is written as 1 or 0, and any non-zero value is read
 * back as true.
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

import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;
import java.util.List;

public final class GroupDao_Impl implements GroupDao {
  /**
   * Every adapter, shared statement, query and transaction in this class runs against this single
   * database handle given to the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT statement once and rebinds it for each entity passed to
   * insertOrReplaceGroup.
   */
  private final EntityInsertionAdapter<Groups> __insertionAdapterOfGroups;

  /**
   * Deletes by groups_id alone; the other fields of the Groups passed in are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<Groups> __deletionAdapterOfGroups;

  /**
   * Rewrites all four columns of the row whose groups_id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<Groups> __updateAdapterOfGroups;

  /**
   * Holds one compiled DELETE statement that clearGroupTable acquires and must release after each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGroupTable;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroups = new EntityInsertionAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary-key constraint, OR REPLACE makes SQLite delete
        // the existing row and insert this one, so the call does not fail. The column order here
        // fixes bind positions 1 to 4 used below.
        return "INSERT OR REPLACE INTO `groups` (`epoch_time`,`is_pulled`,`groups_id`,`groups_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // bindString and bindLong take a value, so each nullable field needs its own branch that
        // binds SQL NULL explicitly.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // Converts the Boolean to an integer: TRUE becomes 1 and FALSE becomes 0. A null flag
        // stays null and is bound as NULL at position 2, so the three states survive the round
        // trip.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Long is unboxed only in the else branch, so a null id binds NULL instead of throwing a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__deletionAdapterOfGroups = new EntityDeletionOrUpdateAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // The adapter's handle returns the number of rows affected, and deleteGroup ignores it.
        return "DELETE FROM `groups` WHERE `groups_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        // A null id binds NULL, and `groups_id = NULL` is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGroups = new EntityDeletionOrUpdateAdapter<Groups>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception. When that happens, updateGroup
        // skips setTransactionSuccessful and the transaction rolls back. The SET clause also
        // writes groups_id, using the same value that the WHERE clause matches.
        return "UPDATE OR ABORT `groups` SET `epoch_time` = ?,`is_pulled` = ?,`groups_id` = ?,`groups_name` = ? WHERE `groups_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Groups value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Position 5 feeds the WHERE clause with the same id as position 3. For example, id 7
        // gives SET groups_id = 7 … WHERE groups_id = 7, so the row keeps its key. A null id
        // matches no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearGroupTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of the table in one statement.
        final String _query = "DELETE FROM groups";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceGroup(final Groups group) {
    // Room's check for blocking database calls made while a suspending transaction is active; it
    // throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is also the return value of
      // insertOrReplaceGroup.
      long _result = __insertionAdapterOfGroups.insertAndReturnId(group);
      // Marking success before endTransaction is what commits the write. If the insert throws,
      // this line is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup(final Groups group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a group that is not in the table affects zero rows and raises no error.
      __deletionAdapterOfGroups.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroup(final Groups group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row makes this a silent no-op, because the affected-row count is
      // discarded.
      __updateAdapterOfGroups.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearGroupTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroupTable.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is returned to the caller; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGroupTable.release(_stmt);
    }
  }

  @Override
  public List<Groups> getGroups() {
    final String _sql = "SELECT * FROM groups";
    // The second argument is the number of bind parameters, zero here. The pooled query object has
    // to be released, which happens in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false requests the live cursor without copying it into memory. null passes no cancellation
    // signal, so the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // The row count is used as the initial capacity. An empty table yields an empty list, never
      // null.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        // Cursor.getString returns null for a NULL column, so a missing epoch time stays null on
        // the object.
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        // isNull is checked first because getInt would read a NULL as 0, which would turn a null
        // flag into false.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Traced examples: 1 gives true, 0 gives false, 5 gives true, and NULL gives null.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        // The same isNull check keeps a NULL id as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both normal return and exception. The cursor is closed before the pooled
      // query is released back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Groups getGroup(final long groupId) {
    // The single ? is filled from groupId at bind position 1, which is 1-based.
    final String _sql = "SELECT * FROM groups where groups_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final Groups _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Groups();
        _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _result.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_1);
        _result.setName(_cursor.getString(_cursorIndexOfName));
      } else {
        // No matching row gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed even when the column lookups throw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOfTags(final long tag_id) {
    // The join keeps only groups that have at least one group_mapping row whose tag_id equals the
    // argument. DISTINCT compares whole joined rows, including the group_mapping columns, so one
    // group can appear once for each distinct mapping row that matches.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE tag_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name in the joined result, and only the four group columns are
      // copied; the group_mapping columns are dropped.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // No matching mapping gives an empty list.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCategory(final long category_id) {
    // Same join as getGroupsOfTags, filtered on category_id instead of tag_id. Only the WHERE
    // column and the bound argument differ.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in a single pass by moveToNext, starting before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // The same 0, non-zero and NULL conversion as getGroups applies to is_pulled here.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCompensation(final long compensation_id) {
    // Filters the joined rows by compensation_id; the row mapping below matches the other join
    // queries.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE compensation_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compensation_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      // Rows are added in cursor order; the query has no ORDER BY.
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsMileagerate(final long mileage_rate_id) {
    // Filters the joined rows by mileage_rate_id, bound from the single long argument.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE mileage_rate_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mileage_rate_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // A NULL is_pulled gives a null flag, not false.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsSwitchTarget(final long switch_target_id) {
    // Filters the joined rows by switch_target_id; groups without a matching mapping row are left
    // out.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE switch_target_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, switch_target_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        // A NULL groups_id gives a null id on the returned object.
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOfUsers(final long user_id) {
    // Filters the joined rows by user_id; the result is an empty list when the user has no mapping
    // rows.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      // The returned list belongs to the caller; the cursor is closed in the finally block before
      // the caller can use it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsOrganization(final long organization_id) {
    // Filters the joined rows by organization_id with the same column-by-column conversion.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE organization_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organization_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // The integer is converted back to a Boolean as in every other read method of this class.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsCustomFieldOption(final long custom_field_option_id) {
    // Filters the joined rows by custom_field_option_id, bound at position 1.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE custom_field_option_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, custom_field_option_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        // The group name is copied as is, with NULL kept as null.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsSetting(final long settings_module) {
    // Filters on settings_module, compared against the long argument bound below.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE settings_module=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, settings_module);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // A non-zero stored value is read as true, so any integer other than 0 or NULL counts as
        // pulled.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Groups> getGroupsActivity(final long activity_id) {
    // Filters the joined rows by activity_id, using the same join, DISTINCT rule and row
    // conversion as the other mapping queries.
    final String _sql = "SELECT DISTINCT * FROM groups INNER JOIN group_mapping ON (groups.groups_id=group_mapping.group_id) WHERE activity_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activity_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "groups_name");
      final List<Groups> _result = new ArrayList<Groups>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Groups _item;
        _item = new Groups();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      // Returns an empty list rather than null when no mapping row matches the activity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
