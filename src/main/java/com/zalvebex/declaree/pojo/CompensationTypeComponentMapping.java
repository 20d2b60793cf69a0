/*
 * Pairs a compensation type id with a component id; both are fixed at construction, since there
 * are no setters.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

/**
 * With no equals or hashCode override, two mappings that hold the same ids are still distinct
 * entries in sets and maps.
 */
public class CompensationTypeComponentMapping implements Serializable {
    private Long compensationTypeId;
    private Long componentId;

    public CompensationTypeComponentMapping(Long compensationTypeId, Long componentId) {
        this.compensationTypeId = compensationTypeId;
        this.componentId = componentId;
    }

    public Long getCompensationTypeId() {
        return compensationTypeId;
    }

    public Long getComponentId() {
        return componentId;
    }
}
