/*
 * Declares custom field option operations: single and batch insert, update, delete, list all or by
 * field, lookup by local id, clear, removal by custom field id, and a listing by parent and field.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

public interface CustomFieldOptionDao {
    void insertCustomFieldOptions(CustomFieldOptions customFieldOptions);

    void updateCustomFieldOption(CustomFieldOptions customFieldOptions);

    void deleteCustomFieldOption(CustomFieldOptions customFieldOptions);

    /**
     * This overload takes ArrayList rather than List, so callers holding another List type must
     * copy it first.
     */
    void insertCustomFieldOptions(ArrayList<CustomFieldOptions> customFieldOptions);

    List<CustomFieldOptions> getCustomFieldOptions();

    int clearCustomFieldTable();

    List<CustomFieldOptions> getCustomFieldOptionByField(long fieldId);

    CustomFieldOptions getCustomFieldOption(long localId);

    /**
     * The int result is a count. The custom field id selects which options are removed.
     */
    int removeOptions(long id);

    List<CustomFieldOptions> getCustomFieldOptionByParentAndField(long parentId, long fieldId);

}
