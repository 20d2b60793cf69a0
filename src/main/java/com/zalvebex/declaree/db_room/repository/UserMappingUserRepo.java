/*
 * Records and reads links between a user and the users they can switch to, stored as UserMapping
 * rows through a DAO from the given database. UserRepo writes one mapping per saved switch target
 * and reads the mapped ids back to build its navigation list.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.UserMappingUserDao;
import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.ArrayList;

public class UserMappingUserRepo {
    UserMappingUserDao userMappingDao;
    DeclareeRepo declareeRepo;

    public UserMappingUserRepo(DeclareeDatabase db) {
        if (userMappingDao == null) {
            userMappingDao = db.userMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long mapUserWithSwitchUser(UserMapping item) {
        return userMappingDao.mapUserWithSwitchUser(item);
    }

    /**
     * Builds the UserMapping from the two ids in the same order UserRepo uses (user first, then
     * mapped user) and stores it the same way as the other overload.
     */
    public long mapUserWithSwitchUser(long userId,long mappedUserId) {
        UserMapping item = new UserMapping(userId,mappedUserId);
        return userMappingDao.mapUserWithSwitchUser(item);
    }

    public void removeMapUserWithUser(long appId) {
        userMappingDao.removeMapUserWithUser(appId);
    }

    public int clearUserMappingTable() {
       return userMappingDao.clearUserMappingTable();
    }

    /**
     * Returns the mapped user ids for userId as a new ArrayList. getAllUserForNavList loads a full
     * user for each id.
     */
    public ArrayList<Long> getUserMappingList(long userId) {
        return new ArrayList<>(userMappingDao.getUserMappings(userId));
    }

    public Long getUserMappingParent(long userId) {
        return userMappingDao.getUserMappingsParent(userId);
    }
}
