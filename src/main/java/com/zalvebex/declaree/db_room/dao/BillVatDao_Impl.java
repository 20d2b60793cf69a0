/*
 * Saves, updates, deletes and reads rows of the bill_vats table as BillVats objects through Room.
 * The constructor builds one statement helper per kind of write: an insert-or-replace adapter,
 * update and delete adapters keyed on local_id, and two shared statements that zero the amounts
 * and empty the table. Each public write method borrows one of these helpers and runs it inside
 * its own transaction on the same RoomDatabase. Each write is marked successful only after the
 * statement returns, so an exception rolls it back. The two read methods map every column of each
 * result row onto a new BillVats and turn SQL NULL into null fields rather than zeros.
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

import com.zalvebex.declaree.pojo.BillVats;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillVatDao_Impl implements BillVatDao {
  // Shared database handle. Every adapter and shared statement is bound to it, and each method
  // begins and ends its transaction on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so on a uniqueness conflict the old row is removed and the new one is
  // written instead of the insert failing.
  private final EntityInsertionAdapter<BillVats> __insertionAdapterOfBillVats;

  // Matches the target row by the object's local_id, so callers must pass an object that was read
  // or inserted with that id set.
  private final EntityDeletionOrUpdateAdapter<BillVats> __updateAdapterOfBillVats;

  private final EntityDeletionOrUpdateAdapter<BillVats> __deletionAdapterOfBillVats;

  // A compiled statement that is reused across calls. Every acquire must be paired with a release,
  // or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvalidAmountVat;

  private final SharedSQLiteStatement __preparedStmtOfClearBillVatTable;

  // Only builds the adapters and statements. No SQL runs until one of the methods below uses them.
  public BillVatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillVats = new EntityInsertionAdapter<BillVats>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column list in order, so bind must fill indexes 1 to 10
        // in exactly that order.
        return "INSERT OR REPLACE INTO `bill_vats` (`local_id`,`epoch_time`,`is_pulled`,`bill_vats_id`,`bill_vats_amount`,`bill_vats_value`,`bill_vats_base_amount`,`bill_vats_base_value`,`bill_vats_vat_id`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillVats value) {
        // Every wrapper field is tested for null first, because unboxing a null into bindLong or
        // bindDouble would throw a NullPointerException. A null value is written as SQL NULL.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          // epoch_time is stored as text, not as a number.
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          // Amounts and values are bound as doubles, and the read methods read them back with
          // getDouble.
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getBase_amount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBase_amount());
        }
        if (value.getBase_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBase_value());
        }
        if (value.getVatsVatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVatsVatId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgId());
        }
      }
    };
    this.__updateAdapterOfBillVats = new EntityDeletionOrUpdateAdapter<BillVats>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws. updateBillVat then skips
        // setTransactionSuccessful, and the change is rolled back.
        return "UPDATE OR ABORT `bill_vats` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`bill_vats_id` = ?,`bill_vats_amount` = ?,`bill_vats_value` = ?,`bill_vats_base_amount` = ?,`bill_vats_base_value` = ?,`bill_vats_vat_id` = ?,`organization_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillVats value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        if (value.getBase_amount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBase_amount());
        }
        if (value.getBase_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBase_value());
        }
        if (value.getVatsVatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVatsVatId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgId());
        }
        // Index 11 is the WHERE key. A null local_id binds NULL, and since local_id = NULL is
        // never true, no row changes and handle returns 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfBillVats = new EntityDeletionOrUpdateAdapter<BillVats>(__db) {
      @Override
      public String createQuery() {
        // Only local_id decides which row goes; every other field of the object is ignored.
        return "DELETE FROM `bill_vats` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillVats value) {
        // A null local_id deletes nothing, because an equality comparison with NULL never matches.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateInvalidAmountVat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on bill_vats_id, not local_id, so it zeroes all four amount columns in every
        // matching row. For example, two rows with bill_vats_id 7 both become 0 and the call
        // returns 2; an unknown id returns 0.
        final String _query = "UPDATE bill_vats SET bill_vats_amount = 0, bill_vats_value = 0, bill_vats_base_amount = 0, bill_vats_base_value = 0 WHERE bill_vats_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBillVatTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table.
        final String _query = "DELETE FROM bill_vats";
        return _query;
      }
    };
  }

  @Override
  public long insertBillVats(final BillVats billVats) {
    // Room check that throws when called from inside a suspending transaction, because this
    // blocking call would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, including when REPLACE removed an older row first.
      long _result = __insertionAdapterOfBillVats.insertAndReturnId(billVats);
      // Reached only if the insert did not throw. Without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBillVat(final BillVats billVats) {
    __db.assertNotSuspendingTransaction();
    // Counts the rows changed: 1 when a row with that local_id exists, 0 otherwise.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfBillVats.handle(billVats);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBillVat(final BillVats billVats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether a row matched.
      __deletionAdapterOfBillVats.handle(billVats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillVats> getBillVats() {
    final String _sql = "SELECT * FROM bill_vats";
    // Borrows a query object from Room's pool with zero arguments. It must go back through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used directly rather than copied. It stays open until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of reading the wrong data.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_value");
      final int _cursorIndexOfBase_amount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_amount");
      final int _cursorIndexOfBase_value = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_value");
      final int _cursorIndexOfVatsVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_vat_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<BillVats> _result = new ArrayList<BillVats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVats _item;
        _item = new BillVats();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        // getString already returns null for a NULL column, so this field needs no isNull check.
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          // is_pulled is read as an int, matching the Integer field it fills.
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setIsPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpBase_amount;
        if (_cursor.isNull(_cursorIndexOfBase_amount)) {
          _tmpBase_amount = null;
        } else {
          _tmpBase_amount = _cursor.getDouble(_cursorIndexOfBase_amount);
        }
        _item.setBase_amount(_tmpBase_amount);
        final Double _tmpBase_value;
        if (_cursor.isNull(_cursorIndexOfBase_value)) {
          _tmpBase_value = null;
        } else {
          _tmpBase_value = _cursor.getDouble(_cursorIndexOfBase_value);
        }
        _item.setBase_value(_tmpBase_value);
        final Long _tmpVatsVatId;
        if (_cursor.isNull(_cursorIndexOfVatsVatId)) {
          _tmpVatsVatId = null;
        } else {
          _tmpVatsVatId = _cursor.getLong(_cursorIndexOfVatsVatId);
        }
        _item.setVatsVatId(_tmpVatsVatId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before the statement is returned to the pool, so a reused statement
      // never backs an open cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillVats> getBillVats(final long localReceiptid) {
    // Returns the bill_vats rows linked to one expense through bill_vat_mapping. A vat mapped
    // twice to the same expense appears twice, and with no ORDER BY the row order is not fixed.
    final String _sql = "SELECT b.* FROM bill_vats b INNER JOIN bill_vat_mapping m ON m.bill_vat_id = b.local_id WHERE m.expense_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; localReceiptid fills the expense_id filter.
    _statement.bindLong(_argIndex, localReceiptid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_amount");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_value");
      final int _cursorIndexOfBase_amount = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_amount");
      final int _cursorIndexOfBase_value = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_base_value");
      final int _cursorIndexOfVatsVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_vats_vat_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final List<BillVats> _result = new ArrayList<BillVats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillVats _item;
        _item = new BillVats();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmpIsPulled;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmpIsPulled = null;
        } else {
          _tmpIsPulled = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _item.setIsPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Double _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Double _tmpBase_amount;
        if (_cursor.isNull(_cursorIndexOfBase_amount)) {
          _tmpBase_amount = null;
        } else {
          _tmpBase_amount = _cursor.getDouble(_cursorIndexOfBase_amount);
        }
        _item.setBase_amount(_tmpBase_amount);
        final Double _tmpBase_value;
        if (_cursor.isNull(_cursorIndexOfBase_value)) {
          _tmpBase_value = null;
        } else {
          _tmpBase_value = _cursor.getDouble(_cursorIndexOfBase_value);
        }
        _item.setBase_value(_tmpBase_value);
        final Long _tmpVatsVatId;
        if (_cursor.isNull(_cursorIndexOfVatsVatId)) {
          _tmpVatsVatId = null;
        } else {
          _tmpVatsVatId = _cursor.getLong(_cursorIndexOfVatsVatId);
        }
        _item.setVatsVatId(_tmpVatsVatId);
        final Long _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateInvalidAmountVat(final long localVatId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The release in the finally block returns it even when
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvalidAmountVat.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the statement runs only inside it.
    _stmt.bindLong(_argIndex, localVatId);
    __db.beginTransaction();
    try {
      // Returns how many rows matched bill_vats_id and were zeroed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInvalidAmountVat.release(_stmt);
    }
  }

  @Override
  public int clearBillVatTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBillVatTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBillVatTable.release(_stmt);
    }
  }
}
