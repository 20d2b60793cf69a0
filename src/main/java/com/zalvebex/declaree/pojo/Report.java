/*
 * Models an expense report: its identity (server id, local id, hash), owner and approver, up to
 * three tags, money totals, dates kept as Strings, state and period. It also holds nested
 * advances, custom field values, history items, journeys, time-sheet rows and violations. Each
 * tag, the approver and the payment method appear twice, once as a numeric id and once as a full
 * object, and the class never keeps the two in step, so code that changes one must update the
 * other. value, billCount, approver_id and payment_method_id start at zero; every other wrapper
 * starts null.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Report implements Serializable {
    /**
     * A Long here, whereas Organization and Settings hold epochTime as a String.
     */
    private Long epochTime;
    private Integer push_flag;
    private Boolean deleted;
    private Long organizationId;
    /**
     * Kept separate from id below. A report may carry one without the other, so lookups must state
     * which identifier they rely on.
     */
    private Long local_id;
    /**
     * tag1_id to tag3_id are plain numbers, unrelated to tag1 to tag3 below. setTag1 does not
     * update tag1_id, and the reverse also holds.
     */
    private Long tag1_id;
    private Long tag2_id;
    private Long tag3_id;
    /**
     * Starts at 0.0 on both constructors, so getValue returns zero rather than null for a new
     * report; setValue(null) can still make it null.
     */
    private Double value = 0.0;
    private Double vat;
    /**
     * Starts at 0, so callers can add to getBillCount() without a null check unless null was set
     * explicitly.
     */
    private Integer billCount = 0;
    private Double reimbursableValue;
    private Long id;
    private String hash;
    private String name;
    private Long user_id;
    private String creation_date;
    private String modified_date;
    private String submission_date;
    /**
     * Starts at 0L rather than null, so a check for an unset approver must accept both 0 and null.
     */
    private Long approver_id = 0L;
    private Long historyItem;
    /**
     * Defaults to 0L like approver_id. The payment_method object is held separately and is not
     * changed by this id's setter.
     */
    private Long payment_method_id = 0L;
    private Double billableValue;
    /**
     * An Integer, so it is null until set; besides setState, only the Report(int) constructor
     * assigns it.
     */
    private Integer state;
    /**
     * A Long, while value, vat and the other amounts are Doubles; it is stored on its own and is
     * never derived from them.
     */
    private Long total;
    private String type;
    private Integer period;
    /**
     * advances and rows are typed as List and the other collections as ArrayList. All collection
     * setters keep the caller's list instance rather than copying it.
     */
    private List<Advances> advances;
    private User approver;
    private ArrayList<CustomFieldValue> field_values;
    private ArrayList<ReportHistory> history_items;
    private ArrayList<Journey> journeys;
    private PaymentMethod payment_method;
    private List<TimeSheetRow> rows;
    private Tags tag1;
    private Tags tag2;
    private Tags tag3;
    private User user;
    private ArrayList<Violations> violations;

    /**
     * Leaves every field null except the four zero defaults.
     */
    public Report() {
    }

    /**
     * Sets only state, boxing the int into the Integer field; the four zero defaults also apply
     * here.
     */
    public Report(int state) {
        this.state = state;
    }

    public Long getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(Long epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getPush_flag() {
        return push_flag;
    }

    public void setPush_flag(Integer push_flag) {
        this.push_flag = push_flag;
    }

    /**
     * Returns the wrapper, which is null until set. Compare it with Boolean.TRUE rather than
     * unboxing it, or a missing value throws NullPointerException.
     */
    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    public Long getTag1_id() {
        return tag1_id;
    }

    public void setTag1_id(Long tag1_id) {
        this.tag1_id = tag1_id;
    }

    public Long getTag2_id() {
        return tag2_id;
    }

    public void setTag2_id(Long tag2_id) {
        this.tag2_id = tag2_id;
    }

    public Long getTag3_id() {
        return tag3_id;
    }

    public void setTag3_id(Long tag3_id) {
        this.tag3_id = tag3_id;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public Integer getBillCount() {
        return billCount;
    }

    public void setBillCount(Integer billCount) {
        this.billCount = billCount;
    }

    public Double getReimbursableValue() {
        return reimbursableValue;
    }

    public void setReimbursableValue(Double reimbursableValue) {
        this.reimbursableValue = reimbursableValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getSubmission_date() {
        return submission_date;
    }

    public void setSubmission_date(String submission_date) {
        this.submission_date = submission_date;
    }

    public Long getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(Long approver_id) {
        this.approver_id = approver_id;
    }

    public Long getHistoryItem() {
        return historyItem;
    }

    public void setHistoryItem(Long historyItem) {
        this.historyItem = historyItem;
    }

    public Long getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(Long payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public Double getBillableValue() {
        return billableValue;
    }

    public void setBillableValue(Double billableValue) {
        this.billableValue = billableValue;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public List<Advances> getAdvances() {
        return advances;
    }

    public void setAdvances(List<Advances> advances) {
        this.advances = advances;
    }

    public User getApprover() {
        return approver;
    }

    public void setApprover(User approver) {
        this.approver = approver;
    }

    public ArrayList<CustomFieldValue> getField_values() {
        return field_values;
    }

    public void setField_values(ArrayList<CustomFieldValue> field_values) {
        this.field_values = field_values;
    }

    public ArrayList<ReportHistory> getHistory_items() {
        return history_items;
    }

    public void setHistory_items(ArrayList<ReportHistory> history_items) {
        this.history_items = history_items;
    }

    public ArrayList<Journey> getJourneys() {
        return journeys;
    }

    public void setJourneys(ArrayList<Journey> journeys) {
        this.journeys = journeys;
    }

    public PaymentMethod getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(PaymentMethod payment_method) {
        this.payment_method = payment_method;
    }

    public List<TimeSheetRow> getRows() {
        return rows;
    }

    public void setRows(List<TimeSheetRow> rows) {
        this.rows = rows;
    }

    public Tags getTag1() {
        return tag1;
    }

    public void setTag1(Tags tag1) {
        this.tag1 = tag1;
    }

    public Tags getTag2() {
        return tag2;
    }

    public void setTag2(Tags tag2) {
        this.tag2 = tag2;
    }

    public Tags getTag3() {
        return tag3;
    }

    public void setTag3(Tags tag3) {
        this.tag3 = tag3;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<Violations> getViolations() {
        return violations;
    }

    public void setViolations(ArrayList<Violations> violations) {
        this.violations = violations;
    }
}
