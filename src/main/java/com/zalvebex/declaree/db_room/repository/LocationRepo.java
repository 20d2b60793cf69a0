/*
 * Stores locations and, when an expense is given, adds a link row from the stored location's local
 * id to that expense. Reads return either all of an expense's locations or one location found by
 * its location id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.LocationDao;
import com.zalvebex.declaree.db_room.dao.LocationMappingDao;
import com.zalvebex.declaree.db_room.entity.LocationMapping;
import com.zalvebex.declaree.pojo.Location;

import java.util.ArrayList;

/**
 * Stores locations and links them to expenses through location_mapping, by the location's local id.
 */
public class LocationRepo {

    LocationDao locationDao;
    LocationMappingDao locationMappingDao;

    public LocationRepo(DeclareeDatabase db) {
        if (locationDao == null) {
            locationDao = db.locationDao();
        }
        locationMappingDao = db.locationMappingDao();
    }

    /**
     * A location the server already knows (same location id) replaces its stored row. An expense
     * local id of 0 stores the location without linking it to an expense.
     */
    public long insertOrReplaceLocation(Location location, long expenseLocalId) {
        // Only a location with no local id but a positive location id is looked up. For example,
        // location id 31 already stored as local 4 is given local id 4, so the replace overwrites
        // that row.
        if (location.getLocalId() == null && location.getLocationId() != null && location.getLocationId() > 0) {
            Location stored = locationDao.getLocationById(location.getLocationId());
            if (stored != null)
                location.setLocalId(stored.getLocalId());
        }
        long localId = locationDao.insertOrReplaceLocation(location);
        if (expenseLocalId > 0) {
            // The link uses the id returned by the replace, not the one held on the location
            // object.
            locationMappingDao.mapLocationWithExpense(new LocationMapping(localId, expenseLocalId));
        }
        return localId;
    }

    public void insertOrReplaceLocationList(ArrayList<Location> locations, long expenseLocalId) {
        // Every location in the list is linked to the same expense, or to none when the expense
        // local id is 0.
        for (Location location : locations) {
            insertOrReplaceLocation(location, expenseLocalId);
        }
    }

    public ArrayList<Location> getAllExpenseLocation(long expenseLocalId) {
        return new ArrayList<>(locationDao.getAllExpenseLocation(expenseLocalId));
    }

    public Location getLocationById(long locationId) {
        return locationDao.getLocationById(locationId);
    }
}
