/*
 * Stores and loads Tags objects in the SQLite table tags through Room, using one RoomDatabase held
 * in __db. Writes go through two insertion adapters, which bind the same fourteen columns in the
 * same order and differ only in how a conflicting row is handled, and through five shared UPDATE
 * or DELETE statements. The constructor builds all seven writers once, and each write method
 * borrows its statement, binds arguments and runs it inside its own transaction, so a throw rolls
 * the change back. Reads bind their filters into a pooled RoomSQLiteQuery and walk the cursor. For
 * the list and single-row reads, each row is rebuilt into a Tags object: integer flags become
 * Booleans again and the types text goes back through Converters. Cursor and query are always
 * closed and released in finally.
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
import com.zalvebex.declaree.pojo.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TagsDao with blocking calls only. Each method checks assertNotSuspendingTransaction
 * before it runs SQL, so none of them may be called from inside a suspending Room transaction. The
 * class keeps no state besides the database and the reusable statements set up in the constructor.
 * Any number of callers can share one instance, since each call borrows its statement and hands it
 * back.
 */
public final class TagsDao_Impl implements TagsDao {
    /**
     * The database every adapter and statement is tied to. It opens, commits and rolls back the
     * per-call transactions, and DBUtil.query runs the read queries against it.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertTags. Its SQL uses OR ABORT, so an incoming row that breaks a uniqueness
     * or key constraint on tags makes the insert throw. The row already stored stays untouched,
     * and the surrounding transaction is rolled back.
     */
    private final EntityInsertionAdapter<Tags> __insertionAdapterOfTags;

    /**
     * Used only by insertOrReplaceUserDefaultTags. It binds exactly like the adapter above, but
     * its SQL uses OR REPLACE: SQLite first deletes any stored row that conflicts on a unique or
     * key constraint, then inserts the incoming row.
     */
    private final EntityInsertionAdapter<Tags> __insertionAdapterOfTags_1;

    /**
     * Compiled UPDATE kept for disableAllTag. Callers borrow it with acquire and return it with
     * release, so repeated calls reuse one compiled statement instead of preparing the SQL every
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableAllTag;

    /**
     * Compiled UPDATE kept for disableOrganizationTag. It is borrowed and returned around every
     * call in the same way as the other shared statements.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisableOrganizationTag;

    /**
     * Compiled DELETE kept for clearTagsTable. It has no placeholder, so the method that borrows
     * it executes it without binding anything.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTagsTable;

    /**
     * Compiled DELETE kept for clearTagsOfOrganization. It takes one placeholder, the organization
     * id.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTagsOfOrganization;

    /**
     * Compiled DELETE kept for removeTagsfromDb. It takes one placeholder, the tag id.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveTagsfromDb;

    /**
     * Creates the two insertion adapters and the five shared statements against the same database.
     * Each one supplies its SQL through createQuery when it is first compiled, so building this
     * object runs no SQL.
     */
    public TagsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTags = new EntityInsertionAdapter<Tags>(__db) {
            @Override
            public String createQuery() {
                // The order of the column list fixes the placeholder numbers used in bind below:
                // position 1 is epoch_time, 3 is tags_id and 14 is organization_id. Adding,
                // removing or moving a column means renumbering every bind call after it, and
                // making the same change in the second adapter.
                return "INSERT OR ABORT INTO `tags` (`epoch_time`,`is_pulled`,`tags_id`,`tags_name`,`tags_enable`,`tags_index`,`tags_has_children`,`tags_explanation`,`tags_types`,`proof_required`,`tags_parent_id`,`tags_manger_id`,`recent_tag`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tags value) {
                // Each nullable field binds SQL NULL when it is absent instead of a default value.
                // The readers check isNull on the numeric and flag columns, so a missing value
                // comes back as null and not as 0 or false.
                if (value.getEpochTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpochTime());
                }
                final Integer _tmp;
                // Booleans are stored as integers: true binds 1, false binds 0, and null binds
                // NULL through the branch below. For example, a tag with isPulled() returning
                // Boolean.FALSE writes 0 into is_pulled at position 2.
                _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                // A null id writes NULL into tags_id at position 3. insertAndReturnId still
                // returns the rowid SQLite reports for the new row, which is how a caller learns
                // which row was written.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                final Integer _tmp_1;
                // The enabled flag uses the same 1/0/NULL mapping. The enabled-only queries test
                // tags_enable = 1, so only a tag saved with true passes them. False (0) and null
                // (NULL) are both left out.
                _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                // tags_index is written as a long. disableAllTag and getTagsCountByLevel later
                // match it by exact equality, so the number stored here decides which of those
                // calls affect or count this tag.
                if (value.getIndex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIndex());
                }
                final Integer _tmp_2;
                // The has-children flag follows the same 1/0/NULL mapping as the other Boolean
                // fields. Nothing in this class filters on it; it is only written here and read
                // back on each query.
                _tmp_2 = value.isHas_children() == null ? null : (value.isHas_children() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                final String _tmp_3;
                // The types value is turned into text by Converters.setTypes before binding. Every
                // read reverses it through Converters.getTypes, so both converter methods must
                // keep agreeing on one text form, or stored rows will no longer decode.
                _tmp_3 = Converters.setTypes(value.getTypes());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                final Integer _tmp_4;
                // proof_required follows the same 1/0/NULL mapping. A read turns any nonzero
                // stored value back into true.
                _tmp_4 = value.isProof_required() == null ? null : (value.isProof_required() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                // A null parent id is stored as NULL. The parent-based queries compare
                // tags_parent_id with =, which is never true for NULL, so such a tag is returned
                // for no parentId argument, not even 0.
                if (value.getParentId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getParentId());
                }
                // The manager id goes into the column named tags_manger_id at position 12. The
                // readers look up that exact spelling, so renaming it on one side only would make
                // getColumnIndexOrThrow fail.
                if (value.getManagerId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getManagerId());
                }
                // A null recent tag is stored as NULL. Both recent_tag = 0 and recent_tag != 0 are
                // false for NULL, so such a tag is missing from both the recent and the non-recent
                // lists.
                if (value.getRecentTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getRecentTag());
                }
                // Unlike every other numeric field, the organization id is bound with no null
                // branch, so the row always gets a value in organization_id from getOrg_id.
                stmt.bindLong(14, value.getOrg_id());
            }
        };
        // The second adapter's bind method repeats the first one call for call. A change to the
        // column mapping has to be made in both bind methods, or the abort and replace inserts
        // will write rows differently.
        this.__insertionAdapterOfTags_1 = new EntityInsertionAdapter<Tags>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, a conflicting row is removed and a whole new row is inserted. Any
                // field left null on the incoming Tags therefore ends up NULL in the table instead
                // of keeping the old row's value.
                return "INSERT OR REPLACE INTO `tags` (`epoch_time`,`is_pulled`,`tags_id`,`tags_name`,`tags_enable`,`tags_index`,`tags_has_children`,`tags_explanation`,`tags_types`,`proof_required`,`tags_parent_id`,`tags_manger_id`,`recent_tag`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tags value) {
                if (value.getEpochTime() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpochTime());
                }
                final Integer _tmp;
                // Same Boolean-to-integer mapping as the first adapter: true binds 1, false binds
                // 0, null binds NULL at position 2.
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
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                final Integer _tmp_1;
                _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                if (value.getIndex() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIndex());
                }
                final Integer _tmp_2;
                _tmp_2 = value.isHas_children() == null ? null : (value.isHas_children() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExplanation());
                }
                final String _tmp_3;
                // The types text is produced by the same Converters.setTypes call as in the first
                // adapter, so rows written by either insert path decode the same way on read.
                _tmp_3 = Converters.setTypes(value.getTypes());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                final Integer _tmp_4;
                _tmp_4 = value.isProof_required() == null ? null : (value.isProof_required() ? 1 : 0);
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_4);
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getParentId());
                }
                if (value.getManagerId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getManagerId());
                }
                if (value.getRecentTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getRecentTag());
                }
                // As in the first adapter, the organization id is bound with no null branch at
                // position 14.
                stmt.bindLong(14, value.getOrg_id());
            }
        };
        // Matches on tags_index only, with no organization filter. Binding 2 sets tags_enable to 0
        // on every tag whose tags_index is 2, in every organization in the table.
        this.__preparedStmtOfDisableAllTag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tags SET tags_enable = 0 WHERE tags_index =?";
                return _query;
            }
        };
        // Sets tags_enable to 0 on every tag of one organization, whatever its index or parent.
        // Rows of other organizations are left alone.
        this.__preparedStmtOfDisableOrganizationTag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE tags SET tags_enable = 0 WHERE organization_id =?";
                return _query;
            }
        };
        // Deletes every row of tags for all organizations at once. The statement has no WHERE
        // clause and no placeholder.
        this.__preparedStmtOfClearTagsTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tags";
                return _query;
            }
        };
        // Deletes only the rows whose organization_id equals the bound value. Tags of other
        // organizations stay.
        this.__preparedStmtOfClearTagsOfOrganization = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tags WHERE organization_id =?";
                return _query;
            }
        };
        // Deletes by tags_id alone, so the row goes no matter which organization it belongs to.
        this.__preparedStmtOfRemoveTagsfromDb = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tags WHERE tags_id =?";
                return _query;
            }
        };
    }

    /**
     * Inserts one tag with OR ABORT in its own transaction and returns the rowid from
     * insertAndReturnId. On a constraint conflict the insert throws before
     * setTransactionSuccessful, endTransaction in finally rolls back, and the exception reaches
     * the caller with the table unchanged.
     */
    @Override
    public long insertTags(final Tags tags) {
        // Room refuses blocking calls inside a suspending transaction. The check comes before
        // beginTransaction, so a refused call leaves no transaction open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfTags.insertAndReturnId(tags);
            // Marking the transaction successful before returning lets endTransaction commit.
            // Without this call the finally block would roll the insert back, even though a rowid
            // had already been obtained.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one tag with OR REPLACE in its own transaction and returns the rowid SQLite reports
     * for the row written. If an older row conflicted, it is gone by the time this returns, and
     * any of its columns not supplied again are lost.
     */
    @Override
    public long insertOrReplaceUserDefaultTags(final Tags tags) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfTags_1.insertAndReturnId(tags);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets tags_enable to 0 for every row whose tags_index equals indx and returns how many rows
     * the UPDATE matched. SQLite counts each row the WHERE clause selects, including rows already
     * at 0. For example, three tags with index 1, one of them already disabled, return 3.
     */
    @Override
    public int disableAllTag(final int indx) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The release in finally has to run on
        // every path; otherwise the statement stays marked in use, and later calls compile a fresh
        // statement each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllTag.acquire();
        int _argIndex = 1;
        // indx widens from int to long for bindLong. Position 1 is the only placeholder in this
        // UPDATE.
        _stmt.bindLong(_argIndex, indx);
        // The transaction begins only after the statement is acquired and bound, so a failure in
        // those steps leaves no transaction to close.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits if success was marked and rolls back otherwise, for example
            // when executeUpdateDelete throws.
            __db.endTransaction();
            // Release comes after the transaction has ended, so the statement goes back to the
            // shared slot only once its work is committed or rolled back.
            __preparedStmtOfDisableAllTag.release(_stmt);
        }
    }

    /**
     * Disables every tag of one organization in a single UPDATE and returns the number of rows
     * matched. An unknown id matches nothing and returns 0, with no error.
     */
    @Override
    public int disableOrganizationTag(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableOrganizationTag.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDisableOrganizationTag.release(_stmt);
        }
    }

    /**
     * Empties the whole tags table inside its own transaction and returns the value of
     * executeUpdateDelete. No argument is bound because the DELETE has no placeholder.
     */
    @Override
    public int clearTagsTable() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTagsTable.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTagsTable.release(_stmt);
        }
    }

    /**
     * Deletes every tag of one organization in a single transaction and returns how many rows were
     * removed. It returns 0 when that organization has no rows.
     */
    @Override
    public int clearTagsOfOrganization(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTagsOfOrganization.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearTagsOfOrganization.release(_stmt);
        }
    }

    /**
     * Deletes the tag whose tags_id equals id and returns the number of rows removed: 0 when no
     * row has that id, and more than 1 only if several rows share it. The organization is not
     * checked, so a caller limited to one organization can use checkTagIsInOrganization first.
     */
    @Override
    public int removeTagsfromDb(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTagsfromDb.acquire();
        int _argIndex = 1;
        // The id goes to position 1, the only placeholder in the DELETE.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveTagsfromDb.release(_stmt);
        }
    }

    /**
     * Returns every tag of every organization, sorted by tags_name under SQLite's default binary
     * collation. Uppercase letters sort before lowercase ones ("Zeta" comes before "alpha"), and
     * NULL names come first. An empty table gives an empty list, never null.
     */
    @Override
    public List<Tags> getTags() {
        final String _sql = "Select * from tags ORDER BY tags_name";
        // The pooled query is taken with room for zero arguments, since this SQL has no
        // placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor and null gives no cancellation signal. The
        // cursor is read in place and must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks any of these names, so a renamed column fails here rather
            // than producing half-filled objects.
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // getCount gives the number of rows up front, so the list is sized once and does not
            // grow while rows are added.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                // A NULL is_pulled reads back as a null Boolean. Any nonzero integer reads as
                // true, so a stored 2 becomes true even though the binders only ever write 0 or 1.
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                // tags_id goes through an isNull check, so a NULL id reaches setId as null rather
                // than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                // The stored types text goes back through Converters.getTypes, the reverse of the
                // setTypes call used in both bind methods.
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                // organization_id is read with getLong and no isNull check, unlike the other
                // numeric columns. This matches the writers, which always bind a value there.
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool run even when mapping
            // throws. The released query object must not be used again after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the tags of one organization, sorted by tags_name in the same way as getTags(). An
     * orgId with no rows yields an empty list, not null.
     */
    @Override
    public List<Tags> getTags(final long orgId) {
        final String _sql = "Select * from tags WHERE organization_id =? ORDER BY tags_name";
        // Capacity 1 matches the single placeholder, which is filled with orgId just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                // Each row is mapped the same way as in getTags(). Any change to the Tags fields
                // has to be repeated in every reader in this class.
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                // organization_id always equals orgId here because of the WHERE clause, so every
                // item in this list carries the same org id.
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tags of one organization whose tags_parent_id equals parentId, enabled or not,
     * sorted by name. Passing 0 returns rows stored with parent 0; rows with a NULL parent never
     * match, because = is not true for NULL.
     */
    @Override
    public List<Tags> getAllTags(final long orgId, final long parentId) {
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id=? ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // orgId binds to position 1 and parentId to position 2, in the order they appear in the
        // WHERE clause. Both are longs, so swapping them would still run and quietly return
        // another set of rows.
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // An empty result, for example a parent with no children, produces an empty list
            // rather than null.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter as getAllTags plus tags_enable = 1. Tags disabled by disableAllTag or
     * disableOrganizationTag are left out, and so are tags whose enabled flag was stored as NULL.
     */
    @Override
    public List<Tags> getAllTagsEnabled(final long orgId, final long parentId) {
        // Because the filter is = 1, only rows the binders wrote from true pass. Rows holding 0 or
        // NULL do not.
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id=? AND tags_enable = 1 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // orgId fills position 1 and parentId fills position 2, following the order of the WHERE
        // clause.
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // The result may be shorter than getAllTags for the same arguments, by exactly the
            // tags that are not stored as enabled.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the tags of one organization that have tags_parent_id 0 and recent_tag 0, sorted by
     * name. A tag with a NULL recent_tag or a NULL parent is not included.
     */
    @Override
    public List<Tags> getNoRecentTagsOne(final long orgId) {
        // Only the organization id is a placeholder; the 0 values for recent_tag and
        // tags_parent_id are written into the SQL itself.
        final String _sql = "Select * from tags WHERE organization_id =? AND recent_tag =0 AND tags_parent_id=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // Each matching row is mapped into a new Tags in cursor order, which is name order
            // from the ORDER BY clause.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counterpart of getNoRecentTagsOne for the same organization and parent 0: recent_tag != 0
     * accepts any nonzero value, so 1 and 5 both qualify. NULL fails both tests, so such a tag
     * appears in neither list.
     */
    @Override
    public List<Tags> getRecentTagsOne(final long orgId) {
        // Only the organization id is bound; recent_tag and tags_parent_id are tested against 0
        // written into the SQL.
        final String _sql = "Select * from tags WHERE organization_id =? AND recent_tag !=0 AND tags_parent_id=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // With the two methods run together, every top-level tag with a non-NULL recent_tag
            // lands in exactly one of the two lists.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The indx argument is bound against tags_parent_id, not tags_index. This query returns the
     * same rows in the same order as getAllTags with the same two arguments.
     */
    @Override
    public List<Tags> getOrgTagsLevel(final long orgId, final long indx) {
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        // indx is bound to position 2, the tags_parent_id placeholder. A tags_index value passed
        // here would be treated as a parent id.
        _statement.bindLong(_argIndex, indx);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // Disabled tags are included; getAllTagsEnabled is the variant in this class that
            // filters on tags_enable.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the children of one parent in one organization whose recent_tag is nonzero, sorted
     * by name. It is the per-parent form of getRecentTagsOne, which fixes the parent at 0.
     */
    @Override
    public List<Tags> getOrgTagsLevelRecent(final long orgId, final long parent_id) {
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? AND recent_tag !=0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // orgId fills position 1 and parent_id fills position 2, following the order of the WHERE
        // clause.
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parent_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // A parent whose children all have recent_tag 0 or NULL returns an empty list.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The other half of getOrgTagsLevelRecent for the same parent. A child whose recent_tag is
     * NULL appears in neither half, so the two lists together can be shorter than getOrgTagsLevel
     * for the same arguments.
     */
    @Override
    public List<Tags> getOrgTagsLevelNoRecent(final long orgId, final long parent_id) {
        final String _sql = "Select * from tags WHERE organization_id =? AND tags_parent_id =? AND recent_tag =0 ORDER BY tags_name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // orgId fills position 1 and parent_id fills position 2, following the order of the WHERE
        // clause.
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parent_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            // Results are ordered by tags_name, just like the recent half.
            final List<Tags> _result = new ArrayList<Tags>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tags _item;
                _item = new Tags();
                _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _item.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _item.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _item.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                _item.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _item.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _item.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _item.setRecentTag(_tmpRecentTag);
                _item.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all tags of one organization, enabled and disabled alike. An organization with no
     * rows gives 0.
     */
    @Override
    public int getTagsCount(final long orgId) {
        final String _sql = "Select COUNT(*) from tags WHERE organization_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the else branch that returns 0 only
            // guards against an empty cursor. Column 0 holds the count because it is the only
            // column selected.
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

    /**
     * Counts the enabled tags of one organization at one tags_index. For example, org 7 with four
     * tags at index 1, one of them disabled, returns 3. NULL enabled flags are not counted.
     */
    @Override
    public int getTagsCountByLevel(final long orgId, final int indx) {
        final String _sql = "Select COUNT(*) from tags WHERE organization_id =? AND tags_index=? AND tags_enable = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orgId);
        _argIndex = 2;
        // The int indx widens to long for position 2, which is matched against tags_index, the
        // same column disableAllTag uses.
        _statement.bindLong(_argIndex, indx);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads the single COUNT(*) row from column 0, with 0 as the fallback if the cursor
            // has no row.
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

    /**
     * Returns the tag whose tags_id equals id, or null when none does. The organization is not
     * checked, and if several rows share the id, only the first row the cursor yields is mapped.
     */
    @Override
    public Tags getTagsById(final long id) {
        final String _sql = "SELECT * FROM tags WHERE tags_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound to the query's single placeholder before it runs.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
            final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_name");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_enable");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_index");
            final int _cursorIndexOfHasChildern = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_has_children");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_explanation");
            final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_types");
            final int _cursorIndexOfProofRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_required");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_parent_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_manger_id");
            final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_tag");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final Tags _result;
            // moveToFirst decides between a found row and the null result. Any rows after the
            // first are never read.
            if(_cursor.moveToFirst()) {
                _result = new Tags();
                _result.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsPulled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
                }
                _result.setPulled(_tmp == null ? null : _tmp != 0);
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _result.setEnabled(_tmp_1 == null ? null : _tmp_1 != 0);
                final Long _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                    _tmpIndex = null;
                } else {
                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                }
                _result.setIndex(_tmpIndex);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfHasChildern)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildern);
                }
                _result.setHas_children(_tmp_2 == null ? null : _tmp_2 != 0);
                _result.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
                // Types are decoded with Converters.getTypes, the same way as in the list readers.
                _result.setTypes(Converters.getTypes(_cursor.getString(_cursorIndexOfTypes)));
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProofRequired)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfProofRequired);
                }
                _result.setProof_required(_tmp_3 == null ? null : _tmp_3 != 0);
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                _result.setParentId(_tmpParentId);
                final Long _tmpManagerId;
                if (_cursor.isNull(_cursorIndexOfManagerId)) {
                    _tmpManagerId = null;
                } else {
                    _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
                }
                _result.setManagerId(_tmpManagerId);
                final Integer _tmpRecentTag;
                if (_cursor.isNull(_cursorIndexOfRecentTag)) {
                    _tmpRecentTag = null;
                } else {
                    _tmpRecentTag = _cursor.getInt(_cursorIndexOfRecentTag);
                }
                _result.setRecentTag(_tmpRecentTag);
                _result.setOrg_id(_cursor.getLong(_cursorIndexOfOrgId));
            } else {
                // Callers must handle null here. An unknown id is not an error; it simply yields
                // no object.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a count rather than a boolean: 0 when the tag id is not in that organization, 1 when
     * one row matches. A value above 1 is possible only if several rows share the id, so a caller
     * testing membership should compare with 0 rather than 1.
     */
    @Override
    public int checkTagIsInOrganization(final long tagId, final long orgId) {
        final String _sql = "Select COUNT(*) from tags WHERE tags_id =? AND organization_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // tagId fills position 1 and orgId position 2, in the order of the WHERE clause. Both are
        // longs, so swapping them would compile and silently check the wrong pair.
        _statement.bindLong(_argIndex, tagId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, orgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns one row, so the fallback of 0 only covers an empty cursor.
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
}
