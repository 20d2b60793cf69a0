/*
 * Turns rows of the app's local SQLite tables into pojo graphs: expenses, reports and timesheets,
 * advances, journeys, users, organizations with their settings, and the lookup data they point to.
 * The public readers walk one table and, for every row, call smaller lookups (tags, categories,
 * users, groups, VATs, resources, custom field values, places) that each run their own raw query
 * on the same database. A single expense or report therefore fans out into many queries while the
 * outer cursor stays open. The one piece of shared state is loadingUserIds, which getUserData uses
 * to stop recursion along submitter links. Single-object lookups that loop over their cursor keep
 * the last matching row and those that test moveToFirst keep the first, and whether a failure is
 * swallowed, logged or thrown differs from method to method.
 */
package com.zalvebex.declaree.db_room.sql_migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CompensationType;
import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Location;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Value;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads rows from the local SQLite tables with raw queries and builds the pojo objects from them.
 * Each reader returns whatever it has built so far, even when a query or a column read throws.
 * <p>
 * Reads users, locations, payment methods and categories from an SQLite database into model objects.
 * <p>
 * Reads rows of the local tables into pojo objects, resolving ids to nested objects with further
 * queries on the same database.
 * <p>
 * Builds pojo objects from rows of the local SQLite tables using raw queries, closing each cursor
 * in a finally block.
 * <p>
 * Builds Organization objects and their related lists from the local SQLite tables with raw
 * queries. Every method logs and swallows exceptions and closes its cursor in finally.
 * <p>
 * Reads rows from an SQLiteDatabase into pojo objects. Each reader catches its own exceptions and
 * returns what it had built before the failure, so callers get an empty or partial result, never
 * an exception.
 * <p>
 * Reads rows from a raw SQLiteDatabase into pojo objects. Ids are joined into the SQL text as
 * numbers. Boolean fields are stored as integers, and only values above zero read as true, so zero
 * and negative values both give false.
 */
public class SqlController {
    /**
     * Log tag for the Log.d and Log.e calls below; it holds the simple class name and is not
     * reassigned anywhere in this class.
     */
    String TAG = SqlController.class.getSimpleName();
    /**
     * User ids whose getUserData call is still running on this instance. It is checked before
     * following a submitter link, so a chain that loops back (user 1 submits to 2, user 2 submits
     * to 1) stops instead of recursing without end. Entries are added at the start of getUserData
     * and removed in its finally block, so the set is empty again once the outermost call returns.
     */
    private final Set<Long> loadingUserIds = new HashSet<>();

    /**
     * Reads every holiday row of one organization and attaches each holiday's periods through one
     * more query per holiday, keyed on that holiday's own id. An organization with no holidays
     * gives an empty list, and a failure mid-way returns the holidays already added, with no
     * logging.
     */
    private static ArrayList<Holiday> getAllHoliday(SQLiteDatabase database, long id) {
        ArrayList<Holiday> holidays = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_holiday WHERE org_id = " + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Holiday holidayObj = new Holiday();
                holidayObj.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
                holidayObj.setId(cursor.getLong(cursor.getColumnIndex("id")));
                holidayObj.setName(cursor.getString(cursor.getColumnIndex("name")));
                holidayObj.setOrgId(cursor.getLong(cursor.getColumnIndex("org_id")));
                // The period lookup runs while this cursor is still open, so two cursors are live
                // at once. It swallows its own failures and returns at least an empty list, so a
                // holiday is never left without a period list.
                holidayObj.setHolidayPeriods(getAllHolidayPeriod(database, holidayObj.getId()));
                holidays.add(holidayObj);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // on failure the holidays read so far are returned
        } finally {
            // Closing in finally releases the cursor whether the loop ended normally or through
            // the swallowed exception above.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return holidays;
    }

    /**
     * Rows are matched on the period table's holiday_id column against the given id.
     */
    private static ArrayList<HolidayPeriod> getAllHolidayPeriod(SQLiteDatabase database, long id) {
        ArrayList<HolidayPeriod> periods = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM tbl_holiday_period WHERE holiday_id = " + id, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HolidayPeriod holidayPeriodObj = new HolidayPeriod();
                holidayPeriodObj.setId(cursor.getInt(cursor.getColumnIndex("id")));
                holidayPeriodObj.setStart(cursor.getString(cursor.getColumnIndex("start")));
                holidayPeriodObj.setEnd(cursor.getString(cursor.getColumnIndex("end")));
                holidayPeriodObj.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                // holiday_id is read back from the row, so for every period returned it equals the
                // id argument of this call.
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
     * Selects advances not tied to a local report. AND binds tighter than OR in SQL, so the filter
     * reads (report_id != -1 AND report_local_id <= 0) OR report_local_id IS NULL. Example:
     * report_id 5 with report_local_id 0 is returned, report_id 5 with report_local_id 3 is not,
     * and report_id -1 with report_local_id NULL is returned through the second branch.
     */
    public ArrayList<Advances> getAllAdvances(SQLiteDatabase db) {
        String selectQuery = "SELECT * FROM tbl_advances WHERE report_id != -1 AND report_local_id <=0 OR report_local_id IS NULL";
        return getAdvances(db, selectQuery);
    }

    /**
     * Returns the advances attached to one report. columnName picks the key, report_id for a
     * server id or report_local_id for a local one, as getReports chooses, and it is pasted into
     * the SQL unquoted, so it has to be an actual column of tbl_advances.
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
        // Builds every stored expense with its violations, tags, report, category, compensation
        // type, bill VATs, mileage rate, payment method, locations, resources, custom field values
        // and country. Each expense costs many nested queries, all on the database obtained below.
        ArrayList<Expense> expenseList = new ArrayList<>();
        // cursor is reused for each expense's violation query and cursor2 walks tbl_expense; the
        // finally block closes whichever of the two is still open if the loop stops early.
        Cursor cursor = null, cursor2 = null;
        try {
            // The database handle comes from the helper on each call; this method closes only the
            // cursors it opens, not the database.
            SQLiteDatabase db = SqlDbHelper.getInstance(context).getReadableDatabase();
            String expenseQuery = "SELECT * FROM tbl_expense";

            // Every expense in the table is read, with no filter and no ORDER BY, so the list
            // follows whatever order SQLite returns.
            cursor2 = db.rawQuery(expenseQuery, null);
            cursor2.moveToFirst();
            while (!cursor2.isAfterLast()) {
                Expense expense = new Expense();
                ArrayList<Violations> violations = new ArrayList<>();
                // Violations reach an expense through tbl_violation_mapping: the join on
                // violation_id plus the filter on expense_id give every violation mapped to this
                // expense's expense_id column, which may be none.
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
                // Closed right away because the same variable is reassigned for the next expense's
                // violation query.
                cursor.close();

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
                // A tag id of 0, or a NULL column read as 0, means no tag, so no lookup runs for
                // it here.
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

                // Both report ids are stored on the expense before resolving; which one drives the
                // report lookup is decided next.
                long localReportId = cursor2.getLong(cursor2.getColumnIndex("local_report_id"));
                expense.setLocalReportId(localReportId);
                long reportId = cursor2.getInt(cursor2.getColumnIndex("report_id"));
                expense.setReportId(reportId);
                // a local report takes precedence over a live one
                if (localReportId > 0){
                    // from = 0 makes getExpenseReportData match tbl_report._id, while the branch
                    // below passes 1 to match report_id. Example: local_report_id 7 and report_id
                    // 120 load the report whose _id is 7; local_report_id 0 and report_id 120 load
                    // the one whose report_id is 120.
                    expense.setReport(getExpenseReportData(db, localReportId, 0));
                } else if (reportId != 0){
                    // Any non-zero report_id, negative ones included, reaches this lookup; a
                    // report_id of 0 with no local report leaves the report unset.
                    expense.setReport(getExpenseReportData(db, reportId, 1));
                }

                expense.setCategoryId(cursor2.getLong(cursor2.getColumnIndex("category_id")));
                expense.setReimbursable(cursor2.getInt(cursor2.getColumnIndex("reimbursable")) > 0);
                expense.setOriginal_distance(cursor2.getDouble(cursor2.getColumnIndex("original_distance")));
                // The compensation type is looked up even when compensation_id is 0; with no
                // matching row the result is null.
                expense.setCompensation(getCompensationTypesData(db, cursor2.getInt(cursor2.getColumnIndex("compensation_id"))));
                expense.setBillable(cursor2.getInt(cursor2.getColumnIndex("billable")) > 0);
                expense.setProjetId(cursor2.getLong(cursor2.getColumnIndex("project_id")));
                expense.setOrganization_id(cursor2.getLong(cursor2.getColumnIndex("organization_id")));
                expense.setPaymentMethodId(cursor2.getLong(cursor2.getColumnIndex("paymentMethod_id")));
                // Bill VATs, locations, resources and custom field values are all keyed by the
                // expense's local _id, unlike the violations above, which use expense_id.
                expense.setBill_vats(getBillVatData(db, cursor2.getInt(cursor2.getColumnIndex("_id"))));

                expense.setPaymentMethodId(cursor2.getLong(cursor2.getColumnIndex("paymentMethod_id")));

                expense.setTag1(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag1_id"))));
                expense.setTag2(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag2_id"))));
                expense.setTag3(getTagsData(db, cursor2.getInt(cursor2.getColumnIndex("tag3_id"))));
                expense.setCategory(getCategoriesData(db, cursor2.getInt(cursor2.getColumnIndex("category_id"))));
                expense.setComment(cursor2.getString(cursor2.getColumnIndex("expense_comment")));
                expense.setExpenditure(cursor2.getInt(cursor2.getColumnIndex("expenditure")));
                expense.setParent_id(cursor2.getLong(cursor2.getColumnIndex("parent_id")));
                // Only a non-zero mileage_rate_id is looked up; for an id with no row,
                // getMileageRateData would return an unfilled MileageRates rather than null.
                if (cursor2.getInt(cursor2.getColumnIndex("mileage_rate_id")) != 0) {
                    expense.setMileage_rate(getMileageRateData(db, cursor2.getInt(cursor2.getColumnIndex("mileage_rate_id"))));
                }

                expense.setPayment_method(getPaymentMethodData(db, cursor2.getInt(cursor2.getColumnIndex("paymentMethod_id"))));

                // Locations come through tbl_location_mapping in whatever order the join yields,
                // since no ORDER BY is applied.
                expense.setLocations(getAllLocation(db, cursor2.getInt(cursor2.getColumnIndex("_id"))));

                // Each optional part below has its own try, so a failure there is printed and the
                // expense is still added with that part left as it was.
                try {
                    ArrayList<Resources> resources = getExpenseResources(db, cursor2.getInt(cursor2.getColumnIndex("_id")));
                    // An empty list is stored as null, so callers see either null or a non-empty
                    // list of resources.
                    if (resources != null && resources.size() > 0) {
                        expense.setResources(resources);
                    } else {
                        expense.setResources(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Custom field values are matched on expense_id_local against this expense's
                    // _id.
                    ArrayList<CustomFieldValue> fieldValues = getExpenseCustomFieldValue(db, "expense_id_local", cursor2.getInt(cursor2.getColumnIndex("_id")));
                    expense.setField_values(fieldValues);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The country is lowercased only when present; a NULL column leaves
                    // countryName unset. Example: 'NL' becomes 'nl'. toLowerCase without a locale
                    // uses the device's default locale.
                    if(cursor2.getString(cursor2.getColumnIndex("expense_country"))!=null)
                        expense.setCountryName(cursor2.getString(cursor2.getColumnIndex("expense_country")).toLowerCase());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                expenseList.add(expense);
                cursor2.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The violation cursor is normally closed inside the loop already; this check covers
            // one left open when an exception hit while it was being read.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (cursor2 != null && !cursor2.isClosed())
                cursor2.close();
        }
        return expenseList;
    }

    /**
     * Builds Advances from any caller-supplied SELECT over tbl_advances. The query has to return
     * the advance columns read below, including _id, which keys the resource and custom field
     * lookups, and user_id and organization_id, which key the nested objects.
     */
    public ArrayList<Advances> getAdvances(SQLiteDatabase db, String selectQuery) {

        ArrayList<Advances> advances = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery,null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Advances advance = new Advances();
                advance.setId(cursor.getLong(cursor.getColumnIndex("id")));
                try{
                    // The organization is resolved only for a positive id, inside its own try so a
                    // failed organization read leaves the rest of the advance intact.
                    if (cursor.getLong(cursor.getColumnIndex("organization_id"))>0){
                        advance.setOrganization(getOrganization(db, cursor.getLong(cursor.getColumnIndex("organization_id"))));
                    }
                }catch (Exception ee){
                    ee.printStackTrace();
                }
                // organization_id is stored as read, even when it is 0 and no organization was
                // loaded above.
                advance.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                advance.setRate(cursor.getDouble(cursor.getColumnIndex("rate")));
                advance.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                advance.setReportLocalId(cursor.getLong(cursor.getColumnIndex("report_local_id")));

                try{
                    // Resources are matched on the advance's local _id through
                    // tbl_resource_advance_mapping; only the first one is kept, and none leaves
                    // the resource unset.
                    ArrayList<Resources> resources = getAdvanceResource(db, cursor.getLong(cursor.getColumnIndex("_id")));
                    if (resources != null && resources.size() > 0)
                        advance.setResources(resources.get(0));
                }catch (Exception ee){
                    ee.printStackTrace();
                }

                try{
                    // The user is loaded only for a positive user_id. getUserData throws instead
                    // of catching and can recurse through submitters, so this try keeps any
                    // failure local to the advance.
                    if (cursor.getInt(cursor.getColumnIndex("user_id")) > 0)
                        advance.setUser(getUserData(db, cursor.getInt(cursor.getColumnIndex("user_id"))));
                }catch (Exception ee){
                    ee.printStackTrace ( );
                }

                // Not wrapped like the lookups above, but getExpenseCustomFieldValue catches its
                // own errors and returns at least an empty list.
                advance.setCustomFieldValues(getExpenseCustomFieldValue(db, "advance_id_local", cursor.getInt(cursor.getColumnIndex("_id"))));

                // The category is looked up even for id 0; no matching row gives null, and
                // getCategoriesData catches its own read errors.
                advance.setCategories(getCategoriesData(db,cursor.getLong(cursor.getColumnIndex("category"))));

                advance.setUserId(cursor.getLong(cursor.getColumnIndex("user_id")));
                advance.setValue(cursor.getDouble(cursor.getColumnIndex("value")));
                advance.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                advance.setDate(cursor.getString(cursor.getColumnIndex("date")));
                advance.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                advance.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
                advance.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));

                advances.add(advance);
                cursor.moveToNext();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return advances;
    }

    /**
     * Lists non-timesheet reports. With the three OR terms, a NULL report_type is included and a
     * type such as 'business_trip' matches the LIKE, while 'timesheet' fails all three. There is
     * no catch, so any exception reaches the caller after finally closes the outer cursor.
     */
    public ArrayList<Report> getReports(SQLiteDatabase db) {
        String selectQuery = "SELECT * FROM tbl_report WHERE report_type!='timesheet' OR report_type IS NULL " +
                " OR report_type LIKE '%trip%' ";
        // The cursor is opened before the try, so a failing rawQuery throws straight to the caller
        // and the finally block is never entered.
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        ArrayList<Report> reports = new ArrayList<>();
        try {
        while (!cursor.isAfterLast()) {
            Report report = new Report();
            ArrayList<Violations> violationss = new ArrayList<>();
            // Violations for a report are matched on its server report_id through the mapping
            // table, the same join getExpenseLocalData uses for expenses.
            String violationQuery = "SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON " +
                    "(tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id="
                    + cursor.getInt(cursor.getColumnIndex("report_id"));
            Cursor vCursor = db.rawQuery(violationQuery, null);
            vCursor.moveToFirst();
            while (!vCursor.isAfterLast()) {
                Violations violations = new Violations();
                violations.setEpochTime(vCursor.getString(vCursor.getColumnIndex("epoch_time")));
                violations.setPulled(vCursor.getInt(vCursor.getColumnIndex("is_pulled")) > 0);
                violations.setId(vCursor.getLong(vCursor.getColumnIndex("violation_id")));
                violations.setType(vCursor.getInt(vCursor.getColumnIndex("violation_type")));
                violations.setDescription(vCursor.getString(vCursor.getColumnIndex("violation_description")));
                violationss.add(violations);
                vCursor.moveToNext();
            }
            // Closed before the report fields are read, so only the outer cursor stays open during
            // the nested lookups below.
            vCursor.close();

            // _id is the local key; it is used below when the report has no positive server id.
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            report.setEpochTime(cursor.getLong(cursor.getColumnIndex("epoch_time")));
            report.setUser_id(cursor.getLong(cursor.getColumnIndex("report_user_id")));
            long l = cursor.getLong(cursor.getColumnIndex("report_id"));
            report.setId(l);
            report.setDeleted(cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0);
            report.setValue(cursor.getDouble(cursor.getColumnIndex("report_value")));
            report.setPush_flag(cursor.getInt(cursor.getColumnIndex("is_pulled")));
            report.setVat(cursor.getDouble(cursor.getColumnIndex("report_vat")));
            report.setBillCount(cursor.getInt(cursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(cursor.getDouble(cursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(cursor.getDouble(cursor.getColumnIndex("report_billable_value")));
            report.setHash(cursor.getString(cursor.getColumnIndex("report_hash")));
            report.setState(cursor.getInt(cursor.getColumnIndex("report_state")));
            report.setName(cursor.getString(cursor.getColumnIndex("report_name")));
            report.setCreation_date(cursor.getString(cursor.getColumnIndex("report_creation_date")));
            report.setModified_date(cursor.getString(cursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(cursor.getString(cursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(cursor.getLong(cursor.getColumnIndex("report_approver_id")));
            long tag1Id = cursor.getLong(cursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag1Id);
            if (tag1Id > 0)
                report.setTag1(getTagsData(db, tag1Id));

            long tag2Id = cursor.getLong(cursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag2Id);
            if (tag2Id > 0)
                report.setTag2(getTagsData(db, tag2Id));

            long tag3Id = cursor.getLong(cursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag3Id);
            if (tag3Id > 0)
                report.setTag3(getTagsData(db, tag3Id));


            // The approver and user lookups run even for id 0 and then give null; each may recurse
            // into that user's submitter chain.
            report.setApprover(getUserData(db, cursor.getInt(cursor.getColumnIndex("report_approver_id"))));

            report.setPayment_method(getPaymentMethodData(db, cursor.getLong(cursor.getColumnIndex("payment_method_id"))));


            report.setViolations(violationss);


            report.setUser(getUserData(db, cursor.getLong(cursor.getColumnIndex("report_user_id"))));

            // Custom field values are keyed by the local _id through report_id_local, while
            // history items on the next call use the server report_id.
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", cursor.getLong(cursor.getColumnIndex("_id"))));

            report.setHistory_items(getReportHistories(db, cursor.getLong(cursor.getColumnIndex("report_id"))));

            report.setType(cursor.getString(cursor.getColumnIndex("report_type")));

            // Prefer the server id; fall back to the local id for reports not yet synced
            if (l > 0) {
                // Example: report_id 88 loads advances and journeys where report_id = 88;
                // report_id 0 with _id 12 loads them where report_local_id = 12 and
                // local_report_id = 12; if both ids are 0 or below, neither list is set.
                report.setAdvances(getReportAdvances(db,"report_id",l));
                report.setJourneys(getJourney(db,"report_id", l));
            } else if (id > 0){
                report.setAdvances(getReportAdvances(db,"report_local_id",id));
                report.setJourneys(getJourney(db, "local_report_id", id));
            }

            reports.add(report);
            cursor.moveToNext();
        }
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return reports;
    }


    /**
     * Same mapping as getReports but limited to the exact type 'timesheet', with the period read
     * and timesheet rows attached instead of advances and journeys. It has no try at all, so any
     * exception propagates to the caller.
     */
    public ArrayList<Report> getTimeSheet(SQLiteDatabase db){
        String selectQuery = "SELECT * FROM tbl_report WHERE report_type='timesheet'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        ArrayList<Report> reports = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            Report report = new Report();
            ArrayList<Violations> violationss = new ArrayList<>();
            String violationQuery = "SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON " +
                    "(tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id="
                    + cursor.getInt(cursor.getColumnIndex("report_id"));
            Cursor vCursor = db.rawQuery(violationQuery, null);
            vCursor.moveToFirst();
            while (!vCursor.isAfterLast()) {
                Violations violations = new Violations();
                violations.setEpochTime(vCursor.getString(vCursor.getColumnIndex("epoch_time")));
                violations.setPulled(vCursor.getInt(vCursor.getColumnIndex("is_pulled")) > 0);
                violations.setId(vCursor.getLong(vCursor.getColumnIndex("violation_id")));
                violations.setType(vCursor.getInt(vCursor.getColumnIndex("violation_type")));
                violations.setDescription(vCursor.getString(vCursor.getColumnIndex("violation_description")));
                violationss.add(violations);
                vCursor.moveToNext();
            }
            vCursor.close();

            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            report.setEpochTime(cursor.getLong(cursor.getColumnIndex("epoch_time")));
            report.setUser_id(cursor.getLong(cursor.getColumnIndex("report_user_id")));
            report.setId(cursor.getLong(cursor.getColumnIndex("report_id")));
            report.setValue(cursor.getDouble(cursor.getColumnIndex("report_value")));
            report.setDeleted(cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0);
            report.setPush_flag(cursor.getInt(cursor.getColumnIndex("is_pulled")));
            report.setVat(cursor.getDouble(cursor.getColumnIndex("report_vat")));
            report.setBillCount(cursor.getInt(cursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(cursor.getDouble(cursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(cursor.getDouble(cursor.getColumnIndex("report_billable_value")));
            report.setHash(cursor.getString(cursor.getColumnIndex("report_hash")));
            report.setState(cursor.getInt(cursor.getColumnIndex("report_state")));
            report.setName(cursor.getString(cursor.getColumnIndex("report_name")));
            report.setCreation_date(cursor.getString(cursor.getColumnIndex("report_creation_date")));
            report.setModified_date(cursor.getString(cursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(cursor.getString(cursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(cursor.getLong(cursor.getColumnIndex("report_approver_id")));
            long tag1Id = cursor.getLong(cursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag1Id);
            if (tag1Id > 0)
                report.setTag1(getTagsData(db, tag1Id));

            long tag2Id = cursor.getLong(cursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag2Id);
            if (tag2Id > 0)
                report.setTag2(getTagsData(db, tag2Id));

            long tag3Id = cursor.getLong(cursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag3Id);
            if (tag3Id > 0)
                report.setTag3(getTagsData(db, tag3Id));


            report.setApprover(getUserData(db, cursor.getInt(cursor.getColumnIndex("report_approver_id"))));

            report.setPayment_method(getPaymentMethodData(db, cursor.getLong(cursor.getColumnIndex("payment_method_id"))));

            report.setViolations(violationss);

            report.setUser(getUserData(db, cursor.getLong(cursor.getColumnIndex("report_user_id"))));

            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", cursor.getLong(cursor.getColumnIndex("_id"))));

            report.setHistory_items(getReportHistories(db, cursor.getLong(cursor.getColumnIndex("report_id"))));

            report.setType(cursor.getString(cursor.getColumnIndex("report_type")));
            report.setPeriod(cursor.getInt(cursor.getColumnIndex("timesheet_period")));

            // Rows are always looked up here by the local _id through timesheet_id_local, unlike
            // getExpenseReportData, which prefers the server id when it is positive.
            report.setRows(getRows(db, id));

            reports.add(report);

            cursor.moveToNext();
        }

        if (!cursor.isClosed())
            cursor.close();

        return reports;
    }

    /**
     * Reads every timesheet row across all timesheets in _id order, resolving activity, two tags
     * and the entries of each row.
     */
    public ArrayList<TimeSheetRow> getAllRows(SQLiteDatabase db) {
        ArrayList<TimeSheetRow> timeSheetRows = new ArrayList<>();
        try {
            String rowQuery = "SELECT * FROM tbl_row ORDER BY _id ASC";
            Cursor cursor = db.rawQuery(rowQuery, null);
            // On a fresh cursor moveToNext moves from before the first row to the first, the same
            // as moveToFirst; on an empty result isAfterLast is then true and the loop is skipped.
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                TimeSheetRow timeSheetRow = new TimeSheetRow();
                timeSheetRow.setActivity(getActivity(db,cursor.getLong(cursor.getColumnIndex("activity_id"))));
                timeSheetRow.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                timeSheetRow.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                timeSheetRow.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                // Tags are looked up even for id 0, giving null when no tag row has that id;
                // getTagsData throws rather than catching, which the catch below handles.
                timeSheetRow.setTag1(getTagsData(db, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                timeSheetRow.setTag2(getTagsData(db, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                // Entries are matched on the row's local _id through row_id_local, not on
                // server_id.
                timeSheetRow.setEntries(getEntries(db, cursor.getLong(cursor.getColumnIndex("_id"))));
                // This replaces the value set from the status column above, so the row ends up
                // with the SyncStatus value.
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                timeSheetRow.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetRows.add(timeSheetRow);
                cursor.moveToNext();
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            // Any failure is logged under TAG and the rows collected so far are returned.
            Log.e(TAG, "get rows: ", e);
        }
        return timeSheetRows;
    }

    /**
     * Finds one non-timesheet report by local _id or by server report_id and builds it fully,
     * including its timesheet rows. Returns null when no row matches; if several match, each is
     * built in turn and the last is returned. There is no try, so exceptions go to the caller.
     */
    private Report getExpenseReportData(SQLiteDatabase db, long id, int from) {

        Cursor cursor;
        // from == 0: look up by local id, otherwise by server id
        if (from==0){
            // The parentheses keep the type test together so it is ANDed with the id match as one
            // unit: _id = 7 AND (type is not 'timesheet' OR type is NULL).
            String selectQuery = "SELECT * FROM tbl_report WHERE _id =" + id
                    + " AND (report_type!='timesheet' OR report_type IS NULL )";
            cursor = db.rawQuery(selectQuery, null);
        }else {
            String selectQuery = "SELECT * FROM tbl_report WHERE report_id =" + id
                    + " AND (report_type!='timesheet' OR report_type IS NULL )";
            cursor = db.rawQuery(selectQuery, null);
        }
        cursor.moveToFirst();


        Report report = null;

        while (!cursor.isAfterLast()) {
            report = new Report();
            ArrayList<Violations> violationss = new ArrayList<>();
            String violationQuery = "SELECT * FROM tbl_violation JOIN tbl_violation_mapping ON " +
                    "(tbl_violation.violation_id= tbl_violation_mapping.violation_id) WHERE report_id="
                    + cursor.getInt(cursor.getColumnIndex("report_id"));
            Cursor vCursor = db.rawQuery(violationQuery, null);
            vCursor.moveToFirst();
            while (!vCursor.isAfterLast()) {
                Violations violations = new Violations();
                violations.setEpochTime(vCursor.getString(vCursor.getColumnIndex("epoch_time")));
                violations.setPulled(vCursor.getInt(vCursor.getColumnIndex("is_pulled")) > 0);
                violations.setId(vCursor.getLong(vCursor.getColumnIndex("violation_id")));
                violations.setType(vCursor.getInt(vCursor.getColumnIndex("violation_type")));
                violations.setDescription(vCursor.getString(vCursor.getColumnIndex("violation_description")));
                violationss.add(violations);
                vCursor.moveToNext();
            }
            vCursor.close();

            long localId = cursor.getLong(cursor.getColumnIndex("_id"));
            report.setEpochTime(cursor.getLong(cursor.getColumnIndex("epoch_time")));
            report.setUser_id(cursor.getLong(cursor.getColumnIndex("report_user_id")));
            report.setId(cursor.getLong(cursor.getColumnIndex("report_id")));
            report.setValue(cursor.getDouble(cursor.getColumnIndex("report_value")));
            report.setDeleted(cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0);
            report.setPush_flag(cursor.getInt(cursor.getColumnIndex("is_pulled")));
            report.setVat(cursor.getDouble(cursor.getColumnIndex("report_vat")));
            report.setBillCount(cursor.getInt(cursor.getColumnIndex("report_bill_count")));
            report.setReimbursableValue(cursor.getDouble(cursor.getColumnIndex("report_reimbursable_value")));
            report.setBillableValue(cursor.getDouble(cursor.getColumnIndex("report_billable_value")));
            report.setHash(cursor.getString(cursor.getColumnIndex("report_hash")));
            report.setState(cursor.getInt(cursor.getColumnIndex("report_state")));
            report.setName(cursor.getString(cursor.getColumnIndex("report_name")));
            report.setCreation_date(cursor.getString(cursor.getColumnIndex("report_creation_date")));
            report.setModified_date(cursor.getString(cursor.getColumnIndex("report_modified_date")));
            report.setSubmission_date(cursor.getString(cursor.getColumnIndex("report_submission_date")));
            report.setApprover_id(cursor.getLong(cursor.getColumnIndex("report_approver_id")));
            long tag1Id = cursor.getLong(cursor.getColumnIndex("report_tag_1_id"));
            report.setTag1_id(tag1Id);
            if (tag1Id > 0)
                report.setTag1(getTagsData(db, tag1Id));

            long tag2Id = cursor.getLong(cursor.getColumnIndex("report_tag_2_id"));
            report.setTag2_id(tag2Id);
            if (tag2Id > 0)
                report.setTag2(getTagsData(db, tag2Id));

            long tag3Id = cursor.getLong(cursor.getColumnIndex("report_tag_3_id"));
            report.setTag3_id(tag3Id);
            if (tag3Id > 0)
                report.setTag3(getTagsData(db, tag3Id));


            report.setApprover(getUserData(db, cursor.getInt(cursor.getColumnIndex("report_approver_id"))));

            report.setPayment_method(getPaymentMethodData(db, cursor.getLong(cursor.getColumnIndex("payment_method_id"))));


            report.setViolations(violationss);


            report.setUser(getUserData(db, cursor.getLong(cursor.getColumnIndex("report_user_id"))));

            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", cursor.getLong(cursor.getColumnIndex("_id"))));

            report.setHistory_items(getReportHistories(db, cursor.getLong(cursor.getColumnIndex("report_id"))));

            report.setType(cursor.getString(cursor.getColumnIndex("report_type")));

            // A positive server id selects rows by timesheet_id_server, otherwise the local _id is
            // used through timesheet_id_local. Example: report_id 42 loads rows with server
            // timesheet id 42; report_id 0 with _id 9 loads rows with local timesheet id 9.
            if (report.getId() > 0) {
                report.setRows(getRowsByServerId(db, report.getId()));
            } else
                report.setRows(getRows(db, localId));
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return report;
    }

    /**
     * Loads one user by user_id with its selected organization, submitter, default category,
     * payment method, from and to locations, three tags and groups. The id joins loadingUserIds
     * for the call; added is false when an outer call is already loading the same id, and only
     * that outer call removes it. Returns null when no row matches; exceptions propagate after the
     * cleanup in finally.
     */
    private User getUserData(SQLiteDatabase sqLiteDatabase, long userId) {
        Log.d(TAG, "getUserData: sqlite DB userId-->" + userId);
        Cursor cursor = null;
        User model = null;
        boolean added = loadingUserIds.add(userId);
        try {
            String rowQuery = "SELECT * FROM tbl_user WHERE user_id = " + userId;
            cursor = sqLiteDatabase.rawQuery(rowQuery, null);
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
                // Every default id is read as a long, and a NULL column reads as 0, so it counts
                // as unset in the checks below.
                model.setUser_selected_organization_id(cursor.getLong(cursor.getColumnIndex("user_selected_organization_id")));
                model.setSubmits_to_id(cursor.getLong(cursor.getColumnIndex("user_submit_to_id")));
                model.setCategory_id(cursor.getLong(cursor.getColumnIndex("user_default_category_id")));
                model.setDefault_payment_menthod_id(cursor.getLong(cursor.getColumnIndex("user_default_payment_id")));
                model.setDefaultFromLocationId(cursor.getLong(cursor.getColumnIndex("user_from_location_id")));
                model.setDefaultToLocationId(cursor.getLong(cursor.getColumnIndex("user_to_location_id")));
                model.setTag1Id(cursor.getLong(cursor.getColumnIndex("user_default_tag1_id")));
                model.setTag2Id(cursor.getLong(cursor.getColumnIndex("user_default_tag2_id")));
                model.setTag3Id(cursor.getLong(cursor.getColumnIndex("user_default_tag3_id")));

                // The Long getters are null-checked before the != 0 test unboxes them; a zero id
                // skips the lookup.
                if (model.getUser_selected_organization_id() != null && model.getUser_selected_organization_id() != 0) {
                    model.setSelected_organization(getOrganization(sqLiteDatabase, model.getUser_selected_organization_id()));
                }

                // Example: user 1 submits to 2 and 2 submits to 1. Loading 1 adds 1, loading 2
                // adds 2, and user 2's submitter 1 is already in the set, so user 2 comes back
                // without a submitter and user 1 gets user 2 as its submitter.
                if (model.getSubmits_to_id() != null && model.getSubmits_to_id() != 0 && !loadingUserIds.contains(model.getSubmits_to_id())) {
                    // This recursion loads the submitter's full record, including that user's own
                    // submitter, and stops at a user whose user_submit_to_id is 0, has no row, or is
                    // already being loaded further up the chain.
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

                // Groups are read through the user_id column of tbl_group_mapping, with the id
                // taken from the row as an int.
                model.setGroups(getGroups(sqLiteDatabase, "user_id", cursor.getInt(cursor.getColumnIndex("user_id"))));
            }
        } finally {
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
            // Removing only when this call added the id keeps an outer load of the same user
            // marked as in progress until that outer call finishes.
            if (added) loadingUserIds.remove(userId);
        }
        return model;
    }

    /**
     * Reads every user with the same nested lookups as getUserData, except that the organization
     * is the first one mapped in tbl_user_org_mapping rather than user_selected_organization_id.
     * Exceptions propagate after the cursor is closed.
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
                if (user.getId() != null && user.getId() != 0) {
                    // The organization is found by the user's own id through the mapping table,
                    // not by the selected organization id that getUserData uses.
                    user.setSelected_organization(getOrganizationOfUser(sqLiteDatabase, user.getId()));
                }

                // The listed user is not in loadingUserIds, so a loop is cut one step later.
                // Example: listing user 1, who submits to 2, who submits to 1: getUserData(2) adds
                // 2, loads user 1 as 2's submitter, and that copy of user 1 stops at 2 because 2
                // is in the set.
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
     * Looks up one location by its location_id column, not by the table's _id. Returns null when
     * none matches and the last row when several do; a read error is printed and the partly filled
     * object is returned.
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
        return obj_location;
    }

    /**
     * Looks up one payment method by payment_method__id and resolves its cash and private
     * expenditure categories. Null when no row matches; there is no catch, so exceptions propagate
     * after the cursor is closed.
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
                model.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                model.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                model.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                model.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                model.setEnabled(cursor.getInt(cursor.getColumnIndex("payment_method_enable")) > 0);
                model.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                model.setIssuer(cursor.getInt(cursor.getColumnIndex("payment_method_issuer")));
                model.setAssign_to(cursor.getInt(cursor.getColumnIndex("payment_method_assign_to")));
                // A zero or NULL category id leaves that expenditure category unset instead of
                // querying for it.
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
     * Builds one category with its groups and its own VAT list. The last matching row is kept,
     * null is returned when none matches, and a read error is printed with the partly filled
     * category returned.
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
                obj_categories.setGroups(getGroups(sqLiteDatabase, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                obj_categories.setVatFixed(cursor.getInt(cursor.getColumnIndex("vat_fixed")) > 0);
                // VATs for a category come through tbl_vats_mapping_category, not the
                // organization-wide tbl_vats_mapping, and are sorted by percentage, lowest first.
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

    /**
     * Looks up one compensation type by id with its VAT, two tags, category and groups. Failures,
     * including ones thrown by getVatsData or getTagsData, are printed and whatever was built is
     * returned, which is null if the failure came before the first row.
     */
    private CompensationType getCompensationTypesData(SQLiteDatabase db, int value) {
        CompensationType c = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_compensation WHERE compensation_types_id=" + value, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                c = new CompensationType();
                c.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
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
                // The nested lookups use the ids as stored, so an id with no matching row, such as
                // 0, yields null for that part.
                c.setVat(getVatsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_vat_id"))));
                c.setTag1(getTagsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_tag_id"))));
                c.setTag2(getTagsData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_tag2_id"))));
                c.setCategory(getCategoriesData(db, cursor.getInt(cursor.getColumnIndex("compensation_types_category_id"))));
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

    /**
     * Returns the bill VAT lines mapped to one expense's local _id through tbl_bill_vat_mapping;
     * the list is empty when none are mapped. There is no catch, so a failure propagates to the
     * caller.
     */
    private ArrayList<BillVats> getBillVatData(SQLiteDatabase db, int value){
        Cursor cursor = null;
        ArrayList<BillVats> c = null;
        try {
            cursor = db.rawQuery(" SELECT * FROM tbl_bill_vats JOIN tbl_bill_vat_mapping ON (tbl_bill_vats._id = tbl_bill_vat_mapping.bill_vat_id) WHERE expense_id=" + value, null);
            cursor.moveToFirst();
             c = new ArrayList<>();
            c.clear();
            while (!cursor.isAfterLast()){
               BillVats b = new BillVats();
               // The id stored on each line is the bill_vats_id column, while the join above
               // matched on the table's _id.
               b.setId(cursor.getLong(cursor.getColumnIndex("bill_vats_id")));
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

    /**
     * Looks up one tag by tags_id with its groups. Null when no row matches, the last row when
     * several do, and exceptions propagate because only finally is present.
     */
    public Tags getTagsData(SQLiteDatabase db, long value) {
        Cursor cursor = null;
        Tags t = null;
        try {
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
                t.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("tags_types"))));
                t.setProof_required(cursor.getInt(cursor.getColumnIndex("proof_required")) > 0);
                t.setParentId(cursor.getLong(cursor.getColumnIndex("tags_parent_id")));
                t.setManagerId(cursor.getLong(cursor.getColumnIndex("tags_manger_id")));
                t.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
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

    /**
     * Reads one mileage rate without testing moveToFirst. If no row matches, the first column read
     * throws, the catch prints it, and the freshly created, empty MileageRates is returned rather
     * than null.
     */
    private MileageRates getMileageRateData(SQLiteDatabase db, int value) {
        MileageRates c = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(" SELECT * FROM tbl_mileage_rate WHERE mileage_rate_id=" + value, null);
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

    /**
     * Lists the locations mapped to one expense's local _id. The join uses tbl_location._id, while
     * the id stored on each Location is its location_id column; a failure is printed and the
     * locations read so far are returned.
     */
    private ArrayList<Location> getAllLocation(SQLiteDatabase db, int id) {
        Cursor cursor = null;
        ArrayList<Location> locationArrayList = new ArrayList<>();
        locationArrayList.clear();
        try {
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
     * Lists groups through tbl_group_mapping, where idColName names the mapping column to filter
     * on: this class passes user_id, category_id, tag_id, compensation_id, mileage_rate_id and
     * custom_field_option_id. The list is empty when nothing is mapped, and exceptions propagate.
     */
    public ArrayList<Groups> getGroups(SQLiteDatabase db, String idColName, int id) {
        Cursor cursor = null;
        ArrayList<Groups> groups = new ArrayList<>();
        try {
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
     * Runs a caller-built SELECT that must expose the vats_id, vats_enable, vats_percentage,
     * vats_name and vats_country columns, such as a join of tbl_vats with a mapping table. There
     * is no catch, so errors go to the caller, which in this class catches them.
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
     * Reads one allowance component by id. Any exception, including the one thrown when no row
     * matches and a column is read, makes it return null instead of a partly filled Component.
     */
    private Component getComponentData(SQLiteDatabase db, long id) {
        Cursor cursor = null;
        Component c = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_components WHERE id=" + id, null);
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
            c.setNeverApply(cursor.getInt(cursor.getColumnIndex("never_apply")) > 0);
            c.setPerHour(cursor.getInt(cursor.getColumnIndex("per_hour")) > 0);
            c.setPrimary(cursor.getInt(cursor.getColumnIndex("primary_comp")) > 0);
            c.setTravelDaysOnly(cursor.getInt(cursor.getColumnIndex("travel_days_only")) > 0);
            c.setPercentage(cursor.getInt(cursor.getColumnIndex("percentage")) > 0);
            c.setNonTravelDays(cursor.getInt(cursor.getColumnIndex("nonTravelDays")) > 0);
            c.setAppliedByDefault(cursor.getInt(cursor.getColumnIndex("applied_by_default")) > 0);
        } catch (Exception ex) {
            // Returning from the catch still runs finally, so the cursor is closed before null is
            // returned.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return c;
    }

    // Returns the last matching row, or null when no row matches.
    private Vats getVatsData(SQLiteDatabase db, int vatsId) {
        ArrayList<Vats> vatsArrayList = new ArrayList<>();
        vatsArrayList.clear();
        Vats vats = null;
        String sql = "SELECT * FROM tbl_vats WHERE vats_id=" + vatsId;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, null);

            // Exceptions are not caught here; the finally block only closes the cursor.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                vats = new Vats();
                vats.setVatsId(cursor.getLong(cursor.getColumnIndex("vats_id")));
                vats.setEnabled(cursor.getInt(cursor.getColumnIndex("vats_enable")) > 0);
                vats.setPercentage(cursor.getDouble(cursor.getColumnIndex("vats_percentage")));
                vats.setName(cursor.getString(cursor.getColumnIndex("vats_name")));
                vats.setCountry(cursor.getString(cursor.getColumnIndex("vats_country")));
                vatsArrayList.add(vats);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return vats;
    }

    /**
     * Lists the values stored for one allowance_id, each with its component resolved. A component
     * lookup that fails gives that value a null component rather than ending the loop, because
     * getComponentData catches its own errors.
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

                value.setComponent(getComponentData(db, cursor.getInt(cursor.getColumnIndex("component_id"))));
                valueArrayList.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueArrayList;
    }

    /**
     * Looks up a custom field option by server_id and keeps only the first matching row, with that
     * option's groups. Null when none matches or when a read fails.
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
     * Lists the resources mapped to an expense through tbl_resource_mapping. The list is created
     * before the query, so the result is an empty or partial list, not null.
     */
    private ArrayList<Resources> getExpenseResources(SQLiteDatabase db, long expenseId) {
        Cursor cursor = null;
        ArrayList<Resources> resourcesArrayList = null;
        try {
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
     * Lists the custom field values whose columnName column equals foreignKeyId; callers in this
     * class pass expense_id_local, advance_id_local or report_id_local. Each value's option is
     * resolved with getOption, so an option_id with no matching option leaves the option null.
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
                // server_id becomes the value's id, and the local and server keys for expense,
                // report and advance are all copied whatever column was used to select the row.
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
     * Lists the resources mapped to one advance through tbl_resource_advance_mapping; like
     * getExpenseResources it returns an empty or partial list rather than null.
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
                    " ON (tbl_resources._id= tbl_resource_advance_mapping.resource_id)" +
                    " WHERE advance_id=" + advanceId;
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
     * Builds one organization by organization_id with its tags, categories, tag levels, VATs,
     * payment methods, mileage rates, compensation types, holidays and settings. Only the first
     * matching row is used, and null is returned when none matches or a read fails before the
     * object is created.
     */
    public Organization getOrganization(SQLiteDatabase db, long orgId) {
        Cursor cursor = null;
        Organization organization = null;

        try {
            String sql = "SELECT * FROM tbl_organization WHERE organization_id=" + orgId;
            cursor = db.rawQuery(sql, null);

            // moveToFirst returning false leaves organization null, which is what callers get for
            // an unknown id.
            if (cursor.moveToFirst()) {
                organization = new Organization();

                // Each child query joins a mapping table on organization_id and sorts the result,
                // by name or, for VATs, by percentage; the organization cursor stays open while
                // they run.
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

                // The scalar fields are read only after all child lists exist, so an exception in
                // a child read that is not caught inside it leaves the organization with no fields
                // set.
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
                // Holidays and settings use the orgId argument rather than the column read back,
                // which holds the same value for the matching row.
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

    /**
     * Finds an organization linked to userId through tbl_user_org_mapping and builds it the same
     * way as getOrganization. When the user has several, only the first row the join returns is
     * used; null when none is mapped.
     */
    public Organization getOrganizationOfUser(SQLiteDatabase database, long userId) {
        Cursor cursor = null;
        Organization organization = null;
        try {
            String query = "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= " + userId;
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                organization = new Organization();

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

                // Holidays and settings are keyed by the id read back from the organization row.
                ArrayList<Holiday> holidays=getAllHoliday(database, organization.getOrganizationId());
                organization.setHolidays(holidays);
                Settings settings=getSettings(database, organization.getOrganizationId());
                organization.setSettings(settings);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return organization;
    }

    /**
     * Same build as getOrganizationOfUser, but for every organization mapped to the user. A
     * failure part way keeps the organizations already added and drops the rest.
     */
    public ArrayList<Organization> getAllOrganization(SQLiteDatabase database, long user_id) {
        Cursor cursor = null;
        ArrayList<Organization> organizationArrayList = new ArrayList<>();
        try {
            String query = "SELECT * FROM tbl_organization JOIN tbl_user_org_mapping ON organization_id = m_org_id WHERE m_user_id= " + user_id;
            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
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
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return organizationArrayList;
    }

    /**
     * Runs a caller-built query over tag levels joined with their mapping. The list is created
     * first, so the result is empty rather than null on failure.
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
     * Builds categories from a caller query joining tbl_categories with a mapping table, adding
     * groups and the category's own VATs per row. It returns the partial list on failure, and each
     * row costs two extra queries.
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
                temp.setGroups(getGroups(database, "category_id", cursor.getInt(cursor.getColumnIndex("categories_id"))));
                temp.setVatFixed((cursor.getInt(cursor.getColumnIndex("vat_fixed"))>0)?true:false);
                temp.setProof_required((cursor.getInt(cursor.getColumnIndex("proof_required"))>0)?true:false);
                temp.setResource_required((cursor.getInt(cursor.getColumnIndex("resource_required"))>0)?true:false);
                temp.setTypes(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("types_string"))));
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
     * Unlike getTagsData, this also reads organization_id, so the query must return a column of
     * that name, as the tag mapping join used in this class does; without it the first such read
     * throws and only tags already added come back.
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
                temp.setGroups(getGroups(database, "tag_id", cursor.getInt(cursor.getColumnIndex("tags_id"))));
                temp.setProof_required((cursor.getInt(cursor.getColumnIndex("proof_required")) > 0) ? true : false);
                temp.setRecentTag(cursor.getInt(cursor.getColumnIndex("recent_tag")));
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
     * Builds payment methods from a caller query; expenditure categories are resolved only for
     * positive ids, and each resolution also runs the category's group and VAT queries.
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

                temp.setId(cursor.getLong(cursor.getColumnIndex("payment_method__id")));
                temp.setName(cursor.getString(cursor.getColumnIndex("payment_method_name")));
                temp.setCode(cursor.getString(cursor.getColumnIndex("payment_method_code")));
                temp.setEnabled((cursor.getInt(cursor.getColumnIndex("payment_method_enable"))>0)?true:false);
                temp.setType(cursor.getInt(cursor.getColumnIndex("payment_method_type")));
                temp.setIssuer(cursor.getInt(cursor.getColumnIndex("payment_method_issuer")));
                temp.setAssign_to(cursor.getInt(cursor.getColumnIndex("payment_method_assign_to")));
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

    /**
     * Lists history entries of a server report_id, resolving actor and subject to full users, each
     * of which may recurse through its submitters. Failures end the loop silently and return the
     * entries built so far.
     */
    private ArrayList<ReportHistory> getReportHistories(SQLiteDatabase database, long report_id) {
        ArrayList<ReportHistory> reportHistories = new ArrayList<>();
        ReportHistory history = null;
        Cursor historyCursor = null;
        try {
            String historyQuery = "SELECT * FROM tbl_report_history WHERE report_id = " + report_id;
            historyCursor = database.rawQuery(historyQuery, null);
            historyCursor.moveToFirst();

            while (!historyCursor.isAfterLast()) {
                history = new ReportHistory();
                history.setAction(historyCursor.getLong(historyCursor.getColumnIndex("action")));
                // An actor or subject of 0, or an id with no user row, leaves that side null.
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

            if (historyCursor != null && !historyCursor.isClosed()) {
                historyCursor.close();
            }
        }
        return reportHistories;
    }

    /**
     * Runs the given string as the whole query; it must return the mileage_rate_* columns plus
     * is_pulled and epoch_time. A failure is printed and the rates built so far are returned.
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
                rate.setPulled(cursor.getInt(cursor.getColumnIndex("is_pulled")) > 0);
                rate.setEpochTime(cursor.getString(cursor.getColumnIndex("epoch_time")));
                rate.setName(cursor.getString(cursor.getColumnIndex("mileage_rate_name")));
                rate.setId(cursor.getLong(cursor.getColumnIndex("mileage_rate_id")));
                rate.setEnabled(cursor.getInt(cursor.getColumnIndex("mileage_rate_enable")) > 0);
                rate.setRate(cursor.getDouble(cursor.getColumnIndex("mileage_rate_rate")));
                rate.setUnit(cursor.getDouble(cursor.getColumnIndex("mileage_rate_unit")));
                rate.setCurrency(cursor.getString(cursor.getColumnIndex("mileage_rate_currency")));
                rate.setUntaxed(cursor.getDouble(cursor.getColumnIndex("mileage_rate_untaxed")));
                // Category and groups are resolved per rate. Example: three rates give three
                // category lookups, each with its own group and VAT queries, plus three group
                // lookups.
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
     * whereState is run as the complete SELECT. Each row is mapped like getCompensationTypesData,
     * including its VAT, two tags, category and groups, and a failure returns the types built so
     * far.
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
                types.setVat(getVatsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_vat_id"))));
                types.setTag1(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag_id"))));
                types.setTag2(getTagsData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_tag2_id"))));
                types.setCategory(getCategoriesData(database, cursor.getInt(cursor.getColumnIndex("compensation_types_category_id"))));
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

    /**
     * Lists one timesheet's rows by its local id through timesheet_id_local in _id order. A
     * failure is logged and the rows built so far are returned.
     */
    public ArrayList<TimeSheetRow> getRows(SQLiteDatabase database, long local_id) {
        ArrayList<TimeSheetRow> lists = new ArrayList<>();
        Cursor cursor = null;
        TimeSheetRow row = null;
        try {

            String sqlQuery = "SELECT * FROM tbl_row WHERE timesheet_id_local = " + local_id + " ORDER BY _id ASC";
            cursor = database.rawQuery(sqlQuery, null);
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {

                row = new TimeSheetRow();
                // The row's local _id is captured because entries link to it, not to the server id
                // set on the row below.
                long local_row_id = cursor.getLong(cursor.getColumnIndex("_id"));
                row.setActivity(getActivity(database, cursor.getLong(cursor.getColumnIndex("activity_id"))));
                row.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                row.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                row.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                row.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                row.setTag1(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                row.setTag2(getTagsData(database, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                row.setEntries(getEntries(database, local_row_id));
                // This replaces the value set from the status column above, so each row keeps the
                // SyncStatus value.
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
     * Counterpart of getRows keyed on timesheet_id_server. Entries are still matched on each row's
     * local _id, because getEntries filters on row_id_local.
     */
    public ArrayList<TimeSheetRow> getRowsByServerId(SQLiteDatabase database, long server_id) {
        ArrayList<TimeSheetRow> lists = new ArrayList<>();
        Cursor cursor = null;
        TimeSheetRow row = null;
        try {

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
     * Finds a place whose google_id contains the argument; the % on both sides make 'abc' match
     * 'xabcx', SQLite's LIKE ignores ASCII case by default, and the first such row is used. When
     * nothing matches it returns an unfilled Origin, not null: the failed id read is swallowed
     * inside, the next read throws to the outer catch, and the new object is returned.
     */
    public Origin getOrigin(SQLiteDatabase database, String google_id) {
        Origin origin = null;
        Cursor cursor = null;
        String queryOrigin = "Select * from tbl_place where google_id LIKE ?";
        try {
            // The argument is bound through selectionArgs rather than concatenated, but any % or _
            // inside it still acts as a wildcard.
            cursor = database.rawQuery(queryOrigin, new String[]{"%" + google_id + "%"});
            cursor.moveToFirst();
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
     * Same lookup as getOrigin, but it tests moveToFirst before creating the object, so no match
     * returns null instead of an empty Destination.
     */
    public Destination getDestination(SQLiteDatabase database, String google_id) {
        Destination destination = null;
        String queryDestination = "Select * from tbl_place where google_id LIKE ?";
        Cursor cursorDes = null;
        try {
            cursorDes = database.rawQuery(queryDestination, new String[]{"%" + google_id + "%"});
            cursorDes.moveToFirst();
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
     * Lists journeys whose column_name equals local_id; getReports passes report_id or
     * local_report_id. Origin and destination are resolved from the stored place ids through
     * getOrigin and getDestination, and the first mapped resource is attached.
     */
    public ArrayList<Journey> getJourney(SQLiteDatabase database, String column_name, long local_id) {
        String journeyQuery = "SELECT * FROM tbl_journey WHERE " + column_name + " = " + local_id;
        Cursor cursor = null;
        Journey journey = null;
        ArrayList<Journey> journeys = new ArrayList<>();
        try {

            cursor = database.rawQuery(journeyQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                journey = new Journey();
                // _id is the local key that tbl_resource_journey_mapping stores as journey_id; the
                // id column set next is the journey's own id field.
                long server_auto_id = cursor.getLong(cursor.getColumnIndex("_id"));
                journey.setId(cursor.getLong(cursor.getColumnIndex("id")));
                journey.setLocalizedDeparture(cursor.getString(cursor.getColumnIndex("localized_departure")));
                journey.setLocalizedArrival(cursor.getString(cursor.getColumnIndex("localized_arrival")));
                journey.setVehicle(cursor.getInt(cursor.getColumnIndex("vehicle")));
                // origin_id and destination_id are read as strings and used as LIKE patterns
                // against tbl_place.google_id in the two place lookups.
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
                    // Only the first mapped resource is kept, and an empty list leaves the
                    // resource unset.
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
     * Selects journeys not tied to a local report. As in getAllAdvances, AND binds before OR: a
     * row with report_id -1 and local_report_id NULL is returned, and one with report_id 4 and
     * local_report_id 2 is not.
     */
    public ArrayList<Journey> getAllJourney(SQLiteDatabase database) {
        String journeyQuery = "SELECT * FROM tbl_journey where report_id != -1 AND local_report_id <=0 OR local_report_id IS NULL";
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

  /**
   * rowId is the journey's local _id. The list is created before the query, so it is empty, not
   * null, when nothing is mapped or the query fails.
   */
  public ArrayList<Resources> getJourneyResource(SQLiteDatabase database, long rowId) {
    ArrayList<Resources> resourcesArrayList = null;
    Cursor cursor = null;
    try {
      resourcesArrayList = new ArrayList<>();
      resourcesArrayList.clear();
      String query = "SELECT tbl_resources.* FROM tbl_resources JOIN tbl_resource_journey_mapping ON (tbl_resources._id= tbl_resource_journey_mapping.resource_id) WHERE journey_id=" + rowId;
      cursor = database.rawQuery(query, null);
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
   * timesheetId is the row's local _id, matched on row_id_local. A failure is logged and the
   * entries built so far are returned.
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
      cursor.close();

    } catch (Exception e) {
      Log.e(TAG, "getEntries: ", e);
    }
    return entries;
  }

  /**
   * Looks up an activity by its server_id; moveToNext on a fresh cursor lands on the first row,
   * which is the one used, and null comes back when none matches.
   */
  public Activity getActivity(SQLiteDatabase database, long activity_id) {
    Activity activity = null;
    Cursor cursor = null;
    try {
      cursor = database.rawQuery("SELECT * FROM tbl_activity WHERE server_id = " + activity_id, null);

      if (cursor.moveToNext()) {
        activity = new Activity();
        activity.setDays(Helper.converStringToIntegerList(cursor.getString(cursor.getColumnIndex("days"))));
        activity.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")) > 0);
        activity.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
        activity.setName(cursor.getString(cursor.getColumnIndex("name")));
        activity.setComments_enabled(cursor.getInt(cursor.getColumnIndex("comments_enabled")) > 0);
        activity.setComments_required(cursor.getInt(cursor.getColumnIndex("comments_required")) > 0);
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
   * Builds the settings of one organization. The tbl_setting row is matched on setting_id equal to
   * the organization id, and for each matching row the billable groups and the settings modules
   * are read with queries on that same id. Any exception logs and returns null, discarding what
   * was built.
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

        // Groups come through tbl_group_mapping's setting_id column, again set to the organization
        // id; only id and name are read, unlike getGroups.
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

          // Each module row yields both a SettingsModule and a Modules object built from the same
          // module_id, key and name columns.
          Modules modules = new Modules();
          modules.setId(cursor.getLong(cursor.getColumnIndex("module_id")));
          modules.setKey(cursor.getString(cursor.getColumnIndex("key")));
          modules.setName(cursor.getString(cursor.getColumnIndex("name")));
          settingsModule.setModule(modules);

          settingsModuleArrayList.add(settingsModule);
          cursor.moveToNext();
        }

        // These fields come from mainCursor, the setting row; cursor only served the group and
        // module queries above.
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
        // A NULL or empty default_region leaves the origin null; otherwise getOrigin resolves it,
        // which gives an unfilled Origin if no place matches.
        if (mainCursor.getString(mainCursor.getColumnIndex("default_region")) != null && !mainCursor.getString(mainCursor.getColumnIndex("default_region")).equals("")) {
          // getOrigin binds the region as a query argument, so it needs no quoting here
          String defaultRegion = mainCursor.getString(mainCursor.getColumnIndex("default_region"));
          settings.setOrigin(getOrigin(database, defaultRegion));
        } else {
          settings.setOrigin(null);
        }
        settings.setTag_level_check_per_report(mainCursor.getLong(mainCursor.getColumnIndex("tag_level_check_per_report")));

        // Example: 'NL,BE,DE' becomes [NL, BE, DE]; spaces are kept, so 'NL, BE' gives ' BE'; an
        // empty string gives one empty entry; NULL leaves the field unset. Arrays.asList returns a
        // fixed-size list, so adding to it throws.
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
      // Returning null from the catch drops any Settings built so far; finally still closes the
      // cursors.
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
   * Reads every local setting row and resolves its default category, three tags and payment
   * method, any of which is null when its id has no row. There is no catch, so exceptions
   * propagate; a normal return gives a non-null list.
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
   * Reads every custom field option without the group lookup that getOption adds. Errors are
   * logged and the options read so far are returned.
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
   * Reads every custom field definition; default_option is read as a long id and ordering as a
   * string. Errors are logged and the fields read so far are returned.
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
        field.setRequired(cursor.getInt(cursor.getColumnIndex("required")) > 0);
        field.setUser_editable(cursor.getInt(cursor.getColumnIndex("user_editable")) > 0);
        field.setDefault_value(cursor.getString(cursor.getColumnIndex("default_value")));
        field.setDefaultOption(cursor.getLong(cursor.getColumnIndex("default_option")));
        field.setRegex(cursor.getString(cursor.getColumnIndex("regex")));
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
