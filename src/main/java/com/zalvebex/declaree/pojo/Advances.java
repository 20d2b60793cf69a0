/*
 * Serializable holder for one advance: a local id and a server id, the amount, value, currency,
 * rate and date, ids of the linked user, author, organization, category, resource and report, and
 * the matching full objects. The class has only plain getters and setters, and every numeric field
 * is boxed, so any of them can be null and unboxing a missing one throws NullPointerException. The
 * author can be read but has no setter, while the user has both.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.List;

public class Advances implements Serializable {
    /**
     * Two separate ids are kept side by side, so code that matches advances must choose whether it
     * compares localId or id.
     */
    private Long localId;
    private Long id;
    /**
     * amount, value and rate are stored independently, and nothing in this class keeps them
     * consistent, so whoever changes one must update the others.
     */
    private Double amount;
    private Double value;
    private String currency;
    private Double rate;
    /**
     * Kept as a plain string; this class checks no format.
     */
    private String date;
    private Long userId;
    private Long authorId;
    private Long organizationId;
    private String description;
    private Long categoryId;
    private Long resourceId;
    private Long reportId;
    private Integer flag;
    /**
     * Pairs with reportId the same way localId pairs with id, pointing at the report's local row
     * instead of its server record.
     */
    private Long reportLocalId;
    /**
     * String identifier kept alongside the numeric ids; ClickAdvanceItem passes a tapped advance
     * by this hash.
     */
    private String hash;
    /**
     * Full objects sit beside their id fields, such as user with userId and categories with
     * categoryId; setting one never updates the other, so both must be set together.
     */
    private User author;
    private Categories categories;
    /**
     * The getter returns this stored list itself rather than a copy, so a caller that changes it
     * changes this advance.
     */
    private List<CustomFieldValue> customFieldValues;
    private Organization organization;
    private Resources resources;
    private User user;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Long getReportLocalId() {
        return reportLocalId;
    }

    public void setReportLocalId(Long reportLocalId) {
        this.reportLocalId = reportLocalId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public User getAuthor() {
        return author;
    }

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
