/*
 * Serializable holder for one settings entry: its own id, the id of the module it belongs to, a
 * key and a name, plus an optional Modules object. orgId is transient, so Java serialization drops
 * it and a deserialized copy has it null.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class SettingsModule implements Serializable {
    private Long id;
    private Long moduleId;
    private String key;
    private String name;
    private transient Long orgId;
    /**
     * Set independently of moduleId, so nothing here keeps the object and the id in agreement.
     */
    private Modules module;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Modules getModule() {
        return module;
    }

    public void setModule(Modules module) {
        this.module = module;
    }
}
