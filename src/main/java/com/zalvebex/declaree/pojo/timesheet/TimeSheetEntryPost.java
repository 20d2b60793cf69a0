/*
 * Carries one timesheet entry's id, hash, date, description and seconds. Only id and hash can be
 * read back; the other three fields are only ever set here.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class TimeSheetEntryPost {
    private long id;
    private String hash;
    private String date;
    private String description;
    private long seconds;

    /**
     * The field is named id; only its accessors call it the server id.
     */
    public long getServerId() {
        return id;
    }

    public void setServerId(long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }
}
