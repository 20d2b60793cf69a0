package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads rows from a raw SQLiteDatabase into pojo objects. Ids are joined into the SQL text as
 * numbers. Boolean fields are stored as integers, and only values above zero read as true, so zero
 * and negative values both give false.
 */
public class SqlController {

  String TAG = SqlController.class.getSimpleName();

  /**
   * Returns the resources mapped to one journey. The list is never null. If reading fails midway,
   * the rows read so far are still returned.
   */
  public ArrayList<Resources> getJourneyResource(SQLiteDatabase database, long rowId) {
    ArrayList<Resources> resourcesArrayList = null;
    Cursor cursor = null;
    try {
      resourcesArrayList = new ArrayList<>();
      resourcesArrayList.clear();
      // Only tbl_resources columns are selected, so every column name read below must exist in
      // that table. Rows come from the mapping table, so a resource mapped twice to one journey
      // appears twice.
      String query = "SELECT tbl_resources.* FROM tbl_resources JOIN tbl_resource_journey_mapping ON (tbl_resources._id= tbl_resource_journey_mapping.resource_id) WHERE journey_id=" + rowId;
      cursor = database.rawQuery(query, null);
      // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
      // skipped and an empty list is returned.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        Resources resources = new Resources();
        resources.setResourceId(cursor.getLong(cursor.getColumnIndex("resource_id")));

        resources.setIsPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")));
        resources.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
        resources.setContent_type(cursor.getString(cursor.getColumnIndex("resource_content_type")));
        resources.setHash(cursor.getString(cursor.getColumnIndex("resource_hash")));
        resources.setHeight(cursor.getInt(cursor.getColumnIndex("resource_height")));
        resources.setWidth(cursor.getInt(cursor.getColumnIndex("resource_width")));
        resources.setSize(cursor.getLong(cursor.getColumnIndex("resource_size")));
        resources.setName(cursor.getString(cursor.getColumnIndex("resource_name")));
        resources.setProvider_name(cursor.getString(cursor.getColumnIndex("resource_provider_name")));
        resourcesArrayList.add(resources);
        cursor.moveToNext();
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
    }
    return resourcesArrayList;
  }

  /**
   * Returns the entries whose row_id_local equals timesheetId. The list is never null; on an error
   * it holds the rows read before the failure, and the error is only logged.
   */
  public List<TimeSheetEntry> getEntries(SQLiteDatabase database, long timesheetId) {
    List<TimeSheetEntry> entries = new ArrayList<>();
    try {
      Cursor cursor = database.rawQuery("SELECT * FROM tbl_entry WHERE row_id_local = " + timesheetId, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        TimeSheetEntry timeSheetEntry = new TimeSheetEntry();
        timeSheetEntry.setDate(cursor.getString(cursor.getColumnIndex("date")));
        timeSheetEntry.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        timeSheetEntry.setSeconds(cursor.getLong(cursor.getColumnIndex("seconds")));

        timeSheetEntry.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
        timeSheetEntry.setServerRowId(cursor.getLong(cursor.getColumnIndex("row_id_server")));
        timeSheetEntry.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
        timeSheetEntry.setLocalRowId(cursor.getLong(cursor.getColumnIndex("row_id_local")));
        timeSheetEntry.setHash(cursor.getString(cursor.getColumnIndex("hash")));
        entries.add(timeSheetEntry);
        cursor.moveToNext();
      }

    } catch (Exception e) {
      Log.e(TAG, "getEntries: ", e);
    }
    return entries;
  }

  /**
   * Returns null when no activity has this server_id or when reading fails. Only the first
   * matching row is used. On a new cursor, moveToNext moves to the first row and returns false
   * when there are none.
   */
  public Activity getActivity(SQLiteDatabase database, long activity_id) {
    Activity activity = null;
    Cursor cursor = null;
    try {
      cursor = database.rawQuery("SELECT * FROM tbl_activity WHERE server_id = " + activity_id, null);

      if (cursor.moveToNext()) {
        activity = new Activity();
        // days is kept as a single string and turned into a list of integers by Helper.
        activity.setDays(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("days"))));
        activity.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
        activity.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
        activity.setName(cursor.getString(cursor.getColumnIndex("name")));
        activity.setComments_enabled(cursor.getInt(cursor.getColumnIndex("comments_enabled")) > 0);
        activity.setComments_required(cursor.getInt(cursor.getColumnIndex("comments_required")) > 0);
        // The default-activity flag is stored in the column default1.
        activity.setDefault_activity(cursor.getInt(cursor.getColumnIndex("default1")) > 0);
        activity.setHolidays_allowed(cursor.getInt(cursor.getColumnIndex("holidays_allowed")) > 0);
        activity.setMaximum(cursor.getInt(cursor.getColumnIndex("maximum")));
        activity.setFuture_days(cursor.getInt(cursor.getColumnIndex("future_days")));
      }
    } catch (Exception x) {
      x.printStackTrace();
    } finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
    }
    return activity;
  }

  /**
   * Returns null when no tbl_setting row has this setting_id, or when any read fails. If several
   * rows match, each pass builds a new Settings object and the last one is returned. The group and
   * module queries depend only on organization_id, so every pass gets the same lists.
   */
  public Settings getSettings(SQLiteDatabase database, long organization_id) {
    Settings settings = null;
    Cursor mainCursor = null;
    Cursor cursor = null;
    try {
      mainCursor = database.rawQuery("SELECT * FROM tbl_setting WHERE setting_id = " + organization_id, null);
      mainCursor.moveToFirst();
      while (!mainCursor.isAfterLast()) {
        settings = new Settings();
        ArrayList<Groups> groupsArrayList = new ArrayList<>();

        // Billable groups are tied to the organization through tbl_group_mapping.setting_id, which
        // is matched against the same organization_id as the main row.
        String groupSelectQuery = "SELECT * FROM tbl_groups JOIN tbl_group_mapping ON (tbl_groups.groups_id= tbl_group_mapping.group_id) WHERE setting_id = " + organization_id;
        cursor = database.rawQuery(groupSelectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          Groups groups = new Groups();
          groups.setId(cursor.getLong(cursor.getColumnIndex("groups_id")));
          groups.setName(cursor.getString(cursor.getColumnIndex("groups_name")));
          groupsArrayList.add(groups);
          cursor.moveToNext();
        }

        ArrayList<SettingsModule> settingsModuleArrayList = new ArrayList<>();
        String moduleSelectQuery = "SELECT * FROM tbl_settings_module WHERE org_id = " + organization_id;
        cursor = database.rawQuery(moduleSelectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          SettingsModule settingsModule = new SettingsModule();
          settingsModule.setId(cursor.getLong(cursor.getColumnIndex("id")));
          settingsModule.setModuleId(cursor.getLong(cursor.getColumnIndex("module_id")));
          settingsModule.setKey(cursor.getString(cursor.getColumnIndex("key")));
          settingsModule.setName(cursor.getString(cursor.getColumnIndex("name")));
          settingsModule.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));

          // The nested Modules object is filled from the same tbl_settings_module row, so its id
          // always equals the moduleId set above, and its key and name match as well.
          Modules modules = new Modules();
          modules.setId(cursor.getLong(cursor.getColumnIndex("module_id")));
          modules.setKey(cursor.getString(cursor.getColumnIndex("key")));
          modules.setName(cursor.getString(cursor.getColumnIndex("name")));
          settingsModule.setModule(modules);

          settingsModuleArrayList.add(settingsModule);
          cursor.moveToNext();
        }

        settings.setId(mainCursor.getLong(mainCursor.getColumnIndex("setting_id")));
        settings.setSettingsModule(settingsModuleArrayList);

        settings.setApp_input_vat(mainCursor.getInt(mainCursor.getColumnIndex("setting_app_input_vat")) > 0);
        settings.setBillable_label(mainCursor.getString(mainCursor.getColumnIndex("setting_billable_label")));
        settings.setCategory_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_category_enable")) > 0);
        settings.setCategory_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_category_required")) > 0);
        settings.setCompensation_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_compensation_enable")) > 0);
        settings.setCurrency(mainCursor.getString(mainCursor.getColumnIndex("setting_currency")));

        settings.setCurrency_fixed(mainCursor.getInt(mainCursor.getColumnIndex("setting_currency_fixed")) > 0);
        settings.setDefault_mileage_rate(mainCursor.getDouble(mainCursor.getColumnIndex("setting_default_mileage_rate")));
        settings.setDescription_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_description_required")) > 0);
        settings.setExternal_workflow(mainCursor.getInt(mainCursor.getColumnIndex("setting_external_workflow")) > 0);
        settings.setLegacy_mode(mainCursor.getInt(mainCursor.getColumnIndex("setting_legacy_mode")) > 0);
        settings.setManager_fixed(mainCursor.getInt(mainCursor.getColumnIndex("setting_manger_fixed")) > 0);
        settings.setMileage_distance_fixed(mainCursor.getInt(mainCursor.getColumnIndex("setting_mileage_distance_fixed")) > 0);
        settings.setMileage_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_mileage_enable")) > 0);
        settings.setMileage_shortest_distance(mainCursor.getInt(mainCursor.getColumnIndex("setting_milleage_shortest")) > 0);
        settings.setOne_manager_per_report(mainCursor.getInt(mainCursor.getColumnIndex("setting_one_tag_per_report")) > 0);
        settings.setOne_tag_per_report(mainCursor.getInt(mainCursor.getColumnIndex("setting_one_tag_per_report_new")) > 0);
        settings.setPayment_method_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_payment_method_enable")) > 0);
        settings.setPayment_method_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_payment_method_required")) > 0);
        settings.setPdf_one_per_page(mainCursor.getInt(mainCursor.getColumnIndex("setting_pdf_one_per_page")) > 0);
        settings.setResource_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_resource_required")) > 0);
        settings.setSignature_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_signature_required")) > 0);
        settings.setTag_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_tag_enable")) > 0);
        settings.setTag_required(mainCursor.getInt(mainCursor.getColumnIndex("setting_tag_required")) > 0);
        settings.setTrack_billable(mainCursor.getInt(mainCursor.getColumnIndex("setting_track_billable")) > 0);
        settings.setTime_enabled(mainCursor.getInt(mainCursor.getColumnIndex("setting_time_enabled")) > 0);
        settings.setSmart_report_enabled(mainCursor.getInt(mainCursor.getColumnIndex("smart_report_enabled")) > 0);
        settings.setPasscode_required(mainCursor.getInt(mainCursor.getColumnIndex("passcode_required")) > 0);
        settings.setUser_advances_enabled(mainCursor.getInt(mainCursor.getColumnIndex("user_advances_enabled")) > 0);
        settings.setAdvance_resource_required(mainCursor.getInt(mainCursor.getColumnIndex("advance_resource_required")) > 0);
        settings.setCarbon_copy_field_enabled(mainCursor.getInt(mainCursor.getColumnIndex("carbon_copy_field_enabled")) > 0);
        settings.setTime_period(mainCursor.getInt(mainCursor.getColumnIndex("setting_time_period")));
        settings.setTime_start_of_week(mainCursor.getInt(mainCursor.getColumnIndex("setting_time_start_of_week")));
        settings.setTrip_default_name(mainCursor.getString(mainCursor.getColumnIndex("trip_default_name")));
        settings.setReport_default_name(mainCursor.getString(mainCursor.getColumnIndex("report_default_name")));
        // The origin is looked up only for a non-null, non-empty default_region. Otherwise it is
        // set to null explicitly.
        if (mainCursor.getString(mainCursor.getColumnIndex("default_region")) != null && !mainCursor.getString(mainCursor.getColumnIndex("default_region")).equals("")) {
          // Quotes are doubled so the region value stays inside the SQL string literal
          String originSelectQuery = "Select * from tbl_place where google_id LIKE '%" + mainCursor.getString(mainCursor.getColumnIndex("default_region")).replace("'", "''") + "%'";
          settings.setOrigin(getOrigin(database, originSelectQuery));
        } else {
          settings.setOrigin(null);
        }
        settings.setTag_level_check_per_report(mainCursor.getLong(mainCursor.getColumnIndex("tag_level_check_per_report")));

        // available_countries is stored comma-separated. "NL,BE" becomes ["NL", "BE"], while an
        // empty string becomes a one-element list holding "". The list from Arrays.asList has a
        // fixed size, so adding to or removing from it throws. A null column leaves the field
        // unset.
        String countriesString = mainCursor.getString(mainCursor.getColumnIndex("available_countries"));
        if (countriesString != null) {
          List<String> stringList = Arrays.asList(countriesString.split(","));
          settings.setAvailable_countries(stringList);
        }
        settings.setCountry_enabled(mainCursor.getInt(mainCursor.getColumnIndex("country_enabled")) > 0);
        settings.setCountry_required(mainCursor.getInt(mainCursor.getColumnIndex("country_required")) > 0);
        settings.setAdvance_currency_enabled(mainCursor.getInt(mainCursor.getColumnIndex("advance_currency_enabled")) > 0);

        settings.setBillable_groups(groupsArrayList);
        mainCursor.moveToNext();
      }
    } catch (Exception e) {
      Log.e(TAG, "getSetting: ", e);
      // Any failure discards the partly built Settings, so callers see the same null as for a
      // missing row.
      return null;
    } finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
      if (mainCursor != null && !mainCursor.isClosed())
        mainCursor.close();
    }
    return settings;
  }

  /**
   * This method has no catch, so query or read errors reach the caller, but the finally block
   * still closes the cursor. Each row runs further lookups for its default category, three default
   * tags and its payment method, so the cost grows with the number of rows.
   */
  public ArrayList<LocalSetting> getLocalSettingData(SQLiteDatabase database) {
    ArrayList<LocalSetting> localSettings = null;
    Cursor cursor = null;
    try {
      String query = "SELECT * FROM tbl_setting_local";
      cursor = database.rawQuery(query, null);
      cursor.moveToFirst();
      localSettings = new ArrayList<>();
      while (!cursor.isAfterLast()) {
        LocalSetting localSetting = new LocalSetting();
        localSetting.setUserId(cursor.getLong(cursor.getColumnIndex("user_id")));
        localSetting.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
        localSetting.setDefaultCategory(getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("default_category_id"))));
        localSetting.setDefaultTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("default_tag1_id"))));
        localSetting.setDefaultTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("default_tag2_id"))));
        localSetting.setDefaultTag3(getTagsData(database, cursor.getLong(cursor.getColumnIndex("default_tag3_id"))));
        localSetting.setDefaultPaymentMethod(getPaymentMethodData(database, cursor.getLong(cursor.getColumnIndex("default_payment_id"))));
        localSetting.setCurrency(cursor.getString(cursor.getColumnIndex("currecny")));
        localSettings.add(localSetting);
        cursor.moveToNext();
      }

    } finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
    }
    return localSettings;
  }

  /**
   * Returns every option of every custom field, with no filter by field or organization. Errors
   * are logged and the rows read so far are returned.
   */
  public ArrayList<CustomFieldOptions> getCustomFieldOptions(SQLiteDatabase database) {
    Cursor cursor = null;
    ArrayList<CustomFieldOptions> customFieldOptions = new ArrayList<>();
    try {
      String query = "SELECT * FROM tbl_custom_field_options";
      cursor = database.rawQuery(query, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {

        CustomFieldOptions field = new CustomFieldOptions();
        field.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
        field.setFieldId(cursor.getLong(cursor.getColumnIndex("field_id")));
        field.setValue(cursor.getString(cursor.getColumnIndex("value")));
        field.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
        field.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
        field.setName(cursor.getString(cursor.getColumnIndex("name")));
        customFieldOptions.add(field);
        cursor.moveToNext();
      }

    } catch (Exception e) {
      Log.e(TAG, "getEntries: ", e);
    }
    return customFieldOptions;
  }

  /**
   * Returns every custom field, with no filter by organization. Errors are logged and the rows
   * read so far are returned.
   */
  public ArrayList<CustomField> getCustomFields(SQLiteDatabase database) {
    Cursor cursor = null;
    ArrayList<CustomField> customFields = new ArrayList<>();
    try {
      String query = "SELECT * FROM tbl_custom_field";
      cursor = database.rawQuery(query, null);
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        CustomField field = new CustomField();
        field.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
        field.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));
        field.setName(cursor.getString(cursor.getColumnIndex("name")));
        field.setType(cursor.getInt(cursor.getColumnIndex("type")));
        field.setPlaceholder(cursor.getString(cursor.getColumnIndex("placeholder")));
        field.setRequired(cursor.getInt(cursor.getColumnIndex("placeholder")) > 0);
        field.setUser_editable(cursor.getInt(cursor.getColumnIndex("user_editable")) > 0);
        field.setDefault_value(cursor.getString(cursor.getColumnIndex("default_value")));
        field.setDefaultOption(cursor.getLong(cursor.getColumnIndex("default_option")));
        field.setRegex(cursor.getString(cursor.getColumnIndex("regex")));
        // The ordering column is read as text and passed on as a String.
        field.setOrder(cursor.getString(cursor.getColumnIndex("ordering")));
        field.setKind(cursor.getInt(cursor.getColumnIndex("kind")));
        field.setParent_id(cursor.getLong(cursor.getColumnIndex("parent_id")));
        field.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
        field.setKey(cursor.getString(cursor.getColumnIndex("key")));
        customFields.add(field);
        cursor.moveToNext();
      }

    } catch (Exception e) {
      Log.e(TAG, "getEntries: ", e);
    }
    return customFields;
  }
}
