/*
 * Saves bill VAT entries for an expense. Each entry's referenced VAT is stored through the VAT
 * repository, then the entry row is inserted or updated, and on success a mapping to the expense
 * is added through the bill VAT mapping repository. Reads load the entries for an expense and
 * reattach each VAT by its id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.BillVatDao;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class BillVatRepo {

    private BillVatDao billVatDao;
    DeclareeRepo declareeRepo;

    @Inject
    public BillVatRepo(DeclareeDatabase declareeDatabase) {

        if (billVatDao == null) {
            billVatDao = declareeDatabase.billVatDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * A null or zero id becomes a negative random number before the insert. The mapping uses the
     * DAO's insert result and is skipped when that result is 0 or expenseId is 0. For example,
     * expenseId 0 saves an entry with no expense link.
     */
    public long insertBillVats(BillVats billVats, long expenseId) {
        if (billVats.getId() == null || billVats.getId() == 0)
            billVats.setId(Utils.getNegativeRandomNumber());
        if (billVats.getVat() != null) {
            billVats.setVatsVatId(billVats.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(billVats.getVat(), billVats.getOrgId());
        }
        long lastId = billVatDao.insertBillVats(billVats);
        if (lastId != 0 && expenseId != 0) {
            declareeRepo.getBillVatMappingRepo().mapBillVatsWithExpense(lastId, expenseId);
        }
        return lastId;
    }

    /**
     * Unlike insert, the mapping here uses the entry's own local id. It is added only when the
     * update reports a non-zero count.
     */
    public void updateBillVats(BillVats billVats, long expenseId) {
        if (billVats.getVat() != null) {
            billVats.setVatsVatId(billVats.getVat().getVatsId());
            declareeRepo.getVatRepo().insertOrReplaceVats(billVats.getVat(), billVats.getOrgId());
        }

        long row = billVatDao.updateBillVat(billVats);

        if (row != 0 && expenseId != 0) {
            declareeRepo.getBillVatMappingRepo().mapBillVatsWithExpense(billVats.getLocalId(), expenseId);
        }
    }

    /**
     * orgId is set on each entry before saving, because both insertBillVats and updateBillVats
     * pass it on to the VAT repository. A null local id routes an entry to insert; any other value
     * routes it to update.
     */
    public void insertOrUpateBillVatsList(ArrayList<BillVats> billVats, long expenseId, long orgId) {

        for (BillVats billVat : billVats) {
            billVat.setOrgId(orgId);
            if (billVat.getLocalId() == null) {
                insertBillVats(billVat, expenseId);
            } else {
                updateBillVats(billVat, expenseId);
            }
        }
    }

    public void insertOrUpateBillVats(BillVats billVats, long expenseId, long orgId) {

        billVats.setOrgId(orgId);
        if (billVats.getLocalId() == null) {
            insertBillVats(billVats, expenseId);
        } else {
            updateBillVats(billVats, expenseId);
        }

    }

    /**
     * A null or empty DAO result is returned as is, without VAT lookups.
     */
    public ArrayList<BillVats> getBillVatData(long expenseId) {
        ArrayList<BillVats> billVats = (ArrayList<BillVats>) billVatDao.getBillVats(expenseId);
        if (billVats != null && billVats.size() > 0) {
            for (BillVats vat : billVats
            ) {
                vat.setVat(declareeRepo.getVatRepo().getVat(vat.getVatsVatId()));
            }
        }
        return billVats;
    }

    public int clearBillVatTable() {
        return billVatDao.clearBillVatTable();
    }

    public int updateInvalidAmountVat(long orgId) {
        return billVatDao.updateInvalidAmountVat(orgId);
    }
}
