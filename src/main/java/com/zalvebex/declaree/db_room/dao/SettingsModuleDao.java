/*
 * Declares the Room data access contract for `settings_module` rows: replacing inserts, reads of
 * all rows or only those for one organization, and a full table wipe.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.List;

@Dao
public interface SettingsModuleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceSettings(SettingsModule settings);


    @Query("SELECT * FROM settings_module")
    List<SettingsModule> getSettingsModules();

    /**
     * `:orgId` is bound from the parameter of the same name; a row whose `org_id` is NULL never
     * matches.
     */
    @Query("SELECT * FROM settings_module WHERE org_id=:orgId")
    List<SettingsModule> getSettingsModules(long orgId);

    @Query("DELETE FROM settings_module")
    int clearSettingModuleTable();
}
