/*
 * Holds a list of Organization objects behind a getter only, so the list is set reflectively or
 * stays null.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class OrganizationResponse {
    private ArrayList<Organization> organizations;

    public ArrayList<Organization> getOrganizations() {
        return organizations;
    }
}
