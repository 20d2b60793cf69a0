/*
 * Saves and reads settings-module rows for an organization through a DAO taken from the database
 * passed in. Before a row is saved, the nested module's id, key and name are copied onto it and
 * the organization id is set, so that reads by organization id find it.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingsModuleDao;
import com.zalvebex.declaree.pojo.Modules;
import com.zalvebex.declaree.pojo.SettingsModule;

import java.util.ArrayList;

public class SettingsModuleRepo {

    private SettingsModuleDao settingsModuleDao;
    DeclareeRepo declareeRepo;

    public SettingsModuleRepo(DeclareeDatabase db) {
        if (settingsModuleDao == null) {
            settingsModuleDao = db.settingsModuleDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public long insertOrReplace(SettingsModule item, long orgId) {
        Modules module = item.getModule();
        // Each field is copied only when it is non-null. A module with a null key therefore leaves
        // the row's own key as it was.
        if (module != null){
            if (module.getId() != null)
            item.setModuleId(module.getId());
            if (module.getKey()!=null)
                item.setKey(module.getKey());
            if (module.getName() != null)
                item.setName(module.getName());
        }
        item.setOrgId(orgId);
        return settingsModuleDao.insertOrReplaceSettings(item);
    }

    public ArrayList<SettingsModule> getSettingModules(long orgId) {
        // The DAO result is wrapped in a new ArrayList so that callers receive that concrete type.
        return new ArrayList<>(settingsModuleDao.getSettingsModules(orgId));
    }
    public int clearSettingModuleTable() {
        return settingsModuleDao.clearSettingModuleTable();
    }

}
