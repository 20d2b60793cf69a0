/*
 * Declares how links between a user and a switch user are stored, removed per parent user,
 * cleared, and read in either direction.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.List;

public interface UserMappingUserDao {
    public long mapUserWithSwitchUser(UserMapping userMapping);

    public void removeMapUserWithUser(long parentUserId);

    public int clearUserMappingTable();

    public List<UserMapping> getUserMappings();

    public List<Long> getUserMappings(long userMapId);

    public Long getUserMappingsParent(long userMapId);

}
