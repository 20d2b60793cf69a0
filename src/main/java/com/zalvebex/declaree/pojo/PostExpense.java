/*
 * Builds the request body for sending an expense. The Expense constructor copies a local Expense
 * into fields named after the server keys: it turns IDs of 0 or below into null, converts nested
 * lists into their Post or Send forms, and filters country and status. Four package-private
 * helpers do the list conversion; each returns null for a null input and otherwise a new list with
 * one converted element per input, in order. Getters mostly return fields as stored, except getId
 * and getStatus, which report 0 for null.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;
import java.util.List;

public class PostExpense {
    private Long id;
    private String hash;
    private String description;
    private Long category;
    private Long payment_method;
    private Double amount;
    private Double distance;
    private Long compensation_type;
    private Double charge;
    private Double number;
    private Long tag2;
    private Long tag3;
    private String currency;
    private Long user;
    /**
     * Primitive fields such as billable, type, original_distance, expenditure and roundtrip can't
     * be null, so they always carry a value, false or 0 when unset.
     */
    private boolean billable;
    private String expense_date;
    private int type;
    private Long tag1;
    private ArrayList<Long> resources;
    private ArrayList<PostBillVat> bill_vats;
    private Long mileage_rate;
    private ArrayList<PostLocation> locations;
    private String country;
    private Long report;
    private double original_distance;
    private int expenditure;
    private Long parent_id;
    private Integer status;
    private String stay_from;
    private String stay_to;
    private Origin region;

    private List<CustomFieldValueSend> field_values;
    private boolean roundtrip;

    /**
     * Leaves every field at its Java default, so IDs, lists and strings start as null until
     * setters fill them.
     */
    public PostExpense() {
    }

    /**
     * Returns 0 when status is null, which the Expense constructor produces for every status other
     * than 6; the field itself stays null.
     */
    public Integer getStatus() {
        if(status == null){
            return 0;
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Each ID is kept only when it is positive: a getCategoryId() of 42 gives category 42, while 0
     * gives null, which Gson leaves out of the JSON unless nulls are serialized. Scalars such as
     * amount, distance, charge, currency and the expense date are copied as they are.
     */
    public PostExpense(Expense expense) {
        this.id = expense.getExpenseId()>0 ? expense.getExpenseId() :null;
        this.hash = expense.getHash();
        this.description = expense.getDescription();
        this.category = expense.getCategoryId()>0 ? expense.getCategoryId() : null;
        this.payment_method = expense.getPaymentMethodId() >0 ? expense.getPaymentMethodId():null;
        this.amount = expense.getAmount();
        this.distance = expense.getDistance();
        this.compensation_type = expense.getCompensation_id()>0? expense.getCompensation_id() :null;
        this.charge = expense.getCharge();
        this.number = expense.getNumber();
        this.tag2 = expense.getTag2Id()>0 ? expense.getTag2Id() : null;
        this.tag3 = expense.getTag3Id() >0 ? expense.getTag3Id() :null;
        this.currency = expense.getCurrency();
        this.user = expense.getUser_id()>0?expense.getUser_id():null;
        this.billable = expense.isBillable();
        this.expense_date = expense.getExpense_date();
        this.type = expense.getType();
        this.tag1 = expense.getTagId()>0 ? expense.getTagId() : null;
        // Resources are reduced to their IDs, while bill VATs, locations and custom field values
        // are each converted element by element into their Post or Send forms.
        this.resources = getResourceId(expense.getResources());
        this.bill_vats = getBillVatsPost(expense.getBill_vats());
        this.mileage_rate = expense.getMileageRateId()>0?expense.getMileageRateId():null;
        this.locations = getLocationForPost(expense.getLocations());
        this.field_values = getFieldValuesFromCustomList(expense.getField_values());
        this.roundtrip = expense.isRoundtrip();
        // A country of "0" is sent as an empty string, a null country stays null, and any other
        // value passes unchanged; an exception here is printed and leaves country null.
        try {
            if(expense.getCountry()!=null) {
                this.country = expense.getCountry().equals("0") ? "": expense.getCountry();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        this.report = expense.getReportId() > 0? expense.getReportId():null;
        // original_distance and expenditure skip the positive check used for IDs, so a value of 0
        // is kept and sent as 0.
        this.original_distance = expense.getOriginal_distance();
        this.expenditure = expense.getExpenditure();
        this.parent_id = expense.getParent_id() > 0? expense.getParent_id() : null;
        // Only a status of 6 is copied; any other status leaves the field null, and getStatus then
        // reports 0.
        if(expense.getStatus()==6){
            this.status = expense.getStatus();
        }else {
            this.status = null;
        }
        // Stay dates are copied as strings, with no parsing or checks.
        this.stay_from = expense.getStay_from();
        this.stay_to = expense.getStay_to();
        this.region = expense.getRegion();

    }

    /**
     * Wraps each Location in a PostLocation; a null input yields null rather than an empty list,
     * and an empty input yields an empty list.
     */
    ArrayList<PostLocation> getLocationForPost(ArrayList<Location> locations) {
        ArrayList<PostLocation> list = null;
        if (locations != null) {
            list = new ArrayList<>();

            for (Location item : locations) {
                {
                    list.add(new PostLocation(item));
                }
            }
        }
        return list;
    }

    /**
     * Same pattern as getLocationForPost, producing one PostBillVat per BillVats entry and null
     * for a null input.
     */
    ArrayList<PostBillVat> getBillVatsPost(ArrayList<BillVats> billvats) {
        ArrayList<PostBillVat> list = null;
        if (billvats != null) {
            list = new ArrayList<>();

            for (BillVats item : billvats) {
                {
                    list.add(new PostBillVat(item));
                }
            }
        }
        return list;
    }

    /**
     * Returns an ArrayList, which is assigned to the List-typed field; null stays null, and each
     * CustomFieldValue becomes one CustomFieldValueSend.
     */
    ArrayList<CustomFieldValueSend> getFieldValuesFromCustomList(List<CustomFieldValue> field_values) {
        ArrayList<CustomFieldValueSend> list = null;
        if (field_values != null) {
            list = new ArrayList<>();

            for (CustomFieldValue item : field_values) {
                {
                    list.add(new CustomFieldValueSend(item));
                }
            }
        }
        return list;
    }

    /**
     * Keeps only getResourceId() of each Resources entry, so two resources with IDs 5 and 9 give
     * [5, 9]; a null input gives null.
     */
    ArrayList<Long> getResourceId(ArrayList<Resources> resources) {
        ArrayList<Long> list = null;
        if (resources != null) {
            list = new ArrayList<>();

            for (Resources item : resources) {
                {
                    list.add(item.getResourceId());
                }
            }
        }
        return list;
    }

    public int getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(int expenditure) {
        this.expenditure = expenditure;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public double getOriginal_distance() {
        return original_distance;
    }

    public void setOriginal_distance(double original_distance) {
        this.original_distance = original_distance;
    }

    public Long getReport() {
        return report;
    }

    public void setReport(Long report) {
        this.report = report;
    }

    public Long getTag3() {
        return tag3;
    }

    public void setTag3(Long tag3) {
        this.tag3 = tag3;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isRoundtrip() {
        return roundtrip;
    }

    public void setRoundtrip(boolean roundtrip) {
        this.roundtrip = roundtrip;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getCompensation_type() {
        return compensation_type;
    }

    public void setCompensation_type(Long compensation_type) {
        this.compensation_type = compensation_type;
    }

    public Long getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(Long mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public Double getCharge() {
        return charge;
    }

    public void setCharge(Double charge) {
        this.charge = charge;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public ArrayList<PostLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<PostLocation> locations) {
        this.locations = locations;
    }

    /**
     * Reports 0 for a null ID, which matches the constructor's rule that an Expense ID of 0 or
     * below is stored as null.
     */
    public Long getId() {
        return id!=null ? id:0;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(Long category) {
        this.category = category;
    }

    public Long getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(Long payment_method) {
        this.payment_method = payment_method;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getTag2() {
        return tag2;
    }

    public void setTag2(Long tag2) {
        this.tag2 = tag2;
    }

    public boolean isBillable() {
        return billable;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public String getExpense_date() {
        return expense_date;
    }

    public void setExpense_date(String expense_date) {
        this.expense_date = expense_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getTag1() {
        return tag1;
    }

    public void setTag1(Long tag1) {
        this.tag1 = tag1;
    }

    /**
     * These list accessors return and store the list reference itself rather than a copy.
     */
    public ArrayList<Long> getResources() { return resources; }

    public void setResources(ArrayList<Long> resources) { this.resources = resources; }

    public ArrayList<PostBillVat> getBill_vats() { return bill_vats; }

    public void setBill_vats(ArrayList<PostBillVat> bill_vats) { this.bill_vats = bill_vats; }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public List<CustomFieldValueSend> getField_values() {
        return field_values;
    }

    public void setField_values(List<CustomFieldValueSend> field_values) {
        this.field_values = field_values;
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

    public Origin getRegion() {
        return region;
    }

    public void setRegion(Origin region) {
        this.region = region;
    }
}
