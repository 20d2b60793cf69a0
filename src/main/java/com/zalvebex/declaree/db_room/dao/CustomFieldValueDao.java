/*
 * Declares the operations for inserting, updating, deleting and reading CustomFieldValue records.
 * Lookups and deletes are scoped by an expense, report or advance id, and the single-value lookups
 * are narrowed further by a field id. The overloads that share a name differ only by whether a
 * field id is also given.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomFieldValue;

import java.util.List;

public interface CustomFieldValueDao {

    long insert(CustomFieldValue customFieldValue);

    public int update(CustomFieldValue customFieldValue);

    int updateValueByLocalId(long localId, String reportHash, long fieldId,long expenseId);

    void deleteValueByHash(String reportHash);

    /**
     * Unlike the one-argument overload below, this one also takes a field id, and it takes the
     * expense id as a boxed Long.
     */
    void deleteValueByExpense(Long expenseId,long fieldId);

    void deleteValueByExpense(Long expenseId);

    void deleteValueByReport(Long reportId);

    void deleteValueByAdvance(Long advanceId);

    int clearCustomFieldValueTable();

    List<CustomFieldValue> getAllAdvanceCustomFieldValue(long advanceId);

    List<CustomFieldValue> getExpenseCustomFieldValue(long expenseId);

    List<CustomFieldValue> getreportCustomeFieldValue(long reportId);

    CustomFieldValue getExpenseCustomFieldValue(long expenseId, long fieldId);

    CustomFieldValue getAdvabceCustomFieldValue(long advanceId, long fieldId);

    CustomFieldValue getreportCustomeFieldValue(long reportId, long fieldId);

    /**
     * The three isPresent methods take an owner id and a field id and return a long.
     */
    long isPresentExpenseValue(long expenseId, long fieldId);

    long isPresentAdvanceValue(long advanceId, long fieldId);

    long isPresentReportValue(long reportId, long fieldId);

    CustomFieldValue getCustomFieldValue(long id, long fieldId);


}
