/*
 * Declares component operations: insert, list all or by compensation id or string expense id, and
 * clear.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Component;

import java.util.List;

public interface ComponentDao {

    long insertComponents(Component component);

    List<Component> getComponents();

    int clearComponentTable();

    List<Component> getAllComponentsOfCompensationType(long compensationId);

    List<Component> getAllComponentsOfExpense(String expenseId);
}
