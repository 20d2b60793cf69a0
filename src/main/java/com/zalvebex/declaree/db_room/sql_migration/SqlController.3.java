package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

// Reads users, locations, payment methods and categories from an SQLite database into model objects.
public class SqlController {
    /**
     * Log tag taken from the class name.
     */
    String TAG = SqlController.class.getSimpleName();

    /**
     * Loads one user by id together with their organization, submitter, default category, payment
     * method, locations, tags and groups. Each related object costs further queries.
     */
    private User getUserData(SQLiteDatabase sqLiteDatabase, long userId) {
        Log.d(TAG, "getUserData: sqlite DB userId-->" + userId);
        Cursor cursor = null;
        User model = null;
        try {
            String rowQuery = "SELECT * FROM tbl_user WHERE user_id = " + userId;
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
            // Every matching row rebuilds the model, so when several rows share the id the last
            // one wins; when none match, the method returns null.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                model = new User();
                model.setId(cursor.getLong(cursor.getColumnIndex("user_id")));
                model.setFullName(cursor.getString(cursor.getColumnIndex("user_full_name")));
                model.setEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                model.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                model.setFirst_name(cursor.getString(cursor.getColumnIndex("user_first_name")));
                model.setLast_name(cursor.getString(cursor.getColumnIndex("user_last_name")));
                model.setDefault_currency(cursor.getString(cursor.getColumnIndex("default_currency")));
                model.setDefault_country(cursor.getString(cursor.getColumnIndex("default_country")));
                model.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                model.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                model.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                model.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                model.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                model.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                model.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                model.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                model.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));

                // Across the reference columns an id of 0 means no reference, so no lookup is made
                // and the related object stays unset.
                if (model.getUser_selected_organization_id() != null && model.getUser_selected_organization_id() != 0) {
                    model.setSelected_organization(getOrganization(sqLiteDatabase, model.getUser_selected_organization_id()));
                }

                if (model.getSubmits_to_id() != null && model.getSubmits_to_id() != 0) {
                    // This recursion loads the submitter's full record, including that user's own
                    // submitter, and stops at a user whose user_submit_to_id is 0 or has no row.
                    model.setSubmits_to(getUserData(sqLiteDatabase, model.getSubmits_to_id()));
                }

                if (model.getCategory_id() != null && model.getCategory_id() != 0) {
                    model.setDefault_category(getCategoriesData(sqLiteDatabase, model.getCategory_id()));
                }

                if (model.getDefault_payment_menthod_id() != null && model.getDefault_payment_menthod_id() != 0) {
                    model.setDefault_payment_method(getPaymentMethodData(sqLiteDatabase, model.getDefault_payment_menthod_id()));
                }

                if (model.getDefaultFromLocationId() != null && model.getDefaultFromLocationId() != 0) {
                    model.setDefault_from_location(getLocation(sqLiteDatabase, model.getDefaultFromLocationId()));
                }

                if (model.getDefaultToLocationId() != null && model.getDefaultToLocationId() != 0) {
                    model.setDefault_to_location(getLocation(sqLiteDatabase, model.getDefaultToLocationId()));
                }

                if (model.getTag1Id() != null && model.getTag1Id() != 0) {
                    model.setDefault_tag1(getTagsData(sqLiteDatabase, model.getTag1Id()));
                }

                if (model.getTag2Id() != null && model.getTag2Id() != 0) {
                    model.setDefault_tag2(getTagsData(sqLiteDatabase, model.getTag2Id()));
                }

                if (model.getTag3Id() != null && model.getTag3Id() != 0) {
                    model.setDefault_tag3(getTagsData(sqLiteDatabase, model.getTag3Id()));
                }

                // Groups are keyed by the column name "user_id" and use the id of the current row.
                model.setGroups(getGroups(sqLiteDatabase, "user_id", cursor.getInt(cursor.getColumnIndex("user_id"))));
            }
        } finally {
            // The cursor is closed on both the normal and the exceptional path, so no cursor is
            // left open when a nested lookup throws.
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return model;
    }

    /**
     * Returns one User per row of tbl_user, each with the same related objects getUserData loads.
     * The list is empty, not null, when the table has no rows. A failing query propagates after
     * the cursor is closed.
     */
    public ArrayList<User> getAllUsers(SQLiteDatabase sqLiteDatabase) {
        Cursor cursor = null;
        ArrayList<User> list;
        try {
            String rowQuery = "SELECT * FROM tbl_user";
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
            list = new ArrayList<>();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                User user = new User();
                user.setId(cursor.getLong(cursor.getColumnIndex("user_id")));
                user.setFullName(cursor.getString(cursor.getColumnIndex("user_full_name")));
                user.setEmail(cursor.getString(cursor.getColumnIndex("user_email")));
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                user.setFirst_name(cursor.getString(cursor.getColumnIndex("user_first_name")));
                user.setLast_name(cursor.getString(cursor.getColumnIndex("user_last_name")));
                user.setDefault_currency(cursor.getString(cursor.getColumnIndex("default_currency")));
                user.setDefault_country(cursor.getString(cursor.getColumnIndex("default_country")));
                user.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                user.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                user.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                user.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                user.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                user.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                user.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                user.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                user.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));
                // Unlike getUserData, the organization is looked up by the user's own id, not by
                // user_selected_organization_id.
                if (user.getId() != null && user.getId() != 0) {
                    user.setSelected_organization(getOrganizationOfUser(sqLiteDatabase, user.getId()));
                }

                if (user.getSubmits_to_id() != null && user.getSubmits_to_id() != 0) {
                    user.setSubmits_to(getUserData(sqLiteDatabase, user.getSubmits_to_id()));
                }

                if (user.getCategory_id() != null && user.getCategory_id() != 0) {
                    user.setDefault_category(getCategoriesData(sqLiteDatabase, user.getCategory_id()));
                }

                if (user.getDefault_payment_menthod_id() != null && user.getDefault_payment_menthod_id() != 0) {
                    user.setDefault_payment_method(getPaymentMethodData(sqLiteDatabase, user.getDefault_payment_menthod_id()));
                }

                if (user.getDefaultFromLocationId() != null && user.getDefaultFromLocationId() != 0) {
                    user.setDefault_from_location(getLocation(sqLiteDatabase, user.getDefaultFromLocationId()));
                }

                if (user.getDefaultToLocationId() != null && user.getDefaultToLocationId() != 0) {
                    user.setDefault_to_location(getLocation(sqLiteDatabase, user.getDefaultToLocationId()));
                }

                if (user.getTag1Id() != null && user.getTag1Id() != 0) {
                    user.setDefault_tag1(getTagsData(sqLiteDatabase, user.getTag1Id()));
                }

                if (user.getTag2Id() != null && user.getTag2Id() != 0) {
                    user.setDefault_tag2(getTagsData(sqLiteDatabase, user.getTag2Id()));
                }

                if (user.getTag3Id() != null && user.getTag3Id() != 0) {
                    user.setDefault_tag3(getTagsData(sqLiteDatabase, user.getTag3Id()));
                }

                user.setGroups(getGroups(sqLiteDatabase, "user_id", cursor.getInt(cursor.getColumnIndex("user_id"))));
                list.add(user);
            }
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Loads one location by location_id. Latitude and longitude are kept as strings, exactly as
     * stored.
     */
    private Location getLocation(SQLiteDatabase sqLiteDatabase, long locationId) {
        Cursor cursor = null;
        Location obj_location = null;
        try {
            String rowQuery = "SELECT * FROM tbl_location WHERE location_id=" + locationId;
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                obj_location = new Location();

                obj_location.setLocationId(cursor.getLong(cursor.getColumnIndex("location_id")));
                obj_location.setQuery(cursor.getString(cursor.getColumnIndex("location_query")));
                obj_location.setCity(cursor.getString(cursor.getColumnIndex("location_city")));
                obj_location.setCountry(cursor.getString(cursor.getColumnIndex("location_country")));
                obj_location.setAddress(cursor.getString(cursor.getColumnIndex("location_address")));
                obj_location.setAddressNumber(cursor.getString(cursor.getColumnIndex("location_address_number")));
                obj_location.setOrder(cursor.getInt(cursor.getColumnIndex("location_order")));
                obj_location.setLatitude(cursor.getString(cursor.getColumnIndex("location_latitude")));
                obj_location.setLongitude(cursor.getString(cursor.getColumnIndex("location_longitude")));
                obj_location.setPlaceId(cursor.getString(cursor.getColumnIndex("location_place_id")));
            }
        } catch (Exception e) {
            // On a read error the location read so far (possibly incomplete) is returned
            e.printStackTrace();

        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Null when no row matched or the read failed before the first row was built.
        return obj_location;
    }

    /**
     * Loads one payment method by payment_method__id, including its two expense categories. There
     * is no catch here, so a read error propagates to the caller after the cursor is closed.
     */
    private PaymentMethod getPaymentMethodData(SQLiteDatabase sqLiteDatabase, long paymentId) {
        Cursor cursor = null;
        PaymentMethod model = null;

        try {
            String rowQuery = "SELECT * FROM tbl_payment_method WHERE payment_method__id=" + paymentId;
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                model = new PaymentMethod();
                model.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                // Integer flag columns become booleans by "> 0": 1 or 2 gives true, while 0 or a
                // negative value gives false.
                model.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                model.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                model.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                model.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                model.setEnabled(cursor.getInt(cursor.getColumnIndex("payment_method_enable")) > 0);
                model.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                model.setIssuer(cursor.getInt(cursor.getColumnIndex("payment_method_issuer")));
                model.setAssign_to(cursor.getInt(cursor.getColumnIndex("payment_method_assign_to")));
                // A payment method's cash and private expense categories are loaded only for ids
                // above 0, so 0 or a negative value leaves them unset.
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_cash")) > 0) {
                    model.setCategory_expenditure_cash(getCategoriesData(sqLiteDatabase, cursor.getInt(cursor.getColumnIndex("category_expenditure_cash"))));
                }
                if (cursor.getInt(cursor.getColumnIndex("category_expenditure_private")) > 0) {
                    model.setCategory_expenditure_private(getCategoriesData(sqLiteDatabase, cursor.getInt(cursor.getColumnIndex("category_expenditure_private"))));
                }
            }
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return model;
    }


    /**
     * Loads one category with its groups, VAT rates and types. A read error is printed and does
     * not propagate.
     */
    public Categories getCategoriesData(SQLiteDatabase sqLiteDatabase, long actCategoreyId) {
        Cursor cursor = null;
        Categories obj_categories = null;
        try {
            String rowQuery = "SELECT * FROM tbl_categories WHERE categories_id = " + actCategoreyId;
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                obj_categories = new Categories();
                obj_categories.setId(cursor.getLong(cursor.getColumnIndex("categories_id")));
                obj_categories.setEnabled(cursor.getInt(cursor.getColumnIndex("categories_enable")) > 0);
                obj_categories.setExplanation(cursor.getString(cursor.getColumnIndex("categories_explanation")));
                obj_categories.setName(cursor.getString(cursor.getColumnIndex("categories_name")));
                // Groups are fetched by the column name "category_id" here, and by "user_id" for
                // users.
                obj_categories.setGroups(getGroups(sqLiteDatabase, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                obj_categories.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                // The category's VAT rates are reached through tbl_vats_mapping_category and
                // sorted by vats_percentage ascending, so rates mapped as 21, 6 and 9 come back as
                // 6, 9, 21.
                String newSql = "SELECT * FROM tbl_vats" +
                        " JOIN tbl_vats_mapping_category" +
                        " ON (" +
                        "tbl_vats.vats_id" +
                        "= " +
                        "tbl_vats_mapping_category.vat_id" +
                        ") WHERE category_id=" + cursor.getInt(cursor.getColumnIndex("categories_id")) +
                        " ORDER BY vats_percentage";
                obj_categories.setVats(getAllVats(sqLiteDatabase, newSql));
                obj_categories.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                obj_categories.setResource_required(cursor.getInt(cursor.getColumnIndex("resource_required")) > 0);
                // The types column is stored as a single string and turned into a list of integers
                // by Helper.
                obj_categories.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
            }
        } catch (Exception e) {
            // On a read error the category read so far (possibly incomplete) is returned
            e.printStackTrace();
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return obj_categories;
    }

}
