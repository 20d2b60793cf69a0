/*
 * Defines the app's Room database: which entities become tables, the schema version, one shared
 * lazily built instance, abstract DAO accessors that Room implements, and the migrations from
 * version 32 up to 41. getDatabase builds the instance once with every migration registered. When
 * the stored file is older, Room runs whichever consecutive steps lead to 41 and then checks the
 * resulting tables against the entities. A file with no registered path to 41 is dropped and
 * recreated. Most steps only add columns or tables, but the 39-to-40 step rebuilds the components
 * and expense tables: it moves expense-to-component links into a mapping table and carries each
 * expense's allowance region onto the expense row.
 */
package com.zalvebex.declaree.db_room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.entity.*;
import com.zalvebex.declaree.pojo.*;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;

/**
 * Each listed entity maps to one table. version must equal the end version of the newest
 * migration, because Room compares it with the version stored in the file to decide which
 * migrations to run. After they run, Room checks the tables against these entities and fails if a
 * column, type or index differs. exportSchema is off, so no schema JSON is written at build time.
 */
@Database(entities = {User.class, UserOrgMapping.class, Tags.class, TagLevel.class,
        Categories.class ,ResourceAdvanceMapping.class, CurrenciesEntity.class,
        TimeSheetEntry.class ,TimeSheetRow.class, CompensationType.class,Vats.class, Organization.class, UserMapping.class
        ,Resources.class, ResourceMapping.class, LocalSetting.class, Location.class,
        LocationMapping.class, BillVats.class, BillVatMapping.class, AllowanceAmount.class
        , SettingsModule.class, CustomField.class,
        CustomFieldOptions.class, CustomFieldValue.class, Settings.class, HolidayPeriod.class, Places.class , Component.class , Holiday.class,Value.class,
        VatsMappingCategory.class, GroupMapping.class,Groups.class, Expense.class, ExpenseComponentMapping.class, Advances.class, MileageRates.class, Report.class,
        Violations.class,ViolationMapping.class, PaymentMethod.class, Activity.class, Journey.class,
        CompensationTypeComponentMapping.class, ReportHistory.class,AllowanceComponent.class}, version = 41, exportSchema = false)
public abstract class DeclareeDatabase extends RoomDatabase {
    // Set once by getDatabase and reused for the rest of the process; it is read before taking the
    // lock so that later calls skip synchronization.
    private static DeclareeDatabase INSTANCE;
    // Name of the SQLite file Room opens in the app's database directory; changing it makes Room
    // open a new, empty file rather than migrate this one.
    public static final String DATABASE_NAME = "Declaree.db";

    // Returns the shared instance and builds it on the first call under a class lock. The second
    // null check inside the lock stops two threads that both passed the first check from building
    // two instances. The application context is used so the singleton keeps no reference to a
    // shorter-lived context. fallbackToDestructiveMigration makes Room drop and recreate every
    // table, losing local rows, when no chain of the registered migrations leads from the stored
    // version to 41; a file at version 30 is an example. allowMainThreadQueries stops Room from
    // throwing when DAO methods run on the UI thread.
    static DeclareeDatabase getDatabase(@NonNull final Context context) {
        if (INSTANCE == null) {
            synchronized (DeclareeDatabase.class) {
                if (INSTANCE == null) {
                    // Room chains these migrations by start and end version, so a file at 36 runs
                    // 36-37, 37-38, 38-39, 39-40 and 40-41 in that order. A new schema version
                    // needs a new Migration added here and a matching bump of version in the
                    // annotation.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DeclareeDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_32_33,MIGRATION_33_34,MIGRATION_34_35,
                                    MIGRATION_35_36, MIGRATION_36_37,MIGRATION_37_38,MIGRATION_38_39,MIGRATION_39_40,MIGRATION_40_41)
                            .build();
                }
            }
        }
        return INSTANCE;
    }


    // Room generates a body for each abstract accessor below, returning a DAO whose queries run
    // against this database instance.
    public abstract UserDao userDao();

    public abstract UserOrgMappingDao userOrgMappingDao();

    public abstract TagsDao tagsDao();

    public abstract CustomFieldDao customFieldDao();

    public abstract CustomFieldOptionDao customFieldOptionDao();

    public abstract CustomFieldValueDao custumFieldValueDao();

    public abstract TagLevelDao tagLevelDao();

    public abstract TimesheetEntryDao entryDao();

    public abstract SettingLocalDao settingLocalDao();

    public abstract CurrenciesDao getCurrenciesDao();

    public abstract TimeSheetRowDao rowTableDao();

    public abstract CategoryDao categoryDao();

    public abstract VatDao vatDao();

    public abstract ValuesTableDao valuesTableDao();

    public abstract OrganizationDao organizationDao();

    public abstract UserMappingUserDao userMappingDao();

    public abstract ResourceDao resourceDao();

    public abstract ResourceMappingDao resourceMappingDao();

    public abstract BillVatDao billVatDao();

    public abstract BillVatMappingDao billVatMappingDao();

    public abstract SettingDao settingDao();

    public abstract VatsMappingCategoryDao vatsMappingCategoryDao();

    public abstract ComponentDao componentDao();

    public abstract ExpenseComponentMappingDao expenseComponentMappingDao();

    public abstract LocationDao locationDao();

    public abstract LocationMappingDao locationMappingDao();

    public abstract SettingsModuleDao settingsModuleDao();

    public abstract HolidayPeriodDao holidayPeriodDao();

    public abstract PlaceDao placeDao();

    public abstract HolidayDao  holidayDao();

    public abstract GroupDao groupDao();

    public abstract GroupMappingDao groupMappingDao();

    public abstract ExpenseDao getExpenseDao();

    public abstract AdvancesDao advancesDao();

    public abstract MileageRateDao mileageRateDao();

    public abstract ReportDao reportDao();

    public abstract ViolationDao violationDao();

    public abstract ViolationMappingDao violationMappingDao();

    public abstract PaymentMethodDao paymentMethodDao();

    public abstract ActivityDao activityDao();

    public abstract JourneyDao journeyDao();

    public abstract CompensationTypeDao compensationTypeDao();

    public abstract AllowanceAmountDao getAllowanceAmountDao();

    public abstract CompensationTypeComponentMappingDao compensationTypeComponentMappingDao();

    public abstract ReportHistoryDao reportHistoryDao();

    public abstract AllowanceComponentDao allowanceComponentDao();

    /* ------------------------- Migrations --------------------------------- */
    private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only nullable columns are added, so rows that already exist get NULL in each of them
            // and no data is copied. SQLite's ALTER TABLE adds one column per statement, hence one
            // execSQL per column.
            database.execSQL("ALTER TABLE custom_field ADD COLUMN parent_option_id INTEGER");
            database.execSQL("ALTER TABLE custom_field ADD COLUMN category_id INTEGER");
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_email TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_username TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN submits_to_fullname TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_email TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_username TEXT");
            database.execSQL("ALTER TABLE user ADD COLUMN approves_to_fullname TEXT");
        }
    };

    // Adds the currencies table, which starts empty.
    private static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Its column names and types must match what Room expects for CurrenciesEntity, or the
            // check after migration fails.
            database.execSQL("CREATE TABLE currencies(local_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "org_id INTEGER,user_id INTEGER,currencies_json TEXT)");
        }
    };

    private static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Columns declared with DEFAULT 0 read as 0 on existing rows: an old compensation_type
            // row gets country_fixed = 0 and template_id = 0, while country, currency and
            // tenant_id stay NULL until they are written.
            database.execSQL("ALTER TABLE compensation_type ADD COLUMN country TEXT");
            database.execSQL("ALTER TABLE compensation_type ADD COLUMN currency TEXT");
            database.execSQL("ALTER TABLE compensation_type ADD COLUMN country_fixed INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE compensation_type ADD COLUMN template_id INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE user ADD COLUMN tenant_id TEXT");
            database.execSQL("ALTER TABLE report_history ADD COLUMN source INTEGER DEFAULT 0");

        }
    };

    private static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // DOUBLE is accepted by SQLite and gives the column REAL affinity, so base_allowance
            // holds floating-point values.
            database.execSQL("CREATE TABLE allowance_amount"+
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT ,"+
                    "expense_id INTEGER ,"+
                    "expense_hash TEXT ,"+
                    "base_allowance DOUBLE )");
        }
    };


    private static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing expenses get credit_card_transaction = 0. The 39-to-40 step later reads
            // this column when it copies expenses, so the column must exist before that step runs.
            database.execSQL("ALTER TABLE expense ADD COLUMN credit_card_transaction INTEGER DEFAULT 0");

        }
    };

    private static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Setting rows that already exist read max_expenses_per_report as 0 after this step.
            database.execSQL("ALTER TABLE setting ADD COLUMN max_expenses_per_report INTEGER DEFAULT 0");

        }
    };


    private static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No default is given, so one_payment_method_per_report is NULL on setting rows that
            // existed before version 39.
            database.execSQL("ALTER TABLE setting ADD COLUMN one_payment_method_per_report INTEGER");
        }
    };


    // The order of steps matters here. The mapping tables are created and the old links copied out
    // of components before components is dropped. Every expense row is read into memory before
    // expense and allowances are dropped and expense is recreated.
    private static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Stays true unless the expense copy throws; its only use is the log line in finally.
            boolean flag = true;
            // Declared outside the try so that finally can close it whether or not the reads
            // succeed.
            Cursor cursor = null;
            // Join table from a compensation type to its components. The composite primary key
            // allows each pair only once, and the table starts empty here.
            database.execSQL("CREATE TABLE IF NOT EXISTS compensation_type_components_mapping(" +
                    "compensation_id INTEGER NOT NULL ," +
                    "component_id INTEGER NOT NULL , " +
                    "PRIMARY KEY (compensation_id, component_id))");

            // Holds each expense-to-component link as one row, keyed by the pair so the same link
            // cannot be stored twice.
            database.execSQL("CREATE TABLE IF NOT EXISTS expense_components_mapping(" +
                    "expense_id TEXT NOT NULL ," +
                    "component_id INTEGER NOT NULL , " +
                    "PRIMARY KEY (expense_id, component_id))");

            // Moves each existing link into the mapping table: a component row with expense_id
            // 'abc' and id 7 becomes the pair ('abc', 7). Rows whose expense_id is NULL, empty or
            // only spaces are skipped. A repeated pair would break the primary key and make this
            // statement throw.
            database.execSQL("INSERT INTO expense_components_mapping(expense_id, component_id) SELECT components.expense_id, id FROM components WHERE components.expense_id IS NOT NULL AND trim(components.expense_id) != ''");

            // Dropped only after its links have been copied above. Its rows are not carried into
            // the new components table, which is created without an expense_id column and starts
            // empty.
            database.execSQL("DROP TABLE IF EXISTS components");

            /* Creating new components table */
            database.execSQL(" CREATE TABLE IF NOT EXISTS components(" +
                    "id INTEGER NOT NULL ," +
                    "name TEXT ," +
                    "applied_by_default INTEGER ," +
                    "never_apply INTEGER ," +
                    "per_hour INTEGER ," +
                    "percentage INTEGER ," +
                    "primary_comp INTEGER ," +
                    "target_rate INTEGER ," +
                    "travel_days_only INTEGER ," +
                    "trip_duration_gt INTEGER ," +
                    "trip_duration_lt INTEGER ," +
                    "last_Day_Duration_Gt INTEGER ," +
                    "last_Day_Duration_Lt INTEGER ," +
                    "stay_Time_Gt TEXT ," +
                    "stay_Time_Lt TEXT ," +
                    "stay_duration_gt INTEGER ," +
                    "stay_duration_lt INTEGER ," +
                    "arrival_Time_Gt TEXT ," +
                    "arrival_Time_Lt TEXT ," +
                    "departure_Time_Gt TEXT ," +
                    "departure_Time_Lt TEXT ," +
                    "nonTravelDays INTEGER ," +
                    "type INTEGER ," +
                    "value_comp TEXT , " +
                    "PRIMARY KEY (id))");

            // Everything from reading expenses to setting the preference flag runs inside this
            // try, so a failure in any of it is caught below instead of leaving migrate.
            try {
                // Buffers every expense row in memory, because the source tables are dropped
                // before any row can be written back.
                ArrayList<ContentValues> valueList = new ArrayList<>();

                // The LEFT JOIN keeps expenses that have no allowance and gives them a NULL
                // region_id. GROUP BY expense_hash yields one row per hash, so when several
                // allowances match an expense, only one of their region_id values is returned.
                cursor = database.query("SELECT expense.*, allowances.region_id FROM expense " +
                        "LEFT JOIN allowances ON expense.expense_hash = allowances.expense_id GROUP BY expense.expense_hash");

                // copying all old expenses and detaching allowance component from expense
                while (cursor.moveToNext()) {
                    // Columns are read by name, so their order in the old table does not matter,
                    // but every named column must exist in the old expense table.
                    ContentValues values = new ContentValues();
                    values.put("local_id", cursor.getString(cursor.getColumnIndex("local_id")));
                    values.put("epoch_time", cursor.getString(cursor.getColumnIndex("epoch_time")));
                    values.put("is_pulled", cursor.getInt(cursor.getColumnIndex("is_pulled")));
                    values.put("is_deleted", cursor.getInt(cursor.getColumnIndex("is_deleted")));
                    values.put("path", cursor.getString(cursor.getColumnIndex("path")));
                    values.put("user_id", cursor.getLong(cursor.getColumnIndex("user_id")));
                    values.put("organization_id", cursor.getLong(cursor.getColumnIndex("organization_id")));
                    values.put("exported", cursor.getInt(cursor.getColumnIndex("exported")));
                    values.put("expense_id", cursor.getLong(cursor.getColumnIndex("expense_id")));
                    values.put("expense_type", cursor.getInt(cursor.getColumnIndex("expense_type")));
                    values.put("expense_hash", cursor.getString(cursor.getColumnIndex("expense_hash")));
                    values.put("expense_date", cursor.getString(cursor.getColumnIndex("expense_date")));
                    values.put("creation_date", cursor.getString(cursor.getColumnIndex("creation_date")));
                    values.put("modified_date", cursor.getString(cursor.getColumnIndex("modified_date")));
                    values.put("description", cursor.getString(cursor.getColumnIndex("description")));
                    values.put("amount", cursor.getDouble(cursor.getColumnIndex("amount")));
                    values.put("value", cursor.getDouble(cursor.getColumnIndex("value")));
                    values.put("currency", cursor.getString(cursor.getColumnIndex("currency")));
                    values.put("distance", cursor.getDouble(cursor.getColumnIndex("distance")));
                    values.put("roundTrip", cursor.getInt(cursor.getColumnIndex("roundTrip")));
                    values.put("unit", cursor.getDouble(cursor.getColumnIndex("unit")));
                    values.put("number", cursor.getDouble(cursor.getColumnIndex("number")));
                    values.put("charge", cursor.getDouble(cursor.getColumnIndex("charge")));
                    values.put("tag1_id", cursor.getLong(cursor.getColumnIndex("tag1_id")));
                    values.put("tag2_id", cursor.getLong(cursor.getColumnIndex("tag2_id")));
                    values.put("tag3_id", cursor.getLong(cursor.getColumnIndex("tag3_id")));
                    values.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                    values.put("report_id", cursor.getLong(cursor.getColumnIndex("report_id")));
                    values.put("local_report_id", cursor.getLong(cursor.getColumnIndex("local_report_id")));
                    values.put("paymentMethod_id", cursor.getLong(cursor.getColumnIndex("paymentMethod_id")));
                    values.put("category_id", cursor.getLong(cursor.getColumnIndex("category_id")));
                    values.put("reimbursable", cursor.getInt(cursor.getColumnIndex("reimbursable")));
                    values.put("billable", cursor.getInt(cursor.getColumnIndex("billable")));
                    values.put("project_id", cursor.getLong(cursor.getColumnIndex("project_id")));
                    values.put("compensation_id", cursor.getLong(cursor.getColumnIndex("compensation_id")));
                    values.put("mileage_rate_id", cursor.getLong(cursor.getColumnIndex("mileage_rate_id")));
                    values.put("expense_comment", cursor.getString(cursor.getColumnIndex("expense_comment")));
                    values.put("expense_country", cursor.getString(cursor.getColumnIndex("expense_country")));
                    values.put("original_distance", cursor.getDouble(cursor.getColumnIndex("original_distance")));
                    values.put("expenditure", cursor.getInt(cursor.getColumnIndex("expenditure")));
                    values.put("parent_id", cursor.getLong(cursor.getColumnIndex("parent_id")));

                    // stay_from and stay_to are put only when non-NULL; otherwise they are left
                    // out and the new row gets NULL.
                    if (!cursor.isNull(cursor.getColumnIndex("stay_from")))
                        values.put("stay_from", cursor.getString(cursor.getColumnIndex("stay_from")));

                    if (!cursor.isNull(cursor.getColumnIndex("stay_to")))
                        values.put("stay_to", cursor.getString(cursor.getColumnIndex("stay_to")));

                    // This column exists because the 36-to-37 step added it, and any file coming
                    // from an earlier version has already run that step.
                    values.put("credit_card_transaction", cursor.getInt(cursor.getColumnIndex("credit_card_transaction")));

                    // Only a positive region_id is kept. An expense with no matching allowance, or
                    // with a non-positive id, gets NULL in the new column: region_id 12 is copied,
                    // 0 is not.
                    if (cursor.getLong(cursor.getColumnIndex("region_id")) > 0)
                        values.put("region_id", cursor.getLong(cursor.getColumnIndex("region_id")));

                    valueList.add(values);
                }

                // Both tables are dropped only here, after the cursor has been fully read into
                // valueList. allowances is not recreated by this step.
                database.execSQL("DROP TABLE IF EXISTS expense");
                database.execSQL("DROP TABLE IF EXISTS allowances");

                // The rebuilt table has the old expense columns plus region_id. Its definition and
                // the indexes below must match the Expense entity exactly, because Room compares
                // them once the migrations finish.
                database.execSQL("CREATE TABLE IF NOT EXISTS expense(`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `is_deleted` INTEGER, `user_id` INTEGER, `organization_id` INTEGER, `path` TEXT, `exported` INTEGER, `expense_id` INTEGER, `expense_type` INTEGER, `expense_hash` TEXT, `expense_date` TEXT, `creation_date` TEXT, `modified_date` TEXT, `description` TEXT, `amount` REAL, `value` REAL, `currency` TEXT, `distance` REAL, `roundTrip` INTEGER, `unit` REAL, `number` REAL, `charge` REAL, `tag1_id` INTEGER, `tag2_id` INTEGER, `tag3_id` INTEGER, `status` INTEGER, `report_id` INTEGER, `local_report_id` INTEGER, `paymentMethod_id` INTEGER, `category_id` INTEGER, `reimbursable` INTEGER, `billable` INTEGER, `project_id` INTEGER, `compensation_id` INTEGER, `mileage_rate_id` INTEGER, `expense_comment` TEXT, `expense_country` TEXT, `original_distance` REAL, `expenditure` INTEGER, `parent_id` INTEGER, `credit_card_transaction` INTEGER, `stay_from` TEXT, `stay_to` TEXT, `region_id` INTEGER)");
                // Room matches indices by name as well as columns when it validates, so these
                // index_expense_<column> names must stay as written.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_user_id` ON expense (`user_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag1_id` ON expense (`tag1_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag2_id` ON expense (`tag2_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag3_id` ON expense (`tag3_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_local_report_id` ON expense (`local_report_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_paymentMethod_id` ON expense (`paymentMethod_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_category_id` ON expense (`category_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_project_id` ON expense (`project_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_compensation_id` ON expense (`compensation_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_mileage_rate_id` ON expense (`mileage_rate_id`)");

                // Rows are inserted with their original local_id, so each expense keeps its local
                // id. CONFLICT_REPLACE makes a row with a repeated local_id overwrite the earlier
                // one.
                for (ContentValues values : valueList)
                    database.insert("expense", SQLiteDatabase.CONFLICT_REPLACE, values);

                // Sets a pending flag through Preferences so that code elsewhere can see this
                // migration ran. The call needs a context, so it is skipped when
                // ApplicationController.mainContext is null.
                if (ApplicationController.mainContext != null)
                    Preferences.setComponentSyncAfter_39_40_MigrationPending(ApplicationController.mainContext, true);

            } catch (Exception e) {
                // Any exception is printed and sets flag to false. migrate still returns normally,
                // so Room goes on to check the schema.
                flag = false;
                e.printStackTrace();
            } finally {
                // Logs the outcome on every path and closes the cursor, which is still null if the
                // query itself threw.
                Log.d("MIGRATION_39_40", "Migrated Successfully : " + flag);
                if (cursor != null)
                    cursor.close();
            }
        }
    };


    // Adds the last step up to version 41, the version in the annotation.
    private static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both new payment_method columns are nullable with no default, so existing payment
            // methods read NULL in them until they are written again.
            database.execSQL("ALTER TABLE payment_method ADD COLUMN payment_method_issuer INTEGER");
            database.execSQL("ALTER TABLE payment_method ADD COLUMN payment_method_assign_to INTEGER");
        }
    };

}
