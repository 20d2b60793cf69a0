/*
 * Outgoing body for creating an advance; only the report id has a getter, and the other fields can
 * be set but not read back here.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class AdvanceForPost {
    /**
     * report and amount are primitives, so if they are never set they hold 0 rather than null.
     */
    private long report;
    private double amount;
    private String currency;
    private String date;
    private String description;
    /**
     * Field names such as report and field_values differ from the accessor names getReportId and
     * setFieldValues, so renaming a field does not rename its accessors.
     */
    private ArrayList<CustomFieldValueSend> field_values;
    private String hash;
    private String resource;

    public long getReportId() {
        return report;
    }

    public void setReportId(long report) {
        this.report = report;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldValues(ArrayList<CustomFieldValueSend> field_values) {
        this.field_values = field_values;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
