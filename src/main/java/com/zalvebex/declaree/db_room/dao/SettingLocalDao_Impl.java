/*
 * Stores and reads the per-user, per-organization local setting rows in the `setting_local` table
 * through Room, against the database handed to the constructor. The constructor prepares one
 * insert adapter, one delete adapter, one update adapter and one shared clear statement. The write
 * methods each run their statement inside a transaction that commits only if the statement returns
 * normally. The read methods open a cursor, copy each row into a new LocalSetting, and always
 * close the cursor and release the query in `finally`.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.LocalSetting;

import java.util.ArrayList;
import java.util.List;

public final class SettingLocalDao_Impl implements SettingLocalDao {
    /**
     * Database that every adapter and query in this class runs against; it also supplies the
     * transaction calls each write method wraps around its statement.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LocalSetting> __insertionAdapterOfLocalSetting;

    private final EntityDeletionOrUpdateAdapter<LocalSetting> __deletionAdapterOfLocalSetting;

    private final EntityDeletionOrUpdateAdapter<LocalSetting> __updateAdapterOfLocalSetting;

    private final SharedSQLiteStatement __preparedStmtOfClearSettingLocalTable;

    public SettingLocalDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR ABORT, a constraint conflict makes the insert throw instead of replacing
        // or skipping the row, so the caller of insertSettingLocals sees the exception.
        this.__insertionAdapterOfLocalSetting = new EntityInsertionAdapter<LocalSetting>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `setting_local` (`local_id`,`user_id`,`organization_id`,`default_category_id`,`default_payment_id`,`default_tag1_id`,`default_tag2_id`,`default_tag3_id`,`currecny`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserId());
                }
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOrganizationId());
                }
                if (value.getDefaultCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDefaultCategoryId());
                }
                if (value.getDefaultPaymentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDefaultPaymentId());
                }
                if (value.getDefaultTag1Id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDefaultTag1Id());
                }
                if (value.getDefaultTag2Id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDefaultTag2Id());
                }
                if (value.getDefaultTag3Id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDefaultTag3Id());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrency());
                }
            }
        };
        this.__deletionAdapterOfLocalSetting = new EntityDeletionOrUpdateAdapter<LocalSetting>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `setting_local` WHERE `local_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
            }
        };
        this.__updateAdapterOfLocalSetting = new EntityDeletionOrUpdateAdapter<LocalSetting>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `setting_local` SET `local_id` = ?,`user_id` = ?,`organization_id` = ?,`default_category_id` = ?,`default_payment_id` = ?,`default_tag1_id` = ?,`default_tag2_id` = ?,`default_tag3_id` = ?,`currecny` = ? WHERE `local_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalSetting value) {
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserId());
                }
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOrganizationId());
                }
                if (value.getDefaultCategoryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDefaultCategoryId());
                }
                if (value.getDefaultPaymentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDefaultPaymentId());
                }
                if (value.getDefaultTag1Id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDefaultTag1Id());
                }
                if (value.getDefaultTag2Id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getDefaultTag2Id());
                }
                if (value.getDefaultTag3Id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDefaultTag3Id());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrency());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getLocalId());
                }
            }
        };
        // One compiled DELETE shared across calls; clearSettingLocalTable must acquire it before
        // use and release it afterwards.
        this.__preparedStmtOfClearSettingLocalTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM setting_local";
                return _query;
            }
        };
    }

    @Override
    public long insertSettingLocals(LocalSetting setting) {
        long _result;
        // Room's guard that rejects this blocking call while a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfLocalSetting.insertAndReturnId(setting);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteSettingLocal(LocalSetting setting) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfLocalSetting.handle(setting);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateSettingLocal(LocalSetting setting) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfLocalSetting.handle(setting);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int clearSettingLocalTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingLocalTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction in `finally`, so the shared statement goes back
            // even when the delete throws.
            __preparedStmtOfClearSettingLocalTable.release(_stmt);
        }
    }

    @Override
    public List<LocalSetting> getSettingLocals() {
        final String _sql = "SELECT * FROM setting_local";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order of
            // columns in `SELECT *` does not matter. getColumnIndexOrThrow fails at once if a
            // column such as `currecny` is missing from the table.
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDefaultCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_id");
            final int _cursorIndexOfDefaultPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_id");
            final int _cursorIndexOfDefaultTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag1_id");
            final int _cursorIndexOfDefaultTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag2_id");
            final int _cursorIndexOfDefaultTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag3_id");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currecny");
            // The list is presized to the cursor's row count, so adding rows does not regrow it.
            final List<LocalSetting> _result = new ArrayList<LocalSetting>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocalSetting _item;
                _item = new LocalSetting();
                final Long _tmpLocalId;
                // getLong cannot return null, so isNull is checked first to keep a NULL column as
                // a null Long.
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final Long _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                }
                _item.setOrganizationId(_tmpOrganizationId);
                final Long _tmpDefaultCategoryId;
                if (_cursor.isNull(_cursorIndexOfDefaultCategoryId)) {
                    _tmpDefaultCategoryId = null;
                } else {
                    _tmpDefaultCategoryId = _cursor.getLong(_cursorIndexOfDefaultCategoryId);
                }
                _item.setDefaultCategoryId(_tmpDefaultCategoryId);
                final Long _tmpDefaultPaymentId;
                if (_cursor.isNull(_cursorIndexOfDefaultPaymentId)) {
                    _tmpDefaultPaymentId = null;
                } else {
                    _tmpDefaultPaymentId = _cursor.getLong(_cursorIndexOfDefaultPaymentId);
                }
                _item.setDefaultPaymentId(_tmpDefaultPaymentId);
                final Long _tmpDefaultTag1Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag1Id)) {
                    _tmpDefaultTag1Id = null;
                } else {
                    _tmpDefaultTag1Id = _cursor.getLong(_cursorIndexOfDefaultTag1Id);
                }
                _item.setDefaultTag1Id(_tmpDefaultTag1Id);
                final Long _tmpDefaultTag2Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag2Id)) {
                    _tmpDefaultTag2Id = null;
                } else {
                    _tmpDefaultTag2Id = _cursor.getLong(_cursorIndexOfDefaultTag2Id);
                }
                _item.setDefaultTag2Id(_tmpDefaultTag2Id);
                final Long _tmpDefaultTag3Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag3Id)) {
                    _tmpDefaultTag3Id = null;
                } else {
                    _tmpDefaultTag3Id = _cursor.getLong(_cursorIndexOfDefaultTag3Id);
                }
                _item.setDefaultTag3Id(_tmpDefaultTag3Id);
                final String _tmpCurrency;
                // No isNull check is needed here: getString already yields null for a NULL column.
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _item.setCurrency(_tmpCurrency);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long isPresent(long user_id, long org_id) {
        final String _sql = "SELECT local_id FROM setting_local WHERE user_id =? AND organization_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, org_id);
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
    public LocalSetting getSettingLocals(long organization_id, long user_id) {
        final String _sql = "SELECT * FROM setting_local WHERE user_id =?  AND organization_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, organization_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDefaultCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_id");
            final int _cursorIndexOfDefaultPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_payment_id");
            final int _cursorIndexOfDefaultTag1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag1_id");
            final int _cursorIndexOfDefaultTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag2_id");
            final int _cursorIndexOfDefaultTag3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "default_tag3_id");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currecny");
            final LocalSetting _result;
            // Only the first matching row is mapped into a LocalSetting. When no row matches, the
            // result is null, so callers must check for null before use.
            if (_cursor.moveToFirst()) {
                _result = new LocalSetting();
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _result.setLocalId(_tmpLocalId);
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final Long _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
                }
                _result.setOrganizationId(_tmpOrganizationId);
                final Long _tmpDefaultCategoryId;
                if (_cursor.isNull(_cursorIndexOfDefaultCategoryId)) {
                    _tmpDefaultCategoryId = null;
                } else {
                    _tmpDefaultCategoryId = _cursor.getLong(_cursorIndexOfDefaultCategoryId);
                }
                _result.setDefaultCategoryId(_tmpDefaultCategoryId);
                final Long _tmpDefaultPaymentId;
                if (_cursor.isNull(_cursorIndexOfDefaultPaymentId)) {
                    _tmpDefaultPaymentId = null;
                } else {
                    _tmpDefaultPaymentId = _cursor.getLong(_cursorIndexOfDefaultPaymentId);
                }
                _result.setDefaultPaymentId(_tmpDefaultPaymentId);
                final Long _tmpDefaultTag1Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag1Id)) {
                    _tmpDefaultTag1Id = null;
                } else {
                    _tmpDefaultTag1Id = _cursor.getLong(_cursorIndexOfDefaultTag1Id);
                }
                _result.setDefaultTag1Id(_tmpDefaultTag1Id);
                final Long _tmpDefaultTag2Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag2Id)) {
                    _tmpDefaultTag2Id = null;
                } else {
                    _tmpDefaultTag2Id = _cursor.getLong(_cursorIndexOfDefaultTag2Id);
                }
                _result.setDefaultTag2Id(_tmpDefaultTag2Id);
                final Long _tmpDefaultTag3Id;
                if (_cursor.isNull(_cursorIndexOfDefaultTag3Id)) {
                    _tmpDefaultTag3Id = null;
                } else {
                    _tmpDefaultTag3Id = _cursor.getLong(_cursorIndexOfDefaultTag3Id);
                }
                _result.setDefaultTag3Id(_tmpDefaultTag3Id);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _result.setCurrency(_tmpCurrency);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
