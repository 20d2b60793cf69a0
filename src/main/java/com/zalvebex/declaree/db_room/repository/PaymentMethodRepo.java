/*
 * Saves payment methods under an organization and reads them back with their two expenditure
 * categories filled in. Each object carries, for both cash and private expenditure, a category
 * object and a plain id. Writing copies the object's id into the plain field. Reading turns a
 * nonzero plain id back into a category through DeclareeRepo's category repo.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.PaymentMethodDao;
import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.ArrayList;

/**
 * Payment methods per organization. The cash and private expenditure categories are stored as
 * category ids and loaded back as categories.
 */
public class PaymentMethodRepo {

    PaymentMethodDao paymentMethodDao;
    DeclareeRepo declareeRepo;

    public PaymentMethodRepo(DeclareeDatabase db) {
        if (paymentMethodDao == null) {
            paymentMethodDao = db.paymentMethodDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * orgId is set on every call. When a category object is null, the matching id field is left as
     * it was rather than cleared.
     */
    public long insertOrReplacePaymentMethod(PaymentMethod paymentMethod, Long orgId) {
        paymentMethod.setOrgID(orgId);
        if (paymentMethod.getCategory_expenditure_cash() != null)
            paymentMethod.setCategoryExpenditureCash(paymentMethod.getCategory_expenditure_cash().getId());
        if (paymentMethod.getCategory_expenditure_private() != null)
            paymentMethod.setCategoryExpenditurePrivate(paymentMethod.getCategory_expenditure_private().getId());
        return paymentMethodDao.insertOrReplacePaymentMethod(paymentMethod);
    }

    /**
     * Replaces the organization's stored payment methods with this list. A null list leaves them
     * as they are.
     */
    public void insertOrReplacePaymentMethodListOfOrganization(ArrayList<PaymentMethod> paymentMethods, long orgId) {
        if (paymentMethods == null)
            return;
        // The delete before the loop is what drops methods the new list no longer has. An empty
        // list therefore leaves the organization with no payment methods.
        paymentMethodDao.deleteAllPaymentMethodsOfOrganization(orgId);
        for (PaymentMethod paymentMethod : paymentMethods) {
            insertOrReplacePaymentMethod(paymentMethod, orgId);
        }
    }

    public long getCount(long orgId) {
        return paymentMethodDao.getCount(orgId);
    }

    /** The organization's payment methods, each with its expenditure categories resolved. */
    public ArrayList<PaymentMethod> getPaymentMethods(long orgId) {
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
        // Only the ids are taken from this first query. Each method is then loaded again by id so
        // the category lookups in getPaymentMethodById apply, costing one extra query per method.
        // A row whose id is null or 0, or that is missing on the second read, adds null to the
        // list.
        for (PaymentMethod paymentMethod : paymentMethodDao.getPaymentMethods(orgId))
            paymentMethods.add(getPaymentMethodById(paymentMethod.getId()));
        return paymentMethods;
    }

    /**
     * A null or 0 id returns null without a query.
     */
    public PaymentMethod getPaymentMethodById(Long id) {
        if (id == null || id == 0)
            return null;
        PaymentMethod paymentMethod = paymentMethodDao.getExpensePaymentById(id);
        if (paymentMethod != null) {
            // An id of null or 0 means no category, so that side keeps whatever category object
            // the DAO returned.
            if (paymentMethod.getCategoryExpenditureCash() != null && paymentMethod.getCategoryExpenditureCash() != 0)
                paymentMethod.setCategory_expenditure_cash(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditureCash()));
            if (paymentMethod.getCategoryExpenditurePrivate() != null && paymentMethod.getCategoryExpenditurePrivate() != 0)
                paymentMethod.setCategory_expenditure_private(declareeRepo.getCategoryRepo().getCategory(paymentMethod.getCategoryExpenditurePrivate()));
        }
        return paymentMethod;
    }
}
