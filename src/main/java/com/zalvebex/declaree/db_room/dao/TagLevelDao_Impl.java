/*
 * Stores and reads TagLevel records in the tag_level SQLite table through Room, using the single
 * database handle that all methods share. The constructor builds two reusable statements: an
 * INSERT OR REPLACE that writes a TagLevel's five fields, and a DELETE that clears the table.
 * insertOrReplaceTagLevel and clearTagsTable each run their statement inside a write transaction.
 * Both getTagLevels overloads run a SELECT and rebuild one new TagLevel per cursor row, converting
 * the stored required integer back to a Boolean. Every method first asserts it is not being called
 * from within a suspending transaction.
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

import com.zalvebex.declaree.pojo.TagLevel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TagLevelDao_Impl implements TagLevelDao {
  /**
   * The database handle used by every method to open transactions and run queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement. On a uniqueness conflict the existing row is
   * replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<TagLevel> __insertionAdapterOfTagLevel;

  /**
   * A single DELETE statement reused across calls. Each use must pair acquire with release so the
   * shared statement is handed back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTagsTable;

  public TagLevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagLevel = new EntityInsertionAdapter<TagLevel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tag_level` (`tags_level_id`,`required`,`tags_level_name`,`tags_level_index`,`organization_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagLevel value) {
        // The bind positions follow the column order in createQuery: 1 id, 2 required, 3 name, 4
        // index, 5 organization id. A null id is written as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // SQLite has no boolean type, so true is stored as 1, false as 0, and a null Boolean stays
        // null and is bound as NULL.
        _tmp = value.isRequired() == null ? null : (value.isRequired() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The index is bound without a null check, so this column always receives a number.
        stmt.bindLong(4, value.getIndex());
        if (value.getOrgnizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgnizationId());
        }
      }
    };
    this.__preparedStmtOfClearTagsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag_level";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceTagLevel(final TagLevel tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the SQLite row id of the written row. Inserting a second
      // TagLevel with the same key replaces the first one, and the replacement row's id is
      // returned.
      long _result = __insertionAdapterOfTagLevel.insertAndReturnId(tags);
      // Marking the transaction successful before returning makes endTransaction in the finally
      // block commit. If an exception skips this line, the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearTagsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally, after
    // the transaction ends, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTagsTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed: 0 for an already empty table, 5
      // when five tag levels existed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTagsTable.release(_stmt);
    }
  }

  @Override
  public List<TagLevel> getTagLevels() {
    final String _sql = "SELECT * FROM tag_level";
    // The query has no parameters, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, for example after a schema change that renames one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_id");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_index");
      final int _cursorIndexOfOrgnizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // The list is sized from the row count, and an empty table yields an empty list rather than
      // null.
      final List<TagLevel> _result = new ArrayList<TagLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagLevel _item;
        _item = new TagLevel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRequired;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _cursor.getInt(_cursorIndexOfRequired);
        }
        // Reverses the encoding used on insert: 0 becomes false, any non-zero value becomes true,
        // and NULL becomes null. A stored 1 gives true.
        _item.setRequired(_tmpRequired == null ? null : _tmpRequired != 0);
        final String _tmpName;
        // getString returns null for an SQL NULL, so the name needs no separate isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final Long _tmpOrgnizationId;
        if (_cursor.isNull(_cursorIndexOfOrgnizationId)) {
          _tmpOrgnizationId = null;
        } else {
          _tmpOrgnizationId = _cursor.getLong(_cursorIndexOfOrgnizationId);
        }
        _item.setOrgnizationId(_tmpOrgnizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even if building an item
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagLevel> getTagLevels(final long organizationId) {
    // Uses the same row-to-TagLevel mapping as the unfiltered overload, restricted to one
    // organization_id. An organization with no levels yields an empty list.
    final String _sql = "SELECT * FROM tag_level WHERE organization_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the organization id to the single placeholder at position 1.
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_id");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_name");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_level_index");
      final int _cursorIndexOfOrgnizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final List<TagLevel> _result = new ArrayList<TagLevel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagLevel _item;
        _item = new TagLevel();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpRequired;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _cursor.getInt(_cursorIndexOfRequired);
        }
        _item.setRequired(_tmpRequired == null ? null : _tmpRequired != 0);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final Long _tmpOrgnizationId;
        if (_cursor.isNull(_cursorIndexOfOrgnizationId)) {
          _tmpOrgnizationId = null;
        } else {
          _tmpOrgnizationId = _cursor.getLong(_cursorIndexOfOrgnizationId);
        }
        _item.setOrgnizationId(_tmpOrgnizationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
