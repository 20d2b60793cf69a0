/*
 * Serializable time-sheet entry carrying a date, a description and a Long seconds count, together
 * with local and server identifiers for itself and its row, plus a sync status and a hash.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetEntry implements Serializable {
    private Long localId;
    private Long serverRowId;
    private String date;
    private String description;
    private Long localRowId;
    /**
     * Gson reads and writes this field under the JSON name id, so a JSON id lands in serverId
     * while localId and the row ids keep their own names.
     */
    @SerializedName("id")
    private Long serverId;
    /**
     * Boxed Integer that is null until set; this class does not interpret its values.
     */
    private Integer syncStatus;
    private String hash;
    /**
     * Boxed, so an entry without a value returns null rather than 0, and code that sums entries
     * must handle that.
     */
    private Long seconds;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getServerRowId() {
        return serverRowId;
    }

    public void setServerRowId(Long serverRowId) {
        this.serverRowId = serverRowId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getLocalRowId() {
        return localRowId;
    }

    public void setLocalRowId(Long localRowId) {
        this.localRowId = localRowId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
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

    public Long getSeconds() {
        return seconds;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }
}
