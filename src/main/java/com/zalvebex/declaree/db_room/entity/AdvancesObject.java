/*
 * Bundles one Advances record with its categories, organizations, resources and users, so they can
 * be passed around as one value. The advances field is public and has no accessors. The four lists
 * use plain getters and setters that store the reference they are given, and each list is null
 * until it is set.
 */
package com.zalvebex.declaree.db_room.entity;

import com.zalvebex.declaree.pojo.Advances;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.User;

import java.util.List;

public class AdvancesObject {
    public Advances advances;
    private List<Categories> categories;
    private List<Organization> organizations;
    private List<Resources> resourcesList;
    private List<User> users;

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    public List<Resources> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<Resources> resourcesList) {
        this.resourcesList = resourcesList;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
