/*
 * Implements BillVatMappingDao on Room. A Room insertion adapter writes BillVatMapping rows into
 * bill_vat_mapping, and three shared prepared statements delete rows by server expense id, by
 * local expense id, or all of them. Each shared statement is borrowed with acquire and returned
 * with release around a single call. Every write runs in its own transaction that commits only
 * when setTransactionSuccessful is reached; if the statement throws, endTransaction rolls it back.
 * The expense_id column holds an expense's local_id, so the server-id delete has to resolve that
 * id through the expense table.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.BillVatMapping;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillVatMappingDao_Impl implements BillVatMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillVatMapping> __insertionAdapterOfBillVatMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseVatMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseVatMappingLocal;

  private final SharedSQLiteStatement __preparedStmtOfClearBillVatMappingTable;

  public BillVatMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillVatMapping = new EntityInsertionAdapter<BillVatMapping>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a key or unique constraint and then
        // writes the new one, so saving a mapping with a local_id that is already stored
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `bill_vat_mapping` (`local_id`,`bill_vat_id`,`expense_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillVatMapping value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getBillVatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBillVatId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getExpenseId());
        }
      }
    };
    this.__preparedStmtOfDeleteExpenseVatMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The scalar subquery turns a server expense_id into that expense's local_id. If no
        // expense has that id, the subquery yields NULL, expense_id = NULL matches nothing, and
        // nothing is deleted. If several expenses have it, SQLite uses the first row the subquery
        // returns.
        final String _query = "DELETE FROM bill_vat_mapping WHERE expense_id = (SELECT local_id FROM expense WHERE expense_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpenseVatMappingLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bill_vat_mapping WHERE expense_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBillVatMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bill_vat_mapping";
        return _query;
      }
    };
  }

  @Override
  public long mapBillVatsWithExpense(final BillVatMapping billVatMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, as reported by insertAndReturnId.
      long _result = __insertionAdapterOfBillVatMapping.insertAndReturnId(billVatMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpenseVatMapping(final Long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseVatMapping.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which no row's expense_id equals, so the delete removes nothing.
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expenseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the shared statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteExpenseVatMapping.release(_stmt);
    }
  }

  @Override
  public void deleteExpenseVatMappingLocal(final Long expenseLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseVatMappingLocal.acquire();
    int _argIndex = 1;
    if (expenseLocalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expenseLocalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseVatMappingLocal.release(_stmt);
    }
  }

  @Override
  public int clearBillVatMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBillVatMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBillVatMappingTable.release(_stmt);
    }
  }
}
