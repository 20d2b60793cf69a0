/*
 * Describes one organization and everything configured for it: contact details, subdomain and
 * domain, a Settings object, and lists of categories, compensation types, holidays, mileage rates,
 * payment methods, tag levels, tags and VAT entries. Gson maps the JSON key id onto organizationId
 * and corporate_identity onto corporateIdentity; every other field uses its own name as its key.
 * Every property is a wrapper or reference, so an absent key leaves null rather than a zero or
 * false default. Because the class is Serializable, any non-null nested object must also be
 * Serializable when Java serialization writes an Organization.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Organization implements Serializable {
    /**
     * Stored as a String here, while Report keeps its epochTime as a Long, so the two must be
     * converted before they are compared.
     */
    private String epochTime;
    private Boolean pulled;
    private Boolean expired;
    /**
     * A Long wrapper, so it is null rather than zero when the key is absent; unboxing it without a
     * check throws NullPointerException.
     */
    private Long tags_count;
    /**
     * The JSON key id lands in this field. Code must use getOrganizationId because no Java field
     * named id exists, and changing the annotation value breaks the mapping.
     */
    @SerializedName("id")
    private Long organizationId;
    private String name;
    private String address;
    private String zipcode;
    private String city;
    private String telephone;
    private String email;
    private Long settingId;
    private Boolean disabled;
    private String subdomain;
    private String domain;
    private Boolean custom_workflow;
    /**
     * The list setters store the caller's list instance itself, not a copy, so later changes to
     * that list show through the matching getter.
     */
    private ArrayList<Categories> categories;
    /**
     * Declared as List rather than ArrayList, unlike the neighbouring collections, so any List
     * implementation can be assigned here.
     */
    private List<CompensationType> compensation_types;
    private ArrayList<Holiday> holidays;
    private ArrayList<MileageRates> mileage_rates;
    private ArrayList<PaymentMethod> payment_methods;
    /**
     * Settings is itself Serializable, so it is written along with the organization when Java
     * serialization is used.
     */
    private Settings settings;
    private ArrayList<TagLevel> tag_levels;
    private ArrayList<Tags> tags;
    private ArrayList<Vats> vats;
    /**
     * Filled only from the JSON key corporate_identity; there is no setter, so other code can read
     * this value but never replace it.
     */
    @SerializedName("corporate_identity")
    private CorporateIdentity corporateIdentity;

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * Returns the Boolean wrapper, which is null when the value was never set. Compare it with
     * Boolean.TRUE rather than unboxing it in a condition, or a missing value throws
     * NullPointerException.
     */
    public Boolean isPulled() {
        return pulled;
    }

    public void setPulled(Boolean pulled) {
        this.pulled = pulled;
    }

    public Boolean isExpired() {
        return expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public Long getTags_count() {
        return tags_count;
    }

    public void setTags_count(Long tags_count) {
        this.tags_count = tags_count;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getSettingId() {
        return settingId;
    }

    public void setSettingId(Long settingId) {
        this.settingId = settingId;
    }

    /**
     * The same nullable-wrapper rule as isPulled applies to isDisabled, isExpired and
     * isCustom_workflow.
     */
    public Boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public String getSubdomain() {
        return subdomain;
    }

    public void setSubdomain(String subdomain) {
        this.subdomain = subdomain;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Boolean isCustom_workflow() {
        return custom_workflow;
    }

    public void setCustom_workflow(Boolean custom_workflow) {
        this.custom_workflow = custom_workflow;
    }

    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public List<CompensationType> getCompensation_types() {
        return compensation_types;
    }

    public void setCompensation_types(List<CompensationType> compensation_types) {
        this.compensation_types = compensation_types;
    }

    public ArrayList<Holiday> getHolidays() {
        return holidays;
    }

    public void setHolidays(ArrayList<Holiday> holidays) {
        this.holidays = holidays;
    }

    public ArrayList<MileageRates> getMileage_rates() {
        return mileage_rates;
    }

    public void setMileage_rates(ArrayList<MileageRates> mileage_rates) {
        this.mileage_rates = mileage_rates;
    }

    public ArrayList<PaymentMethod> getPayment_methods() {
        return payment_methods;
    }

    public void setPayment_methods(ArrayList<PaymentMethod> payment_methods) {
        this.payment_methods = payment_methods;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public ArrayList<TagLevel> getTag_levels() {
        return tag_levels;
    }

    public void setTag_levels(ArrayList<TagLevel> tag_levels) {
        this.tag_levels = tag_levels;
    }

    public ArrayList<Tags> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tags> tags) {
        this.tags = tags;
    }

    public ArrayList<Vats> getVats() {
        return vats;
    }

    public void setVats(ArrayList<Vats> vats) {
        this.vats = vats;
    }

    public CorporateIdentity getCorporateIdentity() {
        return corporateIdentity;
    }
}
