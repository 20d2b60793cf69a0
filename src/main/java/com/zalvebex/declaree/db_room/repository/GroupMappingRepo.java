/*
 * Forwards group-link reads and deletions to the DAO, with one method per kind of linked object.
 * Compensation links can be read back, while activity, category, tag and user links are removed
 * per object id, and clearAllGroupMapping empties every link at once.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.GroupMappingDao;
import com.zalvebex.declaree.db_room.entity.GroupMapping;

import java.util.List;

/**
 * Removes the group links of one object before its groups are stored again.
 */
public class GroupMappingRepo {

    GroupMappingDao groupMappingDao;

    public GroupMappingRepo(DeclareeDatabase db) {
        if (groupMappingDao == null) {
            groupMappingDao = db.groupMappingDao();
        }
    }

    public List<GroupMapping> getGroupsOfCompensation(long compensationId) {
        return groupMappingDao.getGroupsOfCompensation(compensationId);
    }

    public void removeGroupMappingActivity(long activityId) {
        groupMappingDao.removeGroupMappingActivity(activityId);
    }

    public void removeGroupMappingCategory(long categoryId) {
        groupMappingDao.removeGroupMappingCategory(categoryId);
    }

    public int removeGroupMappingTag(long tagId) {
        // Only the tag removal passes the DAO's int result back; the other removals return
        // nothing.
        return groupMappingDao.removeGroupMappingTag(tagId);
    }

    public void removeGroupMappingUser(long userId) {
        groupMappingDao.removeGroupMappingUser(userId);
    }

    public void clearAllGroupMapping() {
        groupMappingDao.clearAllGroupMapping();
    }
}
