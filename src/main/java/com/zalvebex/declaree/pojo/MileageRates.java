/*
 * Holds one mileage rate: its name, unit, rate, untaxed amount, currency, enabled and pulled
 * flags, a category kept both as an id and as an object, and the groups it applies to. All fields
 * start null, and the category id and object are set independently, so code changing one must set
 * the other.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class MileageRates implements Serializable {
    private String epochTime;
    private Boolean pulled;
    private Long id;
    private String name;
    /**
     * unit, rate and untaxed are nullable Doubles, so a caller computing with them must handle
     * null first.
     */
    private Double unit;
    private Double rate;
    private Double untaxed;
    private Long categoryId;
    private Boolean enabled;
    private String currency;
    /**
     * Transient, so Java serialization and Gson skip it: after either round trip it is null until
     * setOrganizationId runs again.
     */
    private transient Long organizationId;
    private Categories category;
    /**
     * Stored and returned by reference, so callers share this list with the rate.
     */
    private ArrayList<Groups> groups;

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

    public Double getUnit() {
        return unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getUntaxed() {
        return untaxed;
    }

    public void setUntaxed(Double untaxed) {
        this.untaxed = untaxed;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }
}
