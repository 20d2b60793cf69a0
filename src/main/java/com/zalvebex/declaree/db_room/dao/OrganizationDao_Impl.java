/*
 * Implements OrganizationDao on a Room database for the `organization` table. Organization objects
 * are written through prepared insertion, update and deletion adapters. They are read back through
 * SQL queries whose rows pass through one shared cursor converter. The adapters and the
 * table-clearing statement are built once in the constructor and reused on every call, all bound
 * to the same RoomDatabase. Each write runs in its own transaction that is marked successful only
 * after the statement returns, so an exception ends it without committing. Nullable Boolean fields
 * are stored as 1, 0 or NULL, and the converter maps them back the same way.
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

import com.zalvebex.declaree.pojo.Organization;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // The one database that every adapter, shared statement and query in this class runs against;
  // all transactions begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter whose statement uses OR ABORT: if a row breaks a table constraint, the insert
  // throws instead of touching the existing row.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  // Second insert adapter with the same column list and binding as the first but OR REPLACE;
  // insertOrReplaceOrganization uses it.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization_1;

  // Update adapter that rewrites all sixteen columns of the row whose organization_id equals the
  // entity's.
  private final EntityDeletionOrUpdateAdapter<Organization> __updateAdapterOfOrganization;

  // Delete adapter that matches on organization_id alone; the other fields of the passed entity
  // play no part.
  private final EntityDeletionOrUpdateAdapter<Organization> __deletionAdapterOfOrganization;

  // Reusable DELETE statement for clearOrgTable; callers must pair acquire with release so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearOrgTable;

  // Each adapter pairs a fixed SQL string with a bind method that fills its ? placeholders in the
  // order of that string's column list.
  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are filled as indexes 1 to 16 by bind below, in exactly this
        // column order. Adding or moving a column means changing this list and every index in bind
        // together.
        return "INSERT OR ABORT INTO `organization` (`epoch_time`,`is_pulled`,`organization_expired`,`organization_tags_count`,`organization_id`,`organization_name`,`organization_address`,`organization_zipcode`,`organization_city`,`organization_telephone`,`organization_email`,`organization_setting_id`,`organization_disabled`,`organization_subdomain`,`organization_domain`,`organization_custom_workflow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // A null getter result is bound as SQL NULL rather than skipped. Because the column is
        // named in the INSERT list, the row stores NULL and not any column default.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The tri-state Boolean becomes an Integer: true gives 1, false gives 0, and null stays
        // null and is bound as NULL. The converter reverses this mapping.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          // The tag count is bound as a 64-bit integer; the converter reads it back with getLong,
          // so the full range round-trips.
          stmt.bindLong(4, value.getTags_count());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSettingId());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
      }
    };
    // The binding matches the OR ABORT adapter index for index; the two adapters differ only in
    // the conflict clause of their SQL.
    this.__insertionAdapterOfOrganization_1 = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite's OR REPLACE deletes the existing row and then inserts
        // this one. Columns the new entity leaves null therefore end up NULL rather than keeping
        // their old values.
        return "INSERT OR REPLACE INTO `organization` (`epoch_time`,`is_pulled`,`organization_expired`,`organization_tags_count`,`organization_id`,`organization_name`,`organization_address`,`organization_zipcode`,`organization_city`,`organization_telephone`,`organization_email`,`organization_setting_id`,`organization_disabled`,`organization_subdomain`,`organization_domain`,`organization_custom_workflow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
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
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTags_count());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSettingId());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: 1 to 16 are the SET values in column order, and 17 is the key in
        // the WHERE clause.
        return "UPDATE OR ABORT `organization` SET `epoch_time` = ?,`is_pulled` = ?,`organization_expired` = ?,`organization_tags_count` = ?,`organization_id` = ?,`organization_name` = ?,`organization_address` = ?,`organization_zipcode` = ?,`organization_city` = ?,`organization_telephone` = ?,`organization_email` = ?,`organization_setting_id` = ?,`organization_disabled` = ?,`organization_subdomain` = ?,`organization_domain` = ?,`organization_custom_workflow` = ? WHERE `organization_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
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
        final Integer _tmp_1;
        _tmp_1 = value.isExpired() == null ? null : (value.isExpired() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTags_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTags_count());
        }
        // organization_id also appears in the SET list, so it is rewritten with the same value it
        // is matched on below.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrganizationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTelephone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getSettingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSettingId());
        }
        final Integer _tmp_2;
        _tmp_2 = value.isDisabled() == null ? null : (value.isDisabled() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubdomain());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDomain());
        }
        final Integer _tmp_3;
        _tmp_3 = value.isCustom_workflow() == null ? null : (value.isCustom_workflow() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        // The 17th parameter repeats the entity's id for the WHERE clause. A null id binds NULL,
        // and `organization_id = NULL` matches no row in SQL, so nothing is updated.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOrganizationId());
        }
      }
    };
    this.__deletionAdapterOfOrganization = new EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `organization` WHERE `organization_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        // A null id binds NULL here as well; the WHERE clause then matches nothing and no row is
        // deleted.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrganizationId());
        }
      }
    };
    this.__preparedStmtOfClearOrgTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every organization row is removed, whichever user it is
        // mapped to.
        final String _query = "DELETE FROM organization";
        return _query;
      }
    };
  }

  // Runs the OR ABORT insert in its own transaction and returns the rowid that insertAndReturnId
  // reports. If the insert throws, setTransactionSuccessful is never reached, so endTransaction in
  // the finally block rolls back.
  @Override
  public long insertOrganization(final Organization organization) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrganization.insertAndReturnId(organization);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertOrganization, but through the OR REPLACE adapter, so a
  // conflicting row is overwritten instead of causing an exception.
  @Override
  public long insertOrReplaceOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOrganization_1.insertAndReturnId(organization);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the keyed update inside a transaction. The row count from handle is not returned, so a
  // caller cannot tell whether any row matched.
  @Override
  public void updateOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrganization.handle(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's organization_id inside a transaction. A missing row is not
  // an error; nothing changes.
  @Override
  public void deleteOrganization(final Organization organization) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrganization.handle(organization);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were deleted, for example 3 for a table holding three organizations and
  // 0 for an empty table.
  @Override
  public int clearOrgTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrgTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOrgTable.release(_stmt);
    }
  }

  // Fetches the organization whose organization_id equals the argument. The query has no condition
  // on organization_expired, so the whole row is returned whatever its flags hold, or null when no
  // row matches.
  @Override
  public Organization getOrganizationExpired(final long accountID) {
    final String _sql = "SELECT * FROM organization where organization_id=?";
    // Takes a pooled query with one argument slot. Every path releases it in the finally block,
    // together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountID);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Organization _result;
      // Only the first row is read; if several rows shared an id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoOrganization(_cursor);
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
  public List<Organization> getOrganizations(final long accountID) {
    // Returns the organizations linked to a user through user_org_mapping rows whose m_user_id
    // equals the argument. Being an inner join, an organization mapped twice to the same user
    // appears twice in the list.
    final String _sql = "SELECT o.* FROM organization o INNER JOIN user_org_mapping m ON m.m_org_id = o.organization_id WHERE m.m_user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from getCount(). With no matching rows the method returns an empty
      // list, never null.
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoOrganization(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the organization table, as an empty list when the table is empty.
  @Override
  public List<Organization> getAllOrganization(final long accountID) {
    final String _sql = "SELECT * FROM organization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoOrganization(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one Organization from the cursor's current row. Each column is found by name, and a
  // field is set only when getColumnIndex finds it; -1 means absent. This lets the same converter
  // serve both `SELECT *` and `SELECT o.*`, and a missing column leaves that field as a new
  // Organization has it. The caller must already have moved the cursor onto a row.
  private Organization __entityCursorConverter_comZalvebexDeclareePojoOrganization(Cursor cursor) {
    final Organization _entity;
    final int _cursorIndexOfEpochTime = cursor.getColumnIndex("epoch_time");
    final int _cursorIndexOfPulled = cursor.getColumnIndex("is_pulled");
    final int _cursorIndexOfExpired = cursor.getColumnIndex("organization_expired");
    final int _cursorIndexOfTags_count = cursor.getColumnIndex("organization_tags_count");
    final int _cursorIndexOfOrganizationId = cursor.getColumnIndex("organization_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("organization_name");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("organization_address");
    final int _cursorIndexOfZipcode = cursor.getColumnIndex("organization_zipcode");
    final int _cursorIndexOfCity = cursor.getColumnIndex("organization_city");
    final int _cursorIndexOfTelephone = cursor.getColumnIndex("organization_telephone");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("organization_email");
    final int _cursorIndexOfSettingId = cursor.getColumnIndex("organization_setting_id");
    final int _cursorIndexOfDisabled = cursor.getColumnIndex("organization_disabled");
    final int _cursorIndexOfSubdomain = cursor.getColumnIndex("organization_subdomain");
    final int _cursorIndexOfDomain = cursor.getColumnIndex("organization_domain");
    final int _cursorIndexOfCustom_workflow = cursor.getColumnIndex("organization_custom_workflow");
    _entity = new Organization();
    if (_cursorIndexOfEpochTime != -1) {
      // String columns need no null check, because on SQLite cursors getString returns null for
      // SQL NULL.
      _entity.setEpochTime(cursor.getString(_cursorIndexOfEpochTime));
    }
    if (_cursorIndexOfPulled != -1) {
      final Integer _tmpPulled;
      // isNull is checked first because getInt returns 0 for NULL on SQLite cursors, which would
      // erase the difference between NULL and false.
      if (cursor.isNull(_cursorIndexOfPulled)) {
        _tmpPulled = null;
      } else {
        _tmpPulled = cursor.getInt(_cursorIndexOfPulled);
      }
      // Any nonzero value counts as true. For example, a stored 1 gives true, 0 gives false, NULL
      // gives null, and a stray 2 also gives true.
      _entity.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
    }
    if (_cursorIndexOfExpired != -1) {
      final Integer _tmpExpired;
      if (cursor.isNull(_cursorIndexOfExpired)) {
        _tmpExpired = null;
      } else {
        _tmpExpired = cursor.getInt(_cursorIndexOfExpired);
      }
      _entity.setExpired(_tmpExpired == null ? null : _tmpExpired != 0);
    }
    if (_cursorIndexOfTags_count != -1) {
      final Long _tmpTags_count;
      if (cursor.isNull(_cursorIndexOfTags_count)) {
        _tmpTags_count = null;
      } else {
        // The count is kept as a boxed Long so that a NULL column stays null instead of becoming
        // 0.
        _tmpTags_count = cursor.getLong(_cursorIndexOfTags_count);
      }
      _entity.setTags_count(_tmpTags_count);
    }
    if (_cursorIndexOfOrganizationId != -1) {
      final Long _tmpOrganizationId;
      if (cursor.isNull(_cursorIndexOfOrganizationId)) {
        _tmpOrganizationId = null;
      } else {
        // The id is read the same way, so a row with a NULL organization_id yields a null id and
        // not 0.
        _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
      }
      _entity.setOrganizationId(_tmpOrganizationId);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfZipcode != -1) {
      _entity.setZipcode(cursor.getString(_cursorIndexOfZipcode));
    }
    if (_cursorIndexOfCity != -1) {
      _entity.setCity(cursor.getString(_cursorIndexOfCity));
    }
    if (_cursorIndexOfTelephone != -1) {
      _entity.setTelephone(cursor.getString(_cursorIndexOfTelephone));
    }
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.getString(_cursorIndexOfEmail));
    }
    if (_cursorIndexOfSettingId != -1) {
      final Long _tmpSettingId;
      if (cursor.isNull(_cursorIndexOfSettingId)) {
        _tmpSettingId = null;
      } else {
        _tmpSettingId = cursor.getLong(_cursorIndexOfSettingId);
      }
      _entity.setSettingId(_tmpSettingId);
    }
    if (_cursorIndexOfDisabled != -1) {
      final Integer _tmpDisabled;
      if (cursor.isNull(_cursorIndexOfDisabled)) {
        _tmpDisabled = null;
      } else {
        _tmpDisabled = cursor.getInt(_cursorIndexOfDisabled);
      }
      _entity.setDisabled(_tmpDisabled == null ? null : _tmpDisabled != 0);
    }
    if (_cursorIndexOfSubdomain != -1) {
      _entity.setSubdomain(cursor.getString(_cursorIndexOfSubdomain));
    }
    if (_cursorIndexOfDomain != -1) {
      _entity.setDomain(cursor.getString(_cursorIndexOfDomain));
    }
    if (_cursorIndexOfCustom_workflow != -1) {
      final Integer _tmpCustom_workflow;
      if (cursor.isNull(_cursorIndexOfCustom_workflow)) {
        _tmpCustom_workflow = null;
      } else {
        _tmpCustom_workflow = cursor.getInt(_cursorIndexOfCustom_workflow);
      }
      _entity.setCustom_workflow(_tmpCustom_workflow == null ? null : _tmpCustom_workflow != 0);
    }
    return _entity;
  }
}
