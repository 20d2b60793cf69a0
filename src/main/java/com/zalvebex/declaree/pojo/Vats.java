/*
 * Serializable record with a name, a country, an enabled flag and a Double percentage, keyed by
 * vatsId.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vats implements Serializable {
    private String name;
    private String country;
    /**
     * Gson uses the JSON name id for this field, so a JSON value keyed id fills vatsId.
     */
    @SerializedName("id")
    private Long vatsId;
    private Boolean enabled;
    /**
     * Boxed Double, left null when the value is absent.
     */
    private Double percentage;
    /**
     * org_id and user_id are transient: Java serialization and Gson's default settings both skip
     * them, so they stay null after parsing and are never written out; they must be set
     * afterwards.
     */
    private transient Long org_id;
    private transient Long user_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getVatsId() {
        return vatsId;
    }

    public void setVatsId(Long vatsId) {
        this.vatsId = vatsId;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
