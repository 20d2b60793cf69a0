/*
 * Holds one Journey with a getter and no setter, so only reflection can fill it.
 */
package com.zalvebex.declaree.pojo;

public class WebResponseJourney {
    private Journey journey;

    public Journey getJourney() {
        return journey;
    }
}
