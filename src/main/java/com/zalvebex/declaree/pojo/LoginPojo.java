/*
 * Holds a username and password pair; the no-argument constructor leaves both null for setters or
 * a deserializer, and the two-argument one sets both at once.
 */
package com.zalvebex.declaree.pojo;

public class LoginPojo {
    private String username;
    private String password;

    public LoginPojo() {
    }

    public LoginPojo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
