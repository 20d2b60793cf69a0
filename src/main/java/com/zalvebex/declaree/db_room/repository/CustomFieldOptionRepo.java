/*
 * Saves and reads the options of custom fields, and attaches each option's groups by its server id
 * through the group repository. Options are stored under a custom field id. A read fetches either
 * all options of a field or only those under one parent option, then fills in their groups.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldOptionDao;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Groups;

import java.util.ArrayList;

public class CustomFieldOptionRepo {
    private CustomFieldOptionDao customFieldOptionDao;
    private DeclareeRepo declareeRepo;

    public CustomFieldOptionRepo(DeclareeDatabase db) {
        if (customFieldOptionDao == null) {
            customFieldOptionDao = db.customFieldOptionDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Groups are linked by the option's server id before the option row is written. The field id
     * is set on the passed object, so the stored row belongs to customFieldId.
     */
    public void insertOrReplaceCustomFieldOptions(CustomFieldOptions options, long customFieldId) {

        if (options.getGroups() != null && options.getGroups().size() > 0) {
            for (Groups groups : options.getGroups()) {
                declareeRepo.getGroupRepo().insertOrReplaceGroupsOfCustomeFieldOption(groups, options.getServerId());
            }
        }
        options.setFieldId(customFieldId);
        customFieldOptionDao.insertCustomFieldOptions(options);
    }

    /**
     * Saves each option in list order through the single-option method; a null list throws in the
     * for-each.
     */
    public void insertOrReplaceCustomFieldOptions(ArrayList<CustomFieldOptions> options, long customFieldId) {
        for (CustomFieldOptions customFieldOptions : options) {
            insertOrReplaceCustomFieldOptions(customFieldOptions, customFieldId);
        }
    }

    /**
     * An id of 0 or below means no option and returns null without a query. CustomFieldRepo passes
     * a field's default option id here, so a field without a default gets null.
     */
    public CustomFieldOptions getOption(long optionId) {
        if (optionId <= 0)
            return null;
        else {
            CustomFieldOptions option = customFieldOptionDao.getCustomFieldOption(optionId);
            if (option != null) {
                option.setGroups(declareeRepo.getGroupRepo().getGroupsCustomFieldOption(option.getServerId()));
            }
            return option;
        }
    }

    public int removeOptions(long customFieldId) {
        return customFieldOptionDao.removeOptions(customFieldId);
    }

    /**
     * A parentOptionId above 0 narrows the result to options under that parent, while 0 or less
     * returns every option of the field; for example getOptions(12, 0) versus getOptions(12, 40).
     */
    public ArrayList<CustomFieldOptions> getOptions(long customFieldId, long parentOptionId) {
        ArrayList<CustomFieldOptions> options = new ArrayList<>();
        if (parentOptionId > 0) {
            options.addAll(customFieldOptionDao.getCustomFieldOptionByParentAndField(customFieldId, parentOptionId));
        } else {
            options.addAll(customFieldOptionDao.getCustomFieldOptionByField(customFieldId));
        }
        if (options.size() > 0) {
            for (CustomFieldOptions option : options) {
                option.setGroups(declareeRepo.getGroupRepo().getGroupsCustomFieldOption(option.getServerId()));
            }
        }
        return options;
    }

    public int clearCustomFieldTable() {
        return customFieldOptionDao.clearCustomFieldTable();
    }
}
