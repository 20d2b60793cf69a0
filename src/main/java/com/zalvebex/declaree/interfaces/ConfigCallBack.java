/*
 * Receives the organization response once configuration loading has finished.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.OrganizationResponse;

public interface ConfigCallBack {
    void configCompleted(OrganizationResponse organizationResponse);
}
