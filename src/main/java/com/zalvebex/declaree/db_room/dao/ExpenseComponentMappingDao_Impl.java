/*
 * Stores and reads the links between expenses and components in the Room table
 * expense_components_mapping. The constructor builds one insertion adapter and two reusable delete
 * statements against the database it is given. Each write runs inside its own transaction, which
 * is marked successful only after the statement returns, so an exception rolls it back. Each read
 * takes a pooled RoomSQLiteQuery, binds its arguments, and closes the cursor and releases the
 * query in a finally block. getComponentsOfExpense joins the mapping rows to the components table
 * and turns each row into a Component.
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

import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.ExpenseComponentMapping;

import java.util.ArrayList;
import java.util.List;

public final class ExpenseComponentMappingDao_Impl implements ExpenseComponentMappingDao {
  /**
   * Database that every statement, transaction and query in this class runs against, supplied
   * through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one mapping row with INSERT OR REPLACE, so in SQLite a row that breaks a uniqueness
   * constraint replaces the existing row instead of failing.
   */
  private final EntityInsertionAdapter<ExpenseComponentMapping> __insertionAdapterOfExpenseComponentMapping;

  /**
   * Reusable statement that deletes every mapping row. acquire hands out the cached statement when
   * it is free, and release gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearExpenseComponentTable;

  /**
   * Reusable delete filtered by expense_id. Its one placeholder is bound on each call to
   * removeExpenseMapping before it executes.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveExpenseMapping;

  public ExpenseComponentMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseComponentMapping = new EntityInsertionAdapter<ExpenseComponentMapping>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is expense_id and placeholder 2 is component_id, and bind fills them in
        // that order.
        return "INSERT OR REPLACE INTO `expense_components_mapping` (`expense_id`,`component_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseComponentMapping value) {
        // A null getter binds SQL NULL instead of failing. The expense id is bound as text and the
        // component id as an integer, so expense "abc" with component 7 binds ("abc", 7).
        if (value.getExpenseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpenseId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getComponentId());
        }
      }
    };
    this.__preparedStmtOfClearExpenseComponentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense_components_mapping";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveExpenseMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM expense_components_mapping WHERE expense_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertExpenseComponentMapping(ExpenseComponentMapping expenseComponentMapping) {
    // Makes sure this blocking call is not made from inside a suspending Room transaction, then
    // wraps the insert in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. A replacing insert deletes the old row and
      // writes a new one.
      long _result = __insertionAdapterOfExpenseComponentMapping.insertAndReturnId(expenseComponentMapping);
      // Reached only if the insert did not throw. endTransaction in the finally block then
      // commits, or rolls back when this line was skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearExpenseComponentTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back to the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearExpenseComponentTable.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearExpenseComponentTable.release(_stmt);
    }
  }

  @Override
  public int removeExpenseMapping(String expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExpenseMapping.acquire();
    int _argIndex = 1;
    // A null id binds NULL. In SQL, expense_id = NULL is never true, so a null argument deletes
    // nothing and the method returns 0.
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseId);
    }
    // The placeholder is bound before the transaction opens, so only the delete itself runs inside
    // it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveExpenseMapping.release(_stmt);
    }
  }

  @Override
  public boolean isMappingAlreadyExist(long componentId, String expenseId) {
    // count(*) yields one row holding the number of pairs that match both ids, and any count above
    // zero means true. For example, two matching rows give a count of 2, which returns true.
    final String _sql = "select count(*) from expense_components_mapping where component_id =? and expense_id =?";
    // Takes a pooled query sized for two arguments. It must be released in the finally block so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    _argIndex = 2;
    // With a null expenseId the comparison is never true, so the count is 0 and the result is
    // false.
    if (expenseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Reads the count from column 0 of the first row and falls back to false when there is no
      // row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Component> getComponentsOfExpense(String expenseId) {
    // The inner join keeps only components that have a mapping row for this expense. A component
    // linked by more than one mapping row appears once for each row.
    final String _sql = "select components.* from components INNER JOIN expense_components_mapping ON expense_components_mapping.component_id = components.id WHERE expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null expenseId matches no rows, which gives an empty list.
    if (expenseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the joined result lacks any of these names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      // The list is sized to the row count. An expense with no mapped components gives an empty
      // list, never null.
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        final Long _tmpId;
        // The id column is read into a nullable Long, so a NULL id stays null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so no null check is needed here.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpAppliedByDefault;
        final Integer _tmp;
        // Integer flag columns become Booleans: NULL stays null, 0 becomes false and any other
        // value becomes true, so 2 reads as true.
        if (_cursor.isNull(_cursorIndexOfAppliedByDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAppliedByDefault);
        }
        _tmpAppliedByDefault = _tmp == null ? null : _tmp != 0;
        _item.setAppliedByDefault(_tmpAppliedByDefault);
        final Boolean _tmpNeverApply;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNeverApply)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNeverApply);
        }
        _tmpNeverApply = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setNeverApply(_tmpNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        _tmpPerHour = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpPercentage;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPercentage);
        }
        _tmpPercentage = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setPercentage(_tmpPercentage);
        final Boolean _tmpPrimary;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPrimary)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrimary);
        }
        _tmpPrimary = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setPrimary(_tmpPrimary);
        final Integer _tmpTargetRate;
        // target_rate is kept as a nullable Integer, so NULL and 0 stay distinct.
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpTravelDaysOnly;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTravelDaysOnly)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfTravelDaysOnly);
        }
        _tmpTravelDaysOnly = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setTravelDaysOnly(_tmpTravelDaysOnly);
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        final String _tmpStayTimeGt;
        // The stay, arrival and departure bound columns are read as plain strings, with no parsing
        // or conversion.
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpNonTravelDays;
        final Integer _tmp_6;
        // nonTravelDays follows the same NULL, 0 or non-zero rule as the other flag columns.
        if (_cursor.isNull(_cursorIndexOfNonTravelDays)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfNonTravelDays);
        }
        _tmpNonTravelDays = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setNonTravelDays(_tmpNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        // value_comp is read as text and stored through setValue unchanged.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        // The Component is added only after every column has been copied into it.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
