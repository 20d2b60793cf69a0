/*
 * Plain holder that pairs a resource id with an advance id. Both values are set once in the
 * constructor and are only read afterwards.
 */
package com.zalvebex.declaree.db_room.entity;

public class ResourceAdvanceMapping {
    private Long resourceId;
    private Long advanceId;

    public ResourceAdvanceMapping(Long resourceId, Long advanceId) {
        this.resourceId = resourceId;
        this.advanceId = advanceId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Long getAdvanceId() {
        return advanceId;
    }
}
