/*
 * Holds one expense record as a mutable bean of ids, dates, amounts and nested objects, filled
 * through setters or field-level deserialization and serializable with java.io. Scalar ids such as
 * categoryId, tagId and reportId sit beside matching nested objects (category, tag1, report), and
 * nothing here keeps each pair in step, so code that changes one side must change the other. Many
 * fields start at 0, 0L or false while others start null, and only getStatus turns a null into a
 * default. Getters and setters pass references straight through, so lists are shared with the
 * caller.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Expense implements Serializable {
    /**
     * Two identities are kept, expenseLocalId here and expenseId below; neither is derived from
     * the other in this class.
     */
    private Long expenseLocalId;
    private String epochTime;
    private Integer pull_flag;
    /**
     * Starts null, so isDeleted returns null until a value is set, and unboxing that into a
     * boolean throws NullPointerException.
     */
    private Boolean deleted;
    /**
     * Starts at 0L rather than null, like the other 0L ids below, so an unset id reads as zero
     * unless a setter or a deserializer writes null over it.
     */
    private Long user_id = 0L;
    private Long organization_id;
    private String path;
    /**
     * Starts null, so isExported can return null, and unboxing it throws.
     */
    private Boolean exported;
    /**
     * Gson reads and writes this field under the JSON key "id", so renaming the field keeps the
     * key, but changing the annotation changes the wire format.
     */
    @SerializedName("id")
    private Long expenseId = 0L;
    /**
     * Defaults to 0 and is not guarded against null the way status is.
     */
    private Integer type = 0;
    private String hash;
    private String expense_date;
    private String creation_date;
    private String modified_date;
    private String description;
    /**
     * Like value, distance, unit, number and charge below, this Double starts null, so arithmetic
     * on its getter needs a null check first.
     */
    private Double amount;
    private Double value;
    private String currency;
    private Double distance;
    /**
     * Defaults to false, so isRoundtrip returns false until set, unless setRoundtrip(null) clears
     * it.
     */
    private Boolean roundtrip = false;
    private Double unit;
    private Double number;
    private Double charge;
    private Long tagId = 0L;
    private Long tag2Id = 0L;
    private Long tag3Id = 0L;
    /**
     * Starts at 0, but setStatus(null) or a JSON null can still clear it, and getStatus covers
     * that case.
     */
    private Integer status = 0;
    private Long reportId = 0L;
    /**
     * Pairs with reportId the way expenseLocalId pairs with expenseId; both default to 0L and are
     * set independently.
     */
    private Long localReportId = 0L;
    private Long paymentMethodId = 0L;
    private Long categoryId = 0L;
    /**
     * Unlike billable, which starts false, this starts null, so isReimbursable can return null.
     */
    private Boolean reimbursable;
    private Boolean billable = false;
    /**
     * Unlike most ids here, projetId starts null, and the nested project object has no setter to
     * keep it in step.
     */
    private Long projetId;
    private Long compensation_id = 0L;
    private Long mileageRateId = 0L;
    private String comment;
    /**
     * Filled from the JSON key "country", and getCountry and setCountry at the bottom read and
     * write this same field.
     */
    @SerializedName("country")
    private String countryName;
    /**
     * Defaults to 0.0 and is stored apart from distance; no code here copies one into the other.
     */
    private Double original_distance = 0.0;
    private Integer expenditure = 0;
    private Long parent_id = 0L;
    private Boolean credit_card_transaction = false;
    private String stay_from;
    private String stay_to;
    /**
     * Defaults to 0L and is kept apart from the nested region object, which is typed Origin.
     */
    private Long regioinId = 0L;
    private AdditionsSubstractions additionsSubstractions;
    /**
     * The list fields start null rather than empty, so callers must check before iterating.
     */
    private ArrayList<BillVats> bill_vats;
    private Categories category;
    /**
     * The JSON key "compensation_type" fills this object, while compensation_id above holds the id
     * alone.
     */
    @SerializedName("compensation_type")
    private CompensationType compensation;
    private ArrayList<Component> components;
    private ArrayList<CustomFieldValue> field_values;
    private ArrayList<Location> locations;
    private MileageRates mileage_rate;
    private PaymentMethod payment_method;
    private Origin region;
    private Report report;
    private ArrayList<Resources> resources;
    /**
     * tag1 to tag3 pair with tagId, tag2Id and tag3Id; note the first id is tagId, not tag1Id.
     */
    private Tags tag1;
    private Tags tag2;
    private Tags tag3;
    private ArrayList<Violations> violations;
    private Boolean displayHeader = false;
    /**
     * Has a getter but no setter, so within this class it is filled only by field-level
     * deserialization.
     */
    private Tags project;

    public Long getExpenseLocalId() {
        return expenseLocalId;
    }

    public void setExpenseLocalId(Long expenseLocalId) {
        this.expenseLocalId = expenseLocalId;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getPull_flag() {
        return pull_flag;
    }

    public void setPull_flag(Integer pull_flag) {
        this.pull_flag = pull_flag;
    }

    /**
     * Returns the Boolean wrapper as stored, so it may be null.
     */
    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(Long organization_id) {
        this.organization_id = organization_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean isExported() {
        return exported;
    }

    public void setExported(Boolean exported) {
        this.exported = exported;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getExpense_date() {
        return expense_date;
    }

    public void setExpense_date(String expense_date) {
        this.expense_date = expense_date;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Boolean isRoundtrip() {
        return roundtrip;
    }

    public void setRoundtrip(Boolean roundtrip) {
        this.roundtrip = roundtrip;
    }

    public Double getUnit() {
        return unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public Long getTag2Id() {
        return tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getTag3Id() {
        return tag3Id;
    }

    public void setTag3Id(Long tag3Id) {
        this.tag3Id = tag3Id;
    }

    /**
     * Never returns null: if the field holds null it returns 0, so after setStatus(null) the
     * getter yields 0 while the field itself stays null.
     */
    public Integer getStatus() {
        return status != null ? status : 0;
    }

    /**
     * Accepts null and stores it as given; only getStatus hides the null.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getLocalReportId() {
        return localReportId;
    }

    public void setLocalReportId(Long localReportId) {
        this.localReportId = localReportId;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Boolean isReimbursable() {
        return reimbursable;
    }

    public void setReimbursable(Boolean reimbursable) {
        this.reimbursable = reimbursable;
    }

    public Boolean isBillable() {
        return billable;
    }

    public void setBillable(Boolean billable) {
        this.billable = billable;
    }

    public Long getProjetId() {
        return projetId;
    }

    public void setProjetId(Long projetId) {
        this.projetId = projetId;
    }

    public Long getCompensation_id() {
        return compensation_id;
    }

    public void setCompensation_id(Long compensation_id) {
        this.compensation_id = compensation_id;
    }

    public Long getMileageRateId() {
        return mileageRateId;
    }

    public void setMileageRateId(Long mileageRateId) {
        this.mileageRateId = mileageRateId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Double getOriginal_distance() {
        return original_distance;
    }

    public void setOriginal_distance(Double original_distance) {
        this.original_distance = original_distance;
    }

    public Integer getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(Integer expenditure) {
        this.expenditure = expenditure;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Uses a get prefix instead of is and starts false, so it returns false until set.
     */
    public Boolean getCredit_card_transaction() {
        return credit_card_transaction;
    }

    public void setCredit_card_transaction(Boolean credit_card_transaction) {
        this.credit_card_transaction = credit_card_transaction;
    }

    public String getStay_from() {
        return stay_from;
    }

    public void setStay_from(String stay_from) {
        this.stay_from = stay_from;
    }

    public String getStay_to() {
        return stay_to;
    }

    public void setStay_to(String stay_to) {
        this.stay_to = stay_to;
    }

    public Long getRegioinId() {
        return regioinId;
    }

    public void setRegioinId(Long regioinId) {
        this.regioinId = regioinId;
    }

    public AdditionsSubstractions getAdditionsSubstractions() {
        return additionsSubstractions;
    }

    public void setAdditionsSubstractions(AdditionsSubstractions additionsSubstractions) {
        this.additionsSubstractions = additionsSubstractions;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen here; the
     * other list getters behave the same.
     */
    public ArrayList<BillVats> getBill_vats() {
        return bill_vats;
    }

    public void setBill_vats(ArrayList<BillVats> bill_vats) {
        this.bill_vats = bill_vats;
    }

    public Categories getCategory() {
        return category;
    }

    public void setCategory(Categories category) {
        this.category = category;
    }

    public CompensationType getCompensation() {
        return compensation;
    }

    public void setCompensation(CompensationType compensation) {
        this.compensation = compensation;
    }

    public ArrayList<Component> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<Component> components) {
        this.components = components;
    }

    public ArrayList<CustomFieldValue> getField_values() {
        return field_values;
    }

    public void setField_values(ArrayList<CustomFieldValue> field_values) {
        this.field_values = field_values;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public MileageRates getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(MileageRates mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public PaymentMethod getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(PaymentMethod payment_method) {
        this.payment_method = payment_method;
    }

    public Origin getRegion() {
        return region;
    }

    public void setRegion(Origin region) {
        this.region = region;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    public ArrayList<Resources> getResources() {
        return resources;
    }

    public void setResources(ArrayList<Resources> resources) {
        this.resources = resources;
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

    public ArrayList<Violations> getViolations() {
        return violations;
    }

    public void setViolations(ArrayList<Violations> violations) {
        this.violations = violations;
    }

    public Boolean isDisplayHeader() {
        return displayHeader;
    }

    public void setDisplayHeader(Boolean displayHeader) {
        this.displayHeader = displayHeader;
    }

    public Tags getProject() {
        return project;
    }

    /**
     * Returns the same stay_to value as getStay_to, with no formatting added.
     */
    public String getStay_toView() {
        return stay_to;
    }

    /**
     * Reads countryName, the same field as getCountryName, so a change through either setter shows
     * in both getters.
     */
    public String getCountry() {
        return countryName;
    }

    /**
     * Writes countryName, the same field setCountryName writes.
     */
    public void setCountry(String country) {
        countryName = country;
    }
}
