/*
 * Holds an organization's configuration: enabled and required flags for features such as
 * categories, tags, payment methods, mileage, compensation, time, countries and advances. It also
 * holds default names, a currency, a mileage rate and unit, a week start, maxExpensesPerReport,
 * billable groups, a default region and a module list. Gson maps max_expenses_per_report onto
 * maxExpensesPerReport and default_region onto origin; the other fields use their own names.
 * Boolean and numeric settings are wrappers and read back null when their key was absent. The
 * exceptions are time_period and passcode_lenth, which are primitive ints and read back 0.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Settings implements Serializable {
    private Long id;
    private String epochTime;
    private Boolean pulled;
    /**
     * default_mileage_rate and default_mileage_unit are two independent Doubles; nothing here
     * links or scales one by the other.
     */
    private Double default_mileage_rate;
    private Double default_mileage_unit;
    private Boolean external_workflow;
    private String currency;
    private Boolean resource_required;
    private Boolean description_required;
    /**
     * Each enabled and required pair is two independent fields. Nothing stops required being true
     * while enabled is false, so callers must check both.
     */
    private Boolean category_enabled;
    private Boolean category_required;
    private Boolean tag_enabled;
    private Boolean tag_required;
    private Boolean one_manager_per_report;
    private Boolean one_tag_per_report;
    private Boolean payment_method_enabled;
    private Boolean payment_method_required;
    private Boolean app_input_vat;
    private Boolean pdf_one_per_page;
    private Boolean mileage_enabled;
    private Boolean mileage_distance_fixed;
    private Boolean mileage_shortest_distance;
    private Boolean legacy_mode;
    private Boolean manager_fixed;
    private Boolean compensation_enabled;
    private Boolean track_billable;
    private String billable_label;
    private Boolean signature_required;
    private Boolean currency_fixed;
    private Boolean time_enabled;
    /**
     * A primitive int, so a missing key yields 0, and that cannot be told apart from an explicit
     * 0.
     */
    private int time_period;
    /**
     * Stored as a Long, so it is null when absent; unboxing it without a check throws
     * NullPointerException.
     */
    private Long tag_level_check_per_report;
    private Boolean country_enabled;
    private Boolean passcode_required;
    private Boolean country_required;
    private Boolean smart_report_enabled;
    private Boolean user_advances_enabled;
    private Boolean advance_resource_required;
    private Boolean advance_currency_enabled;
    /**
     * A list of plain Strings; the class does not check their format or remove duplicates.
     */
    private List<String> available_countries;
    private String trip_default_name;
    private String report_default_name;
    /**
     * Keeps its camel-case key defaultRegion, so it does not collide with the origin field mapped
     * from default_region. Giving either field the other's key would make Gson reject the class
     * for declaring the same JSON name twice.
     */
    private String defaultRegion;
    private Boolean carbon_copy_field_enabled;
    /**
     * An Integer, so it is null when the key is missing rather than a default weekday number.
     */
    private Integer time_start_of_week;
    private Boolean one_payment_method_per_report;
    /**
     * The JSON key max_expenses_per_report fills this field. It is null when the key is missing,
     * and callers must handle that case apart from 0.
     */
    @SerializedName("max_expenses_per_report")
    private Integer maxExpensesPerReport;
    /**
     * Holds Groups objects. When a Settings is written by Java serialization, each non-null
     * element must be Serializable too.
     */
    private List<Groups> billable_groups;
    /**
     * The object form of the default region, parsed from default_region, is held here
     * independently of the defaultRegion string.
     */
    @SerializedName("default_region")
    private Origin origin;
    /**
     * A primitive int with no setter, so it stays 0 unless deserialization supplies a value.
     */
    private int passcode_lenth;
    /**
     * Has no SerializedName, so its key is the camel-case settingsModule, unlike the snake-case
     * keys around it.
     */
    private List<SettingsModule> settingsModule;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Returns the nullable wrapper; the same rule holds for every is-getter in this class. A
     * missing value throws NullPointerException if it is unboxed in a condition.
     */
    public Boolean isPulled() {
        return pulled;
    }

    public void setPulled(Boolean pulled) {
        this.pulled = pulled;
    }

    public Double getDefault_mileage_rate() {
        return default_mileage_rate;
    }

    public void setDefault_mileage_rate(Double default_mileage_rate) {
        this.default_mileage_rate = default_mileage_rate;
    }

    public Double getDefault_mileage_unit() {
        return default_mileage_unit;
    }

    public void setDefault_mileage_unit(Double default_mileage_unit) {
        this.default_mileage_unit = default_mileage_unit;
    }

    public Boolean isExternal_workflow() {
        return external_workflow;
    }

    public void setExternal_workflow(Boolean external_workflow) {
        this.external_workflow = external_workflow;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Boolean isResource_required() {
        return resource_required;
    }

    public void setResource_required(Boolean resource_required) {
        this.resource_required = resource_required;
    }

    public Boolean isDescription_required() {
        return description_required;
    }

    public void setDescription_required(Boolean description_required) {
        this.description_required = description_required;
    }

    public Boolean isCategory_enabled() {
        return category_enabled;
    }

    public void setCategory_enabled(Boolean category_enabled) {
        this.category_enabled = category_enabled;
    }

    public Boolean isCategory_required() {
        return category_required;
    }

    public void setCategory_required(Boolean category_required) {
        this.category_required = category_required;
    }

    public Boolean isTag_enabled() {
        return tag_enabled;
    }

    public void setTag_enabled(Boolean tag_enabled) {
        this.tag_enabled = tag_enabled;
    }

    public Boolean isTag_required() {
        return tag_required;
    }

    public void setTag_required(Boolean tag_required) {
        this.tag_required = tag_required;
    }

    public Boolean isOne_manager_per_report() {
        return one_manager_per_report;
    }

    public void setOne_manager_per_report(Boolean one_manager_per_report) {
        this.one_manager_per_report = one_manager_per_report;
    }

    public Boolean isOne_tag_per_report() {
        return one_tag_per_report;
    }

    public void setOne_tag_per_report(Boolean one_tag_per_report) {
        this.one_tag_per_report = one_tag_per_report;
    }

    public Boolean isPayment_method_enabled() {
        return payment_method_enabled;
    }

    public void setPayment_method_enabled(Boolean payment_method_enabled) {
        this.payment_method_enabled = payment_method_enabled;
    }

    public Boolean isPayment_method_required() {
        return payment_method_required;
    }

    public void setPayment_method_required(Boolean payment_method_required) {
        this.payment_method_required = payment_method_required;
    }

    public Boolean isApp_input_vat() {
        return app_input_vat;
    }

    public void setApp_input_vat(Boolean app_input_vat) {
        this.app_input_vat = app_input_vat;
    }

    public Boolean isPdf_one_per_page() {
        return pdf_one_per_page;
    }

    public void setPdf_one_per_page(Boolean pdf_one_per_page) {
        this.pdf_one_per_page = pdf_one_per_page;
    }

    public Boolean isMileage_enabled() {
        return mileage_enabled;
    }

    public void setMileage_enabled(Boolean mileage_enabled) {
        this.mileage_enabled = mileage_enabled;
    }

    public Boolean isMileage_distance_fixed() {
        return mileage_distance_fixed;
    }

    public void setMileage_distance_fixed(Boolean mileage_distance_fixed) {
        this.mileage_distance_fixed = mileage_distance_fixed;
    }

    public Boolean isMileage_shortest_distance() {
        return mileage_shortest_distance;
    }

    public void setMileage_shortest_distance(Boolean mileage_shortest_distance) {
        this.mileage_shortest_distance = mileage_shortest_distance;
    }

    public Boolean isLegacy_mode() {
        return legacy_mode;
    }

    public void setLegacy_mode(Boolean legacy_mode) {
        this.legacy_mode = legacy_mode;
    }

    public Boolean isManager_fixed() {
        return manager_fixed;
    }

    public void setManager_fixed(Boolean manager_fixed) {
        this.manager_fixed = manager_fixed;
    }

    public Boolean isCompensation_enabled() {
        return compensation_enabled;
    }

    public void setCompensation_enabled(Boolean compensation_enabled) {
        this.compensation_enabled = compensation_enabled;
    }

    public Boolean isTrack_billable() {
        return track_billable;
    }

    public void setTrack_billable(Boolean track_billable) {
        this.track_billable = track_billable;
    }

    public String getBillable_label() {
        return billable_label;
    }

    public void setBillable_label(String billable_label) {
        this.billable_label = billable_label;
    }

    public Boolean isSignature_required() {
        return signature_required;
    }

    public void setSignature_required(Boolean signature_required) {
        this.signature_required = signature_required;
    }

    public Boolean isCurrency_fixed() {
        return currency_fixed;
    }

    public void setCurrency_fixed(Boolean currency_fixed) {
        this.currency_fixed = currency_fixed;
    }

    public Boolean isTime_enabled() {
        return time_enabled;
    }

    public void setTime_enabled(Boolean time_enabled) {
        this.time_enabled = time_enabled;
    }

    /**
     * Returns a primitive, so it never returns null and yields 0 when the key was absent.
     */
    public int getTime_period() {
        return time_period;
    }

    public void setTime_period(int time_period) {
        this.time_period = time_period;
    }

    public Long getTag_level_check_per_report() {
        return tag_level_check_per_report;
    }

    public void setTag_level_check_per_report(Long tag_level_check_per_report) {
        this.tag_level_check_per_report = tag_level_check_per_report;
    }

    public Boolean isCountry_enabled() {
        return country_enabled;
    }

    public void setCountry_enabled(Boolean country_enabled) {
        this.country_enabled = country_enabled;
    }

    public Boolean isPasscode_required() {
        return passcode_required;
    }

    public void setPasscode_required(Boolean passcode_required) {
        this.passcode_required = passcode_required;
    }

    public Boolean isCountry_required() {
        return country_required;
    }

    public void setCountry_required(Boolean country_required) {
        this.country_required = country_required;
    }

    public Boolean isSmart_report_enabled() {
        return smart_report_enabled;
    }

    public void setSmart_report_enabled(Boolean smart_report_enabled) {
        this.smart_report_enabled = smart_report_enabled;
    }

    public Boolean isUser_advances_enabled() {
        return user_advances_enabled;
    }

    public void setUser_advances_enabled(Boolean user_advances_enabled) {
        this.user_advances_enabled = user_advances_enabled;
    }

    public Boolean isAdvance_resource_required() {
        return advance_resource_required;
    }

    public void setAdvance_resource_required(Boolean advance_resource_required) {
        this.advance_resource_required = advance_resource_required;
    }

    public Boolean isAdvance_currency_enabled() {
        return advance_currency_enabled;
    }

    public void setAdvance_currency_enabled(Boolean advance_currency_enabled) {
        this.advance_currency_enabled = advance_currency_enabled;
    }

    public List<String> getAvailable_countries() {
        return available_countries;
    }

    /**
     * Stores the caller's list instance itself, so later edits to that list change these settings.
     */
    public void setAvailable_countries(List<String> available_countries) {
        this.available_countries = available_countries;
    }

    public String getTrip_default_name() {
        return trip_default_name;
    }

    public void setTrip_default_name(String trip_default_name) {
        this.trip_default_name = trip_default_name;
    }

    public String getReport_default_name() {
        return report_default_name;
    }

    public void setReport_default_name(String report_default_name) {
        this.report_default_name = report_default_name;
    }

    public String getDefaultRegion() {
        return defaultRegion;
    }

    public void setDefaultRegion(String defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    public Boolean isCarbon_copy_field_enabled() {
        return carbon_copy_field_enabled;
    }

    public void setCarbon_copy_field_enabled(Boolean carbon_copy_field_enabled) {
        this.carbon_copy_field_enabled = carbon_copy_field_enabled;
    }

    public Integer getTime_start_of_week() {
        return time_start_of_week;
    }

    public void setTime_start_of_week(Integer time_start_of_week) {
        this.time_start_of_week = time_start_of_week;
    }

    public Boolean isOne_payment_method_per_report() {
        return one_payment_method_per_report;
    }

    public void setOne_payment_method_per_report(Boolean one_payment_method_per_report) {
        this.one_payment_method_per_report = one_payment_method_per_report;
    }

    public Integer getMaxExpensesPerReport() {
        return maxExpensesPerReport;
    }

    public void setMaxExpensesPerReport(Integer maxExpensesPerReport) {
        this.maxExpensesPerReport = maxExpensesPerReport;
    }

    public List<Groups> getBillable_groups() {
        return billable_groups;
    }

    public void setBillable_groups(List<Groups> billable_groups) {
        this.billable_groups = billable_groups;
    }

    /**
     * Returns the Origin taken from default_region, which is independent of getDefaultRegion;
     * setting one does not change the other.
     */
    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    /**
     * Returns 0 both when the key was absent and when nothing set the field, since no setter
     * exists.
     */
    public int getPasscode_lenth() {
        return passcode_lenth;
    }

    public List<SettingsModule> getSettingsModule() {
        return settingsModule;
    }

    public void setSettingsModule(List<SettingsModule> settingsModule) {
        this.settingsModule = settingsModule;
    }
}
