package com.zalvebex.declaree.db_room.sql_migration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.ArrayList;

/**
 * Reads rows from an SQLiteDatabase into pojo objects. Each reader catches its own exceptions and
 * returns what it had built before the failure, so callers get an empty or partial result, never
 * an exception.
 */
public class SqlController {

    /**
     * Log tag for the errors logged by getRows and getRowsByServerId.
     */
    String TAG = SqlController.class.getSimpleName();

    /**
     * Builds the history of one report. Actor and subject are resolved to user objects with one
     * extra query each per history row.
     */
    private ArrayList<ReportHistory> getReportHistories(SQLiteDatabase database, long report_id) {
        ArrayList<ReportHistory> reportHistories = new ArrayList<>();
        ReportHistory history = null;
        Cursor historyCursor = null;
        try {
            // report_id is a long, so concatenating it into the SQL cannot change the statement's
            // shape.
            String historyQuery = "SELECT * FROM tbl_report_history WHERE report_id = " + report_id;
            historyCursor = database.rawQuery(historyQuery, null);
            // On an empty result, moveToFirst leaves the cursor after the last row and the loop
            // does not run, so an empty list is returned.
            historyCursor.moveToFirst();

            while (!historyCursor.isAfterLast()) {
                history = new ReportHistory();
                history.setAction(historyCursor.getLong(historyCursor.getColumnIndex("action")));
                history.setActor(getUserData(database, historyCursor.getInt(historyCursor.getColumnIndex("actor"))));
                history.setSubject(getUserData(database, historyCursor.getLong(historyCursor.getColumnIndex("subject"))));
                history.setDate(historyCursor.getString(historyCursor.getColumnIndex("date")));
                history.setTranskey(historyCursor.getString(historyCursor.getColumnIndex("transkey")));
                history.setServerId(historyCursor.getLong(historyCursor.getColumnIndex("server_id")));
                history.setCustom1(historyCursor.getString(historyCursor.getColumnIndex("custom1")));
                history.setCustom2(historyCursor.getString(historyCursor.getColumnIndex("custom2")));
                history.setCustom3(historyCursor.getString(historyCursor.getColumnIndex("custom3")));
                reportHistories.add(history);
                historyCursor.moveToNext();
            }

        } catch (Exception e) {
            // rows read so far are returned
        } finally {

            // The cursor is closed whether the loop finished or threw.
            if (historyCursor != null && !historyCursor.isClosed()) {
                historyCursor.close();
            }
        }
        return reportHistories;
    }

    /**
     * queryt is a complete SQL statement from the caller and must return every column read below.
     * A missing column gives getColumnIndex -1, the next read throws, and only the rates built so
     * far are returned.
     */
    public ArrayList<MileageRates> getMileageRates(SQLiteDatabase database, String queryt) {
        ArrayList<MileageRates> lists = new ArrayList<>();
        lists.clear();
        Cursor cursor = null;
        MileageRates rate = null;
        try {
            cursor = database.rawQuery(queryt, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                rate = new MileageRates();
                // Integer flags become booleans by "> 0". For example, 1 gives true, while 0 and
                // negative values give false.
                rate.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                rate.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                rate.setName(cursor.getString(cursor.getColumnIndex("mileage_rate_name")));
                rate.setId(cursor.getLong(cursor.getColumnIndex("mileage_rate_id")));
                rate.setEnabled(cursor.getInt(cursor.getColumnIndex("mileage_rate_enable")) > 0);
                rate.setRate(cursor.getDouble(cursor.getColumnIndex("mileage_rate_rate")));
                rate.setUnit(cursor.getDouble(cursor.getColumnIndex("mileage_rate_unit")));
                rate.setCurrency(cursor.getString(cursor.getColumnIndex("mileage_rate_currency")));
                rate.setUntaxed(cursor.getDouble(cursor.getColumnIndex("mileage_rate_untaxed")));
                // Each rate runs further queries for its category and groups on the same database
                // while this cursor is still open.
                rate.setCategory(getCategoriesData(database, cursor.getInt(cursor.getColumnIndex("mileage_rate_category_id"))));
                rate.setGroups(getGroups(database, "mileage_rate_id", cursor.getInt(cursor.getColumnIndex("mileage_rate_id"))));
                lists.add(rate);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return lists;
    }

    /**
     * whereState is the whole query, not only a WHERE clause. It must select every
     * compensation_types_* column read below plus "type" and the two sync columns.
     */
    public ArrayList<CompensationType> getCompensationTypes(SQLiteDatabase database, String whereState) {
        ArrayList<CompensationType> lists = new ArrayList<>();
        lists.clear();
        Cursor cursor = null;
        CompensationType types = null;
        try {

            cursor = database.rawQuery(whereState, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                types = new CompensationType();
                types.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                types.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                types.setName(cursor.getString(cursor.getColumnIndex("compensation_types_name")));
                types.setId(cursor.getLong(cursor.getColumnIndex("compensation_types_id")));
                types.setCategory_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_category_enable")) > 0);
                types.setCategory_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_category_fixed")) > 0);
                types.setCategory_required(cursor.getInt(cursor.getColumnIndex("compensation_types_category_required")) > 0);
                types.setDescription_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_description_enable")) > 0);
                types.setDescription_required(cursor.getInt(cursor.getColumnIndex("compensation_types_description_required")) > 0);
                types.setEnabled(cursor.getInt(cursor.getColumnIndex("compensation_types_enable")) > 0);
                types.setFiles_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_files_enabled")) > 0);
                types.setFiles_required(cursor.getInt(cursor.getColumnIndex("compensation_types_files_required")) > 0);
                types.setMax(cursor.getInt(cursor.getColumnIndex("compensation_types_max")));
                types.setMin(cursor.getInt(cursor.getColumnIndex("compensation_types_min")));
                types.setRate(cursor.getDouble(cursor.getColumnIndex("compensation_types_rate")));
                types.setRate_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_rate_fixed")) > 0);
                types.setStep(cursor.getDouble(cursor.getColumnIndex("compensation_types_step")));
                types.setTag_enabled(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_enable")) > 0);
                types.setTag_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_fixed")) > 0);
                types.setTag_required(cursor.getInt(cursor.getColumnIndex("compensation_types_tag_required")) > 0);
                types.setUnit(cursor.getInt(cursor.getColumnIndex("compensation_types_unit")));
                types.setType(cursor.getInt(cursor.getColumnIndex("type")));
                types.setVat_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_vat_fixed")) > 0);
                types.setNumber_fixed(cursor.getInt(cursor.getColumnIndex("compensation_types_number_fixed")) > 0);
                // The vat, the two tags and the category are each loaded by a separate lookup per
                // row, so one row costs several extra queries.
                types.setVat(getVatsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_vat_id"))));
                types.setTag1(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag_id"))));
                types.setTag2(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag2_id"))));
                types.setCategory(getCategoriesData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_category_id"))));
                // Groups are looked up with "compensation_id" as the key name, while mileage rates
                // use "mileage_rate_id".
                types.setGroups(getGroups(database, "compensation_id", cursor.getInt(cursor.getColumnIndex("compensation_types_id"))));
                lists.add(types);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return lists;
    }

    public ArrayList<TimeSheetRow> getRows(SQLiteDatabase database, long local_id) {
        ArrayList<TimeSheetRow> lists = new ArrayList<>();
        Cursor cursor = null;
        TimeSheetRow row = null;
        try {

            // Rows come back in ascending _id order for one timesheet, identified by its local id.
            String sqlQuery = "SELECT * FROM tbl_row WHERE timesheet_id_local = " + local_id + " ORDER BY _id ASC";
            cursor = database.rawQuery(sqlQuery, null);
            // On a fresh cursor positioned before the first row, moveToNext lands on the first
            // row, the same as moveToFirst. On an empty result isAfterLast is then true and the
            // loop is skipped.
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {

                row = new TimeSheetRow();
                // Entries are linked through the local row _id, so it is read before the row
                // object is filled.
                long local_row_id = cursor.getLong(cursor.getColumnIndex("_id"));
                row.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                row.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                row.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                row.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                row.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                row.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                row.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                row.setEntries(getEntries(database, local_row_id));
                row.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                row.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                lists.add(row);
                cursor.moveToNext();
            }

            // The cursor is closed here after the loop.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "get rows: ", e);
        }
        return lists;
    }

    public ArrayList<TimeSheetRow> getRowsByServerId(SQLiteDatabase database, long server_id) {
        ArrayList<TimeSheetRow> lists = new ArrayList<>();
        Cursor cursor = null;
        TimeSheetRow row = null;
        try {

            // Same as getRows, except the timesheet is matched by its server id. Entries are still
            // loaded by each row's local _id.
            String sqlQuery = "SELECT * FROM tbl_row WHERE timesheet_id_server = " + server_id + " ORDER BY _id ASC";
            cursor = database.rawQuery(sqlQuery, null);
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {

                row = new TimeSheetRow();
                long local_row_id = cursor.getLong(cursor.getColumnIndex("_id"));
                row.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                row.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                row.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                row.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                row.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                row.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                row.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                row.setEntries(getEntries(database, local_row_id));
                row.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                row.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                lists.add(row);
                cursor.moveToNext();
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "get rows: ", e);
        }
        return lists;
    }


    /**
     * Returns one place from tbl_place, looked up by google_id, as an Origin.
     */
    public Origin getOrigin(SQLiteDatabase database, String google_id) {
        Origin origin = null;
        Cursor cursor = null;
        // LIKE with the id wrapped in % matches any place whose google_id contains the given text,
        // and only the first row the cursor returns is read. So a short or empty id can match an
        // unrelated place.
        String queryOrigin = "Select * from tbl_place where google_id LIKE ?";
        try {
            cursor = database.rawQuery(queryOrigin, new String[]{"%" + google_id + "%"});
            cursor.moveToFirst();
            // The Origin is created before checking whether a row exists. When nothing matches,
            // the reads below throw and an Origin with no fields set is returned, never null.
            // getDestination returns null in the same case.
            origin = new Origin();
            try {
                origin.setId(cursor.getLong(cursor.getColumnIndex("id")));
            } catch (Exception e) {
                // the id is optional, the other fields are still read
            }

            origin.setLabel(cursor.getString(cursor.getColumnIndex("label")));
            origin.setCountry(cursor.getString(cursor.getColumnIndex("country")));
            origin.setCity(cursor.getString(cursor.getColumnIndex("city")));
            origin.setGoogleId(cursor.getString(cursor.getColumnIndex("google_id")));
            origin.setCountryCode(cursor.getString(cursor.getColumnIndex("countryCode")));
            origin.setTimezone(cursor.getString(cursor.getColumnIndex("timezone")));
            origin.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            origin.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
            origin.setWhitelisted(cursor.getInt(cursor.getColumnIndex("whitelisted")) > 0);


        } catch (Exception e) {
            // the partly filled origin is returned
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return origin;
    }


    /**
     * Returns one place from tbl_place, looked up by google_id, as a Destination, or null when
     * nothing matches.
     */
    public Destination getDestination(SQLiteDatabase database, String google_id) {
        Destination destination = null;
        String queryDestination = "Select * from tbl_place where google_id LIKE ?";
        Cursor cursorDes = null;
        try {
            cursorDes = database.rawQuery(queryDestination, new String[]{"%" + google_id + "%"});
            cursorDes.moveToFirst();
            // The second moveToFirst returns false on an empty result, so destination stays null
            // when no place matches.
            if (cursorDes != null && cursorDes.moveToFirst()) {
                destination = new Destination();
                try {
                    destination.setId(cursorDes.getLong(cursorDes.getColumnIndex("id")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                destination.setLabel(cursorDes.getString(cursorDes.getColumnIndex("label")));
                destination.setCountry(cursorDes.getString(cursorDes.getColumnIndex("country")));
                destination.setCity(cursorDes.getString(cursorDes.getColumnIndex("city")));
                destination.setGoogleId(cursorDes.getString(cursorDes.getColumnIndex("google_id")));
                destination.setCountryCode(cursorDes.getString(cursorDes.getColumnIndex("countryCode")));
                destination.setTimezone(cursorDes.getString(cursorDes.getColumnIndex("timezone")));
                destination.setLatitude(cursorDes.getString(cursorDes.getColumnIndex("latitude")));
                destination.setLongitude(cursorDes.getString(cursorDes.getColumnIndex("longitude")));
                destination.setWhitelisted(cursorDes.getInt(cursorDes.getColumnIndex("whitelisted")) > 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursorDes != null && !cursorDes.isClosed()) {
                cursorDes.close();
            }
        }
        return destination;
    }

    /**
     * Returns every journey whose given column equals local_id, each with its origin, destination
     * and first resource filled in.
     */
    public ArrayList<Journey> getJourney(SQLiteDatabase database, String column_name, long local_id) {
        // column_name is pasted into the SQL as it stands, so it must be a column of tbl_journey.
        // Only local_id is numeric and cannot change the statement's shape.
        String journeyQuery = "SELECT * FROM tbl_journey WHERE " + column_name + " = " + local_id;
        Cursor cursor = null;
        Journey journey = null;
        ArrayList<Journey> journeys = new ArrayList<>();
        try {

            cursor = database.rawQuery(journeyQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                journey = new Journey();
                // The local _id, not the server "id", is the key used to look up the journey's
                // resources below.
                long server_auto_id = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                // origin_id and destination_id hold google ids, which are looked up again in
                // tbl_place with one query each per journey.
                journey.setOrigin(getOrigin(database, cursor.getString(cursor.getColumnIndex("origin_id"))));
                journey.setDestination(getDestination(database, cursor.getString(cursor.getColumnIndex("destination_id"))));
                journey.setDeparture(cursor.getString(cursor.getColumnIndex("departure")));
                journey.setArrival(cursor.getString(cursor.getColumnIndex("arrival")));
                journey.setDurationMinutes(cursor.getLong(cursor.getColumnIndex("duration_minutes")));
                journey.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                journey.setFlight(cursor.getString(cursor.getColumnIndex("flight")));
                journey.setSyncStatus(cursor.getInt(cursor.getColumnIndex("sync_status")));
                journey.setLocalReportId(cursor.getLong(cursor.getColumnIndex("local_report_id")));
                journey.setTransit(cursor.getInt(cursor.getColumnIndex("transit")) > 0);
                journey.setResource_id(cursor.getLong(cursor.getColumnIndex("resource")));
                // A failure while loading resources leaves the journey without a resource but
                // still adds it to the list. Only the first resource is attached when several
                // exist.
                try {
                    ArrayList<Resources> resources = getJourneyResource(database, server_auto_id);
                    if (resources != null && resources.size() > 0) {
                        journey.setResource(resources.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                journeys.add(journey);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();

            }
        }
        return journeys;
    }


    /**
     * Loads journeys filtered by report_id and local_report_id, reading the same fields as
     * getJourney.
     */
    public ArrayList<Journey> getAllJourney(SQLiteDatabase database) {
        String journeyQuery = "SELECT * FROM tbl_journey where report_id != -1 AND local_report_id <=0 OR local_report_id = NULL";
        Cursor cursor = null;
        Journey journey = null;
        ArrayList<Journey> journeys = new ArrayList<>();
        try {

            cursor = database.rawQuery(journeyQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                journey = new Journey();
                long server_auto_id = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                journey.setOrigin(getOrigin(database, cursor.getString(cursor.getColumnIndex("origin_id"))));
                journey.setDestination(getDestination(database, cursor.getString(cursor.getColumnIndex("destination_id"))));
                journey.setDeparture(cursor.getString(cursor.getColumnIndex("departure")));
                journey.setArrival(cursor.getString(cursor.getColumnIndex("arrival")));
                journey.setDurationMinutes(cursor.getLong(cursor.getColumnIndex("duration_minutes")));
                journey.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                journey.setFlight(cursor.getString(cursor.getColumnIndex("flight")));
                journey.setSyncStatus(cursor.getInt(cursor.getColumnIndex("sync_status")));
                journey.setLocalReportId(cursor.getLong(cursor.getColumnIndex("local_report_id")));
                journey.setTransit(cursor.getInt(cursor.getColumnIndex("transit")) > 0);
                journey.setResource_id(cursor.getLong(cursor.getColumnIndex("resource")));
                try {
                    ArrayList<Resources> resources = getJourneyResource(database, server_auto_id);
                    if (resources != null && resources.size() > 0) {
                        journey.setResource(resources.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                journeys.add(journey);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();

            }
        }
        return journeys;
    }

}
