/*
 * An immutable pair tying a locationId to an expenseId: both are set once in the constructor, and
 * the class has no setters.
 */
package com.zalvebex.declaree.db_room.entity;

public class LocationMapping {
    private Long locationId;
    private Long expenseId;

    public LocationMapping(Long locationId, Long expenseId) {
        this.locationId = locationId;
        this.expenseId = expenseId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public Long getExpenseId() {
        return expenseId;
    }
}
