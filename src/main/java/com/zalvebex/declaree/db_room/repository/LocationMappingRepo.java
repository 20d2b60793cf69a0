/*
 * Holds the location mapping DAO and offers a single operation: dropping all location links of an
 * expense, given its local id. LocationRepo is what creates those links.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;

public class LocationMappingRepo {

    LocationMappingDao locationMappingDao;

    public LocationMappingRepo(DeclareeDatabase db) {
        if (locationMappingDao == null) {
            locationMappingDao = db.locationMappingDao();
        }
    }

    public void deleteExpenseMapping(long expenseLocalId) {
        locationMappingDao.deleteLocationMapping(expenseLocalId);
    }
}
