/*
 * Declares operations on Value rows: insert, update and delete of one row, deletion by expense id
 * with or without an allowance id, clearing, and listing all.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Value;

import java.util.List;

public interface ValuesTableDao {

    void deleteValues(long allowanceId, String expenseId);

    void deleteValues(String expenseId);

    long insertValuesTables(Value valuesTable);

    void deleteValuesTable(Value valuesTable);

    void updateValuesTable(Value valuesTable);

    int clearValueTable();

    List<Value> getValuesTables();
}
