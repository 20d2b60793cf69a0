/*
 * Represents a place with a label, country, city, an external place id, country code, timezone,
 * coordinates and a whitelist flag. An Origin can be built empty and filled through setters, or
 * copied field by field from a Places database entity. Latitude and longitude are kept as Strings,
 * so they must be parsed before any arithmetic.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.db_room.entity.Places;

public class Origin {
    private Long id;
    private String label;
    private String country;
    private String city;
    private String googleId;
    private String countryCode;
    private String timezone;
    private String latitude;
    private String longitude;
    private Boolean whitelisted;

    /**
     * Leaves every field null; used when the fields are filled through setters or by reflection.
     */
    public Origin() {
    }

    /**
     * Copies all ten values straight from the entity. A null places throws NullPointerException at
     * the first getter, and later changes to the entity are not reflected in this object.
     */
    public Origin(Places places) {
        id = places.getId();
        label = places.getLabel();
        country = places.getCountry();
        city = places.getCity();
        googleId = places.getGoogleId();
        countryCode = places.getCountryCode();
        timezone = places.getTimezone();
        latitude = places.getLatitude();
        longitude = places.getLongitude();
        whitelisted = places.getWhitelisted();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the wrapper unchanged, so it is null when neither the entity nor the setter supplied
     * a value.
     */
    public Boolean isWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
