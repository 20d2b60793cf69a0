/*
 * Holds one timesheet's id, hash, name and creation date, plus a local id. localId is transient,
 * so Java serialization and Gson both leave it out; it lives only in this object.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class WebTimesheet {
    /**
     * A Long, so it can be null, unlike the primitive localId.
     */
    private Long id;
    private String hash;
    private String name;
    /**
     * The field name has an underscore, its setter is setCreationDate, and it has no getter.
     */
    private String creation_date;
    private transient long localId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreationDate(String creation_date) {
        this.creation_date = creation_date;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }
}
