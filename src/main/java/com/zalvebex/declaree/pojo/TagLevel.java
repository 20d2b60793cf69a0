/*
 * Serializable description of one tag level: id, name, whether it is required and an int position
 * index.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class TagLevel implements Serializable {
    private Long id;
    /**
     * Boxed, so isRequired may return null, and unboxing that to boolean throws
     * NullPointerException.
     */
    private Boolean required;
    private String name;
    /**
     * Primitive int, so an unset index reads as 0 rather than null.
     */
    private int index;
    private transient Long orgnizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Long getOrgnizationId() {
        return orgnizationId;
    }

    public void setOrgnizationId(Long orgnizationId) {
        this.orgnizationId = orgnizationId;
    }
}
