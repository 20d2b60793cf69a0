/*
 * Declares how User records are inserted or replaced, checked for presence by id, cleared, and
 * read singly or per organization.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.User;

import java.util.List;

public interface UserDao {

    public long insertUser(User user);

    public long insertOrReplaceUser(User user);

    public int isUserPresent(long userId);

    public int clearUserTable();

    public List<User> getAllUser(long organizationId);

    public User getUserData(long userId);

}
