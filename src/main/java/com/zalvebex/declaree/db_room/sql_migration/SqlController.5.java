package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Value;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

/**
 * Builds pojo objects from rows of the local SQLite tables using raw queries, closing each cursor
 * in a finally block.
 */
public class SqlController {
    String TAG = SqlController.class.getSimpleName();

    // Returns the last matching row, or null when no row matches.
    private Vats getVatsData(SQLiteDatabase db, int vatsId) {
        ArrayList<Vats> vatsArrayList = new ArrayList<>();
        vatsArrayList.clear();
        Vats vats = null;
        String sql = "SELECT * FROM tbl_vats WHERE vats_id=" + vatsId;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                vats = new Vats();
                vats.setVatsId(cursor.getLong(cursor.getColumnIndex("vats_id")));
                // Any positive stored value means enabled; zero or negative means disabled.
                vats.setEnabled(cursor.getInt(cursor.getColumnIndex("vats_enable")) > 0);
                vats.setPercentage(cursor.getDouble(cursor.getColumnIndex("vats_percentage")));
                vats.setName(cursor.getString(cursor.getColumnIndex("vats_name")));
                vats.setCountry(cursor.getString(cursor.getColumnIndex("vats_country")));
                vatsArrayList.add(vats);
            }
        } finally {
            // There is no catch here, so a read failure reaches the caller, but only after the
            // cursor has been closed.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return vats;
    }

    /**
     * Returns every value row for the allowance, each with its component attached. The result is
     * empty when no row matches. If a read fails, it holds the rows read before the failure.
     */
    public ArrayList<Value> getValue(SQLiteDatabase db, long allowanceId) {
        ArrayList<Value> valueArrayList = new ArrayList<>();
        try {
            String sql = "SELECT * FROM tbl_values WHERE allowance_id=" + allowanceId;
            Cursor cursor = db.rawQuery(sql, null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                Value value = new Value();
                value.setId(cursor.getLong(cursor.getColumnIndex("id")));
                value.setAllowanceId(cursor.getLong(cursor.getColumnIndex("allowance_id")));
                value.setComponentId(cursor.getLong(cursor.getColumnIndex("component_id")));
                value.setExpenseId(cursor.getString(cursor.getColumnIndex("expense_id")));
                value.setValue(cursor.getDouble(cursor.getColumnIndex("value")));

                // Runs one more query per row to load the component, so N rows cost N extra
                // lookups.
                value.setComponent(getComponentData(db, cursor.getInt(cursor.getColumnIndex("component_id"))));
                valueArrayList.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueArrayList;
    }

    /**
     * Only the first row with this server_id is used. Returns null when none matches or when
     * reading the row fails.
     */
    public CustomFieldOptions getOption(SQLiteDatabase db, long optionId) {
        Cursor cursor = null;
        CustomFieldOptions customFieldOptions = null;
        Log.d(TAG, "getOption: ");
        try {
            String sql = "SELECT * FROM tbl_custom_field_options WHERE server_id = " + optionId;

            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                customFieldOptions = new CustomFieldOptions();
                customFieldOptions.setFieldId(cursor.getLong(cursor.getColumnIndex("field_id")));
                customFieldOptions.setServerId(cursor.getLong(cursor.getColumnIndex("server_id")));
                customFieldOptions.setName(cursor.getString(cursor.getColumnIndex("name")));
                customFieldOptions.setValue(cursor.getString(cursor.getColumnIndex("value")));
                customFieldOptions.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);

                // Groups are looked up under the custom_field_option_id column, using this
                // option's server_id.
                customFieldOptions.setGroups(getGroups(db, "custom_field_option_id", cursor.getInt(cursor.getColumnIndex("server_id"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return customFieldOptions;
    }

    /**
     * Resources linked to the expense through tbl_resource_mapping. The result is empty when the
     * expense has none.
     */
    private ArrayList<Resources> getExpenseResources(SQLiteDatabase db, long expenseId) {
        Cursor cursor = null;
        ArrayList<Resources> resourcesArrayList = null;
        try {
            // The list is created before the query runs, so the caller gets a non-null list even
            // when the query or a row read fails.
            resourcesArrayList = new ArrayList<>();
            String sql = "SELECT" +
                    " tbl_resources.*" +
                    " FROM tbl_resources" +
                    " JOIN tbl_resource_mapping" +
                    " ON (tbl_resources._id= tbl_resource_mapping.resource_id)" +
                    " WHERE expense_id=" + expenseId;

            cursor = db.rawQuery(sql, null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return resourcesArrayList;
    }

    /**
     * columnName picks which foreign key filters the rows. It is placed into the query text as is,
     * so it must be an existing column of tbl_custum_field_value.
     */
    public ArrayList<CustomFieldValue> getExpenseCustomFieldValue(SQLiteDatabase db, String columnName, long foreignKeyId) {
        Cursor cursor = null;
        ArrayList<CustomFieldValue> valueArrayList = new ArrayList<>();
        CustomFieldValue customFieldValue;

        try {
            Log.d(TAG, "getExpenseCustomFieldValue: " + foreignKeyId);
            String sql = "SELECT * FROM tbl_custum_field_value WHERE ( " + columnName + "=" + foreignKeyId + ")";
            cursor = db.rawQuery(sql, null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                customFieldValue = new CustomFieldValue();

                customFieldValue.setField_id(cursor.getLong(cursor.getColumnIndex("field_id")));
                customFieldValue.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                customFieldValue.setUserId(cursor.getLong(cursor.getColumnIndex("User_id")));
                customFieldValue.setExpenseIdServer(cursor.getLong(cursor.getColumnIndex("expense_id_server")));
                customFieldValue.setExpenseIdLocal(cursor.getLong(cursor.getColumnIndex("expense_id_local")));
                long optionId = cursor.getLong(cursor.getColumnIndex("option_id"));
                customFieldValue.setOptionId(optionId);

                customFieldValue.setReportIdServer(cursor.getLong(cursor.getColumnIndex("report_id_server")));
                customFieldValue.setReportIdLocal(cursor.getLong(cursor.getColumnIndex("report_id_local")));

                customFieldValue.setAdvanceIdServer(cursor.getLong(cursor.getColumnIndex("advance_id_server")));
                customFieldValue.setAdvanceIdLocal(cursor.getLong(cursor.getColumnIndex("advance_id_local")));

                // getOption opens its own cursor while this one is still open. The option is null
                // when no option row has this server_id.
                customFieldValue.setOption(getOption(db, optionId));
                customFieldValue.setValue(cursor.getString(cursor.getColumnIndex("value")));
                valueArrayList.add(customFieldValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return valueArrayList;
    }

    /**
     * Resources linked to the advance through tbl_resource_advance_mapping. Like
     * getExpenseResources, this returns a non-null list that is empty on no match.
     */
    private ArrayList<Resources> getAdvanceResource(SQLiteDatabase db, long advanceId) {
        Cursor cursor = null;
        ArrayList<Resources> resourcesArrayList = null;
        try {
            resourcesArrayList = new ArrayList<>();
            resourcesArrayList.clear();
            String sql = "SELECT" +
                    " tbl_resources.*" +
                    " FROM tbl_resources" +
                    " JOIN tbl_resource_advance_mapping" +
                    " ON (tbl_resources._id= tbl_resource_advance_mapping._id)" +
                    " WHERE advance_id=" + advanceId;
            // Logs the full query text, including the advance id.
            Log.d(TAG, "getAdvanceResource: " + sql);
            cursor = db.rawQuery(sql, null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return resourcesArrayList;
    }


    /**
     * Loads the organization row together with all of its child lists. Returns null when no row
     * has this id.
     */
    public Organization getOrganization(SQLiteDatabase db, long orgId) {
        Cursor cursor = null;
        Organization organization = null;

        try {
            String sql = "SELECT * FROM tbl_organization WHERE organization_id=" + orgId;
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                // The object is assigned before the child queries run. If a later step throws, the
                // caller gets a partly filled organization rather than null.
                organization = new Organization();

                // Each child list is fetched by joining its table with a mapping table on the
                // organization id read back from this row.
                sql = "SELECT * FROM tbl_tags" +
                        " JOIN tbl_tag_mapping" +
                        " ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id)" +
                        " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY tags_name";

                ArrayList<Tags> tags = getAllTags(db, sql);

                sql = "SELECT * FROM tbl_categories" +
                        " JOIN tbl_categories_mapping" +
                        " ON (tbl_categories.categories_id= tbl_categories_mapping.category_id)" +
                        " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY categories_name";
                ArrayList<Categories> categories = getAllCategories(db, sql);

                // This query has no ORDER BY, unlike the others, so tag levels come back in
                // whatever order SQLite returns them.
                sql = "SELECT * FROM tbl_tag_level" +
                        " JOIN tbl_tag_level_mapping" +
                        " ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id)" +
                        " WHERE tbl_tag_level_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id"));
                ArrayList<TagLevel> tagLevels = getAllTagLevel(db, sql);

                sql = "SELECT * FROM tbl_vats" +
                        " JOIN tbl_vats_mapping" +
                        " ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id)" +
                        " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY vats_percentage";
                // VAT rates are sorted by percentage rather than by name.
                ArrayList<Vats> vats = getAllVats(db, sql);


                sql = "SELECT * FROM tbl_payment_method" +
                        " JOIN tbl_payment_method_mapping" +
                        " ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id)" +
                        " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY payment_method_name";
                ArrayList<PaymentMethod> paymentMethods = getAllPaymentMethod(db, sql);

                sql = "SELECT * FROM tbl_mileage_rate" +
                        " JOIN tbl_mileage_rate_mapping" +
                        " ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id)" +
                        " WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY mileage_rate_name";
                ArrayList<MileageRates> mileageRates = getMileageRates(db, sql);

                sql = "SELECT * FROM tbl_compensation" +
                        " JOIN tbl_compensation_types_mapping" +
                        " ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id)" +
                        " WHERE tbl_compensation_types_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) +
                        " ORDER BY compensation_types_name";
                ArrayList<CompensationType> compensationType = getCompensationTypes(db, sql);

                // Scalar fields are read after the child queries; those use their own cursors, so
                // this cursor still points at the organization row.
                organization.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));

                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categories);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(compensationType);
                organization.setDisabled(cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired(cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0);
                organization.setPayment_methods(paymentMethods);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLevels);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vats);
                organization.setTags(tags);
                organization.setMileage_rates(mileageRates);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow(cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) > 0);
                // Holidays and settings are keyed by the orgId argument. It equals the stored
                // organization_id because the row was selected by that id.
                organization.setHolidays(getAllHoliday(db, orgId));
                organization.setSettings(getSettings(db, orgId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return organization;
    }


}
