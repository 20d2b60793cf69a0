/*
 * Stores and queries rows of the group_mapping table. Each row links a group_id to object ids such
 * as activity, category, compensation, mileage rate, tag, user, custom field option, organization,
 * settings module or switch target. The constructor prepares one replacing insert and eight
 * reusable DELETE statements against the shared RoomDatabase. Write methods acquire a statement,
 * bind it, run it inside a transaction and release it. Read methods acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil.query and release it after closing the cursor. Every list
 * query maps its rows through one private converter that reads columns by name.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GroupMappingDao over one RoomDatabase. Every method does its database work
 * synchronously on the calling thread and keeps no cached results, so each call reads or writes
 * the table afresh.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMappingDao_Impl implements GroupMappingDao {
  // The single database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for whole GroupMapping objects, so repeated inserts reuse one
  // statement instead of compiling SQL each time.
  private final EntityInsertionAdapter<GroupMapping> __insertionAdapterOfGroupMapping;

  // Each SharedSQLiteStatement below wraps one compiled DELETE. A caller must acquire it, bind its
  // argument and release it in a finally block, because the same statement object is handed out
  // again on later calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingActivity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingCategory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingCompensation;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingMileageRate;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingTag;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingcustomFieldOption;

  private final SharedSQLiteStatement __preparedStmtOfRemoveGroupMappingUser;

  // Unlike the other deletes, this one binds no argument and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfClearAllGroupMapping;

  public GroupMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the SQL from createQuery with bind, which copies one GroupMapping into the
    // statement each time insert is called.
    this.__insertionAdapterOfGroupMapping = new EntityInsertionAdapter<GroupMapping>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that conflicts with an existing one on a unique or
        // primary key constraint deletes the old row instead of failing. Placeholders are bound by
        // position, so the twelve-column list and the bind indices 1 to 12 must stay in the same
        // order.
        return "INSERT OR REPLACE INTO `group_mapping` (`local_id`,`group_id`,`category_id`,`compensation_id`,`mileage_rate_id`,`switch_target_id`,`tag_id`,`user_id`,`organization_id`,`custom_field_option_id`,`settings_module`,`activity_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMapping value) {
        // Every getter returns a boxed value and is checked for null first. Passing a null
        // straight to bindLong would unbox it and throw NullPointerException, so SQL NULL is bound
        // instead. Index 1 is local_id and index 12 is activity_id, mirroring the column list.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getGroupId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoryId());
        }
        if (value.getCompensationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompensationId());
        }
        if (value.getMileageRateId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMileageRateId());
        }
        if (value.getSwitchTargetId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSwitchTargetId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTagId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrganizationId());
        }
        if (value.getCustomFieldOptionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCustomFieldOptionId());
        }
        // settings_module is stored as a number like the id columns, at position 11.
        if (value.getSettingsModule() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSettingsModule());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActivityId());
        }
      }
    };
    // Each remove statement deletes every row whose named column equals the bound value. A single
    // call can therefore drop many mappings spread across different groups.
    this.__preparedStmtOfRemoveGroupMappingActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE activity_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingCompensation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE compensation_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingMileageRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE mileage_rate_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE tag_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingcustomFieldOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE custom_field_option_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveGroupMappingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping WHERE user_id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row goes regardless of group or object.
    this.__preparedStmtOfClearAllGroupMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_mapping";
        return _query;
      }
    };
  }

  @Override
  public void mapGroupsWithObjects(final GroupMapping group_mapping) {
    // Room check that throws if this blocking call is made while a suspending transaction is open
    // on the database.
    __db.assertNotSuspendingTransaction();
    // The replace is a delete plus an insert, and the transaction makes it atomic. If insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMapping.insert(group_mapping);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, and commits only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfActivity(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE activity_id = ?";
    // Takes a pooled query object sized for one argument. It must be released in finally so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    // Runs the query with false for cursor copying and null for the cancellation signal, so the
    // cursor reads straight from the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizes the list to the cursor's row count so adding rows never makes it grow.
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        // Each row goes through the shared converter, which reads columns by name and leaves the
        // cursor position unchanged for the loop to advance.
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, whether the loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfCategory(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfCompensation(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE compensation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfMileage(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE mileage_rate_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfTag(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE tag_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupMapping> getGroupsOfUser(final long object_id) {
    final String _sql = "SELECT * FROM group_mapping WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, object_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GroupMapping> _result = new ArrayList<GroupMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMapping _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isPresentActivity(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE activity_id = ? AND group_id = ?";
    // Two placeholders bound in order, first the object id and then the group id, matching the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields exactly one row, so the zero branch only guards against a cursor
      // with no rows.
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
  public long isPresentUser(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE user_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentTags(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE tag_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentCompensation(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE compensation_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentMileageRate(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE mileage_rate_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentCategory(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE category_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentSetting(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE organization_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentSettingsModule(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE settings_module = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentCustomFieldOption(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE custom_field_option_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public long isPresentSwitchTarget(final long objectId, final long groupId) {
    final String _sql = "SELECT COUNT(*) FROM group_mapping WHERE switch_target_id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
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
  public void removeGroupMappingActivity(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // Acquire comes before binding, because the shared statement is reused and must be bound
    // afresh on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingActivity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    // Binding happens outside the transaction and only the delete runs inside it, so a failed
    // delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is not handed to another caller
      // while this one is still using it.
      __preparedStmtOfRemoveGroupMappingActivity.release(_stmt);
    }
  }

  @Override
  public void removeGroupMappingCategory(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingCategory.release(_stmt);
    }
  }

  @Override
  public void removeGroupMappingCompensation(final long compensationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingCompensation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, compensationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingCompensation.release(_stmt);
    }
  }

  @Override
  public void removeGroupMappingMileageRate(final long mileageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingMileageRate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mileageId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingMileageRate.release(_stmt);
    }
  }

  @Override
  public int removeGroupMappingTag(final long tagId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingTag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingTag.release(_stmt);
    }
  }

  @Override
  public void removeGroupMappingcustomFieldOption(final long customFieldOptionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingcustomFieldOption.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, customFieldOptionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingcustomFieldOption.release(_stmt);
    }
  }

  @Override
  public void removeGroupMappingUser(final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveGroupMappingUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveGroupMappingUser.release(_stmt);
    }
  }

  @Override
  public void clearAllGroupMapping() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllGroupMapping.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllGroupMapping.release(_stmt);
    }
  }

  // Builds one GroupMapping from the cursor's current row without moving the cursor.
  // getColumnIndex returns -1 for a column missing from the result, and that field then keeps
  // whatever new GroupMapping() gave it.
  private GroupMapping __entityCursorConverter_comZalvebexDeclareeDb_roomEntityGroupMapping(Cursor cursor) {
    final GroupMapping _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfGroupId = cursor.getColumnIndex("group_id");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category_id");
    final int _cursorIndexOfCompensationId = cursor.getColumnIndex("compensation_id");
    final int _cursorIndexOfMileageRateId = cursor.getColumnIndex("mileage_rate_id");
    final int _cursorIndexOfSwitchTargetId = cursor.getColumnIndex("switch_target_id");
    final int _cursorIndexOfTagId = cursor.getColumnIndex("tag_id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfOrganizationId = cursor.getColumnIndex("organization_id");
    final int _cursorIndexOfCustomFieldOptionId = cursor.getColumnIndex("custom_field_option_id");
    final int _cursorIndexOfSettingsModule = cursor.getColumnIndex("settings_module");
    final int _cursorIndexOfActivityId = cursor.getColumnIndex("activity_id");
    _entity = new GroupMapping();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull is checked first because getLong returns 0 for a NULL column. Without the check, a
      // missing id would come back as a real-looking 0.
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfGroupId != -1) {
      final Long _tmpGroupId;
      if (cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
      }
      _entity.setGroupId(_tmpGroupId);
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
    if (_cursorIndexOfCompensationId != -1) {
      final Long _tmpCompensationId;
      if (cursor.isNull(_cursorIndexOfCompensationId)) {
        _tmpCompensationId = null;
      } else {
        _tmpCompensationId = cursor.getLong(_cursorIndexOfCompensationId);
      }
      _entity.setCompensationId(_tmpCompensationId);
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
    if (_cursorIndexOfSwitchTargetId != -1) {
      final Long _tmpSwitchTargetId;
      if (cursor.isNull(_cursorIndexOfSwitchTargetId)) {
        _tmpSwitchTargetId = null;
      } else {
        _tmpSwitchTargetId = cursor.getLong(_cursorIndexOfSwitchTargetId);
      }
      _entity.setSwitchTargetId(_tmpSwitchTargetId);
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
    if (_cursorIndexOfUserId != -1) {
      final Long _tmpUserId;
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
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
    if (_cursorIndexOfCustomFieldOptionId != -1) {
      final Long _tmpCustomFieldOptionId;
      if (cursor.isNull(_cursorIndexOfCustomFieldOptionId)) {
        _tmpCustomFieldOptionId = null;
      } else {
        _tmpCustomFieldOptionId = cursor.getLong(_cursorIndexOfCustomFieldOptionId);
      }
      _entity.setCustomFieldOptionId(_tmpCustomFieldOptionId);
    }
    if (_cursorIndexOfSettingsModule != -1) {
      final Long _tmpSettingsModule;
      if (cursor.isNull(_cursorIndexOfSettingsModule)) {
        _tmpSettingsModule = null;
      } else {
        _tmpSettingsModule = cursor.getLong(_cursorIndexOfSettingsModule);
      }
      _entity.setSettingsModule(_tmpSettingsModule);
    }
    if (_cursorIndexOfActivityId != -1) {
      final Long _tmpActivityId;
      if (cursor.isNull(_cursorIndexOfActivityId)) {
        _tmpActivityId = null;
      } else {
        _tmpActivityId = cursor.getLong(_cursorIndexOfActivityId);
      }
      _entity.setActivityId(_tmpActivityId);
    }
    // Every field is filled the same way, so a row with all columns NULL produces an object whose
    // twelve setters all received null.
    return _entity;
  }
}
