/*
 * Carries one distance as a primitive double, so an unset value reads as 0.0.
 */
package com.zalvebex.declaree.pojo;

public class GetDistanceResponse {
    public double distance;
}
