/*
 * Wraps a list of CustomField held under fields, with only a getter that returns the held list.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CustomFieldBean {
    private ArrayList<CustomField> fields;

    public ArrayList<CustomField> getFields() {
        return fields;
    }
}
