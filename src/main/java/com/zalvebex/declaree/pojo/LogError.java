/*
 * Wraps a Log with a setter only; nothing in this class reads it back.
 */
package com.zalvebex.declaree.pojo;

public class LogError {
    private Log log;

    public void setLog(Log log) {
        this.log = log;
    }
}
