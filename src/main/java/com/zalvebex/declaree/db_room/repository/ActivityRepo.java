/*
 * Stores activities per organization through the activity DAO and keeps each activity's groups in
 * step through the group-mapping and group repositories, both reached via the shared DeclareeRepo
 * singleton. A write clears the activity's old group mappings, adds its current groups, then saves
 * the row. A read loads rows and attaches groups looked up by activity id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ActivityDao;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;
import java.util.List;

public class ActivityRepo {

    DeclareeRepo declareeRepo;
    private ActivityDao activityDao;

    public ActivityRepo(DeclareeDatabase declareeDatabase) {
        if (activityDao == null)
            activityDao = declareeDatabase.activityDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Order matters: mappings for this activity id are removed before the current groups are
     * written, so groups no longer on the activity stay unlinked. A null or empty group list
     * leaves the activity with no mappings. The row is saved last, after orgId is stamped on it.
     */
    public void insertOrReplaceActivity(Activity activity, long orgId) {

        activity.setOrgId(orgId);
        declareeRepo.getGroupMappingRepo().removeGroupMappingActivity(activity.getId());
        if (activity.getGroups() != null && activity.getGroups().size() > 0) {
            for (Groups groups : activity.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfActivity(groups, activity.getId());
            }
        }
        activityDao.insertOrReplace(activity);
    }

    /**
     * Each returned activity is the DAO's object with its groups replaced by a fresh lookup, which
     * costs one group query per activity.
     */
    public ArrayList<Activity> getActivities(long orgId) {
        List<Activity> activityList = activityDao.getActivities(orgId);
        ArrayList<Activity> responseList = new ArrayList<>(activityList);

        ArrayList<Activity> data = new ArrayList<>();
        for (Activity activity : responseList) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
            data.add(activity);
        }
        return data;
    }

    public List<Activity> getDefaultActivities(long orgId) {
        List<Activity> activityList = activityDao.getDefaultActivities(orgId);
        ArrayList<Activity> responseList = new ArrayList<>(activityList);

        ArrayList<Activity> data = new ArrayList<>();
        for (Activity activity : responseList) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
            data.add(activity);
        }
        return data;
    }

    public void deleteAcivityByOrg(long orgId) {
        activityDao.deleteByOrg(orgId);
    }

    /**
     * A null result from the DAO is returned as is, without a group lookup.
     */
    public Activity getActivity(long activityId) {
        Activity activity = activityDao.getActivity(activityId);
        if (activity != null) {
            activity.setGroups(declareeRepo.getGroupRepo().getGroupsActivity(activity.getId()));
        }
        return activity;
    }

    public int clearActivityTable() {
        return activityDao.clearActivityTable();
    }

}
