/*
 * Implements VatDao on a Room database, turning Vats objects into rows of the `vats` table and
 * rows back into Vats objects. The constructor builds five statement holders once, and each write
 * method runs one of them inside its own transaction. Each read method binds its arguments, walks
 * a cursor, and builds new Vats objects, turning SQL NULL into null wrappers and the integer
 * `vats_enable` column into a Boolean. All holders share the single `__db` handle. Every public
 * method first asserts that it is not running inside a suspending transaction.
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

import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VatDao_Impl implements VatDao {
  /**
   * Database handle that every adapter and query is bound to. Its beginTransaction/endTransaction
   * pair wraps each write below.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertVats. Because of OR ABORT, a constraint conflict makes the statement fail and
   * throw instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter<Vats> __insertionAdapterOfVats;

  /**
   * Used by insertOrReplaceVat. Because of OR REPLACE, a row that conflicts with the new one is
   * removed first, so the write succeeds where the ABORT variant would throw.
   */
  private final EntityInsertionAdapter<Vats> __insertionAdapterOfVats_1;

  /**
   * Matches rows on `vats_id` alone, so the other fields of the Vats passed to deleteVat play no
   * part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Vats> __deletionAdapterOfVats;

  /**
   * Rewrites all seven columns of the row whose `vats_id` matches. `vats_id` itself is among the
   * columns set, with the same value it is matched on.
   */
  private final EntityDeletionOrUpdateAdapter<Vats> __updateAdapterOfVats;

  /**
   * Statement that empties the whole table. clearVatsTable acquires it for each call and releases
   * it afterwards, so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearVatsTable;

  public VatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVats = new EntityInsertionAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions that bind() must follow: 1 name, 2
        // country, 3 id, 4 enable flag, 5 percentage, 6 organization, 7 user.
        return "INSERT OR ABORT INTO `vats` (`vats_name`,`vats_country`,`vats_id`,`vats_enable`,`vats_percentage`,`organization_id`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        // Every nullable getter is checked before binding, so an absent value is stored as SQL
        // NULL instead of failing when the wrapper is unboxed.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null becomes
        // NULL. The read methods reverse this by treating any nonzero value as true.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          // The percentage is stored as a floating-point value through bindDouble; for example,
          // 21.0 is stored as 21.0.
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
      }
    };
    this.__insertionAdapterOfVats_1 = new EntityInsertionAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the ABORT adapter above. Only the conflict clause differs, so a change
        // to the column list must be made in both places.
        return "INSERT OR REPLACE INTO `vats` (`vats_name`,`vats_country`,`vats_id`,`vats_enable`,`vats_percentage`,`organization_id`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
      }
    };
    this.__deletionAdapterOfVats = new EntityDeletionOrUpdateAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // If `vats_id` is null, NULL is bound, and `vats_id = NULL` is never true in SQL, so no
        // row is deleted.
        return "DELETE FROM `vats` WHERE `vats_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        if (value.getVatsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVatsId());
        }
      }
    };
    this.__updateAdapterOfVats = new EntityDeletionOrUpdateAdapter<Vats>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 7 are the new values and position 8 is the key in the WHERE clause.
        // bind() must fill all eight.
        return "UPDATE OR ABORT `vats` SET `vats_name` = ?,`vats_country` = ?,`vats_id` = ?,`vats_enable` = ?,`vats_percentage` = ?,`organization_id` = ?,`user_id` = ? WHERE `vats_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vats value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getVatsId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVatsId());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPercentage());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUser_id());
        }
        // Position 8 repeats the id for the WHERE clause. A null id binds NULL, which matches no
        // row, so the update changes nothing.
        if (value.getVatsId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVatsId());
        }
      }
    };
    this.__preparedStmtOfClearVatsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of `vats` is removed.
        final String _query = "DELETE FROM vats";
        return _query;
      }
    };
  }

  @Override
  public void insertVats(final Vats... vats) {
    __db.assertNotSuspendingTransaction();
    // All rows in the varargs array share one transaction. If, for example, the second of three
    // rows hits an abort conflict, the exception skips setTransactionSuccessful and endTransaction
    // rolls back all three.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVats.insert(vats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceVat(final Vats vat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the row written by the REPLACE statement, and that
      // value is passed on to the caller.
      long _result = __insertionAdapterOfVats_1.insertAndReturnId(vat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVat(final Vats vats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows affected, but that count is dropped here. A Vats whose
      // id matches no row leaves the table unchanged and raises no error.
      __deletionAdapterOfVats.handle(vats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVat(final Vats vats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. A Vats whose id has no stored row is
      // simply not written.
      __updateAdapterOfVats.handle(vats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearVatsTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after the transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVatsTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; for example, 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearVatsTable.release(_stmt);
    }
  }

  @Override
  public List<Vats> getVats() {
    final String _sql = "SELECT * FROM vats";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without being copied first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If any expected column is
      // absent from the result, getColumnIndexOrThrow throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        // getString already returns null for a NULL text column, so the two text fields need no
        // isNull check.
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Long _tmpVatsId;
        // isNull is checked first because getLong returns 0 for NULL, which would make a missing
        // id look like id 0.
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        final Boolean _tmpIsEnabled;
        // A stored 0 becomes false, any other number becomes true, and NULL stays null.
        _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Vats> getAllVats(final long orgID) {
    // Returns only rows of the given organization whose flag equals 1, so rows stored as 0 or NULL
    // are left out. Rows are sorted by ascending percentage, and SQLite places NULL percentages
    // first.
    final String _sql = "Select * from vats where organization_id =?  AND vats_enable = 1  ORDER BY vats_percentage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        final Boolean _tmpIsEnabled;
        _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Vats getVatByPercentage(final double percentage, final long orgID) {
    // Matches the percentage by exact floating-point equality. For example, a stored 21.0 matches
    // 21.0, but a computed 0.1 + 0.2 does not equal a stored 0.3.
    final String _sql = "Select * from vats where organization_id =?  AND vats_enable = 1  AND vats_percentage =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgID);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, percentage);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Vats _result;
      // Only the first matching row is mapped, and any further matches are ignored. With no match
      // the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Vats();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _result.setVatsId(_tmpVatsId);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        final Boolean _tmpIsEnabled;
        _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
        _result.setEnabled(_tmpIsEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _result.setPercentage(_tmpPercentage);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Vats getVat(final long vat_id) {
    // Unlike the organization queries, this lookup has no enable filter, so a disabled rate is
    // returned as well.
    final String _sql = "Select * from vats where vats_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vat_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Vats _result;
      if(_cursor.moveToFirst()) {
        _result = new Vats();
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _result.setVatsId(_tmpVatsId);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        final Boolean _tmpIsEnabled;
        _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
        _result.setEnabled(_tmpIsEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _result.setPercentage(_tmpPercentage);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Vats> getCategoryVats(final long cat_id) {
    // Joins through the mapping table, which yields one result row per mapping. A rate mapped
    // twice to the same category therefore appears twice in the list. Only enabled rates are
    // returned, sorted by ascending percentage.
    final String _sql = "SELECT * FROM vats JOIN vats_mapping_category ON (vats.vats_id=vats_mapping_category.vat_id) WHERE category_id=? AND vats_enable = 1   ORDER BY vats_percentage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cat_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_country");
      final int _cursorIndexOfVatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_id");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_enable");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "vats_percentage");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Mapping reads only the seven `vats` columns by name, so the extra mapping-table columns in
      // the joined row are ignored.
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
        _item = new Vats();
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        final Long _tmpVatsId;
        if (_cursor.isNull(_cursorIndexOfVatsId)) {
          _tmpVatsId = null;
        } else {
          _tmpVatsId = _cursor.getLong(_cursorIndexOfVatsId);
        }
        _item.setVatsId(_tmpVatsId);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        final Boolean _tmpIsEnabled;
        _tmpIsEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Double _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getDouble(_cursorIndexOfPercentage);
        }
        _item.setPercentage(_tmpPercentage);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
