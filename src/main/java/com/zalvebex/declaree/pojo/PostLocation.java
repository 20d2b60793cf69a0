/*
 * Copies a Location's query, place id, address, city, country, coordinates and order into
 * snake-case fields for posting. It has no getters, and a null location throws
 * NullPointerException.
 */
package com.zalvebex.declaree.pojo;

public class PostLocation {
    private String query;
    private String place_id;
    private String address;
    private String city;
    private String country;
    private String latitude;
    private String longitude;
    private Integer order;

    public PostLocation(Location location) {
        query = location.getQuery();
        place_id = location.getPlaceId();
        address = location.getAddress();
        city = location.getCity();
        country = location.getCountry();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        order = location.getOrder();
    }
}
