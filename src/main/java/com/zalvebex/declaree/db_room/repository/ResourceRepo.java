/*
 * Saves and reads expense attachments (Resources) and keeps their expense links in step through
 * the ResourceMappingRepo reached via the shared DeclareeRepo. insertOrUpdateResource is the core
 * save: it fills missing owner and id fields, then inserts or updates, and returns the local row
 * id that the expense helpers pass to the mapping repo. Deleting by local id removes the mapping
 * rows before the resource row. Missing organization and user values are read from Preferences
 * with DeclareeRepo.mContext, so that context must be set before saving.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ResourceDao;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceRepo {
    private static final String TAG = "ResourceRepo";

    ResourceDao resourceDao;
    DeclareeRepo declareeRepo;

    @Inject
    public ResourceRepo(DeclareeDatabase mResourceDatabase) {
        if(resourceDao == null){
            resourceDao = mResourceDatabase.resourceDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * Returns the local row id: the DAO insert's result for a new resource, or the id found by
     * hash or server id for an existing one.
     */
    public long insertOrUpdateResource(Resources resources){
        // Owner ids of zero or less are treated as unset and are replaced with the selected
        // organization and the current user.
        if(resources.getOrg_id() <= 0)
        {
            resources.setOrg_id(Preferences.getSelectedOrganization(DeclareeRepo.mContext));
        }
        if(resources.getUser_id() <= 0)
        {
            resources.setUser_id(Preferences.getCurrentUser(DeclareeRepo.mContext));
        }
        // A resource with no server id gets a random negative one and is marked as not pulled; a
        // fresh capture with resourceId null ends up with a negative id and isPulled 0.
        if(resources.getResourceId() == null || resources.getResourceId() ==0 )
        {
            resources.setResourceId(Utils.getNegativeRandomNumber());
            resources.setIsPulled(0);
        }
        // Double quote characters are stripped from the hash before it is stored or used for
        // lookup, so a hash written with surrounding quotes is saved without them.
        if(!TextUtils.isEmpty(resources.getHash())){
            resources.setHash(resources.getHash().replaceAll("\"",""));
        }
        long localId;

        // A new row is inserted only when neither the server id nor the local id matches a stored
        // resource; a match on either one takes the update path.
        if(resourceDao.isResourcePresent(resources.getResourceId()) <= 0 && resourceDao.isResourcePresentLocal(resources.getLocalId()) <= 0)
        {
            localId = resourceDao.insert(resources);
        }else {

            if(resources.getLocalId() == null || resources.getLocalId() == 0){
                resources.setLocalId((long) 0);
            }
            // Example: an incoming resource with server id 42, no hash and no local id is already
            // stored under local id 7. Its local id is first set to 0, the lookup by server id
            // gives 7, the object takes local id 7, and the stored row is updated. When a hash
            // lookup yields 0, the server id lookup is tried next.
            if(!TextUtils.isEmpty(resources.getHash())){
                localId = resourceDao.getResourcesLocalIdByHash(resources.getHash());
            }else {
                localId = resourceDao.getResourcesLocalId(resources.getResourceId());
            }

            if(localId==0){
                localId = resourceDao.getResourcesLocalId(resources.getResourceId());
            }
            if(resources.getLocalId() == 0){
                resources.setLocalId(localId);
            }

            //Update All
            resourceDao.updateResources(resources);
        }
        return localId;
    }

    public long insertOrUpdateResourceOfAdvances(Resources resources){
       return insertOrUpdateResource(resources);
    }

    /**
     * Forces the given user and organization onto the resource, saves it, then links the returned
     * local id to the expense mapping id.
     */
    public long insertResourcesOfExpence(Resources resources,long expenseIdMappingId, long organizationId, long userId) {
        resources.setUser_id(userId);//user_id
        resources.setOrg_id(organizationId);//org_id
        long resLocalId = insertOrUpdateResource(resources);
        Log.d(TAG, "insertResourcesListOfExpence: DRAFT_TEST 1 " + userId 
                + "--"  + organizationId 
                + "--"  + resLocalId
                + "--"  + expenseIdMappingId);
        declareeRepo.getResourceMappingRepo().mapResourcesWithExpense(resLocalId,expenseIdMappingId);
        return resLocalId;
    }

    /**
     * Repeats the steps of insertResourcesOfExpence for each resource in the list, doing one save
     * and one link per item; an empty list does nothing.
     */
    void insertResourcesListOfExpence(ArrayList<Resources> resources,long expenseIdMappingId, long organizationId, long userId) {
        for (Resources resourcesList:resources) {
            resourcesList.setUser_id(userId);//user_id
            resourcesList.setOrg_id(organizationId);//org_id
            long localResId =  insertOrUpdateResource(resourcesList);

            Log.d(TAG, "insertResourcesListOfExpence: DRAFT_TEST 2 " + userId 
                    +"--"  + organizationId 
                    +"--"  + localResId 
                    +"--"  + expenseIdMappingId);

            declareeRepo.getResourceMappingRepo().mapResourcesWithExpense(localResId,expenseIdMappingId);
        }

    }

    public List<Resources> getResources(long localId){
        return resourceDao.getResources(localId);
    }

    public ArrayList<Resources> getResourcesByLocalId(long expenseLocalId){
        return (ArrayList<Resources>) resourceDao.getResourcesByLocalId(expenseLocalId);
    }

    public int deleteResourceByServer(long resourceServerId){
        return resourceDao.deleteResourceByServerId(resourceServerId);
    }

    /**
     * Mapping rows are removed first, then the resource row; the returned count comes from the
     * resource delete.
     */
    public int deleteResourceByLocalId(long localId){
        Log.d(TAG, "deleteResourceByLocalId: "+localId);
        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(localId);
        return resourceDao.deleteResourceByLocalId(localId);
    }

    public boolean isPresentInDatabase(long resourceSrvrId){
        return resourceDao.isResourcePresent(resourceSrvrId) > 0;
    }

    /**
     * Returns the stored resource ids for the organization. Any id of zero or less also triggers
     * changeResourceState with the organization currently selected in Preferences, not the
     * organizationId argument.
     */
    public ArrayList<Long> getResourcesId(long organizationId){
        ArrayList<Long> resourceServerId = new ArrayList<>();

        resourceServerId = (ArrayList<Long>) resourceDao.getResourcessId(organizationId);

        for (Long resourceId : resourceServerId)
        {
            if(resourceId <= 0)
            {
                changeResourceState(Preferences.getSelectedOrganization(DeclareeRepo.mContext),resourceId);
            }
        }

        return  resourceServerId;
    }

    private void changeResourceState(Long organizationId,Long resourceId){
        resourceDao.changeResourceState(organizationId,resourceId);
    }

    public ArrayList<Resources> getExpenseResources(long expenseLocalId){
        return (ArrayList<Resources>) resourceDao.getExpenseResources(expenseLocalId);
    }

    public ArrayList<Resources> getAllResourcesForPost(long org_id,long user_id){
        return (ArrayList<Resources>) resourceDao.getAllResourcesForPost(org_id,user_id);
    }

    public Long getAllResourcesForPostCount(long org_id,long user_id){
        return  resourceDao.getAllResourcesForPostCount(org_id,user_id);
    }

    public void updateUserAndOgId(long organizationId,long user_id){
        resourceDao.updateOrg(organizationId);
        resourceDao.updateuser(user_id);
    }

    public int clearResourceDao(){
        return resourceDao.clearResourceDao();
    }

    /**
     * Removes every resource attached to the expense through deleteResourceByLocalId; a null or
     * empty list leaves everything unchanged.
     */
    public void removeExpenseResources(long expenseLocalId){
        List<Resources> resourcesList = getExpenseResources(expenseLocalId);
        if(resourcesList != null && resourcesList.size() > 0){
            for (Resources resources : resourcesList) {
                if(deleteResourceByLocalId(resources.getLocalId()) > 0){
                    DeclareeRepo.getInstance().getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(resources.getLocalId());
                }
            }
        }
    }
}
