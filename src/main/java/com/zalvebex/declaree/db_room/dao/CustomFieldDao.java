/*
 * Declares custom field operations: insert-or-replace, update, list, clear, lookup by field id,
 * parent fields per organization and type code (optionally by object id), child fields and their
 * ids, and deletion by field and organization.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomField;

import java.util.List;

public interface CustomFieldDao {

    void insertOrReplaceCustomFields(CustomField customField);

    void updateCustomField(CustomField customField);

    List<CustomField> getCustomFields();

    int clearCustomFieldTable();

    /**
     * The object argument is a boxed Long, so callers may pass null, unlike the primitive ids
     * beside it.
     */
    List<CustomField> getChildField(long fieldId, int type, Long object, long remainingMinutes);

    List<CustomField> getChildFieldCategory(long fieldId, int type, Long object, long remainingMinutes, long code);

    CustomField getCustomField(long fieldId);

    List<CustomField> getParentCustomFields(long orgId, int typeCode);

    List<CustomField> getParentCustomFieldsWithCategory(long orgId, int typeCode, long objectId);

    List<Long> getChildFieldIds(long fieldId, int type, Long object);

    void deleteCustomField(long fieldId, int organizationId);
}
