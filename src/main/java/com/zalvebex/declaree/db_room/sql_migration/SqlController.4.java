package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;

/**
 * Reads rows of the local tables into pojo objects, resolving ids to nested objects with further
 * queries on the same database.
 */
public class SqlController {

    private CompensationType getCompensationTypesData(SQLiteDatabase db, int value) {
        CompensationType c = null;
        Cursor cursor = null;
        try {
            // Any exception from here on is printed and swallowed, so the caller gets null both
            // when no row matches and when a read fails.
            cursor = db.rawQuery("SELECT * FROM tbl_compensation WHERE compensation_types_id=" + value, null);
            cursor.moveToFirst();
            // Every matching row is mapped and only the last one is kept; with no match the loop
            // never runs and null is returned.
            while (!cursor.isAfterLast()) {
                c = new CompensationType();
                c.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                // Flags are stored as integers; any value above zero reads as true.
                c.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                c.setName(cursor.getString(cursor.getColumnIndex("compensation_types_name")));
                c.setId(cursor.getLong(cursor.getColumnIndex("compensation_types_id")));
                c.setCategory_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_category_enable")) > 0);
                c.setCategory_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_category_fixed")) > 0);
                c.setCategory_required(cursor.getInt(cursor.getColumnIndex("compensation_types_category_required")) > 0);
                c.setDescription_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_description_enable")) > 0);
                c.setDescription_required(cursor.getInt(cursor.getColumnIndex("compensation_types_description_required")) > 0);
                c.setEnabled(cursor.getInt(cursor.getColumnIndex("compensation_types_enable")) > 0);
                c.setFiles_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_files_enabled")) > 0);
                c.setFiles_required(cursor.getInt(cursor.getColumnIndex("compensation_types_files_required")) > 0);
                c.setMax(cursor.getInt(cursor.getColumnIndex("compensation_types_max")));
                c.setMin(cursor.getInt(cursor.getColumnIndex("compensation_types_min")));
                c.setRate(cursor.getDouble(cursor.getColumnIndex("compensation_types_rate")));
                c.setRate_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_rate_fixed")) > 0);
                c.setStep(cursor.getDouble(cursor.getColumnIndex("compensation_types_step")));
                c.setTag_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_enable")) > 0);
                c.setTag_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_fixed")) > 0);
                c.setTag_required(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_required")) > 0);
                c.setUnit(cursor.getInt(cursor.getColumnIndex("compensation_types_unit")));
                c.setType(cursor.getInt(cursor.getColumnIndex("type")));
                c.setVat_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_vat_fixed")) > 0);
                c.setNumber_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_number_fixed")) > 0);
                // Each of these lookups runs its own query while this cursor is still open, so one
                // compensation type costs several queries.
                c.setVat(getVatsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_vat_id"))));
                c.setTag1(getTagsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_tag_id"))));
                c.setTag2(getTagsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_tag2_id"))));
                c.setCategory(getCategoriesData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_category_id"))));
                // The group mapping is keyed on compensation_id, which is matched against this
                // row's compensation_types_id.
                c.setGroups(getGroups(db, "compensation_id", cursor.getInt(cursor.getColumnIndex("compensation_types_id"))));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return c;
    }

    private ArrayList<BillVats> getBillVatData(SQLiteDatabase db, int value){
        Cursor cursor = null;
        ArrayList<BillVats> c = null;
        try {
            // Only bill VAT rows mapped to the given expense are returned. There is no catch here,
            // so a failed read reaches the caller.
            cursor = db.rawQuery(" SELECT * FROM tbl_bill_vats JOIN tbl_bill_vat_mapping ON (tbl_bill_vats._id = tbl_bill_vat_mapping.bill_vat_id) WHERE expense_id=" + value, null);
            cursor.moveToFirst();
             // An expense without mapped rows gets an empty list, not null.
             c = new ArrayList<>();
            c.clear();
            while (!cursor.isAfterLast()){
               BillVats b = new BillVats();
               b.setId(cursor.getLong(cursor.getColumnIndex("bill_vats_id")));
               // Each row triggers a separate VAT lookup by bill_vats_vat_id.
               b.setVat(getVatsData(db,cursor.getInt(cursor.getColumnIndex("bill_vats_vat_id"))));
               b.setBase_amount(cursor.getDouble(cursor.getColumnIndex("bill_vats_base_amount")));
               b.setBase_value(cursor.getDouble(cursor.getColumnIndex("bill_vats_base_value")));
               b.setAmount(cursor.getDouble(cursor.getColumnIndex("bill_vats_amount")));
               b.setValue(cursor.getDouble(cursor.getColumnIndex("bill_vats_value")));
               b.setIsPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")));
                c.add(b);
                cursor.moveToNext();
            }
        } finally {
            if (cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return c;
    }

    public Tags getTagsData(SQLiteDatabase db, long value) {
        Cursor cursor = null;
        Tags t = null;
        try {
            // There is no catch here, so exceptions reach the caller. With no matching tag null is
            // returned, and with several the last one wins.
            cursor = db.rawQuery("SELECT * FROM tbl_tags WHERE tags_id=" + value, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                t = new Tags();
                t.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                t.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                t.setId(cursor.getLong(cursor.getColumnIndex("tags_id")));
                t.setName(cursor.getString(cursor.getColumnIndex("tags_name")));
                t.setEnabled(cursor.getInt(cursor.getColumnIndex("tags_enable")) > 0);
                t.setIndex(cursor.getLong(cursor.getColumnIndex("tags_index")));
                t.setExplanation(cursor.getString(cursor.getColumnIndex("tags_explanation")));
                t.setHas_children(cursor.getInt(cursor.getColumnIndex("tags_has_children")) > 0);
                // tags_types is stored as one string and turned into a list of integers by the
                // helper.
                t.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("tags_types"))));
                t.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                t.setParentId(cursor.getLong(cursor.getColumnIndex("tags_parent_id")));
                t.setManagerId(cursor.getLong(cursor.getColumnIndex("tags_manger_id")));
                t.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
                // Groups are looked up through the mapping column tag_id.
                t.setGroups(getGroups(db, "tag_id", cursor.getInt(cursor.getColumnIndex("tags_id"))));
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return t;
    }

    private MileageRates getMileageRateData(SQLiteDatabase db, int value) {
        MileageRates c = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(" SELECT * FROM tbl_mileage_rate WHERE mileage_rate_id=" + value, null);
            // There is no row loop. With no matching row, moveToFirst leaves the cursor before any
            // row and the first read throws. By then the object below is not yet filled, so the
            // caller gets a MileageRates with default fields, not null.
            cursor.moveToFirst();
            c = new MileageRates();
            c.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
            c.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
            c.setName(cursor.getString(cursor.getColumnIndex("mileage_rate_name")));
            c.setId(cursor.getLong(cursor.getColumnIndex("mileage_rate_id")));
            c.setEnabled(cursor.getInt(cursor.getColumnIndex("mileage_rate_enable")) > 0);
            c.setRate(cursor.getDouble(cursor.getColumnIndex("mileage_rate_rate")));
            c.setUnit(cursor.getDouble(cursor.getColumnIndex("mileage_rate_unit")));
            c.setCurrency(cursor.getString(cursor.getColumnIndex("mileage_rate_currency")));
            c.setUntaxed(cursor.getDouble(cursor.getColumnIndex("mileage_rate_untaxed")));
            // The category and groups are loaded by extra queries while this cursor stays open.
            c.setCategory(getCategoriesData(db, cursor.getInt(cursor.getColumnIndex("mileage_rate_category_id"))));
            c.setGroups(getGroups(db, "mileage_rate_id", cursor.getInt(cursor.getColumnIndex("mileage_rate_id"))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return c;
    }

    private ArrayList<Location> getAllLocation(SQLiteDatabase db, int id) {
        Cursor cursor = null;
        ArrayList<Location> locationArrayList = new ArrayList<>();
        locationArrayList.clear();
        try {
            // Only tbl_location columns are selected, so every column read below has to exist in
            // tbl_location itself.
            cursor = db.rawQuery("SELECT tbl_location.* FROM tbl_location JOIN tbl_location_mapping ON (tbl_location._id = tbl_location_mapping.location_id) WHERE expense_id=" + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Location location = new Location();
                location.setLocationId(cursor.getLong(cursor.getColumnIndex("location_id")));
                location.setQuery(cursor.getString(cursor.getColumnIndex("location_query")));
                location.setCity(cursor.getString(cursor.getColumnIndex("location_city")));
                location.setCountry(cursor.getString(cursor.getColumnIndex("location_country")));
                location.setAddress(cursor.getString(cursor.getColumnIndex("location_address")));
                location.setAddressNumber(cursor.getString(cursor.getColumnIndex("location_address_number")));
                location.setOrder(cursor.getInt(cursor.getColumnIndex("location_order")));
                location.setLatitude(cursor.getString(cursor.getColumnIndex("location_latitude")));
                location.setLongitude(cursor.getString(cursor.getColumnIndex("location_longitude")));
                location.setPlaceId(cursor.getString(cursor.getColumnIndex("location_place_id")));
                locationArrayList.add(location);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return locationArrayList;
    }

    /**
     * Loads the groups linked through tbl_group_mapping, with idColName naming the mapping column
     * to match, for example "tag_id" with id 12 gives WHERE tag_id=12.
     */
    public ArrayList<Groups> getGroups(SQLiteDatabase db, String idColName, int id) {
        Cursor cursor = null;
        ArrayList<Groups> groups = new ArrayList<>();
        try {
            // idColName is put into the SQL as it is, so it has to be a column name, not user
            // input.
            cursor = db.rawQuery("SELECT * FROM tbl_groups JOIN tbl_group_mapping ON (tbl_groups.groups_id= tbl_group_mapping.group_id) WHERE " + idColName + "=" + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Groups g = new Groups();
                g.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                g.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                g.setName(cursor.getString(cursor.getColumnIndex("groups_name")));
                g.setId(cursor.getLong(cursor.getColumnIndex("groups_id")));
                groups.add(g);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return groups;
    }

    /**
     * Runs the query given by the caller, which has to return the vats_id, vats_enable,
     * vats_percentage, vats_name and vats_country columns.
     */
    private ArrayList<Vats> getAllVats(SQLiteDatabase db,String query){
        Cursor cursor = null;
        ArrayList<Vats> v = new ArrayList<>();
        v.clear();
        try {
            cursor = db.rawQuery(query,null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                Vats vats = new Vats();
                vats.setVatsId(cursor.getLong(cursor.getColumnIndex("vats_id")));
                vats.setEnabled(cursor.getInt(cursor.getColumnIndex("vats_enable")) >0);
                vats.setPercentage(cursor.getDouble(cursor.getColumnIndex("vats_percentage")));
                vats.setName(cursor.getString(cursor.getColumnIndex("vats_name")));
                vats.setCountry(cursor.getString(cursor.getColumnIndex("vats_country")));
                v.add(vats);
                cursor.moveToNext();
            }
        } finally {
            if (cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return v;
    }

    /**
     * Returns null when no component has this id or when any read fails.
     */
    private Component getComponentData(SQLiteDatabase db, long id) {
        Cursor cursor = null;
        Component c = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_components WHERE id=" + id, null);
            // On an empty result moveToFirst returns false and the first read throws, which ends
            // up as null in the catch below.
            cursor.moveToFirst();
            c = new Component();
            c.setId(cursor.getLong(cursor.getColumnIndex("id")));
            c.setValue(cursor.getString(cursor.getColumnIndex("value_comp")));
            c.setType(cursor.getInt(cursor.getColumnIndex("type")));
            c.setTargetRate(cursor.getInt(cursor.getColumnIndex("target_rate")));
            c.setTripDurationGt(cursor.getInt(cursor.getColumnIndex("trip_duration_gt")));
            c.setTripDurationLt(cursor.getInt(cursor.getColumnIndex("trip_duration_lt")));
            c.setStayTimeGt(cursor.getString(cursor.getColumnIndex("stay_Time_Gt")));
            c.setStayTimeLt(cursor.getString(cursor.getColumnIndex("stay_Time_Lt")));
            c.setLastDayDurationGt(cursor.getInt(cursor.getColumnIndex("last_Day_Duration_Gt")));
            c.setLastDayDurationLt(cursor.getInt(cursor.getColumnIndex("last_Day_Duration_Lt")));
            c.setArrivalTimeGt(cursor.getString(cursor.getColumnIndex("arrival_Time_Gt")));
            c.setArrivalTimeLt(cursor.getString(cursor.getColumnIndex("arrival_Time_Lt")));
            c.setDepartureTimeGt(cursor.getString(cursor.getColumnIndex("departure_Time_Gt")));
            c.setDepartureTimeLt(cursor.getString(cursor.getColumnIndex("departure_Time_Lt")));
            c.setStayDurationGt(cursor.getInt(cursor.getColumnIndex("stay_duration_gt")));
            c.setStayDurationLt(cursor.getInt(cursor.getColumnIndex("stay_duration_lt")));
            c.setName(cursor.getString(cursor.getColumnIndex("name")));
            // Flags stored as integers count as true when above zero.
            c.setNeverApply(cursor.getInt(cursor.getColumnIndex("never_apply")) > 0);
            c.setPerHour(cursor.getInt(cursor.getColumnIndex("per_hour")) > 0);
            c.setPrimary(cursor.getInt(cursor.getColumnIndex("primary_comp")) > 0);
            c.setTravelDaysOnly(cursor.getInt(cursor.getColumnIndex("travel_days_only")) > 0);
            c.setPercentage(cursor.getInt(cursor.getColumnIndex("percentage")) > 0);
            c.setNonTravelDays(cursor.getInt(cursor.getColumnIndex("nonTravelDays")) > 0);
            c.setAppliedByDefault(cursor.getInt(cursor.getColumnIndex("applied_by_default")) > 0);
        } catch (Exception ex) {
            // The finally block still closes the cursor after this return.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return c;
    }
}
