/*
 * Holds one user's local defaults for an organization: a currency plus a default category, payment
 * method and three tags, each stored both as an id and as the resolved object. The ids and the
 * objects are set independently, so changing defaultCategoryId leaves defaultCategory as it was,
 * and code that changes one must set the other. Every field starts null, and the class has only
 * the implicit no-argument constructor.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class LocalSetting implements Serializable {
    /**
     * Local row id, separate from userId and organizationId, which scope the settings.
     */
    private Long localId;
    private Long userId;
    private Long organizationId;
    /**
     * The five default ids below are Long and nullable, and a null means no default is recorded.
     */
    private Long defaultCategoryId;
    private Long defaultPaymentId;
    private Long defaultTag1Id;
    private Long defaultTag2Id;
    private Long defaultTag3Id;
    /**
     * A free currency string; it is not checked here.
     */
    private String currency;
    /**
     * Resolved objects for the ids above; each is stored as given, with no lookup or copy.
     */
    private Categories defaultCategory;
    private PaymentMethod defaultPaymentMethod;
    private Tags defaultTag1;
    private Tags defaultTag2;
    private Tags defaultTag3;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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

    public Long getDefaultCategoryId() {
        return defaultCategoryId;
    }

    public void setDefaultCategoryId(Long defaultCategoryId) {
        this.defaultCategoryId = defaultCategoryId;
    }

    public Long getDefaultPaymentId() {
        return defaultPaymentId;
    }

    public void setDefaultPaymentId(Long defaultPaymentId) {
        this.defaultPaymentId = defaultPaymentId;
    }

    public Long getDefaultTag1Id() {
        return defaultTag1Id;
    }

    public void setDefaultTag1Id(Long defaultTag1Id) {
        this.defaultTag1Id = defaultTag1Id;
    }

    public Long getDefaultTag2Id() {
        return defaultTag2Id;
    }

    public void setDefaultTag2Id(Long defaultTag2Id) {
        this.defaultTag2Id = defaultTag2Id;
    }

    public Long getDefaultTag3Id() {
        return defaultTag3Id;
    }

    public void setDefaultTag3Id(Long defaultTag3Id) {
        this.defaultTag3Id = defaultTag3Id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Categories getDefaultCategory() {
        return defaultCategory;
    }

    public void setDefaultCategory(Categories defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    public PaymentMethod getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public void setDefaultPaymentMethod(PaymentMethod defaultPaymentMethod) {
        this.defaultPaymentMethod = defaultPaymentMethod;
    }

    public Tags getDefaultTag1() {
        return defaultTag1;
    }

    public void setDefaultTag1(Tags defaultTag1) {
        this.defaultTag1 = defaultTag1;
    }

    public Tags getDefaultTag2() {
        return defaultTag2;
    }

    public void setDefaultTag2(Tags defaultTag2) {
        this.defaultTag2 = defaultTag2;
    }

    public Tags getDefaultTag3() {
        return defaultTag3;
    }

    public void setDefaultTag3(Tags defaultTag3) {
        this.defaultTag3 = defaultTag3;
    }
}
