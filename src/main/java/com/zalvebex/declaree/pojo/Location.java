/*
 * Describes one place (ids, query, address parts, coordinates as strings, timezone, order and a
 * recent flag) that can travel through Java serialization, field-level JSON mapping and an Android
 * Parcel. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * and boxed fields go through writeValue/readValue so that null survives the round trip. Two
 * helpers split address at its first comma for display.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable, Parcelable {
    private Long localId;
    /**
     * The JSON key "id" fills locationId, while localId keeps its own name.
     */
    @SerializedName("id")
    private Long locationId;
    private String query;
    private Integer placeType;
    private String placeId;
    private String city;
    private String country;
    private String address;
    private String timezone;
    private String addressNumber;
    private Integer order;
    /**
     * Latitude and longitude are kept as Strings, so callers parse them before any arithmetic.
     */
    private String latitude;
    private String longitude;
    private Boolean recent;

    /**
     * Android rebuilds instances from a Parcel through this public static final CREATOR; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }
    
        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Leaves every field null. It has to be declared because the Parcel constructor removes the
     * implicit no-argument one.
     */
    public Location() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later value into the wrong field. readValue returns null where null was
     * written.
     */
    protected Location(Parcel in) {
        localId = (Long) in.readValue(Long.class.getClassLoader());
        locationId = (Long) in.readValue(Long.class.getClassLoader());
        query = in.readString();
        placeType = (Integer) in.readValue(Integer.class.getClassLoader());
        placeId = in.readString();
        city = in.readString();
        country = in.readString();
        address = in.readString();
        timezone = in.readString();
        addressNumber = in.readString();
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = in.readString();
        longitude = in.readString();
        recent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Integer getPlaceType() {
        return placeType;
    }

    public void setPlaceType(Integer placeType) {
        this.placeType = placeType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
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

    public Boolean isRecent() {
        return recent;
    }

    public void setRecent(Boolean recent) {
        this.recent = recent;
    }

    /**
     * Returns the text before the first comma, trimmed: "A , B, C" gives "A", and with no comma
     * the whole address comes back trimmed. A null address throws NullPointerException.
     */
    public String getAddressToDisplay() {
        return address.split(",")[0].trim();
    }

    /**
     * Returns everything after the first comma, untrimmed: "A, B, C" gives " B, C". With no comma,
     * indexOf gives -1, so substring(0) returns the whole address.
     */
    public String getSecondaryAddressToDisplay() {
        return address.substring(address.indexOf(',') + 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(localId);
        dest.writeValue(locationId);
        dest.writeString(query);
        dest.writeValue(placeType);
        dest.writeString(placeId);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(address);
        dest.writeString(timezone);
        dest.writeString(addressNumber);
        dest.writeValue(order);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeValue(recent);
    }
}
