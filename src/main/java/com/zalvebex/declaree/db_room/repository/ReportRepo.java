/*
 * Stores and loads report rows, for both expense reports and timesheets, through ReportDao, and
 * keeps their related records in step through repositories reached from the DeclareeRepo
 * singleton. Writes enter through insertOrUpdate, which finds an existing local id by hash or
 * server id and then calls either insertReport or updateReport. Both of those stamp the push flag
 * and selected organization, make sure a hash exists, and copy ids out of nested objects. They
 * then save the row and cascade journeys, advances, history, violations, timesheet rows and custom
 * field values keyed by the server id and the local id. Reads run a DAO query and fill each Report
 * with users, tags, violations, payment methods or timesheet rows. List reads either return an
 * ArrayList or post to one of the two shared MutableLiveData fields that observers reach through
 * the getters.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zalvebex.declaree.activity.TimeSheetDetailActivity;
import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ReportDao;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.pojo.WebReport;
import com.zalvebex.declaree.pojo.timesheet.WebTimesheet;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ReportRepo {

    public static final String TAG = ReportRepo.class.getSimpleName();

    /**
     * Room access object for the report table, set once in the constructor. Together with
     * declareeRepo, the singleton used for every cascade to related tables, it is used by every
     * method here.
     */
    ReportDao reportDao;
    DeclareeRepo declareeRepo;
    /**
     * Shared holder for expense report lists, filled only by getAllReportLiveData through
     * postValue, so observers see the list from the most recent query.
     */
    MutableLiveData<ArrayList<Report>> reportLiveList;
    /**
     * Shared holder for timesheet lists, filled by both getAllTimesheetsLiveList and
     * getAllTimesheetLiveData, so whichever ran last decides what observers see.
     */
    MutableLiveData<ArrayList<Report>> timesheetLiveList;

    /**
     * Fields start out null in a new instance, so each null guard below always takes its branch
     * during construction. DeclareeRepo.mContext, read later for the selected organization, must
     * be available before any write method runs.
     */
    @Inject
    public ReportRepo(DeclareeDatabase database) {
        if (reportDao == null) {
            reportDao = database.reportDao();
        }
        declareeRepo = DeclareeRepo.getInstance();

        if (reportLiveList == null) {
            reportLiveList = new MutableLiveData<>();
        }
        if (timesheetLiveList == null) {
            timesheetLiveList = new MutableLiveData<>();
        }
    }

    /**
     * Builds a raw SQL string for the given organization and user that drops deleted rows and
     * timesheet rows. NULL report_type is kept through an explicit IS NULL, because != against
     * NULL is not true in SQL. State 1 also keeps only report_state=0. For example, orgId 7,
     * userId 3 and state 1 give "...organization_id=7 AND report_user_id=3 AND report_state=0...".
     * The ids are numbers joined straight into the text.
     */
    private static String generateReportQuery(long orgId, int state, long userId) {
        String query = "";
        if (state == 1) {
            query = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=" + orgId + " " +
                    "AND report_user_id=" + userId + " AND report_state=0 AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
        } else {
            query = "SELECT * FROM report WHERE is_deleted!=1 AND organization_id=" + orgId + " " +
                    "AND report_user_id=" + userId + " AND (report_type!='timesheet' OR report_type IS NULL ) ORDER BY report_creation_date DESC";
        }
        return query;
    }

    public MutableLiveData<ArrayList<Report>> getReportLiveList() {
        return reportLiveList;
    }

    public MutableLiveData<ArrayList<Report>> getTimesheetLiveList() {
        return timesheetLiveList;
    }


    /**
     * Returns the local row id of the saved report. If a matching row exists, it is updated unless
     * type is Constants.EXPENSE, in which case the stored row is left as it is and only its id is
     * returned. Otherwise a new row is inserted.
     */
    public long insertOrUpdate(Report report, int sync, int type) {
        long localId = 0;

        // Only the offset text changes, and String.replace changes every occurrence. A value
        // ending ":00+02" becomes ":00+00" without the clock digits being shifted.
        if (report.getCreation_date() != null && !TextUtils.isEmpty(report.getCreation_date()))
            report.setCreation_date(report.getCreation_date().replace("00+02", "00+00"));

        // This value is only a fallback. When the hash is empty and the server id is 0 or -1, no
        // lookup runs, so a report that carries only a local id takes the update path.
        if (report.getLocal_id() != null)
            localId = report.getLocal_id();

        // A non-empty hash takes priority over the server id. A lookup result of 0 counts as not
        // found, which triggers the server id fallback just below.
        if (!TextUtils.isEmpty(report.getHash())) {
            localId = reportDao.isPresent(report.getHash());
        } else if (report.getId() != 0 && report.getId() != -1) {
            localId = reportDao.isPresent(report.getId());
        }
        // Not found by hash: fall back to the server id
        if (localId == 0 && (report.getId() != 0 && report.getId() != -1)) {
            localId = reportDao.isPresent(report.getId());
        }

        // The resolved local id is written back before updateReport because updateReport links
        // journeys, advances, rows and field values through report.getLocal_id().
        if (localId > 0) {
            report.setLocal_id(localId);
            if (type != Constants.EXPENSE) {
                updateReport(report, sync, type);
            }
        } else {
            localId = insertReport(report, sync, type);
        }
        return localId;
    }

    /**
     * Inserts the row and then its children. The children need the new local id, so the DAO insert
     * has to come before any cascade. The organization id is always replaced by the selected
     * organization from Preferences, whatever the report carried.
     */
    public long insertReport(Report report, int sync, int type) {
        report.setPush_flag(sync);
        report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
        // Null, empty and "0" hashes are replaced with "AND-" followed by a random UUID. This
        // gives every saved row a hash that insertOrUpdate, getLocalIdByHash and deleteTimeSheet
        // can later match on.
        if (report.getHash() == null || report.getHash().equals("") || report.getHash().equals("0")) {
            String uuri = "AND-" + UUID.randomUUID().toString();
            report.setHash(uuri);
        }

        // A nested tag object wins over a stored id. Its id is copied, and the tag is stored for
        // the organization if it is not already linked there. Without a nested tag, a null or
        // non-positive id is set to 0, which the read methods treat as no tag.
        if (report.getTag1() != null) {
            report.setTag1_id(report.getTag1().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag1().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag1(), report.getOrganizationId());
            }
        } else if (report.getTag1_id() == null || report.getTag1_id() <= 0) {
            report.setTag1_id(0L);
        }
        if (report.getTag2() != null) {
            report.setTag2_id(report.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag2().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag2(), report.getOrganizationId());
            }
        } else if (report.getTag2_id() == null || report.getTag2_id() <= 0) {
            report.setTag2_id(0L);
        }

        if (report.getTag3() != null) {
            report.setTag3_id(report.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag3().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag3(), report.getOrganizationId());
            }
        } else if (report.getTag3_id() == null || report.getTag3_id() <= 0) {
            report.setTag3_id(0L);
        }
        if (report.getUser() != null)
            report.setUser_id(report.getUser().getId());
        if (report.getApprover() != null)
            report.setApprover_id(report.getApprover().getId());

        // The payment method id is copied and the method itself is upserted for the organization,
        // so getPaymentMethodById can find it when the report is read back.
        if (report.getPayment_method() != null) {
            report.setPayment_method_id(report.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(report.getPayment_method(), report.getOrganizationId());
        }
        // The DAO returns the new row id. It is copied into the report because the journey and
        // advance loops below read report.getLocal_id().
        long localId = reportDao.insert(report);
        report.setLocal_id(localId);// local id will be updated

        Log.e("TimeSheetListFragment", "ReportRepo insert localId: "+localId+" Sync:"+sync);

        // When type is 101, the stored journeys for this server id are deleted first, so the
        // incoming list replaces them. For other types the incoming journeys are upserted on top
        // of what is stored.
        if (type == 101) {
            declareeRepo.getJourneyRepo().deleteJourneyDataByReportId(report.getId());
        }
        // Each journey is linked to both the server id and the local id. A journey with a positive
        // server id is marked with sync status 1, and any attached resource takes the report's
        // organization and user.
        if (report.getJourneys() != null && report.getJourneys().size() > 0) {
            for (Journey journey : report.getJourneys()) {
                journey.setReportId(report.getId());
                journey.setLocalReportId(report.getLocal_id());
                if (journey.getId() > 0) {
                    journey.setSyncStatus(1);
                }
                if (journey.getResource() != null) {
                    journey.getResource().setOrg_id(report.getOrganizationId());
                    journey.getResource().setUser_id(report.getUser_id());
                }
                declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
            }

        }

        // When type is 101, advances follow the same delete-then-insert rule as journeys.
        if (type == 101) {
            declareeRepo.getAdvancesRepo().deleteAllAdvances(report.getId());
        }

        if (report.getAdvances() != null && report.getAdvances().size() > 0) {

            for (Advances advances : report.getAdvances()) {
                advances.setReportId(report.getId());
                advances.setReportLocalId(report.getLocal_id());
                if (advances.getResources() != null) {
                    advances.getResources().setOrg_id(report.getOrganizationId());
                    advances.getResources().setUser_id(report.getUser_id());
                }
                // An advance that already has a server id is saved with flag 1, and one without
                // keeps its own flag. For example, id 12 gives 1, while id 0 with flag 2 gives 2.
                int advanceSync = advances.getId() > 0 ? 1 : advances.getFlag();

                declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances, advanceSync);

            }
        }
        // History items are keyed by the server id only, so a report that has not reached the
        // server yet files them under its id of 0 or -1.
        if (report.getHistory_items() != null && report.getHistory_items().size() > 0) {
            for (ReportHistory reportHistory : report.getHistory_items()) {
                declareeRepo.getReportHistoryRepo().insertOrReplaceReportHistory(reportHistory, report.getId());
            }
        }
        // A null or empty violation list deletes the report's violation mappings, so violations
        // the server no longer sends do not remain attached locally.
        if (report.getViolations() != null && report.getViolations().size() > 0) {
            for (Violations violations : report.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceReportViolation(violations, report.getId());
            }
        } else {
            declareeRepo.getViolationMappingRepo().deleteReportViolationMappingData(report.getId());
        }

        // With no rows, the timesheet entries and rows stored for this local id are removed. Each
        // delete has its own try block, so a failure in the first still lets the second run.
        if (report.getRows() != null && report.getRows().size() > 0) {
            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRowList(report.getRows(), report.getId(), localId, report.getOrganizationId(), sync);
        } else {
            try {
                declareeRepo.getEntryRepo().deleteEntryById(localId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                declareeRepo.getRowTableRepo().deleteTimesheetByReportId(localId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Custom field values are only upserted here. An empty list leaves any stored values in
        // place.
        if (report.getField_values() != null && report.getField_values().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateReportFieldValue(report.getField_values(), localId, report.getId());
        }

        return localId;
    }

    public void updateReportStatus(long localId, int status) {
        reportDao.updateReportStatus(localId, status);
    }

    public void updateReportAmount(long localId, double value, int count) {
        reportDao.updateReportAmount(localId, value, count);
    }

    /**
     * Follows the same normalization as insertReport, but the cascades to journeys, advances,
     * history and violations run before the row update, and all children are linked through
     * report.getLocal_id(). The caller must therefore set the local id first, as insertOrUpdate
     * does.
     */
    public long updateReport(Report report, int sync, int type) {
        report.setPush_flag(sync);
        // As in insertReport, the organization is always overwritten with the selected one. An
        // update can therefore move a row into the currently selected organization.
        report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
        if (report.getHash() == null || report.getHash().equals("") || report.getHash().equals("0")) {
            String uuri = "AND-" + UUID.randomUUID().toString();
            report.setHash(uuri);
        }
        if (report.getTag1() != null) {
            report.setTag1_id(report.getTag1().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag1().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag1(), report.getOrganizationId());
            }
        } else if (report.getTag1_id() == null || report.getTag1_id() <= 0) {
            report.setTag1_id(0L);
        }
        if (report.getTag2() != null) {
            report.setTag2_id(report.getTag2().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag2().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag2(), report.getOrganizationId());
            }
        } else if (report.getTag2_id() == null || report.getTag2_id() <= 0) {
            report.setTag2_id(0L);
        }

        if (report.getTag3() != null) {
            report.setTag3_id(report.getTag3().getId());
            if (!declareeRepo.getTagsRepo().checkTagIsInOrganization(report.getTag3().getId(), report.getOrganizationId())) {
                declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(report.getTag3(), report.getOrganizationId());
            }
        } else if (report.getTag3_id() == null || report.getTag3_id() <= 0) {
            report.setTag3_id(0L);
        }
        if (report.getUser() != null)
            report.setUser_id(report.getUser().getId());


        if (type == 101) {
            declareeRepo.getJourneyRepo().deleteJourneyDataByReportId(report.getId());
        }
        if (report.getJourneys() != null && report.getJourneys().size() > 0) {
            for (Journey journey : report.getJourneys()) {
                journey.setReportId(report.getId());
                journey.setLocalReportId(report.getLocal_id());
                if (journey.getId() > 0) {
                    journey.setSyncStatus(1);
                }
                if (journey.getResource() != null) {
                    journey.getResource().setOrg_id(report.getOrganizationId());
                    journey.getResource().setUser_id(report.getUser_id());
                }
                declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
            }

        }

        if (type == 101) {
            declareeRepo.getAdvancesRepo().deleteAllAdvances(report.getId());
        }
        if (report.getAdvances() != null && report.getAdvances().size() > 0) {
            for (Advances advances : report.getAdvances()) {
                advances.setReportId(report.getId());
                advances.setReportLocalId(report.getLocal_id());
                if (advances.getResources() != null) {
                    advances.getResources().setOrg_id(report.getOrganizationId());
                    advances.getResources().setUser_id(report.getUser_id());
                }
                int advanceSync = advances.getId() > 0 ? 1 : advances.getFlag();
                declareeRepo.getAdvancesRepo().insertOrUpdateAdvaces(advances, advanceSync);
            }
        }
        if (report.getHistory_items() != null && report.getHistory_items().size() > 0) {
            for (ReportHistory reportHistory : report.getHistory_items()) {
                declareeRepo.getReportHistoryRepo().insertOrReplaceReportHistory(reportHistory, report.getId());
            }
        }
        if (report.getViolations() != null && report.getViolations().size() > 0) {
            for (Violations violations : report.getViolations()) {
                declareeRepo.getViolationRepo().insertOrReplaceReportViolation(violations, report.getId());
            }
        } else {
            declareeRepo.getViolationMappingRepo().deleteReportViolationMappingData(report.getId());
        }
        if (report.getUser() != null)
            report.setUser_id(report.getUser().getId());
        if (report.getApprover() != null)
            report.setApprover_id(report.getApprover().getId());
        if (report.getPayment_method() != null) {
            report.setPayment_method_id(report.getPayment_method().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(report.getPayment_method(), report.getOrganizationId());
        }
        // Despite its name, this holds the DAO's update result. updateTimeSheet treats a positive
        // result as success, and insertOrUpdate ignores it.
        int localId = reportDao.updateReport(report);
        // Unlike insertReport, rows and their deletion use the local id already on the report
        // rather than a value returned by the DAO.
        if (report.getRows() != null && report.getRows().size() > 0) {
            declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRowList(report.getRows(), report.getId(), report.getLocal_id(), report.getOrganizationId(), sync);
        } else {
            try {
                declareeRepo.getEntryRepo().deleteEntryById(report.getLocal_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                declareeRepo.getRowTableRepo().deleteTimesheetByReportId(report.getLocal_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Here a failing field value write is caught and printed, so the rest of the update still
        // counts as done.
        if (report.getField_values() != null && report.getField_values().size() > 0) {
            try {
                declareeRepo.getCustomFieldValueRepo().insertOrUpdateReportFieldValue(report.getField_values(), report.getLocal_id(), report.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return localId;
    }

    /**
     * Loads every timesheet for the organization and user, resolves tags whose id is positive and
     * attaches the stored rows. It adds up entry seconds across all rows and posts the list to
     * timesheetLiveList. postValue allows this to run off the main thread.
     */
    public void getAllTimesheetsLiveList(long orgID, long userId) {
        ArrayList<Report> reports = new ArrayList<>(reportDao.getAllTimesheets(orgID, userId));
        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {
            if (report.getTag1_id() > 0)
                report.setTag1(declareeRepo.getTagsRepo().getTags(report.getTag1_id()));
            if (report.getTag2_id() > 0)
                report.setTag2(declareeRepo.getTagsRepo().getTags(report.getTag2_id()));
            if (report.getTag3_id() > 0)
                report.setTag3(declareeRepo.getTagsRepo().getTags(report.getTag3_id()));
            report.setRows(new ArrayList<>(declareeRepo.getRowTableRepo().getRows(report.getLocal_id())));
            if (report.getRows() != null && report.getRows().size() > 0) {
                // Seconds from every entry of every row are added together. For example, rows
                // holding entries of 3600 and 1800 seconds give 5400. The stored total is only
                // replaced when the sum is positive, so a timesheet with no entries keeps its
                // saved total.
                long total = 0;
                for (TimeSheetRow row : report.getRows()) {
                    if (row.getEntries() != null && row.getEntries().size() > 0) {
                        for (TimeSheetEntry entry : row.getEntries()) {
                            total += entry.getSeconds();
                        }
                    }
                }
                if (total > 0) {
                    report.setTotal(total);
                }
            }

            report1.add(report);
        }
        timesheetLiveList.postValue(report1);
    }

    public int getReportStatus(Long reportId) {
        return reportDao.getReportStatus(reportId);
    }

    /**
     * Fetches a timesheet by local id and attaches violations only when at least one exists. It
     * adds the approver when its id is non-null and non-zero, and the payment method when its id
     * is non-zero. Tags and rows are not resolved here.
     */
    public Report getTimesheet(long localId) {
        Report report = reportDao.getTimesheet(localId);
        if (report != null) {
            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0)
                report.setViolations(violations);
            if (report.getApprover_id() != null && report.getApprover_id() != 0)
                report.setApprover(DeclareeRepo.getInstance().getUserRepo().getUserData(report.getApprover_id()));
            if (report.getPayment_method_id() != 0)
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));
        }
        return report;
    }

    public int getReportState(long reportId) {
        return reportDao.getReportState(reportId);
    }

    /**
     * Fetches a report by local id and fills it with violations, its user (always looked up), an
     * approver with a positive id, and the payment method and the three tags when their ids are
     * non-zero. It returns null when no row matches.
     */
    public Report getReportData(long localId) {
        Report report = reportDao.getReportData(localId);
        if (report != null) {
            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0)
                report.setViolations(violations);
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0)
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            if (report.getPayment_method_id() != 0)
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));

            if (report.getTag1_id() != 0)
                report.setTag1(declareeRepo.getTagsRepo().getTags(report.getTag1_id()));
            if (report.getTag2_id() != 0)
                report.setTag2(declareeRepo.getTagsRepo().getTags(report.getTag2_id()));
            if (report.getTag3_id() != 0)
                report.setTag3(declareeRepo.getTagsRepo().getTags(report.getTag3_id()));
        }
        return report;
    }

    /**
     * Looks up by hash and fills the same related objects as the local id version, except the
     * three tags, which stay unresolved.
     */
    public Report getReportData(String hash) {
        Report report = reportDao.getReportData(hash);
        if (report != null) {
            ArrayList<Violations> violations = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (violations != null && violations.size() > 0)
                report.setViolations(violations);
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0)
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            if (report.getPayment_method_id() != 0)
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));
        }
        return report;
    }

    /**
     * The count comes from the expense repository, keyed by the report's local id.
     */
    public long getExpenseCountByLocal(Long localId) {
        return declareeRepo.getExpenseRepo().getReportExpensesCount(localId);
    }

    public void updateReportReimbursableAmount(Long totalSum, double sumOfReimbursableExpenses) {
        reportDao.updateReportReimbursableAmount(totalSum, sumOfReimbursableExpenses);
    }

    public long getLocalReportId(Long localId) {
        return reportDao.getLocalReportId(localId);
    }

    public long getServerReportId(Long localId) {
        return reportDao.getServerReportId(localId);
    }

    /**
     * Deletion by server id is limited to the given organization, so a matching id in another
     * organization stays.
     */
    public void deleteReportByServer(String id, long organizationId) {
        reportDao.deleteReportByServerId(id, organizationId);
    }

    public void deleteReportByLocal(Long id, long organizationId) {
        reportDao.deleteReportByLocalId(id, organizationId);
    }

    public void updateReportState(Long report_local_id, int state) {
        reportDao.updateReportState(report_local_id, state);
    }

    /**
     * A null tag is written as id 0, which clears that tag link under the rule that 0 means no
     * tag. The result is whatever the DAO update returns.
     */
    public int updateNameAndTagsByLocal(String name, int description_id, Long id, Tags tag1, Tags tag2, Tags tag3, String description) {
        long tag1_id = 0, tag2_id = 0, tag3_id = 0;
        if (tag1 != null)
            tag1_id = tag1.getId();
        if (tag2 != null)
            tag2_id = tag2.getId();
        if (tag3 != null)
            tag3_id = tag3.getId();
        return reportDao.updateReportNameAndTag(name, description_id, id, tag1_id, tag2_id, tag3_id, description);
    }

    /**
     * Sets the push flag and deleted state of one row, identified by local id, in a single DAO
     * call.
     */
    public void resetReport(int pushFlag, boolean isDeleted, Long localId) {
        reportDao.resetReport(pushFlag, isDeleted, localId);
    }

    public Long getUpdatedReportsToPostCount(long organizationId, long userId) {
        return reportDao.getUpdatedReportsToPostCount(organizationId, userId);
    }

    /**
     * Each report pending upload gets its custom field values, read by local id, before it is
     * wrapped in a WebReport for the server.
     */
    public ArrayList<WebReport> getUpdatedReportsToPost(long organizationId, long userId) {
        List<Report> reports = reportDao.getUpdatedReportsToPost(organizationId, userId);
        ArrayList<WebReport> webReports = new ArrayList<>();
        for (Report report : reports) {
            report.setField_values(new ArrayList<>(declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id())));
            webReports.add(new WebReport(report));
        }
        return webReports;
    }

    /**
     * Same as getUpdatedReportsToPost, but positive tag ids are also resolved into Tags objects
     * before wrapping, so the WebReport has tag data available.
     */
    public ArrayList<WebReport> getLocalReportsToPost(long organizationId, long userId) {
        List<Report> reports = reportDao.getLocalReportsToPost(organizationId, userId);
        ArrayList<WebReport> webReports = new ArrayList<>();
        ArrayList<Violations> violations = new ArrayList<>();
        for (Report report : reports) {
            report.setField_values(new ArrayList<>(declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(report.getLocal_id())));
            if (report.getTag1_id() > 0)
                report.setTag1(declareeRepo.getTagsRepo().getTags(report.getTag1_id()));
            if (report.getTag2_id() > 0)
                report.setTag2(declareeRepo.getTagsRepo().getTags(report.getTag2_id()));
            if (report.getTag3_id() > 0)
                report.setTag3(declareeRepo.getTagsRepo().getTags(report.getTag3_id()));
            webReports.add(new WebReport(report));
        }
        return webReports;
    }

    public long getLocalIdByHash(String hash) {
        return reportDao.getLocalIdByHash(hash);
    }

    /**
     * Chooses the query from filter and posts the filled list to reportLiveList.
     * Constants.reportToApprove is checked first, then 4, 3, 8 and 5 pass 5, 1, 0 and 2 to
     * getAllReportsFiltered, 10 uses getAllExceptClosed, and any other value loads all reports. If
     * reportToApprove equals one of those literals, the approval branch wins.
     */
    public void getAllReportLiveData(long organizationId, int filter, long userId) {
        Log.d(TAG, "getAllReportLiveData: --"+userId+" org -- "+organizationId);
        List<Report> reports = new ArrayList<>();
        ArrayList<Report> report1 = new ArrayList<>();
        if (filter == Constants.reportToApprove) {
            reports = reportDao.getAllReportsToApprove(organizationId, userId);
        }else if(filter == 4){
            reports = reportDao.getAllReportsFiltered(organizationId, userId, 5);
        }else if(filter == 3){
            reports = reportDao.getAllReportsFiltered(organizationId, userId, 1);
        }else if(filter == 8){
            reports = reportDao.getAllReportsFiltered(organizationId, userId, 0);
        }else if(filter == 5){
            reports = reportDao.getAllReportsFiltered(organizationId, userId, 2);
        }else if(filter == 10){
            reports = reportDao.getAllExceptClosed(organizationId, userId);
        }else {
            Log.d(TAG, "getAllReportLiveData: all reports ");
            reports = reportDao.getAllReports(organizationId, userId);
        }

        for (Report report : reports) {

            // A stored value of exactly 0.0 or 1.0 is replaced by the amount the expense
            // repository computes for the local id. Any other stored value is shown unchanged.
            if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
            }
            ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (ok != null && ok.size() > 0) {
                report.setViolations(ok);
            }

            // The user is looked up even when user_id is 0, while the approver and the payment
            // method are only looked up when their ids pass the checks.
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            }
            if (report.getPayment_method_id() != 0L) {
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));
            }

            report1.add(report);
        }
        Log.d(TAG, "getAllReportLiveData: "+report1.size());
        reportLiveList.postValue(report1);
    }

    /**
     * Uses the same filter mapping as getAllReportLiveData, but with the timesheet queries, and
     * returns the list instead of posting it. Only rows with a non-zero push flag are kept. No
     * payment method is attached.
     */
    public ArrayList<Report> getAllSyncTimesheetData(long orgID, int filter, long userId) {
        List<Report> reports = new ArrayList<>();
        if (filter == Constants.reportToApprove) {
            reports = reportDao.getAllTimesheetToApprove(orgID, userId);
        }else if(filter == 4){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 5);
        }else if(filter == 3){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 1);
        }else if(filter == 8){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 0);
        }else if(filter == 5){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 2);
        }else if(filter == 10){
            reports = reportDao.getAllExceptClosedTimesheet(orgID, userId);
        }else {
            reports = reportDao.getAllTimesheets(orgID, userId);
        }
        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {
            if (report.getPush_flag() != 0) {

                if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                    report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
                }
                ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
                if (ok != null && ok.size() > 0) {
                    report.setViolations(ok);
                }
                report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
                if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                    report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
                }
                // Rows are read by local id, and the summed entry seconds become the total only
                // when positive, as in getAllTimesheetsLiveList.
                report.setRows(new ArrayList<>(declareeRepo.getRowTableRepo().getRows(report.getLocal_id())));
                if (report.getRows() != null && report.getRows().size() > 0) {
                    long total = 0;
                    for (TimeSheetRow row : report.getRows()) {
                        if (row.getEntries() != null && row.getEntries().size() > 0) {
                            for (TimeSheetEntry entry : row.getEntries()) {
                                total += entry.getSeconds();
                            }
                        }
                    }
                    if (total > 0) {
                        report.setTotal(total);
                    }
                }
                report1.add(report);
            }
        }
        return report1;
    }

    /**
     * Works like getAllSyncTimesheetData but keeps every row whatever its push flag, and posts the
     * result to timesheetLiveList instead of returning it.
     */
    public void getAllTimesheetLiveData(long orgID, int filter, long userId) {
        List<Report> reports = new ArrayList<>();
        if (filter == Constants.reportToApprove) {
            reports = reportDao.getAllTimesheetToApprove(orgID, userId);
        }else if(filter == 4){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 5);
        }else if(filter == 3){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 1);
        }else if(filter == 8){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 0);
        }else if(filter == 5){
            reports = reportDao.getAllTimesheetFiltered(orgID, userId, 2);
        }else if(filter == 10){
            reports = reportDao.getAllExceptClosedTimesheet(orgID, userId);
        }else {
            reports = reportDao.getAllTimesheets(orgID, userId);
        }
        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {

            if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
            }
            ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (ok != null && ok.size() > 0) {
                report.setViolations(ok);
            }
            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            }
            report.setRows(new ArrayList<>(declareeRepo.getRowTableRepo().getRows(report.getLocal_id())));
            if (report.getRows() != null && report.getRows().size() > 0) {
                long total = 0;
                for (TimeSheetRow row : report.getRows()) {
                    if (row.getEntries() != null && row.getEntries().size() > 0) {
                        for (TimeSheetEntry entry : row.getEntries()) {
                            total += entry.getSeconds();
                        }
                    }
                }
                if (total > 0) {
                    report.setTotal(total);
                }
            }
            report1.add(report);
        }
        timesheetLiveList.postValue(report1);
    }

    /**
     * isMainFilter 2 loads rejected-and-open reports, and 1 loads the user's own reports, through
     * getAllFilteredReports when filter is 0 or getAllFilteredReportsOnly otherwise, both with 0
     * as the last argument. Any other value loads all reports. Each result gets the same amount,
     * violation, user, approver and payment method filling.
     */
    public ArrayList<Report> getAllReport(long organizationId, int isMainFilter, long userId, int filter) {
        List<Report> reports = new ArrayList<>();
        if (isMainFilter == 2) {//rejected
            reports = reportDao.getAllFilteredReportsRejectedAndOpen(organizationId, userId);
        } else if (isMainFilter == 1) {//own
            if (filter == 0) {
                reports = reportDao.getAllFilteredReports(organizationId, userId, 0);
            } else {
                reports = reportDao.getAllFilteredReportsOnly(organizationId, userId, 0);
            }

        } else {//All
            reports = reportDao.getAllReports(organizationId, userId);
        }

        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {
            if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
            }
            ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (ok != null && ok.size() > 0) {
                report.setViolations(ok);
            }

            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            }
            if (report.getPayment_method_id() != 0L) {
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));
            }
            report1.add(report);
        }
        return report1;
    }

    /**
     * A shorter form of getAllReport: filter 2 gives rejected-and-open, 1 gives the user's own
     * through getAllFilteredReports, and anything else gives all reports.
     */
    public ArrayList<Report> getOnlyReports(long organizationId, int filter, long userId) {
        List<Report> reports = new ArrayList<>();
        if (filter == 2) {//rejected
            reports = reportDao.getAllFilteredReportsRejectedAndOpen(organizationId, userId);
        } else if (filter == 1) {//own
            reports = reportDao.getAllFilteredReports(organizationId, userId, 0);
        } else {
            reports = reportDao.getAllReports(organizationId, userId);
        }

        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {
            if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
            }
            ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
            if (ok != null && ok.size() > 0) {
                report.setViolations(ok);
            }

            report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
            if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
            }
            if (report.getPayment_method_id() != 0L) {
                report.setPayment_method(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(report.getPayment_method_id()));
            }
            report1.add(report);
        }
        return report1;
    }

    /**
     * Keeps only rows with a non-zero push flag, filled with amount, violations, user and approver
     * but no payment method. filter 1 restricts the query to the user's own reports, and any other
     * value loads all.
     */
    public ArrayList<Report> getAllSyncReport(long organizationId, int filter, long userId, int reportState) {
        List<Report> reports = new ArrayList<>();
        if (filter == 1) {//own
            reports = reportDao.getAllFilteredReports(organizationId, userId, 0);
        } else {
            reports = reportDao.getAllReports(organizationId, userId);
        }
        ArrayList<Report> report1 = new ArrayList<>();

        for (Report report : reports) {
            if (report.getPush_flag() != 0) {
                if (report.getValue() == 0.0 || report.getValue() == 1.0) {
                    report.setValue(declareeRepo.getExpenseRepo().getAllReportAmount(report.getLocal_id()));
                }
                ArrayList<Violations> ok = declareeRepo.getViolationRepo().getReportViolations(report.getId());
                if (ok != null && ok.size() > 0) {
                    report.setViolations(ok);
                }
                report.setUser(declareeRepo.getUserRepo().getUserData(report.getUser_id()));
                if (report.getApprover_id() != null && report.getApprover_id() > 0) {
                    report.setApprover(declareeRepo.getUserRepo().getUserData(report.getApprover_id()));
                }
                report1.add(report);
            }

        }
        return report1;
    }

    /**
     * Returns 0 for a null report. Otherwise the local id is found by hash, and when that finds
     * nothing the report's own local id is kept. After the update it returns the server id when
     * the DAO reports a positive result and 0 otherwise, so a timesheet whose server id is 0
     * yields 0 either way.
     */
    public long updateTimeSheet(Report report, int sync) {
        if (report == null) {
            return 0;
        } else {
            long localId = DeclareeRepo.getInstance().getReportRepo().getLocalIdByHash(report.getHash());
            if (localId > 0) {
                report.setLocal_id(localId);
            }
            report.setPush_flag(sync);
            report.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
            if (report.getUser() != null)
                report.setUser_id(report.getUser().getId());
            return (reportDao.updateReport(report) > 0) ? report.getId() : 0;
        }
    }

    public int updateTimesheetBillCount(String hash, int billsCount) {
        return reportDao.updateTimesheetBillCount(hash, billsCount);
    }

    /**
     * The total comes from the entry repository, for example 5400 seconds, and is written to the
     * row. It is also copied into the static TimeSheetDetailActivity.timesheetTotalTime so that
     * screen reads the same value. The DAO result is returned.
     */
    public int updateTotal(long id) {
        long total = declareeRepo.getEntryRepo().getTotalTimeForTimesheet(id);
        int count = reportDao.updateTotal(id, total);
        try {
            TimeSheetDetailActivity.timesheetTotalTime = total;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Only the creation and modified dates are copied from the given report, onto the row matched
     * by reportHash.
     */
    public void updateTime(String reportHash, Report report) {
        reportDao.updateTime(reportHash, report.getCreation_date(), report.getModified_date());
    }

    /**
     * An empty or null hash renames by local id, and any other hash, including "0", renames by
     * hash. Both paths also set the push flag.
     */
    public int renameTimesheet(Report timesheet, int push_flag) {
        if (timesheet.getHash() == null || timesheet.getHash().equals("")) {
            return reportDao.renameTimesheetByLocalId(timesheet.getName(), push_flag, timesheet.getLocal_id());
        } else {
            return reportDao.renameTimesheetByHash(timesheet.getName(), push_flag, timesheet.getHash());
        }
    }

    /**
     * Maps rows with the given push flag to upload objects carrying name, creation date, hash and
     * local id. A server id of 0 or below is sent as 0. A null or empty query result gives an
     * empty list.
     */
    public ArrayList<WebTimesheet> getNewTimesheetForPost(long organizationId, long userId, int push_flag) {
        List<Report> reports = reportDao.getNewTimesheetForPost(organizationId, userId, push_flag);
        ArrayList<WebTimesheet> webTimesheets = new ArrayList<>();
        if (reports != null && reports.size() > 0) {
            WebTimesheet webTimesheet;
            for (Report timesheet : reports) {
                webTimesheet = new WebTimesheet();
                webTimesheet.setName(timesheet.getName());
                webTimesheet.setCreationDate(timesheet.getCreation_date());
                webTimesheet.setHash(timesheet.getHash());
                if (timesheet.getId() > 0)
                    webTimesheet.setId(timesheet.getId());
                else
                    webTimesheet.setId(0L);
                webTimesheet.setLocalId(timesheet.getLocal_id());
                webTimesheets.add(webTimesheet);
            }
        }
        return webTimesheets;
    }

    /**
     * Any result that is not positive comes back as 0. For example, -1 gives 0 and 2 gives 2.
     */
    public int getTimesheetPullFlag(long organizationId, String hash) {
        int pullFlag = reportDao.getTimesheetPullFlag(organizationId, hash);
        if (pullFlag > 0) {
            return pullFlag;
        }
        return 0;
    }

    public int deleteAllTimeData() {
        return reportDao.deleteAllTimeData();
    }

    /**
     * A non-empty hash takes priority, and local_id is only used when the hash is null or empty.
     */
    public int deleteTimeSheet(String hash, long local_id) {
        if (!TextUtils.isEmpty(hash)) {
            return reportDao.deleteByHash(hash);
        } else {
            return reportDao.deleteByLocalId(local_id);
        }
    }

    public int clearReportTable() {
        return reportDao.clearReportTable();
    }

    public void updateReportApprover(long id, long approverId) {
        reportDao.updateReportApprover(id, approverId);
    }


    public long getRandomReportId(long organizationId, long userId){
        return reportDao.getRandomReportId(organizationId,userId);
    }

    /**
     * Delegates to the same DAO query as getRandomReportId, with the same arguments.
     */
    public long getRandomTripId(long organizationId, long userId){
        return reportDao.getRandomReportId(organizationId,userId);
    }
}
