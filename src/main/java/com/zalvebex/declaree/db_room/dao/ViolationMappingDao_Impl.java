/*
 * Writes rows of violation_mapping, each tying a violation_id to an expense_id and a report_id,
 * where any of these may be NULL. The constructor builds one insertion adapter and three shared
 * delete statements over the given RoomDatabase, and every call reuses them. Each method checks
 * that no suspending transaction is active and runs its statement in a transaction that commits
 * only after setTransactionSuccessful. Any statement a method acquires is released in finally.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.ViolationMapping;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationMappingDao_Impl implements ViolationMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViolationMapping> __insertionAdapterOfViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportViolationMapping;

  private final SharedSQLiteStatement __preparedStmtOfClearViolationMappingTable;

  public ViolationMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViolationMapping = new EntityInsertionAdapter<ViolationMapping>(__db) {
      @Override
      public String createQuery() {
        // local_id is bound as well, so under OR REPLACE a mapping with an existing local_id
        // replaces that row.
        return "INSERT OR REPLACE INTO `violation_mapping` (`local_id`,`violation_id`,`expense_id`,`report_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViolationMapping value) {
        // Each absent id is bound as SQL NULL, so a mapping can carry an expense_id without a
        // report_id, or the other way round.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getViolationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getViolationId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getExpenseId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReportId());
        }
      }
    };
    // Each delete statement is compiled once and handed out by acquire; callers must release it so
    // the cached instance can be reused.
    this.__preparedStmtOfDeleteExpenseViolationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping WHERE expense_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportViolationMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping WHERE report_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearViolationMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation_mapping";
        return _query;
      }
    };
  }

  @Override
  public long mapViolation(final ViolationMapping violationMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the written mapping. A thrown exception skips
      // setTransactionSuccessful, so the insert is rolled back.
      long _result = __insertionAdapterOfViolationMapping.insertAndReturnId(violationMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpenseViolationMapping(final long expenseLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseViolationMapping.acquire();
    int _argIndex = 1;
    // Binding before beginTransaction is fine because the acquired statement is held exclusively
    // until release.
    _stmt.bindLong(_argIndex, expenseLocalId);
    __db.beginTransaction();
    try {
      // Returns how many mappings of this expense were removed; the violations themselves stay in
      // the violation table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseViolationMapping.release(_stmt);
    }
  }

  @Override
  public int deleteReportViolationMapping(final long reportLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportViolationMapping.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportLocalId);
    __db.beginTransaction();
    try {
      // Works like the expense delete but matches on report_id, and returns 0 when the report had
      // no mappings.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportViolationMapping.release(_stmt);
    }
  }

  @Override
  public int clearViolationMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearViolationMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every mapping row and returns the count, leaving the violation table as it is.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearViolationMappingTable.release(_stmt);
    }
  }
}
