/*
 * Declares storage for Groups records: insert-or-replace, single and full lookups, update, delete
 * and clearing the table. It also has per-user-id lookups named after users, tags, categories,
 * activities, compensation, mileage rates, organization, custom field options, settings and switch
 * targets.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Groups;

import java.util.List;

public interface GroupDao {
    long insertOrReplaceGroup(Groups groups);

    Groups getGroup(long group_id);

    List<Groups> getGroups();

    void deleteGroup(Groups groups);

    void updateGroup(Groups groups);

    int clearGroupTable();

    List<Groups> getGroupsOfUsers(long user_id);

    List<Groups> getGroupsOfTags(long user_id);

    List<Groups> getGroupsCategory(long user_id);

    List<Groups> getGroupsActivity(long user_id);

    List<Groups> getGroupsCompensation(long user_id);

    List<Groups> getGroupsMileagerate(long user_id);

    List<Groups> getGroupsOrganization(long user_id);

    List<Groups> getGroupsCustomFieldOption(long user_id);

    List<Groups> getGroupsSetting(long user_id);

    List<Groups> getGroupsSwitchTarget(long user_id);

}
