/*
 * Declares the Room data-access interface for the organization table: inserting an entity (plain,
 * or replacing on conflict), updating and deleting one, emptying the table with a count of deleted
 * rows, and reading rows filtered by account_id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Organization;

import java.util.List;

@Dao
public interface OrganizationDao {

    @Insert
    long insertOrganization(Organization organization);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceOrganization(Organization organization);

    @Update
    void updateOrganization(Organization organization);

    @Delete
    void deleteOrganization(Organization organization);

    @Query("DELETE FROM organization")
    int clearOrgTable();

    /**
     * Because the return type is a single object, Room maps only the first matching row and
     * returns null when no row matches.
     */
    @Query("SELECT * FROM organization where account_id=:accountID")
    Organization getOrganizationExpired(long accountID);

    @Query("SELECT * FROM organization where account_id=:accountID")
    List<Organization> getOrganizations(long accountID);

    @Query("SELECT * FROM organization")
    List<Organization> getAllOrganization(long accountID);

}
