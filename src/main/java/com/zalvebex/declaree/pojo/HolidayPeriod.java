/*
 * Holds one period of a holiday as start and end strings plus a year. holidayId is a Long, the
 * same type as Holiday's id, while this class's own id is an Integer. Nothing here checks that
 * start comes before end.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class HolidayPeriod implements Serializable {
    private Integer id;
    private String start;
    private String end;
    private Integer year;
    private Long holidayId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Long getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(Long holidayId) {
        this.holidayId = holidayId;
    }
}
