/*
 * Holds a country, a city and a place id set once in the constructor; no getters expose them.
 */
package com.zalvebex.declaree.pojo;

public class DestinationForPost {
    private String country;
    private String city;
    private String googleId;

    public DestinationForPost(String country, String city, String googleId) {
        this.country = country;
        this.city = city;
        this.googleId = googleId;
    }
}
