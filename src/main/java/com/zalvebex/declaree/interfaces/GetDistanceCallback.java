/*
 * Delivers a computed distance, as a double, back to the caller.
 */
package com.zalvebex.declaree.interfaces;

public interface GetDistanceCallback {
    void getDistance(double distance);
}
