/*
 * Declares insert, update, delete and list operations on BillVats records, plus a list filtered by
 * a local receipt id and a whole-table clear.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.BillVats;

import java.util.List;

public interface BillVatDao {

    long insertBillVats(BillVats billVats);

    int updateBillVat(BillVats billVats);

    void deleteBillVat(BillVats billVats);

    List<BillVats> getBillVats();

    List<BillVats> getBillVats(long localReceiptid);

    int updateInvalidAmountVat(long localVatId);

    int clearBillVatTable();
}
