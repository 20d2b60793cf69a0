/*
 * Carries one timesheet row: id, hash, activity, two tags and a status. Only id can be read back;
 * every other field is only ever set here.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class TimeSheetRowPost {
    private long id;
    private String hash;
    /**
     * Activity and the two tags are Long, so they can stay null, while id and status default to 0
     * when never set.
     */
    private Long activity;
    private Long tag1;
    private Long tag2;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setActivity(Long activity) {
        this.activity = activity;
    }

    public void setTag1(Long tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(Long tag2) {
        this.tag2 = tag2;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
