/*
 * Holds one group's id and name with an epochTime string and a pulled flag; every field starts
 * null, so isPulled returns null until set, and unboxing that throws.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Groups implements Serializable {
    private String epochTime;
    private Boolean pulled;
    private Long id;
    private String name;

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
}
