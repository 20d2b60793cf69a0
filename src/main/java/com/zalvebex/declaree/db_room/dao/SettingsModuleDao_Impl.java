/*
 * Implements SettingsModuleDao against the Room database handed to the constructor. It holds one
 * insert adapter and one shared DELETE statement, both built once and reused on every call. The
 * two writes each run in a transaction that commits only if the statement returns normally. The
 * two reads share the same row mapping and differ only in the `org_id` filter, and both always
 * close their cursor and release their query.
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

import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.ArrayList;
import java.util.List;

public final class SettingsModuleDao_Impl implements SettingsModuleDao {
    private final RoomDatabase __db;

    /**
     * Insert adapter that writes a SettingsModule with INSERT OR REPLACE, so a conflicting row is
     * removed and the new one written in its place.
     */
    private final EntityInsertionAdapter<SettingsModule> __insertionAdapterOfSettingsModule;

    /**
     * Compiled DELETE for the whole table, shared across calls; it must be acquired before use and
     * released after.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearSettingModuleTable;

    public SettingsModuleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSettingsModule = new EntityInsertionAdapter<SettingsModule>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `settings_module` (`id`,`module_id`,`key`,`name`,`org_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingsModule value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getModuleId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getModuleId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKey());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getOrgId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getOrgId());
                }
            }
        };
        this.__preparedStmtOfClearSettingModuleTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM settings_module";
                return _query;
            }
        };
    }

    @Override
    public long insertOrReplaceSettings(SettingsModule settings) {
        long _result;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfSettingsModule.insertAndReturnId(settings);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int clearSettingModuleTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingModuleTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction inside `finally`, so the shared statement is returned
            // even if the delete throws.
            __preparedStmtOfClearSettingModuleTable.release(_stmt);
        }
    }

    @Override
    public List<SettingsModule> getSettingsModules() {
        final String _sql = "SELECT * FROM settings_module";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once per query, so the `SELECT *` column order
            // does not matter; a missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
            final List<SettingsModule> _result = new ArrayList<SettingsModule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SettingsModule _item;
                _item = new SettingsModule();
                final Long _tmpId;
                // isNull guards each Long column because getLong has no null result; `key` and
                // `name` skip the check since getString returns null for NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpModuleId;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = null;
                } else {
                    _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
                }
                _item.setModuleId(_tmpModuleId);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _item.setKey(_tmpKey);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Long _tmpOrgId;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrgId = null;
                } else {
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                }
                _item.setOrgId(_tmpOrgId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SettingsModule> getSettingsModules(long orgId) {
        final String _sql = "SELECT * FROM settings_module WHERE org_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "module_id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
            final List<SettingsModule> _result = new ArrayList<SettingsModule>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SettingsModule _item;
                _item = new SettingsModule();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpModuleId;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = null;
                } else {
                    _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
                }
                _item.setModuleId(_tmpModuleId);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _item.setKey(_tmpKey);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Long _tmpOrgId;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrgId = null;
                } else {
                    _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
                }
                _item.setOrgId(_tmpOrgId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
