/*
 * Wraps an OrganizationResponse in its own type, set once by the constructor and read through
 * getOrganizationResponse.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.OrganizationResponse;

public class SyncSettings {
    OrganizationResponse organizationResponse;

    public SyncSettings(OrganizationResponse organizationResponse) {
        this.organizationResponse = organizationResponse;
    }

    public OrganizationResponse getOrganizationResponse() {
        return organizationResponse;
    }
}
