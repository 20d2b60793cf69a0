package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

/**
 * Builds Organization objects and their related lists from the local SQLite tables with raw
 * queries. Every method logs and swallows exceptions and closes its cursor in finally.
 */
public class SqlController {

    /**
     * Returns one organization of the user with all child lists, holidays and settings filled in,
     * or null. The row mapping is duplicated in getAllOrganization, so a column change must be
     * made in both.
     */
    public Organization getOrganizationOfUser(SQLiteDatabase database, long userId) {
        Cursor cursor = null;
        Organization organization = null;
        try {
            String query = "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= " + userId;
            cursor = database.rawQuery(query, null);
            // Only the first mapped row is used. A user mapped to several organizations gets one
            // of them, and no ORDER BY decides which. When there is no mapping row the result
            // stays null.
            if (cursor.moveToFirst()) {
                organization = new Organization();

                // Each child list runs its own query on the same database while this cursor stays
                // open. Each one reads organization_id from the current row as an int.
                ArrayList<Tags> list = getAllTags(database, "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categoriesList = getAllCategories(database, "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                // This query has no ORDER BY, so tag levels arrive in whatever order SQLite
                // yields, not sorted by tags_level_index.
                ArrayList<TagLevel> tagLeveList = getAllTagLevel(database, "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vatList = getAllVats(database, "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> list1 = getAllPaymentMethod(database, "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> list2 = getMileageRates(database, "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> list3 = getCompensationTypes(database, "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) " +
                        "WHERE tbl_compensation_types_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");

                // Flags are stored as integers. Any positive value counts as true, and zero or
                // negative counts as false.
                organization.setPulled((cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0) ? true : false);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categoriesList);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(list3);
                organization.setDisabled((cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0) ? true : false);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired((cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0) ? true : false);
                organization.setPayment_methods(list1);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLeveList);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vatList);
                organization.setTags(list);
                organization.setMileage_rates(list2);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow((cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) > 0) ? true : false);

                // Holidays and settings are keyed by the id stored through setOrganizationId
                // above, so these two lookups must stay after that setter.
                ArrayList<Holiday> holidays=getAllHoliday(database, organization.getOrganizationId());
                organization.setHolidays(holidays);
                Settings settings=getSettings(database, organization.getOrganizationId());
                organization.setSettings(settings);

            }
        } catch (Exception e) {
            // Any failure is only logged. The caller gets null if it happened before the object
            // was created, or a partly filled organization if it happened after.
            e.printStackTrace();
        } finally {
            // Closing in finally frees the cursor on both the normal and the failure path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organization;
    }

    /**
     * Returns every organization mapped to the user, fully populated. The list is empty when there
     * is none.
     */
    public ArrayList<Organization> getAllOrganization(SQLiteDatabase database, long user_id) {
        Cursor cursor = null;
        ArrayList<Organization> organizationArrayList = new ArrayList<>();
        try {
            String query = "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= " + user_id;
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            while (!cursor.isAfterLast()) {

                Organization organization = new Organization();

                ArrayList<Tags> list = getAllTags(database, "SELECT * FROM tbl_tags JOIN tbl_tag_mapping ON (tbl_tags.tags_id= tbl_tag_mapping.tag_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY tags_name");
                ArrayList<Categories> categoriesList = getAllCategories(database, "SELECT * FROM tbl_categories JOIN tbl_categories_mapping ON (tbl_categories.categories_id= tbl_categories_mapping.category_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY categories_name");
                ArrayList<TagLevel> tagLeveList = getAllTagLevel(database, "SELECT * FROM tbl_tag_level JOIN tbl_tag_level_mapping ON (tbl_tag_level.tags_level_id= tbl_tag_level_mapping.tag_level_id) WHERE tbl_tag_level_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")));
                ArrayList<Vats> vatList = getAllVats(database, "SELECT * FROM tbl_vats JOIN tbl_vats_mapping ON (tbl_vats.vats_id= tbl_vats_mapping.vat_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY vats_percentage");
                ArrayList<PaymentMethod> list1 = getAllPaymentMethod(database, "SELECT * FROM tbl_payment_method JOIN tbl_payment_method_mapping ON (tbl_payment_method.payment_method__id= tbl_payment_method_mapping.payment_method_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY payment_method_name");
                ArrayList<MileageRates> list2 = getMileageRates(database, "SELECT * FROM tbl_mileage_rate JOIN tbl_mileage_rate_mapping ON (tbl_mileage_rate.mileage_rate_id= tbl_mileage_rate_mapping.mileage_rate_id) WHERE organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY mileage_rate_name");
                ArrayList<CompensationType> list3 = getCompensationTypes(database, "SELECT * FROM tbl_compensation JOIN tbl_compensation_types_mapping ON (tbl_compensation.compensation_types_id= tbl_compensation_types_mapping.compensation_id) " +
                        "WHERE tbl_compensation_types_mapping.organization_id=" + cursor.getInt(cursor.getColumnIndex("organization_id")) + " ORDER BY compensation_types_name");

                organization.setPulled((cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0) ? true : false);
                organization.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                organization.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                organization.setName(cursor.getString(cursor.getColumnIndex("organization_name")));
                organization.setAddress(cursor.getString(cursor.getColumnIndex("organization_address")));
                organization.setCategories(categoriesList);
                organization.setCity(cursor.getString(cursor.getColumnIndex("organization_city")));
                organization.setCompensation_types(list3);
                organization.setDisabled((cursor.getInt(cursor.getColumnIndex("organization_disabled")) > 0) ? true : false);
                organization.setDomain(cursor.getString(cursor.getColumnIndex("organization_domain")));
                organization.setEmail(cursor.getString(cursor.getColumnIndex("organization_email")));
                organization.setExpired((cursor.getInt(cursor.getColumnIndex("organization_expired")) > 0) ? true : false);
                organization.setPayment_methods(list1);
                organization.setSubdomain(cursor.getString(cursor.getColumnIndex("organization_subdomain")));
                organization.setTag_levels(tagLeveList);
                organization.setTags_count(cursor.getLong(cursor.getColumnIndex("organization_tags_count")));
                organization.setZipcode(cursor.getString(cursor.getColumnIndex("organization_zipcode")));
                organization.setVats(vatList);
                organization.setTags(list);
                organization.setMileage_rates(list2);
                organization.setTelephone(cursor.getString(cursor.getColumnIndex("organization_telephone")));
                organization.setCustom_workflow((cursor.getInt(cursor.getColumnIndex("organization_custom_workflow")) > 0) ? true : false);

                ArrayList<Holiday> holidays=getAllHoliday(database, organization.getOrganizationId());
                organization.setHolidays(holidays);
                Settings settings=getSettings(database, organization.getOrganizationId());
                organization.setSettings(settings);

                organizationArrayList.add(organization);
                // Advancing must stay the last step of the body. Without it the loop never ends.
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // A failure mid-loop returns the organizations already added and drops the one being
            // built.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return organizationArrayList;
    }

    /**
     * Runs the caller's query and maps each row to a TagLevel. The query must select the
     * tags_level_* columns and required. The returned list is never null.
     */
    private ArrayList<TagLevel> getAllTagLevel(SQLiteDatabase database, String query) {
        Cursor cursor = null;
        ArrayList<TagLevel> tagLevelArrayList = null;
        try {
            tagLevelArrayList = new ArrayList<>();
            tagLevelArrayList.clear();

            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TagLevel tagLevel = new TagLevel();
                tagLevel.setId(cursor.getLong(cursor.getColumnIndex("tags_level_id")));
                tagLevel.setName(cursor.getString(cursor.getColumnIndex("tags_level_name")));
                tagLevel.setIndex(cursor.getInt(cursor.getColumnIndex("tags_level_index")));
                tagLevel.setRequired((cursor.getInt(cursor.getColumnIndex("required")) > 0) ? true : false);
                tagLevelArrayList.add(tagLevel);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tagLevelArrayList;
    }

    /**
     * Maps each row of the caller's query to a category with its groups and its own VAT list. The
     * query must join the category mapping table.
     */
    private ArrayList<Categories> getAllCategories(SQLiteDatabase database, String query) {
        ArrayList<Categories> array = new ArrayList<Categories>();
        ArrayList<Long> ids = new ArrayList<Long>();
        array.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Categories temp = new Categories();
                temp.setId(cursor.getLong(cursor.getColumnIndex("categories_id")));
                temp.setEnabled((cursor.getInt(cursor.getColumnIndex("categories_enable"))>0)?true:false);
                temp.setExplanation(cursor.getString(cursor.getColumnIndex("categories_explanation")));
                temp.setName(cursor.getString(cursor.getColumnIndex("categories_name")));
                // Each category row makes two more lookups, groups and VATs. So 10 categories add
                // 20 lookups on top of the list query.
                temp.setGroups(getGroups(database, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                temp.setVatFixed((cursor.getInt(cursor.getColumnIndex("vat_fixed"))>0)?true:false);
                temp.setProof_required((cursor.getInt(cursor.getColumnIndex("proof_required"))>0)?true:false);
                temp.setResource_required((cursor.getInt(cursor.getColumnIndex("resource_required"))>0)?true:false);
                // types_string is read as text and turned into a list of integers by Helper.
                temp.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
                // Category VATs come from tbl_vats_mapping_category, apart from the
                // organization-level tbl_vats_mapping. They are sorted by percentage like those.
                temp.setVats(getAllVats(database, "SELECT * FROM tbl_vats JOIN tbl_vats_mapping_category ON (tbl_vats.vats_id= tbl_vats_mapping_category.vat_id) WHERE category_id=" + cursor.getInt(cursor.getColumnIndex("categories_id")) + " ORDER BY vats_percentage"));
                array.add(temp);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Maps each row of the caller's query to a tag. The query must join the tag mapping table so
     * organization_id is present.
     */
    private ArrayList<Tags> getAllTags(SQLiteDatabase database, String query) {
        ArrayList<Tags> array = null;
        Cursor cursor = null;
        try {
            array = new ArrayList<Tags>();
            array.clear();
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Tags temp = new Tags();
                temp.setId(cursor.getLong(cursor.getColumnIndex("tags_id")));
                temp.setEnabled((cursor.getInt(cursor.getColumnIndex("tags_enable")) > 0) ? true : false);
                temp.setExplanation(cursor.getString(cursor.getColumnIndex("tags_explanation")));
                temp.setHas_children((cursor.getInt(cursor.getColumnIndex("tags_has_children")) > 0) ? true : false);
                temp.setIndex(cursor.getLong(cursor.getColumnIndex("tags_index")));
                temp.setName(cursor.getString(cursor.getColumnIndex("tags_name")));
                temp.setParentId(cursor.getLong(cursor.getColumnIndex("tags_parent_id")));
                temp.setManagerId(cursor.getLong(cursor.getColumnIndex("tags_manger_id")));
                // This is the same group lookup as for categories, keyed by the tag_id column
                // instead of category_id.
                temp.setGroups(getGroups(database, "tag_id", cursor.getInt(cursor.getColumnIndex("tags_id"))));
                temp.setProof_required((cursor.getInt(cursor.getColumnIndex("proof_required")) > 0) ? true : false);
                temp.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
                // The organization id comes from the joined mapping row, so it is the organization
                // the caller's query filtered on.
                temp.setOrg_id(cursor.getInt(cursor.getColumnIndex("organization_id")));
                temp.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("tags_types"))));
                array.add(temp);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Maps each row of the caller's query to a payment method. The cash and private expenditure
     * categories are attached only when set.
     */
    private ArrayList<PaymentMethod> getAllPaymentMethod(SQLiteDatabase database, String query) {
        ArrayList<PaymentMethod> array = new ArrayList<>();
        array.clear();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                PaymentMethod temp = new PaymentMethod();

                temp.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                temp.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled"))>0?true:false);

                // The id column name has a double underscore and must match the name used in the
                // caller's join.
                temp.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                temp.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                temp.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                temp.setEnabled((cursor.getInt(cursor.getColumnIndex("payment_method_enable"))>0)?true:false);
                temp.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                temp.setIssuer(cursor.getInt(cursor.getColumnIndex("payment_method_issuer")));
                temp.setAssign_to(cursor.getInt(cursor.getColumnIndex("payment_method_assign_to")));
                // A stored category id of zero or less means none, and the field is left unset
                // instead of looked up.
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_cash"))>0){
                    temp.setCategory_expenditure_cash(getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_cash"))));
                }
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_private"))>0){
                    temp.setCategory_expenditure_private(getCategoriesData(database, cursor.getLong(cursor.getColumnIndex("category_expenditure_private"))));
                }

                array.add(temp);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return array;
    }
}
