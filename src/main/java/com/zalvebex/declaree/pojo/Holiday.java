/*
 * Holds one holiday with its id, name, enabled flag and list of periods. orgId is transient, so
 * Java serialization and Gson skip it, and it reads null after a round trip until setOrgId runs
 * again.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.List;

public class Holiday implements Serializable {
    private Long id;
    private Boolean enabled;
    private transient Long orgId;
    private String name;
    /**
     * Stored and returned by reference, so callers share the list.
     */
    private List<HolidayPeriod> holidayPeriods;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    public List<HolidayPeriod> getHolidayPeriods() {
        return holidayPeriods;
    }

    public void setHolidayPeriods(List<HolidayPeriod> holidayPeriods) {
        this.holidayPeriods = holidayPeriods;
    }
}
