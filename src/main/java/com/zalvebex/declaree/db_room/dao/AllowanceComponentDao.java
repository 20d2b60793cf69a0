/*
 * Declares insert, update, delete-by-hash and query operations on AllowanceComponent records, with
 * lookups keyed by expense hash and optionally narrowed by a numeric id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.List;

public interface AllowanceComponentDao {

    void insertAllowanceComponents(AllowanceComponent allowanceComponent);

    long insertOrreplace(AllowanceComponent allowanceComponent);

    void updateAllowanceComponent(AllowanceComponent allowanceComponent);

    void deleteAllowanceComponent(String expenseHash);

    List<AllowanceComponent> getAllowanceComponents();

    List<AllowanceComponent> getAllowanceComponents(String expenseHash);

    long getAllowanceComponents(long serverId, String expenseHash);

    /**
     * The return type is a primitive double, so an absent row cannot be reported as null.
     */
    double getAllowanceComponentValueByHash(String expenseHash, long id);
}
