/*
 * Opens the old SQLite file through a singleton helper and, when the file is new, creates the full
 * old schema from DB's statements. On every open it adds views that give each table the name and
 * column names SqlController expects. The views are created with IF NOT EXISTS, so they are built
 * once per file and reused on later opens. onUpgrade is empty, so a file at an older version is
 * opened without any schema change.
 */
package com.zalvebex.declaree.db_room.sql_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.zalvebex.declaree.database.DB;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Opens the pre-Room SQLite database that the old app left as Declaree_bkp.db at the root of
 * external storage, so SqlController can read its rows into the Room database.
 */
public class SqlDbHelper extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper as the schema version. A file at a lower version goes through the
     * empty onUpgrade, and a file at a higher version goes to SQLiteOpenHelper's default
     * onDowngrade, which throws.
     */
    public static final int version = 31;
    private static SqlDbHelper instance;

    private SqlDbHelper(Context context) {
        // The path is absolute, so the file is opened from the root of external storage rather
        // than from the app's database folder. The null factory means default cursors are used.
        super(context, Environment.getExternalStorageDirectory().getPath() + "/Declaree_bkp.db", null, version);
    }

    public static synchronized SqlDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the static instance does not hold on to an
            // activity.
            instance = new SqlDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These statements run only when the file has no schema yet. SQLiteOpenHelper runs
        // onCreate inside a transaction, so if one statement throws, none of the tables are kept.
        String[] tables = {DB.CREATE_RESOURCE, DB.CREATE_VIOLATION, DB.CREATE_VATS_MAPPING, DB.CREATE_VATS,
                DB.CREATE_VATS_MAPPING_CATEGORY, DB.CREATE_VIOLATION_MAPPING, DB.CREATE_USER_TABLE,
                DB.CREATE_TYPES_MAPPING, DB.CREATE_TAGS_LEVEL, DB.CREATE_TAG_LEVEL_MAPPING, DB.CREATE_GROUPS,
                DB.CREATE_GROUP_MAPPING_SETTINGS_MODULE, DB.CREATE_ORGANIZATION, DB.CREATE_GROUP_MAPPING,
                DB.CREATE_COMPENSATION, DB.CREATE_PAYMENT_METHODS, DB.CREATE_CUSTOM_FIELD_TABLE,
                DB.CREATE_CUSTOM_FIELD_OPTIONS_TABLE, DB.CREATE_SETTING, DB.CREATE_SETTING_LOCAL_TABLE,
                DB.CREATE_SETTINGS_MODULE_TABLE, DB.CREATE_RESOURCE_MAPPING, DB.CREATE_BILL_VAT_MAPPING,
                DB.CREATE_EXPENSE_MAPPING, DB.CREATE_TAG_MAPPING, DB.CREATE_MILEAGE_RATE_MAPPING, DB.CREATE_LOCATION,
                DB.CREATE_lOCATION_MAPPING, DB.CREATE_RESOURCE_JOURNEY_MAPPING, DB.CREATE_RESOURCE_ADVANCE_MAPPING,
                DB.CREATE_EXPENSE, DB.CREATE_REPORT, DB.CREATE_BILL_VAT_TABLE, DB.CREATE_PLACE, DB.CREATE_JOURNEY, DB.CREATE_ACTIVITY,
                DB.CREATE_REPORT_HISTORY, DB.CREATE_USER_ORG_MAPPING_TABLE, DB.CREATE_USER_MAPPING, DB.CREATE_TAGS,
                DB.CREATE_BILLABLE_GROUP, DB.CREATE_ALLOWANCE_COMPONENT_TABLE, DB.CREATE_HOLIDAY_TABLE,
                DB.CREATE_ALLOWANCE_AMOUNT_TABLE, DB.CREATE_VALUE_TABLE, DB.CREATE_HOLIDAY_PERIOD_TABLE,
                DB.CREATE_COMPENSATION_TYPE_COMPONENT_MAPPING, DB.CREATE_EXPENSE_COMPONENT_MAPPING,
                DB.CREATE_CURRENCIES_TABLE, DB.CREATE_ADVANCES_TABLE, DB.CREATE_CUSTOM_FIELD_VALUE_TABLE,
                DB.CREATE_ENTRY, DB.CREATE_RECENT_LOCATION, DB.CREATE_ROW, DB.CREATE_MILEAGE_RATE,
                DB.CREATE_COMPENSATION_ORGANIZATION_MAPPING, DB.CREATE_CATEGORIES, DB.CREATE_CATEGORIES_MAPPING,
                DB.CREATE_TYPES, DB.CREATE_COMPONENT_TABLE};
        for (String sql : tables) {
            db.execSQL(sql);
        }
    }

    /**
     * SqlController reads each table of DB's schema as "tbl_" + its name (five under other names), with
     * its row id as _id, and some columns under other names (six only in lower case): views give it
     * those names.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        // These tables get view names other than "tbl_" plus the table name. For example
        // compensation_type is read as tbl_compensation, while a table named expense becomes
        // tbl_expense.
        Map<String, String> renamed = new HashMap<>();
        renamed.put("compensation_type", "tbl_compensation");
        renamed.put("compensation_organ_mapping", "tbl_compensation_types_mapping");
        renamed.put("vats_organization_mapping", "tbl_vats_mapping");
        renamed.put("values_table", "tbl_values");
        renamed.put("row_table", "tbl_row");
        Map<String, String> alias = new HashMap<>();
        alias.put("row_table.report_local_id", "timesheet_id_local");
        alias.put("row_table.report_server_id", "timesheet_id_server");
        alias.put("group_mapping.organization_id", "setting_id");
        alias.put("setting.setting_one_tag_per_report", "setting_one_tag_per_report_new");
        alias.put("custom_field_options.parent_option_id", "parent_id");
        // These upper-case activity columns get lower-case aliases, so for example
        // activity.FUTURE_DAYS is exposed as future_days.
        for (String column : new String[]{"COMMENTS_ENABLED", "COMMENTS_REQUIRED", "HOLIDAYS_ALLOWED", "DEFAULT1", "FUTURE_DAYS", "MAXIMUM"}) {
            alias.put("activity." + column, column.toLowerCase(Locale.ROOT));
        }
        // Lists user tables only, since the NOT LIKE pattern skips SQLite's own tables such as
        // sqlite_sequence. Views have type 'view', so views made on earlier opens are not listed
        // again.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%'", null)) {
            while (c.moveToNext()) {
                String table = c.getString(0);
                String view = renamed.containsKey(table) ? renamed.get(table) : "tbl_" + table;
                // Every view starts with the table's rowid exposed as _id.
                StringBuilder columns = new StringBuilder("rowid AS _id");
                try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                    while (info.moveToNext()) {
                        String column = info.getString(1);
                        String name = alias.get(table + "." + column);
                        // A column without an alias is copied as it is. An alias that differs only
                        // in letter case replaces the column, because SQLite names ignore case and
                        // both would clash. Any other alias is added beside the original. So
                        // setting_one_tag_per_report appears both under its own name and as
                        // setting_one_tag_per_report_new, while activity.MAXIMUM appears only as
                        // maximum.
                        if (name == null || !name.equalsIgnoreCase(column)) {
                            columns.append(", ").append(column);
                        }
                        if (name != null) {
                            columns.append(", ").append(column).append(" AS ").append(name);
                        }
                    }
                }
                // IF NOT EXISTS leaves an existing view as it is, so the view keeps the columns
                // the table had when the view was first made.
                db.execSQL("CREATE VIEW IF NOT EXISTS " + view + " AS SELECT " + columns + " FROM " + table);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
