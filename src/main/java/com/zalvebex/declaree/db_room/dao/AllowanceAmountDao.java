/*
 * Declares one insert, which returns a long, and one lookup by expense hash for AllowanceAmount
 * rows.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.AllowanceAmount;

public interface AllowanceAmountDao {

    long insert(AllowanceAmount allowanceAmount);

    AllowanceAmount getAllowanceAmount(String expenseHash);
}
