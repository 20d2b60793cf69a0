/*
 * Reads and writes vat_id/category_id pairs in the vats_mapping_category table through the
 * RoomDatabase passed in at construction. The constructor prepares one insertion adapter and one
 * reusable delete statement. The write methods run these inside a transaction that commits only
 * when setTransactionSuccessful is reached. The read methods run a pooled query and build a
 * VatsMappingCategory for each row. Every method blocks and first checks that no suspending
 * transaction is active.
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

import com.zalvebex.declaree.db_room.entity.VatsMappingCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VatsMappingCategoryDao_Impl implements VatsMappingCategoryDao {
  // The adapter and the statement below share this database, and every method runs its SQL and
  // transactions through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VatsMappingCategory> __insertionAdapterOfVatsMappingCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVatsCategoryMapping;

  public VatsMappingCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that breaks a unique or primary-key constraint replace the
    // existing row instead of failing.
    this.__insertionAdapterOfVatsMappingCategory = new EntityInsertionAdapter<VatsMappingCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `vats_mapping_category` (`vat_id`,`category_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VatsMappingCategory value) {
        // A null id is bound as SQL NULL rather than unboxed, since unboxing a null Long would
        // throw. Placeholder 1 is vat_id and 2 is category_id, matching the column list.
        if (value.getVatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVatId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCategoryId());
        }
      }
    };
    // This statement is compiled once and handed out by acquire, and each acquire must be matched
    // by a release.
    this.__preparedStmtOfDeleteVatsCategoryMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vats_mapping_category WHERE category_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<VatsMappingCategory> getVatsMappingCategories() {
    final String _sql = "SELECT * FROM vats_mapping_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if a suspending transaction is active, because this blocking query would not take
    // part in it.
    __db.assertNotSuspendingTransaction();
    // The false flag returns the live cursor without copying it into memory; the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<VatsMappingCategory> _result = new ArrayList<VatsMappingCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VatsMappingCategory _item;
        final Long _tmpVatId;
        // getLong could read NULL as 0, so checking isNull keeps a missing id as null. For
        // example, the row (NULL, 7) becomes (null, 7), not (0, 7).
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item = new VatsMappingCategory(_tmpVatId, _tmpCategoryId);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long mapVatsWithCAtegory(final VatsMappingCategory mappingCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written. An exception skips
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      long _result = __insertionAdapterOfVatsMappingCategory.insertAndReturnId(mappingCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteVatsCategoryMapping(final long category_id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins, and every mapping of that category is
    // removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVatsCategoryMapping.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, category_id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the category had no mappings.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally, after endTransaction, returns the shared statement even when the
      // delete throws.
      __preparedStmtOfDeleteVatsCategoryMapping.release(_stmt);
    }
  }

  @Override
  public List<VatsMappingCategory> getVatsCategoryMapping(final long category_id) {
    // Uses the same row mapping as getVatsMappingCategories, limited to one category; an unknown
    // category_id gives an empty list.
    final String _sql = "SELECT * FROM vats_mapping_category WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final List<VatsMappingCategory> _result = new ArrayList<VatsMappingCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VatsMappingCategory _item;
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        _item = new VatsMappingCategory(_tmpVatId, _tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
