/*
 * Describes one allowance component: a name, a type code, a value string and a target rate. Bounds
 * on when it applies come as greater-than and less-than pairs, for trip, last-day and stay
 * durations and for stay, arrival and departure times. Flags mark whether it applies by default,
 * never, per hour, as a percentage, as primary, and on travel or non-travel days. selected starts
 * false while every other field starts null, so it is the only flag that reads false rather than
 * null on a fresh instance.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

/**
 * Serializable, so a CompensationType holding these in its components list can be written whole
 * through Java serialization.
 */
public class Component implements Serializable {
    private Long id;
    private String name;
    private Boolean appliedByDefault;
    private Boolean neverApply;
    private Boolean perHour;
    private Boolean percentage;
    private Boolean primary;
    private Integer targetRate;
    private Boolean travelDaysOnly;
    /**
     * The duration bounds are Integer values, while the stay, arrival and departure time bounds
     * are Strings. Time bounds therefore come back as raw text that a caller must parse before
     * comparing, and each bound is null when unset.
     */
    private Integer tripDurationGt;
    private Integer tripDurationLt;
    private Integer lastDayDurationGt;
    private Integer lastDayDurationLt;
    private String stayTimeGt;
    private String stayTimeLt;
    private Integer stayDurationGt;
    private Integer stayDurationLt;
    private String arrivalTimeGt;
    private String arrivalTimeLt;
    private String departureTimeGt;
    private String departureTimeLt;
    private Boolean nonTravelDays;
    private Integer type;
    /**
     * Held as a String and returned exactly as set, so any arithmetic on it requires parsing
     * first.
     */
    private String value;
    /**
     * Starts at false so a freshly built component counts as unselected; setSelected(null) can
     * still make isSelected return null.
     */
    private Boolean selected = false;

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

    /**
     * Returns null for an unset flag, so Boolean.TRUE.equals(isAppliedByDefault()) avoids an
     * unboxing exception.
     */
    public Boolean isAppliedByDefault() {
        return appliedByDefault;
    }

    public void setAppliedByDefault(Boolean appliedByDefault) {
        this.appliedByDefault = appliedByDefault;
    }

    public Boolean isNeverApply() {
        return neverApply;
    }

    public void setNeverApply(Boolean neverApply) {
        this.neverApply = neverApply;
    }

    public Boolean isPerHour() {
        return perHour;
    }

    public void setPerHour(Boolean perHour) {
        this.perHour = perHour;
    }

    public Boolean isPercentage() {
        return percentage;
    }

    public void setPercentage(Boolean percentage) {
        this.percentage = percentage;
    }

    public Boolean isPrimary() {
        return primary;
    }

    public void setPrimary(Boolean primary) {
        this.primary = primary;
    }

    public Integer getTargetRate() {
        return targetRate;
    }

    public void setTargetRate(Integer targetRate) {
        this.targetRate = targetRate;
    }

    public Boolean isTravelDaysOnly() {
        return travelDaysOnly;
    }

    public void setTravelDaysOnly(Boolean travelDaysOnly) {
        this.travelDaysOnly = travelDaysOnly;
    }

    public Integer getTripDurationGt() {
        return tripDurationGt;
    }

    public void setTripDurationGt(Integer tripDurationGt) {
        this.tripDurationGt = tripDurationGt;
    }

    public Integer getTripDurationLt() {
        return tripDurationLt;
    }

    public void setTripDurationLt(Integer tripDurationLt) {
        this.tripDurationLt = tripDurationLt;
    }

    public Integer getLastDayDurationGt() {
        return lastDayDurationGt;
    }

    public void setLastDayDurationGt(Integer lastDayDurationGt) {
        this.lastDayDurationGt = lastDayDurationGt;
    }

    public Integer getLastDayDurationLt() {
        return lastDayDurationLt;
    }

    public void setLastDayDurationLt(Integer lastDayDurationLt) {
        this.lastDayDurationLt = lastDayDurationLt;
    }

    public String getStayTimeGt() {
        return stayTimeGt;
    }

    public void setStayTimeGt(String stayTimeGt) {
        this.stayTimeGt = stayTimeGt;
    }

    public String getStayTimeLt() {
        return stayTimeLt;
    }

    public void setStayTimeLt(String stayTimeLt) {
        this.stayTimeLt = stayTimeLt;
    }

    public Integer getStayDurationGt() {
        return stayDurationGt;
    }

    public void setStayDurationGt(Integer stayDurationGt) {
        this.stayDurationGt = stayDurationGt;
    }

    public Integer getStayDurationLt() {
        return stayDurationLt;
    }

    public void setStayDurationLt(Integer stayDurationLt) {
        this.stayDurationLt = stayDurationLt;
    }

    public String getArrivalTimeGt() {
        return arrivalTimeGt;
    }

    public void setArrivalTimeGt(String arrivalTimeGt) {
        this.arrivalTimeGt = arrivalTimeGt;
    }

    public String getArrivalTimeLt() {
        return arrivalTimeLt;
    }

    public void setArrivalTimeLt(String arrivalTimeLt) {
        this.arrivalTimeLt = arrivalTimeLt;
    }

    public String getDepartureTimeGt() {
        return departureTimeGt;
    }

    public void setDepartureTimeGt(String departureTimeGt) {
        this.departureTimeGt = departureTimeGt;
    }

    public String getDepartureTimeLt() {
        return departureTimeLt;
    }

    public void setDepartureTimeLt(String departureTimeLt) {
        this.departureTimeLt = departureTimeLt;
    }

    public Boolean isNonTravelDays() {
        return nonTravelDays;
    }

    public void setNonTravelDays(Boolean nonTravelDays) {
        this.nonTravelDays = nonTravelDays;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
