/*
 * Maps CompensationType objects to and from rows of the SQLite table compensation_type through one
 * RoomDatabase handle. The constructor builds reusable statement helpers: two insert adapters that
 * differ only in conflict handling, a delete adapter and an update adapter keyed on
 * compensation_types_id, and three fixed SQL statements that disable rows by organization, delete
 * rows by organization and clear the table. Every write method runs its statement inside its own
 * transaction, which is begun, marked successful and ended on __db, so a failure part-way leaves
 * the table unchanged. Read methods bind arguments into a pooled query, decode each nullable
 * column row by row, and close the cursor and release the query in a finally block.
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

import com.zalvebex.declaree.pojo.CompensationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so no warnings from the Room
 * helper calls below are reported at this level.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompensationTypeDao_Impl implements CompensationTypeDao {
  // The single database handle that every adapter, shared statement, transaction and query in this
  // class uses; it is set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Insert helper whose SQL uses INSERT OR ABORT, so a row that violates a constraint such as a
  // duplicate key fails the statement and throws instead of overwriting; insertCompensationTypes
  // relies on that behaviour.
  private final EntityInsertionAdapter<CompensationType> __insertionAdapterOfCompensationType;

  // Insert helper whose SQL uses INSERT OR REPLACE; a conflicting existing row is removed and the
  // new one written, which is what insertOrReplaceCompensationTypes depends on.
  private final EntityInsertionAdapter<CompensationType> __insertionAdapterOfCompensationTypeReplace;

  // Delete helper that identifies the row only by compensation_types_id; no other field of the
  // passed object takes part in matching.
  private final EntityDeletionOrUpdateAdapter<CompensationType> __deletionAdapterOfCompensationType;

  // Update helper that rewrites every mapped column of the row whose compensation_types_id equals
  // the object's id, aborting on constraint conflicts.
  private final EntityDeletionOrUpdateAdapter<CompensationType> __updateAdapterOfCompensationType;

  // Reusable UPDATE statement that clears the enable flag for one organization; acquired and
  // released around each call of disableAllCompensationType.
  private final SharedSQLiteStatement __preparedStmtOfDisableAllCompensationType;

  // Reusable DELETE statement limited to a single organization_id, used by
  // deleteCompensationTypeByOrg.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompensationTypeByOrg;

  // Reusable DELETE statement with no WHERE clause, so executing it empties the whole
  // compensation_type table.
  private final SharedSQLiteStatement __preparedStmtOfClearCompensationTypeTable;

  // Builds all seven helpers up front. Each one only supplies SQL text through createQuery, and
  // SharedSQLiteStatement compiles that text lazily the first time a statement is acquired, so
  // constructing this object performs no database work.
  public CompensationTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for plain inserts; its createQuery text and its bind method must list the same 33
    // columns in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfCompensationType = new EntityInsertionAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: position 1 is epoch_time, 2 is is_pulled, 3
        // is compensation_types_id and 33 is compensation_types_category_id. Adding a column
        // requires a new name here, a new question mark and a matching bind call at the same
        // position.
        return "INSERT OR ABORT INTO `compensation_type` (`epoch_time`,`is_pulled`,`compensation_types_id`,`compensation_types_name`,`compensation_types_min`,`compensation_types_max`,`compensation_types_step`,`compensation_types_enable`,`compensation_types_unit`,`compensation_types_rate`,`compensation_types_rate_fixed`,`compensation_types_vat_fixed`,`compensation_types_number_fixed`,`compensation_types_category_enable`,`compensation_types_category_required`,`compensation_types_category_fixed`,`compensation_types_tag_enable`,`compensation_types_tag_required`,`compensation_types_tag_fixed`,`compensation_types_files_enabled`,`compensation_types_files_required`,`compensation_types_description_enable`,`compensation_types_description_required`,`compensation_types_tag_id`,`organization_id`,`currency`,`country`,`template_id`,`country_fixed`,`compensation_types_tag2_id`,`compensation_types_vat_id`,`type`,`compensation_types_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        // epoch_time is stored as text from a String getter, so it round-trips exactly as written
        // and is never parsed or converted to a number here.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        // SQLite has no boolean type, so a Boolean is flattened to 1 for true, 0 for false and
        // left null when unset; for example isPulled() returning TRUE binds 1 at placeholder 2,
        // and returning null binds NULL.
        final Integer _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The id goes to placeholder 3. A null id is written as NULL, and what the table then does
        // with it depends on its own column definition.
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
        // min and max are Integer values widened to long for bindLong; the read methods narrow
        // them back with getInt, so stored values must stay within int range to survive the round
        // trip.
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        // step and rate are Double values bound with bindDouble, so fractional values such as 0.5
        // are stored as floating point rather than being truncated.
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        // This flag lands in compensation_types_enable, the column that disableAllCompensationType
        // sets to 0 and that the organization-filtered queries require to be 1.
        final Integer _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        // The fourteen flags from rate_fixed through description_required all follow the same
        // Boolean to 1, 0 or NULL mapping, each at its own fixed placeholder from 11 to 23 in
        // column-list order.
        final Integer _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        // tag id, organization id, template id, tag2 id, vat id and category id are Long values
        // bound as 64-bit integers, so no narrowing takes place on write or on read.
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        // organization_id, written at placeholder 25, is the key that disableAllCompensationType,
        // deleteCompensationTypeByOrg and the filtered getters match on, so a null here keeps the
        // row out of all of them.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTemplate_id());
        }
        // country_fixed uses a get-prefixed getter rather than an is-prefixed one, but the value
        // still goes through the same 1, 0 or NULL encoding as the other flags.
        final Integer _tmp_15 = value.getCountry_fixed() == null ? null : (value.getCountry_fixed() ? 1 : 0);
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_15);
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getVatId());
        }
        // type is bound as an integer at placeholder 32; it is the column that the two-argument
        // getter filters on and that the report count compares with 1.
        if (value.getType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getType());
        }
        // The last placeholder, 33, matches the last column in the list; the insert statement has
        // no WHERE clause, so no further bindings follow.
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getCompensationCategoryId());
        }
      }
    };
    // Twin of the plain insert adapter with the same 33 columns and the same binding order; only
    // the conflict clause differs, so both bind methods must be changed together whenever a column
    // is added or moved.
    this.__insertionAdapterOfCompensationTypeReplace = new EntityInsertionAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a unique key causes
        // SQLite to delete the existing row before inserting. Fields left null on the object
        // therefore become NULL in the table instead of keeping their previous values.
        return "INSERT OR REPLACE INTO `compensation_type` (`epoch_time`,`is_pulled`,`compensation_types_id`,`compensation_types_name`,`compensation_types_min`,`compensation_types_max`,`compensation_types_step`,`compensation_types_enable`,`compensation_types_unit`,`compensation_types_rate`,`compensation_types_rate_fixed`,`compensation_types_vat_fixed`,`compensation_types_number_fixed`,`compensation_types_category_enable`,`compensation_types_category_required`,`compensation_types_category_fixed`,`compensation_types_tag_enable`,`compensation_types_tag_required`,`compensation_types_tag_fixed`,`compensation_types_files_enabled`,`compensation_types_files_required`,`compensation_types_description_enable`,`compensation_types_description_required`,`compensation_types_tag_id`,`organization_id`,`currency`,`country`,`template_id`,`country_fixed`,`compensation_types_tag2_id`,`compensation_types_vat_id`,`type`,`compensation_types_category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The id bound here is the value SQLite compares for conflicts if compensation_types_id is
        // a unique key, so two objects with the same id end as one row.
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
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        final Integer _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        final Integer _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTemplate_id());
        }
        final Integer _tmp_15 = value.getCountry_fixed() == null ? null : (value.getCountry_fixed() ? 1 : 0);
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_15);
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getVatId());
        }
        if (value.getType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getType());
        }
        // As in the plain insert, placeholder 33 is the final binding and nothing beyond it is
        // bound.
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getCompensationCategoryId());
        }
      }
    };
    // Delete adapter whose statement needs only the row key, so its bind method ignores every
    // field except the id.
    this.__deletionAdapterOfCompensationType = new EntityDeletionOrUpdateAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by compensation_types_id alone; if no row has that id, the delete succeeds
        // and simply affects zero rows.
        return "DELETE FROM `compensation_type` WHERE `compensation_types_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        // A null id binds NULL, and in SQL the comparison compensation_types_id = NULL is never
        // true, so deleting an object without an id removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter that overwrites all 33 columns of the matching row, so a field left null on
    // the object clears the stored value rather than leaving it untouched.
    this.__updateAdapterOfCompensationType = new EntityDeletionOrUpdateAdapter<CompensationType>(__db) {
      @Override
      public String createQuery() {
        // The statement has 34 placeholders: 33 in the SET list in column-list order and a final
        // one in the WHERE clause. The id is both set and matched, so it stays the same; for
        // example id 42 sets compensation_types_id to 42 on the row where it is already 42.
        return "UPDATE OR ABORT `compensation_type` SET `epoch_time` = ?,`is_pulled` = ?,`compensation_types_id` = ?,`compensation_types_name` = ?,`compensation_types_min` = ?,`compensation_types_max` = ?,`compensation_types_step` = ?,`compensation_types_enable` = ?,`compensation_types_unit` = ?,`compensation_types_rate` = ?,`compensation_types_rate_fixed` = ?,`compensation_types_vat_fixed` = ?,`compensation_types_number_fixed` = ?,`compensation_types_category_enable` = ?,`compensation_types_category_required` = ?,`compensation_types_category_fixed` = ?,`compensation_types_tag_enable` = ?,`compensation_types_tag_required` = ?,`compensation_types_tag_fixed` = ?,`compensation_types_files_enabled` = ?,`compensation_types_files_required` = ?,`compensation_types_description_enable` = ?,`compensation_types_description_required` = ?,`compensation_types_tag_id` = ?,`organization_id` = ?,`currency` = ?,`country` = ?,`template_id` = ?,`country_fixed` = ?,`compensation_types_tag2_id` = ?,`compensation_types_vat_id` = ?,`type` = ?,`compensation_types_category_id` = ? WHERE `compensation_types_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompensationType value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // This binding of the id belongs to the SET list, not to the row match; the match uses the
        // copy bound at the end.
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
        if (value.getMin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMin());
        }
        if (value.getMax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMax());
        }
        if (value.getStep() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getStep());
        }
        final Integer _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRate());
        }
        final Integer _tmp_2 = value.isRate_fixed() == null ? null : (value.isRate_fixed() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3 = value.isVat_fixed() == null ? null : (value.isVat_fixed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4 = value.isNumber_fixed() == null ? null : (value.isNumber_fixed() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5 = value.isCategory_enabled() == null ? null : (value.isCategory_enabled() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Integer _tmp_6 = value.isCategory_required() == null ? null : (value.isCategory_required() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Integer _tmp_7 = value.isCategory_fixed() == null ? null : (value.isCategory_fixed() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
        final Integer _tmp_8 = value.isTag_enabled() == null ? null : (value.isTag_enabled() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9 = value.isTag_required() == null ? null : (value.isTag_required() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_9);
        }
        final Integer _tmp_10 = value.isTag_fixed() == null ? null : (value.isTag_fixed() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_10);
        }
        final Integer _tmp_11 = value.isFiles_enabled() == null ? null : (value.isFiles_enabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_11);
        }
        final Integer _tmp_12 = value.isFiles_required() == null ? null : (value.isFiles_required() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_12);
        }
        final Integer _tmp_13 = value.isDescription_enabled() == null ? null : (value.isDescription_enabled() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_13);
        }
        final Integer _tmp_14 = value.isDescription_required() == null ? null : (value.isDescription_required() ? 1 : 0);
        if (_tmp_14 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_14);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagId());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOrganizationId());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCurrency());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCountry());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTemplate_id());
        }
        final Integer _tmp_15 = value.getCountry_fixed() == null ? null : (value.getCountry_fixed() ? 1 : 0);
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_15);
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTag2Id());
        }
        if (value.getVatId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getVatId());
        }
        if (value.getType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getType());
        }
        if (value.getCompensationCategoryId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getCompensationCategoryId());
        }
        // Placeholder 34 selects the row to update. A null id binds NULL, which matches no row, so
        // the update quietly does nothing.
        if (value.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getId());
        }
      }
    };
    // Shared statement for disabling every compensation type of one organization in a single
    // UPDATE.
    this.__preparedStmtOfDisableAllCompensationType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets compensation_types_enable to 0 on every row whose organization_id equals the bound
        // value; for example, with organization 7 owning rows A and B, both get 0 and then drop
        // out of getCompensationTypes(7). Rows of other organizations are left unchanged.
        final String _query = "UPDATE  compensation_type  SET compensation_types_enable =0 where organization_id =?";
        return _query;
      }
    };
    // Shared statement that deletes every row belonging to one organization.
    this.__preparedStmtOfDeleteCompensationTypeByOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose organization_id equals the bound value are removed; rows with a NULL
        // organization_id never match and stay in the table.
        final String _query = "Delete from compensation_type where organization_id =?";
        return _query;
      }
    };
    // Shared statement that deletes all rows in compensation_type regardless of organization.
    this.__preparedStmtOfClearCompensationTypeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is deleted, including disabled ones and ones without an
        // organization.
        final String _query = "DELETE FROM compensation_type";
        return _query;
      }
    };
  }

  // Inserts one object and returns the rowid SQLite assigns to the new row. If the row breaks a
  // constraint, OR ABORT makes the insert throw an SQLiteConstraintException, the transaction
  // rolls back and no row is added.
  @Override
  public long insertCompensationTypes(final CompensationType compensationType) {
    // Asks RoomDatabase to check that this blocking call is not being made while a suspending
    // transaction is active, before any work starts.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction around the single insert; if the caller already holds a transaction,
    // this one nests inside it.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, runs bind, executes it and
      // releases it, returning the new rowid as a long.
      long _result = __insertionAdapterOfCompensationType.insertAndReturnId(compensationType);
      // Marked successful only after the insert returns without throwing; if it throws, this line
      // is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally, so the transaction is always ended: it commits when marked successful and
      // rolls back otherwise, including when an exception is propagating.
      __db.endTransaction();
    }
  }

  // Inserts the object or replaces a conflicting row and returns the rowid of the row just
  // written; after a replacement that rowid can differ from the rowid of the row that was removed.
  @Override
  public long insertOrReplaceCompensationTypes(final CompensationType compensationType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so a key collision is resolved by replacement and does not
      // throw the way insertCompensationTypes does.
      long _result = __insertionAdapterOfCompensationTypeReplace.insertAndReturnId(compensationType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose compensation_types_id equals the object's id, inside its own
  // transaction; nothing tells the caller whether a row was actually removed.
  @Override
  public void deleteCompensationType(final CompensationType compensationType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE; it returns the number of affected rows, but
      // that count is dropped here, so a missing row cannot be detected.
      __deletionAdapterOfCompensationType.handle(compensationType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id matches the object, inside its own transaction; an object whose id
  // is absent from the table, or null, changes nothing.
  @Override
  public void updateCompensationType(final CompensationType compensationType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT statement; a constraint violation throws, the success mark below
      // is skipped and the change rolls back.
      __updateAdapterOfCompensationType.handle(compensationType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the enable flag to 0 for every compensation type of the given organization, which hides
  // them from both filtered getters while still leaving them visible to the unfiltered
  // getCompensationTypes().
  @Override
  public void disableAllCompensationType(final long organizationid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be returned through release, which the
    // finally block does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllCompensationType.acquire();
    int _argIndex = 1;
    // The organization id is bound before the transaction starts; binding only touches the
    // statement object, so its placement before beginTransaction has no effect on the data.
    _stmt.bindLong(_argIndex, organizationid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows changed, but the count is discarded, so calling
      // this for an organization with no rows is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDisableAllCompensationType.release(_stmt);
    }
  }

  // Removes every compensation type of the given organization in one DELETE inside a transaction;
  // zero matching rows is not an error.
  @Override
  public void deleteCompensationTypeByOrg(final long organizationid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompensationTypeByOrg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, organizationid);
    __db.beginTransaction();
    try {
      // The DELETE runs as one statement, so either all matching rows are removed or, on failure
      // and rollback, none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompensationTypeByOrg.release(_stmt);
    }
  }

  // Empties the table and returns how many rows were deleted, so 0 means the table was already
  // empty.
  @Override
  public int clearCompensationTypeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCompensationTypeTable.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is kept as the return value; for example,
      // a table holding 12 rows yields 12 and an empty table yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCompensationTypeTable.release(_stmt);
    }
  }

  // Returns every row in the table, enabled or not and across all organizations, in whatever order
  // SQLite yields them, since the query has no ORDER BY.
  @Override
  public List<CompensationType> getCompensationTypes() {
    final String _sql = "SELECT * FROM compensation_type";
    // Takes a pooled query object sized for zero bound arguments, because this SQL has no
    // placeholders; it must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Performs the same suspending-transaction check as the write methods, since this read also
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly against __db without a cancellation signal; the cursor must be
    // closed by this method, which the finally block ensures.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop instead of per row;
      // getColumnIndexOrThrow throws if a column is missing from the result, so a renamed table
      // column fails here rather than silently reading wrong data.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfIsCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfIsCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfIsCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfIsTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfIsTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfIsTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfIsFileEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfIsFileRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfIsDescEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfIsDescRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfCountryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "country_fixed");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      // Capacity is preset to the cursor's row count, so the list is not resized while the rows
      // are added.
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once past the last, so a table
      // with no rows yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        // A fresh object is created for each row and filled through setters, so every list element
        // is independent of the others.
        _item = new CompensationType();
        final String _tmpEpochTime;
        // Each column is checked with isNull first because the primitive getters cannot express
        // NULL; reading a NULL text column this way yields null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        // Flags come back as integers and are decoded with any nonzero value meaning true: a
        // stored 1 gives true, 0 gives false, NULL gives null, and a stored 2 would also give
        // true.
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as a 64-bit long, matching the bindLong used on write, so large ids
          // survive unchanged.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          // min and max are read with getInt, so only values that fit in an int come back as
          // written; anything outside that range would not.
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmpMax);
        final Double _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          // step and rate are read with getDouble, mirroring the bindDouble on write, so
          // fractional values keep their precision.
          _tmpStep = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmpStep);
        final Boolean _tmpIsEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Boolean _tmpRate_fixed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        _tmpRate_fixed = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRate_fixed(_tmpRate_fixed);
        final Boolean _tmpVat_fixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVat_fixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setVat_fixed(_tmpVat_fixed);
        final Boolean _tmpNumber_fixed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        _tmpNumber_fixed = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setNumber_fixed(_tmpNumber_fixed);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCategoryEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsCategoryRequired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsCategoryRequired);
        }
        _tmpCategory_required = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setCategory_required(_tmpCategory_required);
        final Boolean _tmpCategory_fixed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsCategoryFixed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsCategoryFixed);
        }
        _tmpCategory_fixed = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setCategory_fixed(_tmpCategory_fixed);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsTagEnable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsTagEnable);
        }
        _tmpTag_enabled = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTagRequired)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTagRequired);
        }
        _tmpTag_required = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setTag_required(_tmpTag_required);
        final Boolean _tmpTag_fixed;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsTagFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTagFixed);
        }
        _tmpTag_fixed = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setTag_fixed(_tmpTag_fixed);
        final Boolean _tmpFiles_enabled;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsFileEnable)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFileEnable);
        }
        _tmpFiles_enabled = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setFiles_enabled(_tmpFiles_enabled);
        final Boolean _tmpFiles_required;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsFileRequired)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFileRequired);
        }
        _tmpFiles_required = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setFiles_required(_tmpFiles_required);
        final Boolean _tmpDescription_enabled;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDescEnable)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDescEnable);
        }
        _tmpDescription_enabled = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setDescription_enabled(_tmpDescription_enabled);
        final Boolean _tmpDescription_required;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDescRequired)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDescRequired);
        }
        _tmpDescription_required = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setDescription_required(_tmpDescription_required);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagID);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        // organization_id is decoded into a Long that stays null for rows stored without an
        // organization.
        _item.setOrganizationId(_tmpOrganizationId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final Long _tmpTemplate_id;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplate_id = null;
        } else {
          _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        }
        _item.setTemplate_id(_tmpTemplate_id);
        final Boolean _tmpCountry_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCountryFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfCountryFixed);
        }
        _tmpCountry_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setCountry_fixed(_tmpCountry_fixed);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmpVatId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpCompensationCategoryId;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmpCompensationCategoryId = null;
        } else {
          _tmpCompensationCategoryId = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmpCompensationCategoryId);
        // The row is added only after all 33 fields are set, so each element is fully populated by
        // the time it enters the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its resources; this runs even if a column lookup throws, and it
      // happens before the query object goes back to the pool.
      _cursor.close();
      // Returns the query object to the shared pool so a later acquire can reuse it; it must not
      // be touched after this call.
      _statement.release();
    }
  }

  // Returns the enabled compensation types of one organization, ordered by name; rows disabled
  // through disableAllCompensationType are excluded.
  @Override
  public List<CompensationType> getCompensationTypes(final long organizationID) {
    // Only rows with compensation_types_enable exactly 1 qualify, so rows holding 0 or NULL are
    // skipped. Names sort with SQLite's default binary collation: NULL names come first and
    // uppercase sorts before lowercase, for example Bus, Taxi, bike.
    final String _sql = "SELECT * FROM compensation_type where organization_id=? AND compensation_types_enable = 1 ORDER BY compensation_types_name";
    // Sized for one bound argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The organization id fills placeholder 1, the only placeholder in the statement.
    _statement.bindLong(_argIndex, organizationID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfIsCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfIsCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfIsCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfIsTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfIsTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfIsTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfIsFileEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfIsFileRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfIsDescEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfIsDescRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfCountryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "country_fixed");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      // Same row-to-object decoding as the unfiltered getter; only the SQL and its single binding
      // differ.
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      // An organization with no enabled rows produces an empty list rather than null.
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        _item = new CompensationType();
        final String _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmpMax);
        final Double _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmpStep);
        final Boolean _tmpIsEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        // Because the WHERE clause requires a value of 1, every object returned here has its
        // enabled flag decoded as true.
        _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Boolean _tmpRate_fixed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        _tmpRate_fixed = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRate_fixed(_tmpRate_fixed);
        final Boolean _tmpVat_fixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVat_fixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setVat_fixed(_tmpVat_fixed);
        final Boolean _tmpNumber_fixed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        _tmpNumber_fixed = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setNumber_fixed(_tmpNumber_fixed);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCategoryEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsCategoryRequired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsCategoryRequired);
        }
        _tmpCategory_required = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setCategory_required(_tmpCategory_required);
        final Boolean _tmpCategory_fixed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsCategoryFixed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsCategoryFixed);
        }
        _tmpCategory_fixed = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setCategory_fixed(_tmpCategory_fixed);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsTagEnable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsTagEnable);
        }
        _tmpTag_enabled = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTagRequired)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTagRequired);
        }
        _tmpTag_required = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setTag_required(_tmpTag_required);
        final Boolean _tmpTag_fixed;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsTagFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTagFixed);
        }
        _tmpTag_fixed = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setTag_fixed(_tmpTag_fixed);
        final Boolean _tmpFiles_enabled;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsFileEnable)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFileEnable);
        }
        _tmpFiles_enabled = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setFiles_enabled(_tmpFiles_enabled);
        final Boolean _tmpFiles_required;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsFileRequired)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFileRequired);
        }
        _tmpFiles_required = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setFiles_required(_tmpFiles_required);
        final Boolean _tmpDescription_enabled;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDescEnable)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDescEnable);
        }
        _tmpDescription_enabled = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setDescription_enabled(_tmpDescription_enabled);
        final Boolean _tmpDescription_required;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDescRequired)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDescRequired);
        }
        _tmpDescription_required = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setDescription_required(_tmpDescription_required);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagID);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        // Every returned row matched the bound organization, so this field always equals the
        // organizationID argument.
        _item.setOrganizationId(_tmpOrganizationId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final Long _tmpTemplate_id;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplate_id = null;
        } else {
          _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        }
        _item.setTemplate_id(_tmpTemplate_id);
        final Boolean _tmpCountry_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCountryFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfCountryFixed);
        }
        _tmpCountry_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setCountry_fixed(_tmpCountry_fixed);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmpVatId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmpCompensationCategoryId;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmpCompensationCategoryId = null;
        } else {
          _tmpCompensationCategoryId = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmpCompensationCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other reads: the cursor is closed before the pooled query is released,
      // on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Like the single-argument version but also narrows to one type value, still requiring the
  // enable flag to be 1 and ordering by name.
  @Override
  public List<CompensationType> getCompensationTypes(final long organizationID, final int type) {
    // Combines three conditions with AND; for example, organization 7 and type 2 match only
    // enabled rows of organization 7 whose type is 2, sorted by name.
    final String _sql = "SELECT * FROM compensation_type where organization_id=? AND compensation_types_enable = 1 AND type =? ORDER BY compensation_types_name";
    // Sized for two bound arguments, one per placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows the placeholder order in the SQL text: the organization id at 1, then the
    // type at 2; swapping them would filter on the wrong columns.
    _statement.bindLong(_argIndex, organizationID);
    _argIndex = 2;
    // The int type is widened to long for bindLong, which SQLite compares numerically with the
    // stored integer.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfIsCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfIsCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfIsCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfIsTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfIsTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfIsTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfIsFileEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfIsFileRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfIsDescEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfIsDescRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfCountryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "country_fixed");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      final List<CompensationType> _result = new ArrayList<CompensationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompensationType _item;
        _item = new CompensationType();
        final String _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        }
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _item.setMax(_tmpMax);
        final Double _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getDouble(_cursorIndexOfStep);
        }
        _item.setStep(_tmpStep);
        final Boolean _tmpIsEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setEnabled(_tmpIsEnabled);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Boolean _tmpRate_fixed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        _tmpRate_fixed = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setRate_fixed(_tmpRate_fixed);
        final Boolean _tmpVat_fixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVat_fixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setVat_fixed(_tmpVat_fixed);
        final Boolean _tmpNumber_fixed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        _tmpNumber_fixed = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setNumber_fixed(_tmpNumber_fixed);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCategoryEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsCategoryRequired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsCategoryRequired);
        }
        _tmpCategory_required = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setCategory_required(_tmpCategory_required);
        final Boolean _tmpCategory_fixed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsCategoryFixed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsCategoryFixed);
        }
        _tmpCategory_fixed = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setCategory_fixed(_tmpCategory_fixed);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsTagEnable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsTagEnable);
        }
        _tmpTag_enabled = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTagRequired)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTagRequired);
        }
        _tmpTag_required = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setTag_required(_tmpTag_required);
        final Boolean _tmpTag_fixed;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsTagFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTagFixed);
        }
        _tmpTag_fixed = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setTag_fixed(_tmpTag_fixed);
        final Boolean _tmpFiles_enabled;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsFileEnable)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFileEnable);
        }
        _tmpFiles_enabled = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setFiles_enabled(_tmpFiles_enabled);
        final Boolean _tmpFiles_required;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsFileRequired)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFileRequired);
        }
        _tmpFiles_required = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setFiles_required(_tmpFiles_required);
        final Boolean _tmpDescription_enabled;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDescEnable)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDescEnable);
        }
        _tmpDescription_enabled = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setDescription_enabled(_tmpDescription_enabled);
        final Boolean _tmpDescription_required;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDescRequired)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDescRequired);
        }
        _tmpDescription_required = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setDescription_required(_tmpDescription_required);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagID);
        }
        _item.setTagId(_tmpTagId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _item.setOrganizationId(_tmpOrganizationId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final Long _tmpTemplate_id;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplate_id = null;
        } else {
          _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        }
        _item.setTemplate_id(_tmpTemplate_id);
        final Boolean _tmpCountry_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCountryFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfCountryFixed);
        }
        _tmpCountry_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setCountry_fixed(_tmpCountry_fixed);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _item.setTag2Id(_tmpTag2Id);
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        _item.setVatId(_tmpVatId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // The type read back always equals the type argument, since the WHERE clause filters on
        // it.
        _item.setType(_tmpType);
        final Long _tmpCompensationCategoryId;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmpCompensationCategoryId = null;
        } else {
          _tmpCompensationCategoryId = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _item.setCompensationCategoryId(_tmpCompensationCategoryId);
        _result.add(_item);
      }
      // Returns the populated list, which is empty when no enabled row matches both the
      // organization and the type.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one compensation type by id and returns it fully populated, or null when no row has
  // that id; disabled rows are returned too.
  @Override
  public CompensationType getCompensationTypesData(final long compensationTypeID) {
    // No enable filter is applied, so a type disabled by disableAllCompensationType can still be
    // fetched by its id.
    final String _sql = "SELECT * FROM compensation_type WHERE compensation_types_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, compensationTypeID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_name");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_max");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_step");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_enable");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_unit");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate");
      final int _cursorIndexOfRateFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_rate_fixed");
      final int _cursorIndexOfVatFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_fixed");
      final int _cursorIndexOfNumberFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_number_fixed");
      final int _cursorIndexOfIsCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_enable");
      final int _cursorIndexOfIsCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_required");
      final int _cursorIndexOfIsCategoryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_fixed");
      final int _cursorIndexOfIsTagEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_enable");
      final int _cursorIndexOfIsTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_required");
      final int _cursorIndexOfIsTagFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_fixed");
      final int _cursorIndexOfIsFileEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_enabled");
      final int _cursorIndexOfIsFileRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_files_required");
      final int _cursorIndexOfIsDescEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_enable");
      final int _cursorIndexOfIsDescRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_description_required");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfCountryFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "country_fixed");
      final int _cursorIndexOfTag2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_tag2_id");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_vat_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCompensationCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "compensation_types_category_id");
      final CompensationType _result;
      // Only the first row is decoded; if several rows shared the same id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        // The result object is created only when a row exists, so callers must check the return
        // value for null.
        _result = new CompensationType();
        final String _tmpEpochTime;
        if (_cursor.isNull(_cursorIndexOfEpochTime)) {
          _tmpEpochTime = null;
        } else {
          _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        }
        _result.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _result.setPulled(_tmpIsPulled);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _result.setMin(_tmpMin);
        final Integer _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getInt(_cursorIndexOfMax);
        }
        _result.setMax(_tmpMax);
        final Double _tmpStep;
        if (_cursor.isNull(_cursorIndexOfStep)) {
          _tmpStep = null;
        } else {
          _tmpStep = _cursor.getDouble(_cursorIndexOfStep);
        }
        _result.setStep(_tmpStep);
        final Boolean _tmpIsEnabled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        }
        _tmpIsEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setEnabled(_tmpIsEnabled);
        final Integer _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getInt(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Double _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        }
        _result.setRate(_tmpRate);
        final Boolean _tmpRate_fixed;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRateFixed)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRateFixed);
        }
        _tmpRate_fixed = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setRate_fixed(_tmpRate_fixed);
        final Boolean _tmpVat_fixed;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVatFixed)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfVatFixed);
        }
        _tmpVat_fixed = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setVat_fixed(_tmpVat_fixed);
        final Boolean _tmpNumber_fixed;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNumberFixed)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNumberFixed);
        }
        _tmpNumber_fixed = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setNumber_fixed(_tmpNumber_fixed);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCategoryEnabled)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsCategoryRequired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsCategoryRequired);
        }
        _tmpCategory_required = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setCategory_required(_tmpCategory_required);
        final Boolean _tmpCategory_fixed;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsCategoryFixed)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsCategoryFixed);
        }
        _tmpCategory_fixed = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setCategory_fixed(_tmpCategory_fixed);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsTagEnable)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsTagEnable);
        }
        _tmpTag_enabled = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTagRequired)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTagRequired);
        }
        _tmpTag_required = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setTag_required(_tmpTag_required);
        final Boolean _tmpTag_fixed;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsTagFixed)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsTagFixed);
        }
        _tmpTag_fixed = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setTag_fixed(_tmpTag_fixed);
        final Boolean _tmpFiles_enabled;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsFileEnable)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFileEnable);
        }
        _tmpFiles_enabled = _tmp_11 == null ? null : _tmp_11 != 0;
        _result.setFiles_enabled(_tmpFiles_enabled);
        final Boolean _tmpFiles_required;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsFileRequired)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsFileRequired);
        }
        _tmpFiles_required = _tmp_12 == null ? null : _tmp_12 != 0;
        _result.setFiles_required(_tmpFiles_required);
        final Boolean _tmpDescription_enabled;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDescEnable)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDescEnable);
        }
        _tmpDescription_enabled = _tmp_13 == null ? null : _tmp_13 != 0;
        _result.setDescription_enabled(_tmpDescription_enabled);
        final Boolean _tmpDescription_required;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDescRequired)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDescRequired);
        }
        _tmpDescription_required = _tmp_14 == null ? null : _tmp_14 != 0;
        _result.setDescription_required(_tmpDescription_required);
        final Long _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getLong(_cursorIndexOfTagID);
        }
        _result.setTagId(_tmpTagId);
        final Long _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        }
        _result.setOrganizationId(_tmpOrganizationId);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _result.setCurrency(_tmpCurrency);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final Long _tmpTemplate_id;
        if (_cursor.isNull(_cursorIndexOfTemplateId)) {
          _tmpTemplate_id = null;
        } else {
          _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        }
        _result.setTemplate_id(_tmpTemplate_id);
        final Boolean _tmpCountry_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCountryFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfCountryFixed);
        }
        _tmpCountry_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _result.setCountry_fixed(_tmpCountry_fixed);
        final Long _tmpTag2Id;
        if (_cursor.isNull(_cursorIndexOfTag2Id)) {
          _tmpTag2Id = null;
        } else {
          _tmpTag2Id = _cursor.getLong(_cursorIndexOfTag2Id);
        }
        _result.setTag2Id(_tmpTag2Id);
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        _result.setVatId(_tmpVatId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Long _tmpCompensationCategoryId;
        if (_cursor.isNull(_cursorIndexOfCompensationCategoryId)) {
          _tmpCompensationCategoryId = null;
        } else {
          _tmpCompensationCategoryId = _cursor.getLong(_cursorIndexOfCompensationCategoryId);
        }
        _result.setCompensationCategoryId(_tmpCompensationCategoryId);
      } else {
        // No matching row gives null rather than an empty object; callers must handle that case
        // before reading any field.
        _result = null;
      }
      // The result is returned before the finally block runs; the cursor is closed and the query
      // released afterward either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts how many distinct compensation types with type equal to 1 are referenced by the
  // expenses of one report.
  @Override
  public int getAllDailyAllowancesCompensationIdInReport(final long reportId) {
    // Joins expense to compensation_type on the compensation id, keeps rows of the given report
    // whose type is 1, and counts distinct type ids. For example, three expenses using types 5, 5
    // and 9, all with type 1, give 2. Expenses whose compensation id matches no type are dropped
    // by the INNER JOIN.
    final String _sql = "SELECT COUNT(DISTINCT compensation_type.compensation_types_id) FROM expense INNER JOIN compensation_type ON expense.compensation_id = compensation_type.compensation_types_id WHERE expense.report_id = ? AND compensation_type.type = 1";
    // Sized for one argument, the report id bound at placeholder 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT query returns one row even when nothing matches, carrying the value 0;
      // the else branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        // The count is the only column, so it is read at index 0 with no lookup by name.
        _result = _cursor.getInt(0);
      } else {
        // Falls back to 0 when the cursor has no first row, keeping the result non-negative and
        // the method free of null handling.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so the count path frees its
      // resources just as the object queries do.
      _cursor.close();
      _statement.release();
    }
  }
}
