/*
 * Stores and queries Expense records in the SQLite expense table through Room. Whole-row writes go
 * through three Room adapters that bind all 45 columns by position. Targeted updates go through
 * shared prepared statements created in the constructor. Reads go through pooled queries whose
 * rows one cursor converter turns back into Expense objects. Each write runs in its own
 * transaction that commits only when setTransactionSuccessful is reached, while reads open none.
 * Rows are soft-deleted by setting is_deleted to 1, and most reads keep only rows where
 * IFNULL(is_deleted, 0) = 0, so a NULL flag counts as live.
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

import com.zalvebex.declaree.pojo.Expense;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseDao_Impl implements ExpenseDao {
  // Every adapter and shared statement below is bound to this database, and every method opens and
  // closes its transactions on it.
  private final RoomDatabase __db;

  // Used only by insertExpenses. Its INSERT OR REPLACE makes saving an Expense whose key is
  // already stored overwrite that row.
  private final EntityInsertionAdapter<Expense> __insertionAdapterOfExpense;

  // Used by clearExpenseTable to remove every row, including soft-deleted ones.
  private final SharedSQLiteStatement __preparedStmtOfClearExpenseTable;

  // Used only by deleteExpense. It removes the row physically, unlike the statements below that
  // only set is_deleted.
  private final EntityDeletionOrUpdateAdapter<Expense> __deletionAdapterOfExpense;

  // Used by clearReportId. It zeroes both report link columns for all rows of one local report.
  private final SharedSQLiteStatement __preparedStmtOfClearReportId;

  // Used only by updateExpense. It rewrites all 45 columns of the row whose local_id matches the
  // entity.
  private final EntityDeletionOrUpdateAdapter<Expense> __updateAdapterOfExpense;

  // Soft delete keyed by server expense_id together with organization_id. The row stays in the
  // table with is_deleted = 1.
  private final SharedSQLiteStatement __preparedStmtOfMarkExpenseAsDeleted;

  // Soft delete keyed by local_id together with organization_id.
  private final SharedSQLiteStatement __preparedStmtOfMarkExpenseAsDeletedWithLocalId;

  // Writes one report_id onto every row that shares a local_report_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServerReportId;

  // Sets local_report_id, report_id and is_pulled on one row found by local_id.
  private final SharedSQLiteStatement __preparedStmtOfClearReportIdAndUpdate;

  // Sets report_id and local_report_id on rows found by expense_hash.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseReportId;

  // Serves the updateExpenseReportId overload that locates the row by local_id instead of by
  // expense_hash.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseReportId_1;

  // Same columns as the statement for clearReportIdAndUpdate, with report_id bound before
  // local_report_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportIdAndSync;

  // Sets both report columns by local_id and leaves is_pulled untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportId;

  // Writes status by expense_hash without touching is_pulled.
  private final SharedSQLiteStatement __preparedStmtOfSetState;

  // Each of this statement and the four after it changes one field by expense_hash and writes
  // is_pulled in the same statement, so an edit and its sync flag change together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCountry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTag1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTag2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTag3;

  // Soft delete keyed by expense_hash together with organization_id.
  private final SharedSQLiteStatement __preparedStmtOfDeletedExpenseByHash;

  // Zeroes amount and value by expense_hash.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseInvalidAmount;

  // Resets paymentMethod_id to 0 and writes is_pulled by expense_hash.
  private final SharedSQLiteStatement __preparedStmtOfRemovePaymentMethod;

  // Writes is_pulled alone for rows matching a server expense_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateErrorExpenses;

  // Creates every adapter and shared statement once per instance. Each SharedSQLiteStatement then
  // lets successive calls reuse a compiled statement instead of preparing the SQL again.
  public ExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpense = new EntityInsertionAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers in bind below. Adding or
        // moving a column means changing both in step, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `expense` (`local_id`,`epoch_time`,`is_pulled`,`is_deleted`,`user_id`,`organization_id`,`path`,`exported`,`expense_id`,`expense_type`,`expense_hash`,`expense_date`,`creation_date`,`modified_date`,`description`,`amount`,`value`,`currency`,`distance`,`roundTrip`,`unit`,`number`,`charge`,`tag1_id`,`tag2_id`,`tag3_id`,`status`,`report_id`,`local_report_id`,`paymentMethod_id`,`category_id`,`reimbursable`,`billable`,`project_id`,`compensation_id`,`mileage_rate_id`,`expense_comment`,`expense_country`,`original_distance`,`expenditure`,`parent_id`,`credit_card_transaction`,`stay_from`,`stay_to`,`region_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder n receives the value for the nth column listed above. Every nullable getter
      // maps null to SQL NULL rather than to a default such as 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getPull_flag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPull_flag());
        }
        final Integer _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. A null Boolean
        // stays NULL, which the read filters IFNULL(is_deleted, 0) = 0 later treat as not deleted.
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUser_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrganization_id());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExported() == null ? null : (value.isExported() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpense_date());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModified_date());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        // amount and value are both bound as doubles. getAllReportAmount sums value, not amount.
        if (value.getAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRoundtrip() == null ? null : (value.isRoundtrip() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getUnit());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getNumber());
        }
        if (value.getCharge() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getCharge());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag3Id());
        }
        // status is an Integer stored as given. setState later rewrites it by hash.
        if (value.getStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStatus());
        }
        // report_id and local_report_id both link an expense to a report. The report queries treat
        // 0 or NULL in both columns as not attached.
        if (value.getReportId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLocalReportId());
        }
        if (value.getPaymentMethodId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaymentMethodId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCategoryId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isReimbursable() == null ? null : (value.isReimbursable() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isBillable() == null ? null : (value.isBillable() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getProjetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getProjetId());
        }
        if (value.getCompensation_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCompensation_id());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getMileageRateId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getComment());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCountry());
        }
        if (value.getOriginal_distance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getOriginal_distance());
        }
        if (value.getExpenditure() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getExpenditure());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getParent_id());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getCredit_card_transaction() == null ? null : (value.getCredit_card_transaction() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_5);
        }
        if (value.getStay_from() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getStay_from());
        }
        if (value.getStay_toView() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStay_toView());
        }
        if (value.getRegioinId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getRegioinId());
        }
      }
    };
    // Deletes every expense row without condition, live or soft-deleted.
    this.__preparedStmtOfClearExpenseTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense";
        return _query;
      }
    };
    this.__deletionAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // Matches on local_id alone. An entity whose local_id is null binds NULL and deletes
        // nothing.
        return "DELETE FROM `expense` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
      }
    };
    this.__preparedStmtOfClearReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both report columns to 0 for every row of one local report, deleted or not. The
        // live ones then match the IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0
        // condition used by the no-report queries.
        final String _query = "UPDATE expense SET local_report_id = 0, report_id = 0 WHERE local_report_id = ?";
        return _query;
      }
    };
    this.__updateAdapterOfExpense = new EntityDeletionOrUpdateAdapter<Expense>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement and throws, and
        // updateExpense's transaction is rolled back. All 45 columns are rewritten, so a null
        // field in the entity overwrites the stored value with NULL.
        return "UPDATE OR ABORT `expense` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`is_deleted` = ?,`user_id` = ?,`organization_id` = ?,`path` = ?,`exported` = ?,`expense_id` = ?,`expense_type` = ?,`expense_hash` = ?,`expense_date` = ?,`creation_date` = ?,`modified_date` = ?,`description` = ?,`amount` = ?,`value` = ?,`currency` = ?,`distance` = ?,`roundTrip` = ?,`unit` = ?,`number` = ?,`charge` = ?,`tag1_id` = ?,`tag2_id` = ?,`tag3_id` = ?,`status` = ?,`report_id` = ?,`local_report_id` = ?,`paymentMethod_id` = ?,`category_id` = ?,`reimbursable` = ?,`billable` = ?,`project_id` = ?,`compensation_id` = ?,`mileage_rate_id` = ?,`expense_comment` = ?,`expense_country` = ?,`original_distance` = ?,`expenditure` = ?,`parent_id` = ?,`credit_card_transaction` = ?,`stay_from` = ?,`stay_to` = ?,`region_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expense value) {
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExpenseLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getPull_flag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPull_flag());
        }
        final Integer _tmp;
        _tmp = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUser_id());
        }
        if (value.getOrganization_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOrganization_id());
        }
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExported() == null ? null : (value.isExported() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getExpenseId());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getType());
        }
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getExpense_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpense_date());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreation_date());
        }
        if (value.getModified_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModified_date());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCurrency());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getDistance());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isRoundtrip() == null ? null : (value.isRoundtrip() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getUnit());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getNumber());
        }
        if (value.getCharge() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getCharge());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTag3Id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStatus());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getReportId());
        }
        if (value.getLocalReportId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLocalReportId());
        }
        if (value.getPaymentMethodId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPaymentMethodId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCategoryId());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isReimbursable() == null ? null : (value.isReimbursable() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isBillable() == null ? null : (value.isBillable() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getProjetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getProjetId());
        }
        if (value.getCompensation_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getCompensation_id());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getMileageRateId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getComment());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCountry());
        }
        if (value.getOriginal_distance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getOriginal_distance());
        }
        if (value.getExpenditure() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getExpenditure());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getParent_id());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getCredit_card_transaction() == null ? null : (value.getCredit_card_transaction() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, _tmp_5);
        }
        if (value.getStay_from() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getStay_from());
        }
        if (value.getStay_toView() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStay_toView());
        }
        if (value.getRegioinId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getRegioinId());
        }
        // Placeholder 46 is the WHERE local_id and repeats the first bind, so the row is located
        // by the entity's own local_id. A null local_id updates no row.
        if (value.getExpenseLocalId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.getExpenseLocalId());
        }
      }
    };
    this.__preparedStmtOfMarkExpenseAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags the row instead of removing it. Reads that filter on IFNULL(is_deleted, 0) = 0
        // stop returning it, while the id lookups that lack that filter still find it.
        final String _query = "UPDATE expense SET is_deleted = 1 WHERE expense_id = ? AND organization_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkExpenseAsDeletedWithLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET is_deleted = 1 WHERE local_id = ? AND organization_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id = ? WHERE local_report_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearReportIdAndUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three columns are set in one statement, so a reader never sees the report links
        // changed without is_pulled.
        final String _query = "UPDATE expense SET local_report_id = ?, report_id = ?, is_pulled = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpenseReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching on expense_hash reaches every row that shares the hash, not just one.
        final String _query = "UPDATE expense SET report_id = ?, local_report_id = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpenseReportId_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id = ?, local_report_id = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportIdAndSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the statement built next, this one also writes is_pulled.
        final String _query = "UPDATE expense SET report_id = ?, local_report_id = ?, is_pulled = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET report_id = ?, local_report_id = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes status only. The sync flag is left as it was, unlike the hash-keyed field edits
        // that follow.
        final String _query = "UPDATE expense SET status = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET expense_country = ?, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET category_id = ?, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTag1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET tag1_id = ?, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTag2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET tag2_id = ?, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTag3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET tag3_id = ?, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletedExpenseByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE expense SET is_deleted = 1 WHERE expense_hash = ? AND organization_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpenseInvalidAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Zeroes both the entered amount and the converted value, so the row still appears in its
        // report but adds 0 to the report total.
        final String _query = "UPDATE expense SET amount = 0, value = 0 WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemovePaymentMethod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The payment method is cleared to 0 rather than to NULL, which matters for any reader
        // that tests it with IFNULL(paymentMethod_id, 0).
        final String _query = "UPDATE expense SET paymentMethod_id = 0, is_pulled = ? WHERE expense_hash = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateErrorExpenses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only is_pulled changes, and rows are matched by server expense_id, so a row never given
        // a server id is not reached.
        final String _query = "UPDATE expense SET is_pulled = ? WHERE expense_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertExpenses(final Expense expenses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExpense.insertAndReturnId(expenses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Expense> getExpenses() {
    final String _sql = "SELECT * FROM expense";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for the given number of arguments,
    // here none. The finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. No transaction is opened for reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized from the cursor's row count, so adding each converted row never
      // regrows it.
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int clearExpenseTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpenseTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExpenseTable.release(_stmt);
    }
  }

  @Override
  public int deleteExpense(final Expense expense) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfExpense.handle(expense);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Expense> getAllExpenses(final long reportId, final long userId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND IFNULL(is_deleted, 0) = 0 ORDER BY expense_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearReportId(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportId.release(_stmt);
    }
  }

  @Override
  public List<Expense> getAllReportExpenses(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getAllReportAmount(final long reportId) {
    final String _sql = "SELECT IFNULL(SUM(value), 0) FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An aggregate query always yields one row, so the 0.0 branch is only a guard.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesForPost(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id = ? AND is_pulled != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagOneLevelExpenses(final long tag1, final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND tag1_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllExpenseToCreateForPost(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND is_pulled = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllExpenseToUpdateForPost(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND is_pulled = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getAllExpenseToUpdateForPostCount(final long userId, final long reportId) {
    final String _sql = "SELECT COUNT(*) FROM expense WHERE organization_id = ? AND user_id = ? AND is_pulled = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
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
  public List<Expense> getUnReportedExpenses(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0 ORDER BY expense_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getWithoutReportExpenses(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0 ORDER BY expense_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getUnsubmittedExpenses(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND IFNULL(is_deleted, 0) = 0 AND ((IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0) OR local_report_id IN (SELECT local_id FROM report WHERE report_state = 0)) ORDER BY expense_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getSubmittedExpenses(final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND IFNULL(is_deleted, 0) = 0 AND local_report_id IN (SELECT local_id FROM report WHERE report_state != 0) ORDER BY expense_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagTwoLevelExpenses(final long tag1, final long tag2, final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND tag1_id = ? AND tag2_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tag2);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllTagThreeLevelExpenses(final long tag1, final long tag2, final long tag3, final long userId, final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE organization_id = ? AND user_id = ? AND tag1_id = ? AND tag2_id = ? AND tag3_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tag2);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tag3);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesNoViolationAllowance(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id = ? AND IFNULL(compensation_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllExpensesNoReport(final long userId, final long orgId) {
    final String _sql = "SELECT * FROM expense WHERE user_id = ? AND organization_id = ? AND IFNULL(local_report_id, 0) = 0 AND IFNULL(report_id, 0) = 0 AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateExpense(final Expense expenses) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfExpense.handle(expenses);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int markExpenseAsDeleted(final long expenseId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpenseAsDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expenseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpenseAsDeleted.release(_stmt);
    }
  }

  @Override
  public int markExpenseAsDeletedWithLocalId(final long expenseId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkExpenseAsDeletedWithLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expenseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkExpenseAsDeletedWithLocalId.release(_stmt);
    }
  }

  @Override
  public long getExpenseLocalIdByHash(final String hash) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_hash = ?";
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
  public List<String> getExpenseHashes(final long reportId) {
    final String _sql = "SELECT expense_hash FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getExpenseIds(final long reportId) {
    final String _sql = "SELECT expense_id FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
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

  @Override
  public List<Expense> getAllReportExpensesByLocalId(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesByLocalIdLive(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesByServerId(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expense> getAllReportExpensesByServerIdLive(final long reportId) {
    final String _sql = "SELECT * FROM expense WHERE report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Expense> _result = new ArrayList<Expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expense _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLocalId(final long expenseId) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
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
  public long getLocalIdByHash(final String expenseId) {
    final String _sql = "SELECT local_id FROM expense WHERE expense_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (expenseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseId);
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
  public long getExpenseServerId(final long localId) {
    final String _sql = "SELECT expense_id FROM expense WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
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
  public void updateServerReportId(final long reportId, final long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServerReportId.release(_stmt);
    }
  }

  @Override
  public int clearReportIdAndUpdate(final long expenseId, final long localReportIde, final long reportId, final int definedBy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportIdAndUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localReportIde);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, definedBy);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportIdAndUpdate.release(_stmt);
    }
  }

  @Override
  public int updateExpenseReportId(final String hash, final long reportID, final long localReportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportID);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localReportId);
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
      __preparedStmtOfUpdateExpenseReportId.release(_stmt);
    }
  }

  @Override
  public int updateExpenseReportId(final long reportId, final long localReportId, final long localExpenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseReportId_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localReportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localExpenseId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseReportId_1.release(_stmt);
    }
  }

  @Override
  public int updateReportIdAndSync(final long localId, final long reportId, final long localReportId, final int definedBy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportIdAndSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localReportId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, definedBy);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportIdAndSync.release(_stmt);
    }
  }

  @Override
  public int updateReportId(final long reportId, final long definedBy, final long localReportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, definedBy);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localReportId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReportId.release(_stmt);
    }
  }

  @Override
  public Expense getExpense(final long LocalId) {
    final String _sql = "SELECT * FROM expense WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, LocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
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
  public Expense getExpenseByServerId(final long LocalId) {
    final String _sql = "SELECT * FROM expense WHERE expense_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, LocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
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
  public int setState(final String expenseHash, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    if (expenseHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseHash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetState.release(_stmt);
    }
  }

  @Override
  public int updateCountry(final String expenseHash, final int state, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountry.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 3;
    if (expenseHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseHash);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCountry.release(_stmt);
    }
  }

  @Override
  public int updateCategoryId(final long localId, final int catId, final String catName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, catId);
    _argIndex = 3;
    if (catName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryId.release(_stmt);
    }
  }

  @Override
  public int updateTag1(final long localId, final int catId, final String cat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTag1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, catId);
    _argIndex = 3;
    if (cat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cat);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTag1.release(_stmt);
    }
  }

  @Override
  public int updateTag2(final long localId, final int catId, final String catName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTag2.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, catId);
    _argIndex = 3;
    if (catName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTag2.release(_stmt);
    }
  }

  @Override
  public int updateTag3(final long localId, final int catId, final String catName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTag3.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, catId);
    _argIndex = 3;
    if (catName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTag3.release(_stmt);
    }
  }

  @Override
  public int getExpenseReportCount(final Long reportId) {
    final String _sql = "SELECT COUNT(*) FROM expense WHERE local_report_id = ? AND IFNULL(is_deleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportId);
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
  public int deletedExpenseByHash(final String hash, final long userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedExpenseByHash.acquire();
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedExpenseByHash.release(_stmt);
    }
  }

  @Override
  public int updateExpenseInvalidAmount(final String state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseInvalidAmount.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseInvalidAmount.release(_stmt);
    }
  }

  @Override
  public int removePaymentMethod(final String replaceWith, final int paymentMethod) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePaymentMethod.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, paymentMethod);
    _argIndex = 2;
    if (replaceWith == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, replaceWith);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemovePaymentMethod.release(_stmt);
    }
  }

  @Override
  public long isPresent(final Long serverId, final String hash) {
    final String _sql = "SELECT local_id FROM expense WHERE (expense_id = ? AND expense_id > 0) OR expense_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
    _argIndex = 2;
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
  public int isPresent(final long localId) {
    final String _sql = "SELECT COUNT(*) FROM expense WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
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
  public int isAlreadyReportAdded(final Long reportId, final long expenseHash, final long oldUserId) {
    final String _sql = "SELECT COUNT(*) FROM expense WHERE local_id = ? AND report_id = ? AND local_report_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (reportId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, reportId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseHash);
    _argIndex = 3;
    _statement.bindLong(_argIndex, oldUserId);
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
  public Expense getChildExpenseByParentServerId(final long expenseId) {
    final String _sql = "SELECT * FROM expense WHERE parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Expense _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoExpense(_cursor);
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
  public int updateErrorExpenses(final long localId, final int isError, final boolean hasError) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateErrorExpenses.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isError);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateErrorExpenses.release(_stmt);
    }
  }

  // Builds one Expense from the cursor's current row. Columns are looked up by name, and
  // getColumnIndex returns -1 for a column the query did not select, in which case that field
  // keeps whatever new Expense() left in it. Every query here that calls this uses SELECT *, so
  // all 45 columns are found.
  private Expense __entityCursorConverter_comZalvebexDeclareePojoExpense(Cursor cursor) {
    final Expense _entity;
    final int _cursorIndexOfExpenseLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfEpochTime = cursor.getColumnIndex("epoch_time");
    final int _cursorIndexOfPull_flag = cursor.getColumnIndex("is_pulled");
    final int _cursorIndexOfDeleted = cursor.getColumnIndex("is_deleted");
    final int _cursorIndexOfUser_id = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfOrganization_id = cursor.getColumnIndex("organization_id");
    final int _cursorIndexOfPath = cursor.getColumnIndex("path");
    final int _cursorIndexOfExported = cursor.getColumnIndex("exported");
    final int _cursorIndexOfExpenseId = cursor.getColumnIndex("expense_id");
    final int _cursorIndexOfType = cursor.getColumnIndex("expense_type");
    final int _cursorIndexOfHash = cursor.getColumnIndex("expense_hash");
    final int _cursorIndexOfExpense_date = cursor.getColumnIndex("expense_date");
    final int _cursorIndexOfCreation_date = cursor.getColumnIndex("creation_date");
    final int _cursorIndexOfModified_date = cursor.getColumnIndex("modified_date");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfValue = cursor.getColumnIndex("value");
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfRoundtrip = cursor.getColumnIndex("roundTrip");
    final int _cursorIndexOfUnit = cursor.getColumnIndex("unit");
    final int _cursorIndexOfNumber = cursor.getColumnIndex("number");
    final int _cursorIndexOfCharge = cursor.getColumnIndex("charge");
    final int _cursorIndexOfTagId = cursor.getColumnIndex("tag1_id");
    final int _cursorIndexOfTag2Id = cursor.getColumnIndex("tag2_id");
    final int _cursorIndexOfTag3Id = cursor.getColumnIndex("tag3_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfReportId = cursor.getColumnIndex("report_id");
    final int _cursorIndexOfLocalReportId = cursor.getColumnIndex("local_report_id");
    final int _cursorIndexOfPaymentMethodId = cursor.getColumnIndex("paymentMethod_id");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category_id");
    final int _cursorIndexOfReimbursable = cursor.getColumnIndex("reimbursable");
    final int _cursorIndexOfBillable = cursor.getColumnIndex("billable");
    final int _cursorIndexOfProjetId = cursor.getColumnIndex("project_id");
    final int _cursorIndexOfCompensation_id = cursor.getColumnIndex("compensation_id");
    final int _cursorIndexOfMileageRateId = cursor.getColumnIndex("mileage_rate_id");
    final int _cursorIndexOfComment = cursor.getColumnIndex("expense_comment");
    final int _cursorIndexOfCountryName = cursor.getColumnIndex("expense_country");
    final int _cursorIndexOfOriginal_distance = cursor.getColumnIndex("original_distance");
    final int _cursorIndexOfExpenditure = cursor.getColumnIndex("expenditure");
    final int _cursorIndexOfParent_id = cursor.getColumnIndex("parent_id");
    final int _cursorIndexOfCredit_card_transaction = cursor.getColumnIndex("credit_card_transaction");
    final int _cursorIndexOfStay_from = cursor.getColumnIndex("stay_from");
    final int _cursorIndexOfStay_to = cursor.getColumnIndex("stay_to");
    final int _cursorIndexOfRegioinId = cursor.getColumnIndex("region_id");
    _entity = new Expense();
    // Numeric columns are checked with isNull first, because getLong and getInt cannot express
    // NULL. The boxed null is passed to the setter instead.
    if (_cursorIndexOfExpenseLocalId != -1) {
      final Long _tmpExpenseLocalId;
      if (cursor.isNull(_cursorIndexOfExpenseLocalId)) {
        _tmpExpenseLocalId = null;
      } else {
        _tmpExpenseLocalId = cursor.getLong(_cursorIndexOfExpenseLocalId);
      }
      _entity.setExpenseLocalId(_tmpExpenseLocalId);
    }
    // String columns need no null check, because getString returns null for a NULL column.
    if (_cursorIndexOfEpochTime != -1) {
      _entity.setEpochTime(cursor.getString(_cursorIndexOfEpochTime));
    }
    if (_cursorIndexOfPull_flag != -1) {
      final Integer _tmpPull_flag;
      if (cursor.isNull(_cursorIndexOfPull_flag)) {
        _tmpPull_flag = null;
      } else {
        _tmpPull_flag = cursor.getInt(_cursorIndexOfPull_flag);
      }
      _entity.setPull_flag(_tmpPull_flag);
    }
    if (_cursorIndexOfDeleted != -1) {
      final Integer _tmpDeleted;
      if (cursor.isNull(_cursorIndexOfDeleted)) {
        _tmpDeleted = null;
      } else {
        _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
      }
      // Stored integers become Booleans: 0 is false, any other value is true, and NULL stays null.
      // A row written with isDeleted() null therefore reads back as null.
      _entity.setDeleted(_tmpDeleted == null ? null : _tmpDeleted != 0);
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
    if (_cursorIndexOfOrganization_id != -1) {
      final Long _tmpOrganization_id;
      if (cursor.isNull(_cursorIndexOfOrganization_id)) {
        _tmpOrganization_id = null;
      } else {
        _tmpOrganization_id = cursor.getLong(_cursorIndexOfOrganization_id);
      }
      _entity.setOrganization_id(_tmpOrganization_id);
    }
    if (_cursorIndexOfPath != -1) {
      _entity.setPath(cursor.getString(_cursorIndexOfPath));
    }
    if (_cursorIndexOfExported != -1) {
      final Integer _tmpExported;
      if (cursor.isNull(_cursorIndexOfExported)) {
        _tmpExported = null;
      } else {
        _tmpExported = cursor.getInt(_cursorIndexOfExported);
      }
      // Same integer-to-Boolean rule as is_deleted. A stored 2 would also read back as true.
      _entity.setExported(_tmpExported == null ? null : _tmpExported != 0);
    }
    if (_cursorIndexOfExpenseId != -1) {
      final Long _tmpExpenseId;
      if (cursor.isNull(_cursorIndexOfExpenseId)) {
        _tmpExpenseId = null;
      } else {
        _tmpExpenseId = cursor.getLong(_cursorIndexOfExpenseId);
      }
      _entity.setExpenseId(_tmpExpenseId);
    }
    if (_cursorIndexOfType != -1) {
      final Integer _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getInt(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfHash != -1) {
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    if (_cursorIndexOfExpense_date != -1) {
      _entity.setExpense_date(cursor.getString(_cursorIndexOfExpense_date));
    }
    if (_cursorIndexOfCreation_date != -1) {
      _entity.setCreation_date(cursor.getString(_cursorIndexOfCreation_date));
    }
    if (_cursorIndexOfModified_date != -1) {
      _entity.setModified_date(cursor.getString(_cursorIndexOfModified_date));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfAmount != -1) {
      final Double _tmpAmount;
      if (cursor.isNull(_cursorIndexOfAmount)) {
        _tmpAmount = null;
      } else {
        _tmpAmount = cursor.getDouble(_cursorIndexOfAmount);
      }
      _entity.setAmount(_tmpAmount);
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
    if (_cursorIndexOfCurrency != -1) {
      _entity.setCurrency(cursor.getString(_cursorIndexOfCurrency));
    }
    if (_cursorIndexOfDistance != -1) {
      final Double _tmpDistance;
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _tmpDistance = null;
      } else {
        _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
      }
      _entity.setDistance(_tmpDistance);
    }
    if (_cursorIndexOfRoundtrip != -1) {
      final Integer _tmpRoundtrip;
      if (cursor.isNull(_cursorIndexOfRoundtrip)) {
        _tmpRoundtrip = null;
      } else {
        _tmpRoundtrip = cursor.getInt(_cursorIndexOfRoundtrip);
      }
      // Same rule for roundTrip: any non-zero value is true.
      _entity.setRoundtrip(_tmpRoundtrip == null ? null : _tmpRoundtrip != 0);
    }
    if (_cursorIndexOfUnit != -1) {
      final Double _tmpUnit;
      if (cursor.isNull(_cursorIndexOfUnit)) {
        _tmpUnit = null;
      } else {
        _tmpUnit = cursor.getDouble(_cursorIndexOfUnit);
      }
      _entity.setUnit(_tmpUnit);
    }
    if (_cursorIndexOfNumber != -1) {
      final Double _tmpNumber;
      if (cursor.isNull(_cursorIndexOfNumber)) {
        _tmpNumber = null;
      } else {
        _tmpNumber = cursor.getDouble(_cursorIndexOfNumber);
      }
      _entity.setNumber(_tmpNumber);
    }
    if (_cursorIndexOfCharge != -1) {
      final Double _tmpCharge;
      if (cursor.isNull(_cursorIndexOfCharge)) {
        _tmpCharge = null;
      } else {
        _tmpCharge = cursor.getDouble(_cursorIndexOfCharge);
      }
      _entity.setCharge(_tmpCharge);
    }
    if (_cursorIndexOfTagId != -1) {
      final Long _tmpTagId;
      if (cursor.isNull(_cursorIndexOfTagId)) {
        _tmpTagId = null;
      } else {
        _tmpTagId = cursor.getLong(_cursorIndexOfTagId);
      }
      _entity.setTagId(_tmpTagId);
    }
    if (_cursorIndexOfTag2Id != -1) {
      final Long _tmpTag2Id;
      if (cursor.isNull(_cursorIndexOfTag2Id)) {
        _tmpTag2Id = null;
      } else {
        _tmpTag2Id = cursor.getLong(_cursorIndexOfTag2Id);
      }
      _entity.setTag2Id(_tmpTag2Id);
    }
    if (_cursorIndexOfTag3Id != -1) {
      final Long _tmpTag3Id;
      if (cursor.isNull(_cursorIndexOfTag3Id)) {
        _tmpTag3Id = null;
      } else {
        _tmpTag3Id = cursor.getLong(_cursorIndexOfTag3Id);
      }
      _entity.setTag3Id(_tmpTag3Id);
    }
    if (_cursorIndexOfStatus != -1) {
      final Integer _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfReportId != -1) {
      final Long _tmpReportId;
      if (cursor.isNull(_cursorIndexOfReportId)) {
        _tmpReportId = null;
      } else {
        _tmpReportId = cursor.getLong(_cursorIndexOfReportId);
      }
      _entity.setReportId(_tmpReportId);
    }
    if (_cursorIndexOfLocalReportId != -1) {
      final Long _tmpLocalReportId;
      if (cursor.isNull(_cursorIndexOfLocalReportId)) {
        _tmpLocalReportId = null;
      } else {
        _tmpLocalReportId = cursor.getLong(_cursorIndexOfLocalReportId);
      }
      _entity.setLocalReportId(_tmpLocalReportId);
    }
    if (_cursorIndexOfPaymentMethodId != -1) {
      final Long _tmpPaymentMethodId;
      if (cursor.isNull(_cursorIndexOfPaymentMethodId)) {
        _tmpPaymentMethodId = null;
      } else {
        _tmpPaymentMethodId = cursor.getLong(_cursorIndexOfPaymentMethodId);
      }
      _entity.setPaymentMethodId(_tmpPaymentMethodId);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final Long _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    if (_cursorIndexOfReimbursable != -1) {
      final Integer _tmpReimbursable;
      if (cursor.isNull(_cursorIndexOfReimbursable)) {
        _tmpReimbursable = null;
      } else {
        _tmpReimbursable = cursor.getInt(_cursorIndexOfReimbursable);
      }
      // Same rule for reimbursable, and billable below: NULL gives null, not false.
      _entity.setReimbursable(_tmpReimbursable == null ? null : _tmpReimbursable != 0);
    }
    if (_cursorIndexOfBillable != -1) {
      final Integer _tmpBillable;
      if (cursor.isNull(_cursorIndexOfBillable)) {
        _tmpBillable = null;
      } else {
        _tmpBillable = cursor.getInt(_cursorIndexOfBillable);
      }
      _entity.setBillable(_tmpBillable == null ? null : _tmpBillable != 0);
    }
    if (_cursorIndexOfProjetId != -1) {
      final Long _tmpProjetId;
      if (cursor.isNull(_cursorIndexOfProjetId)) {
        _tmpProjetId = null;
      } else {
        _tmpProjetId = cursor.getLong(_cursorIndexOfProjetId);
      }
      _entity.setProjetId(_tmpProjetId);
    }
    if (_cursorIndexOfCompensation_id != -1) {
      final Long _tmpCompensation_id;
      if (cursor.isNull(_cursorIndexOfCompensation_id)) {
        _tmpCompensation_id = null;
      } else {
        _tmpCompensation_id = cursor.getLong(_cursorIndexOfCompensation_id);
      }
      _entity.setCompensation_id(_tmpCompensation_id);
    }
    if (_cursorIndexOfMileageRateId != -1) {
      final Long _tmpMileageRateId;
      if (cursor.isNull(_cursorIndexOfMileageRateId)) {
        _tmpMileageRateId = null;
      } else {
        _tmpMileageRateId = cursor.getLong(_cursorIndexOfMileageRateId);
      }
      _entity.setMileageRateId(_tmpMileageRateId);
    }
    if (_cursorIndexOfComment != -1) {
      _entity.setComment(cursor.getString(_cursorIndexOfComment));
    }
    if (_cursorIndexOfCountryName != -1) {
      _entity.setCountryName(cursor.getString(_cursorIndexOfCountryName));
    }
    if (_cursorIndexOfOriginal_distance != -1) {
      final Double _tmpOriginal_distance;
      if (cursor.isNull(_cursorIndexOfOriginal_distance)) {
        _tmpOriginal_distance = null;
      } else {
        _tmpOriginal_distance = cursor.getDouble(_cursorIndexOfOriginal_distance);
      }
      _entity.setOriginal_distance(_tmpOriginal_distance);
    }
    if (_cursorIndexOfExpenditure != -1) {
      final Integer _tmpExpenditure;
      if (cursor.isNull(_cursorIndexOfExpenditure)) {
        _tmpExpenditure = null;
      } else {
        _tmpExpenditure = cursor.getInt(_cursorIndexOfExpenditure);
      }
      _entity.setExpenditure(_tmpExpenditure);
    }
    if (_cursorIndexOfParent_id != -1) {
      final Long _tmpParent_id;
      if (cursor.isNull(_cursorIndexOfParent_id)) {
        _tmpParent_id = null;
      } else {
        _tmpParent_id = cursor.getLong(_cursorIndexOfParent_id);
      }
      _entity.setParent_id(_tmpParent_id);
    }
    if (_cursorIndexOfCredit_card_transaction != -1) {
      final Integer _tmpCredit_card_transaction;
      if (cursor.isNull(_cursorIndexOfCredit_card_transaction)) {
        _tmpCredit_card_transaction = null;
      } else {
        _tmpCredit_card_transaction = cursor.getInt(_cursorIndexOfCredit_card_transaction);
      }
      // Same rule for credit_card_transaction.
      _entity.setCredit_card_transaction(_tmpCredit_card_transaction == null ? null : _tmpCredit_card_transaction != 0);
    }
    if (_cursorIndexOfStay_from != -1) {
      _entity.setStay_from(cursor.getString(_cursorIndexOfStay_from));
    }
    if (_cursorIndexOfStay_to != -1) {
      _entity.setStay_to(cursor.getString(_cursorIndexOfStay_to));
    }
    if (_cursorIndexOfRegioinId != -1) {
      final Long _tmpRegioinId;
      if (cursor.isNull(_cursorIndexOfRegioinId)) {
        _tmpRegioinId = null;
      } else {
        _tmpRegioinId = cursor.getLong(_cursorIndexOfRegioinId);
      }
      _entity.setRegioinId(_tmpRegioinId);
    }
    return _entity;
  }
}
