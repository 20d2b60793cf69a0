/*
 * Reads and writes custom field values through the DAO and picks the owner column (expense, report
 * or advance) from a type argument. The owner-specific save methods stamp each value with the
 * owner's local and server ids, then all share insertOrUpdate, which either updates the row
 * already held for that field and owner or inserts a new one. Every read passes through
 * withOption, which asks the option repository of the DeclareeRepo singleton for the option
 * object.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldValueDao;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom field values of expenses, reports and advances. Each owner keeps one value per field,
 * found by the owner's local id and the field id. A chosen option is stored as its id and loaded
 * back as the option.
 */
public class CustomFieldValueRepo {

    CustomFieldValueDao customFieldValueDao;
    DeclareeRepo declareeRepo;

    public CustomFieldValueRepo(DeclareeDatabase db) {
        if (customFieldValueDao == null) {
            customFieldValueDao = db.custumFieldValueDao();
        }
        // withOption needs the singleton to reach the custom field option repository.
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * type is the owner kind: Constants.EXPENSE, Constants.REPORT, otherwise an advance. The value
     * must carry that owner's local id.
     */
    public long insertOrUpdate(CustomFieldValue value, int type) {
        // The chosen option's server id is copied into optionId so that the stored row records the
        // option. A value without an option keeps whatever optionId it already had.
        if (value.getOption() != null)
            value.setOptionId(value.getOption().getServerId());
        long localId;
        if (type == Constants.EXPENSE) {
            localId = customFieldValueDao.isPresentExpenseValue(value.getField_id(), value.getExpenseIdLocal());
        } else if (type == Constants.REPORT) {
            localId = customFieldValueDao.isPresentReportValue(value.getField_id(), value.getReportIdLocal());
        } else {
            localId = customFieldValueDao.isPresentAdvanceValue(value.getField_id(), value.getAdvanceIdLocal());
        }
        // A positive id means a row already exists for this field and owner, so that row is
        // updated in place. For example, field 7 on expense 12 found at local id 40 rewrites row
        // 40 and returns 40.
        if (localId > 0) {
            value.setLocalId(localId);
            customFieldValueDao.update(value);
            return localId;
        }
        // Any stale local id is cleared so the DAO assigns a fresh one, and insert returns that
        // new id.
        value.setLocalId(null);
        return customFieldValueDao.insert(value);
    }

    public void insertOrReplaceExpenseFieldValue(CustomFieldValue value, long expenseLocalId, Long expenseServerId) {
        value.setExpenseIdLocal(expenseLocalId);
        value.setExpenseIdServer(expenseServerId);
        insertOrUpdate(value, Constants.EXPENSE);
    }

    public void insertOrReplaceExpenseFieldValue(List<CustomFieldValue> values, long expenseLocalId, Long expenseServerId) {
        for (CustomFieldValue value : values) {
            insertOrReplaceExpenseFieldValue(value, expenseLocalId, expenseServerId);
        }
    }

    public void insertOrUpdateReportFieldValue(List<CustomFieldValue> values, long reportLocalId, Long reportServerId) {
        for (CustomFieldValue value : values) {
            value.setReportIdLocal(reportLocalId);
            value.setReportIdServer(reportServerId);
            insertOrUpdate(value, Constants.REPORT);
        }
    }

    public void insertOrUpdateAdvanceFieldValue(List<CustomFieldValue> values, long advanceLocalId, Long advanceServerId) {
        for (CustomFieldValue value : values) {
            value.setAdvanceIdLocal(advanceLocalId);
            value.setAdvanceIdServer(advanceServerId);
            // Passing 0 relies on the final else branch of insertOrUpdate, which looks the value
            // up by advance id. This works only while 0 differs from both Constants.EXPENSE and
            // Constants.REPORT.
            insertOrUpdate(value, 0);
        }
    }

    /**
     * A missing option or server id is stored as 0.
     */
    public int updateValueByLocalId(Long optionId, String value, Long serverId, Long localId) {
        return customFieldValueDao.updateValueByLocalId(optionId == null ? 0 : optionId, value,
                serverId == null ? 0 : serverId, localId);
    }

    public CustomFieldValue getCustomFieldValue(long fieldId, long expenseLocalId) {
        return withOption(customFieldValueDao.getCustomFieldValue(fieldId, expenseLocalId));
    }

    public CustomFieldValue getExpenseCustomFieldValue(long expenseLocalId, long fieldId) {
        return withOption(customFieldValueDao.getExpenseCustomFieldValue(expenseLocalId, fieldId));
    }

    public ArrayList<CustomFieldValue> getExpenseCustomFieldValue(long expenseLocalId) {
        return withOptions(customFieldValueDao.getExpenseCustomFieldValue(expenseLocalId));
    }

    public CustomFieldValue getReportCustomFieldValue(long reportLocalId, long fieldId) {
        // The DAO takes the field id first, so the two ids are passed in the reverse order of this
        // method's parameters.
        return withOption(customFieldValueDao.getreportCustomeFieldValue(fieldId, reportLocalId));
    }

    public List<CustomFieldValue> getReportCustomFieldValue(long reportLocalId) {
        return withOptions(customFieldValueDao.getreportCustomeFieldValue(reportLocalId));
    }

    public List<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceLocalId) {
        return withOptions(customFieldValueDao.getAllAdvanceCustomFieldValue(advanceLocalId));
    }

    public void deleteValueByExpense(long expenseLocalId) {
        customFieldValueDao.deleteValueByExpense(expenseLocalId);
    }

    public void deleteValueByExpense(long expenseLocalId, long fieldId) {
        customFieldValueDao.deleteValueByExpense(expenseLocalId, fieldId);
    }

    public void deleteValueByReport(long reportLocalId) {
        customFieldValueDao.deleteValueByReport(reportLocalId);
    }

    public void deleteValueByAdvance(long advanceLocalId) {
        customFieldValueDao.deleteValueByAdvance(advanceLocalId);
    }

    /**
     * Always builds a new list in which each element has gone through withOption. The input list
     * must not be null, because it is iterated directly.
     */
    private ArrayList<CustomFieldValue> withOptions(List<CustomFieldValue> values) {
        ArrayList<CustomFieldValue> result = new ArrayList<>();
        for (CustomFieldValue value : values) {
            result.add(withOption(value));
        }
        return result;
    }

    private CustomFieldValue withOption(CustomFieldValue value) {
        // Null values, and option ids that are null or 0, are returned unchanged. Zero is what
        // updateValueByLocalId stores when there is no option. Otherwise the option is fetched by
        // its id and replaces any option the value already held.
        if (value != null && value.getOptionId() != null && value.getOptionId() != 0)
            value.setOption(declareeRepo.getCustomFieldOptionRepo().getOption(value.getOptionId()));
        return value;
    }
}
