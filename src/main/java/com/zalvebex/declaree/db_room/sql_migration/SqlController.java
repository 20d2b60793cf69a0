package com.zalvebex.declaree.db_room.sql_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

/**
 * Reads rows from the local SQLite tables with raw queries and builds the pojo objects from them.
 * Each reader returns whatever it has built so far, even when a query or a column read throws.
 */
public class SqlController {
    String TAG = SqlController.class.getSimpleName();

    /**
     * Returns the holidays whose org_id equals id, each with its periods attached. The id is put
     * into the SQL as a number, and no matching rows gives an empty list.
     */
    private static ArrayList<Holiday> getAllHoliday(SQLiteDatabase database, long id) {
        ArrayList<Holiday> holidays = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_holiday WHERE org_id = " + id, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Holiday holidayObj = new Holiday();
                holidayObj.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
                holidayObj.setId(cursor.getLong(cursor.getColumnIndex("id")));
                holidayObj.setName(cursor.getString(cursor.getColumnIndex("name")));
                holidayObj.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));
                // This runs a nested query while the outer cursor is still open. Errors there are
                // caught inside getAllHolidayPeriod, so the holiday is still added, possibly with
                // only some of its periods.
                holidayObj.setHolidayPeriods(getAllHolidayPeriod(database, holidayObj.getId()));
                holidays.add(holidayObj);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // on failure the holidays read so far are returned
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return holidays;
    }

    /**
     * Rows are matched on the period table's id column against the given id.
     */
    private static ArrayList<HolidayPeriod> getAllHolidayPeriod(SQLiteDatabase database, long id) {
        ArrayList<HolidayPeriod> periods = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_holiday_period WHERE id = " + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HolidayPeriod holidayPeriodObj = new HolidayPeriod();
                holidayPeriodObj.setId(cursor.getInt(cursor.getColumnIndex("id")));
                holidayPeriodObj.setStart(cursor.getString(cursor.getColumnIndex("start")));
                holidayPeriodObj.setEnd(cursor.getString(cursor.getColumnIndex("end")));
                holidayPeriodObj.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                holidayPeriodObj.setHolidayId(cursor.getLong(cursor.getColumnIndex("holiday_id")));
                periods.add(holidayPeriodObj);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // on failure the periods read so far are returned
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return periods;
    }

    /**
     * AND binds tighter than OR, so the report_id test applies only together with the
     * report_local_id <= 0 condition.
     */
    public ArrayList<Advances> getAllAdvances(SQLiteDatabase db) {
        String selectQuery = "SELECT * FROM tbl_advances WHERE report_id != -1 AND report_local_id <=0 OR report_local_id = NULL";
        return getAdvances(db, selectQuery);
    }

    /**
     * columnName goes into the SQL unquoted, so it must be a column of tbl_advances.
     */
    private ArrayList<Advances> getReportAdvances(SQLiteDatabase db, String columnName, long Id) {
        String selectQuery = "SELECT * FROM tbl_advances WHERE " + columnName + " = " + Id;
        return getAdvances(db, selectQuery);
    }

    /**
     * method to get all Expenses from DB
     *
     * @return List<Expense>
     */
    public ArrayList<Expense> getExpenseLocalData(Context context) {
        ArrayList<Expense> expenseList = new ArrayList<>();
        Cursor cursor = null, cursor2 = null;
        try {
            // The database comes from the shared helper instance and is not closed here; only the
            // cursors are.
            SQLiteDatabase db = SqlDbHelper.getInstance(context).getReadableDatabase();
            String expenseQuery = "SELECT * FROM tbl_expense";

            cursor2 = db.rawQuery(expenseQuery, null);
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                Expense expense = new Expense();
                ArrayList<Violations> violations = new ArrayList<>();
                // Violations are matched on the row's expense_id, while bill VATs, locations,
                // resources and custom field values are looked up by the local _id.
                String queryViloation = "SELECT * FROM tbl_violation"
                        + " JOIN tbl_violation_mapping ON ( tbl_violation.violation_id"
                        + "=  tbl_violation_mapping.violation_id)"
                        + " WHERE expense_id=" + cursor2.getInt(cursor2.getColumnIndex("expense_id"));

                cursor = db.rawQuery(queryViloation, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Violations violation = new Violations();

                    violation.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                    violation.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                    violation.setId(cursor.getLong(cursor.getColumnIndex("violation_id")));
                    violation.setType(cursor.getInt(cursor.getColumnIndex("violation_type")));
                    violation.setDescription(cursor.getString(cursor.getColumnIndex("violation_description")));
                    violations.add(violation);
                    cursor.moveToNext();
                }

                expense.setEpochTime(cursor2.getString(cursor2.getColumnIndex("epoch_time")));
                expense.setPath(cursor2.getString(cursor2.getColumnIndex("path")));
                expense.setUser_id(cursor2.getLong(cursor2.getColumnIndex("user_id")));
                expense.setExpenseId(cursor2.getLong(cursor2.getColumnIndex("expense_id")));
                expense.setType(cursor2.getInt(cursor2.getColumnIndex("expense_type")));
                expense.setPull_flag(cursor2.getInt(cursor2.getColumnIndex("is_pulled")));
                expense.setHash(cursor2.getString(cursor2.getColumnIndex("expense_hash")));
                expense.setExpense_date(cursor2.getString(cursor2.getColumnIndex("expense_date")));
                expense.setCreation_date(cursor2.getString(cursor2.getColumnIndex("creation_date")));
                expense.setModified_date(cursor2.getString(cursor2.getColumnIndex("modified_date")));
                expense.setDescription(cursor2.getString(cursor2.getColumnIndex("description")));
                expense.setAmount(cursor2.getDouble(cursor2.getColumnIndex("amount")));
                expense.setValue(cursor2.getDouble(cursor2.getColumnIndex("value")));
                expense.setCurrency(cursor2.getString(cursor2.getColumnIndex("currency")));
                expense.setCharge(cursor2.getDouble(cursor2.getColumnIndex("charge")));
                expense.setRoundtrip(cursor2.getInt(cursor2.getColumnIndex("roundTrip")) > 0);
                expense.setDistance(cursor2.getDouble(cursor2.getColumnIndex("distance")));
                expense.setUnit(cursor2.getDouble(cursor2.getColumnIndex("unit")));
                expense.setNumber(cursor2.getDouble(cursor2.getColumnIndex("number")));
                long tag1Id = cursor2.getLong(cursor2.getColumnIndex("tag1_id"));
                expense.setTagId(tag1Id);
                if (tag1Id > 0)
                    expense.setTag1(getTagsData(db, tag1Id));

                long tag2Id = cursor2.getLong(cursor2.getColumnIndex("tag2_id"));
                expense.setTag2Id(tag2Id);
                if (tag1Id > 0)
                    expense.setTag2(getTagsData(db, tag2Id));

                long tag3Id = cursor2.getLong(cursor2.getColumnIndex("tag3_id"));
                expense.setTag3Id(tag3Id);
                if (tag3Id > 0)
                    expense.setTag3(getTagsData(db, tag3Id));

                expense.setStatus(cursor2.getInt(cursor2.getColumnIndex("status")));
                expense.setViolations(violations);

                long localReportId = cursor2.getLong(cursor2.getColumnIndex("local_report_id"));
                expense.setLocalReportId(localReportId);
                // A negative reportId still takes the live lookup below. When localReportId is not
                // positive and reportId is 0, the report stays unset.
                long reportId = cursor2.getInt(cursor2.getColumnIndex("report_id"));
                expense.setReportId(reportId);
                // a local report takes precedence over a live one
                if (localReportId > 0){
                    // The last argument is 0 for a lookup by local report id and 1 for a lookup by
                    // live report id.
                    expense.setReport(getExpenseReportData(db, localReportId, 0));
                } else if (reportId != 0){
                    expense.setReport(getExpenseReportData(db, reportId, 1));
                }

                expense.setCategoryId(cursor2.getLong(cursor2.getColumnIndex("category_id")));
                expense.setReimbursable(cursor2.getInt(cursor2.getColumnIndex("reimbursable")) > 0);
                expense.setOriginal_distance(cursor2.getDouble(cursor2.getColumnIndex("original_distance")));
                expense.setCompensation(getCompensationTypesData(db, cursor2.getInt(cursor2.getColumnIndex("compensation_id"))));
                expense.setBillable(cursor2.getInt(cursor2.getColumnIndex("billable")) > 0);
                expense.setProjetId(cursor2.getLong(cursor2.getColumnIndex("project_id")));
                expense.setOrganization_id(cursor2.getLong(cursor2.getColumnIndex("organization_id")));
                expense.setPaymentMethodId(cursor2.getLong(cursor2.getColumnIndex("paymentMethod_id")));
                expense.setBill_vats(getBillVatData(db, cursor2.getInt(cursor2.getColumnIndex("_id"))));

                expense.setPaymentMethodId(cursor2.getLong(cursor2.getColumnIndex("paymentMethod_id")));

                // These calls run for every row, including ids of 0, and replace the tag objects
                // set above.
                expense.setTag1(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag1_id"))));
                expense.setTag2(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag2_id"))));
                expense.setTag3(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag3_id"))));
                expense.setCategory(getCategoriesData(db, cursor2.getInt(cursor2.getColumnIndex("category_id"))));
                expense.setComment(cursor2.getString(cursor2.getColumnIndex("expense_comment")));
                expense.setExpenditure(cursor2.getInt(cursor2.getColumnIndex("expenditure")));
                expense.setParent_id(cursor2.getLong(cursor2.getColumnIndex("parent_id")));
                // With a rate id of 0 the mileage rate is left as the Expense default.
                if (cursor2.getInt(cursor2.getColumnIndex("mileage_rate_id")) != 0) {
                    expense.setMileage_rate(getMileageRateData(db, cursor2.getInt(cursor2.getColumnIndex("mileage_rate_id"))));
                }

                expense.setPayment_method(getPaymentMethodData(db, cursor2.getInt(cursor2.getColumnIndex("paymentMethod_id"))));

                expense.setLocations(getAllLocation(db, cursor2.getInt(cursor2.getColumnIndex("_id"))));

                try {
                    ArrayList<Resources> resources = getExpenseResources(db, cursor2.getInt(cursor2.getColumnIndex("_id")));
                    // An empty list is stored as null, so callers see null rather than an empty
                    // list when there are no resources.
                    if (resources != null && resources.size() > 0) {
                        expense.setResources(resources);
                    } else {
                        expense.setResources(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ArrayList<CustomFieldValue> fieldValues = getExpenseCustomFieldValue(db, "expense_id_local", cursor2.getInt(cursor2.getColumnIndex("_id")));
                    expense.setField_values(fieldValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The country is stored lower-cased; a null column leaves it unset.
                    if(cursor2.getString(cursor2.getColumnIndex("expense_country"))!=null)
                        expense.setCountryName(cursor2.getString(cursor2.getColumnIndex("expense_country")).toLowerCase());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                expenseList.add(expense);
                cursor2.moveToNext();
            }
        } catch (Exception e) {
            // Expenses added before the failure are returned, and the row being built is dropped.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (cursor2 != null && !cursor2.isClosed())
                cursor2.close();
        }
        return expenseList;
    }
}
