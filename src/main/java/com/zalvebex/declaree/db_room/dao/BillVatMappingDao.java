/*
 * Declares the operations on mappings between bill VAT ids and expenses: add one mapping, remove
 * an expense's mappings, or empty the table.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.BillVatMapping;

public interface BillVatMappingDao {
    long mapBillVatsWithExpense(BillVatMapping billVatMapping);
    void deleteExpenseVatMapping(Long expenseId);
    void deleteExpenseVatMappingLocal(Long expenseLocalId);
    int clearBillVatMappingTable();
}
