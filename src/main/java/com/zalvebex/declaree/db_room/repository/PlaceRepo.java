/*
 * Stores places by their Google id, updating a matching row instead of adding a second one. Places
 * can be read back by Google id, by region id wrapped as an Origin, or as the whole origin list.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.PlaceDao;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Origin;

import java.util.List;

/**
 * Places (regions and whitelisted origins), one row per Google place id.
 */
public class PlaceRepo {

    PlaceDao placeDao;

    public PlaceRepo(DeclareeDatabase db) {
        if (placeDao == null) {
            placeDao = db.placeDao();
        }
    }

    /**
     * A place already stored under the same Google id is updated in its row; otherwise a new row
     * is added.
     */
    public long insertOrUpdate(Places places) {
        // The lookup by Google id decides between insert and update. Copying the stored local id
        // onto the incoming object is what makes update hit that row. In both cases the local id
        // is returned: a stored row with local id 7 gives 7 and no new row, while a new place
        // gives the insert result.
        Places stored = placeDao.getPlacesList(places.getGoogleId());
        if (stored != null) {
            places.setLocalId(stored.getLocalId());
            placeDao.update(places);
            return stored.getLocalId();
        }
        return placeDao.insert(places);
    }

    public Places getPlaces(String googleId) {
        return placeDao.getPlacesList(googleId);
    }

    /**
     * Looks the region up by its server id; null when it is not stored.
     */
    public Origin getRegion(long regionId) {
        // The stored row is wrapped in a new Origin built from it.
        Places places = placeDao.getPlaces(regionId);
        return places == null ? null : new Origin(places);
    }

    public List<Places> getOriginList() {
        return placeDao.getOriginList();
    }
}
