/*
 * Holds a groupId together with a set of nullable Long ids: category, compensation, mileage rate,
 * switch target, tag, user, organization, custom field option, settings module and activity. Every
 * field starts null and has only a plain getter and setter. Nothing here requires any particular
 * id to be set, limits how many are set together, or checks that an id exists.
 */
package com.zalvebex.declaree.db_room.entity;

public class GroupMapping {
    private Long localId;
    private Long groupId;
    private Long categoryId;
    private Long compensationId;
    private Long mileageRateId;
    private Long switchTargetId;
    private Long tagId;
    private Long userId;
    private Long organizationId;
    private Long customFieldOptionId;
    /**
     * settingsModule is a Long like the ids around it, so it is set and read as a number, not as a
     * name.
     */
    private Long settingsModule;
    /**
     * Like every other field, this one stays null unless it is set, so callers must check for null
     * before unboxing it.
     */
    private Long activityId;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCompensationId() {
        return compensationId;
    }

    public void setCompensationId(Long compensationId) {
        this.compensationId = compensationId;
    }

    public Long getMileageRateId() {
        return mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public Long getSwitchTargetId() {
        return switchTargetId;
    }

    public void setSwitchTargetId(Long switchTargetId) {
        this.switchTargetId = switchTargetId;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCustomFieldOptionId() {
        return customFieldOptionId;
    }

    public void setCustomFieldOptionId(Long customFieldOptionId) {
        this.customFieldOptionId = customFieldOptionId;
    }

    public Long getSettingsModule() {
        return settingsModule;
    }

    public void setSettingsModule(Long settingsModule) {
        this.settingsModule = settingsModule;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
