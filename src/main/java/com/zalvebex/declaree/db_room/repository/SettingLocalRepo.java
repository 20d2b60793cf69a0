/*
 * Saves and loads the local settings for a user and organization: default tags, category and
 * payment method. On save, each default that is set is stored as an id on the setting, and enabled
 * tags and the payment method are also written through their own repos via DeclareeRepo. On load,
 * those ids are turned back into objects. The setting row is found by user id together with
 * organization id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.SettingLocalDao;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Tags;

public class SettingLocalRepo {

    SettingLocalDao settingLocalDao;
    DeclareeRepo declareeRepo;


    public SettingLocalRepo(DeclareeDatabase declareeDatabase) {
        if(settingLocalDao == null){
            settingLocalDao = declareeDatabase.settingLocalDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * Returns the insert result for a new user and organization pair; on update it returns
     * whatever updateSettingLocal gives, in place of the found local id.
     */
    public long insertOrUpdate(LocalSetting localSetting){

        long localId;

        // A default tag is kept only when present and enabled. For example, tag 1 with isEnabled
        // false stores id 0 and is not written to the tag repo. Tags 2 and 3 follow the same rule.
        if(localSetting.getDefaultTag1() != null &&
            localSetting.getDefaultTag1() != null && localSetting.getDefaultTag1().isEnabled()
        ){
            localSetting.setDefaultTag1Id(localSetting.getDefaultTag1().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(localSetting.getDefaultTag1(),localSetting.getOrganizationId());
        }else {
            localSetting.setDefaultTag1Id((long) 0);
        }

        if(localSetting.getDefaultTag2() != null &&
            localSetting.getDefaultTag2() != null && localSetting.getDefaultTag2().isEnabled()
        ){
            localSetting.setDefaultTag2Id(localSetting.getDefaultTag2().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(localSetting.getDefaultTag2(),localSetting.getOrganizationId());
        }else {
            localSetting.setDefaultTag2Id((long) 0);
        }

        if(localSetting.getDefaultTag3() != null &&
            localSetting.getDefaultTag3() != null && localSetting.getDefaultTag3().isEnabled()
        ){
            localSetting.setDefaultTag3Id(localSetting.getDefaultTag3().getId());
            declareeRepo.getTagsRepo().insertOrReplaceDefaultTags(localSetting.getDefaultTag3(),localSetting.getOrganizationId());
        }else {
            localSetting.setDefaultTag3Id((long) 0);
        }


        // Unlike the tags and the payment method, the category contributes only its id; no
        // category row is written here.
        if(localSetting.getDefaultCategory() != null){
            localSetting.setDefaultCategoryId(localSetting.getDefaultCategory().getId());
        }else {
            localSetting.setDefaultCategoryId((long) 0);
        }

        if(localSetting.getDefaultPaymentMethod() != null){
            localSetting.setDefaultPaymentId(localSetting.getDefaultPaymentMethod().getId());
            declareeRepo.getPaymentMethodRepo().insertOrReplacePaymentMethod(localSetting.getDefaultPaymentMethod(),localSetting.getOrganizationId());
        }else {
            localSetting.setDefaultPaymentId((long) 0);
        }

        // isPresent gives the local id of the row for this user and organization, or zero or less
        // when there is none, which selects insert.
        localId = settingLocalDao.isPresent(localSetting.getUserId(),localSetting.getOrganizationId());
        if(localId > 0){
            localSetting.setLocalId(localId);
            localId = settingLocalDao.updateSettingLocal(localSetting);
        }else {
            localId = settingLocalDao.insertSettingLocals(localSetting);
        }
        return localId;

    }

    /**
     * Never returns null: when no row is stored, a new empty LocalSetting is returned.
     */
    public LocalSetting getLocalSettings(long user_id, long organization_id){

        LocalSetting setting = settingLocalDao.getSettingLocals(user_id,organization_id);

        if(setting != null){
            if(setting.getDefaultCategoryId() != null){
                setting.setDefaultCategory(declareeRepo.getCategoryRepo().getCategory(setting.getDefaultCategoryId()));
            }

            if(setting.getDefaultPaymentId() != null){
                setting.setDefaultPaymentMethod(declareeRepo.getPaymentMethodRepo().getPaymentMethodById(setting.getDefaultPaymentId()));
            }

            // Tags are resolved as a chain: tag 2 is loaded only if tag 1 exists and is enabled,
            // and tag 3 only if tag 2 is. For example, with tag 1 disabled, tags 2 and 3 stay
            // unset even when they are enabled.
            if(setting.getDefaultTag1Id() != null){
                Tags tags=declareeRepo.getTagsRepo().getTags(setting.getDefaultTag1Id());
                if(tags != null && tags.isEnabled()){
                    setting.setDefaultTag1(tags);
                    if(setting.getDefaultTag2Id() != null){
                        Tags tags1=declareeRepo.getTagsRepo().getTags(setting.getDefaultTag2Id());
                        if(tags1 != null && tags1.isEnabled()){
                            setting.setDefaultTag2(tags1);
                            if(setting.getDefaultTag3Id() != null){

                                Tags tags2=declareeRepo.getTagsRepo().getTags(setting.getDefaultTag3Id());
                                if(tags2 != null && tags2.isEnabled()){
                                    setting.setDefaultTag3(tags2);
                                }
                            }
                        }
                    }
                }
            }
        }

        return (setting == null) ? new LocalSetting() : setting;
    }

    public int clearSettingLocalTable(){
        return  settingLocalDao.clearSettingLocalTable();
    }
}
