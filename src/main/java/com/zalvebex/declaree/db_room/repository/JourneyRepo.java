/*
 * Saving a journey first writes its origin and destination to the place repository and its
 * resource to the resource repository, both reached through the DeclareeRepo singleton. It then
 * updates or inserts the journey row itself. Reading works the other way: the DAO returns
 * JourneyObject rows with related lists, and toJourney puts the first entry of each list back onto
 * the Journey. Two list queries also keep their result in journeyObjectLiveList, which
 * clearJourneyOjectLiveList resets.
 */
package com.zalvebex.declaree.db_room.repository;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.JourneyDao;
import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Destination;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.Origin;

import java.util.ArrayList;
import java.util.List;

/**
 * Journeys of trip reports. Origin and destination are stored as places keyed by their Google id,
 * and the attached resource as a resource row keyed by its local id; the JourneyObject rows read
 * back carry them as relations.
 */
public class JourneyRepo {

    JourneyDao journeyDao;
    DeclareeRepo declareeRepo;

    /**
     * The journeys last loaded for the trip screen. The repository outlives the screen, so the
     * screen clears it when it goes away.
     */
    private List<JourneyObject> journeyObjectLiveList = new ArrayList<>();

    public JourneyRepo(DeclareeDatabase db) {
        if (journeyDao == null) {
            journeyDao = db.journeyDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Stores origin, destination and resource first, then updates the row with the journey's local
     * id (looked up by server id when missing), or inserts a new row when there is none. Returns
     * the local id.
     */
    public long insertOrUpdateJourney(Journey journey) {
        if (journey.getOrigin() != null) {
            journey.setOriginId(journey.getOrigin().getGoogleId());
            // The origin is converted by a Places constructor, while the destination goes through
            // toPlaces below, which copies each field by hand.
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(journey.getOrigin()));
        }
        if (journey.getDestination() != null) {
            journey.setDestinationId(journey.getDestination().getGoogleId());
            declareeRepo.getPlaceRepo().insertOrUpdate(toPlaces(journey.getDestination()));
        }
        if (journey.getResource() != null) {
            // The resource repository's return value becomes resource_id, so the journey points at
            // the resource row just written.
            journey.setResource_id(declareeRepo.getResourceRepo().insertOrUpdateResource(journey.getResource()));
        }
        // A journey from the server may arrive without a local id, so its server id is used to
        // find the stored row. For example, server id 88 stored as local 5 gives local id 5.
        if ((journey.getLocalId() == null || journey.getLocalId() <= 0) && journey.getId() != null && journey.getId() > 0) {
            journey.setLocalId(journeyDao.getLocalIdByServerId(journey.getId().longValue()));
        }
        // The update must report at least one changed row. If the local id matches no row, control
        // falls through and the journey is inserted instead.
        if (journey.getLocalId() != null && journey.getLocalId() > 0 && journeyDao.updateJourney(journey) > 0) {
            return journey.getLocalId();
        }
        // The local id is cleared so the database assigns a new one, which is both written back
        // onto the journey and returned.
        journey.setLocalId(null);
        long localId = journeyDao.insert(journey);
        journey.setLocalId(localId);
        return localId;
    }

    public int deleteJourney(long serverId) {
        return journeyDao.deleteJourney(serverId);
    }

    /**
     * Removes the report's journeys that were synced; journeys not yet posted (status 0) stay.
     */
    public int deleteJourneyDataByReportId(long reportId) {
        return journeyDao.deleteJourneyDataByReportId(reportId);
    }

    public long getLocalIdByServerId(long serverId) {
        return journeyDao.getLocalIdByServerId(serverId);
    }

    public long getServerIdByLocalId(long localId) {
        return journeyDao.getServerIdByLocalId(localId);
    }

    public Journey getReportJourney(long localReportId) {
        // A report without a journey yields null rather than an empty Journey.
        JourneyObject journeyObject = journeyDao.getReportJourney(localReportId);
        return journeyObject == null ? null : toJourney(journeyObject);
    }

    public ArrayList<Journey> getAllReportJourneyByLocalId(long localReportId) {
        return convertJourneyObjectListToJournyList(journeyDao.getAllReportJourneyByLocalId(localReportId));
    }

    public ArrayList<Journey> getAllJourneyForPost(int syncStatus) {
        return convertJourneyObjectListToJournyList(journeyDao.getAllJourneyForPost(syncStatus));
    }

    public List<JourneyObject> getAllReportJourney(long reportId) {
        return journeyDao.getAllReportJourney(reportId);
    }

    public List<JourneyObject> getAllReportJourneyByLocalIdAndJourneyReportId(AppCompatActivity activity, long localReportId) {
        // Replaces the kept list with this query's result and returns that same list object.
        journeyObjectLiveList = journeyDao.getAllReportJourneyByLocalIdAndJourneyReportId(localReportId);
        return journeyObjectLiveList;
    }

    public List<JourneyObject> getJourneyList() {
        // Loads every stored journey and keeps the result in the same way as the report query
        // above.
        journeyObjectLiveList = journeyDao.getJourneyObject();
        return journeyObjectLiveList;
    }

    public void clearJourneyOjectLiveList() {
        // A fresh empty list is assigned instead of calling clear(), so a list already handed to a
        // caller keeps its contents.
        journeyObjectLiveList = new ArrayList<>();
    }

    public ArrayList<Journey> convertJourneyObjectListToJournyList(List<JourneyObject> journeyObjects) {
        ArrayList<Journey> journeys = new ArrayList<>();
        // A null DAO result gives an empty list, never null.
        if (journeyObjects != null) {
            for (JourneyObject journeyObject : journeyObjects) {
                journeys.add(toJourney(journeyObject));
            }
        }
        return journeys;
    }

    private Journey toJourney(JourneyObject journeyObject) {
        // The Journey inside the JourneyObject is filled in place and returned, so the
        // JourneyObject sees the same changes.
        Journey journey = journeyObject.journey;
        // Only the first related place or resource is used. A null or empty list leaves that part
        // of the journey unset.
        if (journeyObject.originEntityList != null && journeyObject.originEntityList.size() > 0)
            journey.setOrigin(new Origin(journeyObject.originEntityList.get(0)));
        if (journeyObject.destinationEntityList != null && journeyObject.destinationEntityList.size() > 0)
            journey.setDestination(toDestination(journeyObject.destinationEntityList.get(0)));
        if (journeyObject.resourcesEntityList != null && journeyObject.resourcesEntityList.size() > 0)
            journey.setResource(journeyObject.resourcesEntityList.get(0));
        return journey;
    }

    /**
     * Copies the destination field by field into a Places row, keeping the Google id that journey
     * rows use as their destination key.
     */
    private static Places toPlaces(Destination destination) {
        Places places = new Places();
        places.setId(destination.getId());
        places.setLabel(destination.getLabel());
        places.setCountry(destination.getCountry());
        places.setCity(destination.getCity());
        places.setGoogleId(destination.getGoogleId());
        places.setCountryCode(destination.getCountryCode());
        places.setTimezone(destination.getTimezone());
        places.setLatitude(destination.getLatitude());
        places.setLongitude(destination.getLongitude());
        places.setWhitelisted(destination.isWhitelisted());
        return places;
    }

    /**
     * Reverses toPlaces, rebuilding a Destination from a stored place using the same ten fields.
     */
    private static Destination toDestination(Places places) {
        Destination destination = new Destination();
        destination.setId(places.getId());
        destination.setLabel(places.getLabel());
        destination.setCountry(places.getCountry());
        destination.setCity(places.getCity());
        destination.setGoogleId(places.getGoogleId());
        destination.setCountryCode(places.getCountryCode());
        destination.setTimezone(places.getTimezone());
        destination.setLatitude(places.getLatitude());
        destination.setLongitude(places.getLongitude());
        destination.setWhitelisted(places.getWhitelisted());
        return destination;
    }
}
