/*
 * Stores a currencies list as one JSON string against an org_id and user_id pair, with localId
 * alongside. The accessors only copy values in and out. Nothing here parses or checks the JSON, so
 * any parsing happens outside this class.
 */
package com.zalvebex.declaree.db_room.entity;

public class CurrenciesEntity {
    private Long localId;
    private Long org_id;
    private Long user_id;
    private String currenciesJson;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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

    public String getCurrenciesJson() {
        return currenciesJson;
    }

    public void setCurrenciesJson(String currenciesJson) {
        this.currenciesJson = currenciesJson;
    }
}
