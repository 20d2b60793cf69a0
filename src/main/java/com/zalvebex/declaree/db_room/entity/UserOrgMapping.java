/*
 * Holds an organization id together with a user id, both fixed at construction. The constructor
 * takes the org id first.
 */
package com.zalvebex.declaree.db_room.entity;

public class UserOrgMapping {
    private Long orgId;
    private Long userId;

    public UserOrgMapping(Long orgId, Long userId) {
        this.orgId = orgId;
        this.userId = userId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getUserId() {
        return userId;
    }
}
