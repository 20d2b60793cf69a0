/*
 * Links bill VAT records to expenses through a mapping table. mapBillVatsWithExpense writes one
 * row per call for a bill VAT and expense pair. Mappings can be deleted by expense id or by
 * expense local id, or the whole table can be cleared.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.BillVatMappingDao;
import com.zalvebex.declaree.db_room.entity.BillVatMapping;

import javax.inject.Inject;

public class BillVatMappingRepo {

    DeclareeRepo declareeRepo;
    BillVatMappingDao billVatMappingDao;

    @Inject
    public BillVatMappingRepo(DeclareeDatabase declareeDatabase) {

        if (billVatMappingDao == null) {
            billVatMappingDao = declareeDatabase.billVatMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();

    }

    /**
     * @param billVatId BillVat id of bill vat data
     * @param expenseId expense id of which bill vat mapped
     */
    public long mapBillVatsWithExpense(long billVatId, long expenseId) {

        // A new mapping object is built on each call, so calling twice for the same pair passes
        // two separate objects to the DAO. The DAO's return value is handed back unchanged.
        BillVatMapping billVatMapping = new BillVatMapping();
        billVatMapping.setBillVatId(billVatId);
        billVatMapping.setExpenseId(expenseId);
        long result = billVatMappingDao.mapBillVatsWithExpense(billVatMapping);
        return result;
    }

    public void deleteExpenseVatMapping(Long expense) {
        billVatMappingDao.deleteExpenseVatMapping(expense);
    }

    public void deleteExpenseVatMappingLocal(Long expenseLocalId) {
        billVatMappingDao.deleteExpenseVatMappingLocal(expenseLocalId);
    }

    public int clearBillVatMappingTable() {
        return billVatMappingDao.clearBillVatMappingTable();
    }
}
