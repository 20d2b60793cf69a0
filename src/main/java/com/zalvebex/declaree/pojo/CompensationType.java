/*
 * Describes a compensation type: a name, min and max bounds with a step, a unit, a rate with
 * currency and country, and many enabled, required and fixed flags for category, tag, files and
 * description. Linked records appear twice, as ids (tagId, tag2Id, vatId, compensationCategoryId,
 * template_id) and as nested objects (tag1, tag2, vat, category). Every setter touches one field
 * only, so keeping an id and its object in step is left to the caller. components lists the
 * Component entries attached to this type.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets a whole type, with its nested lists and objects, pass through Java
 * serialization, but only if every class it holds is also Serializable; otherwise writing it
 * throws NotSerializableException.
 */
public class CompensationType implements Serializable {
    private String epochTime;
    private Boolean pulled;
    private Long id;
    private String name;
    /**
     * min and max are Integer while step is Double, so bounds are whole numbers and steps may be
     * fractional; these setters accept any pair, including a min above max.
     */
    private Integer min;
    private Integer max;
    private Double step;
    private Boolean enabled;
    private Integer unit;
    private Double rate;
    /**
     * The fixed, enabled and required flags are independent boxed Booleans; no setter ties
     * required to enabled, and each one reads as null until it is assigned.
     */
    private Boolean rate_fixed;
    private Boolean vat_fixed;
    private Boolean number_fixed;
    private Boolean category_enabled;
    private Boolean category_required;
    private Boolean category_fixed;
    private Boolean tag_enabled;
    private Boolean tag_required;
    private Boolean tag_fixed;
    private Boolean files_enabled;
    private Boolean files_required;
    private Boolean description_enabled;
    private Boolean description_required;
    /**
     * tagId, tag2Id and compensationCategoryId start at 0L, so an unset link reads as 0. vatId and
     * template_id have no initializer and read as null, so the test for "no value" differs from
     * field to field.
     */
    private Long tagId = 0L;
    /**
     * transient, so Java serialization skips it; organizationId is null on a deserialized copy
     * until setOrganizationId is called.
     */
    private transient Long organizationId;
    private String currency;
    private String country;
    private Long template_id;
    private Boolean country_fixed;
    /**
     * Has the same 0L default as tagId; it sits beside the tag2 object below but is not derived
     * from it.
     */
    private Long tag2Id = 0L;
    private Long vatId;
    private Integer type;
    private Long compensationCategoryId = 0L;
    /**
     * Nested collections and objects are stored and returned by reference, so adding to the list
     * returned by getGroups or getComponents changes this type.
     */
    private ArrayList<Groups> groups;
    private ArrayList<Component> components;
    private Vats vat;
    private Tags tag1;
    private Tags tag2;
    private Categories category;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Returns the boxed value, which is null until setPulled runs; unboxing it directly in a
     * condition throws NullPointerException.
     */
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

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public Double getStep() {
        return step;
    }

    public void setStep(Double step) {
        this.step = step;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Boolean isRate_fixed() {
        return rate_fixed;
    }

    public void setRate_fixed(Boolean rate_fixed) {
        this.rate_fixed = rate_fixed;
    }

    public Boolean isVat_fixed() {
        return vat_fixed;
    }

    public void setVat_fixed(Boolean vat_fixed) {
        this.vat_fixed = vat_fixed;
    }

    public Boolean isNumber_fixed() {
        return number_fixed;
    }

    public void setNumber_fixed(Boolean number_fixed) {
        this.number_fixed = number_fixed;
    }

    public Boolean isCategory_enabled() {
        return category_enabled;
    }

    public void setCategory_enabled(Boolean category_enabled) {
        this.category_enabled = category_enabled;
    }

    public Boolean isCategory_required() {
        return category_required;
    }

    public void setCategory_required(Boolean category_required) {
        this.category_required = category_required;
    }

    public Boolean isCategory_fixed() {
        return category_fixed;
    }

    public void setCategory_fixed(Boolean category_fixed) {
        this.category_fixed = category_fixed;
    }

    public Boolean isTag_enabled() {
        return tag_enabled;
    }

    public void setTag_enabled(Boolean tag_enabled) {
        this.tag_enabled = tag_enabled;
    }

    public Boolean isTag_required() {
        return tag_required;
    }

    public void setTag_required(Boolean tag_required) {
        this.tag_required = tag_required;
    }

    public Boolean isTag_fixed() {
        return tag_fixed;
    }

    public void setTag_fixed(Boolean tag_fixed) {
        this.tag_fixed = tag_fixed;
    }

    public Boolean isFiles_enabled() {
        return files_enabled;
    }

    public void setFiles_enabled(Boolean files_enabled) {
        this.files_enabled = files_enabled;
    }

    public Boolean isFiles_required() {
        return files_required;
    }

    public void setFiles_required(Boolean files_required) {
        this.files_required = files_required;
    }

    public Boolean isDescription_enabled() {
        return description_enabled;
    }

    public void setDescription_enabled(Boolean description_enabled) {
        this.description_enabled = description_enabled;
    }

    public Boolean isDescription_required() {
        return description_required;
    }

    public void setDescription_required(Boolean description_required) {
        this.description_required = description_required;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(Long template_id) {
        this.template_id = template_id;
    }

    public Boolean getCountry_fixed() {
        return country_fixed;
    }

    public void setCountry_fixed(Boolean country_fixed) {
        this.country_fixed = country_fixed;
    }

    public Long getTag2Id() {
        return tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getVatId() {
        return vatId;
    }

    public void setVatId(Long vatId) {
        this.vatId = vatId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns 0L, not null, when no category id was set, because of the field initializer.
     */
    public Long getCompensationCategoryId() {
        return compensationCategoryId;
    }

    public void setCompensationCategoryId(Long compensationCategoryId) {
        this.compensationCategoryId = compensationCategoryId;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    public ArrayList<Component> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<Component> components) {
        this.components = components;
    }

    public Vats getVat() {
        return vat;
    }

    public void setVat(Vats vat) {
        this.vat = vat;
    }

    public Tags getTag1() {
        return tag1;
    }

    public void setTag1(Tags tag1) {
        this.tag1 = tag1;
    }

    public Tags getTag2() {
        return tag2;
    }

    public void setTag2(Tags tag2) {
        this.tag2 = tag2;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }
}
