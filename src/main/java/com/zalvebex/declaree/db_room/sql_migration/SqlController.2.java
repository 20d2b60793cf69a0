package com.zalvebex.declaree.db_room.sql_migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

public class SqlController{

    String TAG = SqlController.class.getSimpleName();

    /**
     * Any exception stops the loop and returns the advances read so far; the finally block closes
     * the cursor on both paths.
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
                // A failed organization lookup is only logged, so the advance is still added, just
                // without an organization.
                try{
                    // An id of 0 means no organization and skips the lookup. A NULL column also
                    // reads back as 0 through getLong.
                    if (cursor.getLong(cursor.getColumnIndex("organization_id"))>0){
                        advance.setOrganization(getOrganization(db, cursor.getLong(cursor.getColumnIndex("organization_id"))));
                    }
                }catch (Exception ee){
                    ee.printStackTrace();
                }
                advance.setOrganizationId(cursor.getLong(cursor.getColumnIndex("organization_id")));
                advance.setRate(cursor.getDouble(cursor.getColumnIndex("rate")));
                advance.setReportId(cursor.getLong(cursor.getColumnIndex("report_id")));
                advance.setReportLocalId(cursor.getLong(cursor.getColumnIndex("report_local_id")));

                try{
                    // Resources are keyed by the advance's local _id, not its server id. Only the
                    // first returned entry is kept.
                    ArrayList<Resources> resources = getAdvanceResource(db, cursor.getLong(cursor.getColumnIndex("_id")));
                    if (resources != null && resources.size() > 0)
                        advance.setResources(resources.get(0));
                }catch (Exception ee){
                    ee.printStackTrace();
                }

                try{
                    // Same rule as the organization: only positive user ids are resolved, and a
                    // failure leaves the user unset.
                    if (cursor.getInt(cursor.getColumnIndex("user_id")) > 0)
                        advance.setUser(getUserData(db, cursor.getInt(cursor.getColumnIndex("user_id"))));
                }catch (Exception ee){
                    ee.printStackTrace ( );
                }

                // Custom field values are linked through the local _id in the advance_id_local
                // column.
                advance.setCustomFieldValues(getExpenseCustomFieldValue(db, "advance_id_local", cursor.getInt(cursor.getColumnIndex("_id"))));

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

    public ArrayList<Report> getReports(SQLiteDatabase db) {
        // The IS NULL clause is needed because report_type != 'timesheet' is not true for a NULL
        // type. Without it, untyped reports would be dropped.
        String selectQuery = "SELECT * FROM tbl_report WHERE report_type!='timesheet' OR report_type IS NULL " +
                " OR report_type LIKE '%trip%' ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        ArrayList<Report> reports = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            Report report = new Report();
            ArrayList<Violations> violationss = new ArrayList<>();
            // Violations are matched on the server report_id. A report whose report_id is still 0
            // picks up any mapping rows stored with report_id 0.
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

            // The local _id is kept for the fallback lookups below, used when the report has no
            // server id yet.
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
            // Tag ids are always copied. The tag objects are loaded only for positive ids, so a 0
            // id leaves the tag null.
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

            // Custom field values hang off the local _id, while history items below hang off the
            // server report_id.
            report.setField_values(getExpenseCustomFieldValue(db, "report_id_local", cursor.getLong(cursor.getColumnIndex("_id"))));

            report.setHistory_items(getReportHistories(db, cursor.getLong(cursor.getColumnIndex("report_id"))));

            report.setType(cursor.getString(cursor.getColumnIndex("report_type")));

            // Prefer the server id; fall back to the local id for reports not yet synced
            if (l > 0) {
                report.setAdvances(getReportAdvances(db,"report_id",l));
                report.setJourneys(getJourney(db,"report_id", l));
            } else if (id > 0){
                report.setAdvances(getReportAdvances(db,"report_local_id",id));
                report.setJourneys(getJourney(db, "local_report_id", id));
            }

            reports.add(report);
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return reports;
    }


    /**
     * Builds the same Report objects as getReports, but only for rows whose type is exactly
     * 'timesheet'. It also attaches timesheet rows instead of advances and journeys.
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

            // Rows are always looked up by the local _id here, even for reports that already have
            // a server id.
            report.setRows(getRows(db, id));

            reports.add(report);

            cursor.moveToNext();
        }

        if (!cursor.isClosed())
            cursor.close();

        return reports;
    }

    /**
     * Loads every timesheet row in the table, ordered by local _id, whichever report it belongs
     * to. Any exception is logged and the rows read so far are returned.
     */
    public ArrayList<TimeSheetRow> getAllRows(SQLiteDatabase db) {
        ArrayList<TimeSheetRow> timeSheetRows = new ArrayList<>();
        try {
            String rowQuery = "SELECT * FROM tbl_row ORDER BY _id ASC";
            Cursor cursor = db.rawQuery(rowQuery, null);
            // A fresh cursor sits before the first row, so moveToNext lands on row 0 just as
            // moveToFirst would.
            cursor.moveToNext();
            while (!cursor.isAfterLast()) {
                TimeSheetRow timeSheetRow = new TimeSheetRow();
                timeSheetRow.setActivity(getActivity(db,cursor.getLong(cursor.getColumnIndex("activity_id"))));
                timeSheetRow.setActivityId(cursor.getLong(cursor.getColumnIndex("activity_id")));
                timeSheetRow.setId(cursor.getLong(cursor.getColumnIndex("server_id")));
                timeSheetRow.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("status")));
                // Tags are fetched with whatever id is stored, including 0.
                timeSheetRow.setTag1(getTagsData(db, cursor.getLong(cursor.getColumnIndex("tag1_id"))));
                timeSheetRow.setTag2(getTagsData(db, cursor.getLong(cursor.getColumnIndex("tag2_id"))));
                // Entries are keyed by the row's local _id, while setId above takes the server_id.
                timeSheetRow.setEntries(getEntries(db, cursor.getLong(cursor.getColumnIndex("_id"))));
                // This overwrites the value read from the status column, so SyncStatus is what the
                // row ends up with.
                timeSheetRow.setSyncStatus(cursor.getInt(cursor.getColumnIndex("SyncStatus")));
                timeSheetRow.setHash(cursor.getString(cursor.getColumnIndex("hash")));
                timeSheetRows.add(timeSheetRow);
                cursor.moveToNext();
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            Log.e(TAG, "get rows: ", e);
        }
        return timeSheetRows;
    }

    /**
     * Returns the expense report matching the id, or null when no row matches. Timesheet reports
     * are excluded, and NULL types are kept for the same reason as in getReports. If several rows
     * match, the last one read is returned.
     */
    private Report getExpenseReportData(SQLiteDatabase db, long id, int from) {

        Cursor cursor;
        // from == 0: look up by local id, otherwise by server id
        if (from==0){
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

        // Each iteration replaces report, so only the final matching row survives the loop.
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

            // Rows are linked by server id once the report has one. Until then they are linked by
            // the local _id.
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


}
