/*
 * Declares the Room queries for the payment_method table, mostly scoped by org_id: inserting
 * (aborting or replacing on conflict), deleting all rows or one organization's rows, counting and
 * listing an organization's methods, and looking one up by payment_method__id.
 * PaymentMethodDao_Impl implements each method with the same SQL.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.PaymentMethod;

import java.util.List;

@Dao
public interface PaymentMethodDao {
    @Insert
    long insertPaymentMethod(PaymentMethod paymentMethod);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplacePaymentMethod(PaymentMethod paymentMethod);

    @Query("DELETE FROM payment_method")
    int clearPaymentTable();

    @Query("DELETE FROM payment_method WHERE org_id =:organizationID")
    void deleteAllPaymentMethodsOfOrganization(long organizationID);

    @Query("SELECT COUNT(*) FROM payment_method WHERE org_id =:organizationID ")
    long getCount(long organizationID);

    @Query("SELECT * FROM payment_method WHERE org_id =:organizationID ")
    public List<PaymentMethod> getPaymentMethods(long organizationID);

    /**
     * Returns a row count rather than a boolean, so 0 means the id is not in that organization and
     * any value above 0 means it is.
     */
    @Query("SELECT COUNT(*) FROM payment_method WHERE payment_method__id = :payment_method AND org_id =:organizationID")
    long isPaymentMethodInOrg(Long payment_method, long organizationID);

    @Query("SELECT * FROM payment_method WHERE payment_method__id=:paymentMethodId")
    PaymentMethod getExpensePaymentById(long paymentMethodId);
}
