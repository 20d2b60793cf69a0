/*
 * Describes an expense category through flags (proof required, resource required, VAT fixed,
 * enabled), a name, an explanation, integer type codes, and lists of Groups and Vats. Gson fills
 * the fields by name, except vatFixed, whose JSON key is vat_fixed. The list getters return the
 * stored ArrayList itself, so a caller that edits it changes this category.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Categories implements Serializable {
    private Long id;
    private Boolean proof_required;
    private String name;
    private Boolean enabled;
    private Boolean resource_required;
    /**
     * The annotation, not the field name, decides the JSON key here, so the field can be renamed
     * freely but the string must keep matching the payload key.
     */
    @SerializedName("vat_fixed")
    private Boolean vatFixed;
    private ArrayList<Integer> types;
    private String explanation;
    /**
     * transient, so Gson and Java serialization both skip it; it is null after parsing until
     * setOrg_id assigns it.
     */
    private transient Long org_id;
    private ArrayList<Groups> groups;
    private ArrayList<Vats> vats;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null when the flag was never set, so test it with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    public Boolean isProof_required() {
        return proof_required;
    }

    public void setProof_required(Boolean proof_required) {
        this.proof_required = proof_required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isResource_required() {
        return resource_required;
    }

    public void setResource_required(Boolean resource_required) {
        this.resource_required = resource_required;
    }

    public Boolean isVatFixed() {
        return vatFixed;
    }

    public void setVatFixed(Boolean vatFixed) {
        this.vatFixed = vatFixed;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public Long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    public ArrayList<Vats> getVats() {
        return vats;
    }

    public void setVats(ArrayList<Vats> vats) {
        this.vats = vats;
    }
}
