/*
 * Runs the report table's SQL through Room for ReportDao, synchronously on the calling thread.
 * Whole-row writes go through two entity adapters that bind all 27 Report fields by position.
 * Single-column writes and deletes reuse one SharedSQLiteStatement each, and each runs in its own
 * transaction. Reads acquire a pooled RoomSQLiteQuery, walk the resulting Cursor and build Report
 * objects through the private cursor converter at the end of the class. Every statement or query
 * object taken in a method is released in a finally block, so that the next call can reuse it.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no state besides the database handle and the statement objects built once in the
 * constructor, so one instance can serve every call made on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  // Every adapter and shared statement below is bound to this database, and all transactions in
  // this class are opened and closed on it.
  private final RoomDatabase __db;

  // Writes a whole Report as one row; insert uses it and returns the new row id.
  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  // Overwrites every column of the row whose local_id equals the Report's local id; updateReport
  // uses it.
  private final EntityDeletionOrUpdateAdapter<Report> __updateAdapterOfReport;

  // Each SharedSQLiteStatement field holds one fixed SQL write. acquire hands out the compiled
  // statement and release returns it, so repeated calls do not compile the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfClearReportTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTimeData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportByServerId;

  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByHash;

  private final SharedSQLiteStatement __preparedStmtOfRenameTimesheetByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfResetReport;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportApprover;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportNameAndTag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportReimbursableAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReportStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimesheetBillCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTotal;

  // Only the SQL text and the binding code are supplied here; each statement is compiled when a
  // method first acquires it. Building everything up front means the fields can be final and every
  // method can use them without a null check.
  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row which clashes with an existing row on a unique or
        // primary key removes the old row and takes its place, instead of failing. The 27 column
        // names fix the order that bind below must follow.
        return "INSERT OR REPLACE INTO `report` (`epoch_time`,`is_pulled`,`is_deleted`,`organization_id`,`local_id`,`report_tag_1_id`,`report_tag_2_id`,`report_tag_3_id`,`report_value`,`report_vat`,`report_bill_count`,`report_reimbursable_value`,`report_id`,`report_hash`,`report_name`,`report_user_id`,`report_creation_date`,`report_modified_date`,`report_submission_date`,`report_approver_id`,`report_history_item`,`payment_method_id`,`report_billable_value`,`report_state`,`report_total`,`report_type`,`timesheet_period`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEpochTime());
        }
        // The Report's push flag is stored in the is_pulled column; the sync queries further down
        // filter on this column.
        if (value.getPush_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPush_flag());
        }
        final Integer _tmp;
        // Three-way mapping for the Boolean deleted flag: true becomes 1, false becomes 0, and
        // null stays NULL. The cursor converter reverses this, treating any nonzero value as true.
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocal_id());
        }
        if (value.getTag1_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTag1_id());
        }
        if (value.getTag2_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTag2_id());
        }
        if (value.getTag3_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTag3_id());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getValue());
        }
        if (value.getVat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getVat());
        }
        if (value.getBillCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBillCount());
        }
        if (value.getReimbursableValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getReimbursableValue());
        }
        // The Report's id goes into report_id, the column that isPresent(long), getLocalReportId,
        // getReportState and resetReport match on. It is kept apart from local_id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUser_id());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModified_date());
        }
        if (value.getSubmission_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmission_date());
        }
        if (value.getApprover_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getApprover_id());
        }
        if (value.getHistoryItem() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getHistoryItem());
        }
        if (value.getPayment_method_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPayment_method_id());
        }
        if (value.getBillableValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getBillableValue());
        }
        if (value.getState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getState());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPeriod());
        }
      }
    };
    this.__updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(__db) {
      @Override
      public String createQuery() {
        // Sets all 27 columns, including local_id itself, on the row matched by the 28th
        // placeholder. If the Report's local id is null, the WHERE clause compares with NULL,
        // matches nothing, and the update changes 0 rows. OR ABORT makes a constraint failure
        // throw and undo this statement.
        return "UPDATE OR ABORT `report` SET `epoch_time` = ?,`is_pulled` = ?,`is_deleted` = ?,`organization_id` = ?,`local_id` = ?,`report_tag_1_id` = ?,`report_tag_2_id` = ?,`report_tag_3_id` = ?,`report_value` = ?,`report_vat` = ?,`report_bill_count` = ?,`report_reimbursable_value` = ?,`report_id` = ?,`report_hash` = ?,`report_name` = ?,`report_user_id` = ?,`report_creation_date` = ?,`report_modified_date` = ?,`report_submission_date` = ?,`report_approver_id` = ?,`report_history_item` = ?,`payment_method_id` = ?,`report_billable_value` = ?,`report_state` = ?,`report_total` = ?,`report_type` = ?,`timesheet_period` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEpochTime());
        }
        if (value.getPush_flag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPush_flag());
        }
        final Integer _tmp;
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        if (value.getLocal_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocal_id());
        }
        if (value.getTag1_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTag1_id());
        }
        if (value.getTag2_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTag2_id());
        }
        if (value.getTag3_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTag3_id());
        }
        if (value.getValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getValue());
        }
        if (value.getVat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getVat());
        }
        if (value.getBillCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getBillCount());
        }
        if (value.getReimbursableValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getReimbursableValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHash());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUser_id());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModified_date());
        }
        if (value.getSubmission_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmission_date());
        }
        if (value.getApprover_id() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getApprover_id());
        }
        if (value.getHistoryItem() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getHistoryItem());
        }
        if (value.getPayment_method_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPayment_method_id());
        }
        if (value.getBillableValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getBillableValue());
        }
        if (value.getState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getState());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getPeriod());
        }
        // The 28th binding feeds the WHERE clause. It reuses the local id that was just written to
        // column 5, so a row can be found and updated but never moved to another local_id this
        // way.
        if (value.getLocal_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getLocal_id());
        }
      }
    };
    this.__preparedStmtOfClearReportTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of every organization and user, both reports and timesheets.
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTimeData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose report_type is exactly 'timesheet' are deleted. Rows with a NULL
        // report_type are kept, because NULL = 'timesheet' is not true.
        final String _query = "DELETE FROM report WHERE report_type = 'timesheet'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE report_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a local id that belongs to another organization deletes
        // nothing.
        final String _query = "DELETE FROM report WHERE local_id = ? AND organization_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same organization guard as above, keyed by report_hash instead of local_id.
        final String _query = "DELETE FROM report WHERE report_hash = ? AND organization_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause does not test report_type, so any row with this hash is renamed,
        // whether it is a report or a timesheet.
        final String _query = "UPDATE report SET report_name = ?, is_pulled = ? WHERE report_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRenameTimesheetByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_name = ?, is_pulled = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by report_id, unlike most writes here, which match on local_id.
        final String _query = "UPDATE report SET is_pulled = ?, is_deleted = ? WHERE report_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_value = ?, report_bill_count = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportApprover = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_approver_id = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportNameAndTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is name, push flag, the three tags, modified date, and finally
        // local_id; updateReportNameAndTag binds in exactly that order.
        final String _query = "UPDATE report SET report_name = ?, is_pulled = ?, report_tag_1_id = ?, report_tag_2_id = ?, report_tag_3_id = ?, report_modified_date = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportReimbursableAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_reimbursable_value = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_state = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the status wording in updateReportStatus, this writes the push flag column
        // is_pulled; report_state is written by the statement above.
        final String _query = "UPDATE report SET is_pulled = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The hash is the last placeholder, although it is the first parameter of updateTime.
        final String _query = "UPDATE report SET report_creation_date = ?, report_modified_date = ? WHERE report_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimesheetBillCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_bill_count = ? WHERE report_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE report SET report_total = ? WHERE local_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Report report) {
    // Room's check that rejects this blocking call when a suspending transaction is active on the
    // database, instead of letting the two clash.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row, which callers can use as
      // the new local id when local_id is the row's key.
      long _result = __insertionAdapterOfReport.insertAndReturnId(report);
      // Marking the transaction successful only after the insert returns means that a thrown
      // exception skips this line, and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReport(final Report report) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the Report and runs the UPDATE, returning the number of rows changed: 1 for a
      // matching local id, 0 when none matches.
      _total += __updateAdapterOfReport.handle(report);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long isPresent(final String hash) {
    // A null hash is bound as NULL, and report_hash = NULL is never true in SQL, so a null
    // argument always yields 0.
    final String _sql = "SELECT local_id FROM report WHERE report_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read. If several rows shared a hash, the local_id returned would be
      // that of whichever row SQLite gives first, and 0 doubles as the not-found answer.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released back to RoomSQLiteQuery's pool,
      // and both happen even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isPresent(final long id) {
    // Looks up by the report_id column; the same query appears in getLocalReportId, which differs
    // only in accepting a nullable argument.
    final String _sql = "SELECT local_id FROM report WHERE report_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public int clearReportTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and is released only after it
    // ends, so no other call can rebind it mid-run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the DELETE removed, which becomes this method's
      // result; 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportTable.release(_stmt);
    }
  }

  @Override
  public int deleteAllTimeData() {
    // Same acquire, transaction and release sequence as clearReportTable, running the
    // timesheet-only delete.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTimeData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTimeData.release(_stmt);
    }
  }

  @Override
  public int deleteByHash(final String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    int _argIndex = 1;
    // Binding NULL here deletes nothing, for the same reason a NULL hash finds nothing in
    // isPresent.
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHash.release(_stmt);
    }
  }

  @Override
  public int deleteByLocalId(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLocalId.release(_stmt);
    }
  }

  @Override
  public void deleteReportByLocalId(final Long id, final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportByLocalId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, so local_id = NULL matches no row and the call silently changes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      // The affected-row count is computed but dropped, because the interface declares this method
      // void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportByLocalId.release(_stmt);
    }
  }

  @Override
  public void deleteReportByServerId(final String hash, final long organizationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportByServerId.acquire();
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, organizationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportByServerId.release(_stmt);
    }
  }

  @Override
  public List<Report> getAllReports(final long organizationId, final long userId) {
    // IFNULL(report_type, '') turns a NULL type into an empty string, so untyped rows count as
    // reports. Without it, NULL != 'timesheet' would be NULL and those rows would be dropped. Rows
    // are ordered by creation date text, newest first, and ties are broken by the larger
    // report_id.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount moves the cursor to count the rows up front; the count only sizes the list, and
      // the while loop below still decides how many items are added.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        // The converter reads the cursor's current row, so it has to run inside the moveToNext
        // loop before the cursor advances.
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllExceptClosed(final long organizationId, final long userId) {
    // Adds report_state != 4 to the getAllReports filter. A row with a NULL report_state is also
    // left out, since NULL != 4 is not true.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND report_state != 4 AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllReportsToApprove(final long organizationId, final long userId) {
    // userId is bound twice: as the required approver and as an owner to exclude. A report that
    // user both created and must approve is left out. Unlike the owner lists, this query does not
    // filter out rows flagged is_deleted.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_approver_id = ? AND report_user_id != ? AND report_state = 1 AND IFNULL(report_type, '') != 'timesheet' ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllReportsFiltered(final long organizationId, final long userId, final int state) {
    // The same SQL and bindings as getAllFilteredReports below, so both methods return identical
    // lists for identical arguments.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND report_state = ? AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllFilteredReports(final long organizationId, final long userId, final int state) {
    // Lists one state of the user's non-timesheet reports; an untyped row is included because of
    // the IFNULL wrapper.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND report_state = ? AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllFilteredReportsOnly(final long organizationId, final long userId, final int state) {
    // Requires report_type to equal 'report' exactly, so, unlike getAllFilteredReports, rows with
    // a NULL or any other type are excluded.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND report_type = 'report' AND report_state = ? AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllFilteredReportsRejectedAndOpen(final long organizationId, final long userId) {
    // Keeps only rows whose report_state is 0 or 2; the state values are fixed in the SQL rather
    // than bound.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND report_state IN (0, 2) AND IFNULL(is_deleted, 0) = 0 ORDER BY report_creation_date DESC, report_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllTimesheets(final long organizationId, final long userId) {
    // Timesheets are ordered by local_id, highest first, instead of by creation date as reports
    // are.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND report_type = 'timesheet' AND IFNULL(is_deleted, 0) = 0 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllExceptClosedTimesheet(final long organizationId, final long userId) {
    // Timesheet counterpart of getAllExceptClosed, with the same exclusion of state 4 and of NULL
    // states.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND report_type = 'timesheet' AND report_state != 4 AND IFNULL(is_deleted, 0) = 0 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllTimesheetToApprove(final long organizationId, final long userId) {
    // Timesheet counterpart of getAllReportsToApprove: userId again fills both the approver and
    // the excluded-owner placeholders, and deleted rows are not filtered.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_approver_id = ? AND report_user_id != ? AND report_state = 1 AND report_type = 'timesheet' ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getAllTimesheetFiltered(final long organizationId, final long userId, final int state) {
    // Binds three values: organization, user and the single report_state to keep.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND report_type = 'timesheet' AND report_state = ? AND IFNULL(is_deleted, 0) = 0 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getLocalReportsToPost(final long organizationId, final long userId) {
    // Selects non-timesheet rows whose is_pulled equals 0, including rows flagged deleted, since
    // there is no is_deleted test. A NULL is_pulled does not match.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND is_pulled = 0 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getUpdatedReportsToPost(final long organizationId, final long userId) {
    // Same shape as getLocalReportsToPost, keyed on is_pulled = 2; getUpdatedReportsToPostCount
    // counts exactly these rows.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND is_pulled = 2 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getUpdatedReportsToPostCount(final long organizationId, final long userId) {
    // COUNT(*) always returns exactly one row, so when nothing matches the result is 0 rather than
    // null.
    final String _sql = "SELECT COUNT(*) FROM report WHERE organization_id = ? AND report_user_id = ? AND IFNULL(report_type, '') != 'timesheet' AND is_pulled = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // These null branches keep the boxed return type honest but are not reached with a
        // COUNT(*) query, which yields one non-null value.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public List<Report> getNewTimesheetForPost(final long organizationId, final long userId, final int pushFlag) {
    // The flag value is a parameter here, unlike the report sync queries. There is no ORDER BY, so
    // the row order is whatever SQLite produces, and deleted rows are not filtered.
    final String _sql = "SELECT * FROM report WHERE organization_id = ? AND report_user_id = ? AND report_type = 'timesheet' AND is_pulled = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pushFlag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getRandomReportId(final long organizationId, final long userId) {
    // RANDOM() gives each row a random sort key and LIMIT 1 keeps one, so repeated calls can
    // return different local ids. Timesheets and deleted rows are candidates too, and 0 comes back
    // when the user has no rows.
    final String _sql = "SELECT local_id FROM report WHERE organization_id = ? AND report_user_id = ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public long getLocalIdByHash(final String hash) {
    // Same SQL as isPresent(String), so the two return the same local_id, or 0 for an unknown or
    // null hash.
    final String _sql = "SELECT local_id FROM report WHERE report_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public long getLocalReportId(final Long id) {
    // A null id binds NULL and so always produces 0.
    final String _sql = "SELECT local_id FROM report WHERE report_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public long getServerReportId(final Long localId) {
    // Reverse of getLocalReportId: reads report_id for a local id, giving 0 when the row is
    // missing or the argument is null.
    final String _sql = "SELECT report_id FROM report WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public Report getReportData(final long localId) {
    // Returns null, not an empty Report, when no row has this local id; callers must check for it.
    final String _sql = "SELECT * FROM report WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Report _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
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
  public Report getReportData(final String hash) {
    // By-hash counterpart of the lookup above; a null hash always returns null.
    final String _sql = "SELECT * FROM report WHERE report_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Report _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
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
  public Report getTimesheet(final long localId) {
    // The extra report_type test means a local id that belongs to a non-timesheet row also yields
    // null.
    final String _sql = "SELECT * FROM report WHERE local_id = ? AND report_type = 'timesheet'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Report _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoReport(_cursor);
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
  public int getReportState(final long reportId) {
    // Matched on report_id. A missing row gives 0, which cannot be told apart from a stored state
    // of 0.
    final String _sql = "SELECT report_state FROM report WHERE report_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getReportStatus(final Long localId) {
    // Reads the push flag column is_pulled, not report_state; a missing row returns 0.
    final String _sql = "SELECT is_pulled FROM report WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTimesheetPullFlag(final long localId, final String hash) {
    // A row matches if either the local id or the hash agrees. When the two arguments point at
    // different rows, the value comes from whichever row SQLite returns first.
    final String _sql = "SELECT is_pulled FROM report WHERE local_id = ? OR report_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    _argIndex = 2;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int renameTimesheetByHash(final String name, final int pushFlag, final String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameTimesheetByHash.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pushFlag);
    _argIndex = 3;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameTimesheetByHash.release(_stmt);
    }
  }

  @Override
  public int renameTimesheetByLocalId(final String name, final int pushFlag, final Long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameTimesheetByLocalId.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pushFlag);
    _argIndex = 3;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameTimesheetByLocalId.release(_stmt);
    }
  }

  @Override
  public void resetReport(final int pushFlag, final boolean isDeleted, final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pushFlag);
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is stored as 1 or 0, the same encoding the insertion
    // adapter uses.
    final int _tmp_isDeleted = isDeleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_isDeleted);
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetReport.release(_stmt);
    }
  }

  @Override
  public void updateReportAmount(final long localId, final double value, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportAmount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, value);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportAmount.release(_stmt);
    }
  }

  @Override
  public void updateReportApprover(final long localId, final long approverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportApprover.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, approverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportApprover.release(_stmt);
    }
  }

  @Override
  public int updateReportNameAndTag(final String name, final int pushFlag, final Long localId, final long tag1Id, final long tag2Id, final long tag3Id, final String modifiedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportNameAndTag.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pushFlag);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tag1Id);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, tag2Id);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, tag3Id);
    _argIndex = 6;
    // Only name, modifiedDate and localId are boxed or reference types and so may bind NULL; a
    // NULL localId makes the whole update match nothing and return 0.
    if (modifiedDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedDate);
    }
    _argIndex = 7;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportNameAndTag.release(_stmt);
    }
  }

  @Override
  public void updateReportReimbursableAmount(final Long localId, final double reimbursableValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportReimbursableAmount.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, reimbursableValue);
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportReimbursableAmount.release(_stmt);
    }
  }

  @Override
  public void updateReportState(final Long localId, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (localId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, localId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportState.release(_stmt);
    }
  }

  @Override
  public void updateReportStatus(final long localId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportStatus.release(_stmt);
    }
  }

  @Override
  public void updateTime(final String hash, final String creationDate, final String modifiedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    if (creationDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, creationDate);
    }
    _argIndex = 2;
    if (modifiedDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifiedDate);
    }
    _argIndex = 3;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public int updateTimesheetBillCount(final String hash, final int billCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimesheetBillCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, billCount);
    _argIndex = 2;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimesheetBillCount.release(_stmt);
    }
  }

  @Override
  public int updateTotal(final long localId, final long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTotal.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTotal.release(_stmt);
    }
  }

  // getColumnIndex returns -1 for a column the cursor lacks, and each block below skips its setter
  // in that case, leaving that field at whatever new Report() set. This lets the converter read
  // any projection, although every caller here selects all columns.
  private Report __entityCursorConverter_comZalvebexDeclareePojoReport(Cursor cursor) {
    final Report _entity;
    final int _cursorIndexOfEpochTime = cursor.getColumnIndex("epoch_time");
    final int _cursorIndexOfPush_flag = cursor.getColumnIndex("is_pulled");
    final int _cursorIndexOfDeleted = cursor.getColumnIndex("is_deleted");
    final int _cursorIndexOfOrganizationId = cursor.getColumnIndex("organization_id");
    final int _cursorIndexOfLocal_id = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfTag1_id = cursor.getColumnIndex("report_tag_1_id");
    final int _cursorIndexOfTag2_id = cursor.getColumnIndex("report_tag_2_id");
    final int _cursorIndexOfTag3_id = cursor.getColumnIndex("report_tag_3_id");
    final int _cursorIndexOfValue = cursor.getColumnIndex("report_value");
    final int _cursorIndexOfVat = cursor.getColumnIndex("report_vat");
    final int _cursorIndexOfBillCount = cursor.getColumnIndex("report_bill_count");
    final int _cursorIndexOfReimbursableValue = cursor.getColumnIndex("report_reimbursable_value");
    final int _cursorIndexOfId = cursor.getColumnIndex("report_id");
    final int _cursorIndexOfHash = cursor.getColumnIndex("report_hash");
    final int _cursorIndexOfName = cursor.getColumnIndex("report_name");
    final int _cursorIndexOfUser_id = cursor.getColumnIndex("report_user_id");
    final int _cursorIndexOfCreation_date = cursor.getColumnIndex("report_creation_date");
    final int _cursorIndexOfModified_date = cursor.getColumnIndex("report_modified_date");
    final int _cursorIndexOfSubmission_date = cursor.getColumnIndex("report_submission_date");
    final int _cursorIndexOfApprover_id = cursor.getColumnIndex("report_approver_id");
    final int _cursorIndexOfHistoryItem = cursor.getColumnIndex("report_history_item");
    final int _cursorIndexOfPayment_method_id = cursor.getColumnIndex("payment_method_id");
    final int _cursorIndexOfBillableValue = cursor.getColumnIndex("report_billable_value");
    final int _cursorIndexOfState = cursor.getColumnIndex("report_state");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("report_total");
    final int _cursorIndexOfType = cursor.getColumnIndex("report_type");
    final int _cursorIndexOfPeriod = cursor.getColumnIndex("timesheet_period");
    _entity = new Report();
    // isNull is checked before getLong, because getLong on a NULL column does not return null;
    // this keeps NULL distinct from 0 in the boxed field.
    if (_cursorIndexOfEpochTime != -1) {
      final Long _tmpEpochTime;
      if (cursor.isNull(_cursorIndexOfEpochTime)) {
        _tmpEpochTime = null;
      } else {
        _tmpEpochTime = cursor.getLong(_cursorIndexOfEpochTime);
      }
      _entity.setEpochTime(_tmpEpochTime);
    }
    if (_cursorIndexOfPush_flag != -1) {
      final Integer _tmpPush_flag;
      if (cursor.isNull(_cursorIndexOfPush_flag)) {
        _tmpPush_flag = null;
      } else {
        _tmpPush_flag = cursor.getInt(_cursorIndexOfPush_flag);
      }
      _entity.setPush_flag(_tmpPush_flag);
    }
    if (_cursorIndexOfDeleted != -1) {
      final Integer _tmpDeleted;
      if (cursor.isNull(_cursorIndexOfDeleted)) {
        _tmpDeleted = null;
      } else {
        _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
      }
      // Reverses the stored encoding: NULL becomes a null Boolean, 0 becomes false, and any other
      // integer becomes true.
      _entity.setDeleted(_tmpDeleted == null ? null : _tmpDeleted != 0);
    }
    if (_cursorIndexOfOrganizationId != -1) {
      final Long _tmpOrganizationId;
      if (cursor.isNull(_cursorIndexOfOrganizationId)) {
        _tmpOrganizationId = null;
      } else {
        _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
      }
      _entity.setOrganizationId(_tmpOrganizationId);
    }
    if (_cursorIndexOfLocal_id != -1) {
      final Long _tmpLocal_id;
      if (cursor.isNull(_cursorIndexOfLocal_id)) {
        _tmpLocal_id = null;
      } else {
        _tmpLocal_id = cursor.getLong(_cursorIndexOfLocal_id);
      }
      _entity.setLocal_id(_tmpLocal_id);
    }
    if (_cursorIndexOfTag1_id != -1) {
      final Long _tmpTag1_id;
      if (cursor.isNull(_cursorIndexOfTag1_id)) {
        _tmpTag1_id = null;
      } else {
        _tmpTag1_id = cursor.getLong(_cursorIndexOfTag1_id);
      }
      _entity.setTag1_id(_tmpTag1_id);
    }
    if (_cursorIndexOfTag2_id != -1) {
      final Long _tmpTag2_id;
      if (cursor.isNull(_cursorIndexOfTag2_id)) {
        _tmpTag2_id = null;
      } else {
        _tmpTag2_id = cursor.getLong(_cursorIndexOfTag2_id);
      }
      _entity.setTag2_id(_tmpTag2_id);
    }
    if (_cursorIndexOfTag3_id != -1) {
      final Long _tmpTag3_id;
      if (cursor.isNull(_cursorIndexOfTag3_id)) {
        _tmpTag3_id = null;
      } else {
        _tmpTag3_id = cursor.getLong(_cursorIndexOfTag3_id);
      }
      _entity.setTag3_id(_tmpTag3_id);
    }
    if (_cursorIndexOfValue != -1) {
      final Double _tmpValue;
      if (cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = cursor.getDouble(_cursorIndexOfValue);
      }
      _entity.setValue(_tmpValue);
    }
    if (_cursorIndexOfVat != -1) {
      final Double _tmpVat;
      if (cursor.isNull(_cursorIndexOfVat)) {
        _tmpVat = null;
      } else {
        _tmpVat = cursor.getDouble(_cursorIndexOfVat);
      }
      _entity.setVat(_tmpVat);
    }
    if (_cursorIndexOfBillCount != -1) {
      final Integer _tmpBillCount;
      if (cursor.isNull(_cursorIndexOfBillCount)) {
        _tmpBillCount = null;
      } else {
        _tmpBillCount = cursor.getInt(_cursorIndexOfBillCount);
      }
      _entity.setBillCount(_tmpBillCount);
    }
    if (_cursorIndexOfReimbursableValue != -1) {
      final Double _tmpReimbursableValue;
      if (cursor.isNull(_cursorIndexOfReimbursableValue)) {
        _tmpReimbursableValue = null;
      } else {
        _tmpReimbursableValue = cursor.getDouble(_cursorIndexOfReimbursableValue);
      }
      _entity.setReimbursableValue(_tmpReimbursableValue);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    // String columns skip the isNull check, since getString itself returns null for a NULL column.
    if (_cursorIndexOfHash != -1) {
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfUser_id != -1) {
      final Long _tmpUser_id;
      if (cursor.isNull(_cursorIndexOfUser_id)) {
        _tmpUser_id = null;
      } else {
        _tmpUser_id = cursor.getLong(_cursorIndexOfUser_id);
      }
      _entity.setUser_id(_tmpUser_id);
    }
    if (_cursorIndexOfCreation_date != -1) {
      _entity.setCreation_date(cursor.getString(_cursorIndexOfCreation_date));
    }
    if (_cursorIndexOfModified_date != -1) {
      _entity.setModified_date(cursor.getString(_cursorIndexOfModified_date));
    }
    if (_cursorIndexOfSubmission_date != -1) {
      _entity.setSubmission_date(cursor.getString(_cursorIndexOfSubmission_date));
    }
    if (_cursorIndexOfApprover_id != -1) {
      final Long _tmpApprover_id;
      if (cursor.isNull(_cursorIndexOfApprover_id)) {
        _tmpApprover_id = null;
      } else {
        _tmpApprover_id = cursor.getLong(_cursorIndexOfApprover_id);
      }
      _entity.setApprover_id(_tmpApprover_id);
    }
    if (_cursorIndexOfHistoryItem != -1) {
      final Long _tmpHistoryItem;
      if (cursor.isNull(_cursorIndexOfHistoryItem)) {
        _tmpHistoryItem = null;
      } else {
        _tmpHistoryItem = cursor.getLong(_cursorIndexOfHistoryItem);
      }
      _entity.setHistoryItem(_tmpHistoryItem);
    }
    if (_cursorIndexOfPayment_method_id != -1) {
      final Long _tmpPayment_method_id;
      if (cursor.isNull(_cursorIndexOfPayment_method_id)) {
        _tmpPayment_method_id = null;
      } else {
        _tmpPayment_method_id = cursor.getLong(_cursorIndexOfPayment_method_id);
      }
      _entity.setPayment_method_id(_tmpPayment_method_id);
    }
    if (_cursorIndexOfBillableValue != -1) {
      final Double _tmpBillableValue;
      if (cursor.isNull(_cursorIndexOfBillableValue)) {
        _tmpBillableValue = null;
      } else {
        _tmpBillableValue = cursor.getDouble(_cursorIndexOfBillableValue);
      }
      _entity.setBillableValue(_tmpBillableValue);
    }
    if (_cursorIndexOfState != -1) {
      final Integer _tmpState;
      if (cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = cursor.getInt(_cursorIndexOfState);
      }
      _entity.setState(_tmpState);
    }
    if (_cursorIndexOfTotal != -1) {
      final Long _tmpTotal;
      if (cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = cursor.getLong(_cursorIndexOfTotal);
      }
      _entity.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfPeriod != -1) {
      final Integer _tmpPeriod;
      if (cursor.isNull(_cursorIndexOfPeriod)) {
        _tmpPeriod = null;
      } else {
        _tmpPeriod = cursor.getInt(_cursorIndexOfPeriod);
      }
      _entity.setPeriod(_tmpPeriod);
    }
    // The Report is a fresh object on every call, so changing it does not touch the database until
    // it is passed to updateReport or insert.
    return _entity;
  }
}
