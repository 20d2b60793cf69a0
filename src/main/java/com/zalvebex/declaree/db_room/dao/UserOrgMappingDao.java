/*
 * Declares storage for UserOrgMapping records. It covers single and varargs inserts, updating or
 * deleting one mapping, deleting every mapping of a user with a count returned, clearing the
 * table, and listing all mappings.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

import java.util.List;

public interface UserOrgMappingDao {

    public long mapUserWithOrg(UserOrgMapping userOrgMapping);

    public void insertUserOrgMappings(UserOrgMapping ... userOrgMappings);

    public void updateUserOrgMapping(UserOrgMapping userOrgMapping);

    public void deleteUserOrgMapping(UserOrgMapping userOrgMapping);

    public int deleteAllOrgMappingOfUser(long userId);

    public int clearUserOrgMappingTable();

    public List<UserOrgMapping> getUserOrgMappings();

}
