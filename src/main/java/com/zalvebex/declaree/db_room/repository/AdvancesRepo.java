/*
 * Persists expense advances and rebuilds them for callers, keeping linked data in step. An
 * attached resource is saved first through the resource repository so its local id can be stored
 * on the advance. Custom field values are written after the advance row, through the custom field
 * value repository. insertOrUpdateAdvaces chooses insert or update by looking for an existing
 * local id by hash or server id. Reads turn the DAO's joined AdvancesObject rows into Advances by
 * copying the first related resource, category, organization and user onto each advance. The live
 * variants push converted lists into one shared MutableLiveData.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AdvancesDao;
import com.zalvebex.declaree.db_room.entity.AdvancesObject;
import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class AdvancesRepo {
    AdvancesDao advancesDao;
    DeclareeRepo declareeRepo;
    /**
     * Shared by both live query methods, so whichever observer fires last decides the list that
     * callers see.
     */
    MutableLiveData<ArrayList<Advances>> liveAdvanceList;

    @Inject
    public AdvancesRepo(DeclareeDatabase declareeDatabase) {
        if (advancesDao == null)
            this.advancesDao = declareeDatabase.advancesDao();
        declareeRepo = DeclareeRepo.getInstance();
        liveAdvanceList = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<Advances>> getLiveAdvanceList() {
        return liveAdvanceList;
    }


    /**
     * Fills in defaults before saving. A missing or zero id becomes a negative random number, and
     * an empty or "0" hash becomes "AND-" plus a random UUID. A missing organization id falls back
     * to the organization selected in preferences, but an attached organization object later
     * overrides it. User, author and category ids are copied from their objects when present.
     * Returns the DAO's insert result, which is also the local id passed along with the custom
     * field values.
     */
    public long insertAdvances(Advances advances, int flag) {

        if (advances.getId() == null || advances.getId() == 0)
            advances.setId(Utils.getNegativeRandomNumber());

        if (TextUtils.isEmpty(advances.getHash()) || advances.getHash().equals("0")) {
            advances.setHash("AND-" + UUID.randomUUID().toString());
        }

        if (advances.getOrganizationId() == null || advances.getOrganizationId() == 0) {
            advances.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
        }
        advances.setFlag(flag);

        if (advances.getUser() != null) {
            advances.setUserId(advances.getUser().getId());
        }

        if (advances.getAuthor() != null) {
            advances.setAuthorId(advances.getAuthor().getId());
        }

        if (advances.getOrganization() != null) {
            advances.setOrganizationId(advances.getOrganization().getOrganizationId());
        }

        if (advances.getCategories() != null) {
            advances.setCategoryId(advances.getCategories().getId());
        }

        // A resource with a positive server resource id is marked as pulled (1), otherwise 0. It
        // is saved before the advance so the returned id can be set as both the resource's local
        // id and the advance's resource id.
        if (advances.getResources() != null) {
            if (advances.getResources().getResourceId() > 0) {
                advances.getResources().setIsPulled(1);
            } else {
                advances.getResources().setIsPulled(0);
            }
           long lastId= declareeRepo.getResourceRepo().insertOrUpdateResourceOfAdvances(advances.getResources());
            advances.getResources().setLocalId(lastId);
            advances.setResourceId(lastId);
        }

        // Custom field values are written only after this insert, because they are keyed by the id
        // it returns.
        long lastId = advancesDao.insertAdvances(advances);

        if (advances.getCustomFieldValues() != null && advances.getCustomFieldValues().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateAdvanceFieldValue(advances.getCustomFieldValues(), lastId, advances.getId());
        }
        return lastId;
    }


    /**
     * Applies the same defaults as insertAdvances except the id and the organization object, then
     * updates the row. The result is the advance's own local id, not a DAO count, and that id keys
     * the custom field values. A null local id cannot be unboxed to the long result, so it must be
     * set first, as insertOrUpdateAdvaces does when it finds a match.
     */
    public long updateAdvances(Advances advances, int flag) {

        advances.setFlag(flag);
        if (advances.getHash() == null || advances.getHash().equals("") || advances.getHash().equals("0")) {
            advances.setHash("AND-" + UUID.randomUUID().toString());
        }

        if (advances.getUser() != null) {
            advances.setUserId(advances.getUser().getId());
        }

        if (advances.getOrganizationId() == null || advances.getOrganizationId() == 0)
            advances.setOrganizationId(Preferences.getSelectedOrganization(DeclareeRepo.mContext));

        if (advances.getAuthor() != null) {
            advances.setAuthorId(advances.getAuthor().getId());
        }

        if (advances.getCategories() != null) {
            advances.setCategoryId(advances.getCategories().getId());
        }

        if (advances.getResources() != null) {
            if (advances.getResources().getResourceId() > 0) {
                advances.getResources().setIsPulled(1);
            } else {
                advances.getResources().setIsPulled(0);
            }
            long lastId= declareeRepo.getResourceRepo().insertOrUpdateResourceOfAdvances(advances.getResources());
            advances.getResources().setLocalId(lastId);
            advances.setResourceId(lastId);
        }
        advancesDao.updateAdvances(advances);
        Long lastid = advances.getLocalId();

        if (advances.getCustomFieldValues() != null && advances.getCustomFieldValues().size() > 0) {
            declareeRepo.getCustomFieldValueRepo().insertOrUpdateAdvanceFieldValue(advances.getCustomFieldValues(), lastid, advances.getId());
        }
        return lastid;
    }

    /**
     * A non-empty hash is looked up first; otherwise the server id is used unless it is 0 or -1. A
     * non-zero match is set as the advance's local id. Insert runs only when neither the lookup
     * nor the caller supplied a local id. For example, hash "AND-x" with no match and a null
     * localId inserts, while the same advance carrying localId 7 updates.
     */
    public long insertOrUpdateAdvaces(Advances advance, int flag) {

        long localId = 0;
        if (!TextUtils.isEmpty(advance.getHash())) {
            localId = advancesDao.getLocalAdvanceId(advance.getHash());
        } else if (advance.getId() != 0 && advance.getId() != -1) {
            localId = advancesDao.getLocalAdvanceId(advance.getId());
        }
        if (localId != 0) {
            advance.setLocalId(localId);
        }


        if (advance.getLocalId() == null && localId == 0) {
            long lastId = insertAdvances(advance, flag);
            return lastId;
        } else {
            long rows = updateAdvances(advance, flag);
            return rows;
        }

    }

    public ArrayList<Advances> getLocalAdvancesOfReportByLocalReportId(long reportId, long advanceId) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getLocalAdvancesOfReportByLocalReportId(reportId, advanceId);
        for (AdvancesObject advancesObject : advancesObjectArrayList
        ) {
            advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
        }
        return advancesArrayList;
    }

    public ArrayList<Advances> getAdvancesOfReportByLocalReportId(long reportId, long advanceId) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getAdvancesOfReportByLocalReportId(reportId, advanceId);
        for (AdvancesObject advancesObject : advancesObjectArrayList
        ) {
            advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
        }
        return advancesArrayList;
    }

    /**
     * Like the other list readers, this passes each row through convertAdvacesObjectToAdvances.
     * Custom field values are not loaded here, unlike in the ForPost and single-advance readers.
     */
    public ArrayList<Advances> getAllReportAdvancesByReportServerId(long reportServerId, long userId) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getAllReportAdvancesByReportServerId(reportServerId, userId);
        for (AdvancesObject advancesObject : advancesObjectArrayList
        ) {
            advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
        }
        return advancesArrayList;
    }

    public ArrayList<Advances> getAllReportAdvancesByReportId(long localId, long serverId, long userId) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getAllReportAdvancesByReportId(localId, serverId, userId);
        for (AdvancesObject advancesObject : advancesObjectArrayList
        ) {
            advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
        }
        return advancesArrayList;
    }

    /**
     * Registers an observer bound to the activity's lifecycle and returns nothing. Each time the
     * query emits, its rows are converted and posted to liveAdvanceList, so callers read results
     * through getLiveAdvanceList. postValue hands the value to the main thread, so rapid emissions
     * may collapse to the latest one.
     */
    public void getAllReportAdvancesByLocalReportIdLive(AppCompatActivity compatActivity, long localId, long userId) {
        advancesDao.getAllReportAdvancesByLocalReportIdLive(localId, userId).observe(compatActivity, new Observer<List<AdvancesObject>>() {
            @Override
            public void onChanged(List<AdvancesObject> advancesObjectArrayList) {
                ArrayList<Advances> advancesArrayList = new ArrayList<>();
                for (AdvancesObject advancesObject : advancesObjectArrayList
                ) {
                    advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
                }
                liveAdvanceList.postValue(advancesArrayList);
            }
        });
    }

    /**
     * Posts to the same liveAdvanceList as the local-id variant, so observing both at once makes
     * their results overwrite each other.
     */
    public void getAllReportAdvancesByReportServerIdLive(AppCompatActivity compatActivity, long reportServerId, long userId) {
        advancesDao.getAllReportAdvancesByReportServerIdLive(reportServerId, userId).observe(compatActivity, new Observer<List<AdvancesObject>>() {
            @Override
            public void onChanged(List<AdvancesObject> advancesObjectArrayList) {
                ArrayList<Advances> advancesArrayList = new ArrayList<>();
                for (AdvancesObject advancesObject : advancesObjectArrayList
                ) {
                    advancesArrayList.add(convertAdvacesObjectToAdvances(advancesObject));
                }
                liveAdvanceList.postValue(advancesArrayList);
            }
        });
    }

    /**
     * Custom field values for the advance are removed before the advance row itself. The returned
     * count comes from the advance delete alone.
     */
    public int deleteAdvanceData(long localId) {
        declareeRepo.getCustomFieldValueRepo().deleteValueByAdvance(localId);
        return advancesDao.deleteAdvanceData(localId);
    }

    public int deleteAllAdvances(long reportId) {
        return advancesDao.deleteAllAdvances(reportId);
    }

    public int deleteAdvancesByReportLocalId(long reportLocalId) {
        return advancesDao.deleteAdvancesByReportLocalId(reportLocalId);
    }

    public boolean isPresent(long localId) {

        boolean result = false;
        int count = advancesDao.isDataPresent(localId);
        if (count > 0) {
            result = true;
        }
        return result;
    }

    /**
     * A positive server id selects the server-id query; 0 or a negative value falls back to the
     * local report id. For example, (5, 0) checks local report 5.
     */
    public boolean isAdvancePresent(long reportLocalId, long reportServerId) {
        boolean bfound = false;
        int count = 0;
        if (reportServerId > 0) {
            count = advancesDao.isAdvancePresentByReportServerId(reportServerId);
        } else {
            count = advancesDao.isAdvancePresentByReportLocalId(reportLocalId);
        }
        if (count > 0) {
            bfound = true;
        }
        return bfound;
    }

    /**
     * Mutates and returns the embedded advances object, using only the first element of each
     * related list; a null or empty list leaves that field untouched. The first resource's local
     * id also becomes the resource id. A null input yields null, and any exception is printed
     * while the advance built so far, or null, is returned.
     */
    private Advances convertAdvacesObjectToAdvances(AdvancesObject advancesObject) {
        Advances advances = null;
        try {
            if (advancesObject != null) {
                advances = advancesObject.advances;


                if (advancesObject.getResourcesList() != null && advancesObject.getResourcesList().size() > 0) {
                    advances.setResources(advancesObject.getResourcesList().get(0));
                    advances.setResourceId(advancesObject.getResourcesList().get(0).getLocalId());
                }

                if (advancesObject.getCategories() != null && advancesObject.getCategories().size() > 0) {
                    advances.setCategories(advancesObject.getCategories().get(0));
                }

                if (advancesObject.getOrganizations() != null && advancesObject.getOrganizations().size() > 0) {
                    advances.setOrganization(advancesObject.getOrganizations().get(0));
                }


                if (advancesObject.getUsers() != null && advancesObject.getUsers().size() > 0) {
                    advances.setUser(advancesObject.getUsers().get(0));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return advances;
    }

    public void updateAdvancesServerId(long localId, long reportId, long flag) {
        advancesDao.updateAdvancesServerId(localId, reportId, flag);
    }

    /**
     * Skips rows whose conversion yields null and fills each remaining advance's custom field
     * values by its local id, so each entry carries its full record for the given flag.
     */
    public ArrayList<Advances> getAllReportAdvancesForPostByFlag(int declareeInsertFlag) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getAllReportAdvancesForPostByFlag(declareeInsertFlag);
        if (advancesObjectArrayList != null && advancesObjectArrayList.size() > 0) {
            for (AdvancesObject advancesObject : advancesObjectArrayList
            ) {
                Advances advances = convertAdvacesObjectToAdvances(advancesObject);
                if (advances != null) {
                    advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
                    advancesArrayList.add(advances);
                }
            }
        }
        return advancesArrayList;
    }

    public ArrayList<Advances> getAllReportAdvancesForPostByReportLocalId(long reportLocalId) {
        ArrayList<Advances> advancesArrayList = new ArrayList<>();
        ArrayList<AdvancesObject> advancesObjectArrayList = (ArrayList) advancesDao.getAllReportAdvancesForPostByReportLocalId(reportLocalId);
        if (advancesObjectArrayList != null && advancesObjectArrayList.size() > 0) {
            for (AdvancesObject advancesObject : advancesObjectArrayList
            ) {
                Advances advances = convertAdvacesObjectToAdvances(advancesObject);
                if (advances != null) {
                    advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
                }
                advancesArrayList.add(advances);
            }
        }
        return advancesArrayList;
    }

    /**
     * Returns null when no row matches the hash; otherwise custom field values are attached by
     * local id.
     */
    public Advances getReportAdvances(String hash) {
        AdvancesObject advancesObject = advancesDao.getReportAdvances(hash);
        Advances advances = convertAdvacesObjectToAdvances(advancesObject);
        if (advances != null) {
            advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
        }
        return advances;
    }

    public Advances getReportAdvancesByReportLocalId(long reportLocalId) {
        AdvancesObject advancesObject = advancesDao.getReportAdvancesByReportLocalId(reportLocalId);
        Advances advances = convertAdvacesObjectToAdvances(advancesObject);
        if (advances != null) {
            advances.setCustomFieldValues(declareeRepo.getCustomFieldValueRepo().getAllAdvanceCustomFieldValue(advances.getLocalId()));
        }
        return advances;
    }

    /**
     * serverId is unboxed, so it must not be null.
     */
    public long getLocalAdvanceId(Long serverId) {
        return advancesDao.getLocalAdvanceId(serverId.longValue());
    }

    public int clearAdvanceTable() {
        return advancesDao.clearAdvanceTable();
    }

    public long getUnsyncedAdvances(long reportLocalId) {
        return advancesDao.getUnSyncedAdvances(reportLocalId);
    }
}
