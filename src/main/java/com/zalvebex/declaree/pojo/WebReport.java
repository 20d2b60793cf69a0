/*
 * Builds a flattened copy of a Report. The constructor copies the plain fields, turns non-positive
 * ids into null, wraps each custom field value in a CustomFieldValueSend and looks up the report's
 * expense ids. The local report id is transient, so Java serialization skips it.
 */
package com.zalvebex.declaree.pojo;

import com.zalvebex.declaree.db_room.DeclareeRepo;

import java.util.ArrayList;

public class WebReport {
    private Long id;
    private String hash;
    private String name;
    private String type;
    private String creation_date;
    private Long tag1;
    private Long tag2;
    private Long tag3;
    private Long payment_method;
    private ArrayList<CustomFieldValueSend> field_values;
    private ArrayList<Long> bills;
    private transient long localReportId;

    public WebReport(Report report) {
        id = report.getId();
        hash = report.getHash();
        name = report.getName();
        type = report.getType();
        creation_date = report.getCreation_date();
        // Each id passes through positiveOrNull: 7 stays 7, while 0, -1 or null become null.
        tag1 = positiveOrNull(report.getTag1_id());
        tag2 = positiveOrNull(report.getTag2_id());
        tag3 = positiveOrNull(report.getTag3_id());
        payment_method = positiveOrNull(report.getPayment_method_id());
        // field_values stays null when the report has none, and becomes an empty list when the
        // report's list is empty.
        if (report.getField_values() != null) {
            field_values = new ArrayList<>();
            for (CustomFieldValue value : report.getField_values()) {
                field_values.add(new CustomFieldValueSend(value));
            }
        }
        // Read before the lookup below, which needs it; building a WebReport therefore queries the
        // repository singleton for expense ids every time.
        localReportId = report.getLocal_id();
        bills = DeclareeRepo.getInstance().getExpenseRepo().getExpenseIds(localReportId);
    }

    private static Long positiveOrNull(Long id) {
        return id != null && id > 0 ? id : null;
    }

    public Long getId() {
        return id;
    }

    public String getHash() {
        return hash;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Long> getBills() {
        return bills;
    }

    public void setBills(ArrayList<Long> bills) {
        this.bills = bills;
    }

    public long getLocalReportId() {
        return localReportId;
    }
}
