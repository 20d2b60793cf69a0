/*
 * Describes one selectable option of a custom field: a server id, the owning fieldId, a display
 * name and a stored value, a parent_id, an enabled flag and the Groups it belongs to. Gson fills
 * it by field name and reads serverId from "id".
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomFieldOptions implements Serializable {
    /**
     * Only this annotation ties the id key to serverId; every other field relies on its name
     * matching the payload key.
     */
    @SerializedName("id")
    private Long serverId;
    private Long fieldId;
    private String value;
    private Long parent_id;
    private Boolean enabled;
    private String name;
    /**
     * Declared as List rather than ArrayList, so any List implementation, including an
     * unmodifiable one, can be stored and handed back here.
     */
    private List<Groups> groups;

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Groups> getGroups() {
        return groups;
    }

    public void setGroups(List<Groups> groups) {
        this.groups = groups;
    }
}
