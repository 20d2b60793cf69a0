/*
 * Describes a stored file with a server id, name, provider name, width, height, size, hash,
 * content type and filename, plus localId, epochTime and isPulled. Gson maps the key id onto
 * resourceId. org_id and user_id are transient, so both Java serialization and Gson's default
 * settings skip them, and they come back null after any round trip.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Resources implements Serializable {
    private Long localId;
    private String epochTime;
    /**
     * An Integer flag, unlike the Boolean pulled in Organization and Settings, so callers must
     * tell null apart from 0.
     */
    private Integer isPulled;
    /**
     * The key id fills resourceId, which is separate from localId; the two are never copied into
     * each other here.
     */
    @SerializedName("id")
    private Long resourceId;
    private String name;
    private String provider_name;
    private Integer width;
    private Integer height;
    private Long size;
    private String hash;
    private String content_type;
    /**
     * Never written out, so these two values must be set again after every deserialization.
     */
    private transient Long org_id;
    private transient Long user_id;
    private String filename;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getIsPulled() {
        return isPulled;
    }

    public void setIsPulled(Integer isPulled) {
        this.isPulled = isPulled;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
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

    /**
     * filename has no setter, so only deserialization can fill it.
     */
    public String getFilename() {
        return filename;
    }
}
