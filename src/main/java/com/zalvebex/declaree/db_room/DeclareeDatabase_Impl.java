/*
 * Builds and checks the on-disk schema for DeclareeDatabase and hands out its data access objects.
 * createOpenHelper passes the open-helper factory a configuration whose callback is a
 * RoomOpenHelper. Its delegate creates every table and index on a new file and drops them all for
 * a destructive migration. It also turns on foreign keys and change tracking when the file opens,
 * and compares each table on disk with the layout spelled out here, stopping at the first
 * difference. createInvalidationTracker registers the same table names so observers learn of
 * writes, and clearAllTables empties every table in one transaction before checkpointing and
 * vacuuming. Each DAO accessor builds its implementation once, under this object's lock, and
 * caches it in a volatile field.
 */
package com.zalvebex.declaree.db_room;

import android.os.Build;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.db_room.dao.ActivityDao_Impl;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.dao.AdvancesDao_Impl;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao_Impl;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.db_room.dao.BillVatDao_Impl;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.CategoryDao;
import com.zalvebex.declaree.db_room.dao.CategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeComponentMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao;
import com.zalvebex.declaree.db_room.dao.CompensationTypeDao_Impl;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.db_room.dao.ComponentDao_Impl;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao;
import com.zalvebex.declaree.db_room.dao.CurrenciesDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao_Impl;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao_Impl;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ExpenseDao;
import com.zalvebex.declaree.db_room.dao.ExpenseDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupDao_Impl;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayDao_Impl;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao_Impl;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.dao.JourneyDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationDao_Impl;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.MileageRateDao;
import com.zalvebex.declaree.db_room.dao.MileageRateDao_Impl;
import com.zalvebex.declaree.db_room.dao.OrganizationDao;
import com.zalvebex.declaree.db_room.dao.OrganizationDao_Impl;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao_Impl;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.dao.PlaceDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.db_room.dao.ReportDao_Impl;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.db_room.dao.ResourceDao_Impl;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.dao.SettingDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao_Impl;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagLevelDao;
import com.zalvebex.declaree.db_room.dao.TagLevelDao_Impl;
import com.zalvebex.declaree.db_room.dao.TagsDao;
import com.zalvebex.declaree.db_room.dao.TagsDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao_Impl;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserDao;
import com.zalvebex.declaree.db_room.dao.UserDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao_Impl;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao_Impl;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatDao;
import com.zalvebex.declaree.db_room.dao.VatDao_Impl;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao;
import com.zalvebex.declaree.db_room.dao.VatsMappingCategoryDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationDao_Impl;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for DeclareeDatabase. It creates the 47 tables and their indices on
 * a fresh file, drops them on a destructive migration, and on every open checks each table on disk
 * against the layout the entity classes expect. The SQL in createAllTables and the TableInfo
 * blocks in onValidateSchema describe the same schema twice. Any column, type, key, index or NOT
 * NULL change must be made in both places, and existing installs need a migration to carry it.
 * <p>
 * Database implementation: invalidation tracker setup, the full table clearing routine,
 * and the lazily created data access object getters.
 * <p>
 * Database implementation supplying lazily created, thread-safe accessors for the
 * data access objects, each backed by a cached field.
 * <p>
 * Room database implementation; holds one cached data access object field per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeclareeDatabase_Impl extends DeclareeDatabase {
  /**
   * Each data access object is created at most once, on first request. The fields are volatile so
   * that an instance built under the lock is fully visible to threads that read it without the
   * lock.
   * These fields must stay volatile. The accessors read them without holding the lock, and
   * volatile guarantees that a thread seeing a non-null reference also sees the fully constructed
   * DAO behind it. Dropping the modifier breaks that guarantee for every accessor below.
   */
  // Every DAO field is volatile, so once one thread writes a reference, any thread that reads the
  // field afterward sees that same reference. It also sees the object's state as it was when the
  // field was written. Each field holds null until it is assigned. Without volatile, another
  // thread could read a stale null, or a reference whose fields are not yet visible to it.
  private volatile AdvancesDao _advancesDao;

  // Written only inside the synchronized block of userDao(). No member of this class reads it
  // otherwise or sets it back to null, so once built the same UserDao_Impl serves every caller for
  // the life of this database object.
  private volatile UserDao _userDao;

  // Backs vatDao(). Like every DAO field here, it is assigned at most once, because the accessor
  // checks it again under the lock before constructing.
  private volatile VatDao _vatDao;

  // Backs organizationDao(). The instance is created with this database object as its constructor
  // argument, so it shares this object's open helper and transactions.
  private volatile OrganizationDao _organizationDao;

  // Backs rowTableDao(). The accessor's name differs from both this field and its TimeSheetRowDao
  // type, so search for rowTableDao to find the callers.
  private volatile TimeSheetRowDao _timeSheetRowDao;

  // Backs reportDao(). It holds null until the first call; nothing in this class builds the DAO
  // eagerly when the database is created.
  private volatile ReportDao _reportDao;

  // Backs getCurrenciesDao(), one of the three accessors here with a get prefix; the other two are
  // getExpenseDao() and getAllowanceAmountDao().
  private volatile CurrenciesDao _currenciesDao;

  // Backs customFieldDao(). Note that the similar _customFieldValueDao field is filled by
  // custumFieldValueDao(), which is spelled differently.
  private volatile CustomFieldDao _customFieldDao;

  // Backs settingDao(). settingLocalDao() and settingsModuleDao() fill their own separate fields,
  // so the three setting DAOs are independent instances.
  private volatile SettingDao _settingDao;

  // Backs journeyDao(), the first accessor declared below. The check, lock and re-check sequence
  // written out there is repeated, unchanged, for every field in this list.
  private volatile JourneyDao _journeyDao;

  // Backs mileageRateDao().
  private volatile MileageRateDao _mileageRateDao;

  // Backs billVatDao(). The mapping DAO for bills and VAT entries lives in the separate
  // _billVatMappingDao field.
  private volatile BillVatDao _billVatDao;

  private volatile BillVatMappingDao _billVatMappingDao;

  // Backs holidayDao(). holidayPeriodDao() fills _holidayPeriodDao on its own, so fetching one
  // does not create the other.
  private volatile HolidayDao _holidayDao;

  // Backs tagsDao(). tagLevelDao() fills the separate _tagLevelDao field.
  private volatile TagsDao _tagsDao;

  private volatile TagLevelDao _tagLevelDao;

  private volatile ActivityDao _activityDao;

  // Backs placeDao().
  private volatile PlaceDao _placeDao;

  // Backs valuesTableDao().
  private volatile ValuesTableDao _valuesTableDao;

  private volatile CompensationTypeDao _compensationTypeDao;

  // Backs allowanceComponentDao().
  private volatile AllowanceComponentDao _allowanceComponentDao;

  // Backs getAllowanceAmountDao(), whose get prefix sets it apart from most of the accessors in
  // this class.
  private volatile AllowanceAmountDao _allowanceAmountDao;

  // Backs compensationTypeComponentMappingDao(). The DAO type says Component in the singular,
  // while the schema's table is named compensation_type_components_mapping in the plural.
  private volatile CompensationTypeComponentMappingDao _compensationTypeComponentMappingDao;

  private volatile SettingsModuleDao _settingsModuleDao;

  // Backs categoryDao().
  private volatile CategoryDao _categoryDao;

  // Backs vatsMappingCategoryDao().
  private volatile VatsMappingCategoryDao _vatsMappingCategoryDao;

  private volatile LocationDao _locationDao;

  private volatile GroupDao _groupDao;

  // Backs groupMappingDao(). groupDao() fills the separate _groupDao field.
  private volatile GroupMappingDao _groupMappingDao;

  // Backs locationMappingDao().
  private volatile LocationMappingDao _locationMappingDao;

  private volatile ReportHistoryDao _reportHistoryDao;

  private volatile SettingLocalDao _settingLocalDao;

  private volatile HolidayPeriodDao _holidayPeriodDao;

  // Backs customFieldOptionDao().
  private volatile CustomFieldOptionDao _customFieldOptionDao;

  // Backs resourceDao(). resourceMappingDao() fills _resourceMappingDao on its own.
  private volatile ResourceDao _resourceDao;

  private volatile ResourceMappingDao _resourceMappingDao;

  // Backs paymentMethodDao().
  private volatile PaymentMethodDao _paymentMethodDao;

  // Backs componentDao().
  private volatile ComponentDao _componentDao;

  // Backs expenseComponentMappingDao().
  private volatile ExpenseComponentMappingDao _expenseComponentMappingDao;

  // Filled by custumFieldValueDao(). That accessor is spelled like the custum_field_value table,
  // while this field and its CustomFieldValueDao type use the customField spelling.
  private volatile CustomFieldValueDao _customFieldValueDao;

  // Filled by userMappingDao(), which returns this UserMappingUserDao type even though its name
  // leaves out the second User.
  private volatile UserMappingUserDao _userMappingUserDao;

  // Filled by getExpenseDao(). It is the only accessor for ExpenseDao.
  private volatile ExpenseDao _expenseDao;

  // Backs userOrgMappingDao().
  private volatile UserOrgMappingDao _userOrgMappingDao;

  // Filled by entryDao(). Its TimesheetEntryDao type capitalises Timesheet differently from the
  // TimeSheetRowDao type held in _timeSheetRowDao.
  private volatile TimesheetEntryDao _timesheetEntryDao;

  // Backs violationDao(). violationMappingDao() fills _violationMappingDao separately.
  private volatile ViolationDao _violationDao;

  private volatile ViolationMappingDao _violationMappingDao;

  // The base class calls this with the configuration gathered by the database builder, and the
  // returned helper becomes the one getOpenHelper() hands out. Nothing is opened here.
  // createAllTables, onValidateSchema and onOpen run later, when the helper first opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives the library's schema version as its integer argument. RoomOpenHelper
    // calls createAllTables when the file has no schema yet and dropAllTables during a destructive
    // migration. It calls onValidateSchema when it checks an existing schema, and onOpen once the
    // connection is ready. The two strings passed after the delegate are the identity hashes the
    // helper compares with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Every statement in this method uses IF NOT EXISTS. Run against a file that already holds a
      // table of that name, it leaves the old table untouched, so changing a column here never
      // reaches existing installs without a migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // local_id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid. Inserting NULL
        // gets the next number, and SQLite never reuses a number. With rows 1, 2 and 3, deleting 3
        // still makes the next insert 4. The separate id column has no key or index, so several
        // rows may share one id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journey` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `localized_departure` TEXT, `localized_arrival` TEXT, `vehicle` INTEGER, `origin_id` TEXT, `destination_id` TEXT, `report_id` INTEGER, `local_report_id` INTEGER, `departure` TEXT, `arrival` TEXT, `flight` TEXT, `sync_status` INTEGER, `transit` INTEGER, `resource` INTEGER, `duration_minutes` INTEGER, `hash` TEXT)");
        // resources keys its rows by an autoincrementing local_id. The resource_id column is kept
        // unique by the index created next. These two columns are different parent keys:
        // resource_mapping points at local_id, while resource_advance_mapping points at
        // resource_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `resource_id` INTEGER, `resource_name` TEXT, `resource_provider_name` TEXT, `resource_width` INTEGER, `resource_height` INTEGER, `resource_size` INTEGER, `resource_hash` TEXT, `resource_content_type` TEXT, `org_id` INTEGER, `user_id` INTEGER)");
        // Two rows with the same non-null resource_id are rejected with a constraint error, but
        // SQLite treats NULLs as distinct in a unique index, so any number of rows may leave
        // resource_id null. The index also makes resources(resource_id) a valid parent key for
        // resource_advance_mapping. Without it, SQLite reports a foreign key mismatch when
        // enforcing that key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_resources_resource_id` ON `resources` (`resource_id`)");
        // The key column here is spelled localId in camel case, unlike local_id in most tables,
        // and validation expects that exact name. google_id is NOT NULL, so an insert that leaves
        // it null fails with a constraint error instead of storing the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `label` TEXT, `country` TEXT, `city` TEXT, `google_id` TEXT NOT NULL, `countryCode` TEXT, `timezone` TEXT, `latitude` TEXT, `longitude` TEXT, `whitelisted` INTEGER)");
        // local_id is declared through a PRIMARY KEY(local_id) table constraint without
        // AUTOINCREMENT. Because its type is exactly INTEGER it still aliases the rowid, and NULL
        // gets a fresh value, but SQLite may reuse the largest one. With rows 1 to 5, deleting 5
        // lets the next insert get 5 again. resource_advance_mapping.advance_id references this
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advances` (`local_id` INTEGER, `id` INTEGER, `amount` REAL, `value` REAL, `currency` TEXT, `rate` REAL, `date` TEXT, `user_id` INTEGER, `author_id` INTEGER, `organization_id` INTEGER, `description` TEXT, `category` INTEGER, `resource` INTEGER, `report_id` INTEGER, `flag` INTEGER, `report_local_id` INTEGER, `hash` TEXT, PRIMARY KEY(`local_id`))");
        // organization_id is the primary key and aliases the rowid, so two rows cannot share an
        // organization_id. Whether a repeated id replaces the old row or fails depends on the
        // conflict clause of the DAO statement that writes it, not on this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization` (`epoch_time` TEXT, `is_pulled` INTEGER, `organization_expired` INTEGER, `organization_tags_count` INTEGER, `organization_id` INTEGER, `organization_name` TEXT, `organization_address` TEXT, `organization_zipcode` TEXT, `organization_city` TEXT, `organization_telephone` TEXT, `organization_email` TEXT, `organization_setting_id` INTEGER, `organization_disabled` INTEGER, `organization_subdomain` TEXT, `organization_domain` TEXT, `organization_custom_workflow` INTEGER, PRIMARY KEY(`organization_id`))");
        // A non-unique index, so many organizations may point at the same organization_setting_id.
        // Lookups and joins filtered by that column can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_organization_setting_id` ON `organization` (`organization_setting_id`)");
        // user is keyed by user_id alone, which aliases the rowid. Its 25 columns are all
        // nullable, so a row written with only user_id set is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER, `username` TEXT, `user_email` TEXT, `user_full_name` TEXT, `user_first_name` TEXT, `user_last_name` TEXT, `default_country` TEXT, `default_currency` TEXT, `user_selected_organization_id` INTEGER, `user_submit_to_id` INTEGER, `user_default_category_id` INTEGER, `user_default_payment_id` INTEGER, `user_from_location_id` INTEGER, `user_to_location_id` INTEGER, `user_default_tag1_id` INTEGER, `user_default_tag2_id` INTEGER, `user_default_tag3_id` INTEGER, `roles` TEXT, `submits_to_email` TEXT, `submits_to_username` TEXT, `submits_to_fullname` TEXT, `approves_to_email` TEXT, `approves_to_username` TEXT, `approves_to_fullname` TEXT, `tenant_id` TEXT, PRIMARY KEY(`user_id`))");
        // Four non-unique indices cover the default category, default payment, from-location and
        // to-location columns. The three user_default_tagN_id columns and user_submit_to_id have
        // no index, and validation expects exactly these four.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_user_default_category_id` ON `user` (`user_default_category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_user_default_payment_id` ON `user` (`user_default_payment_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_user_from_location_id` ON `user` (`user_from_location_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_user_to_location_id` ON `user` (`user_to_location_id`)");
        // categories_id is the primary key and is the parent column for
        // vats_mapping_category.category_id. With foreign keys on, a mapping row can only name a
        // category id that exists here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categories_id` INTEGER, `proof_required` INTEGER, `categories_name` TEXT, `categories_enable` INTEGER, `resource_required` INTEGER, `vat_fixed` INTEGER, `types_string` TEXT, `categories_explanation` TEXT, `org_id` INTEGER, PRIMARY KEY(`categories_id`))");
        // setting has 47 columns, and setting_time_period is its only NOT NULL column. An insert
        // or update that leaves it null fails, while every other flag may be null. The two mileage
        // defaults are REAL, so fractional values are kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`setting_id` INTEGER, `epoch_time` TEXT, `is_pulled` INTEGER, `setting_default_mileage_rate` REAL, `setting_default_mileage_unit` REAL, `setting_external_workflow` INTEGER, `setting_currency` TEXT, `setting_resource_required` INTEGER, `setting_description_required` INTEGER, `setting_category_enable` INTEGER, `setting_category_required` INTEGER, `setting_tag_enable` INTEGER, `setting_tag_required` INTEGER, `setting_one_manager_per_report` INTEGER, `setting_one_tag_per_report` INTEGER, `setting_payment_method_enable` INTEGER, `setting_payment_method_required` INTEGER, `setting_app_input_vat` INTEGER, `setting_pdf_one_per_page` INTEGER, `setting_mileage_enable` INTEGER, `setting_mileage_distance_fixed` INTEGER, `setting_milleage_shortest` INTEGER, `setting_legacy_mode` INTEGER, `setting_manger_fixed` INTEGER, `setting_compensation_enable` INTEGER, `setting_track_billable` INTEGER, `setting_billable_label` TEXT, `setting_signature_required` INTEGER, `setting_currency_fixed` INTEGER, `setting_time_enabled` INTEGER, `setting_time_period` INTEGER NOT NULL, `tag_level_check_per_report` INTEGER, `country_enabled` INTEGER, `passcode_required` INTEGER, `country_required` INTEGER, `smart_report_enabled` INTEGER, `user_advances_enabled` INTEGER, `advance_resource_required` INTEGER, `advance_currency_enabled` INTEGER, `available_countries` TEXT, `trip_default_name` TEXT, `report_default_name` TEXT, `default_region` TEXT, `carbon_copy_field_enabled` INTEGER, `setting_time_start_of_week` INTEGER, `one_payment_method_per_report` INTEGER, `max_expenses_per_report` INTEGER, PRIMARY KEY(`setting_id`))");
        // location uses an autoincrementing local_id as its key. location_id is an ordinary
        // nullable column with no uniqueness, so several rows may carry the same location_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `location_id` INTEGER, `location_query` TEXT, `location_place_type` INTEGER, `location_place_id` TEXT, `location_city` TEXT, `location_country` TEXT, `location_address` TEXT, `timezone` TEXT, `location_address_number` TEXT, `location_order` INTEGER, `location_latitude` TEXT, `location_longitude` TEXT, `recent` INTEGER)");
        // The key column is spelled payment_method__id with two underscores. Queries and
        // validation must use that exact spelling, and the single-underscore form does not exist
        // in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_method` (`epoch_time` TEXT, `is_pulled` INTEGER, `payment_method__id` INTEGER, `category_expenditure_cash` INTEGER, `category_expenditure_private` INTEGER, `payment_method_name` TEXT, `payment_method_enable` INTEGER, `payment_method_code` TEXT, `payment_method_type` INTEGER, `org_id` INTEGER, `payment_method_issuer` INTEGER, `payment_method_assign_to` INTEGER, `users` TEXT, PRIMARY KEY(`payment_method__id`))");
        // activity is keyed by server_id. Six of its columns are declared in upper case, such as
        // COMMENTS_ENABLED and DEFAULT1, and validation lists them with that same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`server_id` INTEGER, `org_id` INTEGER, `name` TEXT, `enabled` INTEGER, `COMMENTS_ENABLED` INTEGER, `COMMENTS_REQUIRED` INTEGER, `HOLIDAYS_ALLOWED` INTEGER, `DEFAULT1` INTEGER, `FUTURE_DAYS` INTEGER, `MAXIMUM` INTEGER, `days` TEXT, PRIMARY KEY(`server_id`))");
        // The autoincrementing key here is _id, declared last. The separate id column is an
        // ordinary nullable integer with no key, so rows may repeat or omit it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allowance_component` (`id` INTEGER, `editable` INTEGER, `value` REAL, `expense_hash` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // bill_vats gets an autoincrementing local_id. bill_vats_id and bill_vats_vat_id are plain
        // nullable integers with no index or foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_vats` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `bill_vats_id` INTEGER, `bill_vats_amount` REAL, `bill_vats_value` REAL, `bill_vats_base_amount` REAL, `bill_vats_base_value` REAL, `bill_vats_vat_id` INTEGER, `organization_id` INTEGER)");
        // Each mapping row gets its own autoincrementing local_id, so the same bill_vat_id and
        // expense_id pair can be stored more than once. The pair has no uniqueness constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_vat_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `bill_vat_id` INTEGER, `expense_id` INTEGER)");
        // Two single-column, non-unique indices, one for bill_vat_id and one for expense_id, so
        // lookups from either side of the mapping can use an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bill_vat_mapping_bill_vat_id` ON `bill_vat_mapping` (`bill_vat_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bill_vat_mapping_expense_id` ON `bill_vat_mapping` (`expense_id`)");
        // compensation_type is keyed by compensation_types_id and has 33 nullable columns. type
        // and country carry no prefix, unlike most of its columns, and validation expects them as
        // written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `compensation_type` (`epoch_time` TEXT, `is_pulled` INTEGER, `compensation_types_id` INTEGER, `compensation_types_name` TEXT, `compensation_types_min` INTEGER, `compensation_types_max` INTEGER, `compensation_types_step` REAL, `compensation_types_enable` INTEGER, `compensation_types_unit` INTEGER, `compensation_types_rate` REAL, `compensation_types_rate_fixed` INTEGER, `compensation_types_vat_fixed` INTEGER, `compensation_types_number_fixed` INTEGER, `compensation_types_category_enable` INTEGER, `compensation_types_category_required` INTEGER, `compensation_types_category_fixed` INTEGER, `compensation_types_tag_enable` INTEGER, `compensation_types_tag_required` INTEGER, `compensation_types_tag_fixed` INTEGER, `compensation_types_files_enabled` INTEGER, `compensation_types_files_required` INTEGER, `compensation_types_description_enable` INTEGER, `compensation_types_description_required` INTEGER, `compensation_types_tag_id` INTEGER, `organization_id` INTEGER, `currency` TEXT, `country` TEXT, `template_id` INTEGER, `country_fixed` INTEGER, `compensation_types_tag2_id` INTEGER, `compensation_types_vat_id` INTEGER, `type` INTEGER, `compensation_types_category_id` INTEGER, PRIMARY KEY(`compensation_types_id`))");
        // components declares id as INTEGER NOT NULL with PRIMARY KEY(id), and validation expects
        // that NOT NULL flag on id. Several columns mix cases, such as last_Day_Duration_Gt and
        // stay_Time_Gt, and must be spelled that way in every query.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `components` (`id` INTEGER NOT NULL, `name` TEXT, `applied_by_default` INTEGER, `never_apply` INTEGER, `per_hour` INTEGER, `percentage` INTEGER, `primary_comp` INTEGER, `target_rate` INTEGER, `travel_days_only` INTEGER, `trip_duration_gt` INTEGER, `trip_duration_lt` INTEGER, `last_Day_Duration_Gt` INTEGER, `last_Day_Duration_Lt` INTEGER, `stay_Time_Gt` TEXT, `stay_Time_Lt` TEXT, `stay_duration_gt` INTEGER, `stay_duration_lt` INTEGER, `arrival_Time_Gt` TEXT, `arrival_Time_Lt` TEXT, `departure_Time_Gt` TEXT, `departure_Time_Lt` TEXT, `nonTravelDays` INTEGER, `type` INTEGER, `value_comp` TEXT, PRIMARY KEY(`id`))");
        // custom_field is keyed by server_id. Backticks quote every identifier in these
        // statements, so column names such as key and type cannot clash with SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field` (`server_id` INTEGER, `org_id` INTEGER, `name` TEXT, `type` INTEGER, `placeholder` TEXT, `required` INTEGER, `user_editable` INTEGER, `default_value` TEXT, `default_option` INTEGER, `regex` TEXT, `ordering` TEXT, `kind` INTEGER, `parent_id` INTEGER, `enabled` INTEGER, `key` TEXT, `parent_option_id` INTEGER, `category_id` INTEGER, PRIMARY KEY(`server_id`))");
        // entry has an autoincrementing local_id. SyncStatus is written in camel case here and in
        // row_table, while journey uses sync_status, so the two spellings are not interchangeable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entry` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `row_id_server` INTEGER, `date` TEXT, `description` TEXT, `row_id_local` INTEGER, `server_id` INTEGER, `SyncStatus` INTEGER, `hash` TEXT, `seconds` INTEGER)");
        // custom_field_options is keyed by server_id. field_id and parent_option_id are plain
        // integers with no foreign key, so nothing here forces them to match existing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field_options` (`server_id` INTEGER, `field_id` INTEGER, `value` TEXT, `parent_option_id` INTEGER, `enabled` INTEGER, `name` TEXT, PRIMARY KEY(`server_id`))");
        // The table name is spelled custum_field_value. That spelling must be identical in the
        // drop, validation, invalidation-tracker and clear statements, and in any DAO query, or
        // those lookups will miss the table. User_id here starts with a capital letter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custum_field_value` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `User_id` INTEGER, `expense_id_server` INTEGER, `expense_id_local` INTEGER, `field_id` INTEGER, `option_id` INTEGER, `report_id_server` INTEGER, `report_id_local` INTEGER, `advance_id_server` INTEGER, `advance_id_local` INTEGER, `value` TEXT)");
        // expense has 45 columns and an autoincrementing local_id, which is the parent key for
        // resource_mapping.expense_id. expense_id is a separate nullable integer with no
        // uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `epoch_time` TEXT, `is_pulled` INTEGER, `is_deleted` INTEGER, `user_id` INTEGER, `organization_id` INTEGER, `path` TEXT, `exported` INTEGER, `expense_id` INTEGER, `expense_type` INTEGER, `expense_hash` TEXT, `expense_date` TEXT, `creation_date` TEXT, `modified_date` TEXT, `description` TEXT, `amount` REAL, `value` REAL, `currency` TEXT, `distance` REAL, `roundTrip` INTEGER, `unit` REAL, `number` REAL, `charge` REAL, `tag1_id` INTEGER, `tag2_id` INTEGER, `tag3_id` INTEGER, `status` INTEGER, `report_id` INTEGER, `local_report_id` INTEGER, `paymentMethod_id` INTEGER, `category_id` INTEGER, `reimbursable` INTEGER, `billable` INTEGER, `project_id` INTEGER, `compensation_id` INTEGER, `mileage_rate_id` INTEGER, `expense_comment` TEXT, `expense_country` TEXT, `original_distance` REAL, `expenditure` INTEGER, `parent_id` INTEGER, `credit_card_transaction` INTEGER, `stay_from` TEXT, `stay_to` TEXT, `region_id` INTEGER)");
        // The ten expense indices each cover a single column and none is unique. Adding or
        // removing one here also changes the set validation expects, so the two lists must be
        // edited together.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_user_id` ON `expense` (`user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag1_id` ON `expense` (`tag1_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag2_id` ON `expense` (`tag2_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_tag3_id` ON `expense` (`tag3_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_local_report_id` ON `expense` (`local_report_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_paymentMethod_id` ON `expense` (`paymentMethod_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_category_id` ON `expense` (`category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_project_id` ON `expense` (`project_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_compensation_id` ON `expense` (`compensation_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_expense_mileage_rate_id` ON `expense` (`mileage_rate_id`)");
        // The table name groups is quoted with backticks like every identifier, so its overlap
        // with SQL keyword spelling does not matter. It is keyed by groups_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`epoch_time` TEXT, `is_pulled` INTEGER, `groups_id` INTEGER, `groups_name` TEXT, PRIMARY KEY(`groups_id`))");
        // group_mapping gets an autoincrementing local_id and ten nullable link columns. Every
        // link column except custom_field_option_id gets its own index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_id` INTEGER, `category_id` INTEGER, `compensation_id` INTEGER, `mileage_rate_id` INTEGER, `switch_target_id` INTEGER, `tag_id` INTEGER, `user_id` INTEGER, `organization_id` INTEGER, `custom_field_option_id` INTEGER, `settings_module` INTEGER, `activity_id` INTEGER)");
        // Ten non-unique single-column indices. custom_field_option_id is the one link column left
        // without an index, and validation expects exactly these ten.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_group_id` ON `group_mapping` (`group_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_category_id` ON `group_mapping` (`category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_compensation_id` ON `group_mapping` (`compensation_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_mileage_rate_id` ON `group_mapping` (`mileage_rate_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_switch_target_id` ON `group_mapping` (`switch_target_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_tag_id` ON `group_mapping` (`tag_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_user_id` ON `group_mapping` (`user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_organization_id` ON `group_mapping` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_settings_module` ON `group_mapping` (`settings_module`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_mapping_activity_id` ON `group_mapping` (`activity_id`)");
        // holiday is keyed by id and has no index beyond that key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holiday` (`id` INTEGER, `enabled` INTEGER, `org_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // holiday_period has columns named start and end, quoted by backticks. holiday_id is a
        // plain integer with no foreign key to holiday.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `holiday_period` (`id` INTEGER, `start` TEXT, `end` TEXT, `year` INTEGER, `holiday_id` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the pair (location_id, expense_id), and both columns are NOT NULL. A
        // composite key does not alias the rowid, so each pair must be given. Inserting (3, 7)
        // twice is rejected, while (3, 8) is accepted. No foreign key is declared, so neither id
        // is checked against another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_mapping` (`location_id` INTEGER NOT NULL, `expense_id` INTEGER NOT NULL, PRIMARY KEY(`location_id`, `expense_id`))");
        // mileage_rate is keyed by mileage_rate_id. Rate, unit and untaxed amount are REAL
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mileage_rate` (`epoch_time` TEXT, `is_pulled` INTEGER, `mileage_rate_id` INTEGER, `mileage_rate_name` TEXT, `mileage_rate_unit` REAL, `mileage_rate_rate` REAL, `mileage_rate_untaxed` REAL, `mileage_rate_category_id` INTEGER, `mileage_rate_enable` INTEGER, `mileage_rate_currency` TEXT, `organization_id` INTEGER, PRIMARY KEY(`mileage_rate_id`))");
        // A non-unique index on mileage_rate_category_id, so several rates may share one category.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mileage_rate_mileage_rate_category_id` ON `mileage_rate` (`mileage_rate_category_id`)");
        // report stores epoch_time as INTEGER, while the other tables here that have that column
        // store it as TEXT. The autoincrementing local_id sits fifth in the column list.
        // Validation compares columns by name, so where a column sits in this list does not matter
        // to the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`epoch_time` INTEGER, `is_pulled` INTEGER, `is_deleted` INTEGER, `organization_id` INTEGER, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `report_tag_1_id` INTEGER, `report_tag_2_id` INTEGER, `report_tag_3_id` INTEGER, `report_value` REAL, `report_vat` REAL, `report_bill_count` INTEGER, `report_reimbursable_value` REAL, `report_id` INTEGER, `report_hash` TEXT, `report_name` TEXT, `report_user_id` INTEGER, `report_creation_date` TEXT, `report_modified_date` TEXT, `report_submission_date` TEXT, `report_approver_id` INTEGER, `report_history_item` INTEGER, `payment_method_id` INTEGER, `report_billable_value` REAL, `report_state` INTEGER, `report_total` INTEGER, `report_type` TEXT, `timesheet_period` INTEGER)");
        // Non-unique indices on report_user_id and report_approver_id, each on a single column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_report_report_user_id` ON `report` (`report_user_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_report_report_approver_id` ON `report` (`report_approver_id`)");
        // report_history is keyed by server_id, with three free-text columns custom1 to custom3
        // and no indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_history` (`server_id` INTEGER, `actor` INTEGER, `subject` INTEGER, `action` INTEGER, `report_id` INTEGER, `date` TEXT, `custom1` TEXT, `custom2` TEXT, `custom3` TEXT, `transkey` TEXT, `source` INTEGER, PRIMARY KEY(`server_id`))");
        // The key is the pair (resource_id, advance_id). resource_id must match an existing
        // resources.resource_id, and advance_id must match an existing advances.local_id. NO
        // ACTION means nothing cascades. With foreign keys enabled, deleting a referenced resource
        // or advance fails unless the check is deferred.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_advance_mapping` (`resource_id` INTEGER NOT NULL, `advance_id` INTEGER NOT NULL, PRIMARY KEY(`resource_id`, `advance_id`), FOREIGN KEY(`resource_id`) REFERENCES `resources`(`resource_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`advance_id`) REFERENCES `advances`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Separate indices on each child column, so foreign-key checks made when a resources or
        // advances row is deleted can find the mapping rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_advance_mapping_resource_id` ON `resource_advance_mapping` (`resource_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_resource_advance_mapping_advance_id` ON `resource_advance_mapping` (`advance_id`)");
        // Both foreign keys use CASCADE. Deleting an expense or resources row deletes its mapping
        // rows, and changing a parent's local_id rewrites the child value to match. This runs only
        // while foreign keys are on. Unlike resource_advance_mapping, resource_id here references
        // resources.local_id, not resources.resource_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `resource_mapping` (`resource_id` INTEGER NOT NULL, `expense_id` INTEGER NOT NULL, PRIMARY KEY(`resource_id`, `expense_id`), FOREIGN KEY(`resource_id`) REFERENCES `resources`(`local_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`expense_id`) REFERENCES `expense`(`local_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // row_table gets an autoincrementing local_id. server_id is indexed without uniqueness, so
        // several rows may share one server_id, including null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `row_table` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `activity_id` INTEGER, `tag1_id` INTEGER, `tag2_id` INTEGER, `report_local_id` INTEGER, `report_server_id` INTEGER, `SyncStatus` INTEGER, `hash` TEXT, `total` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_row_table_server_id` ON `row_table` (`server_id`)");
        // setting_local gets an autoincrementing local_id. Its currency column is spelled
        // currecny, and queries and validation must use that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_local` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `organization_id` INTEGER, `default_category_id` INTEGER, `default_payment_id` INTEGER, `default_tag1_id` INTEGER, `default_tag2_id` INTEGER, `default_tag3_id` INTEGER, `currecny` TEXT)");
        // settings_module is keyed by id and also gets a unique index on that same column, created
        // next. Validation expects both the key and the named index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings_module` (`id` INTEGER, `module_id` INTEGER, `key` TEXT, `name` TEXT, `org_id` INTEGER, PRIMARY KEY(`id`))");
        // Validation looks for an index with this exact name and uniqueness flag. Dropping it or
        // changing it to non-unique in either place makes the check fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_settings_module_id` ON `settings_module` (`id`)");
        // tags is keyed by tags_id, and organization_id is NOT NULL, so a tag must be stored with
        // an organization. The column spelled tags_manger_id is indexed below under that same
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`epoch_time` TEXT, `is_pulled` INTEGER, `tags_id` INTEGER, `tags_name` TEXT, `tags_enable` INTEGER, `tags_index` INTEGER, `tags_has_children` INTEGER, `tags_explanation` TEXT, `tags_types` TEXT, `proof_required` INTEGER, `tags_parent_id` INTEGER, `tags_manger_id` INTEGER, `recent_tag` INTEGER, `organization_id` INTEGER NOT NULL, PRIMARY KEY(`tags_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tags_tags_manger_id` ON `tags` (`tags_manger_id`)");
        // tag_level is keyed by tags_level_id, and tags_level_index is NOT NULL, so a level cannot
        // be stored without its index value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_level` (`tags_level_id` INTEGER, `required` INTEGER, `tags_level_name` TEXT, `tags_level_index` INTEGER NOT NULL, `organization_id` INTEGER, PRIMARY KEY(`tags_level_id`))");
        // The primary key is the pair (user_id, user_map_id), and both columns are NOT NULL. Each
        // pair may appear once, and no foreign key ties either column to the user table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_mapping` (`user_id` INTEGER NOT NULL, `user_map_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `user_map_id`))");
        // The key is the pair (m_org_id, m_user_id), both NOT NULL. A user can be linked to many
        // organizations and an organization to many users, but each pair only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_org_mapping` (`m_org_id` INTEGER NOT NULL, `m_user_id` INTEGER NOT NULL, PRIMARY KEY(`m_org_id`, `m_user_id`))");
        // values_table is keyed by id. expense_id is TEXT here, unlike the INTEGER expense_id in
        // expense-related tables such as resource_mapping. Because the column has text affinity,
        // an integer written to it is stored as text, so 12 is kept as '12'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `values_table` (`id` INTEGER, `allowance_id` INTEGER, `component_id` INTEGER, `expense_id` TEXT, `value` REAL, PRIMARY KEY(`id`))");
        // vats_id is declared third but is still the primary key and rowid alias. It is the parent
        // column for vats_mapping_category.vat_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`vats_name` TEXT, `vats_country` TEXT, `vats_id` INTEGER, `vats_enable` INTEGER, `vats_percentage` REAL, `organization_id` INTEGER, `user_id` INTEGER, PRIMARY KEY(`vats_id`))");
        // The key is the pair (vat_id, category_id), and both columns reference parent keys with
        // NO ACTION. With foreign keys enabled, a pair naming a missing VAT or category id is
        // rejected, and a referenced parent cannot be deleted unless the check is deferred.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vats_mapping_category` (`vat_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`vat_id`, `category_id`), FOREIGN KEY(`vat_id`) REFERENCES `vats`(`vats_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`category_id`) REFERENCES `categories`(`categories_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // violation is keyed by violation_id and also gets a unique index on that column, created
        // next, which validation expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation` (`epoch_time` TEXT, `is_pulled` INTEGER, `violation_id` INTEGER, `violation_type` INTEGER, `violation_description` TEXT, PRIMARY KEY(`violation_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_violation_violation_id` ON `violation` (`violation_id`)");
        // violation_mapping gets an autoincrementing local_id. The three indices that follow cover
        // local_id, expense_id and report_id, but not violation_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `violation_mapping` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `violation_id` INTEGER, `expense_id` INTEGER, `report_id` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_violation_mapping_local_id` ON `violation_mapping` (`local_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_violation_mapping_expense_id` ON `violation_mapping` (`expense_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_violation_mapping_report_id` ON `violation_mapping` (`report_id`)");
        // currencies gets an autoincrementing local_id. Its only payload is the currencies_json
        // text column, so the structure inside that text is not checked by this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currencies` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `org_id` INTEGER, `user_id` INTEGER, `currencies_json` TEXT)");
        // allowance_amount uses id as its autoincrementing key and stores expense_id as an integer
        // next to an expense_hash text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allowance_amount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `expense_id` INTEGER, `expense_hash` TEXT, `base_allowance` REAL)");
        // The key is the pair (compensation_id, component_id), both NOT NULL, with no foreign
        // keys, so the ids are not checked against compensation_type or components.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `compensation_type_components_mapping` (`compensation_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, PRIMARY KEY(`compensation_id`, `component_id`))");
        // The key pairs a TEXT expense_id with an INTEGER component_id, both NOT NULL. Because
        // expense_id has text affinity, an integer 12 and the text '12' end up as the same stored
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_components_mapping` (`expense_id` TEXT NOT NULL, `component_id` INTEGER NOT NULL, PRIMARY KEY(`expense_id`, `component_id`))");
        // room_master_table holds the identity hash the helper checks on later opens. It is not
        // among the tables dropped, cleared or tracked elsewhere in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE writes a single row under a fixed id, so running this again overwrites
        // that row instead of adding a second one. The stored string must equal the identity
        // argument passed to RoomOpenHelper. If the two differ when an existing file opens, the
        // helper rejects the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4d6719960e60056ac92957895c5fce0')");
      }

      // Drops every table listed in createAllTables and then notifies callbacks. IF EXISTS lets it
      // finish on a file where some tables were never created. Dropping a table also removes its
      // indices.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `journey`");
        _db.execSQL("DROP TABLE IF EXISTS `resources`");
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        _db.execSQL("DROP TABLE IF EXISTS `advances`");
        _db.execSQL("DROP TABLE IF EXISTS `organization`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `setting`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_method`");
        _db.execSQL("DROP TABLE IF EXISTS `activity`");
        _db.execSQL("DROP TABLE IF EXISTS `allowance_component`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_vats`");
        _db.execSQL("DROP TABLE IF EXISTS `bill_vat_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `compensation_type`");
        _db.execSQL("DROP TABLE IF EXISTS `components`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_field`");
        _db.execSQL("DROP TABLE IF EXISTS `entry`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_field_options`");
        _db.execSQL("DROP TABLE IF EXISTS `custum_field_value`");
        _db.execSQL("DROP TABLE IF EXISTS `expense`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `group_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `holiday`");
        _db.execSQL("DROP TABLE IF EXISTS `holiday_period`");
        _db.execSQL("DROP TABLE IF EXISTS `location_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `mileage_rate`");
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `report_history`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_advance_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `resource_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `row_table`");
        _db.execSQL("DROP TABLE IF EXISTS `setting_local`");
        _db.execSQL("DROP TABLE IF EXISTS `settings_module`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_level`");
        _db.execSQL("DROP TABLE IF EXISTS `user_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `user_org_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `values_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vats`");
        _db.execSQL("DROP TABLE IF EXISTS `vats_mapping_category`");
        _db.execSQL("DROP TABLE IF EXISTS `violation`");
        _db.execSQL("DROP TABLE IF EXISTS `violation_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `currencies`");
        _db.execSQL("DROP TABLE IF EXISTS `allowance_amount`");
        _db.execSQL("DROP TABLE IF EXISTS `compensation_type_components_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `expense_components_mapping`");
        // Callbacks hear about the destructive migration only after every drop has run. The loop
        // uses an index over the list instead of an iterator, and the null check covers a database
        // built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs the registered callbacks' onCreate with the database that createAllTables has just
      // filled. No table work happens here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper finishes opening the file. The order matters: the handle is
      // stored first, foreign keys and change tracking are set up next, and only then do user
      // callbacks run, so they see a fully configured connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class, which uses it for later operations on this
        // database.
        mDatabase = _db;
        // SQLite starts every connection with foreign-key enforcement off, so this must run on
        // each open. Without it, the CASCADE rules on resource_mapping and the NO ACTION checks on
        // resource_advance_mapping and vats_mapping_category would silently not apply.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the callbacks run, so writes made from
        // then on can be reported to observers of the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes any FTS sync triggers through the library
      // utility. The shadow-table map in createInvalidationTracker is empty, so this schema
      // declares no FTS tables of its own.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so nothing extra runs here after migration steps finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one from the file, and
      // returns a failed result at the first table that differs, so later tables are not checked.
      // Each failure message names the table and its entity class and prints both layouts. A pass
      // needs all 47 tables to match in columns, types, NOT NULL flags, key positions, foreign
      // keys and indices.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity matches the table's column count, 17 for journey. It is only
        // a sizing hint; the entries put afterwards decide what is expected.
        final HashMap<String, TableInfo.Column> _columnsJourney = new HashMap<String, TableInfo.Column>(17);
        // The Column arguments are name, type, NOT NULL flag, primary-key position, default value
        // and origin. Position 0 means the column is not in the key, and 1 means it is the first
        // key column. A composite key numbers its columns 1 and 2. A null default means no DEFAULT
        // clause is expected.
        _columnsJourney.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("localized_departure", new TableInfo.Column("localized_departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("localized_arrival", new TableInfo.Column("localized_arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("vehicle", new TableInfo.Column("vehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("origin_id", new TableInfo.Column("origin_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("destination_id", new TableInfo.Column("destination_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("local_report_id", new TableInfo.Column("local_report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("departure", new TableInfo.Column("departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("flight", new TableInfo.Column("flight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("transit", new TableInfo.Column("transit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("resource", new TableInfo.Column("resource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("duration_minutes", new TableInfo.Column("duration_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected journey table has no foreign keys and no indices. A table
        // with an index in its CREATE statement must list that index here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourney = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourney = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJourney = new TableInfo("journey", _columnsJourney, _foreignKeysJourney, _indicesJourney);
        // Reads the actual structure of the journey table from the open file. A table that is
        // missing reads back with no columns, so it can never equal the expected layout.
        final TableInfo _existingJourney = TableInfo.read(_db, "journey");
        // A single difference anywhere in the table, such as a changed type, NOT NULL flag, key
        // position, foreign key or index, makes the tables unequal and ends validation here.
        if (!_infoJourney.equals(_existingJourney)) {
          // The message has the form table(entity class), then the expected layout, then the found
          // layout, each on its own lines, so the first differing field can be spotted by
          // comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "journey(com.zalvebex.declaree.pojo.Journey).\n"
                  + " Expected:\n" + _infoJourney + "\n"
                  + " Found:\n" + _existingJourney);
        }
        // resources expects 13 columns with local_id as key position 1 and one unique index on
        // resource_id. That index must be named and flagged exactly as in its CREATE UNIQUE INDEX
        // statement.
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(13);
        _columnsResources.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_name", new TableInfo.Column("resource_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_provider_name", new TableInfo.Column("resource_provider_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_width", new TableInfo.Column("resource_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_height", new TableInfo.Column("resource_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_size", new TableInfo.Column("resource_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_hash", new TableInfo.Column("resource_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("resource_content_type", new TableInfo.Column("resource_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResources.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the index name, the unique flag and the ordered column list.
        // true here matches the CREATE UNIQUE INDEX for resource_id, and a non-unique index of the
        // same name would fail the check.
        _indicesResources.add(new TableInfo.Index("index_resources_resource_id", true, Arrays.asList("resource_id")));
        final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(_db, "resources");
        if (!_infoResources.equals(_existingResources)) {
          return new RoomOpenHelper.ValidationResult(false, "resources(com.zalvebex.declaree.pojo.Resources).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // place expects 11 columns with localId as its key. google_id is the one column flagged
        // NOT NULL. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(11);
        _columnsPlace.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument is true, matching the NOT NULL on google_id in the CREATE statement.
        // A file whose column allows null fails this block.
        _columnsPlace.put("google_id", new TableInfo.Column("google_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlace.put("whitelisted", new TableInfo.Column("whitelisted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "place");
        if (!_infoPlace.equals(_existingPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "place(com.zalvebex.declaree.db_room.entity.Places).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        // advances expects 17 columns with local_id at key position 1, the same position whether
        // the key is written inline or as a table constraint. No indices are expected, even though
        // resource_advance_mapping references local_id.
        final HashMap<String, TableInfo.Column> _columnsAdvances = new HashMap<String, TableInfo.Column>(17);
        _columnsAdvances.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("resource", new TableInfo.Column("resource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("flag", new TableInfo.Column("flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("report_local_id", new TableInfo.Column("report_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvances.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvances = new TableInfo("advances", _columnsAdvances, _foreignKeysAdvances, _indicesAdvances);
        final TableInfo _existingAdvances = TableInfo.read(_db, "advances");
        if (!_infoAdvances.equals(_existingAdvances)) {
          return new RoomOpenHelper.ValidationResult(false, "advances(com.zalvebex.declaree.pojo.Advances).\n"
                  + " Expected:\n" + _infoAdvances + "\n"
                  + " Found:\n" + _existingAdvances);
        }
        // organization expects 16 columns keyed by organization_id and one non-unique index on
        // organization_setting_id.
        final HashMap<String, TableInfo.Column> _columnsOrganization = new HashMap<String, TableInfo.Column>(16);
        _columnsOrganization.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_expired", new TableInfo.Column("organization_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_tags_count", new TableInfo.Column("organization_tags_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_address", new TableInfo.Column("organization_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_zipcode", new TableInfo.Column("organization_zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_city", new TableInfo.Column("organization_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_telephone", new TableInfo.Column("organization_telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_email", new TableInfo.Column("organization_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_setting_id", new TableInfo.Column("organization_setting_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_disabled", new TableInfo.Column("organization_disabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_subdomain", new TableInfo.Column("organization_subdomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_domain", new TableInfo.Column("organization_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganization.put("organization_custom_workflow", new TableInfo.Column("organization_custom_workflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganization = new HashSet<TableInfo.Index>(1);
        _indicesOrganization.add(new TableInfo.Index("index_organization_organization_setting_id", false, Arrays.asList("organization_setting_id")));
        final TableInfo _infoOrganization = new TableInfo("organization", _columnsOrganization, _foreignKeysOrganization, _indicesOrganization);
        final TableInfo _existingOrganization = TableInfo.read(_db, "organization");
        if (!_infoOrganization.equals(_existingOrganization)) {
          return new RoomOpenHelper.ValidationResult(false, "organization(com.zalvebex.declaree.pojo.Organization).\n"
                  + " Expected:\n" + _infoOrganization + "\n"
                  + " Found:\n" + _existingOrganization);
        }
        // user expects 25 columns keyed by user_id and exactly four non-unique indices. The
        // capacity of 4 for the index set matches the four entries added.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(25);
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_full_name", new TableInfo.Column("user_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_first_name", new TableInfo.Column("user_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_last_name", new TableInfo.Column("user_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("default_country", new TableInfo.Column("default_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("default_currency", new TableInfo.Column("default_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_selected_organization_id", new TableInfo.Column("user_selected_organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_submit_to_id", new TableInfo.Column("user_submit_to_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_default_category_id", new TableInfo.Column("user_default_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_default_payment_id", new TableInfo.Column("user_default_payment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_from_location_id", new TableInfo.Column("user_from_location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_to_location_id", new TableInfo.Column("user_to_location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_default_tag1_id", new TableInfo.Column("user_default_tag1_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_default_tag2_id", new TableInfo.Column("user_default_tag2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_default_tag3_id", new TableInfo.Column("user_default_tag3_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("submits_to_email", new TableInfo.Column("submits_to_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("submits_to_username", new TableInfo.Column("submits_to_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("submits_to_fullname", new TableInfo.Column("submits_to_fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("approves_to_email", new TableInfo.Column("approves_to_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("approves_to_username", new TableInfo.Column("approves_to_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("approves_to_fullname", new TableInfo.Column("approves_to_fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tenant_id", new TableInfo.Column("tenant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(4);
        _indicesUser.add(new TableInfo.Index("index_user_user_default_category_id", false, Arrays.asList("user_default_category_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_default_payment_id", false, Arrays.asList("user_default_payment_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_from_location_id", false, Arrays.asList("user_from_location_id")));
        _indicesUser.add(new TableInfo.Index("index_user_user_to_location_id", false, Arrays.asList("user_to_location_id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.zalvebex.declaree.pojo.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // categories expects nine columns keyed by categories_id and no foreign keys or indices of
        // its own, even though vats_mapping_category points at it.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(9);
        _columnsCategories.put("categories_id", new TableInfo.Column("categories_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("proof_required", new TableInfo.Column("proof_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_name", new TableInfo.Column("categories_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_enable", new TableInfo.Column("categories_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("resource_required", new TableInfo.Column("resource_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("vat_fixed", new TableInfo.Column("vat_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("types_string", new TableInfo.Column("types_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categories_explanation", new TableInfo.Column("categories_explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.zalvebex.declaree.pojo.Categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // setting expects 47 columns keyed by setting_id. The only NOT NULL flag among them is
        // setting_time_period.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(47);
        _columnsSetting.put("setting_id", new TableInfo.Column("setting_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_default_mileage_rate", new TableInfo.Column("setting_default_mileage_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_default_mileage_unit", new TableInfo.Column("setting_default_mileage_unit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_external_workflow", new TableInfo.Column("setting_external_workflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_currency", new TableInfo.Column("setting_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_resource_required", new TableInfo.Column("setting_resource_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_description_required", new TableInfo.Column("setting_description_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_category_enable", new TableInfo.Column("setting_category_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_category_required", new TableInfo.Column("setting_category_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_tag_enable", new TableInfo.Column("setting_tag_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_tag_required", new TableInfo.Column("setting_tag_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_one_manager_per_report", new TableInfo.Column("setting_one_manager_per_report", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_one_tag_per_report", new TableInfo.Column("setting_one_tag_per_report", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_payment_method_enable", new TableInfo.Column("setting_payment_method_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_payment_method_required", new TableInfo.Column("setting_payment_method_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_app_input_vat", new TableInfo.Column("setting_app_input_vat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_pdf_one_per_page", new TableInfo.Column("setting_pdf_one_per_page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_mileage_enable", new TableInfo.Column("setting_mileage_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_mileage_distance_fixed", new TableInfo.Column("setting_mileage_distance_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_milleage_shortest", new TableInfo.Column("setting_milleage_shortest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_legacy_mode", new TableInfo.Column("setting_legacy_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_manger_fixed", new TableInfo.Column("setting_manger_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_compensation_enable", new TableInfo.Column("setting_compensation_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_track_billable", new TableInfo.Column("setting_track_billable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_billable_label", new TableInfo.Column("setting_billable_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_signature_required", new TableInfo.Column("setting_signature_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_currency_fixed", new TableInfo.Column("setting_currency_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_time_enabled", new TableInfo.Column("setting_time_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag pairs with the NOT NULL on setting_time_period in the CREATE statement.
        // Dropping the constraint in one place but not the other fails validation for setting.
        _columnsSetting.put("setting_time_period", new TableInfo.Column("setting_time_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("tag_level_check_per_report", new TableInfo.Column("tag_level_check_per_report", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("country_enabled", new TableInfo.Column("country_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("passcode_required", new TableInfo.Column("passcode_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("country_required", new TableInfo.Column("country_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("smart_report_enabled", new TableInfo.Column("smart_report_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("user_advances_enabled", new TableInfo.Column("user_advances_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("advance_resource_required", new TableInfo.Column("advance_resource_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("advance_currency_enabled", new TableInfo.Column("advance_currency_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("available_countries", new TableInfo.Column("available_countries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("trip_default_name", new TableInfo.Column("trip_default_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("report_default_name", new TableInfo.Column("report_default_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("default_region", new TableInfo.Column("default_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("carbon_copy_field_enabled", new TableInfo.Column("carbon_copy_field_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("setting_time_start_of_week", new TableInfo.Column("setting_time_start_of_week", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("one_payment_method_per_report", new TableInfo.Column("one_payment_method_per_report", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetting.put("max_expenses_per_report", new TableInfo.Column("max_expenses_per_report", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(_db, "setting");
        if (!_infoSetting.equals(_existingSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "setting(com.zalvebex.declaree.pojo.Settings).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // location expects 14 columns keyed by local_id, with no indices, so location_id lookups
        // scan the table.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(14);
        _columnsLocation.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_query", new TableInfo.Column("location_query", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_place_type", new TableInfo.Column("location_place_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_place_id", new TableInfo.Column("location_place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_city", new TableInfo.Column("location_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_country", new TableInfo.Column("location_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_address_number", new TableInfo.Column("location_address_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_order", new TableInfo.Column("location_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_latitude", new TableInfo.Column("location_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("location_longitude", new TableInfo.Column("location_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("recent", new TableInfo.Column("recent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "location(com.zalvebex.declaree.pojo.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // payment_method expects 13 columns, with the double-underscore payment_method__id at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(13);
        _columnsPaymentMethod.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method__id", new TableInfo.Column("payment_method__id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("category_expenditure_cash", new TableInfo.Column("category_expenditure_cash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("category_expenditure_private", new TableInfo.Column("category_expenditure_private", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_name", new TableInfo.Column("payment_method_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_enable", new TableInfo.Column("payment_method_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_code", new TableInfo.Column("payment_method_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_type", new TableInfo.Column("payment_method_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_issuer", new TableInfo.Column("payment_method_issuer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("payment_method_assign_to", new TableInfo.Column("payment_method_assign_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethod = new TableInfo("payment_method", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(_db, "payment_method");
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_method(com.zalvebex.declaree.pojo.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        // activity expects 11 columns keyed by server_id, including the six upper-case names
        // exactly as created.
        final HashMap<String, TableInfo.Column> _columnsActivity = new HashMap<String, TableInfo.Column>(11);
        _columnsActivity.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("COMMENTS_ENABLED", new TableInfo.Column("COMMENTS_ENABLED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("COMMENTS_REQUIRED", new TableInfo.Column("COMMENTS_REQUIRED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("HOLIDAYS_ALLOWED", new TableInfo.Column("HOLIDAYS_ALLOWED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("DEFAULT1", new TableInfo.Column("DEFAULT1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("FUTURE_DAYS", new TableInfo.Column("FUTURE_DAYS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("MAXIMUM", new TableInfo.Column("MAXIMUM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivity.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivity = new TableInfo("activity", _columnsActivity, _foreignKeysActivity, _indicesActivity);
        final TableInfo _existingActivity = TableInfo.read(_db, "activity");
        if (!_infoActivity.equals(_existingActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "activity(com.zalvebex.declaree.pojo.Activity).\n"
                  + " Expected:\n" + _infoActivity + "\n"
                  + " Found:\n" + _existingActivity);
        }
        // allowance_component expects five columns. Only _id carries key position 1, while the
        // separate id column has position 0.
        final HashMap<String, TableInfo.Column> _columnsAllowanceComponent = new HashMap<String, TableInfo.Column>(5);
        _columnsAllowanceComponent.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceComponent.put("editable", new TableInfo.Column("editable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceComponent.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceComponent.put("expense_hash", new TableInfo.Column("expense_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceComponent.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowanceComponent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllowanceComponent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowanceComponent = new TableInfo("allowance_component", _columnsAllowanceComponent, _foreignKeysAllowanceComponent, _indicesAllowanceComponent);
        final TableInfo _existingAllowanceComponent = TableInfo.read(_db, "allowance_component");
        if (!_infoAllowanceComponent.equals(_existingAllowanceComponent)) {
          return new RoomOpenHelper.ValidationResult(false, "allowance_component(com.zalvebex.declaree.pojo.AllowanceComponent).\n"
                  + " Expected:\n" + _infoAllowanceComponent + "\n"
                  + " Found:\n" + _existingAllowanceComponent);
        }
        // bill_vats expects ten columns keyed by local_id and no indices.
        final HashMap<String, TableInfo.Column> _columnsBillVats = new HashMap<String, TableInfo.Column>(10);
        _columnsBillVats.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_id", new TableInfo.Column("bill_vats_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_amount", new TableInfo.Column("bill_vats_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_value", new TableInfo.Column("bill_vats_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_base_amount", new TableInfo.Column("bill_vats_base_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_base_value", new TableInfo.Column("bill_vats_base_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("bill_vats_vat_id", new TableInfo.Column("bill_vats_vat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVats.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillVats = new TableInfo("bill_vats", _columnsBillVats, _foreignKeysBillVats, _indicesBillVats);
        final TableInfo _existingBillVats = TableInfo.read(_db, "bill_vats");
        if (!_infoBillVats.equals(_existingBillVats)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_vats(com.zalvebex.declaree.pojo.BillVats).\n"
                  + " Expected:\n" + _infoBillVats + "\n"
                  + " Found:\n" + _existingBillVats);
        }
        // bill_vat_mapping expects three columns keyed by local_id and two non-unique indices, one
        // for each link column.
        final HashMap<String, TableInfo.Column> _columnsBillVatMapping = new HashMap<String, TableInfo.Column>(3);
        _columnsBillVatMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVatMapping.put("bill_vat_id", new TableInfo.Column("bill_vat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillVatMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillVatMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillVatMapping = new HashSet<TableInfo.Index>(2);
        _indicesBillVatMapping.add(new TableInfo.Index("index_bill_vat_mapping_bill_vat_id", false, Arrays.asList("bill_vat_id")));
        _indicesBillVatMapping.add(new TableInfo.Index("index_bill_vat_mapping_expense_id", false, Arrays.asList("expense_id")));
        final TableInfo _infoBillVatMapping = new TableInfo("bill_vat_mapping", _columnsBillVatMapping, _foreignKeysBillVatMapping, _indicesBillVatMapping);
        final TableInfo _existingBillVatMapping = TableInfo.read(_db, "bill_vat_mapping");
        if (!_infoBillVatMapping.equals(_existingBillVatMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "bill_vat_mapping(com.zalvebex.declaree.db_room.entity.BillVatMapping).\n"
                  + " Expected:\n" + _infoBillVatMapping + "\n"
                  + " Found:\n" + _existingBillVatMapping);
        }
        // compensation_type expects 33 columns keyed by compensation_types_id and no indices or
        // foreign keys.
        final HashMap<String, TableInfo.Column> _columnsCompensationType = new HashMap<String, TableInfo.Column>(33);
        _columnsCompensationType.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_id", new TableInfo.Column("compensation_types_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_name", new TableInfo.Column("compensation_types_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_min", new TableInfo.Column("compensation_types_min", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_max", new TableInfo.Column("compensation_types_max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_step", new TableInfo.Column("compensation_types_step", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_enable", new TableInfo.Column("compensation_types_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_unit", new TableInfo.Column("compensation_types_unit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_rate", new TableInfo.Column("compensation_types_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_rate_fixed", new TableInfo.Column("compensation_types_rate_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_vat_fixed", new TableInfo.Column("compensation_types_vat_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_number_fixed", new TableInfo.Column("compensation_types_number_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_category_enable", new TableInfo.Column("compensation_types_category_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_category_required", new TableInfo.Column("compensation_types_category_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_category_fixed", new TableInfo.Column("compensation_types_category_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_tag_enable", new TableInfo.Column("compensation_types_tag_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_tag_required", new TableInfo.Column("compensation_types_tag_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_tag_fixed", new TableInfo.Column("compensation_types_tag_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_files_enabled", new TableInfo.Column("compensation_types_files_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_files_required", new TableInfo.Column("compensation_types_files_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_description_enable", new TableInfo.Column("compensation_types_description_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_description_required", new TableInfo.Column("compensation_types_description_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_tag_id", new TableInfo.Column("compensation_types_tag_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("country_fixed", new TableInfo.Column("country_fixed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_tag2_id", new TableInfo.Column("compensation_types_tag2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_vat_id", new TableInfo.Column("compensation_types_vat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationType.put("compensation_types_category_id", new TableInfo.Column("compensation_types_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompensationType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompensationType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompensationType = new TableInfo("compensation_type", _columnsCompensationType, _foreignKeysCompensationType, _indicesCompensationType);
        final TableInfo _existingCompensationType = TableInfo.read(_db, "compensation_type");
        if (!_infoCompensationType.equals(_existingCompensationType)) {
          return new RoomOpenHelper.ValidationResult(false, "compensation_type(com.zalvebex.declaree.pojo.CompensationType).\n"
                  + " Expected:\n" + _infoCompensationType + "\n"
                  + " Found:\n" + _existingCompensationType);
        }
        // components expects 24 columns. id is both NOT NULL and key position 1, the one column in
        // that table with either flag set.
        final HashMap<String, TableInfo.Column> _columnsComponents = new HashMap<String, TableInfo.Column>(24);
        _columnsComponents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("applied_by_default", new TableInfo.Column("applied_by_default", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("never_apply", new TableInfo.Column("never_apply", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("per_hour", new TableInfo.Column("per_hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("percentage", new TableInfo.Column("percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("primary_comp", new TableInfo.Column("primary_comp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("target_rate", new TableInfo.Column("target_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("travel_days_only", new TableInfo.Column("travel_days_only", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("trip_duration_gt", new TableInfo.Column("trip_duration_gt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("trip_duration_lt", new TableInfo.Column("trip_duration_lt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("last_Day_Duration_Gt", new TableInfo.Column("last_Day_Duration_Gt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("last_Day_Duration_Lt", new TableInfo.Column("last_Day_Duration_Lt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("stay_Time_Gt", new TableInfo.Column("stay_Time_Gt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("stay_Time_Lt", new TableInfo.Column("stay_Time_Lt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("stay_duration_gt", new TableInfo.Column("stay_duration_gt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("stay_duration_lt", new TableInfo.Column("stay_duration_lt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("arrival_Time_Gt", new TableInfo.Column("arrival_Time_Gt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("arrival_Time_Lt", new TableInfo.Column("arrival_Time_Lt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("departure_Time_Gt", new TableInfo.Column("departure_Time_Gt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("departure_Time_Lt", new TableInfo.Column("departure_Time_Lt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("nonTravelDays", new TableInfo.Column("nonTravelDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComponents.put("value_comp", new TableInfo.Column("value_comp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComponents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComponents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComponents = new TableInfo("components", _columnsComponents, _foreignKeysComponents, _indicesComponents);
        final TableInfo _existingComponents = TableInfo.read(_db, "components");
        if (!_infoComponents.equals(_existingComponents)) {
          return new RoomOpenHelper.ValidationResult(false, "components(com.zalvebex.declaree.pojo.Component).\n"
                  + " Expected:\n" + _infoComponents + "\n"
                  + " Found:\n" + _existingComponents);
        }
        // custom_field expects 17 columns keyed by server_id and no indices.
        final HashMap<String, TableInfo.Column> _columnsCustomField = new HashMap<String, TableInfo.Column>(17);
        _columnsCustomField.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("user_editable", new TableInfo.Column("user_editable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("default_value", new TableInfo.Column("default_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("default_option", new TableInfo.Column("default_option", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("ordering", new TableInfo.Column("ordering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("kind", new TableInfo.Column("kind", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("parent_option_id", new TableInfo.Column("parent_option_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomField.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomField = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomField = new TableInfo("custom_field", _columnsCustomField, _foreignKeysCustomField, _indicesCustomField);
        final TableInfo _existingCustomField = TableInfo.read(_db, "custom_field");
        if (!_infoCustomField.equals(_existingCustomField)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_field(com.zalvebex.declaree.pojo.CustomField).\n"
                  + " Expected:\n" + _infoCustomField + "\n"
                  + " Found:\n" + _existingCustomField);
        }
        // entry expects nine columns keyed by local_id. SyncStatus is listed in its camel-case
        // spelling.
        final HashMap<String, TableInfo.Column> _columnsEntry = new HashMap<String, TableInfo.Column>(9);
        _columnsEntry.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("row_id_server", new TableInfo.Column("row_id_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("row_id_local", new TableInfo.Column("row_id_local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("SyncStatus", new TableInfo.Column("SyncStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("seconds", new TableInfo.Column("seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntry = new TableInfo("entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        final TableInfo _existingEntry = TableInfo.read(_db, "entry");
        if (!_infoEntry.equals(_existingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "entry(com.zalvebex.declaree.pojo.TimeSheetEntry).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        // custom_field_options expects six columns keyed by server_id.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldOptions = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomFieldOptions.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldOptions.put("field_id", new TableInfo.Column("field_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldOptions.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldOptions.put("parent_option_id", new TableInfo.Column("parent_option_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldOptions.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldOptions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldOptions = new TableInfo("custom_field_options", _columnsCustomFieldOptions, _foreignKeysCustomFieldOptions, _indicesCustomFieldOptions);
        final TableInfo _existingCustomFieldOptions = TableInfo.read(_db, "custom_field_options");
        if (!_infoCustomFieldOptions.equals(_existingCustomFieldOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_field_options(com.zalvebex.declaree.pojo.CustomFieldOptions).\n"
                  + " Expected:\n" + _infoCustomFieldOptions + "\n"
                  + " Found:\n" + _existingCustomFieldOptions);
        }
        // custum_field_value expects 12 columns keyed by local_id. The table name passed to
        // TableInfo.read carries the same custum spelling as the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCustumFieldValue = new HashMap<String, TableInfo.Column>(12);
        _columnsCustumFieldValue.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("User_id", new TableInfo.Column("User_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("expense_id_server", new TableInfo.Column("expense_id_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("expense_id_local", new TableInfo.Column("expense_id_local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("field_id", new TableInfo.Column("field_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("option_id", new TableInfo.Column("option_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("report_id_server", new TableInfo.Column("report_id_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("report_id_local", new TableInfo.Column("report_id_local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("advance_id_server", new TableInfo.Column("advance_id_server", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("advance_id_local", new TableInfo.Column("advance_id_local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustumFieldValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustumFieldValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustumFieldValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustumFieldValue = new TableInfo("custum_field_value", _columnsCustumFieldValue, _foreignKeysCustumFieldValue, _indicesCustumFieldValue);
        final TableInfo _existingCustumFieldValue = TableInfo.read(_db, "custum_field_value");
        if (!_infoCustumFieldValue.equals(_existingCustumFieldValue)) {
          return new RoomOpenHelper.ValidationResult(false, "custum_field_value(com.zalvebex.declaree.pojo.CustomFieldValue).\n"
                  + " Expected:\n" + _infoCustumFieldValue + "\n"
                  + " Found:\n" + _existingCustumFieldValue);
        }
        // expense expects 45 columns keyed by local_id and ten non-unique single-column indices,
        // matching the ten CREATE INDEX statements for expense one for one.
        final HashMap<String, TableInfo.Column> _columnsExpense = new HashMap<String, TableInfo.Column>(45);
        _columnsExpense.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("exported", new TableInfo.Column("exported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_type", new TableInfo.Column("expense_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_hash", new TableInfo.Column("expense_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_date", new TableInfo.Column("expense_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("creation_date", new TableInfo.Column("creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("roundTrip", new TableInfo.Column("roundTrip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("unit", new TableInfo.Column("unit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("number", new TableInfo.Column("number", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("charge", new TableInfo.Column("charge", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("tag1_id", new TableInfo.Column("tag1_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("tag2_id", new TableInfo.Column("tag2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("tag3_id", new TableInfo.Column("tag3_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("local_report_id", new TableInfo.Column("local_report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("paymentMethod_id", new TableInfo.Column("paymentMethod_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("reimbursable", new TableInfo.Column("reimbursable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("billable", new TableInfo.Column("billable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("project_id", new TableInfo.Column("project_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("compensation_id", new TableInfo.Column("compensation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_comment", new TableInfo.Column("expense_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expense_country", new TableInfo.Column("expense_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("original_distance", new TableInfo.Column("original_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("expenditure", new TableInfo.Column("expenditure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("credit_card_transaction", new TableInfo.Column("credit_card_transaction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("stay_from", new TableInfo.Column("stay_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("stay_to", new TableInfo.Column("stay_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpense.put("region_id", new TableInfo.Column("region_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpense = new HashSet<TableInfo.Index>(10);
        _indicesExpense.add(new TableInfo.Index("index_expense_user_id", false, Arrays.asList("user_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag1_id", false, Arrays.asList("tag1_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag2_id", false, Arrays.asList("tag2_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_tag3_id", false, Arrays.asList("tag3_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_local_report_id", false, Arrays.asList("local_report_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_paymentMethod_id", false, Arrays.asList("paymentMethod_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_category_id", false, Arrays.asList("category_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_project_id", false, Arrays.asList("project_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_compensation_id", false, Arrays.asList("compensation_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense_mileage_rate_id", false, Arrays.asList("mileage_rate_id")));
        final TableInfo _infoExpense = new TableInfo("expense", _columnsExpense, _foreignKeysExpense, _indicesExpense);
        final TableInfo _existingExpense = TableInfo.read(_db, "expense");
        if (!_infoExpense.equals(_existingExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "expense(com.zalvebex.declaree.pojo.Expense).\n"
                  + " Expected:\n" + _infoExpense + "\n"
                  + " Found:\n" + _existingExpense);
        }
        // groups expects four columns keyed by groups_id.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsGroups.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groups_id", new TableInfo.Column("groups_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("groups_name", new TableInfo.Column("groups_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (!_infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(com.zalvebex.declaree.pojo.Groups).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // group_mapping expects 12 columns keyed by local_id and the ten indices created for it,
        // with custom_field_option_id left unindexed.
        final HashMap<String, TableInfo.Column> _columnsGroupMapping = new HashMap<String, TableInfo.Column>(12);
        _columnsGroupMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("compensation_id", new TableInfo.Column("compensation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("switch_target_id", new TableInfo.Column("switch_target_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("custom_field_option_id", new TableInfo.Column("custom_field_option_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("settings_module", new TableInfo.Column("settings_module", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMapping.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMapping = new HashSet<TableInfo.Index>(10);
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_group_id", false, Arrays.asList("group_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_category_id", false, Arrays.asList("category_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_compensation_id", false, Arrays.asList("compensation_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_mileage_rate_id", false, Arrays.asList("mileage_rate_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_switch_target_id", false, Arrays.asList("switch_target_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_tag_id", false, Arrays.asList("tag_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_user_id", false, Arrays.asList("user_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_organization_id", false, Arrays.asList("organization_id")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_settings_module", false, Arrays.asList("settings_module")));
        _indicesGroupMapping.add(new TableInfo.Index("index_group_mapping_activity_id", false, Arrays.asList("activity_id")));
        final TableInfo _infoGroupMapping = new TableInfo("group_mapping", _columnsGroupMapping, _foreignKeysGroupMapping, _indicesGroupMapping);
        final TableInfo _existingGroupMapping = TableInfo.read(_db, "group_mapping");
        if (!_infoGroupMapping.equals(_existingGroupMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "group_mapping(com.zalvebex.declaree.db_room.entity.GroupMapping).\n"
                  + " Expected:\n" + _infoGroupMapping + "\n"
                  + " Found:\n" + _existingGroupMapping);
        }
        // holiday expects four columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsHoliday = new HashMap<String, TableInfo.Column>(4);
        _columnsHoliday.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoliday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoliday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoliday = new TableInfo("holiday", _columnsHoliday, _foreignKeysHoliday, _indicesHoliday);
        final TableInfo _existingHoliday = TableInfo.read(_db, "holiday");
        if (!_infoHoliday.equals(_existingHoliday)) {
          return new RoomOpenHelper.ValidationResult(false, "holiday(com.zalvebex.declaree.pojo.Holiday).\n"
                  + " Expected:\n" + _infoHoliday + "\n"
                  + " Found:\n" + _existingHoliday);
        }
        // holiday_period expects five columns keyed by id, with start and end stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsHolidayPeriod = new HashMap<String, TableInfo.Column>(5);
        _columnsHolidayPeriod.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayPeriod.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayPeriod.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayPeriod.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHolidayPeriod.put("holiday_id", new TableInfo.Column("holiday_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHolidayPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHolidayPeriod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHolidayPeriod = new TableInfo("holiday_period", _columnsHolidayPeriod, _foreignKeysHolidayPeriod, _indicesHolidayPeriod);
        final TableInfo _existingHolidayPeriod = TableInfo.read(_db, "holiday_period");
        if (!_infoHolidayPeriod.equals(_existingHolidayPeriod)) {
          return new RoomOpenHelper.ValidationResult(false, "holiday_period(com.zalvebex.declaree.pojo.HolidayPeriod).\n"
                  + " Expected:\n" + _infoHolidayPeriod + "\n"
                  + " Found:\n" + _existingHolidayPeriod);
        }
        // location_mapping expects a two-column key. location_id is position 1 and expense_id
        // position 2, and both are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocationMapping = new HashMap<String, TableInfo.Column>(2);
        // Position 1 and 2 record the order of the columns inside PRIMARY KEY(location_id,
        // expense_id). Swapping that order in the CREATE statement alone would fail validation.
        _columnsLocationMapping.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationMapping = new TableInfo("location_mapping", _columnsLocationMapping, _foreignKeysLocationMapping, _indicesLocationMapping);
        final TableInfo _existingLocationMapping = TableInfo.read(_db, "location_mapping");
        if (!_infoLocationMapping.equals(_existingLocationMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "location_mapping(com.zalvebex.declaree.db_room.entity.LocationMapping).\n"
                  + " Expected:\n" + _infoLocationMapping + "\n"
                  + " Found:\n" + _existingLocationMapping);
        }
        // mileage_rate expects 11 columns keyed by mileage_rate_id and one non-unique index on
        // mileage_rate_category_id.
        final HashMap<String, TableInfo.Column> _columnsMileageRate = new HashMap<String, TableInfo.Column>(11);
        _columnsMileageRate.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_id", new TableInfo.Column("mileage_rate_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_name", new TableInfo.Column("mileage_rate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_unit", new TableInfo.Column("mileage_rate_unit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_rate", new TableInfo.Column("mileage_rate_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_untaxed", new TableInfo.Column("mileage_rate_untaxed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_category_id", new TableInfo.Column("mileage_rate_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_enable", new TableInfo.Column("mileage_rate_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("mileage_rate_currency", new TableInfo.Column("mileage_rate_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageRate.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileageRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileageRate = new HashSet<TableInfo.Index>(1);
        _indicesMileageRate.add(new TableInfo.Index("index_mileage_rate_mileage_rate_category_id", false, Arrays.asList("mileage_rate_category_id")));
        final TableInfo _infoMileageRate = new TableInfo("mileage_rate", _columnsMileageRate, _foreignKeysMileageRate, _indicesMileageRate);
        final TableInfo _existingMileageRate = TableInfo.read(_db, "mileage_rate");
        if (!_infoMileageRate.equals(_existingMileageRate)) {
          return new RoomOpenHelper.ValidationResult(false, "mileage_rate(com.zalvebex.declaree.pojo.MileageRates).\n"
                  + " Expected:\n" + _infoMileageRate + "\n"
                  + " Found:\n" + _existingMileageRate);
        }
        // report expects 27 columns keyed by local_id, with epoch_time typed INTEGER, and two
        // non-unique indices on the user and approver columns.
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(27);
        // INTEGER here matches the report table's own CREATE statement, not the TEXT epoch_time
        // used by the other tables that have that column.
        _columnsReport.put("epoch_time", new TableInfo.Column("epoch_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_tag_1_id", new TableInfo.Column("report_tag_1_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_tag_2_id", new TableInfo.Column("report_tag_2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_tag_3_id", new TableInfo.Column("report_tag_3_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_value", new TableInfo.Column("report_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_vat", new TableInfo.Column("report_vat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_bill_count", new TableInfo.Column("report_bill_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_reimbursable_value", new TableInfo.Column("report_reimbursable_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_hash", new TableInfo.Column("report_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_name", new TableInfo.Column("report_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_user_id", new TableInfo.Column("report_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_creation_date", new TableInfo.Column("report_creation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_modified_date", new TableInfo.Column("report_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_submission_date", new TableInfo.Column("report_submission_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_approver_id", new TableInfo.Column("report_approver_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_history_item", new TableInfo.Column("report_history_item", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("payment_method_id", new TableInfo.Column("payment_method_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_billable_value", new TableInfo.Column("report_billable_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_state", new TableInfo.Column("report_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_total", new TableInfo.Column("report_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("report_type", new TableInfo.Column("report_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReport.put("timesheet_period", new TableInfo.Column("timesheet_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(2);
        _indicesReport.add(new TableInfo.Index("index_report_report_user_id", false, Arrays.asList("report_user_id")));
        _indicesReport.add(new TableInfo.Index("index_report_report_approver_id", false, Arrays.asList("report_approver_id")));
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "report");
        if (!_infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(com.zalvebex.declaree.pojo.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        // report_history expects 11 columns keyed by server_id and no indices.
        final HashMap<String, TableInfo.Column> _columnsReportHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsReportHistory.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("actor", new TableInfo.Column("actor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("action", new TableInfo.Column("action", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("custom1", new TableInfo.Column("custom1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("custom2", new TableInfo.Column("custom2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("custom3", new TableInfo.Column("custom3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("transkey", new TableInfo.Column("transkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportHistory.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportHistory = new TableInfo("report_history", _columnsReportHistory, _foreignKeysReportHistory, _indicesReportHistory);
        final TableInfo _existingReportHistory = TableInfo.read(_db, "report_history");
        if (!_infoReportHistory.equals(_existingReportHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "report_history(com.zalvebex.declaree.pojo.ReportHistory).\n"
                  + " Expected:\n" + _infoReportHistory + "\n"
                  + " Found:\n" + _existingReportHistory);
        }
        // resource_advance_mapping expects two NOT NULL key columns, two foreign keys and two
        // indices, one index per child column.
        final HashMap<String, TableInfo.Column> _columnsResourceAdvanceMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsResourceAdvanceMapping.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceAdvanceMapping.put("advance_id", new TableInfo.Column("advance_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceAdvanceMapping = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. This one maps resource_id to
        // resources.resource_id, not to resources.local_id.
        _foreignKeysResourceAdvanceMapping.add(new TableInfo.ForeignKey("resources", "NO ACTION", "NO ACTION", Arrays.asList("resource_id"), Arrays.asList("resource_id")));
        // Maps advance_id to advances.local_id with NO ACTION on both delete and update, matching
        // the CREATE statement.
        _foreignKeysResourceAdvanceMapping.add(new TableInfo.ForeignKey("advances", "NO ACTION", "NO ACTION", Arrays.asList("advance_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesResourceAdvanceMapping = new HashSet<TableInfo.Index>(2);
        _indicesResourceAdvanceMapping.add(new TableInfo.Index("index_resource_advance_mapping_resource_id", false, Arrays.asList("resource_id")));
        _indicesResourceAdvanceMapping.add(new TableInfo.Index("index_resource_advance_mapping_advance_id", false, Arrays.asList("advance_id")));
        final TableInfo _infoResourceAdvanceMapping = new TableInfo("resource_advance_mapping", _columnsResourceAdvanceMapping, _foreignKeysResourceAdvanceMapping, _indicesResourceAdvanceMapping);
        final TableInfo _existingResourceAdvanceMapping = TableInfo.read(_db, "resource_advance_mapping");
        if (!_infoResourceAdvanceMapping.equals(_existingResourceAdvanceMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_advance_mapping(com.zalvebex.declaree.db_room.entity.ResourceAdvanceMapping).\n"
                  + " Expected:\n" + _infoResourceAdvanceMapping + "\n"
                  + " Found:\n" + _existingResourceAdvanceMapping);
        }
        // resource_mapping expects two NOT NULL key columns, two CASCADE foreign keys and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsResourceMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsResourceMapping.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceMapping = new HashSet<TableInfo.ForeignKey>(2);
        // Both actions are CASCADE, and the parent column is resources.local_id. Changing either
        // action to NO ACTION in only one place makes the foreign key sets unequal.
        _foreignKeysResourceMapping.add(new TableInfo.ForeignKey("resources", "CASCADE", "CASCADE", Arrays.asList("resource_id"), Arrays.asList("local_id")));
        _foreignKeysResourceMapping.add(new TableInfo.ForeignKey("expense", "CASCADE", "CASCADE", Arrays.asList("expense_id"), Arrays.asList("local_id")));
        final HashSet<TableInfo.Index> _indicesResourceMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourceMapping = new TableInfo("resource_mapping", _columnsResourceMapping, _foreignKeysResourceMapping, _indicesResourceMapping);
        final TableInfo _existingResourceMapping = TableInfo.read(_db, "resource_mapping");
        if (!_infoResourceMapping.equals(_existingResourceMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "resource_mapping(com.zalvebex.declaree.db_room.entity.ResourceMapping).\n"
                  + " Expected:\n" + _infoResourceMapping + "\n"
                  + " Found:\n" + _existingResourceMapping);
        }
        // row_table expects ten columns keyed by local_id and one non-unique index on server_id.
        final HashMap<String, TableInfo.Column> _columnsRowTable = new HashMap<String, TableInfo.Column>(10);
        _columnsRowTable.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("activity_id", new TableInfo.Column("activity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("tag1_id", new TableInfo.Column("tag1_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("tag2_id", new TableInfo.Column("tag2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("report_local_id", new TableInfo.Column("report_local_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("report_server_id", new TableInfo.Column("report_server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("SyncStatus", new TableInfo.Column("SyncStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowTable.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRowTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRowTable = new HashSet<TableInfo.Index>(1);
        _indicesRowTable.add(new TableInfo.Index("index_row_table_server_id", false, Arrays.asList("server_id")));
        final TableInfo _infoRowTable = new TableInfo("row_table", _columnsRowTable, _foreignKeysRowTable, _indicesRowTable);
        final TableInfo _existingRowTable = TableInfo.read(_db, "row_table");
        if (!_infoRowTable.equals(_existingRowTable)) {
          return new RoomOpenHelper.ValidationResult(false, "row_table(com.zalvebex.declaree.pojo.TimeSheetRow).\n"
                  + " Expected:\n" + _infoRowTable + "\n"
                  + " Found:\n" + _existingRowTable);
        }
        // setting_local expects nine columns keyed by local_id, including the column spelled
        // currecny.
        final HashMap<String, TableInfo.Column> _columnsSettingLocal = new HashMap<String, TableInfo.Column>(9);
        _columnsSettingLocal.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("default_category_id", new TableInfo.Column("default_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("default_payment_id", new TableInfo.Column("default_payment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("default_tag1_id", new TableInfo.Column("default_tag1_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("default_tag2_id", new TableInfo.Column("default_tag2_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("default_tag3_id", new TableInfo.Column("default_tag3_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingLocal.put("currecny", new TableInfo.Column("currecny", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingLocal = new TableInfo("setting_local", _columnsSettingLocal, _foreignKeysSettingLocal, _indicesSettingLocal);
        final TableInfo _existingSettingLocal = TableInfo.read(_db, "setting_local");
        if (!_infoSettingLocal.equals(_existingSettingLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "setting_local(com.zalvebex.declaree.pojo.LocalSetting).\n"
                  + " Expected:\n" + _infoSettingLocal + "\n"
                  + " Found:\n" + _existingSettingLocal);
        }
        // settings_module expects five columns keyed by id and a unique index on that same id
        // column.
        final HashMap<String, TableInfo.Column> _columnsSettingsModule = new HashMap<String, TableInfo.Column>(5);
        _columnsSettingsModule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsModule.put("module_id", new TableInfo.Column("module_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsModule.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsModule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsModule.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsModule = new HashSet<TableInfo.Index>(1);
        _indicesSettingsModule.add(new TableInfo.Index("index_settings_module_id", true, Arrays.asList("id")));
        final TableInfo _infoSettingsModule = new TableInfo("settings_module", _columnsSettingsModule, _foreignKeysSettingsModule, _indicesSettingsModule);
        final TableInfo _existingSettingsModule = TableInfo.read(_db, "settings_module");
        if (!_infoSettingsModule.equals(_existingSettingsModule)) {
          return new RoomOpenHelper.ValidationResult(false, "settings_module(com.zalvebex.declaree.pojo.SettingsModule).\n"
                  + " Expected:\n" + _infoSettingsModule + "\n"
                  + " Found:\n" + _existingSettingsModule);
        }
        // tags expects 14 columns keyed by tags_id. organization_id is flagged NOT NULL, and there
        // is one non-unique index on tags_manger_id.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(14);
        _columnsTags.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_id", new TableInfo.Column("tags_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_name", new TableInfo.Column("tags_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_enable", new TableInfo.Column("tags_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_index", new TableInfo.Column("tags_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_has_children", new TableInfo.Column("tags_has_children", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_explanation", new TableInfo.Column("tags_explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_types", new TableInfo.Column("tags_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("proof_required", new TableInfo.Column("proof_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_parent_id", new TableInfo.Column("tags_parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("tags_manger_id", new TableInfo.Column("tags_manger_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("recent_tag", new TableInfo.Column("recent_tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This true flag matches the NOT NULL on tags.organization_id, the only required column in
        // that table.
        _columnsTags.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(1);
        _indicesTags.add(new TableInfo.Index("index_tags_tags_manger_id", false, Arrays.asList("tags_manger_id")));
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.zalvebex.declaree.pojo.Tags).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // tag_level expects five columns keyed by tags_level_id, with tags_level_index flagged NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTagLevel = new HashMap<String, TableInfo.Column>(5);
        _columnsTagLevel.put("tags_level_id", new TableInfo.Column("tags_level_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagLevel.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagLevel.put("tags_level_name", new TableInfo.Column("tags_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagLevel.put("tags_level_index", new TableInfo.Column("tags_level_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagLevel.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagLevel = new TableInfo("tag_level", _columnsTagLevel, _foreignKeysTagLevel, _indicesTagLevel);
        final TableInfo _existingTagLevel = TableInfo.read(_db, "tag_level");
        if (!_infoTagLevel.equals(_existingTagLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_level(com.zalvebex.declaree.pojo.TagLevel).\n"
                  + " Expected:\n" + _infoTagLevel + "\n"
                  + " Found:\n" + _existingTagLevel);
        }
        // user_mapping expects a two-column key, user_id then user_map_id, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsUserMapping.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMapping.put("user_map_id", new TableInfo.Column("user_map_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMapping = new TableInfo("user_mapping", _columnsUserMapping, _foreignKeysUserMapping, _indicesUserMapping);
        final TableInfo _existingUserMapping = TableInfo.read(_db, "user_mapping");
        if (!_infoUserMapping.equals(_existingUserMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "user_mapping(com.zalvebex.declaree.db_room.entity.UserMapping).\n"
                  + " Expected:\n" + _infoUserMapping + "\n"
                  + " Found:\n" + _existingUserMapping);
        }
        // user_org_mapping expects a two-column key, m_org_id then m_user_id, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserOrgMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsUserOrgMapping.put("m_org_id", new TableInfo.Column("m_org_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrgMapping.put("m_user_id", new TableInfo.Column("m_user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOrgMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserOrgMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOrgMapping = new TableInfo("user_org_mapping", _columnsUserOrgMapping, _foreignKeysUserOrgMapping, _indicesUserOrgMapping);
        final TableInfo _existingUserOrgMapping = TableInfo.read(_db, "user_org_mapping");
        if (!_infoUserOrgMapping.equals(_existingUserOrgMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "user_org_mapping(com.zalvebex.declaree.db_room.entity.UserOrgMapping).\n"
                  + " Expected:\n" + _infoUserOrgMapping + "\n"
                  + " Found:\n" + _existingUserOrgMapping);
        }
        // values_table expects five columns keyed by id, with expense_id typed TEXT.
        final HashMap<String, TableInfo.Column> _columnsValuesTable = new HashMap<String, TableInfo.Column>(5);
        _columnsValuesTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValuesTable.put("allowance_id", new TableInfo.Column("allowance_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValuesTable.put("component_id", new TableInfo.Column("component_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValuesTable.put("expense_id", new TableInfo.Column("expense_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValuesTable.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValuesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValuesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValuesTable = new TableInfo("values_table", _columnsValuesTable, _foreignKeysValuesTable, _indicesValuesTable);
        final TableInfo _existingValuesTable = TableInfo.read(_db, "values_table");
        if (!_infoValuesTable.equals(_existingValuesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "values_table(com.zalvebex.declaree.pojo.Value).\n"
                  + " Expected:\n" + _infoValuesTable + "\n"
                  + " Found:\n" + _existingValuesTable);
        }
        // vats expects seven columns with vats_id at key position 1, though it is listed third.
        final HashMap<String, TableInfo.Column> _columnsVats = new HashMap<String, TableInfo.Column>(7);
        _columnsVats.put("vats_name", new TableInfo.Column("vats_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("vats_country", new TableInfo.Column("vats_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("vats_id", new TableInfo.Column("vats_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("vats_enable", new TableInfo.Column("vats_enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("vats_percentage", new TableInfo.Column("vats_percentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVats = new TableInfo("vats", _columnsVats, _foreignKeysVats, _indicesVats);
        final TableInfo _existingVats = TableInfo.read(_db, "vats");
        if (!_infoVats.equals(_existingVats)) {
          return new RoomOpenHelper.ValidationResult(false, "vats(com.zalvebex.declaree.pojo.Vats).\n"
                  + " Expected:\n" + _infoVats + "\n"
                  + " Found:\n" + _existingVats);
        }
        // vats_mapping_category expects a two-column key and two NO ACTION foreign keys, to
        // vats.vats_id and to categories.categories_id, and no indices.
        final HashMap<String, TableInfo.Column> _columnsVatsMappingCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsVatsMappingCategory.put("vat_id", new TableInfo.Column("vat_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVatsMappingCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVatsMappingCategory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVatsMappingCategory.add(new TableInfo.ForeignKey("vats", "NO ACTION", "NO ACTION", Arrays.asList("vat_id"), Arrays.asList("vats_id")));
        _foreignKeysVatsMappingCategory.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("categories_id")));
        final HashSet<TableInfo.Index> _indicesVatsMappingCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVatsMappingCategory = new TableInfo("vats_mapping_category", _columnsVatsMappingCategory, _foreignKeysVatsMappingCategory, _indicesVatsMappingCategory);
        final TableInfo _existingVatsMappingCategory = TableInfo.read(_db, "vats_mapping_category");
        if (!_infoVatsMappingCategory.equals(_existingVatsMappingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "vats_mapping_category(com.zalvebex.declaree.db_room.entity.VatsMappingCategory).\n"
                  + " Expected:\n" + _infoVatsMappingCategory + "\n"
                  + " Found:\n" + _existingVatsMappingCategory);
        }
        // violation expects five columns keyed by violation_id and a unique index on that column.
        final HashMap<String, TableInfo.Column> _columnsViolation = new HashMap<String, TableInfo.Column>(5);
        _columnsViolation.put("epoch_time", new TableInfo.Column("epoch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("is_pulled", new TableInfo.Column("is_pulled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("violation_id", new TableInfo.Column("violation_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("violation_type", new TableInfo.Column("violation_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolation.put("violation_description", new TableInfo.Column("violation_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolation = new HashSet<TableInfo.Index>(1);
        _indicesViolation.add(new TableInfo.Index("index_violation_violation_id", true, Arrays.asList("violation_id")));
        final TableInfo _infoViolation = new TableInfo("violation", _columnsViolation, _foreignKeysViolation, _indicesViolation);
        final TableInfo _existingViolation = TableInfo.read(_db, "violation");
        if (!_infoViolation.equals(_existingViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "violation(com.zalvebex.declaree.pojo.Violations).\n"
                  + " Expected:\n" + _infoViolation + "\n"
                  + " Found:\n" + _existingViolation);
        }
        // violation_mapping expects four columns keyed by local_id and three non-unique indices,
        // on local_id, expense_id and report_id.
        final HashMap<String, TableInfo.Column> _columnsViolationMapping = new HashMap<String, TableInfo.Column>(4);
        _columnsViolationMapping.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolationMapping.put("violation_id", new TableInfo.Column("violation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolationMapping.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViolationMapping.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViolationMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViolationMapping = new HashSet<TableInfo.Index>(3);
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_local_id", false, Arrays.asList("local_id")));
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_expense_id", false, Arrays.asList("expense_id")));
        _indicesViolationMapping.add(new TableInfo.Index("index_violation_mapping_report_id", false, Arrays.asList("report_id")));
        final TableInfo _infoViolationMapping = new TableInfo("violation_mapping", _columnsViolationMapping, _foreignKeysViolationMapping, _indicesViolationMapping);
        final TableInfo _existingViolationMapping = TableInfo.read(_db, "violation_mapping");
        if (!_infoViolationMapping.equals(_existingViolationMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "violation_mapping(com.zalvebex.declaree.db_room.entity.ViolationMapping).\n"
                  + " Expected:\n" + _infoViolationMapping + "\n"
                  + " Found:\n" + _existingViolationMapping);
        }
        // currencies expects four columns keyed by local_id. The entity class named in its failure
        // message differs in naming from most of the others.
        final HashMap<String, TableInfo.Column> _columnsCurrenciesEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrenciesEntity.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrenciesEntity.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrenciesEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrenciesEntity.put("currencies_json", new TableInfo.Column("currencies_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrenciesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrenciesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrenciesEntity = new TableInfo("currencies", _columnsCurrenciesEntity, _foreignKeysCurrenciesEntity, _indicesCurrenciesEntity);
        final TableInfo _existingCurrenciesEntity = TableInfo.read(_db, "currencies");
        if (!_infoCurrenciesEntity.equals(_existingCurrenciesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "currencies(com.zalvebex.declaree.db_room.entity.CurrenciesEntity).\n"
                  + " Expected:\n" + _infoCurrenciesEntity + "\n"
                  + " Found:\n" + _existingCurrenciesEntity);
        }
        // allowance_amount expects four columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAllowanceAmount = new HashMap<String, TableInfo.Column>(4);
        _columnsAllowanceAmount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceAmount.put("expense_id", new TableInfo.Column("expense_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceAmount.put("expense_hash", new TableInfo.Column("expense_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowanceAmount.put("base_allowance", new TableInfo.Column("base_allowance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllowanceAmount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllowanceAmount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllowanceAmount = new TableInfo("allowance_amount", _columnsAllowanceAmount, _foreignKeysAllowanceAmount, _indicesAllowanceAmount);
        final TableInfo _existingAllowanceAmount = TableInfo.read(_db, "allowance_amount");
        if (!_infoAllowanceAmount.equals(_existingAllowanceAmount)) {
          return new RoomOpenHelper.ValidationResult(false, "allowance_amount(com.zalvebex.declaree.db_room.entity.AllowanceAmount).\n"
                  + " Expected:\n" + _infoAllowanceAmount + "\n"
                  + " Found:\n" + _existingAllowanceAmount);
        }
        // compensation_type_components_mapping expects compensation_id at key position 1 and
        // component_id at position 2, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCompensationTypeComponentsMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsCompensationTypeComponentsMapping.put("compensation_id", new TableInfo.Column("compensation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompensationTypeComponentsMapping.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompensationTypeComponentsMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompensationTypeComponentsMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompensationTypeComponentsMapping = new TableInfo("compensation_type_components_mapping", _columnsCompensationTypeComponentsMapping, _foreignKeysCompensationTypeComponentsMapping, _indicesCompensationTypeComponentsMapping);
        final TableInfo _existingCompensationTypeComponentsMapping = TableInfo.read(_db, "compensation_type_components_mapping");
        if (!_infoCompensationTypeComponentsMapping.equals(_existingCompensationTypeComponentsMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "compensation_type_components_mapping(com.zalvebex.declaree.pojo.CompensationTypeComponentMapping).\n"
                  + " Expected:\n" + _infoCompensationTypeComponentsMapping + "\n"
                  + " Found:\n" + _existingCompensationTypeComponentsMapping);
        }
        // expense_components_mapping expects expense_id as TEXT at key position 1 and component_id
        // as INTEGER at position 2, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExpenseComponentsMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsExpenseComponentsMapping.put("expense_id", new TableInfo.Column("expense_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseComponentsMapping.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseComponentsMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseComponentsMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseComponentsMapping = new TableInfo("expense_components_mapping", _columnsExpenseComponentsMapping, _foreignKeysExpenseComponentsMapping, _indicesExpenseComponentsMapping);
        final TableInfo _existingExpenseComponentsMapping = TableInfo.read(_db, "expense_components_mapping");
        if (!_infoExpenseComponentsMapping.equals(_existingExpenseComponentsMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "expense_components_mapping(com.zalvebex.declaree.pojo.ExpenseComponentMapping).\n"
                  + " Expected:\n" + _infoExpenseComponentsMapping + "\n"
                  + " Found:\n" + _existingExpenseComponentsMapping);
        }
        // Reached only when every one of the 47 tables matched; a true result with no message lets
        // the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4d6719960e60056ac92957895c5fce0", "aab28cc05770535a4dd17e20d6f54121");
    // The context and file name come from the caller's configuration, and the callback ties the
    // delegate above into every open. The helper itself comes from the factory in that
    // configuration, so the caller of the builder, not this method, chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table observers may watch. A write to a table missing from this list would never
  // reach observers of that table, so a new table must be named here as well as in the CREATE,
  // drop, validation and clear code.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table in this schema has FTS shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no database views, so no view depends on these tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "journey","resources","place","advances","organization","user","categories","setting","location","payment_method","activity","allowance_component","bill_vats","bill_vat_mapping","compensation_type","components","custom_field","entry","custom_field_options","custum_field_value","expense","groups","group_mapping","holiday","holiday_period","location_mapping","mileage_rate","report","report_history","resource_advance_mapping","resource_mapping","row_table","setting_local","settings_module","tags","tag_level","user_mapping","user_org_mapping","values_table","vats","vats_mapping_category","violation","violation_mapping","currencies","allowance_amount","compensation_type_components_mapping","expense_components_mapping");
  }

  // Deletes every row from all 47 tables while keeping their structure and room_master_table, so
  // the identity check still passes on the next open. A failing DELETE rolls the whole clear back.
  @Override
  public void clearAllTables() {
    // The base class check throws when this is called on the main thread, because the deletes and
    // the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Fetching the writable database may itself open the file, which runs the create, validate and
    // onOpen steps set up in createOpenHelper first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API level 21. Devices below it turn enforcement fully off, while newer ones only
    // defer the checks to commit.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes below share this transaction, so either every table is emptied or, if a
      // statement throws, none of them are.
      super.beginTransaction();
      // defer_foreign_keys postpones foreign-key checks until commit and resets itself when the
      // transaction ends, so it has to be set inside the transaction. Example: categories is
      // deleted before vats_mapping_category. An immediate check would fail if a mapping row still
      // named a category, but deferred, both tables are empty by commit.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The tables are cleared in the order listed. Parents such as resources, advances and
      // categories come before tables that reference them, which works only because checks are
      // deferred or switched off above.
      _db.execSQL("DELETE FROM `journey`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `place`");
      // advances is emptied while resource_advance_mapping still holds rows that point at it.
      // Those mapping rows are deleted further down, inside the same transaction, before any
      // deferred check runs at commit.
      _db.execSQL("DELETE FROM `advances`");
      _db.execSQL("DELETE FROM `organization`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `setting`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `payment_method`");
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `allowance_component`");
      _db.execSQL("DELETE FROM `bill_vats`");
      _db.execSQL("DELETE FROM `bill_vat_mapping`");
      _db.execSQL("DELETE FROM `compensation_type`");
      _db.execSQL("DELETE FROM `components`");
      _db.execSQL("DELETE FROM `custom_field`");
      _db.execSQL("DELETE FROM `entry`");
      _db.execSQL("DELETE FROM `custom_field_options`");
      _db.execSQL("DELETE FROM `custum_field_value`");
      _db.execSQL("DELETE FROM `expense`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `group_mapping`");
      _db.execSQL("DELETE FROM `holiday`");
      _db.execSQL("DELETE FROM `holiday_period`");
      _db.execSQL("DELETE FROM `location_mapping`");
      _db.execSQL("DELETE FROM `mileage_rate`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `report_history`");
      _db.execSQL("DELETE FROM `resource_advance_mapping`");
      _db.execSQL("DELETE FROM `resource_mapping`");
      _db.execSQL("DELETE FROM `row_table`");
      _db.execSQL("DELETE FROM `setting_local`");
      _db.execSQL("DELETE FROM `settings_module`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `tag_level`");
      _db.execSQL("DELETE FROM `user_mapping`");
      _db.execSQL("DELETE FROM `user_org_mapping`");
      _db.execSQL("DELETE FROM `values_table`");
      // vats_mapping_category is deleted just before vats, child before parent, though with checks
      // deferred the commit would pass in either order.
      _db.execSQL("DELETE FROM `vats_mapping_category`");
      _db.execSQL("DELETE FROM `vats`");
      _db.execSQL("DELETE FROM `violation`");
      _db.execSQL("DELETE FROM `violation_mapping`");
      _db.execSQL("DELETE FROM `currencies`");
      _db.execSQL("DELETE FROM `allowance_amount`");
      _db.execSQL("DELETE FROM `compensation_type_components_mapping`");
      _db.execSQL("DELETE FROM `expense_components_mapping`");
      // Reached only if every DELETE succeeded. Without it, endTransaction rolls back and the
      // tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw. It commits when the transaction was marked successful
      // and rolls back otherwise, and any deferred foreign-key checks are made at that commit.
      super.endTransaction();
      // On older devices, enforcement is turned back on even after a failed clear, so the
      // connection does not stay without foreign-key checks.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller had already opened one, that outer
      // transaction is still active after endTransaction, so the file is not rebuilt. Otherwise
      // VACUUM rewrites the file and gives back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. Example: two threads call at once and both see null. One takes
  // the lock, sees null again and builds JourneyDao_Impl. The other waits, then sees the stored
  // instance under the lock and returns it. Later callers read the volatile field without locking
  // at all. The lock is this database object itself.
  @Override
  public JourneyDao journeyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized(this) {
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }

  // Same lazy pattern for _placeDao. The DAO is built with this database, so it runs through the
  // same open helper and transactions as every other DAO here.
  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  // Builds ResourceDao_Impl on the first call only. Once _resourceDao is set, it is never replaced
  // for the life of this object.
  @Override
  public ResourceDao resourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  // Returns the cached AdvancesDao, building it under the lock the first time. The re-check inside
  // the block stops a second thread from building a second instance.
  @Override
  public AdvancesDao advancesDao() {
    if (_advancesDao != null) {
      return _advancesDao;
    } else {
      synchronized(this) {
        if(_advancesDao == null) {
          _advancesDao = new AdvancesDao_Impl(this);
        }
        return _advancesDao;
      }
    }
  }

  // Same check, lock and re-check sequence for _tagsDao. Only the first caller pays for
  // construction.
  @Override
  public TagsDao tagsDao() {
    if (_tagsDao != null) {
      return _tagsDao;
    } else {
      synchronized(this) {
        if(_tagsDao == null) {
          _tagsDao = new TagsDao_Impl(this);
        }
        return _tagsDao;
      }
    }
  }

  // Lazily builds UserDao_Impl and returns the one instance stored in _userDao from then on.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns _activityDao, creating ActivityDao_Impl once while holding this object's monitor.
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Same lazy pattern, filling _allowanceComponentDao on the first call.
  @Override
  public AllowanceComponentDao allowanceComponentDao() {
    if (_allowanceComponentDao != null) {
      return _allowanceComponentDao;
    } else {
      synchronized(this) {
        if(_allowanceComponentDao == null) {
          _allowanceComponentDao = new AllowanceComponentDao_Impl(this);
        }
        return _allowanceComponentDao;
      }
    }
  }

  // Builds BillVatDao_Impl at most once. The unlocked read that opens the method avoids taking the
  // lock after the field is set.
  @Override
  public BillVatDao billVatDao() {
    if (_billVatDao != null) {
      return _billVatDao;
    } else {
      synchronized(this) {
        if(_billVatDao == null) {
          _billVatDao = new BillVatDao_Impl(this);
        }
        return _billVatDao;
      }
    }
  }

  // Same lazy pattern for _billVatMappingDao, separate from the instance returned by billVatDao().
  @Override
  public BillVatMappingDao billVatMappingDao() {
    if (_billVatMappingDao != null) {
      return _billVatMappingDao;
    } else {
      synchronized(this) {
        if(_billVatMappingDao == null) {
          _billVatMappingDao = new BillVatMappingDao_Impl(this);
        }
        return _billVatMappingDao;
      }
    }
  }

  // Builds CategoryDao_Impl on first use, under the lock, and returns that same instance on every
  // later call.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy pattern for _compensationTypeDao.
  @Override
  public CompensationTypeDao compensationTypeDao() {
    if (_compensationTypeDao != null) {
      return _compensationTypeDao;
    } else {
      synchronized(this) {
        if(_compensationTypeDao == null) {
          _compensationTypeDao = new CompensationTypeDao_Impl(this);
        }
        return _compensationTypeDao;
      }
    }
  }

  // Returns the single ComponentDao instance, creating it under the lock on the first call.
  @Override
  public ComponentDao componentDao() {
    if (_componentDao != null) {
      return _componentDao;
    } else {
      synchronized(this) {
        if(_componentDao == null) {
          _componentDao = new ComponentDao_Impl(this);
        }
        return _componentDao;
      }
    }
  }

  // Lazily builds CustomFieldDao_Impl into _customFieldDao.
  @Override
  public CustomFieldDao customFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  // Same lazy pattern for _customFieldOptionDao.
  @Override
  public CustomFieldOptionDao customFieldOptionDao() {
    if (_customFieldOptionDao != null) {
      return _customFieldOptionDao;
    } else {
      synchronized(this) {
        if(_customFieldOptionDao == null) {
          _customFieldOptionDao = new CustomFieldOptionDao_Impl(this);
        }
        return _customFieldOptionDao;
      }
    }
  }

  // Spelled custumFieldValueDao, like the custum_field_value table, but it fills the field
  // _customFieldValueDao with CustomFieldValueDao_Impl. Renaming either the accessor or the field
  // does not rename the other.
  @Override
  public CustomFieldValueDao custumFieldValueDao() {
    if (_customFieldValueDao != null) {
      return _customFieldValueDao;
    } else {
      synchronized(this) {
        if(_customFieldValueDao == null) {
          _customFieldValueDao = new CustomFieldValueDao_Impl(this);
        }
        return _customFieldValueDao;
      }
    }
  }

  // Named entryDao, after the entry table, but typed TimesheetEntryDao and cached in
  // _timesheetEntryDao. It uses the same lazy creation under this object's lock.
  @Override
  public TimesheetEntryDao entryDao() {
    if (_timesheetEntryDao != null) {
      return _timesheetEntryDao;
    } else {
      synchronized(this) {
        if(_timesheetEntryDao == null) {
          _timesheetEntryDao = new TimesheetEntryDao_Impl(this);
        }
        return _timesheetEntryDao;
      }
    }
  }

  // Same lazy pattern for _groupDao. groupMappingDao() builds its own, separate instance.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Builds GroupMappingDao_Impl once and caches it in _groupMappingDao.
  @Override
  public GroupMappingDao groupMappingDao() {
    if (_groupMappingDao != null) {
      return _groupMappingDao;
    } else {
      synchronized(this) {
        if(_groupMappingDao == null) {
          _groupMappingDao = new GroupMappingDao_Impl(this);
        }
        return _groupMappingDao;
      }
    }
  }

  // Same lazy pattern for _holidayDao.
  @Override
  public HolidayDao holidayDao() {
    if (_holidayDao != null) {
      return _holidayDao;
    } else {
      synchronized(this) {
        if(_holidayDao == null) {
          _holidayDao = new HolidayDao_Impl(this);
        }
        return _holidayDao;
      }
    }
  }

  // Lazily builds HolidayPeriodDao_Impl; calling holidayDao() first is not required.
  @Override
  public HolidayPeriodDao holidayPeriodDao() {
    if (_holidayPeriodDao != null) {
      return _holidayPeriodDao;
    } else {
      synchronized(this) {
        if(_holidayPeriodDao == null) {
          _holidayPeriodDao = new HolidayPeriodDao_Impl(this);
        }
        return _holidayPeriodDao;
      }
    }
  }

  // Same lazy pattern for _locationDao.
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Builds LocationMappingDao_Impl on the first call and returns that instance afterwards.
  @Override
  public LocationMappingDao locationMappingDao() {
    if (_locationMappingDao != null) {
      return _locationMappingDao;
    } else {
      synchronized(this) {
        if(_locationMappingDao == null) {
          _locationMappingDao = new LocationMappingDao_Impl(this);
        }
        return _locationMappingDao;
      }
    }
  }

  // Same lazy pattern for _mileageRateDao.
  @Override
  public MileageRateDao mileageRateDao() {
    if (_mileageRateDao != null) {
      return _mileageRateDao;
    } else {
      synchronized(this) {
        if(_mileageRateDao == null) {
          _mileageRateDao = new MileageRateDao_Impl(this);
        }
        return _mileageRateDao;
      }
    }
  }

  // Lazily builds OrganizationDao_Impl under the lock and caches it in _organizationDao.
  @Override
  public OrganizationDao organizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  // Same lazy pattern for _paymentMethodDao.
  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // Builds ReportDao_Impl once; concurrent first calls still end with a single instance because of
  // the re-check inside the block.
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  // Same lazy pattern for _reportHistoryDao.
  @Override
  public ReportHistoryDao reportHistoryDao() {
    if (_reportHistoryDao != null) {
      return _reportHistoryDao;
    } else {
      synchronized(this) {
        if(_reportHistoryDao == null) {
          _reportHistoryDao = new ReportHistoryDao_Impl(this);
        }
        return _reportHistoryDao;
      }
    }
  }

  // Lazily builds ResourceMappingDao_Impl, separate from the instance resourceDao() returns.
  @Override
  public ResourceMappingDao resourceMappingDao() {
    if (_resourceMappingDao != null) {
      return _resourceMappingDao;
    } else {
      synchronized(this) {
        if(_resourceMappingDao == null) {
          _resourceMappingDao = new ResourceMappingDao_Impl(this);
        }
        return _resourceMappingDao;
      }
    }
  }

  // Named rowTableDao, after the row_table table, but typed TimeSheetRowDao and cached in
  // _timeSheetRowDao, using the same lazy creation.
  @Override
  public TimeSheetRowDao rowTableDao() {
    if (_timeSheetRowDao != null) {
      return _timeSheetRowDao;
    } else {
      synchronized(this) {
        if(_timeSheetRowDao == null) {
          _timeSheetRowDao = new TimeSheetRowDao_Impl(this);
        }
        return _timeSheetRowDao;
      }
    }
  }

  // Same lazy pattern for _settingDao.
  @Override
  public SettingDao settingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  // Builds SettingLocalDao_Impl on the first call and reuses it afterwards.
  @Override
  public SettingLocalDao settingLocalDao() {
    if (_settingLocalDao != null) {
      return _settingLocalDao;
    } else {
      synchronized(this) {
        if(_settingLocalDao == null) {
          _settingLocalDao = new SettingLocalDao_Impl(this);
        }
        return _settingLocalDao;
      }
    }
  }

  // Same lazy pattern for _settingsModuleDao.
  @Override
  public SettingsModuleDao settingsModuleDao() {
    if (_settingsModuleDao != null) {
      return _settingsModuleDao;
    } else {
      synchronized(this) {
        if(_settingsModuleDao == null) {
          _settingsModuleDao = new SettingsModuleDao_Impl(this);
        }
        return _settingsModuleDao;
      }
    }
  }

  // Lazily builds TagLevelDao_Impl into _tagLevelDao.
  @Override
  public TagLevelDao tagLevelDao() {
    if (_tagLevelDao != null) {
      return _tagLevelDao;
    } else {
      synchronized(this) {
        if(_tagLevelDao == null) {
          _tagLevelDao = new TagLevelDao_Impl(this);
        }
        return _tagLevelDao;
      }
    }
  }

  // Named userMappingDao but returns UserMappingUserDao, cached in _userMappingUserDao, built once
  // under this object's lock.
  @Override
  public UserMappingUserDao userMappingDao() {
    if (_userMappingUserDao != null) {
      return _userMappingUserDao;
    } else {
      synchronized(this) {
        if(_userMappingUserDao == null) {
          _userMappingUserDao = new UserMappingUserDao_Impl(this);
        }
        return _userMappingUserDao;
      }
    }
  }

  // Same lazy pattern for _userOrgMappingDao.
  @Override
  public UserOrgMappingDao userOrgMappingDao() {
    if (_userOrgMappingDao != null) {
      return _userOrgMappingDao;
    } else {
      synchronized(this) {
        if(_userOrgMappingDao == null) {
          _userOrgMappingDao = new UserOrgMappingDao_Impl(this);
        }
        return _userOrgMappingDao;
      }
    }
  }

  // Builds ValuesTableDao_Impl once and returns it from the volatile field on later calls.
  @Override
  public ValuesTableDao valuesTableDao() {
    if (_valuesTableDao != null) {
      return _valuesTableDao;
    } else {
      synchronized(this) {
        if(_valuesTableDao == null) {
          _valuesTableDao = new ValuesTableDao_Impl(this);
        }
        return _valuesTableDao;
      }
    }
  }

  // Same lazy pattern for _vatDao.
  @Override
  public VatDao vatDao() {
    if (_vatDao != null) {
      return _vatDao;
    } else {
      synchronized(this) {
        if(_vatDao == null) {
          _vatDao = new VatDao_Impl(this);
        }
        return _vatDao;
      }
    }
  }

  // Lazily builds VatsMappingCategoryDao_Impl into _vatsMappingCategoryDao.
  @Override
  public VatsMappingCategoryDao vatsMappingCategoryDao() {
    if (_vatsMappingCategoryDao != null) {
      return _vatsMappingCategoryDao;
    } else {
      synchronized(this) {
        if(_vatsMappingCategoryDao == null) {
          _vatsMappingCategoryDao = new VatsMappingCategoryDao_Impl(this);
        }
        return _vatsMappingCategoryDao;
      }
    }
  }

  // Same lazy pattern for _violationDao, separate from violationMappingDao().
  @Override
  public ViolationDao violationDao() {
    if (_violationDao != null) {
      return _violationDao;
    } else {
      synchronized(this) {
        if(_violationDao == null) {
          _violationDao = new ViolationDao_Impl(this);
        }
        return _violationDao;
      }
    }
  }

  // Builds ViolationMappingDao_Impl on the first call and caches it.
  @Override
  public ViolationMappingDao violationMappingDao() {
    if (_violationMappingDao != null) {
      return _violationMappingDao;
    } else {
      synchronized(this) {
        if(_violationMappingDao == null) {
          _violationMappingDao = new ViolationMappingDao_Impl(this);
        }
        return _violationMappingDao;
      }
    }
  }

  // One of the get-prefixed accessors. It builds ExpenseDao_Impl once under the lock and caches it
  // in _expenseDao.
  @Override
  public ExpenseDao getExpenseDao() {
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      synchronized(this) {
        if(_expenseDao == null) {
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  // get-prefixed accessor for _currenciesDao, using the same lazy creation as the others.
  @Override
  public CurrenciesDao getCurrenciesDao() {
    if (_currenciesDao != null) {
      return _currenciesDao;
    } else {
      synchronized(this) {
        if(_currenciesDao == null) {
          _currenciesDao = new CurrenciesDao_Impl(this);
        }
        return _currenciesDao;
      }
    }
  }

  // get-prefixed accessor that builds AllowanceAmountDao_Impl once and caches it in
  // _allowanceAmountDao.
  @Override
  public AllowanceAmountDao getAllowanceAmountDao() {
    if (_allowanceAmountDao != null) {
      return _allowanceAmountDao;
    } else {
      synchronized(this) {
        if(_allowanceAmountDao == null) {
          _allowanceAmountDao = new AllowanceAmountDao_Impl(this);
        }
        return _allowanceAmountDao;
      }
    }
  }

  // Same lazy pattern for _expenseComponentMappingDao.
  @Override
  public ExpenseComponentMappingDao expenseComponentMappingDao() {
    if (_expenseComponentMappingDao != null) {
      return _expenseComponentMappingDao;
    } else {
      synchronized(this) {
        if(_expenseComponentMappingDao == null) {
          _expenseComponentMappingDao = new ExpenseComponentMappingDao_Impl(this);
        }
        return _expenseComponentMappingDao;
      }
    }
  }

  // The last accessor. It builds CompensationTypeComponentMappingDao_Impl once under this object's
  // lock and returns the cached instance from then on.
  @Override
  public CompensationTypeComponentMappingDao compensationTypeComponentMappingDao() {
    if (_compensationTypeComponentMappingDao != null) {
      return _compensationTypeComponentMappingDao;
    } else {
      synchronized(this) {
        if(_compensationTypeComponentMappingDao == null) {
          _compensationTypeComponentMappingDao = new CompensationTypeComponentMappingDao_Impl(this);
        }
        return _compensationTypeComponentMappingDao;
      }
    }
  }
}
