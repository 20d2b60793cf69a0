/*
 * Serializable record of one violation with an id, an Integer type code, a description, an
 * epochTime string and a pulled flag.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Violations implements Serializable {
    /**
     * Kept as a String rather than a number, so any ordering on it is textual unless it is parsed
     * first.
     */
    private String epochTime;
    private Boolean pulled;
    private Long id;
    private Integer type;
    private String description;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Boxed Boolean, so this may return null.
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
