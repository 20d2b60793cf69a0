/*
 * Wraps one User under the field user; only a getter is declared.
 */
package com.zalvebex.declaree.pojo;

public class UserResponse {
    private User user;

    public User getUser() {
        return user;
    }
}
