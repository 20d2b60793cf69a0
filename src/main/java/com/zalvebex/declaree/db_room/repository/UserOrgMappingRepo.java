/*
 * Writes user-to-organization mapping rows, deletes all of one user's mappings, or clears the
 * table. Each goes through a DAO from the given database and returns that DAO's result.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserOrgMappingDao;
import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

public class UserOrgMappingRepo {

    UserOrgMappingDao userOrgMappingDao;
    DeclareeRepo declareeRepo;

    public UserOrgMappingRepo(DeclareeDatabase db) {
        if (userOrgMappingDao == null) {
            userOrgMappingDao = db.userOrgMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long mapUserWithOrg(UserOrgMapping userOrgMapping) {
        return userOrgMappingDao.mapUserWithOrg(userOrgMapping);
    }

    /**
     * Removes the user's mappings for every organization in one call and returns the DAO's int
     * result.
     */
    public int deleteAllOrgMappingOfUser(long userID) {
       return userOrgMappingDao.deleteAllOrgMappingOfUser(userID);
    }

    public int clearUserOrgMappingTable() {
        return userOrgMappingDao.clearUserOrgMappingTable();
    }
}
