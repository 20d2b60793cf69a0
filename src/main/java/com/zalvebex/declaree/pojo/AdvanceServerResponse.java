/*
 * Wrapper whose advance field carries the single advance returned by the create and edit advance
 * calls.
 */
package com.zalvebex.declaree.pojo;

public class AdvanceServerResponse {
    private Advances advance;

    public Advances getAdvances() {
        return advance;
    }
}
