/*
 * Declares the links between groups and other objects. It writes a GroupMapping, lists the
 * mappings of an object id by kind, and checks whether an object and group pair is present for
 * each kind. It also has per-kind removals and a clear-all.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.List;

public interface GroupMappingDao {
    void mapGroupsWithObjects(GroupMapping group_mapping);

    List<GroupMapping> getGroupsOfActivity(long object_id);

    List<GroupMapping> getGroupsOfCategory(long object_id);

    List<GroupMapping> getGroupsOfCompensation(long object_id);

    List<GroupMapping> getGroupsOfMileage(long object_id);

    List<GroupMapping> getGroupsOfTag(long object_id);

    List<GroupMapping> getGroupsOfUser(long object_id);

    long isPresentActivity(long objectId, long groupId);

    long isPresentUser(long objectId, long groupId);

    long isPresentTags(long objectId, long groupId);

    long isPresentCompensation(long objectId, long groupId);

    long isPresentMileageRate(long objectId, long groupId);

    long isPresentCategory(long objectId, long groupId);

    long isPresentSetting(long objectId, long groupId);

    long isPresentSettingsModule(long objectId, long groupId);

    long isPresentCustomFieldOption(long objectId, long groupId);

    long isPresentSwitchTarget(long objectId, long groupId);

    void removeGroupMappingActivity(long groupId);

    void removeGroupMappingCategory(long groupId);

    void removeGroupMappingCompensation(long compensationId);

    void removeGroupMappingMileageRate(long mileageId);

    /**
     * removeGroupMappingTag is the only removal that returns an int. The other removals return
     * nothing, so callers cannot learn from them how many rows went.
     */
    int removeGroupMappingTag(long tagId);

    void removeGroupMappingcustomFieldOption(long customFieldOptionId);

    void removeGroupMappingUser(long userID);

    void clearAllGroupMapping();
}
