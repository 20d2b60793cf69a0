/*
 * Stores and loads Settings objects in the SQLite table `setting` through Room, mapping each of
 * the 47 fields to one column and back. The constructor builds one statement helper per kind of
 * write: an insert that aborts on conflict, an insert that replaces on conflict, a delete by
 * setting_id, a full-row update matched on setting_id, and a table-wide delete. Each write method
 * runs exactly one of these inside its own transaction. The read methods bind their arguments into
 * a pooled query, walk the cursor and rebuild Settings objects by column name. Booleans travel as
 * 1, 0 or NULL, and the available-countries list passes through Converters in both directions, so
 * the write and read paths must stay in step column by column.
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
import com.zalvebex.declaree.pojo.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SettingDao against one RoomDatabase. Apart from the database reference, its only
 * state is the five statement helpers created once in the constructor, and each public method
 * reuses one of them or builds a fresh pooled query for each call.
 */
public final class SettingDao_Impl implements SettingDao {
  /**
   * Every method asserts on this database, opens its transaction on it and queries through it;
   * each adapter also receives it, so all statements run against the same database the
   * transactions are opened on.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertOnlySettings. Its INSERT OR ABORT text makes a conflicting insert fail with an
   * exception instead of touching the existing row.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  /**
   * Backs insertOrReplaceSettingsWithObjects. It uses the same column list and the same binding
   * order as the adapter above and differs only in the OR REPLACE conflict clause, so the two
   * binders must change together.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings_1;

  /**
   * Backs deleteSetting. It binds only the id, so every other field of the Settings passed in is
   * ignored when the row to delete is chosen.
   */
  private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

  /**
   * Backs updateSetting. It rewrites every column of the row whose setting_id equals the object's
   * id, including setting_id itself, which receives the same id it is matched on.
   */
  private final EntityDeletionOrUpdateAdapter<Settings> __updateAdapterOfSettings;

  /**
   * Backs clearSettingTable. A SharedSQLiteStatement hands out one compiled DELETE that a caller
   * must acquire before use and release afterwards, so repeated clears reuse the same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSettingTable;

  /**
   * Only wires the helpers. Each one gets the database and supplies its SQL through createQuery,
   * and the entity adapters also supply a bind method; Room compiles the statements when the
   * helpers are first acquired, not here.
   */
  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The abort-on-conflict insert. Its bind method writes one Settings into the 47 positional
    // parameters of the query below.
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // The 47 placeholders line up with the 47 column names in order, so bind must put the
        // field for the n-th column at index n. For example, setting_time_period is the 31st name
        // and is bound at index 31. Adding, removing or reordering a column means changing this
        // list, the placeholder count and every index in bind together.
        return "INSERT OR ABORT INTO `setting` (`setting_id`,`epoch_time`,`is_pulled`,`setting_default_mileage_rate`,`setting_default_mileage_unit`,`setting_external_workflow`,`setting_currency`,`setting_resource_required`,`setting_description_required`,`setting_category_enable`,`setting_category_required`,`setting_tag_enable`,`setting_tag_required`,`setting_one_manager_per_report`,`setting_one_tag_per_report`,`setting_payment_method_enable`,`setting_payment_method_required`,`setting_app_input_vat`,`setting_pdf_one_per_page`,`setting_mileage_enable`,`setting_mileage_distance_fixed`,`setting_milleage_shortest`,`setting_legacy_mode`,`setting_manger_fixed`,`setting_compensation_enable`,`setting_track_billable`,`setting_billable_label`,`setting_signature_required`,`setting_currency_fixed`,`setting_time_enabled`,`setting_time_period`,`tag_level_check_per_report`,`country_enabled`,`passcode_required`,`country_required`,`smart_report_enabled`,`user_advances_enabled`,`advance_resource_required`,`advance_currency_enabled`,`available_countries`,`trip_default_name`,`report_default_name`,`default_region`,`carbon_copy_field_enabled`,`setting_time_start_of_week`,`one_payment_method_per_report`,`max_expenses_per_report`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills indices 1 to 47 for one object. A null field becomes SQL NULL; otherwise integers
      // and booleans go through bindLong, the two mileage values through bindDouble, and text
      // through bindString. Every index is written on each call, so nothing from an earlier use of
      // the shared statement is left behind.
      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // A null id is bound as NULL at index 1 rather than skipped, so the column always appears
        // in the insert. Whatever key value then results comes from the table's own column rules,
        // and insertAndReturnId reports the rowid SQLite used.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // epoch_time is stored as text. The getter's String is bound unchanged, with no parsing
        // into a number, and the read side gives it back as the same String.
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        // Each nullable Boolean is first turned into a nullable Integer: null stays null, true
        // becomes 1 and false becomes 0. For example, isPulled() returning Boolean.FALSE gives
        // _tmp = 0, and 0 is bound at index 3. The read side turns any non-zero value back into
        // true, so 0 and 1 round-trip exactly.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isPulled();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        // The Integer is tested for null a second time so that a missing flag is stored as SQL
        // NULL instead of 0. This keeps "unset" apart from "false" when the row is read back.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // The mileage rate is bound with bindDouble, so a rate such as 0.58 is stored as that
        // floating value rather than scaled to an integer, and it is read back with getDouble.
        if (value.getDefault_mileage_rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDefault_mileage_rate());
        }
        // The mileage unit is also a Double bound with bindDouble, so even a whole value such as
        // 1.0 is written as a floating number and read back with getDouble into a Double.
        if (value.getDefault_mileage_unit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDefault_mileage_unit());
        }
        // This block and the many like it below follow the isPulled pattern exactly; only the
        // getter and the parameter index change. There are 33 such boolean columns in total, and
        // each index must match its column name in the query text.
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.isExternal_workflow();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // The currency is free text bound with bindString. No check on its format or length is
        // made here, so any String, including an empty one, is stored as given.
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isResource_required();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isDescription_required();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.isCategory_enabled();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_8);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = value.isCategory_required();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
        final Integer _tmp_12;
        final Boolean _tmp_13 = value.isTag_enabled();
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_12);
        }
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.isTag_required();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_14);
        }
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.isOne_manager_per_report();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.isOne_tag_per_report();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_18);
        }
        final Integer _tmp_20;
        final Boolean _tmp_21 = value.isPayment_method_enabled();
        if (_tmp_21 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _tmp_21 ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_20);
        }
        final Integer _tmp_22;
        final Boolean _tmp_23 = value.isPayment_method_required();
        if (_tmp_23 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _tmp_23 ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_22);
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.isApp_input_vat();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _tmp_25 ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_24);
        }
        final Integer _tmp_26;
        final Boolean _tmp_27 = value.isPdf_one_per_page();
        if (_tmp_27 == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _tmp_27 ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_26);
        }
        final Integer _tmp_28;
        final Boolean _tmp_29 = value.isMileage_enabled();
        if (_tmp_29 == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _tmp_29 ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_28);
        }
        final Integer _tmp_30;
        final Boolean _tmp_31 = value.isMileage_distance_fixed();
        if (_tmp_31 == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _tmp_31 ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_30);
        }
        final Integer _tmp_32;
        final Boolean _tmp_33 = value.isMileage_shortest_distance();
        if (_tmp_33 == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _tmp_33 ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_32);
        }
        final Integer _tmp_34;
        final Boolean _tmp_35 = value.isLegacy_mode();
        if (_tmp_35 == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _tmp_35 ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_34);
        }
        final Integer _tmp_36;
        final Boolean _tmp_37 = value.isManager_fixed();
        if (_tmp_37 == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _tmp_37 ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_36);
        }
        final Integer _tmp_38;
        final Boolean _tmp_39 = value.isCompensation_enabled();
        if (_tmp_39 == null) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _tmp_39 ? 1 : 0;
        }
        if (_tmp_38 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_38);
        }
        final Integer _tmp_40;
        final Boolean _tmp_41 = value.isTrack_billable();
        if (_tmp_41 == null) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _tmp_41 ? 1 : 0;
        }
        if (_tmp_40 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_40);
        }
        // The billable label at index 27 is a plain String. Like the other text columns it becomes
        // NULL when the getter returns null, and it is never converted.
        if (value.getBillable_label() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBillable_label());
        }
        final Integer _tmp_42;
        final Boolean _tmp_43 = value.isSignature_required();
        if (_tmp_43 == null) {
          _tmp_42 = null;
        } else {
          _tmp_42 = _tmp_43 ? 1 : 0;
        }
        if (_tmp_42 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_42);
        }
        final Integer _tmp_44;
        final Boolean _tmp_45 = value.isCurrency_fixed();
        if (_tmp_45 == null) {
          _tmp_44 = null;
        } else {
          _tmp_44 = _tmp_45 ? 1 : 0;
        }
        if (_tmp_44 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_44);
        }
        final Integer _tmp_46;
        final Boolean _tmp_47 = value.isTime_enabled();
        if (_tmp_47 == null) {
          _tmp_46 = null;
        } else {
          _tmp_46 = _tmp_47 ? 1 : 0;
        }
        if (_tmp_46 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_46);
        }
        // Index 31 is the one field bound without a null branch: the getter's value goes straight
        // to bindLong. The read side matches this by reading the column into a primitive int with
        // no isNull check.
        stmt.bindLong(31, value.getTime_period());
        // tag_level_check_per_report is a nullable Long bound with bindLong, and getSettings reads
        // it back with getLong into a Long, so its full 64-bit range round-trips.
        if (value.getTag_level_check_per_report() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getTag_level_check_per_report());
        }
        final Integer _tmp_48;
        final Boolean _tmp_49 = value.isCountry_enabled();
        if (_tmp_49 == null) {
          _tmp_48 = null;
        } else {
          _tmp_48 = _tmp_49 ? 1 : 0;
        }
        if (_tmp_48 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_48);
        }
        final Integer _tmp_50;
        final Boolean _tmp_51 = value.isPasscode_required();
        if (_tmp_51 == null) {
          _tmp_50 = null;
        } else {
          _tmp_50 = _tmp_51 ? 1 : 0;
        }
        if (_tmp_50 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_50);
        }
        final Integer _tmp_52;
        final Boolean _tmp_53 = value.isCountry_required();
        if (_tmp_53 == null) {
          _tmp_52 = null;
        } else {
          _tmp_52 = _tmp_53 ? 1 : 0;
        }
        if (_tmp_52 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_52);
        }
        final Integer _tmp_54;
        final Boolean _tmp_55 = value.isSmart_report_enabled();
        if (_tmp_55 == null) {
          _tmp_54 = null;
        } else {
          _tmp_54 = _tmp_55 ? 1 : 0;
        }
        if (_tmp_54 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_54);
        }
        final Integer _tmp_56;
        final Boolean _tmp_57 = value.isUser_advances_enabled();
        if (_tmp_57 == null) {
          _tmp_56 = null;
        } else {
          _tmp_56 = _tmp_57 ? 1 : 0;
        }
        if (_tmp_56 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_56);
        }
        final Integer _tmp_58;
        final Boolean _tmp_59 = value.isAdvance_resource_required();
        if (_tmp_59 == null) {
          _tmp_58 = null;
        } else {
          _tmp_58 = _tmp_59 ? 1 : 0;
        }
        if (_tmp_58 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_58);
        }
        final Integer _tmp_60;
        final Boolean _tmp_61 = value.isAdvance_currency_enabled();
        if (_tmp_61 == null) {
          _tmp_60 = null;
        } else {
          _tmp_60 = _tmp_61 ? 1 : 0;
        }
        if (_tmp_60 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_60);
        }
        // The list of available countries cannot be bound directly, so
        // Converters.setAvailable_countries flattens it to one String first. If the converter
        // returns null, index 40 gets NULL. The read side undoes this with
        // Converters.getAvailable_countries, so the two converter methods must agree on the text
        // format.
        final String _tmp_62 = Converters.setAvailable_countries(value.getAvailable_countries());
        if (_tmp_62 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_62);
        }
        // The trip and report default names and the default region at indices 41 to 43 are plain
        // nullable Strings, bound as text or NULL in the same way as the currency.
        if (value.getTrip_default_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTrip_default_name());
        }
        if (value.getReport_default_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getReport_default_name());
        }
        if (value.getDefaultRegion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDefaultRegion());
        }
        final Integer _tmp_63;
        final Boolean _tmp_64 = value.isCarbon_copy_field_enabled();
        if (_tmp_64 == null) {
          _tmp_63 = null;
        } else {
          _tmp_63 = _tmp_64 ? 1 : 0;
        }
        if (_tmp_63 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_63);
        }
        // The start of the week is a nullable Integer widened to long for bindLong. A value such
        // as 1 is stored as the integer 1, and a null start is stored as NULL.
        if (value.getTime_start_of_week() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getTime_start_of_week());
        }
        final Integer _tmp_65;
        final Boolean _tmp_66 = value.isOne_payment_method_per_report();
        if (_tmp_66 == null) {
          _tmp_65 = null;
        } else {
          _tmp_65 = _tmp_66 ? 1 : 0;
        }
        if (_tmp_65 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_65);
        }
        // max_expenses_per_report is the last of the 47 parameters. A null getter result stores
        // NULL, and the read methods hand NULL back to setMaxExpensesPerReport as a null Integer.
        if (value.getMaxExpensesPerReport() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getMaxExpensesPerReport());
        }
      }
    };
    // The replace-on-conflict insert. When the new row would break a uniqueness constraint, SQLite
    // removes the clashing row or rows and then inserts, so the stored row is rewritten in full
    // and not merged. Fields left null in the object therefore become NULL in the table.
    this.__insertionAdapterOfSettings_1 = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder count must stay identical to the OR ABORT insert above
        // and to the SET list of the update below; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `setting` (`setting_id`,`epoch_time`,`is_pulled`,`setting_default_mileage_rate`,`setting_default_mileage_unit`,`setting_external_workflow`,`setting_currency`,`setting_resource_required`,`setting_description_required`,`setting_category_enable`,`setting_category_required`,`setting_tag_enable`,`setting_tag_required`,`setting_one_manager_per_report`,`setting_one_tag_per_report`,`setting_payment_method_enable`,`setting_payment_method_required`,`setting_app_input_vat`,`setting_pdf_one_per_page`,`setting_mileage_enable`,`setting_mileage_distance_fixed`,`setting_milleage_shortest`,`setting_legacy_mode`,`setting_manger_fixed`,`setting_compensation_enable`,`setting_track_billable`,`setting_billable_label`,`setting_signature_required`,`setting_currency_fixed`,`setting_time_enabled`,`setting_time_period`,`tag_level_check_per_report`,`country_enabled`,`passcode_required`,`country_required`,`smart_report_enabled`,`user_advances_enabled`,`advance_resource_required`,`advance_currency_enabled`,`available_countries`,`trip_default_name`,`report_default_name`,`default_region`,`carbon_copy_field_enabled`,`setting_time_start_of_week`,`one_payment_method_per_report`,`max_expenses_per_report`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 47 positions in the same order as the first adapter. A change made to one
      // binder has to be repeated in the other, or plain inserts and replacing inserts will write
      // different columns for the same object.
      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // With OR REPLACE, the id at index 1 decides which existing row is replaced when the table
        // enforces uniqueness on setting_id; a null id binds NULL, as in the plain insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        // The same three-way Boolean mapping as above (null to NULL, true to 1, false to 0) is
        // applied here to each of the 33 boolean columns.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isPulled();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDefault_mileage_rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDefault_mileage_rate());
        }
        if (value.getDefault_mileage_unit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDefault_mileage_unit());
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.isExternal_workflow();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isResource_required();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isDescription_required();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.isCategory_enabled();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_8);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = value.isCategory_required();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
        final Integer _tmp_12;
        final Boolean _tmp_13 = value.isTag_enabled();
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_12);
        }
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.isTag_required();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_14);
        }
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.isOne_manager_per_report();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.isOne_tag_per_report();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_18);
        }
        final Integer _tmp_20;
        final Boolean _tmp_21 = value.isPayment_method_enabled();
        if (_tmp_21 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _tmp_21 ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_20);
        }
        final Integer _tmp_22;
        final Boolean _tmp_23 = value.isPayment_method_required();
        if (_tmp_23 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _tmp_23 ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_22);
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.isApp_input_vat();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _tmp_25 ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_24);
        }
        final Integer _tmp_26;
        final Boolean _tmp_27 = value.isPdf_one_per_page();
        if (_tmp_27 == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _tmp_27 ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_26);
        }
        final Integer _tmp_28;
        final Boolean _tmp_29 = value.isMileage_enabled();
        if (_tmp_29 == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _tmp_29 ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_28);
        }
        final Integer _tmp_30;
        final Boolean _tmp_31 = value.isMileage_distance_fixed();
        if (_tmp_31 == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _tmp_31 ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_30);
        }
        final Integer _tmp_32;
        final Boolean _tmp_33 = value.isMileage_shortest_distance();
        if (_tmp_33 == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _tmp_33 ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_32);
        }
        final Integer _tmp_34;
        final Boolean _tmp_35 = value.isLegacy_mode();
        if (_tmp_35 == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _tmp_35 ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_34);
        }
        final Integer _tmp_36;
        final Boolean _tmp_37 = value.isManager_fixed();
        if (_tmp_37 == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _tmp_37 ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_36);
        }
        final Integer _tmp_38;
        final Boolean _tmp_39 = value.isCompensation_enabled();
        if (_tmp_39 == null) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _tmp_39 ? 1 : 0;
        }
        if (_tmp_38 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_38);
        }
        final Integer _tmp_40;
        final Boolean _tmp_41 = value.isTrack_billable();
        if (_tmp_41 == null) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _tmp_41 ? 1 : 0;
        }
        if (_tmp_40 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_40);
        }
        if (value.getBillable_label() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBillable_label());
        }
        final Integer _tmp_42;
        final Boolean _tmp_43 = value.isSignature_required();
        if (_tmp_43 == null) {
          _tmp_42 = null;
        } else {
          _tmp_42 = _tmp_43 ? 1 : 0;
        }
        if (_tmp_42 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_42);
        }
        final Integer _tmp_44;
        final Boolean _tmp_45 = value.isCurrency_fixed();
        if (_tmp_45 == null) {
          _tmp_44 = null;
        } else {
          _tmp_44 = _tmp_45 ? 1 : 0;
        }
        if (_tmp_44 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_44);
        }
        final Integer _tmp_46;
        final Boolean _tmp_47 = value.isTime_enabled();
        if (_tmp_47 == null) {
          _tmp_46 = null;
        } else {
          _tmp_46 = _tmp_47 ? 1 : 0;
        }
        if (_tmp_46 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_46);
        }
        // As in the first binder, index 31 takes getTime_period() directly with no null branch.
        stmt.bindLong(31, value.getTime_period());
        if (value.getTag_level_check_per_report() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getTag_level_check_per_report());
        }
        final Integer _tmp_48;
        final Boolean _tmp_49 = value.isCountry_enabled();
        if (_tmp_49 == null) {
          _tmp_48 = null;
        } else {
          _tmp_48 = _tmp_49 ? 1 : 0;
        }
        if (_tmp_48 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_48);
        }
        final Integer _tmp_50;
        final Boolean _tmp_51 = value.isPasscode_required();
        if (_tmp_51 == null) {
          _tmp_50 = null;
        } else {
          _tmp_50 = _tmp_51 ? 1 : 0;
        }
        if (_tmp_50 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_50);
        }
        final Integer _tmp_52;
        final Boolean _tmp_53 = value.isCountry_required();
        if (_tmp_53 == null) {
          _tmp_52 = null;
        } else {
          _tmp_52 = _tmp_53 ? 1 : 0;
        }
        if (_tmp_52 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_52);
        }
        final Integer _tmp_54;
        final Boolean _tmp_55 = value.isSmart_report_enabled();
        if (_tmp_55 == null) {
          _tmp_54 = null;
        } else {
          _tmp_54 = _tmp_55 ? 1 : 0;
        }
        if (_tmp_54 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_54);
        }
        final Integer _tmp_56;
        final Boolean _tmp_57 = value.isUser_advances_enabled();
        if (_tmp_57 == null) {
          _tmp_56 = null;
        } else {
          _tmp_56 = _tmp_57 ? 1 : 0;
        }
        if (_tmp_56 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_56);
        }
        final Integer _tmp_58;
        final Boolean _tmp_59 = value.isAdvance_resource_required();
        if (_tmp_59 == null) {
          _tmp_58 = null;
        } else {
          _tmp_58 = _tmp_59 ? 1 : 0;
        }
        if (_tmp_58 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_58);
        }
        final Integer _tmp_60;
        final Boolean _tmp_61 = value.isAdvance_currency_enabled();
        if (_tmp_61 == null) {
          _tmp_60 = null;
        } else {
          _tmp_60 = _tmp_61 ? 1 : 0;
        }
        if (_tmp_60 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_60);
        }
        // The countries list again goes through Converters.setAvailable_countries, so replaced
        // rows store the list in the same text form that getSettings decodes.
        final String _tmp_62 = Converters.setAvailable_countries(value.getAvailable_countries());
        if (_tmp_62 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_62);
        }
        if (value.getTrip_default_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTrip_default_name());
        }
        if (value.getReport_default_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getReport_default_name());
        }
        if (value.getDefaultRegion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDefaultRegion());
        }
        final Integer _tmp_63;
        final Boolean _tmp_64 = value.isCarbon_copy_field_enabled();
        if (_tmp_64 == null) {
          _tmp_63 = null;
        } else {
          _tmp_63 = _tmp_64 ? 1 : 0;
        }
        if (_tmp_63 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_63);
        }
        if (value.getTime_start_of_week() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getTime_start_of_week());
        }
        final Integer _tmp_65;
        final Boolean _tmp_66 = value.isOne_payment_method_per_report();
        if (_tmp_66 == null) {
          _tmp_65 = null;
        } else {
          _tmp_65 = _tmp_66 ? 1 : 0;
        }
        if (_tmp_65 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_65);
        }
        // The last position is 47 here as well; this binder has no WHERE parameter, unlike the
        // update binder.
        if (value.getMaxExpensesPerReport() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getMaxExpensesPerReport());
        }
      }
    };
    // Deletes by primary value only. EntityDeletionOrUpdateAdapter.handle binds the object and
    // runs the DELETE, and the number of affected rows is not passed on by deleteSetting.
    this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose setting_id equals the bound value are removed. Under SQL's null rules,
        // "= NULL" is never true, so binding a null id deletes nothing.
        return "DELETE FROM `setting` WHERE `setting_id` = ?";
      }

      // A single parameter is bound, so a Settings built with just its id set is enough to delete
      // the matching row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The full-row update. It writes all 47 columns from the object to the row found by the
    // object's own id, so fields left null in the object overwrite stored values with NULL.
    this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // The 47 SET placeholders follow the insert column order, and a 48th placeholder follows
        // in the WHERE clause. OR ABORT means a constraint failure during the update throws
        // instead of being ignored or resolved by replacing.
        return "UPDATE OR ABORT `setting` SET `setting_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`setting_default_mileage_rate` = ?,`setting_default_mileage_unit` = ?,`setting_external_workflow` = ?,`setting_currency` = ?,`setting_resource_required` = ?,`setting_description_required` = ?,`setting_category_enable` = ?,`setting_category_required` = ?,`setting_tag_enable` = ?,`setting_tag_required` = ?,`setting_one_manager_per_report` = ?,`setting_one_tag_per_report` = ?,`setting_payment_method_enable` = ?,`setting_payment_method_required` = ?,`setting_app_input_vat` = ?,`setting_pdf_one_per_page` = ?,`setting_mileage_enable` = ?,`setting_mileage_distance_fixed` = ?,`setting_milleage_shortest` = ?,`setting_legacy_mode` = ?,`setting_manger_fixed` = ?,`setting_compensation_enable` = ?,`setting_track_billable` = ?,`setting_billable_label` = ?,`setting_signature_required` = ?,`setting_currency_fixed` = ?,`setting_time_enabled` = ?,`setting_time_period` = ?,`tag_level_check_per_report` = ?,`country_enabled` = ?,`passcode_required` = ?,`country_required` = ?,`smart_report_enabled` = ?,`user_advances_enabled` = ?,`advance_resource_required` = ?,`advance_currency_enabled` = ?,`available_countries` = ?,`trip_default_name` = ?,`report_default_name` = ?,`default_region` = ?,`carbon_copy_field_enabled` = ?,`setting_time_start_of_week` = ?,`one_payment_method_per_report` = ?,`max_expenses_per_report` = ? WHERE `setting_id` = ?";
      }

      // Binds indices 1 to 47 exactly as the insert binders do, then binds the id once more at
      // index 48 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // Index 1 sets setting_id to the object's id, the same value that index 48 matches on, so
        // the key is rewritten with the value it already has.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        // Booleans are stored the same way as on insert: 1 for true, 0 for false, NULL for null.
        // This lets rows written by either path be read back by the same getSettings code.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isPulled();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDefault_mileage_rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDefault_mileage_rate());
        }
        if (value.getDefault_mileage_unit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDefault_mileage_unit());
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.isExternal_workflow();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrency());
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isResource_required();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isDescription_required();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.isCategory_enabled();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_8);
        }
        final Integer _tmp_10;
        final Boolean _tmp_11 = value.isCategory_required();
        if (_tmp_11 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_11 ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
        final Integer _tmp_12;
        final Boolean _tmp_13 = value.isTag_enabled();
        if (_tmp_13 == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _tmp_13 ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_12);
        }
        final Integer _tmp_14;
        final Boolean _tmp_15 = value.isTag_required();
        if (_tmp_15 == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _tmp_15 ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_14);
        }
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.isOne_manager_per_report();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.isOne_tag_per_report();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_18);
        }
        final Integer _tmp_20;
        final Boolean _tmp_21 = value.isPayment_method_enabled();
        if (_tmp_21 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _tmp_21 ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_20);
        }
        final Integer _tmp_22;
        final Boolean _tmp_23 = value.isPayment_method_required();
        if (_tmp_23 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _tmp_23 ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_22);
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.isApp_input_vat();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _tmp_25 ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_24);
        }
        final Integer _tmp_26;
        final Boolean _tmp_27 = value.isPdf_one_per_page();
        if (_tmp_27 == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _tmp_27 ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_26);
        }
        final Integer _tmp_28;
        final Boolean _tmp_29 = value.isMileage_enabled();
        if (_tmp_29 == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _tmp_29 ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_28);
        }
        final Integer _tmp_30;
        final Boolean _tmp_31 = value.isMileage_distance_fixed();
        if (_tmp_31 == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _tmp_31 ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_30);
        }
        final Integer _tmp_32;
        final Boolean _tmp_33 = value.isMileage_shortest_distance();
        if (_tmp_33 == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _tmp_33 ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_32);
        }
        final Integer _tmp_34;
        final Boolean _tmp_35 = value.isLegacy_mode();
        if (_tmp_35 == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _tmp_35 ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_34);
        }
        final Integer _tmp_36;
        final Boolean _tmp_37 = value.isManager_fixed();
        if (_tmp_37 == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _tmp_37 ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_36);
        }
        final Integer _tmp_38;
        final Boolean _tmp_39 = value.isCompensation_enabled();
        if (_tmp_39 == null) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _tmp_39 ? 1 : 0;
        }
        if (_tmp_38 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_38);
        }
        final Integer _tmp_40;
        final Boolean _tmp_41 = value.isTrack_billable();
        if (_tmp_41 == null) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _tmp_41 ? 1 : 0;
        }
        if (_tmp_40 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_40);
        }
        if (value.getBillable_label() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBillable_label());
        }
        final Integer _tmp_42;
        final Boolean _tmp_43 = value.isSignature_required();
        if (_tmp_43 == null) {
          _tmp_42 = null;
        } else {
          _tmp_42 = _tmp_43 ? 1 : 0;
        }
        if (_tmp_42 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_42);
        }
        final Integer _tmp_44;
        final Boolean _tmp_45 = value.isCurrency_fixed();
        if (_tmp_45 == null) {
          _tmp_44 = null;
        } else {
          _tmp_44 = _tmp_45 ? 1 : 0;
        }
        if (_tmp_44 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_44);
        }
        final Integer _tmp_46;
        final Boolean _tmp_47 = value.isTime_enabled();
        if (_tmp_47 == null) {
          _tmp_46 = null;
        } else {
          _tmp_46 = _tmp_47 ? 1 : 0;
        }
        if (_tmp_46 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_46);
        }
        // Index 31 is bound directly from getTime_period(), as in both insert binders.
        stmt.bindLong(31, value.getTime_period());
        if (value.getTag_level_check_per_report() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getTag_level_check_per_report());
        }
        final Integer _tmp_48;
        final Boolean _tmp_49 = value.isCountry_enabled();
        if (_tmp_49 == null) {
          _tmp_48 = null;
        } else {
          _tmp_48 = _tmp_49 ? 1 : 0;
        }
        if (_tmp_48 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_48);
        }
        final Integer _tmp_50;
        final Boolean _tmp_51 = value.isPasscode_required();
        if (_tmp_51 == null) {
          _tmp_50 = null;
        } else {
          _tmp_50 = _tmp_51 ? 1 : 0;
        }
        if (_tmp_50 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_50);
        }
        final Integer _tmp_52;
        final Boolean _tmp_53 = value.isCountry_required();
        if (_tmp_53 == null) {
          _tmp_52 = null;
        } else {
          _tmp_52 = _tmp_53 ? 1 : 0;
        }
        if (_tmp_52 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmp_52);
        }
        final Integer _tmp_54;
        final Boolean _tmp_55 = value.isSmart_report_enabled();
        if (_tmp_55 == null) {
          _tmp_54 = null;
        } else {
          _tmp_54 = _tmp_55 ? 1 : 0;
        }
        if (_tmp_54 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_54);
        }
        final Integer _tmp_56;
        final Boolean _tmp_57 = value.isUser_advances_enabled();
        if (_tmp_57 == null) {
          _tmp_56 = null;
        } else {
          _tmp_56 = _tmp_57 ? 1 : 0;
        }
        if (_tmp_56 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_56);
        }
        final Integer _tmp_58;
        final Boolean _tmp_59 = value.isAdvance_resource_required();
        if (_tmp_59 == null) {
          _tmp_58 = null;
        } else {
          _tmp_58 = _tmp_59 ? 1 : 0;
        }
        if (_tmp_58 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_58);
        }
        final Integer _tmp_60;
        final Boolean _tmp_61 = value.isAdvance_currency_enabled();
        if (_tmp_61 == null) {
          _tmp_60 = null;
        } else {
          _tmp_60 = _tmp_61 ? 1 : 0;
        }
        if (_tmp_60 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_60);
        }
        // The countries list is flattened with the same converter as on insert, so an updated row
        // keeps a format that Converters.getAvailable_countries can read.
        final String _tmp_62 = Converters.setAvailable_countries(value.getAvailable_countries());
        if (_tmp_62 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_62);
        }
        if (value.getTrip_default_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTrip_default_name());
        }
        if (value.getReport_default_name() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getReport_default_name());
        }
        if (value.getDefaultRegion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDefaultRegion());
        }
        final Integer _tmp_63;
        final Boolean _tmp_64 = value.isCarbon_copy_field_enabled();
        if (_tmp_64 == null) {
          _tmp_63 = null;
        } else {
          _tmp_63 = _tmp_64 ? 1 : 0;
        }
        if (_tmp_63 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_63);
        }
        if (value.getTime_start_of_week() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getTime_start_of_week());
        }
        final Integer _tmp_65;
        final Boolean _tmp_66 = value.isOne_payment_method_per_report();
        if (_tmp_66 == null) {
          _tmp_65 = null;
        } else {
          _tmp_65 = _tmp_66 ? 1 : 0;
        }
        if (_tmp_65 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_65);
        }
        if (value.getMaxExpensesPerReport() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getMaxExpensesPerReport());
        }
        // Index 48 fills the WHERE placeholder. For example, an object with id 7 binds 7 at both
        // index 1 and index 48, giving "SET setting_id = 7, ... WHERE setting_id = 7". A null id
        // binds NULL here, which matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindLong(48, value.getId());
        }
      }
    };
    // The helper for clearing the whole table. It binds no parameters, so clearSettingTable can
    // reuse the one compiled statement on every call.
    this.__preparedStmtOfClearSettingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE with no WHERE clause removes every row of the setting table; the number of rows
        // removed is what clearSettingTable returns.
        final String _query = "DELETE FROM setting";
        return _query;
      }
    };
  }

  /**
   * Inserts one Settings with the abort-on-conflict adapter and returns the rowid reported by
   * insertAndReturnId. If the insert fails, the exception propagates and nothing is committed.
   */
  @Override
  public long insertOnlySettings(final Settings settings) {
    // Room's guard against making this blocking call from inside a coroutine-based transaction; it
    // throws in that case before any work is done.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. Because setTransactionSuccessful is only reached
    // after the insert returns, an exception skips it, and endTransaction then rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object through the adapter's bind method, runs INSERT OR ABORT
      // and gives back the new row's id.
      long _result = __insertionAdapterOfSettings.insertAndReturnId(settings);
      // Marks the work for commit. It must come after the insert and before endTransaction, or the
      // insert would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed; it commits only if
      // it was marked successful above.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertOnlySettings, but it uses the OR REPLACE adapter, so a
   * clashing row is replaced instead of an exception being thrown. It returns the rowid of the row
   * written.
   */
  @Override
  public long insertOrReplaceSettingsWithObjects(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE the returned id is the rowid of the newly written row, which replaced any
      // row it clashed with.
      long _result = __insertionAdapterOfSettings_1.insertAndReturnId(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose setting_id equals the object's id, inside a transaction. The count of
   * deleted rows is discarded, so a call that matches no row returns normally.
   */
  @Override
  public void deleteSetting(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the single id parameter and runs the DELETE; any SQL failure propagates and
      // leaves the transaction rolled back.
      __deletionAdapterOfSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose setting_id equals the object's id with every field of the object,
   * inside a transaction. An id that matches no row updates nothing and raises no error.
   */
  @Override
  public void updateSetting(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 48 parameters and runs the UPDATE; the number of affected rows is not
      // passed back to the caller.
      __updateAdapterOfSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the setting table and returns how many rows were deleted, for example 1 when a single
   * settings row was stored and 0 when the table was already empty.
   */
  @Override
  public int clearSettingTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only in the
    // finally block, so it is never handed to another caller while this one is still using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettingTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns the number of rows it removed, which
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the compiled statement to the shared helper for the
      // next call; leaving this out would keep the helper's statement marked as in use.
      __preparedStmtOfClearSettingTable.release(_stmt);
    }
  }

  /**
   * Loads every row of the setting table as a list of Settings, in whatever order SQLite returns
   * them, since the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<Settings> getSettings() {
    // SELECT * returns all columns, and each is then located by name; extra columns in the table
    // are ignored, but a missing one makes the index lookup below throw.
    final String _sql = "SELECT * FROM setting";
    // Takes a pooled query object with room for 0 arguments; it is given back to the pool by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database with no cancellation signal; the cursor must be closed in the
    // finally block whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a name is absent, which turns a mismatch between the table and this mapping into an
      // immediate error instead of silent wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDefaultMileageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_rate");
      final int _cursorIndexOfDefaultMileageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_unit");
      final int _cursorIndexOfExternalWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_external_workflow");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_resource_required");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_description_required");
      final int _cursorIndexOfCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_required");
      final int _cursorIndexOfTagEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_required");
      final int _cursorIndexOfOneManagerPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_manager_per_report");
      final int _cursorIndexOfOneTagPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_tag_per_report");
      final int _cursorIndexOfPaymentMethodEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_enable");
      final int _cursorIndexOfPaymentMethodRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_required");
      final int _cursorIndexOfAppInputVat = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_app_input_vat");
      final int _cursorIndexOfPdfOnePerPage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_pdf_one_per_page");
      final int _cursorIndexOfMileageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_enable");
      final int _cursorIndexOfMileageDistanceFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_distance_fixed");
      final int _cursorIndexOfMileageShortestDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_milleage_shortest");
      final int _cursorIndexOfLegacyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_legacy_mode");
      final int _cursorIndexOfManagerFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_manger_fixed");
      final int _cursorIndexOfCompensationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_compensation_enable");
      final int _cursorIndexOfTrackBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_track_billable");
      final int _cursorIndexOfBillableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_billable_label");
      final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_signature_required");
      final int _cursorIndexOfCurrencyFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency_fixed");
      final int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_enabled");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_period");
      final int _cursorIndexOfTagLevelCheckPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_level_check_per_report");
      final int _cursorIndexOfCountryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "country_enabled");
      final int _cursorIndexOfPasscodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_required");
      final int _cursorIndexOfCountryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "country_required");
      final int _cursorIndexOfSmartReportEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_report_enabled");
      final int _cursorIndexOfUserAdvancesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_advances_enabled");
      final int _cursorIndexOfAdvanceResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_resource_required");
      final int _cursorIndexOfAdvanceCurrencyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_currency_enabled");
      final int _cursorIndexOfAvailableCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "available_countries");
      final int _cursorIndexOfTripDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_default_name");
      final int _cursorIndexOfReportDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_default_name");
      final int _cursorIndexOfDefaultRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "default_region");
      final int _cursorIndexOfCarbonCopyFieldEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "carbon_copy_field_enabled");
      final int _cursorIndexOfTimeStartOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_start_of_week");
      final int _cursorIndexOfOnePaymentMethodPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "one_payment_method_per_report");
      final int _cursorIndexOfMaxExpensesPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "max_expenses_per_report");
      // The list is sized to the cursor's row count so that adding each row does not force a
      // resize.
      final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
      // Builds one new Settings per row. moveToNext returns false at once on an empty cursor,
      // which leaves the list empty.
      while(_cursor.moveToNext()) {
        final Settings _item;
        _item = new Settings();
        final Long _tmpId;
        // Numeric and boolean columns are checked with isNull first, so a NULL value becomes a
        // null wrapper object instead of whatever number the cursor would give for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEpochTime;
        // Text columns are read without an isNull check; whatever getString returns for a NULL
        // column is passed straight to the setter.
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
        _item.setEpochTime(_tmpEpochTime);
        final Boolean _tmpIsPulled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsPulled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsPulled);
        }
        // Any non-zero integer reads as true, so 1 gives true, 0 gives false, and NULL gives null;
        // the result mirrors how the binders stored the flag.
        _tmpIsPulled = _tmp == null ? null : _tmp != 0;
        _item.setPulled(_tmpIsPulled);
        final Double _tmpDefault_mileage_rate;
        if (_cursor.isNull(_cursorIndexOfDefaultMileageRate)) {
          _tmpDefault_mileage_rate = null;
        } else {
          _tmpDefault_mileage_rate = _cursor.getDouble(_cursorIndexOfDefaultMileageRate);
        }
        _item.setDefault_mileage_rate(_tmpDefault_mileage_rate);
        final Double _tmpDefault_mileage_unit;
        if (_cursor.isNull(_cursorIndexOfDefaultMileageUnit)) {
          _tmpDefault_mileage_unit = null;
        } else {
          _tmpDefault_mileage_unit = _cursor.getDouble(_cursorIndexOfDefaultMileageUnit);
        }
        _item.setDefault_mileage_unit(_tmpDefault_mileage_unit);
        final Boolean _tmpExternal_workflow;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExternalWorkflow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalWorkflow);
        }
        _tmpExternal_workflow = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setExternal_workflow(_tmpExternal_workflow);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final Boolean _tmpResource_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
        }
        _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setResource_required(_tmpResource_required);
        final Boolean _tmpDescription_required;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        _tmpDescription_required = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setDescription_required(_tmpDescription_required);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategoryEnabled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        _tmpCategory_required = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setCategory_required(_tmpCategory_required);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTagEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTagEnabled);
        }
        _tmpTag_enabled = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        _tmpTag_required = _tmp_7 == null ? null : _tmp_7 != 0;
        _item.setTag_required(_tmpTag_required);
        final Boolean _tmpOne_manager_per_report;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOneManagerPerReport)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfOneManagerPerReport);
        }
        _tmpOne_manager_per_report = _tmp_8 == null ? null : _tmp_8 != 0;
        _item.setOne_manager_per_report(_tmpOne_manager_per_report);
        final Boolean _tmpOne_tag_per_report;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOneTagPerReport)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOneTagPerReport);
        }
        _tmpOne_tag_per_report = _tmp_9 == null ? null : _tmp_9 != 0;
        _item.setOne_tag_per_report(_tmpOne_tag_per_report);
        final Boolean _tmpPayment_method_enabled;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodEnabled)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodEnabled);
        }
        _tmpPayment_method_enabled = _tmp_10 == null ? null : _tmp_10 != 0;
        _item.setPayment_method_enabled(_tmpPayment_method_enabled);
        final Boolean _tmpPayment_method_required;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodRequired)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPaymentMethodRequired);
        }
        _tmpPayment_method_required = _tmp_11 == null ? null : _tmp_11 != 0;
        _item.setPayment_method_required(_tmpPayment_method_required);
        final Boolean _tmpApp_input_vat;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfAppInputVat)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfAppInputVat);
        }
        _tmpApp_input_vat = _tmp_12 == null ? null : _tmp_12 != 0;
        _item.setApp_input_vat(_tmpApp_input_vat);
        final Boolean _tmpPdf_one_per_page;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPdfOnePerPage)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfPdfOnePerPage);
        }
        _tmpPdf_one_per_page = _tmp_13 == null ? null : _tmp_13 != 0;
        _item.setPdf_one_per_page(_tmpPdf_one_per_page);
        final Boolean _tmpMileage_enabled;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMileageEnabled)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfMileageEnabled);
        }
        _tmpMileage_enabled = _tmp_14 == null ? null : _tmp_14 != 0;
        _item.setMileage_enabled(_tmpMileage_enabled);
        final Boolean _tmpMileage_distance_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfMileageDistanceFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfMileageDistanceFixed);
        }
        _tmpMileage_distance_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _item.setMileage_distance_fixed(_tmpMileage_distance_fixed);
        final Boolean _tmpMileage_shortest_distance;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfMileageShortestDistance)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfMileageShortestDistance);
        }
        _tmpMileage_shortest_distance = _tmp_16 == null ? null : _tmp_16 != 0;
        _item.setMileage_shortest_distance(_tmpMileage_shortest_distance);
        final Boolean _tmpLegacy_mode;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfLegacyMode)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfLegacyMode);
        }
        _tmpLegacy_mode = _tmp_17 == null ? null : _tmp_17 != 0;
        _item.setLegacy_mode(_tmpLegacy_mode);
        final Boolean _tmpManager_fixed;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfManagerFixed)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfManagerFixed);
        }
        _tmpManager_fixed = _tmp_18 == null ? null : _tmp_18 != 0;
        _item.setManager_fixed(_tmpManager_fixed);
        final Boolean _tmpCompensation_enabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCompensationEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfCompensationEnabled);
        }
        _tmpCompensation_enabled = _tmp_19 == null ? null : _tmp_19 != 0;
        _item.setCompensation_enabled(_tmpCompensation_enabled);
        final Boolean _tmpTrack_billable;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfTrackBillable)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfTrackBillable);
        }
        _tmpTrack_billable = _tmp_20 == null ? null : _tmp_20 != 0;
        _item.setTrack_billable(_tmpTrack_billable);
        final String _tmpBillable_label;
        _tmpBillable_label = _cursor.getString(_cursorIndexOfBillableLabel);
        _item.setBillable_label(_tmpBillable_label);
        final Boolean _tmpSignature_required;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfSignatureRequired);
        }
        _tmpSignature_required = _tmp_21 == null ? null : _tmp_21 != 0;
        _item.setSignature_required(_tmpSignature_required);
        final Boolean _tmpCurrency_fixed;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfCurrencyFixed)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfCurrencyFixed);
        }
        _tmpCurrency_fixed = _tmp_22 == null ? null : _tmp_22 != 0;
        _item.setCurrency_fixed(_tmpCurrency_fixed);
        final Boolean _tmpTime_enabled;
        final Integer _tmp_23;
        if (_cursor.isNull(_cursorIndexOfTimeEnabled)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfTimeEnabled);
        }
        _tmpTime_enabled = _tmp_23 == null ? null : _tmp_23 != 0;
        _item.setTime_enabled(_tmpTime_enabled);
        final int _tmpTime_period;
        // The time period is read straight into a primitive int with no isNull check, matching the
        // binders, which bind index 31 without a null branch.
        _tmpTime_period = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTime_period(_tmpTime_period);
        final Long _tmpTag_level_check_per_report;
        if (_cursor.isNull(_cursorIndexOfTagLevelCheckPerReport)) {
          _tmpTag_level_check_per_report = null;
        } else {
          // The tag-level check value is read with getLong, so values beyond the int range survive
          // the round trip.
          _tmpTag_level_check_per_report = _cursor.getLong(_cursorIndexOfTagLevelCheckPerReport);
        }
        _item.setTag_level_check_per_report(_tmpTag_level_check_per_report);
        final Boolean _tmpCountry_enabled;
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfCountryEnabled)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfCountryEnabled);
        }
        _tmpCountry_enabled = _tmp_24 == null ? null : _tmp_24 != 0;
        _item.setCountry_enabled(_tmpCountry_enabled);
        final Boolean _tmpPasscode_required;
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfPasscodeRequired)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfPasscodeRequired);
        }
        _tmpPasscode_required = _tmp_25 == null ? null : _tmp_25 != 0;
        _item.setPasscode_required(_tmpPasscode_required);
        final Boolean _tmpCountry_required;
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCountryRequired)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfCountryRequired);
        }
        _tmpCountry_required = _tmp_26 == null ? null : _tmp_26 != 0;
        _item.setCountry_required(_tmpCountry_required);
        final Boolean _tmpSmart_report_enabled;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfSmartReportEnabled)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfSmartReportEnabled);
        }
        _tmpSmart_report_enabled = _tmp_27 == null ? null : _tmp_27 != 0;
        _item.setSmart_report_enabled(_tmpSmart_report_enabled);
        final Boolean _tmpUser_advances_enabled;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfUserAdvancesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfUserAdvancesEnabled);
        }
        _tmpUser_advances_enabled = _tmp_28 == null ? null : _tmp_28 != 0;
        _item.setUser_advances_enabled(_tmpUser_advances_enabled);
        final Boolean _tmpAdvance_resource_required;
        final Integer _tmp_29;
        if (_cursor.isNull(_cursorIndexOfAdvanceResourceRequired)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getInt(_cursorIndexOfAdvanceResourceRequired);
        }
        _tmpAdvance_resource_required = _tmp_29 == null ? null : _tmp_29 != 0;
        _item.setAdvance_resource_required(_tmpAdvance_resource_required);
        final Boolean _tmpAdvance_currency_enabled;
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfAdvanceCurrencyEnabled)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfAdvanceCurrencyEnabled);
        }
        _tmpAdvance_currency_enabled = _tmp_30 == null ? null : _tmp_30 != 0;
        _item.setAdvance_currency_enabled(_tmpAdvance_currency_enabled);
        final List<String> _tmpAvailable_countries;
        final String _tmp_31;
        // The stored countries text is decoded back into a List<String> by
        // Converters.getAvailable_countries, which must understand the format produced by
        // setAvailable_countries.
        _tmp_31 = _cursor.getString(_cursorIndexOfAvailableCountries);
        _tmpAvailable_countries = Converters.getAvailable_countries(_tmp_31);
        _item.setAvailable_countries(_tmpAvailable_countries);
        final String _tmpTrip_default_name;
        _tmpTrip_default_name = _cursor.getString(_cursorIndexOfTripDefaultName);
        _item.setTrip_default_name(_tmpTrip_default_name);
        final String _tmpReport_default_name;
        _tmpReport_default_name = _cursor.getString(_cursorIndexOfReportDefaultName);
        _item.setReport_default_name(_tmpReport_default_name);
        final String _tmpDefaultRegion;
        _tmpDefaultRegion = _cursor.getString(_cursorIndexOfDefaultRegion);
        _item.setDefaultRegion(_tmpDefaultRegion);
        final Boolean _tmpCarbon_copy_field_enabled;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfCarbonCopyFieldEnabled)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfCarbonCopyFieldEnabled);
        }
        _tmpCarbon_copy_field_enabled = _tmp_32 == null ? null : _tmp_32 != 0;
        _item.setCarbon_copy_field_enabled(_tmpCarbon_copy_field_enabled);
        final Integer _tmpTime_start_of_week;
        if (_cursor.isNull(_cursorIndexOfTimeStartOfWeek)) {
          _tmpTime_start_of_week = null;
        } else {
          // The start of the week is read with getInt into an Integer, and a NULL column stays
          // null.
          _tmpTime_start_of_week = _cursor.getInt(_cursorIndexOfTimeStartOfWeek);
        }
        _item.setTime_start_of_week(_tmpTime_start_of_week);
        final Boolean _tmpOne_payment_method_per_report;
        final Integer _tmp_33;
        if (_cursor.isNull(_cursorIndexOfOnePaymentMethodPerReport)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getInt(_cursorIndexOfOnePaymentMethodPerReport);
        }
        _tmpOne_payment_method_per_report = _tmp_33 == null ? null : _tmp_33 != 0;
        _item.setOne_payment_method_per_report(_tmpOne_payment_method_per_report);
        final Integer _tmpMaxExpensesPerReport;
        if (_cursor.isNull(_cursorIndexOfMaxExpensesPerReport)) {
          _tmpMaxExpensesPerReport = null;
        } else {
          _tmpMaxExpensesPerReport = _cursor.getInt(_cursorIndexOfMaxExpensesPerReport);
        }
        _item.setMaxExpensesPerReport(_tmpMaxExpensesPerReport);
        // The fully populated object is added only after all 47 setters have run, so a mapping
        // exception never leaves a half-filled item in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows whose setting_id equals mID. The result is 0 when none match, so callers can
   * treat a value greater than 0 as "present".
   */
  @Override
  public int isPresentInDatabase(final long mID) {
    // COUNT over the filtered rows always yields exactly one result row, holding the number of
    // matches, for example 0 for an unknown id or 1 for a stored one.
    final String _sql = "SELECT COUNT(setting_id) FROM setting WHERE setting_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are numbered from 1, so the id is bound to the only placeholder at index 1.
    _statement.bindLong(_argIndex, mID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst should always succeed for a COUNT query; the 0 fallback only covers a cursor
      // with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row at all is reported as 0, which is the same answer as "no matching setting".
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the single row whose setting_id equals mID, mapped column by column exactly as the list
   * version does. It returns null when no row matches.
   */
  @Override
  public Settings getSettings(final long mID) {
    // The WHERE clause narrows the result to the requested id; if more than one row ever matched,
    // only the first one the cursor returns is used.
    final String _sql = "SELECT * FROM setting WHERE setting_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name even though only one row is read, so this method fails
      // in the same way as the list version if the table lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_id");
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfIsPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfDefaultMileageRate = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_rate");
      final int _cursorIndexOfDefaultMileageUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_default_mileage_unit");
      final int _cursorIndexOfExternalWorkflow = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_external_workflow");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency");
      final int _cursorIndexOfResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_resource_required");
      final int _cursorIndexOfDescriptionRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_description_required");
      final int _cursorIndexOfCategoryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_enable");
      final int _cursorIndexOfCategoryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_category_required");
      final int _cursorIndexOfTagEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_enable");
      final int _cursorIndexOfTagRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_tag_required");
      final int _cursorIndexOfOneManagerPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_manager_per_report");
      final int _cursorIndexOfOneTagPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_one_tag_per_report");
      final int _cursorIndexOfPaymentMethodEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_enable");
      final int _cursorIndexOfPaymentMethodRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_payment_method_required");
      final int _cursorIndexOfAppInputVat = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_app_input_vat");
      final int _cursorIndexOfPdfOnePerPage = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_pdf_one_per_page");
      final int _cursorIndexOfMileageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_enable");
      final int _cursorIndexOfMileageDistanceFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_mileage_distance_fixed");
      final int _cursorIndexOfMileageShortestDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_milleage_shortest");
      final int _cursorIndexOfLegacyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_legacy_mode");
      final int _cursorIndexOfManagerFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_manger_fixed");
      final int _cursorIndexOfCompensationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_compensation_enable");
      final int _cursorIndexOfTrackBillable = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_track_billable");
      final int _cursorIndexOfBillableLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_billable_label");
      final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_signature_required");
      final int _cursorIndexOfCurrencyFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_currency_fixed");
      final int _cursorIndexOfTimeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_enabled");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_period");
      final int _cursorIndexOfTagLevelCheckPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_level_check_per_report");
      final int _cursorIndexOfCountryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "country_enabled");
      final int _cursorIndexOfPasscodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "passcode_required");
      final int _cursorIndexOfCountryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "country_required");
      final int _cursorIndexOfSmartReportEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_report_enabled");
      final int _cursorIndexOfUserAdvancesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "user_advances_enabled");
      final int _cursorIndexOfAdvanceResourceRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_resource_required");
      final int _cursorIndexOfAdvanceCurrencyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_currency_enabled");
      final int _cursorIndexOfAvailableCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "available_countries");
      final int _cursorIndexOfTripDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_default_name");
      final int _cursorIndexOfReportDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_default_name");
      final int _cursorIndexOfDefaultRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "default_region");
      final int _cursorIndexOfCarbonCopyFieldEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "carbon_copy_field_enabled");
      final int _cursorIndexOfTimeStartOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_time_start_of_week");
      final int _cursorIndexOfOnePaymentMethodPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "one_payment_method_per_report");
      final int _cursorIndexOfMaxExpensesPerReport = CursorUtil.getColumnIndexOrThrow(_cursor, "max_expenses_per_report");
      final Settings _result;
      // Only the first row is mapped. moveToFirst returns false when the id matches nothing, which
      // leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new Settings();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The id is read through an isNull check and passed as a Long, so a NULL setting_id would
        // come back as a null id rather than 0.
        _result.setId(_tmpId);
        final String _tmpEpochTime;
        _tmpEpochTime = _cursor.getString(_cursorIndexOfEpochTime);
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
        final Double _tmpDefault_mileage_rate;
        if (_cursor.isNull(_cursorIndexOfDefaultMileageRate)) {
          _tmpDefault_mileage_rate = null;
        } else {
          _tmpDefault_mileage_rate = _cursor.getDouble(_cursorIndexOfDefaultMileageRate);
        }
        _result.setDefault_mileage_rate(_tmpDefault_mileage_rate);
        final Double _tmpDefault_mileage_unit;
        if (_cursor.isNull(_cursorIndexOfDefaultMileageUnit)) {
          _tmpDefault_mileage_unit = null;
        } else {
          _tmpDefault_mileage_unit = _cursor.getDouble(_cursorIndexOfDefaultMileageUnit);
        }
        _result.setDefault_mileage_unit(_tmpDefault_mileage_unit);
        final Boolean _tmpExternal_workflow;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExternalWorkflow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExternalWorkflow);
        }
        _tmpExternal_workflow = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setExternal_workflow(_tmpExternal_workflow);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final Boolean _tmpResource_required;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfResourceRequired)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfResourceRequired);
        }
        _tmpResource_required = _tmp_2 == null ? null : _tmp_2 != 0;
        _result.setResource_required(_tmpResource_required);
        final Boolean _tmpDescription_required;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDescriptionRequired)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDescriptionRequired);
        }
        _tmpDescription_required = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setDescription_required(_tmpDescription_required);
        final Boolean _tmpCategory_enabled;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategoryEnabled)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCategoryEnabled);
        }
        _tmpCategory_enabled = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setCategory_enabled(_tmpCategory_enabled);
        final Boolean _tmpCategory_required;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCategoryRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCategoryRequired);
        }
        _tmpCategory_required = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setCategory_required(_tmpCategory_required);
        final Boolean _tmpTag_enabled;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTagEnabled)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTagEnabled);
        }
        _tmpTag_enabled = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setTag_enabled(_tmpTag_enabled);
        final Boolean _tmpTag_required;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTagRequired)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTagRequired);
        }
        _tmpTag_required = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setTag_required(_tmpTag_required);
        final Boolean _tmpOne_manager_per_report;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfOneManagerPerReport)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfOneManagerPerReport);
        }
        _tmpOne_manager_per_report = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setOne_manager_per_report(_tmpOne_manager_per_report);
        final Boolean _tmpOne_tag_per_report;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfOneTagPerReport)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfOneTagPerReport);
        }
        _tmpOne_tag_per_report = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setOne_tag_per_report(_tmpOne_tag_per_report);
        final Boolean _tmpPayment_method_enabled;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodEnabled)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodEnabled);
        }
        _tmpPayment_method_enabled = _tmp_10 == null ? null : _tmp_10 != 0;
        _result.setPayment_method_enabled(_tmpPayment_method_enabled);
        final Boolean _tmpPayment_method_required;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPaymentMethodRequired)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPaymentMethodRequired);
        }
        _tmpPayment_method_required = _tmp_11 == null ? null : _tmp_11 != 0;
        _result.setPayment_method_required(_tmpPayment_method_required);
        final Boolean _tmpApp_input_vat;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfAppInputVat)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfAppInputVat);
        }
        _tmpApp_input_vat = _tmp_12 == null ? null : _tmp_12 != 0;
        _result.setApp_input_vat(_tmpApp_input_vat);
        final Boolean _tmpPdf_one_per_page;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPdfOnePerPage)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfPdfOnePerPage);
        }
        _tmpPdf_one_per_page = _tmp_13 == null ? null : _tmp_13 != 0;
        _result.setPdf_one_per_page(_tmpPdf_one_per_page);
        final Boolean _tmpMileage_enabled;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfMileageEnabled)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfMileageEnabled);
        }
        _tmpMileage_enabled = _tmp_14 == null ? null : _tmp_14 != 0;
        _result.setMileage_enabled(_tmpMileage_enabled);
        final Boolean _tmpMileage_distance_fixed;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfMileageDistanceFixed)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfMileageDistanceFixed);
        }
        _tmpMileage_distance_fixed = _tmp_15 == null ? null : _tmp_15 != 0;
        _result.setMileage_distance_fixed(_tmpMileage_distance_fixed);
        final Boolean _tmpMileage_shortest_distance;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfMileageShortestDistance)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfMileageShortestDistance);
        }
        _tmpMileage_shortest_distance = _tmp_16 == null ? null : _tmp_16 != 0;
        _result.setMileage_shortest_distance(_tmpMileage_shortest_distance);
        final Boolean _tmpLegacy_mode;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfLegacyMode)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfLegacyMode);
        }
        _tmpLegacy_mode = _tmp_17 == null ? null : _tmp_17 != 0;
        _result.setLegacy_mode(_tmpLegacy_mode);
        final Boolean _tmpManager_fixed;
        final Integer _tmp_18;
        if (_cursor.isNull(_cursorIndexOfManagerFixed)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getInt(_cursorIndexOfManagerFixed);
        }
        _tmpManager_fixed = _tmp_18 == null ? null : _tmp_18 != 0;
        _result.setManager_fixed(_tmpManager_fixed);
        final Boolean _tmpCompensation_enabled;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCompensationEnabled)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfCompensationEnabled);
        }
        _tmpCompensation_enabled = _tmp_19 == null ? null : _tmp_19 != 0;
        _result.setCompensation_enabled(_tmpCompensation_enabled);
        final Boolean _tmpTrack_billable;
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfTrackBillable)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfTrackBillable);
        }
        _tmpTrack_billable = _tmp_20 == null ? null : _tmp_20 != 0;
        _result.setTrack_billable(_tmpTrack_billable);
        final String _tmpBillable_label;
        _tmpBillable_label = _cursor.getString(_cursorIndexOfBillableLabel);
        _result.setBillable_label(_tmpBillable_label);
        final Boolean _tmpSignature_required;
        final Integer _tmp_21;
        if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getInt(_cursorIndexOfSignatureRequired);
        }
        _tmpSignature_required = _tmp_21 == null ? null : _tmp_21 != 0;
        _result.setSignature_required(_tmpSignature_required);
        final Boolean _tmpCurrency_fixed;
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfCurrencyFixed)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfCurrencyFixed);
        }
        _tmpCurrency_fixed = _tmp_22 == null ? null : _tmp_22 != 0;
        _result.setCurrency_fixed(_tmpCurrency_fixed);
        final Boolean _tmpTime_enabled;
        final Integer _tmp_23;
        if (_cursor.isNull(_cursorIndexOfTimeEnabled)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfTimeEnabled);
        }
        _tmpTime_enabled = _tmp_23 == null ? null : _tmp_23 != 0;
        _result.setTime_enabled(_tmpTime_enabled);
        final int _tmpTime_period;
        // As in the list version, the time period is read straight into a primitive int with no
        // isNull check.
        _tmpTime_period = _cursor.getInt(_cursorIndexOfTimePeriod);
        _result.setTime_period(_tmpTime_period);
        final Long _tmpTag_level_check_per_report;
        if (_cursor.isNull(_cursorIndexOfTagLevelCheckPerReport)) {
          _tmpTag_level_check_per_report = null;
        } else {
          _tmpTag_level_check_per_report = _cursor.getLong(_cursorIndexOfTagLevelCheckPerReport);
        }
        _result.setTag_level_check_per_report(_tmpTag_level_check_per_report);
        final Boolean _tmpCountry_enabled;
        final Integer _tmp_24;
        if (_cursor.isNull(_cursorIndexOfCountryEnabled)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getInt(_cursorIndexOfCountryEnabled);
        }
        _tmpCountry_enabled = _tmp_24 == null ? null : _tmp_24 != 0;
        _result.setCountry_enabled(_tmpCountry_enabled);
        final Boolean _tmpPasscode_required;
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfPasscodeRequired)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfPasscodeRequired);
        }
        _tmpPasscode_required = _tmp_25 == null ? null : _tmp_25 != 0;
        _result.setPasscode_required(_tmpPasscode_required);
        final Boolean _tmpCountry_required;
        final Integer _tmp_26;
        if (_cursor.isNull(_cursorIndexOfCountryRequired)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getInt(_cursorIndexOfCountryRequired);
        }
        _tmpCountry_required = _tmp_26 == null ? null : _tmp_26 != 0;
        _result.setCountry_required(_tmpCountry_required);
        final Boolean _tmpSmart_report_enabled;
        final Integer _tmp_27;
        if (_cursor.isNull(_cursorIndexOfSmartReportEnabled)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getInt(_cursorIndexOfSmartReportEnabled);
        }
        _tmpSmart_report_enabled = _tmp_27 == null ? null : _tmp_27 != 0;
        _result.setSmart_report_enabled(_tmpSmart_report_enabled);
        final Boolean _tmpUser_advances_enabled;
        final Integer _tmp_28;
        if (_cursor.isNull(_cursorIndexOfUserAdvancesEnabled)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getInt(_cursorIndexOfUserAdvancesEnabled);
        }
        _tmpUser_advances_enabled = _tmp_28 == null ? null : _tmp_28 != 0;
        _result.setUser_advances_enabled(_tmpUser_advances_enabled);
        final Boolean _tmpAdvance_resource_required;
        final Integer _tmp_29;
        if (_cursor.isNull(_cursorIndexOfAdvanceResourceRequired)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getInt(_cursorIndexOfAdvanceResourceRequired);
        }
        _tmpAdvance_resource_required = _tmp_29 == null ? null : _tmp_29 != 0;
        _result.setAdvance_resource_required(_tmpAdvance_resource_required);
        final Boolean _tmpAdvance_currency_enabled;
        final Integer _tmp_30;
        if (_cursor.isNull(_cursorIndexOfAdvanceCurrencyEnabled)) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _cursor.getInt(_cursorIndexOfAdvanceCurrencyEnabled);
        }
        _tmpAdvance_currency_enabled = _tmp_30 == null ? null : _tmp_30 != 0;
        _result.setAdvance_currency_enabled(_tmpAdvance_currency_enabled);
        final List<String> _tmpAvailable_countries;
        final String _tmp_31;
        _tmp_31 = _cursor.getString(_cursorIndexOfAvailableCountries);
        // The countries text is decoded by the same converter as in the list version, so both
        // getters return identical lists for the same stored row.
        _tmpAvailable_countries = Converters.getAvailable_countries(_tmp_31);
        _result.setAvailable_countries(_tmpAvailable_countries);
        final String _tmpTrip_default_name;
        _tmpTrip_default_name = _cursor.getString(_cursorIndexOfTripDefaultName);
        _result.setTrip_default_name(_tmpTrip_default_name);
        final String _tmpReport_default_name;
        _tmpReport_default_name = _cursor.getString(_cursorIndexOfReportDefaultName);
        _result.setReport_default_name(_tmpReport_default_name);
        final String _tmpDefaultRegion;
        _tmpDefaultRegion = _cursor.getString(_cursorIndexOfDefaultRegion);
        _result.setDefaultRegion(_tmpDefaultRegion);
        final Boolean _tmpCarbon_copy_field_enabled;
        final Integer _tmp_32;
        if (_cursor.isNull(_cursorIndexOfCarbonCopyFieldEnabled)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getInt(_cursorIndexOfCarbonCopyFieldEnabled);
        }
        _tmpCarbon_copy_field_enabled = _tmp_32 == null ? null : _tmp_32 != 0;
        _result.setCarbon_copy_field_enabled(_tmpCarbon_copy_field_enabled);
        final Integer _tmpTime_start_of_week;
        if (_cursor.isNull(_cursorIndexOfTimeStartOfWeek)) {
          _tmpTime_start_of_week = null;
        } else {
          _tmpTime_start_of_week = _cursor.getInt(_cursorIndexOfTimeStartOfWeek);
        }
        _result.setTime_start_of_week(_tmpTime_start_of_week);
        final Boolean _tmpOne_payment_method_per_report;
        final Integer _tmp_33;
        if (_cursor.isNull(_cursorIndexOfOnePaymentMethodPerReport)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getInt(_cursorIndexOfOnePaymentMethodPerReport);
        }
        _tmpOne_payment_method_per_report = _tmp_33 == null ? null : _tmp_33 != 0;
        _result.setOne_payment_method_per_report(_tmpOne_payment_method_per_report);
        final Integer _tmpMaxExpensesPerReport;
        if (_cursor.isNull(_cursorIndexOfMaxExpensesPerReport)) {
          _tmpMaxExpensesPerReport = null;
        } else {
          _tmpMaxExpensesPerReport = _cursor.getInt(_cursorIndexOfMaxExpensesPerReport);
        }
        _result.setMaxExpensesPerReport(_tmpMaxExpensesPerReport);
      } else {
        // A missing id yields null rather than an empty Settings, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether a row was found, not found, or
      // mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
