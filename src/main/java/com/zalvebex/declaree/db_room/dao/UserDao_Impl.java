/*
 * Stores and reads User rows in the SQLite `user` table through Room, implementing the UserDao
 * contract. The constructor builds two insertion adapters that share one column order and one bind
 * routine but differ in conflict policy (ABORT versus REPLACE), plus one reusable DELETE
 * statement. Write methods wrap their statement in a transaction on the shared RoomDatabase and
 * mark it successful only after the statement returns. Read methods acquire a pooled query, bind
 * the id, run it through DBUtil, and close the cursor and release the query in finally. Every read
 * turns rows into User objects through one private converter that finds columns by name, so it
 * serves both `SELECT *` and the joined `SELECT u.*`.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method calls assertNotSuspendingTransaction before touching the database, so these
 * are blocking calls that must not run inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared database handle: every adapter, statement, query and transaction in this class goes
  // through it, so transactions begun here nest with any the caller already holds on the same
  // database.
  private final RoomDatabase __db;

  // ABORT adapter used only by insertUser: on a constraint conflict the insert throws,
  // setTransactionSuccessful is skipped and the transaction is rolled back.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // REPLACE adapter used only by insertOrReplaceUser: on a constraint conflict SQLite deletes the
  // clashing row and inserts the new one, so no error reaches the caller.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  // Reusable DELETE statement for clearUserTable; it is acquired and released around each call
  // rather than rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfClearUserTable;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind routine below fills placeholders by position, so the column list in createQuery and
    // the indexes in bind must stay in the same order.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Twenty-five columns and twenty-five placeholders; adding a column means changing this
        // query, both bind routines and the cursor converter together.
        return "INSERT OR ABORT INTO `user` (`user_id`,`username`,`user_email`,`user_full_name`,`user_first_name`,`user_last_name`,`default_country`,`default_currency`,`user_selected_organization_id`,`user_submit_to_id`,`user_default_category_id`,`user_default_payment_id`,`user_from_location_id`,`user_to_location_id`,`user_default_tag1_id`,`user_default_tag2_id`,`user_default_tag3_id`,`roles`,`submits_to_email`,`submits_to_username`,`submits_to_fullname`,`approves_to_email`,`approves_to_username`,`approves_to_fullname`,`tenant_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Every nullable getter is tested before binding: null binds SQL NULL, otherwise the boxed
        // value is unboxed in the else branch, so a null never throws here. For example, getId()
        // returning 42 binds 42 at index 1, and null binds NULL at index 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
        if (value.getDefault_country() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefault_country());
        }
        if (value.getDefault_currency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_currency());
        }
        // Indexes 9 through 17 are Long ids bound with bindLong; a null id is stored as NULL, not
        // as 0.
        if (value.getUser_selected_organization_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUser_selected_organization_id());
        }
        if (value.getSubmits_to_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSubmits_to_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCategory_id());
        }
        if (value.getDefault_payment_menthod_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDefault_payment_menthod_id());
        }
        if (value.getDefaultFromLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDefaultFromLocationId());
        }
        if (value.getDefaultToLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDefaultToLocationId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTag3Id());
        }
        // Indexes 18 through 25 are text columns bound with bindString, including roles, which is
        // stored as a single string.
        if (value.getRoles() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRoles());
        }
        if (value.getSubmits_to_email() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmits_to_email());
        }
        if (value.getSubmits_to_username() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubmits_to_username());
        }
        if (value.getSubmits_to_fullname() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubmits_to_fullname());
        }
        if (value.getApproves_to_email() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApproves_to_email());
        }
        if (value.getApproves_to_username() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApproves_to_username());
        }
        if (value.getApproves_to_fullname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApproves_to_fullname());
        }
        // Index 25 is the last placeholder; tenant_id is bound as text and read back with
        // getString in the converter.
        if (value.getTenantId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTenantId());
        }
      }
    };
    // REPLACE adapter: its bind routine is identical to the ABORT one, so any change to column
    // order or types must be made in both.
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`user_id`,`username`,`user_email`,`user_full_name`,`user_first_name`,`user_last_name`,`default_country`,`default_currency`,`user_selected_organization_id`,`user_submit_to_id`,`user_default_category_id`,`user_default_payment_id`,`user_from_location_id`,`user_to_location_id`,`user_default_tag1_id`,`user_default_tag2_id`,`user_default_tag3_id`,`roles`,`submits_to_email`,`submits_to_username`,`submits_to_fullname`,`approves_to_email`,`approves_to_username`,`approves_to_fullname`,`tenant_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Same null-or-value binding as the ABORT adapter, position for position: id at 1,
        // username at 2, through tenant_id at 25.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLast_name());
        }
        if (value.getDefault_country() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefault_country());
        }
        if (value.getDefault_currency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefault_currency());
        }
        if (value.getUser_selected_organization_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUser_selected_organization_id());
        }
        if (value.getSubmits_to_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSubmits_to_id());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCategory_id());
        }
        if (value.getDefault_payment_menthod_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDefault_payment_menthod_id());
        }
        if (value.getDefaultFromLocationId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDefaultFromLocationId());
        }
        if (value.getDefaultToLocationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDefaultToLocationId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTag2Id());
        }
        if (value.getTag3Id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTag3Id());
        }
        if (value.getRoles() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRoles());
        }
        if (value.getSubmits_to_email() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmits_to_email());
        }
        if (value.getSubmits_to_username() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubmits_to_username());
        }
        if (value.getSubmits_to_fullname() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubmits_to_fullname());
        }
        if (value.getApproves_to_email() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApproves_to_email());
        }
        if (value.getApproves_to_username() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getApproves_to_username());
        }
        if (value.getApproves_to_fullname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getApproves_to_fullname());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTenantId());
        }
      }
    };
    // Shared DELETE statement; SharedSQLiteStatement lets one compiled statement be reused across
    // calls.
    this.__preparedStmtOfClearUserTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of `user` is removed, whatever organization or tenant it
        // holds.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public long insertUser(final User user) {
    // Order matters: the assertion runs before beginTransaction, the insert runs inside it, and
    // endTransaction in finally commits only if setTransactionSuccessful was reached, otherwise it
    // rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the inserted row; a conflict under ABORT throws
      // instead, and the exception passes to the caller after the finally block.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE the returned rowid belongs to the newly inserted row, since a clashing row
      // is deleted first.
      long _result = __insertionAdapterOfUser_1.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isUserPresent(final long userId) {
    // COUNT(*) gives how many rows carry this id, so the result is 0 when absent and at least 1
    // when present.
    final String _sql = "SELECT COUNT(*) FROM user WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query with false and null runs the query without copying the cursor and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always returns one row, so the else branch only guards an empty cursor
      // and yields 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released back to the pool only after the cursor is closed, and must not be
      // used after release.
      _statement.release();
    }
  }

  @Override
  public int clearUserTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so another call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed: 3 if three users were stored, 0 on
      // an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserTable.release(_stmt);
    }
  }

  @Override
  public List<User> getAllUser(final long organizationId) {
    // Returns only users linked to the organization through user_org_mapping; a user with two
    // mapping rows for the same org appears twice. u.* keeps just the user columns, so the
    // converter finds them by name.
    final String _sql = "SELECT u.* FROM user u INNER JOIN user_org_mapping m ON m.m_user_id = u.user_id WHERE m.m_org_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organizationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count; with no matching rows the result is an
      // empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoUser(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User getUserData(final long userId) {
    // Looks up a single user by id; if several rows matched, only the first would be read.
    final String _sql = "SELECT * FROM user WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      // With no matching row the method returns null, so callers must check the result before
      // using it.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a User from the cursor's current row without moving the cursor; getAllUser and
  // getUserData position it before each call.
  private User __entityCursorConverter_comZalvebexDeclareePojoUser(Cursor cursor) {
    final User _entity;
    // getColumnIndex returns -1 when a column is absent from the result, and every setter below is
    // guarded by that check, so a missing column leaves that User field at its default instead of
    // throwing.
    final int _cursorIndexOfId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfUsername = cursor.getColumnIndex("username");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("user_email");
    final int _cursorIndexOfFullName = cursor.getColumnIndex("user_full_name");
    final int _cursorIndexOfFirst_name = cursor.getColumnIndex("user_first_name");
    final int _cursorIndexOfLast_name = cursor.getColumnIndex("user_last_name");
    final int _cursorIndexOfDefault_country = cursor.getColumnIndex("default_country");
    final int _cursorIndexOfDefault_currency = cursor.getColumnIndex("default_currency");
    final int _cursorIndexOfUser_selected_organization_id = cursor.getColumnIndex("user_selected_organization_id");
    final int _cursorIndexOfSubmits_to_id = cursor.getColumnIndex("user_submit_to_id");
    final int _cursorIndexOfCategory_id = cursor.getColumnIndex("user_default_category_id");
    final int _cursorIndexOfDefault_payment_menthod_id = cursor.getColumnIndex("user_default_payment_id");
    final int _cursorIndexOfDefaultFromLocationId = cursor.getColumnIndex("user_from_location_id");
    final int _cursorIndexOfDefaultToLocationId = cursor.getColumnIndex("user_to_location_id");
    final int _cursorIndexOfTag1Id = cursor.getColumnIndex("user_default_tag1_id");
    final int _cursorIndexOfTag2Id = cursor.getColumnIndex("user_default_tag2_id");
    final int _cursorIndexOfTag3Id = cursor.getColumnIndex("user_default_tag3_id");
    final int _cursorIndexOfRoles = cursor.getColumnIndex("roles");
    final int _cursorIndexOfSubmits_to_email = cursor.getColumnIndex("submits_to_email");
    final int _cursorIndexOfSubmits_to_username = cursor.getColumnIndex("submits_to_username");
    final int _cursorIndexOfSubmits_to_fullname = cursor.getColumnIndex("submits_to_fullname");
    final int _cursorIndexOfApproves_to_email = cursor.getColumnIndex("approves_to_email");
    final int _cursorIndexOfApproves_to_username = cursor.getColumnIndex("approves_to_username");
    final int _cursorIndexOfApproves_to_fullname = cursor.getColumnIndex("approves_to_fullname");
    final int _cursorIndexOfTenantId = cursor.getColumnIndex("tenant_id");
    _entity = new User();
    // Long columns are tested with isNull first because getLong would turn SQL NULL into 0; this
    // keeps an unset id as null instead of 0.
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfUsername != -1) {
      // Text columns skip the isNull test because getString already returns null for SQL NULL.
      _entity.setUsername(cursor.getString(_cursorIndexOfUsername));
    }
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.getString(_cursorIndexOfEmail));
    }
    if (_cursorIndexOfFullName != -1) {
      _entity.setFullName(cursor.getString(_cursorIndexOfFullName));
    }
    if (_cursorIndexOfFirst_name != -1) {
      _entity.setFirst_name(cursor.getString(_cursorIndexOfFirst_name));
    }
    if (_cursorIndexOfLast_name != -1) {
      _entity.setLast_name(cursor.getString(_cursorIndexOfLast_name));
    }
    if (_cursorIndexOfDefault_country != -1) {
      _entity.setDefault_country(cursor.getString(_cursorIndexOfDefault_country));
    }
    if (_cursorIndexOfDefault_currency != -1) {
      _entity.setDefault_currency(cursor.getString(_cursorIndexOfDefault_currency));
    }
    if (_cursorIndexOfUser_selected_organization_id != -1) {
      final Long _tmpUser_selected_organization_id;
      if (cursor.isNull(_cursorIndexOfUser_selected_organization_id)) {
        _tmpUser_selected_organization_id = null;
      } else {
        _tmpUser_selected_organization_id = cursor.getLong(_cursorIndexOfUser_selected_organization_id);
      }
      _entity.setUser_selected_organization_id(_tmpUser_selected_organization_id);
    }
    if (_cursorIndexOfSubmits_to_id != -1) {
      final Long _tmpSubmits_to_id;
      if (cursor.isNull(_cursorIndexOfSubmits_to_id)) {
        _tmpSubmits_to_id = null;
      } else {
        _tmpSubmits_to_id = cursor.getLong(_cursorIndexOfSubmits_to_id);
      }
      _entity.setSubmits_to_id(_tmpSubmits_to_id);
    }
    if (_cursorIndexOfCategory_id != -1) {
      final Long _tmpCategory_id;
      if (cursor.isNull(_cursorIndexOfCategory_id)) {
        _tmpCategory_id = null;
      } else {
        _tmpCategory_id = cursor.getLong(_cursorIndexOfCategory_id);
      }
      _entity.setCategory_id(_tmpCategory_id);
    }
    if (_cursorIndexOfDefault_payment_menthod_id != -1) {
      final Long _tmpDefault_payment_menthod_id;
      if (cursor.isNull(_cursorIndexOfDefault_payment_menthod_id)) {
        _tmpDefault_payment_menthod_id = null;
      } else {
        _tmpDefault_payment_menthod_id = cursor.getLong(_cursorIndexOfDefault_payment_menthod_id);
      }
      _entity.setDefault_payment_menthod_id(_tmpDefault_payment_menthod_id);
    }
    if (_cursorIndexOfDefaultFromLocationId != -1) {
      final Long _tmpDefaultFromLocationId;
      if (cursor.isNull(_cursorIndexOfDefaultFromLocationId)) {
        _tmpDefaultFromLocationId = null;
      } else {
        _tmpDefaultFromLocationId = cursor.getLong(_cursorIndexOfDefaultFromLocationId);
      }
      _entity.setDefaultFromLocationId(_tmpDefaultFromLocationId);
    }
    if (_cursorIndexOfDefaultToLocationId != -1) {
      final Long _tmpDefaultToLocationId;
      if (cursor.isNull(_cursorIndexOfDefaultToLocationId)) {
        _tmpDefaultToLocationId = null;
      } else {
        _tmpDefaultToLocationId = cursor.getLong(_cursorIndexOfDefaultToLocationId);
      }
      _entity.setDefaultToLocationId(_tmpDefaultToLocationId);
    }
    if (_cursorIndexOfTag1Id != -1) {
      final Long _tmpTag1Id;
      if (cursor.isNull(_cursorIndexOfTag1Id)) {
        _tmpTag1Id = null;
      } else {
        _tmpTag1Id = cursor.getLong(_cursorIndexOfTag1Id);
      }
      _entity.setTag1Id(_tmpTag1Id);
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
    // roles is copied as the stored string, exactly as bindString wrote it at index 18.
    if (_cursorIndexOfRoles != -1) {
      _entity.setRoles(cursor.getString(_cursorIndexOfRoles));
    }
    if (_cursorIndexOfSubmits_to_email != -1) {
      _entity.setSubmits_to_email(cursor.getString(_cursorIndexOfSubmits_to_email));
    }
    if (_cursorIndexOfSubmits_to_username != -1) {
      _entity.setSubmits_to_username(cursor.getString(_cursorIndexOfSubmits_to_username));
    }
    if (_cursorIndexOfSubmits_to_fullname != -1) {
      _entity.setSubmits_to_fullname(cursor.getString(_cursorIndexOfSubmits_to_fullname));
    }
    if (_cursorIndexOfApproves_to_email != -1) {
      _entity.setApproves_to_email(cursor.getString(_cursorIndexOfApproves_to_email));
    }
    if (_cursorIndexOfApproves_to_username != -1) {
      _entity.setApproves_to_username(cursor.getString(_cursorIndexOfApproves_to_username));
    }
    if (_cursorIndexOfApproves_to_fullname != -1) {
      _entity.setApproves_to_fullname(cursor.getString(_cursorIndexOfApproves_to_fullname));
    }
    // tenant_id is read as text, matching bindString at index 25, so a null tenant stays null
    // after a round trip.
    if (_cursorIndexOfTenantId != -1) {
      _entity.setTenantId(cursor.getString(_cursorIndexOfTenantId));
    }
    // Every field whose column was present now holds the row's value; the rest keep whatever the
    // User constructor set.
    return _entity;
  }
}
