/*
 * Saves an organization's settings together with the objects they carry (origin place, billable
 * groups and modules) and rebuilds them on read. Writing also records the organization id and its
 * passcode length in Preferences through DeclareeRepo.mContext. The settings row takes the
 * organization id as its id, and getSettings looks it up by that id.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingDao;
import com.zalvebex.declaree.db_room.entity.Places;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Origin;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.SettingsModule;
import com.zalvebex.declaree.util.Preferences;

import javax.inject.Inject;

public class SettingRepo {
    private static final String TAG = "SettingRepo";
    SettingDao settingDao;
    DeclareeRepo declareeRepo;

    @Inject
    public SettingRepo(DeclareeDatabase mSettingDatabase) {
        if(settingDao == null){
            settingDao = mSettingDatabase.settingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * The origin's google id becomes the default region unless it is empty or the literal text
     * "null". The place itself is saved before the settings row in either case, and getSettings
     * later turns that region back into an origin through the place repo.
     */
    public long insertOrReplaceSettingsWithObjects(Organization organization){
        Settings settings =organization.getSettings();
        settings.setId(organization.getOrganizationId());


        if(settings.getOrigin() != null  ){
            String originID = settings.getOrigin().getGoogleId();

            if(!TextUtils.isEmpty(originID) && !originID.equals("null")){
                settings.setDefaultRegion(originID);
            }
            declareeRepo.getPlaceRepo().insertOrUpdate(new Places(settings.getOrigin()));
        }

        // Returns the DAO result for the settings row; groups, preferences and modules are written
        // after it whatever that result is.
        long localId = settingDao.insertOrReplaceSettingsWithObjects(settings);

        if(settings.getBillable_groups() != null && settings.getBillable_groups().size() > 0){
            for (Groups groups:settings.getBillable_groups() ) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfSettings(groups,organization.getOrganizationId());
            }
        }

        Log.d(TAG, "setSelectedOrganization:  RANDOM : " + organization.getOrganizationId());
        Preferences.setRandomOrganization(DeclareeRepo.mContext, organization.getOrganizationId());

        Preferences.setPasscodeLength(DeclareeRepo.mContext,organization.getOrganizationId(),settings.getPasscode_lenth());

        if(settings.getSettingsModule() != null && settings.getSettingsModule().size()>0){
            for (SettingsModule module : settings.getSettingsModule()){
                declareeRepo.getSettingsModuleRepo().insertOrReplace(module,organization.getOrganizationId());
            }
        }

        return localId;

    }

    public boolean isPresentInDatabase(long settingServerId){
        return settingDao.isPresentInDatabase(settingServerId) > 0;

    }

    /**
     * Returns null when the organization has no stored settings. Otherwise the billable groups are
     * reloaded from the group repo, and the origin is set only when a place is found for a
     * non-empty default region.
     */
    public Settings getSettings( long organization_id){
        Settings settings =settingDao.getSettings(organization_id);
        if(settings != null){
            settings.setBillable_groups(declareeRepo.getGroupRepo().getGroupsSetting(organization_id));

            if(!TextUtils.isEmpty(settings.getDefaultRegion())){
                Places places = declareeRepo.getPlaceRepo().getPlaces(settings.getDefaultRegion());
                if(places != null)
                    settings.setOrigin(new Origin(places));
            }
            return settings;
        }else {
            return null;
        }
    }

    public int clearSettingTable(){
        return settingDao.clearSettingTable();
    }
}
