/*
 * Serializable time-sheet row that ties an activity and up to two tags to a report and holds the
 * list of TimeSheetEntry items belonging to it, plus a Long total. Each linked object has a
 * matching id field (activityId, tag1Id, tag2Id, reportLocalId or reportServerId), and the setters
 * change them independently. A caller that replaces an object must therefore also set its id.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.List;

public class TimeSheetRow implements Serializable {
    private Long localId;
    /**
     * Starts at 0L instead of null, so getId returns 0 until setId is called; setId(null) can
     * still make it null.
     */
    private Long id = 0L;
    private Long activityId;
    private Long tag1Id;
    private Long tag2Id;
    private Long reportLocalId;
    private Long reportServerId;
    private Integer syncStatus;
    private String hash;
    /**
     * Stored, not computed: nothing here sums the entries into total, so it changes only through
     * setTotal.
     */
    private Long total;
    private Activity activity;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list
     * outside the row show up here.
     */
    private List<TimeSheetEntry> entries;
    private Tags tag1;
    private Tags tag2;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getTag1Id() {
        return tag1Id;
    }

    public void setTag1Id(Long tag1Id) {
        this.tag1Id = tag1Id;
    }

    public Long getTag2Id() {
        return tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getReportLocalId() {
        return reportLocalId;
    }

    public void setReportLocalId(Long reportLocalId) {
        this.reportLocalId = reportLocalId;
    }

    public Long getReportServerId() {
        return reportServerId;
    }

    public void setReportServerId(Long reportServerId) {
        this.reportServerId = reportServerId;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<TimeSheetEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<TimeSheetEntry> entries) {
        this.entries = entries;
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
}
