/*
 * Serializable model of a tag: identity and display fields, flags for enabled, children and proof,
 * a list of integer types, the groups it belongs to, and links to a parent tag and a manager user.
 * parentId and managerId sit beside the parent and manager objects, and nothing here keeps each id
 * in step with its object. The Boolean fields are boxed, so their is-getters may return null.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class Tags implements Serializable {
    private String epochTime;
    private Boolean pulled;
    private Long id;
    private String name;
    private Boolean enabled;
    private Long index;
    private Boolean has_children;
    private String explanation;
    private ArrayList<Integer> types;
    private Boolean proof_required;
    private Long parentId;
    private Long managerId;
    private Integer recentTag;
    /**
     * Primitive and transient: Java serialization skips it, so a deserialized tag reads 0 here,
     * not null.
     */
    private transient long org_id;
    private ArrayList<Groups> groups;
    private User manager;
    /**
     * Same type as the enclosing class, so a tag can hold another tag as its parent and form a
     * chain; serializing a tag also serializes that parent chain.
     */
    private Tags parent;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Boolean isPulled() {
        return pulled;
    }

    public void setPulled(Boolean pulled) {
        this.pulled = pulled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public Boolean isHas_children() {
        return has_children;
    }

    public void setHas_children(Boolean has_children) {
        this.has_children = has_children;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public Boolean isProof_required() {
        return proof_required;
    }

    public void setProof_required(Boolean proof_required) {
        this.proof_required = proof_required;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public Integer getRecentTag() {
        return recentTag;
    }

    public void setRecentTag(Integer recentTag) {
        this.recentTag = recentTag;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    /**
     * manager and parent have no setters, so no method in this class assigns them; they stay null
     * until populated some other way, and setManagerId does not change manager.
     */
    public User getManager() {
        return manager;
    }

    public Tags getParent() {
        return parent;
    }
}
