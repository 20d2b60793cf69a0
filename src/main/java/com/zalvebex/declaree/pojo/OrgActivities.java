/*
 * Wraps an Activity list; with no setter, getActivities returns null unless reflection fills the
 * field.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class OrgActivities {
    private ArrayList<Activity> activities;

    public ArrayList<Activity> getActivities() {
        return activities;
    }
}
