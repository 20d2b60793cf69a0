/*
 * Stores custom fields per organization and kind, and reads them back with their options and
 * default option filled in through CustomFieldOptionRepo. Saving a list rewrites each field's
 * option rows, removing the old ones first, before writing the field row. Reads return top-level
 * fields, optionally filtered by category. They also return child fields for a given place id,
 * position and selected option, keeping only those that are enabled.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.CustomFieldDao;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldRepo {
    CustomFieldDao customFieldDao;
    DeclareeRepo declareeRepo;

    public CustomFieldRepo(DeclareeDatabase database) {
        if (customFieldDao == null) {
            customFieldDao = database.customFieldDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Nothing is saved for a null or empty list or an orgId of 0 or less. Each field is stamped
     * with orgId and kind before its rows are written.
     */
    public void insertOrReplaceCustomFields(ArrayList<CustomField> customFields, long orgId, int kind) {
        if (customFields != null && customFields.size() > 0) {
            if (orgId > 0) {
                for (CustomField customField : customFields) {
                    customField.setOrgId(orgId);
                    customField.setKind(kind);
                    // The default option is saved under this field's server id, and its server id
                    // is copied into the field's defaultOption value.
                    if (customField.getDefault_option() != null) {
                        customField.setDefaultOption(customField.getDefault_option().getServerId());
                        declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(customField.getDefault_option(), customField.getServerId());
                    }
                    // Old options are removed before the new list is inserted, so options missing
                    // from the new data disappear. A failed removal here is printed and the
                    // inserts still run. With a null options list, every option of the field is
                    // removed, and an exception from that removal reaches the caller.
                    if (customField.getOptions() != null) {
                        try {
                            declareeRepo.getCustomFieldOptionRepo().removeOptions(customField.getServerId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        declareeRepo.getCustomFieldOptionRepo().insertOrReplaceCustomFieldOptions(customField.getOptions(), customField.getServerId());
                    } else {
                        declareeRepo.getCustomFieldOptionRepo().removeOptions(customField.getServerId());
                    }
                    customFieldDao.insertOrReplaceCustomFields(customField);
                }
            }
        }
    }

    /**
     * Writes the single field as given, without stamping org or kind and without touching options;
     * null is ignored.
     */
    public void insertOrReplaceCustomFields(CustomField customField) {
        if (customField != null) {
            customFieldDao.insertOrReplaceCustomFields(customField);
        }
    }

    /**
     * For each top-level field, loads its options with parent 0, meaning all options of the field,
     * and its default option. The default is null when defaultOption is 0 or below.
     */
    public ArrayList<CustomField> getParentFields(long orgId, int kind) {
        ArrayList<CustomField> fields = new ArrayList<>(customFieldDao.getParentCustomFields(orgId, kind));
        ArrayList<CustomField> fields1 = new ArrayList<>();
        for (CustomField field : fields) {
            field.setOptions(declareeRepo.getCustomFieldOptionRepo().getOptions(field.getServerId(), 0));
            field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
            fields1.add(field);
        }
        return fields1;
    }

    /**
     * Same enrichment as getParentFields, with the DAO also filtering by categoryId.
     */
    public ArrayList<CustomField> getParentFieldsWithCategory(long orgId, int kind, long categoryId) {
        ArrayList<CustomField> fields = new ArrayList<>(customFieldDao.getParentCustomFieldsWithCategory(orgId, kind, categoryId));
        ArrayList<CustomField> fields1 = new ArrayList<>();
        for (CustomField field : fields) {
            field.setOptions(declareeRepo.getCustomFieldOptionRepo().getOptions(field.getServerId(), 0));
            field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
            fields1.add(field);
        }
        return fields1;
    }

    /**
     * Only the default option is filled in here; the options list is not loaded.
     */
    public CustomField getCustomField(long customFieldId) {
        CustomField field = customFieldDao.getCustomField(customFieldId);
        field.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(field.getDefaultOption()));
        return field;
    }

    public void deleteCustomField(long orgId, int kind) {
        customFieldDao.deleteCustomField(orgId, kind);
    }

    public List<Long> getChildFieldIds(long placeId, int end, Long defaultId) {
        return customFieldDao.getChildFieldIds(placeId, end, defaultId);
    }

    /**
     * Disabled fields from the DAO are dropped. With a non-null defaultId, options are narrowed to
     * children of the selected option; otherwise all options of the field load. Returns null when
     * the DAO gives nothing, but an empty list when every field is disabled. The options argument
     * must be non-null because its server id is read first.
     */
    public List<CustomField> getchildFields(long placeId, int start, Long defaultId, CustomFieldOptions options) {
        List<CustomField> list1 = customFieldDao.getChildField(placeId, start, defaultId, options.getServerId());
        List<CustomField> list = new ArrayList<>();
        if (list1 != null && list1.size() > 0) {
            for (CustomField customField : list1) {
                if (customField.isEnabled()) {
                    customField.setDefault_option(declareeRepo.getCustomFieldOptionRepo().getOption(customField.getDefaultOption()));
                    if (defaultId != null) {
                        customField.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(customField.getServerId(), options.getServerId()));
                    } else {
                        customField.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(customField.getServerId(), 0));
                    }
                    list.add(customField);
                }
            }
            return list;
        }
        return null;
    }


    /**
     * Works like getchildFields with an extra categoryId filter in the DAO query, and keeps the
     * same rule of null versus an empty list.
     */
    public List<CustomField> getchildFieldsCategory(long placeId, int start, Long defaultId,
                                                    CustomFieldOptions options, long categoryId) {
        List<CustomField> list1 = customFieldDao.getChildFieldCategory(placeId, start,
                defaultId, options.getServerId(), categoryId);
        List<CustomField> list = new ArrayList<>();
        if (list1 != null && list1.size() > 0) {
            for (CustomField customField : list1) {
                if (customField.isEnabled()) {
                    customField.setDefault_option(declareeRepo.getCustomFieldOptionRepo()
                            .getOption(customField.getDefaultOption()));
                    if (defaultId != null) {
                        customField.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo()
                                .getOptions(customField.getServerId(), options.getServerId()));
                    } else {
                        customField.setOptions(DeclareeRepo.getInstance().getCustomFieldOptionRepo()
                                .getOptions(customField.getServerId(), 0));
                    }
                    list.add(customField);
                }
            }
            return list;
        }
        return null;
    }


    public int clearCustomFieldTable() {
        return customFieldDao.clearCustomFieldTable();
    }
}
