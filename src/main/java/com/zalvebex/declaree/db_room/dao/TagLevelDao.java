/*
 * Declares the Room data access contract for `tag_level` rows: replacing inserts, reads of every
 * row or of one organization's rows, and a full table wipe returning the deleted count.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.TagLevel;

import java.util.List;

@Dao
public interface TagLevelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceTagLevel(TagLevel tag);

    @Query("SELECT * FROM tag_level")
    List<TagLevel> getTagLevels();

    @Query("SELECT * FROM tag_level WHERE org_id=:organizationId")
    List<TagLevel> getTagLevels(long organizationId);

    @Query("DELETE FROM tag_level")
    int clearTagsTable();
}
