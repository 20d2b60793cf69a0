/*
 * Stores advances in the advances table and reads them back as AdvancesObject wrappers. Each
 * wrapper carries the advance plus its linked resources, categories, organization and user lists.
 * Writes run in a transaction through one insert adapter, one update adapter and five shared
 * statements. Each read turns a row into Advances with a tolerant by-name converter, then runs
 * four more queries keyed by the row's resource, category, organization_id and user_id columns.
 * Two methods return LiveData that reruns the query when any of those five tables changes. Cursors
 * are closed and statements released in finally blocks or, for LiveData, on finalize.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvancesDao_Impl implements AdvancesDao {
  private final RoomDatabase __db;

  // Reused for every insert, its bind fills the seventeen placeholders in column order.
  private final EntityInsertionAdapter<Advances> __insertionAdapterOfAdvances;

  // Reused for every update, its bind fills seventeen column values plus an eighteenth value for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Advances> __updateAdapterOfAdvances;

  // Deletes advances by local_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvanceData;

  // Writes report_id and flag for one local_id. Its placeholder order differs from the parameter
  // order of updateAdvancesServerId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvancesServerId;

  // Deletes every advance whose report_id matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdvances;

  // Empties the advances table.
  private final SharedSQLiteStatement __preparedStmtOfClearAdvanceTable;

  // Deletes every advance whose report_local_id matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvancesByReportLocalId;

  public AdvancesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvances = new EntityInsertionAdapter<Advances>(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes with an existing row on a uniqueness constraint, the old row is
        // removed and the new one written, so the call does not fail on a clash.
        return "INSERT OR REPLACE INTO `advances` (`local_id`,`id`,`amount`,`value`,`currency`,`rate`,`date`,`user_id`,`author_id`,`organization_id`,`description`,`category`,`resource`,`report_id`,`flag`,`report_local_id`,`hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advances value) {
        // Every nullable getter is checked, and absent values bind NULL, so none of the seventeen
        // placeholders stays unbound.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          // amount, value and rate are stored as floating-point doubles and read back as Double by
          // the converter at the end.
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAuthorId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrganizationId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          // category and resource hold ids that the relationship fetchers later use as keys into
          // the categories and resources tables.
          stmt.bindLong(12, value.getCategoryId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getResourceId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReportId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFlag());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReportLocalId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          // hash is the seventeenth and last column, and getReportAdvances and getLocalAdvanceId
          // look rows up by it.
          stmt.bindString(17, value.getHash());
        }
      }
    };
    this.__updateAdapterOfAdvances = new EntityDeletionOrUpdateAdapter<Advances>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose local_id equals the advance's own local_id. OR
        // ABORT makes a constraint failure throw, which skips setTransactionSuccessful so the
        // transaction rolls back.
        return "UPDATE OR ABORT `advances` SET `local_id` = ?,`id` = ?,`amount` = ?,`value` = ?,`currency` = ?,`rate` = ?,`date` = ?,`user_id` = ?,`author_id` = ?,`organization_id` = ?,`description` = ?,`category` = ?,`resource` = ?,`report_id` = ?,`flag` = ?,`report_local_id` = ?,`hash` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advances value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getAmount());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUserId());
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAuthorId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOrganizationId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCategoryId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getResourceId());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getReportId());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFlag());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReportLocalId());
        }
        if (value.getHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHash());
        }
        // The eighteenth placeholder is the WHERE key. A null local_id binds NULL, and local_id =
        // NULL is never true in SQL, so such an update changes no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAdvanceData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advances WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdvancesServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is report_id, 2 is flag and 3 is the local_id key.
        final String _query = "UPDATE advances SET report_id = ?, flag = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAdvances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advances WHERE report_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAdvanceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advances";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvancesByReportLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advances WHERE report_local_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertAdvances(final Advances advances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdvances.insertAndReturnId(advances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAdvances(final Advances advances) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfAdvances.handle(advances);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdvancesObject> getAdvancesList() {
    final String _sql = "SELECT * FROM advances";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These four columns are read directly for the relationship keys. getColumnIndexOrThrow
      // throws if one is missing, unlike the tolerant entity converter.
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized to the row count, so an empty table gives an empty list, never null.
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        // The wrapper's advances field is assigned directly, while the four related lists go
        // through setters.
        _item.advances = _tmpAdvances;
        // A NULL foreign key passes null, and the fetcher then returns an empty list without
        // querying. Otherwise the list holds every matching row of the related table.
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdvancesObject getReportAdvances(final String advanceHash) {
    final String _sql = "SELECT * FROM advances WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (advanceHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, advanceHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final AdvancesObject _result;
      if(_cursor.moveToFirst()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result = _item;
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
  public long getUnSyncedAdvances(final long reportId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_local_id = ? AND flag != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) always yields one row, so the 0 branch is only a fallback.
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
  public List<AdvancesObject> getAllReportAdvancesByReportId(final long reportId, final long reportServerId, final long reportLocalId) {
    final String _sql = "SELECT * FROM advances WHERE (report_local_id = ? OR (report_id = ? AND report_id > 0)) AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportServerId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLocalAdvanceId(final String advanceHash) {
    final String _sql = "SELECT local_id FROM advances WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (advanceHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, advanceHash);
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
  public long getLocalAdvanceId(final long advanceId) {
    final String _sql = "SELECT local_id FROM advances WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, advanceId);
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
  public int deleteAdvanceData(final long advanceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvanceData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, advanceId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvanceData.release(_stmt);
    }
  }

  @Override
  public int isDataPresent(final Long advanceHash) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (advanceHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, advanceHash);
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
  public int updateAdvancesServerId(final long localAdvanceId, final long reportId, final long flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvancesServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localAdvanceId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvancesServerId.release(_stmt);
    }
  }

  @Override
  public List<AdvancesObject> getAllReportAdvancesForPostByFlag(final int flag) {
    final String _sql = "SELECT * FROM advances WHERE flag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isAdvancePresentByReportLocalId(final long reportId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_local_id = ?";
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
  public int isAdvancePresentByReportServerId(final long reportId) {
    final String _sql = "SELECT COUNT(*) FROM advances WHERE report_id = ?";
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
  public LiveData<List<AdvancesObject>> getAllReportAdvancesByReportServerIdLive(final long reportId, final long reportLocalId) {
    final String _sql = "SELECT * FROM advances WHERE report_id = ? AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportLocalId);
    // Listing the four related tables with advances means a change to a linked resource, category,
    // organization or user also refreshes the result. The false argument asks Room not to wrap
    // each run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"resources","categories","organization","user","advances"}, false, new Callable<List<AdvancesObject>>() {
      @Override
      public List<AdvancesObject> call() throws Exception {
        // Room runs this callable on its query executor whenever the LiveData is active and an
        // observed table has changed, so there is no assertNotSuspendingTransaction here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Each run builds a new list, so observers receive a fresh list rather than a changed
          // one.
          final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advances _tmpAdvances;
            _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
            final AdvancesObject _item = new AdvancesObject();
            _item.advances = _tmpAdvances;
            _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
            _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
            _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
            _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the statement must outlive it for
          // the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to Room's pool only when the callable is collected, since
        // nothing else marks the end of the LiveData's use.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AdvancesObject>> getAllReportAdvancesByLocalReportIdLive(final long reportId, final long reportServerId) {
    final String _sql = "SELECT * FROM advances WHERE report_local_id = ? AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportServerId);
    // Observes the same five tables, so changes to related rows refresh this list too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"resources","categories","organization","user","advances"}, false, new Callable<List<AdvancesObject>>() {
      @Override
      public List<AdvancesObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advances _tmpAdvances;
            _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
            final AdvancesObject _item = new AdvancesObject();
            _item.advances = _tmpAdvances;
            _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
            _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
            _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
            _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AdvancesObject> getAllReportAdvancesByReportServerId(final long reportId, final long reportLocalId) {
    final String _sql = "SELECT * FROM advances WHERE report_id = ? AND organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdvancesObject> getAdvancesOfReportByLocalReportId(final long reportLocalId, final long reportServerId) {
    final String _sql = "SELECT * FROM advances WHERE report_local_id = ? OR (report_id = ? AND report_id > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportServerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized to the row count, so no match gives an empty list.
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdvancesObject> getLocalAdvancesOfReportByLocalReportId(final long reportLocalId, final long reportServerId) {
    final String _sql = "SELECT * FROM advances WHERE report_local_id = ? AND organization_id = ? AND (report_id IS NULL OR report_id <= 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reportServerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdvancesObject> getAllReportAdvancesForPostByReportLocalId(final long reportLocalId) {
    final String _sql = "SELECT * FROM advances WHERE report_local_id = ? AND flag != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AdvancesObject> _result = new ArrayList<AdvancesObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdvancesObject getReportAdvancesByReportLocalId(final long reportLocalId) {
    final String _sql = "SELECT * FROM advances WHERE report_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final AdvancesObject _result;
      if(_cursor.moveToFirst()) {
        final Advances _tmpAdvances;
        _tmpAdvances = __entityCursorConverter_comZalvebexDeclareePojoAdvances(_cursor);
        final AdvancesObject _item = new AdvancesObject();
        _item.advances = _tmpAdvances;
        _item.setResourcesList(__fetchRelationshipresources(_cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId)));
        _item.setCategories(__fetchRelationshipcategories(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId)));
        _item.setOrganizations(__fetchRelationshiporganization(_cursor.isNull(_cursorIndexOfOrganizationId) ? null : _cursor.getLong(_cursorIndexOfOrganizationId)));
        _item.setUsers(__fetchRelationshipuser(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId)));
        _result = _item;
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
  public int deleteAllAdvances(final long localAdvanceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdvances.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localAdvanceId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAdvances.release(_stmt);
    }
  }

  @Override
  public int clearAdvanceTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAdvanceTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAdvanceTable.release(_stmt);
    }
  }

  @Override
  public int deleteAdvancesByReportLocalId(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvancesByReportLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvancesByReportLocalId.release(_stmt);
    }
  }

  // Loads the resources rows whose local_id equals the advance's resource value, so the advance
  // refers to the resource's local_id, not its resource_id. It is called once per advance row from
  // inside the caller's cursor loop.
  private ArrayList<Resources> __fetchRelationshipresources(final Long _key) {
    final ArrayList<Resources> _result = new ArrayList<Resources>();
    // A null key means no linked resource: returning the empty list skips the query, and callers
    // always get a non-null list.
    if (_key == null) {
      return _result;
    }
    final String _sql = "SELECT * FROM `resources` WHERE `local_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is found with getColumnIndexOrThrow, so a resources result lacking any of
      // these names throws instead of leaving fields unset.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
      final int _cursorIndexOfProvider_name = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_provider_name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_size");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_hash");
      final int _cursorIndexOfContent_type = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_content_type");
      final int _cursorIndexOfOrg_id = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Every matching row is added, so the list can hold zero or more resources.
      while(_cursor.moveToNext()) {
        final Resources _item;
        _item = new Resources();
        final Long _tmpLocalId;
        // Nullable numeric columns are checked for NULL first so they become null boxed values
        // rather than numbers.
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
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        _item.setResourceId(_tmpResourceId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setProvider_name(_cursor.getString(_cursorIndexOfProvider_name));
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        _item.setWidth(_tmpWidth);
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        _item.setHeight(_tmpHeight);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        _item.setHash(_cursor.getString(_cursorIndexOfHash));
        _item.setContent_type(_cursor.getString(_cursorIndexOfContent_type));
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrg_id)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrg_id);
        }
        _item.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUser_id)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUser_id);
        }
        _item.setUser_id(_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the categories rows whose categories_id equals the advance's category value. A null key
  // returns an empty list without querying.
  private ArrayList<Categories> __fetchRelationshipcategories(final Long _key) {
    final ArrayList<Categories> _result = new ArrayList<Categories>();
    if (_key == null) {
      return _result;
    }
    final String _sql = "SELECT * FROM `categories` WHERE `categories_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
      final int _cursorIndexOfProof_required = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
      final int _cursorIndexOfResource_required = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
      final int _cursorIndexOfOrg_id = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      while(_cursor.moveToNext()) {
        final Categories _item;
        _item = new Categories();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpProof_required;
        if (_cursor.isNull(_cursorIndexOfProof_required)) {
          _tmpProof_required = null;
        } else {
          _tmpProof_required = _cursor.getInt(_cursorIndexOfProof_required);
        }
        // A stored integer becomes a Boolean: nonzero is true, 0 is false and NULL is null. The
        // same rule applies to categories_enable, resource_required and vat_fixed.
        _item.setProof_required(_tmpProof_required == null ? null : _tmpProof_required != 0);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _item.setEnabled(_tmpEnabled == null ? null : _tmpEnabled != 0);
        final Integer _tmpResource_required;
        if (_cursor.isNull(_cursorIndexOfResource_required)) {
          _tmpResource_required = null;
        } else {
          _tmpResource_required = _cursor.getInt(_cursorIndexOfResource_required);
        }
        _item.setResource_required(_tmpResource_required == null ? null : _tmpResource_required != 0);
        final Integer _tmpVatFixed;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmpVatFixed = null;
        } else {
          _tmpVatFixed = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _item.setVatFixed(_tmpVatFixed == null ? null : _tmpVatFixed != 0);
        // types_string holds a JSON integer list, so "[2,4]" becomes [2, 4] and NULL becomes null.
        _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
        _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrg_id)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrg_id);
        }
        _item.setOrg_id(_tmpOrg_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads organization rows whose organization_id equals the advance's organization_id. A null key
  // returns an empty list.
  private ArrayList<Organization> __fetchRelationshiporganization(final Long _key) {
    final ArrayList<Organization> _result = new ArrayList<Organization>();
    if (_key == null) {
      return _result;
    }
    final String _sql = "SELECT * FROM `organization` WHERE `organization_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_expired");
      final int _cursorIndexOfTags_count = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_tags_count");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_address");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_city");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_telephone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_email");
      final int _cursorIndexOfSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_setting_id");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_disabled");
      final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_subdomain");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_domain");
      final int _cursorIndexOfCustom_workflow = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_custom_workflow");
      while(_cursor.moveToNext()) {
        final Organization _item;
        _item = new Organization();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmpPulled;
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmpPulled = null;
        } else {
          _tmpPulled = _cursor.getInt(_cursorIndexOfPulled);
        }
        // is_pulled, organization_expired, organization_disabled and organization_custom_workflow
        // all map to Boolean the same way: nonzero is true, 0 is false and NULL is null.
        _item.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
        final Integer _tmpExpired;
        if (_cursor.isNull(_cursorIndexOfExpired)) {
          _tmpExpired = null;
        } else {
          _tmpExpired = _cursor.getInt(_cursorIndexOfExpired);
        }
        _item.setExpired(_tmpExpired == null ? null : _tmpExpired != 0);
        final Long _tmpTags_count;
        if (_cursor.isNull(_cursorIndexOfTags_count)) {
          _tmpTags_count = null;
        } else {
          _tmpTags_count = _cursor.getLong(_cursorIndexOfTags_count);
        }
        _item.setTags_count(_tmpTags_count);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setZipcode(_cursor.getString(_cursorIndexOfZipcode));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        final Long _tmpSettingId;
        if (_cursor.isNull(_cursorIndexOfSettingId)) {
          _tmpSettingId = null;
        } else {
          _tmpSettingId = _cursor.getLong(_cursorIndexOfSettingId);
        }
        _item.setSettingId(_tmpSettingId);
        final Integer _tmpDisabled;
        if (_cursor.isNull(_cursorIndexOfDisabled)) {
          _tmpDisabled = null;
        } else {
          _tmpDisabled = _cursor.getInt(_cursorIndexOfDisabled);
        }
        _item.setDisabled(_tmpDisabled == null ? null : _tmpDisabled != 0);
        _item.setSubdomain(_cursor.getString(_cursorIndexOfSubdomain));
        _item.setDomain(_cursor.getString(_cursorIndexOfDomain));
        final Integer _tmpCustom_workflow;
        if (_cursor.isNull(_cursorIndexOfCustom_workflow)) {
          _tmpCustom_workflow = null;
        } else {
          _tmpCustom_workflow = _cursor.getInt(_cursorIndexOfCustom_workflow);
        }
        _item.setCustom_workflow(_tmpCustom_workflow == null ? null : _tmpCustom_workflow != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads user rows whose user_id equals the advance's user_id, and a null key returns an empty
  // list. Only numeric ids get a NULL check first, while text columns go straight through
  // getString.
  private ArrayList<User> __fetchRelationshipuser(final Long _key) {
    final ArrayList<User> _result = new ArrayList<User>();
    if (_key == null) {
      return _result;
    }
    final String _sql = "SELECT * FROM `user` WHERE `user_id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, _key);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_full_name");
      final int _cursorIndexOfFirst_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_first_name");
      final int _cursorIndexOfLast_name = CursorUtil.getColumnIndexOrThrow(_cursor, "user_last_name");
      final int _cursorIndexOfDefault_country = CursorUtil.getColumnIndexOrThrow(_cursor, "default_country");
      final int _cursorIndexOfDefault_currency = CursorUtil.getColumnIndexOrThrow(_cursor, "default_currency");
      final int _cursorIndexOfUser_selected_organization_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_selected_organization_id");
      final int _cursorIndexOfSubmits_to_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_submit_to_id");
      final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_category_id");
      final int _cursorIndexOfDefault_payment_menthod_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_payment_id");
      final int _cursorIndexOfDefaultFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_from_location_id");
      final int _cursorIndexOfDefaultToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_to_location_id");
      final int _cursorIndexOfTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag1_id");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag2_id");
      final int _cursorIndexOfTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_default_tag3_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfSubmits_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_email");
      final int _cursorIndexOfSubmits_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_username");
      final int _cursorIndexOfSubmits_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "submits_to_fullname");
      final int _cursorIndexOfApproves_to_email = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_email");
      final int _cursorIndexOfApproves_to_username = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_username");
      final int _cursorIndexOfApproves_to_fullname = CursorUtil.getColumnIndexOrThrow(_cursor, "approves_to_fullname");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setFirst_name(_cursor.getString(_cursorIndexOfFirst_name));
        _item.setLast_name(_cursor.getString(_cursorIndexOfLast_name));
        _item.setDefault_country(_cursor.getString(_cursorIndexOfDefault_country));
        _item.setDefault_currency(_cursor.getString(_cursorIndexOfDefault_currency));
        final Long _tmpUser_selected_organization_id;
        if (_cursor.isNull(_cursorIndexOfUser_selected_organization_id)) {
          _tmpUser_selected_organization_id = null;
        } else {
          _tmpUser_selected_organization_id = _cursor.getLong(_cursorIndexOfUser_selected_organization_id);
        }
        _item.setUser_selected_organization_id(_tmpUser_selected_organization_id);
        final Long _tmpSubmits_to_id;
        if (_cursor.isNull(_cursorIndexOfSubmits_to_id)) {
          _tmpSubmits_to_id = null;
        } else {
          _tmpSubmits_to_id = _cursor.getLong(_cursorIndexOfSubmits_to_id);
        }
        _item.setSubmits_to_id(_tmpSubmits_to_id);
        final Long _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategory_id)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategory_id);
        }
        _item.setCategory_id(_tmpCategory_id);
        final Long _tmpDefault_payment_menthod_id;
        if (_cursor.isNull(_cursorIndexOfDefault_payment_menthod_id)) {
          _tmpDefault_payment_menthod_id = null;
        } else {
          _tmpDefault_payment_menthod_id = _cursor.getLong(_cursorIndexOfDefault_payment_menthod_id);
        }
        _item.setDefault_payment_menthod_id(_tmpDefault_payment_menthod_id);
        final Long _tmpDefaultFromLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultFromLocationId)) {
          _tmpDefaultFromLocationId = null;
        } else {
          _tmpDefaultFromLocationId = _cursor.getLong(_cursorIndexOfDefaultFromLocationId);
        }
        _item.setDefaultFromLocationId(_tmpDefaultFromLocationId);
        final Long _tmpDefaultToLocationId;
        if (_cursor.isNull(_cursorIndexOfDefaultToLocationId)) {
          _tmpDefaultToLocationId = null;
        } else {
          _tmpDefaultToLocationId = _cursor.getLong(_cursorIndexOfDefaultToLocationId);
        }
        _item.setDefaultToLocationId(_tmpDefaultToLocationId);
        final Long _tmpTag1Id;
        if (_cursor.isNull(_cursorIndexOfTag1Id)) {
          _tmpTag1Id = null;
        } else {
          _tmpTag1Id = _cursor.getLong(_cursorIndexOfTag1Id);
        }
        _item.setTag1Id(_tmpTag1Id);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpTag3Id;
        if (_cursor.isNull(_cursorIndexOfTag3Id)) {
          _tmpTag3Id = null;
        } else {
          _tmpTag3Id = _cursor.getLong(_cursorIndexOfTag3Id);
        }
        _item.setTag3Id(_tmpTag3Id);
        _item.setRoles(_cursor.getString(_cursorIndexOfRoles));
        _item.setSubmits_to_email(_cursor.getString(_cursorIndexOfSubmits_to_email));
        _item.setSubmits_to_username(_cursor.getString(_cursorIndexOfSubmits_to_username));
        _item.setSubmits_to_fullname(_cursor.getString(_cursorIndexOfSubmits_to_fullname));
        _item.setApproves_to_email(_cursor.getString(_cursorIndexOfApproves_to_email));
        _item.setApproves_to_username(_cursor.getString(_cursorIndexOfApproves_to_username));
        _item.setApproves_to_fullname(_cursor.getString(_cursorIndexOfApproves_to_fullname));
        _item.setTenantId(_cursor.getString(_cursorIndexOfTenantId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an Advances from the current cursor row, finding each column by name and skipping any
  // that is absent (index -1). Any SELECT with a subset of the advances columns works, and fields
  // for missing columns keep what new Advances() set.
  private Advances __entityCursorConverter_comZalvebexDeclareePojoAdvances(Cursor cursor) {
    final Advances _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfValue = cursor.getColumnIndex("value");
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("currency");
    final int _cursorIndexOfRate = cursor.getColumnIndex("rate");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfAuthorId = cursor.getColumnIndex("author_id");
    final int _cursorIndexOfOrganizationId = cursor.getColumnIndex("organization_id");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category");
    final int _cursorIndexOfResourceId = cursor.getColumnIndex("resource");
    final int _cursorIndexOfReportId = cursor.getColumnIndex("report_id");
    final int _cursorIndexOfFlag = cursor.getColumnIndex("flag");
    final int _cursorIndexOfReportLocalId = cursor.getColumnIndex("report_local_id");
    final int _cursorIndexOfHash = cursor.getColumnIndex("hash");
    _entity = new Advances();
    // Each present column is checked for NULL first, so a NULL becomes a null boxed value instead
    // of 0 or 0.0.
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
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
    if (_cursorIndexOfAmount != -1) {
      // amount, value and rate come back as Double, matching the bindDouble calls used on write.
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
      // currency, date and description are text columns read directly with getString.
      _entity.setCurrency(cursor.getString(_cursorIndexOfCurrency));
    }
    if (_cursorIndexOfRate != -1) {
      final Double _tmpRate;
      if (cursor.isNull(_cursorIndexOfRate)) {
        _tmpRate = null;
      } else {
        _tmpRate = cursor.getDouble(_cursorIndexOfRate);
      }
      _entity.setRate(_tmpRate);
    }
    if (_cursorIndexOfDate != -1) {
      _entity.setDate(cursor.getString(_cursorIndexOfDate));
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
    if (_cursorIndexOfAuthorId != -1) {
      final Long _tmpAuthorId;
      if (cursor.isNull(_cursorIndexOfAuthorId)) {
        _tmpAuthorId = null;
      } else {
        _tmpAuthorId = cursor.getLong(_cursorIndexOfAuthorId);
      }
      _entity.setAuthorId(_tmpAuthorId);
    }
    // organization_id also keys the organization lookup and the organization filters in several
    // queries.
    if (_cursorIndexOfOrganizationId != -1) {
      final Long _tmpOrganizationId;
      if (cursor.isNull(_cursorIndexOfOrganizationId)) {
        _tmpOrganizationId = null;
      } else {
        _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
      }
      _entity.setOrganizationId(_tmpOrganizationId);
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.getString(_cursorIndexOfDescription));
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
    // resource holds the local_id that __fetchRelationshipresources matches in the resources
    // table.
    if (_cursorIndexOfResourceId != -1) {
      final Long _tmpResourceId;
      if (cursor.isNull(_cursorIndexOfResourceId)) {
        _tmpResourceId = null;
      } else {
        _tmpResourceId = cursor.getLong(_cursorIndexOfResourceId);
      }
      _entity.setResourceId(_tmpResourceId);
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
    // flag is the value that getUnSyncedAdvances and getAllReportAdvancesForPostByReportLocalId
    // test against 1.
    if (_cursorIndexOfFlag != -1) {
      final Integer _tmpFlag;
      if (cursor.isNull(_cursorIndexOfFlag)) {
        _tmpFlag = null;
      } else {
        _tmpFlag = cursor.getInt(_cursorIndexOfFlag);
      }
      _entity.setFlag(_tmpFlag);
    }
    // report_local_id and report_id together tie an advance to a report by its local id or its
    // server id.
    if (_cursorIndexOfReportLocalId != -1) {
      final Long _tmpReportLocalId;
      if (cursor.isNull(_cursorIndexOfReportLocalId)) {
        _tmpReportLocalId = null;
      } else {
        _tmpReportLocalId = cursor.getLong(_cursorIndexOfReportLocalId);
      }
      _entity.setReportLocalId(_tmpReportLocalId);
    }
    if (_cursorIndexOfHash != -1) {
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    return _entity;
  }
}
