/*
 * Serializable holder for an organization activity's settings: enable and comment flags, holiday
 * and future-day limits, a maximum, a list of days and the groups it belongs to. Every field is a
 * boxed type, so any value can be null when absent, and callers must check before unboxing. There
 * is no logic, only getters and setters.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity implements Serializable {
    private Long id;
    /**
     * Marked transient, so Java serialization skips it: after an Activity is serialized and
     * deserialized, orgId is null and must be set again by whoever restores it.
     */
    private transient Long orgId;
    private String name;
    /**
     * These Boolean wrappers are returned as objects by the is* getters, so using one directly in
     * a condition unboxes it and throws NullPointerException when the value is null.
     */
    private Boolean enabled;
    private Boolean comments_enabled;
    private Boolean comments_required;
    private Boolean holidays_allowed;
    private Boolean default_activity;
    private Integer future_days;
    private Integer maximum;
    /**
     * The getter returns this stored list itself rather than a copy, so a caller that edits it
     * changes this Activity.
     */
    private ArrayList<Integer> days;
    private List<Groups> groups;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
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

    public Boolean isComments_enabled() {
        return comments_enabled;
    }

    public void setComments_enabled(Boolean comments_enabled) {
        this.comments_enabled = comments_enabled;
    }

    public Boolean isComments_required() {
        return comments_required;
    }

    public void setComments_required(Boolean comments_required) {
        this.comments_required = comments_required;
    }

    public Boolean isHolidays_allowed() {
        return holidays_allowed;
    }

    public void setHolidays_allowed(Boolean holidays_allowed) {
        this.holidays_allowed = holidays_allowed;
    }

    public Boolean isDefault_activity() {
        return default_activity;
    }

    public void setDefault_activity(Boolean default_activity) {
        this.default_activity = default_activity;
    }

    public Integer getFuture_days() {
        return future_days;
    }

    public void setFuture_days(Integer future_days) {
        this.future_days = future_days;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public ArrayList<Integer> getDays() {
        return days;
    }

    public void setDays(ArrayList<Integer> days) {
        this.days = days;
    }

    public List<Groups> getGroups() {
        return groups;
    }

    public void setGroups(List<Groups> groups) {
        this.groups = groups;
    }
}
