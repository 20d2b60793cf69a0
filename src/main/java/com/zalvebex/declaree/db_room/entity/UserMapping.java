/*
 * Immutable pair of a user id and a switchUserId. The constructor sets both, and no setter changes
 * them afterwards.
 */
package com.zalvebex.declaree.db_room.entity;

public class UserMapping {
    private Long userId;
    private Long switchUserId;

    public UserMapping(Long userId, Long switchUserId) {
        this.userId = userId;
        this.switchUserId = switchUserId;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getSwitchUserId() {
        return switchUserId;
    }
}
