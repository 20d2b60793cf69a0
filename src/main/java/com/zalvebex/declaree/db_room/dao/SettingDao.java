/*
 * Declares Room access to the settings table: two inserts that differ only in conflict handling, a
 * table clear, a full read and a read by id, a count by server_id, and delete and update of one
 * entity.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Settings;

import java.util.List;

@Dao
public interface SettingDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceSettingsWithObjects(Settings settings);

    /**
     * Uses the default conflict strategy ABORT, so a clashing key throws instead of replacing the
     * row.
     */
    @Insert
    long insertOnlySettings(Settings settings);

    @Query("DELETE FROM settings ")
    int clearSettingTable();

    @Query("SELECT * FROM settings")
    List<Settings> getSettings();

    @Query("SELECT count(*) FROM settings WHERE 	server_id=:settingsServerId")
    int isPresentInDatabase(long settingsServerId);

    @Query("SELECT * FROM settings WHERE settings_id=:settings_id")
    Settings getSettings(long settings_id);

    @Delete
    void deleteSetting(Settings settings);

    @Update
    void updateSetting(Settings settings);


}
