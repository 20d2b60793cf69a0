/*
 * Holds one message with a setter only; nothing in this class reads it back.
 */
package com.zalvebex.declaree.pojo;

public class Log {
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
