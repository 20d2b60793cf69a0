/*
 * Wraps the component DAO to insert components and to read them per compensation type or per
 * expense. DAO lists are copied into ArrayLists. CompensationTypeRepo calls it while saving and
 * loading types.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ComponentDao;
import com.zalvebex.declaree.pojo.Component;

import java.util.ArrayList;

public class ComponentRepo {
    ComponentDao componentDao;
    DeclareeRepo declareeRepo;

    public ComponentRepo(DeclareeDatabase declareeDatabase) {
        if (componentDao == null) {
            componentDao = declareeDatabase.componentDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrReplaceComponent(Component component) {
        return componentDao.insertComponents(component);
    }

    /**
     * The DAO list is copied into a new ArrayList, so callers can add or remove entries without
     * touching the DAO's list.
     */
    public ArrayList<Component> getAllComponentsOfCompensationType(long compensationID) {
        return new ArrayList<>(componentDao.getAllComponentsOfCompensationType(compensationID));
    }

    public int clearComponentTable() {
        return componentDao.clearComponentTable();
    }

    /**
     * Expenses are looked up by a String id, whereas compensation types use a long id.
     */
    public ArrayList<Component> getAllComponentsOfExpense(String expenseId) {
        return new ArrayList<>(componentDao.getAllComponentsOfExpense(expenseId));
    }
}
