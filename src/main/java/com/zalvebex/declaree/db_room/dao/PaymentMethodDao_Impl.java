/*
 * Implements PaymentMethodDao on a RoomDatabase: the constructor builds two insertion adapters and
 * two reusable delete statements, and each method binds its arguments, runs the SQL and maps rows
 * back to PaymentMethod objects. Writes run inside a beginTransaction / setTransactionSuccessful /
 * endTransaction bracket, so an exception leaves the transaction unmarked and it is rolled back.
 * Reads take a pooled RoomSQLiteQuery and open a cursor, then close the cursor and release the
 * query in finally. The users column passes through Converters in both directions, and Boolean
 * fields are stored as 1/0 integers.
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

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl implements PaymentMethodDao {
  // Database that every statement and query runs against; it also supplies the transaction calls
  // wrapped around each write.
  private final RoomDatabase __db;

  // Adapter for plain inserts; its SQL uses OR ABORT, so a row that breaks a uniqueness constraint
  // makes the insert fail instead of overwriting the existing row.
  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod;

  // Second adapter with the same 13-column binding but OR REPLACE SQL, used only by
  // insertOrReplacePaymentMethod.
  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod_1;

  // Reusable whole-table DELETE; acquire and release around each call let one compiled statement
  // be shared across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearPaymentTable;

  // Reusable per-organization DELETE with one placeholder for org_id, bound freshly on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentMethodsOfOrganization;

  public PaymentMethodDao_Impl(RoomDatabase __db) {
    // Only stores the database and creates the four statement holders; the SQL strings they return
    // from createQuery are used when the methods run them.
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethod = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices used in bind: 1 is epoch_time, 3 is
        // payment_method__id, 10 is org_id and 13 is users.
        return "INSERT OR ABORT INTO `payment_method` (`epoch_time`,`is_pulled`,`payment_method__id`,`category_expenditure_cash`,`category_expenditure_private`,`payment_method_name`,`payment_method_enable`,`payment_method_code`,`payment_method_type`,`org_id`,`payment_method_issuer`,`payment_method_assign_to`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable getter to its 1-based placeholder and writes SQL NULL for a null
      // value, which also avoids unboxing a null wrapper into bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // SQLite has no boolean type: null stays null, true becomes 1 and false becomes 0.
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
        if (value.getCategoryExpenditureCash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategoryExpenditureCash());
        }
        if (value.getCategoryExpenditurePrivate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryExpenditurePrivate());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getOrgID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgID());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIssuer());
        }
        if (value.getAssign_to() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAssign_to());
        }
        final String _tmp_2;
        // users is turned into a single string by Converters.setUsers before binding, and a null
        // result is stored as NULL.
        _tmp_2 = Converters.setUsers(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
      }
    };
    // The binding below matches the first adapter field by field and only the conflict clause in
    // createQuery differs, so any column change must be made in both adapters and in both read
    // methods.
    this.__insertionAdapterOfPaymentMethod_1 = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and then inserts this one.
        return "INSERT OR REPLACE INTO `payment_method` (`epoch_time`,`is_pulled`,`payment_method__id`,`category_expenditure_cash`,`category_expenditure_private`,`payment_method_name`,`payment_method_enable`,`payment_method_code`,`payment_method_type`,`org_id`,`payment_method_issuer`,`payment_method_assign_to`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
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
        if (value.getCategoryExpenditureCash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategoryExpenditureCash());
        }
        if (value.getCategoryExpenditurePrivate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryExpenditurePrivate());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getOrgID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrgID());
        }
        if (value.getIssuer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIssuer());
        }
        if (value.getAssign_to() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAssign_to());
        }
        final String _tmp_2;
        _tmp_2 = Converters.setUsers(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
      }
    };
    // The whole-table delete has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfClearPaymentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_method";
        return _query;
      }
    };
    // Its single placeholder is org_id, which deleteAllPaymentMethodsOfOrganization binds before
    // executing.
    this.__preparedStmtOfDeleteAllPaymentMethodsOfOrganization = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_method WHERE org_id =?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the new row. If OR ABORT hits a conflict, the exception
  // propagates, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public long insertPaymentMethod(final PaymentMethod paymentMethod) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaymentMethod.insertAndReturnId(paymentMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path; without the success mark, ending the
      // transaction discards the write.
      __db.endTransaction();
    }
  }

  // Same transaction bracket as insertPaymentMethod but goes through the OR REPLACE adapter, so a
  // conflicting row is replaced instead of causing an exception.
  @Override
  public long insertOrReplacePaymentMethod(final PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaymentMethod_1.insertAndReturnId(paymentMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of deleted rows, for example 0 when the table is already empty.
  @Override
  public int clearPaymentTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPaymentTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPaymentTable.release(_stmt);
    }
  }

  @Override
  public void deleteAllPaymentMethodsOfOrganization(final long organizationID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentMethodsOfOrganization.acquire();
    int _argIndex = 1;
    // The org id goes into placeholder 1 of the shared statement on every call, overwriting
    // whatever the previous call bound.
    _stmt.bindLong(_argIndex, organizationID);
    __db.beginTransaction();
    try {
      // The affected-row count is dropped because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPaymentMethodsOfOrganization.release(_stmt);
    }
  }

  // Only reads, so no transaction is opened; the result is the single COUNT(*) value for this
  // org_id.
  @Override
  public long getCount(final long organizationID) {
    final String _sql = "SELECT COUNT(*) FROM payment_method WHERE org_id =? ";
    // The second argument is the number of placeholders in _sql. The query object comes from a
    // shared pool and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationID);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on __db with no cancellation signal; the cursor is closed in finally
    // whatever happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate COUNT(*) yields one row even when nothing matches (value 0); the else branch
      // covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the pool after the cursor is closed so later queries can reuse
      // it.
      _statement.release();
    }
  }

  // Returns every row whose org_id equals the argument, in the order SQLite yields them, or an
  // empty list when none match; it never returns null.
  @Override
  public List<PaymentMethod> getPaymentMethods(final long organizationID) {
    final String _sql = "SELECT * FROM payment_method WHERE org_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // a column is missing, so renaming a column in the schema breaks this read.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method__id");
      final int _cursorIndexOfCategoryExpenditureCash = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_cash");
      final int _cursorIndexOfCategoryExpenditurePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_private");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_enable");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
      final int _cursorIndexOfOrgID = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_issuer");
      final int _cursorIndexOfAssignTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_assign_to");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      // Pre-sized to the cursor's row count so the list does not grow while rows are added.
      final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMethod _item;
        _item = new PaymentMethod();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false and NULL gives
        // null.
        _item.setPulled(_tmp == null ? null : _tmp != 0);
        // The isNull checks turn SQL NULL into a null wrapper instead of a primitive number.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setCategoryExpenditureCash(_cursor.isNull(_cursorIndexOfCategoryExpenditureCash) ? null : _cursor.getLong(_cursorIndexOfCategoryExpenditureCash));
        _item.setCategoryExpenditurePrivate(_cursor.isNull(_cursorIndexOfCategoryExpenditurePrivate) ? null : _cursor.getLong(_cursorIndexOfCategoryExpenditurePrivate));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        // type, issuer and assign_to are read with getInt to match their setters, while the bind
        // side writes them with bindLong.
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType));
        _item.setOrgID(_cursor.isNull(_cursorIndexOfOrgID) ? null : _cursor.getLong(_cursorIndexOfOrgID));
        _item.setIssuer(_cursor.isNull(_cursorIndexOfIssuer) ? null : _cursor.getInt(_cursorIndexOfIssuer));
        _item.setAssign_to(_cursor.isNull(_cursorIndexOfAssignTo) ? null : _cursor.getInt(_cursorIndexOfAssignTo));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsers);
        // Reverses the Converters.setUsers call made when binding, turning the stored string back
        // into the users value.
        _item.setUsers(Converters.getUsers(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows that have both this payment_method__id and this org_id.
  @Override
  public long isPaymentMethodInOrg(final Long payment_method, final long organizationID) {
    final String _sql = "SELECT COUNT(*) FROM payment_method WHERE payment_method__id = ? AND org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and because `payment_method__id = NULL` matches no row, the count
    // is then 0.
    if (payment_method == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, payment_method);
    }
    // Placeholders are 1-based and follow their order in _sql: the id first, the org second.
    _argIndex = 2;
    _statement.bindLong(_argIndex, organizationID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the first row with this payment_method__id to a PaymentMethod, or returns null when no
  // row has it.
  @Override
  public PaymentMethod getExpensePaymentById(final long paymentMethodId) {
    final String _sql = "SELECT * FROM payment_method WHERE payment_method__id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paymentMethodId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method__id");
      final int _cursorIndexOfCategoryExpenditureCash = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_cash");
      final int _cursorIndexOfCategoryExpenditurePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "category_expenditure_private");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_enable");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_type");
      final int _cursorIndexOfOrgID = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_issuer");
      final int _cursorIndexOfAssignTo = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_assign_to");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final PaymentMethod _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PaymentMethod();
        _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _result.setPulled(_tmp == null ? null : _tmp != 0);
        _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _result.setCategoryExpenditureCash(_cursor.isNull(_cursorIndexOfCategoryExpenditureCash) ? null : _cursor.getLong(_cursorIndexOfCategoryExpenditureCash));
        _result.setCategoryExpenditurePrivate(_cursor.isNull(_cursorIndexOfCategoryExpenditurePrivate) ? null : _cursor.getLong(_cursorIndexOfCategoryExpenditurePrivate));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _result.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType));
        _result.setOrgID(_cursor.isNull(_cursorIndexOfOrgID) ? null : _cursor.getLong(_cursorIndexOfOrgID));
        _result.setIssuer(_cursor.isNull(_cursorIndexOfIssuer) ? null : _cursor.getInt(_cursorIndexOfIssuer));
        _result.setAssign_to(_cursor.isNull(_cursorIndexOfAssignTo) ? null : _cursor.getInt(_cursorIndexOfAssignTo));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsers);
        _result.setUsers(Converters.getUsers(_tmp_2));
      } else {
        // No matching row, so the caller receives null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
