/*
 * Every insertOrReplaceGroupsOf method follows the same two steps. It writes the group row through
 * the group DAO, then asks the mapping DAO whether this owner and group id are already linked and,
 * if not, inserts a GroupMapping that carries the group id and exactly one owner column. The
 * getGroups methods read the groups linked to one owner and copy them into a new ArrayList. Both
 * DAOs come from the database passed to the constructor.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.GroupDao;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

/**
 * Stores groups and links each one to the object it belongs to (tag, category, user, ...) through
 * group_mapping. A link is added only when that pair is not mapped yet.
 */
public class GroupRepo {

    GroupDao groupDao;
    GroupMappingDao groupMappingDao;

    public GroupRepo(DeclareeDatabase db) {
        if (groupDao == null) {
            groupDao = db.groupDao();
        }
        groupMappingDao = db.groupMappingDao();
    }

    public Groups getGroup(long groupId) {
        return groupDao.getGroup(groupId);
    }

    public ArrayList<Groups> getGroupsOfTags(long tagId) {
        // Copying into a new ArrayList gives callers a list they can change without touching the
        // DAO's result.
        return new ArrayList<>(groupDao.getGroupsOfTags(tagId));
    }

    public ArrayList<Groups> getGroupsCategory(long categoryId) {
        return new ArrayList<>(groupDao.getGroupsCategory(categoryId));
    }

    public ArrayList<Groups> getGroupsActivity(long activityId) {
        return new ArrayList<>(groupDao.getGroupsActivity(activityId));
    }

    public ArrayList<Groups> getGroupsCompensation(long compensationId) {
        return new ArrayList<>(groupDao.getGroupsCompensation(compensationId));
    }

    public ArrayList<Groups> getGroupsCustomFieldOption(long optionId) {
        return new ArrayList<>(groupDao.getGroupsCustomFieldOption(optionId));
    }

    public ArrayList<Groups> getGroupsOfUsers(long userId) {
        return new ArrayList<>(groupDao.getGroupsOfUsers(userId));
    }

    public ArrayList<Groups> getGroupsSetting(long organizationId) {
        return new ArrayList<>(groupDao.getGroupsSetting(organizationId));
    }

    public void insertOrReplaceGroupsOfTags(Groups groups, long tagId) {
        // The group is written before the link check, so a repeated call still refreshes the
        // group's fields. For example, calling twice with tag 5 and group 9 writes group 9 twice
        // but creates only one 5–9 link.
        groupDao.insertOrReplaceGroup(groups);
        // A result of 0 or less is taken to mean that no link exists yet.
        if (groupMappingDao.isPresentTags(tagId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setTagId(tagId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    public void insertOrReplaceGroupsOfCategory(Groups groups, long categoryId) {
        groupDao.insertOrReplaceGroup(groups);
        if (groupMappingDao.isPresentCategory(categoryId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setCategoryId(categoryId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    public void insertOrReplaceGroupsOfActivity(Groups groups, long activityId) {
        groupDao.insertOrReplaceGroup(groups);
        if (groupMappingDao.isPresentActivity(activityId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setActivityId(activityId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    public void insertOrReplaceGroupsOfCompensationType(Groups groups, long compensationId) {
        groupDao.insertOrReplaceGroup(groups);
        if (groupMappingDao.isPresentCompensation(compensationId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setCompensationId(compensationId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    public void insertOrReplaceGroupsOfCustomeFieldOption(Groups groups, long optionId) {
        groupDao.insertOrReplaceGroup(groups);
        if (groupMappingDao.isPresentCustomFieldOption(optionId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setCustomFieldOptionId(optionId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    public void insertOrReplaceGroupsOfUser(Groups groups, long userId) {
        groupDao.insertOrReplaceGroup(groups);
        // User links follow the same rule, so syncing a user's groups twice leaves exactly one
        // link per group.
        if (groupMappingDao.isPresentUser(userId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            mapping.setUserId(userId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    /**
     * The billable groups of an organization's settings are linked through settings_module, the
     * column getGroupsSetting reads.
     */
    public void insertOrReplaceGroupsOfSettings(Groups groups, long organizationId) {
        groupDao.insertOrReplaceGroup(groups);
        if (groupMappingDao.isPresentSettingsModule(organizationId, groups.getId()) <= 0) {
            GroupMapping mapping = newMapping(groups);
            // The organization id goes into the settings module column, not into a column of its
            // own.
            mapping.setSettingsModule(organizationId);
            groupMappingDao.mapGroupsWithObjects(mapping);
        }
    }

    /**
     * Builds a link that holds only the group id. Each caller then sets the one owner column it is
     * responsible for before inserting.
     */
    private GroupMapping newMapping(Groups groups) {
        GroupMapping mapping = new GroupMapping();
        mapping.setGroupId(groups.getId());
        return mapping;
    }
}
