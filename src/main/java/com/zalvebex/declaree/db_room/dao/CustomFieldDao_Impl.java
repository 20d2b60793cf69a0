/*
 * Stores and reads CustomField records in the custom_field table of a Room database, translating
 * between the object's nullable getters and setters and seventeen SQL columns. Writes go through
 * two entity adapters (insert-or-replace, and an update matched on server_id) and two reusable
 * DELETE statements, each run inside its own transaction that commits only when the statement
 * returns without throwing. Reads bind their filters into a pooled query, walk the cursor and
 * rebuild one CustomField per row, turning stored 0/1 integers back into Booleans and SQL NULL
 * into Java null. The filtered list reads keep only rows with enabled = 1 and sort by the ordering
 * column.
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

import com.zalvebex.declaree.pojo.CustomField;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomFieldDao over a single RoomDatabase. The adapters and shared statements built
 * in the constructor are kept in final fields and reused across calls, so an instance holds no
 * per-call state beyond what those objects manage themselves.
 */
@SuppressWarnings("unchecked")
public final class CustomFieldDao_Impl implements CustomFieldDao {
  /**
   * Database that every method runs against. It supplies the transactions used by the writes and
   * the cursors used by the reads, and each adapter and shared statement below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and fills its 17 parameters from a CustomField on each
   * insert. Only insertOrReplaceCustomFields uses it.
   */
  private final EntityInsertionAdapter<CustomField> __insertionAdapterOfCustomField;

  /**
   * Runs the UPDATE that rewrites all columns of the row whose server_id equals the entity's own.
   * Only updateCustomField uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CustomField> __updateAdapterOfCustomField;

  /**
   * Reusable DELETE filtered by org_id and kind. A caller must acquire it, bind both parameters,
   * run it and release it, in that order, as deleteCustomField does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomField;

  /**
   * Reusable DELETE with no WHERE clause, so running it empties the table. Only
   * clearCustomFieldTable uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldTable;

  /**
   * Builds each adapter and shared statement against the given database. No SQL is compiled here:
   * each object asks its createQuery for the text only when it first needs a compiled statement.
   */
  public CustomFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomField = new EntityInsertionAdapter<CustomField>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions that bind uses: server_id is 1,
        // ordering is 11 and category_id is 17. With OR REPLACE, a new row that clashes with an
        // existing one on a uniqueness constraint deletes that row first instead of failing.
        // Inserting a field whose unique value is already stored therefore overwrites the old row
        // rather than throwing.
        return "INSERT OR REPLACE INTO `custom_field` (`server_id`,`org_id`,`name`,`type`,`placeholder`,`required`,`user_editable`,`default_value`,`default_option`,`regex`,`ordering`,`kind`,`parent_id`,`enabled`,`key`,`parent_option_id`,`category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 17 in the same order as the column list above. Each nullable getter
      // is checked first, so a missing value is stored as SQL NULL instead of causing a
      // NullPointerException when it is unboxed for bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomField value) {
        // serverId is the value that the update adapter and getCustomField later match on. A field
        // inserted with a null serverId gets a NULL server_id, which neither of them can find,
        // because server_id = NULL never matches.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          // bindLong takes a primitive long, so the Long is unboxed here; the null check above is
          // what keeps this line from throwing.
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          // Strings are bound as text exactly as given; no trimming or length check happens here.
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // type is an Integer and widens to long for binding; reads turn it back into an Integer
          // with getInt.
          stmt.bindLong(4, value.getType());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceholder());
        }
        // Booleans have no SQL type of their own, so each is stored as an integer. Boolean.TRUE
        // becomes 1, Boolean.FALSE becomes 0 and null stays NULL. The reads below reverse this
        // with != 0, so a stored 1 comes back as true.
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.isUser_editable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isUser_editable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDefault_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_value());
        }
        if (value.getDefaultOption() == null) {
          stmt.bindNull(9);
        } else {
          // defaultOption is a Long and is stored in default_option as a 64-bit integer; the reads
          // restore it with getLong.
          stmt.bindLong(9, value.getDefaultOption());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegex());
        }
        // The ordering value is a String and is bound as text into the ordering column, which is
        // the column the filtered reads sort on.
        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder());
        }
        if (value.getKind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKind());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(13);
        } else {
          // A parent_id of 0 is what getParentCustomFields and getParentCustomFieldsWithCategory
          // select on. A null parent_id is stored as NULL and is not returned by either.
          stmt.bindLong(13, value.getParent_id());
        }
        final Integer _tmp_2;
        if (value.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        if (value.getParent_option_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParent_option_id());
        }
        // Position 17 is the last placeholder. Adding a column means extending the column list and
        // these bindings in step, or the number of values no longer matches the number of
        // placeholders.
        if (value.getCategory_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCategory_id());
        }
      }
    };
    this.__updateAdapterOfCustomField = new EntityDeletionOrUpdateAdapter<CustomField>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including server_id itself, then selects the row with WHERE server_id
        // = ?. OR ABORT makes a constraint violation throw and undo this statement's changes. If
        // no row has that server_id, the statement changes nothing and does not fail.
        return "UPDATE OR ABORT `custom_field` SET `server_id` = ?,`org_id` = ?,`name` = ?,`type` = ?,`placeholder` = ?,`required` = ?,`user_editable` = ?,`default_value` = ?,`default_option` = ?,`regex` = ?,`ordering` = ?,`kind` = ?,`parent_id` = ?,`enabled` = ?,`key` = ?,`parent_option_id` = ?,`category_id` = ? WHERE `server_id` = ?";
      }

      // Binds the same 17 values in the same order as the insert adapter, then one more for the
      // WHERE clause, for 18 parameters in all.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomField value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getPlaceholder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceholder());
        }
        final Integer _tmp;
        if (value.isRequired() == null) {
          _tmp = null;
        } else {
          // Same 1/0/NULL encoding as the insert adapter, so an update leaves a flag readable the
          // same way as a fresh insert.
          _tmp = value.isRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.isUser_editable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isUser_editable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getDefault_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_value());
        }
        if (value.getDefaultOption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDefaultOption());
        }
        if (value.getRegex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegex());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrder());
        }
        if (value.getKind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKind());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getParent_id());
        }
        final Integer _tmp_2;
        if (value.isEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        if (value.getParent_option_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParent_option_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCategory_id());
        }
        // Position 18 feeds the WHERE clause from the same getter as position 1. The update can
        // therefore only target the row that already carries this server_id and cannot move a row
        // to a new id. A null serverId binds NULL, which matches no row, so nothing is updated.
        if (value.getServerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getServerId());
        }
      }
    };
    this.__preparedStmtOfDeleteCustomField = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteCustomField binds both placeholders in order: 1 is org_id, 2 is kind. Only rows
        // matching both are removed. For example, org_id 7 with kind 2 leaves the rows of org 7
        // that have kind 1 in place.
        final String _query = "delete from custom_field where org_id =? AND kind =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are no placeholders, so the acquired statement needs no binding before it runs.
        final String _query = "DELETE FROM custom_field";
        return _query;
      }
    };
  }

  /**
   * Writes one field through the insert-or-replace adapter inside a transaction. Even though this
   * is a single statement, the wrapping means any exception skips setTransactionSuccessful, and
   * endTransaction then rolls the write back.
   */
  @Override
  public void insertOrReplaceCustomFields(CustomField fields) {
    // Room's check that this blocking call is not made from the context of a suspending
    // transaction; it throws otherwise. It runs before any database work, so a rejected call
    // leaves nothing half-done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomField.insert(fields);
      // Marks the transaction for commit. This line is reached only if insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. It commits when the transaction is marked successful and rolls back
      // otherwise, and in either case closes the transaction begun above.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row that has the same server_id as the given field, inside a transaction that is
   * rolled back if the update throws.
   */
  @Override
  public void updateCustomField(CustomField customfield) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the update and returns the number of rows changed. That
      // count is dropped here, so the method returns the same way whether or not a row matched.
      __updateAdapterOfCustomField.handle(customfield);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose org_id and kind both equal the arguments, in one statement inside a
   * transaction. The number of deleted rows is not returned.
   */
  @Override
  public void deleteCustomField(long org_id, int kind) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. If another caller already holds it, acquire hands out
    // a fresh one instead, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomField.acquire();
    int _argIndex = 1;
    // Parameter indexes are 1-based; kind widens from int to long for binding.
    _stmt.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, kind);
    // Binding happens before the transaction opens; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, inside finally, so the statement is handed back even
      // when the delete throws. Without it the statement would stay marked as in use, and every
      // later call would compile a new one.
      __preparedStmtOfDeleteCustomField.release(_stmt);
    }
  }

  /**
   * Deletes all rows from custom_field and returns how many were removed; on an empty table it
   * returns 0.
   */
  @Override
  public int clearCustomFieldTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of affected rows, for example 12 when the table
      // held 12 fields. The value is captured before the commit is marked, so it can be returned
      // from inside the try while finally still ends the transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldTable.release(_stmt);
    }
  }

  /**
   * Returns every stored field, with no enabled, org or kind filter, in whatever order SQLite
   * yields the rows. An empty table gives an empty list, never null.
   */
  @Override
  public List<CustomField> getCustomFields() {
    final String _sql = "SELECT * FROM custom_field";
    // Takes a pooled query object sized for zero arguments. It must be released after the cursor
    // is finished, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copied one, and null means the query cannot
    // be cancelled. The cursor is therefore read directly and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than assumed from
      // SELECT *, so the mapping survives a reordering of columns. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // getCount presizes the list to the number of rows, so the loop never has to grow it.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        // Cursor.getLong returns 0 for a NULL column. isNull is checked first so that an absent id
        // stays null instead of becoming 0, a value the filtered queries match on.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        // Text columns need no isNull check, because getString itself returns null for a NULL
        // value.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        // Flags are decoded in two steps. First the stored integer or null is read, then it is
        // mapped: 0 to false, any other integer to true, NULL to null. A stored 2 would therefore
        // read as true.
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        _item.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          // user_editable uses the same decoding, so a NULL column leaves the field's flag null
          // rather than false.
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _item.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          // parent_option_id and category_id are read with getInt into Integer values, unlike the
          // Long id columns above.
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // Rows are returned in cursor order, in a new ArrayList the caller may modify.
      return _result;
    } finally {
      // The cursor is closed and then the pooled query is released on every path, including a
      // throw from a missing column or a failed setter.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the top-level enabled fields for one org and kind, sorted by ordering. Top level here
   * means parent_id is exactly 0; rows whose parent_id is NULL or any other value are left out.
   */
  @Override
  public List<CustomField> getParentCustomFields(long org_id, int kind) {
    // Worked case: with org_id 7 and kind 1, a row with org 7, kind 1, parent 0 and enabled 1 is
    // returned. The same row with enabled 0 or NULL, or with parent 12, is not.
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id = 0 AND enabled = 1 ORDER BY ordering";
    // Sized for two arguments to match the two placeholders; the bindings must follow the
    // placeholders' order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    __db.assertNotSuspendingTransaction();
    // Runs as a single read outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Same row-to-object mapping as getCustomFields; only the WHERE clause and the sort differ.
      // A column change must be made in every copy of this loop.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        // required ends up null, true or false exactly as the stored column allows, so callers
        // must handle a null flag.
        _item.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _item.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // An org and kind with no matching rows yield an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getParentCustomFields, but also narrows by category. A field is kept when its category_id
   * equals categoryId or is 0, so fields in category 0 appear under every category.
   */
  @Override
  public List<CustomField> getParentCustomFieldsWithCategory(long org_id, int kind,
      long categoryId) {
    // Example: categoryId 5 returns top-level enabled rows with category_id 5 or 0, but not those
    // with 3. Passing 0 returns only category 0 rows, and rows with a NULL category_id never
    // match.
    final String _sql = "SELECT * FROM custom_field WHERE org_id =? AND kind =?  AND parent_id = 0 AND ( category_id =? OR category_id = 0 ) AND enabled = 1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // The third placeholder is the category inside the OR group; the literal 0 in that group needs
    // no binding.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Presized like the other list reads, and the mapping below matches the other full-row
      // loops.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        _item.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _item.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one field by server_id and returns it, or null when no row has that id. No enabled
   * filter applies here, so disabled fields are found too.
   */
  @Override
  public CustomField getCustomField(long customFieldId) {
    // If several rows shared one server_id, only the first one returned would be mapped; the
    // cursor is not checked for more.
    final String _sql = "SELECT * FROM custom_field WHERE server_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customFieldId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final CustomField _result;
      // moveToFirst is false on an empty cursor, which selects the null result below instead of a
      // blank CustomField.
      if(_cursor.moveToFirst()) {
        _result = new CustomField();
        final Long _tmpServerId;
        // The mapping writes into _result directly rather than into a list item, but it decodes
        // each column the same way as the list reads.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _result.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        _result.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _result.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _result.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _result.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _result.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _result.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        _result.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _result.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
      } else {
        // Callers must handle null: no row means no object rather than an empty one.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the server_id of each enabled child of one parent, sorted by ordering, without
   * building CustomField objects.
   */
  @Override
  public List<Long> getChildFieldIds(long org_id, int kind, Long parent_id) {
    // Selecting a single column makes it index 0 in the cursor, which the loop below relies on
    // instead of a lookup by name.
    final String _sql = "SELECT server_id FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND enabled = 1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    // A null parent_id binds SQL NULL, and parent_id = NULL is never true in SQL. The query then
    // returns no rows, rather than the fields that have no parent.
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is server_id; a NULL id is kept in the list as a null element rather than
        // skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the enabled children of one parent for one org and kind. It keeps those tied to the
   * given parent option and those with parent_option_id 0, which match any option.
   */
  @Override
  public List<CustomField> getChildField(long org_id, int kind, Long parent_id,
      long parent_option_id) {
    // Example: parent_id 40 with parent_option_id 3 returns the enabled children of 40 whose
    // parent_option_id is 3 or 0; a child with option 4 is left out.
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND (parent_option_id =? OR parent_option_id = 0) AND enabled=1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    _argIndex = 4;
    // The fourth placeholder is the option inside the OR group. A null parent_id at position 3
    // still empties the result, as in getChildFieldIds.
    _statement.bindLong(_argIndex, parent_option_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        // Same flag decoding as the other reads: 0 gives false, any other integer gives true, NULL
        // gives null.
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        _item.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _item.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp_2 != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines both narrowing rules. It returns the enabled children of one parent that match the
   * given option or option 0, and the given category or category 0, sorted by ordering.
   */
  @Override
  public List<CustomField> getChildFieldCategory(long org_id, int kind, Long parent_id,
      long parent_option_id, long category_id) {
    // Example: parent 40, option 3 and category 5 keep a child with option 0 and category 5, or
    // one with option 3 and category 0, but drop one with option 3 and category 2. Both OR groups
    // are bracketed so they do not mix with the AND conditions.
    final String _sql = "SELECT * FROM custom_field WHERE org_id =?  AND kind =?  AND parent_id =? AND (parent_option_id =? OR parent_option_id= 0) AND (category_id =? OR category_id= 0) AND enabled = 1 ORDER BY ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, org_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kind);
    _argIndex = 3;
    if (parent_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent_id);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, parent_option_id);
    _argIndex = 5;
    // Five bindings for five placeholders, in SQL order: org, kind, parent, option, category. The
    // count passed to acquire above must match.
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfIsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final int _cursorIndexOfIsUserEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "user_editable");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_value");
      final int _cursorIndexOfDefaultOption = CursorUtil.getColumnIndexOrThrow(_cursor, "default_option");
      final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfParentOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Presized and filled like the other full-row reads; each row becomes one new CustomField.
      final List<CustomField> _result = new ArrayList<CustomField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomField _item;
        _item = new CustomField();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaceholder;
        _tmpPlaceholder = _cursor.getString(_cursorIndexOfPlaceholder);
        _item.setPlaceholder(_tmpPlaceholder);
        final Boolean _tmpRequired;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRequired)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRequired);
        }
        if (_tmp == null) {
          _tmpRequired = null;
        } else {
          _tmpRequired = _tmp != 0;
        }
        _item.setRequired(_tmpRequired);
        final Boolean _tmpIsUserEditable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsUserEditable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUserEditable);
        }
        if (_tmp_1 == null) {
          _tmpIsUserEditable = null;
        } else {
          _tmpIsUserEditable = _tmp_1 != 0;
        }
        _item.setUser_editable(_tmpIsUserEditable);
        final String _tmpDefault_value;
        _tmpDefault_value = _cursor.getString(_cursorIndexOfDefaultValue);
        _item.setDefault_value(_tmpDefault_value);
        final Long _tmpDefaultOption;
        if (_cursor.isNull(_cursorIndexOfDefaultOption)) {
          _tmpDefaultOption = null;
        } else {
          _tmpDefaultOption = _cursor.getLong(_cursorIndexOfDefaultOption);
        }
        _item.setDefaultOption(_tmpDefaultOption);
        final String _tmpRegex;
        _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
        _item.setRegex(_tmpRegex);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final Integer _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getInt(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Boolean _tmpEnabled;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        if (_tmp_2 == null) {
          _tmpEnabled = null;
        } else {
          // enabled is decoded here even though the WHERE clause already required enabled = 1, so
          // every returned field reads true.
          _tmpEnabled = _tmp_2 != 0;
        }
        _item.setEnabled(_tmpEnabled);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final Integer _tmpParent_option_id;
        if (_cursor.isNull(_cursorIndexOfParentOptionId)) {
          _tmpParent_option_id = null;
        } else {
          _tmpParent_option_id = _cursor.getInt(_cursorIndexOfParentOptionId);
        }
        _item.setParent_option_id(_tmpParent_option_id);
        final Integer _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        _result.add(_item);
      }
      // A filter combination with no matches yields an empty list.
      return _result;
    } finally {
      // As in every read here, the cursor is closed before the pooled query is released, and both
      // happen even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
