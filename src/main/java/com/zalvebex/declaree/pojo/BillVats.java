/*
 * Carries one VAT line of a bill: an amount and a value, their base_ counterparts, a VAT id and
 * the linked Vats object, plus a server id, a local id, an epoch-time string and an integer pulled
 * marker. Each setter writes one field only, so nothing keeps vatsVatId matching the vat object,
 * or the base_ values matching the others.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class BillVats implements Serializable {
    private Long localId;
    private String epochTime;
    private Integer isPulled;
    private Long id;
    private Double amount;
    private Double value;
    private Double base_amount;
    private Double base_value;
    private Long vatsVatId;
    /**
     * transient, so Java serialization drops it, and a deserialized copy has orgId null until
     * setOrgId is called again.
     */
    private transient Long orgId;
    private Vats vat;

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

    /**
     * The pulled marker is an Integer rather than a Boolean, returned as stored and null until
     * set.
     */
    public Integer getIsPulled() {
        return isPulled;
    }

    public void setIsPulled(Integer isPulled) {
        this.isPulled = isPulled;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getBase_amount() {
        return base_amount;
    }

    public void setBase_amount(Double base_amount) {
        this.base_amount = base_amount;
    }

    public Double getBase_value() {
        return base_value;
    }

    public void setBase_value(Double base_value) {
        this.base_value = base_value;
    }

    public Long getVatsVatId() {
        return vatsVatId;
    }

    public void setVatsVatId(Long vatsVatId) {
        this.vatsVatId = vatsVatId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Vats getVat() {
        return vat;
    }

    public void setVat(Vats vat) {
        this.vat = vat;
    }
}
