/*
 * Plain holder that pairs a resource id with an expense id. Both values are fixed by the
 * constructor and are exposed only through getters.
 */
package com.zalvebex.declaree.db_room.entity;

public class ResourceMapping {
    private Long resourceId;
    private Long expenseId;

    public ResourceMapping(Long resourceId, Long expenseId) {
        this.resourceId = resourceId;
        this.expenseId = expenseId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Long getExpenseId() {
        return expenseId;
    }
}
