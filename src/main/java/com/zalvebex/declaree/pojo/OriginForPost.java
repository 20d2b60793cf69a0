/*
 * Carries only country, city and place id for posting. With no getters, its fields are read only
 * by reflective serialization.
 */
package com.zalvebex.declaree.pojo;

public class OriginForPost {
    private String country;
    private String city;
    private String googleId;

    public OriginForPost(String country, String city, String googleId) {
        this.country = country;
        this.city = city;
        this.googleId = googleId;
    }
}
