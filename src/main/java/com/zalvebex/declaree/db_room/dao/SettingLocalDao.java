/*
 * Declares Room access to the setting_locals table. Rows are read and counted by the pair local_id
 * and server_id, while insert, update and delete work on a whole LocalSetting entity.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.LocalSetting;

import java.util.List;

@Dao
public interface SettingLocalDao {

    @Insert
    long insertSettingLocals(LocalSetting settingLocal);

    /**
     * Update and delete return the number of rows changed, which is 0 when the entity's key
     * matches nothing.
     */
    @Update
    int updateSettingLocal(LocalSetting settingLocal);

    @Delete
    int deleteSettingLocal(LocalSetting settingLocal);

    @Query("DELETE FROM setting_locals")
    int clearSettingLocalTable();

    @Query("SELECT * FROM setting_locals")
    List<LocalSetting> getSettingLocals();

    @Query("SELECT * FROM setting_locals WHERE local_id=:local_id And server_id=:server_id")
    LocalSetting getSettingLocals(long local_id, long server_id);

    @Query("SELECT count(*) FROM setting_locals WHERE local_id=:local_id And server_id=:server_id")
    long isPresent(long local_id, long server_id);


}
