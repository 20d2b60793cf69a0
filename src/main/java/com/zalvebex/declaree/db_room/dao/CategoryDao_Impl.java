/*
 * Persists category records in the `categories` table through Room's RoomDatabase, turning
 * Categories objects into rows and rows back into objects. Each write uses one of seven statement
 * holders built once in the constructor: two insert adapters, a delete adapter, an update adapter
 * and three fixed SQL statements. Every write runs inside its own transaction, which is rolled
 * back if the statement throws. Reads bind their arguments into a RoomSQLiteQuery, copy each
 * cursor row field by field into a new Categories, and then close the cursor and release the
 * query. Boolean fields are stored as 0/1 integers and nulls as SQL NULL, while the types value
 * goes to and from a string through Converters.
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

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.Categories;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction on the shared database, so each
 * call is subject to Room's check on the kind of transaction it runs in.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * The one database handle that every adapter, shared statement and query in this class runs
     * against. Transactions opened here cover the statements that any of the holders below
     * produce.
     */
    private final RoomDatabase __db;

    /**
     * Insert path that uses the ABORT conflict rule: a row that breaks a uniqueness or key
     * constraint makes the statement fail, and insertCategories then rolls back.
     */
    private final EntityInsertionAdapter<Categories> __insertionAdapterOfCategories;

    /**
     * Insert path with the same columns and bindings as the adapter above, but using the REPLACE
     * conflict rule, so a conflicting existing row is removed before the new row is written.
     */
    private final EntityInsertionAdapter<Categories> __insertionAdapterOfCategories_1;

    /**
     * Delete path keyed only on categories_id. All other fields of the passed object are ignored
     * when the row to remove is chosen.
     */
    private final EntityDeletionOrUpdateAdapter<Categories> __deletionAdapterOfCategories;

    /**
     * Update path that rewrites all nine columns of the row whose categories_id equals the
     * object's id.
     */
    private final EntityDeletionOrUpdateAdapter<Categories> __updateAdapterOfCategories;

    /**
     * Holds the reusable statement that turns off every category of one org_id. Callers must
     * acquire it and release it in pairs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableAllCategories;

    private final SharedSQLiteStatement __preparedStmtOfClearcategoryTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrganizationCategories;

    /**
     * Each holder is built against the same database and is given its SQL through createQuery, so
     * the holder can prepare the statement and reuse it on later calls.
     */
    public CategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(__db) {
            @Override
            public String createQuery() {
                // Placeholder n matches the nth column listed here. bind below must fill indices 1
                // to 9 in exactly this column order, or values land in the wrong columns.
                return "INSERT OR ABORT INTO `categories` (`categories_id`,`proof_required`,`categories_name`,`categories_enable`,`resource_required`,`vat_fixed`,`types_string`,`categories_explanation`,`org_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Categories value) {
                // A null id is bound as SQL NULL. Passing it to bindLong would unbox null into a
                // primitive long and throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Three-state Boolean to integer: true binds 1, false binds 0 and null binds NULL.
                // Reads turn any nonzero value back into true, so these values round-trip
                // unchanged.
                final Integer _tmp;
                if (value.isProof_required() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isProof_required() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final Integer _tmp_1;
                if (value.isEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isResource_required() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isResource_required() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isVatFixed() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isVatFixed() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                // The types value is turned into a single string by Converters.setTypes. If the
                // converter returns null, the column is stored as NULL.
                final String _tmp_4 = Converters.setTypes(value.getTypes());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                // org_id is the column that the per-organisation queries and statements of this
                // class filter on.
                if (value.getOrg_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getOrg_id());
                }
            }
        };
        // Binding here matches the ABORT adapter index for index. Only the conflict clause in the
        // SQL differs, so any column change has to be made in both adapters.
        this.__insertionAdapterOfCategories_1 = new EntityInsertionAdapter<Categories>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `categories` (`categories_id`,`proof_required`,`categories_name`,`categories_enable`,`resource_required`,`vat_fixed`,`types_string`,`categories_explanation`,`org_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Categories value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                final Integer _tmp;
                if (value.isProof_required() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isProof_required() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final Integer _tmp_1;
                if (value.isEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isResource_required() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isResource_required() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isVatFixed() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isVatFixed() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                final String _tmp_4 = Converters.setTypes(value.getTypes());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                if (value.getOrg_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getOrg_id());
                }
            }
        };
        // Only the key is bound. If the id is null, the clause becomes `categories_id = NULL`,
        // which SQL never treats as true, so no row is deleted.
        this.__deletionAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `categories` WHERE `categories_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Categories value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Both SET and WHERE use categories_id. The row is found by the object's id and that same
        // id is written back, so the key does not change.
        this.__updateAdapterOfCategories = new EntityDeletionOrUpdateAdapter<Categories>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `categories` SET `categories_id` = ?,`proof_required` = ?,`categories_name` = ?,`categories_enable` = ?,`resource_required` = ?,`vat_fixed` = ?,`types_string` = ?,`categories_explanation` = ?,`org_id` = ? WHERE `categories_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Categories value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                final Integer _tmp;
                if (value.isProof_required() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isProof_required() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final Integer _tmp_1;
                if (value.isEnabled() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isEnabled() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.isResource_required() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.isResource_required() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (value.isVatFixed() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.isVatFixed() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_3);
                }
                final String _tmp_4 = Converters.setTypes(value.getTypes());
                if (_tmp_4 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_4);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                if (value.getOrg_id() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getOrg_id());
                }
                // Placeholder 10 fills the WHERE clause, which is why the id is bound a second
                // time. With a null id no row matches and the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
        // Sets categories_enable to 0 for every row of one org_id. Those rows then read back with
        // the enabled flag set to false rather than being deleted.
        this.__preparedStmtOfDisableAllCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE categories SET categories_enable = 0 WHERE org_id =?";
                return _query;
            }
        };
        // Has no placeholder, so nothing is bound before it runs. It removes every row, whatever
        // its org_id.
        this.__preparedStmtOfClearcategoryTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM categories";
                return _query;
            }
        };
        // Removes only the rows whose org_id equals the single bound argument.
        this.__preparedStmtOfDeleteAllOrganizationCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM categories where org_id =?";
                return _query;
            }
        };
    }

    /**
     * The insert runs in its own transaction. If the ABORT rule rejects the row, the exception
     * skips setTransactionSuccessful, endTransaction rolls back, and the exception reaches the
     * caller.
     */
    @Override
    public void insertCategories(Categories categories) {
        // Room's guard on the calling context. It runs before the transaction begins so that
        // nothing is opened if the check fails.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategories.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row id that the insert reports for the new row. With REPLACE this is the id of
     * the row just written, even when an older conflicting row was removed first.
     */
    @Override
    public long insertOrReplaceCategory(Categories categories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfCategories_1.insertAndReturnId(categories);
            __db.setTransactionSuccessful();
            // The value is returned from inside try, and finally still commits through
            // endTransaction before the caller receives the id.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by key inside a transaction. handle reports how many rows were affected, but that
     * count is dropped, so the caller cannot tell whether a row existed.
     */
    @Override
    public void deleteCategory(Categories categories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCategories.handle(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Like deleteCategory, this discards the affected-row count. An object whose id matches no row
     * is silently left unwritten.
     */
    @Override
    public void updateCategory(Categories categories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCategories.handle(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The org_id is bound to the shared statement before the transaction starts. Running it writes
     * 0 into categories_enable for every matching row; an org with no categories simply changes
     * nothing.
     */
    @Override
    public void disableAllCategories(long org_id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllCategories.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, org_id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released in finally, after the transaction ends, so the shared
            // holder gets it back even when execution throws. Without this, the next acquire could
            // not reuse it.
            __preparedStmtOfDisableAllCategories.release(_stmt);
        }
    }

    /**
     * Returns the number of rows that executeUpdateDelete reports as deleted. For example, a table
     * holding 5 categories gives 5, and an already empty table gives 0.
     */
    @Override
    public int clearcategoryTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearcategoryTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearcategoryTable.release(_stmt);
        }
    }

    /**
     * Deletes only rows of the given org_id and returns how many went. For example, org 7 with 3
     * categories gives 3, and an unknown org gives 0.
     */
    @Override
    public int deleteAllOrganizationCategories(long org_id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrganizationCategories.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, org_id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllOrganizationCategories.release(_stmt);
        }
    }

    /**
     * Reads every row of the table in no specified order, because the SQL has no ORDER BY. An
     * empty table yields an empty list, never null.
     */
    @Override
    public List<Categories> getCategories() {
        final String _sql = "SELECT * FROM categories";
        // The second argument is the number of bind arguments. This SELECT has no placeholder, so
        // it is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // therefore stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. If any named column is
            // missing from the result, the read throws here instead of returning partial objects.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
            final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
            final int _cursorIndexOfIsVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
            // The list is sized from the cursor's row count so that adding rows does not need to
            // grow it.
            final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Categories _item;
                _item = new Categories();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Boolean _tmpProof_required;
                final Integer _tmp;
                // NULL stays null, 0 becomes false and any other integer becomes true. For
                // example, a stored 2 reads back as true.
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmpProof_required = _tmp == null ? null : _tmp != 0;
                _item.setProof_required(_tmpProof_required);
                final String _tmpName;
                // Name and explanation are read with getString and no isNull check, unlike the
                // numeric and Boolean columns above.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setEnabled(_tmpIsEnabled);
                final Boolean _tmpResource_required;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
                }
                _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
                _item.setResource_required(_tmpResource_required);
                final Boolean _tmpIsVatFixed;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsVatFixed)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsVatFixed);
                }
                _tmpIsVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setVatFixed(_tmpIsVatFixed);
                final String _tmpTypes;
                // The stored string goes back through Converters.getTypes, which is the
                // counterpart of the setTypes call that every write path uses.
                _tmpTypes = _cursor.getString(_cursorIndexOfTypes);
                _item.setTypes(Converters.getTypes(_tmpTypes));
                final String _tmpExplanation;
                _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                _item.setExplanation(_tmpExplanation);
                final Long _tmpOrg_id;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrg_id = null;
                } else {
                    _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
                }
                _item.setOrg_id(_tmpOrg_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a conversion throws partway
            // through the loop. Releasing returns the RoomSQLiteQuery to Room for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row-to-object mapping as getCategories, but keeps only rows of one org_id and
     * orders them by categories_name.
     */
    @Override
    public List<Categories> getAllOrgCategories(long mOrgID) {
        final String _sql = "SELECT * FROM categories WHERE org_id =? ORDER BY categories_name";
        // One bind argument is requested, which matches the single placeholder that receives
        // mOrgID.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mOrgID);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
            final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
            final int _cursorIndexOfIsVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
            final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Categories _item;
                _item = new Categories();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Boolean _tmpProof_required;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmpProof_required = _tmp == null ? null : _tmp != 0;
                _item.setProof_required(_tmpProof_required);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setEnabled(_tmpIsEnabled);
                final Boolean _tmpResource_required;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
                }
                _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
                _item.setResource_required(_tmpResource_required);
                final Boolean _tmpIsVatFixed;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsVatFixed)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsVatFixed);
                }
                _tmpIsVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
                _item.setVatFixed(_tmpIsVatFixed);
                final String _tmpTypes;
                _tmpTypes = _cursor.getString(_cursorIndexOfTypes);
                _item.setTypes(Converters.getTypes(_tmpTypes));
                final String _tmpExplanation;
                _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                _item.setExplanation(_tmpExplanation);
                final Long _tmpOrg_id;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrg_id = null;
                } else {
                    _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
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

    /**
     * Returns how many categories belong to one org_id. COUNT(*) always yields exactly one row, so
     * the fallback to 0 covers only a cursor that is unexpectedly empty.
     */
    @Override
    public long getCount(long org_id) {
        final String _sql = "SELECT COUNT(*) from categories where org_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, org_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column in the result, which holds the count.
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

    /**
     * Returns a count rather than a boolean, so callers should test for a value greater than 0.
     * The count is 0 when the id exists only under a different org_id.
     */
    @Override
    public long isPresent(long id, long org_id) {
        final String _sql = "SELECT COUNT(*) from categories where org_id =? AND categories_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The arguments are bound in the order of the SQL placeholders, org_id first and then id.
        // This is the reverse of the method's parameter order, so the two indices must not be
        // swapped.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, org_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Looks up a category by its id alone, with no org_id filter. It returns the first matching
     * row, or null when no row has that id.
     */
    @Override
    public Categories getCategory(long mCategoryID) {
        final String _sql = "SELECT * FROM categories where categories_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mCategoryID);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_id");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_name");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_enable");
            final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_required");
            final int _cursorIndexOfIsVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_fixed");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types_string");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "categories_explanation");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
            final Categories _result;
            // If moveToFirst returns false, the result set is empty and the method returns null
            // rather than an empty object. When several rows match, only the first is mapped.
            if (_cursor.moveToFirst()) {
                _result = new Categories();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Boolean _tmpProof_required;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _tmpProof_required = _tmp == null ? null : _tmp != 0;
                _result.setProof_required(_tmpProof_required);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final Boolean _tmpIsEnabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
                }
                _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.setEnabled(_tmpIsEnabled);
                final Boolean _tmpResource_required;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
                }
                _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
                _result.setResource_required(_tmpResource_required);
                final Boolean _tmpIsVatFixed;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsVatFixed)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsVatFixed);
                }
                _tmpIsVatFixed = _tmp_3 == null ? null : _tmp_3 != 0;
                _result.setVatFixed(_tmpIsVatFixed);
                final String _tmpTypes;
                _tmpTypes = _cursor.getString(_cursorIndexOfTypes);
                // The types column is mapped with Converters.getTypes here as well, so a single
                // category read back matches what the list queries produce.
                _result.setTypes(Converters.getTypes(_tmpTypes));
                final String _tmpExplanation;
                _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                _result.setExplanation(_tmpExplanation);
                final Long _tmpOrg_id;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrg_id = null;
                } else {
                    _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
                }
                _result.setOrg_id(_tmpOrg_id);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // As in the list queries, closing and releasing happen in finally, so a failed mapping
            // still frees the cursor and the pooled query.
            _cursor.close();
            _statement.release();
        }
    }
}
