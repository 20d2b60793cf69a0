/*
 * Describes a place with a localId, an id, a label, country, city, googleId, country code,
 * timezone, coordinates and a whitelisted flag. It can be built empty and filled through setters,
 * or copied from an Origin by the second constructor. Latitude and longitude are kept as strings,
 * so any numeric use means parsing them first.
 */
package com.zalvebex.declaree.db_room.entity;

import com.zalvebex.declaree.pojo.Origin;

public class Places {
    private Long localId;
    private Long id;
    private String label;
    private String country;
    private String city;
    private String googleId;
    private String countryCode;
    private String timezone;
    private String latitude;
    private String longitude;
    /**
     * Because it is boxed, this can be null as well as true or false when the source never set it.
     */
    private Boolean whitelisted;

    /**
     * Leaves every field null, including localId and whitelisted, to be filled through setters.
     */
    public Places() {
    }

    /**
     * Copies each Origin field one to one but never sets localId, so a Places built this way has a
     * null localId until setLocalId is called. A null origin throws a NullPointerException at the
     * first getter.
     */
    public Places(Origin origin) {
        id = origin.getId();
        label = origin.getLabel();
        country = origin.getCountry();
        city = origin.getCity();
        googleId = origin.getGoogleId();
        countryCode = origin.getCountryCode();
        timezone = origin.getTimezone();
        latitude = origin.getLatitude();
        longitude = origin.getLongitude();
        whitelisted = origin.isWhitelisted();
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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

    public Boolean getWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(Boolean whitelisted) {
        this.whitelisted = whitelisted;
    }
}
