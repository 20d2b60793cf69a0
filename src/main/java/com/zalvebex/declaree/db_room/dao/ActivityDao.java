/*
 * Declares the activity table operations: insert or replace, lookups by organization, default flag
 * or server id, and deletes.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Activity;

import java.util.List;

public interface ActivityDao {
    long insertOrReplace(Activity activity);
    List<Activity> getActivities(long orgId);
    List<Activity> getDefaultActivities(long orgId);
    Activity getActivity(long activityId);
    void deleteByOrg(long orgId);
    int clearActivityTable();
}
