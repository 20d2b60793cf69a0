/*
 * Serializable model of a user profile: identity and name fields, default country and currency, a
 * role string, a tenant id, and defaults (category, payment method, from and to locations, three
 * tags), each kept both as a Long id and as a full object. Submit and approve relations appear
 * three ways: as an id, as flattened email, username and full-name strings, and as a nested User.
 * Ids and objects are separate fields, so setting one never updates the other. Because submits_to,
 * approves_to and switchTargets hold further User objects, serializing one user writes that whole
 * graph.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {
    private Long id;
    private String username;
    private String email;
    private String fullName;
    private String first_name;
    private String last_name;
    private String default_country;
    private String default_currency;
    /**
     * Id of the chosen organization; selected_organization holds the object and is set by its own
     * setter.
     */
    private Long user_selected_organization_id;
    private Long submits_to_id;
    private Long category_id;
    /**
     * Paired with default_payment_method; setting this id leaves that object unchanged.
     */
    private Long default_payment_menthod_id;
    /**
     * defaultFromLocationId and defaultToLocationId pair with default_from_location and
     * default_to_location; the two forms are set by different setters.
     */
    private Long defaultFromLocationId;
    private Long defaultToLocationId;
    /**
     * tag1Id, tag2Id and tag3Id start at 0L rather than null, so they read 0 until set, while the
     * other Long ids here start null.
     */
    private Long tag1Id = 0L;
    private Long tag2Id = 0L;
    private Long tag3Id = 0L;
    /**
     * A single String, not a list; any splitting into several roles happens outside this class.
     */
    private String roles;
    /**
     * These strings copy details of the submit-to user and can differ from the nested submits_to
     * object, since each has its own setter.
     */
    private String submits_to_email;
    private String submits_to_username;
    private String submits_to_fullname;
    /**
     * The same flattened form for the approver; unlike submits_to, the approves_to object below
     * has no setter.
     */
    private String approves_to_email;
    private String approves_to_username;
    private String approves_to_fullname;
    private String tenantId;
    /**
     * A nested User of the same type, so a chain of users can be built; no setter exists, so
     * nothing in this class assigns it.
     */
    private User approves_to;
    /**
     * Paired with category_id; the setter replaces only the object.
     */
    private Categories default_category;
    private Location default_from_location;
    private PaymentMethod default_payment_method;
    /**
     * default_tag1 to default_tag3 are full Tags objects paired with tag1Id to tag3Id; serializing
     * the user writes each tag along with its parent chain.
     */
    private Tags default_tag1;
    private Tags default_tag2;
    private Tags default_tag3;
    private Location default_to_location;
    /**
     * The setter stores the given list reference, so later changes made by the caller are visible
     * here.
     */
    private ArrayList<Groups> groups;
    private Organization selected_organization;
    private User submits_to;
    /**
     * Only a getter is declared, so this list is null until populated outside this class's
     * methods.
     */
    private List<User> switchTargets;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Kept separate from first_name and last_name and not built from them here.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDefault_country() {
        return default_country;
    }

    public void setDefault_country(String default_country) {
        this.default_country = default_country;
    }

    public String getDefault_currency() {
        return default_currency;
    }

    public void setDefault_currency(String default_currency) {
        this.default_currency = default_currency;
    }

    public Long getUser_selected_organization_id() {
        return user_selected_organization_id;
    }

    public void setUser_selected_organization_id(Long user_selected_organization_id) {
        this.user_selected_organization_id = user_selected_organization_id;
    }

    public Long getSubmits_to_id() {
        return submits_to_id;
    }

    public void setSubmits_to_id(Long submits_to_id) {
        this.submits_to_id = submits_to_id;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public Long getDefault_payment_menthod_id() {
        return default_payment_menthod_id;
    }

    public void setDefault_payment_menthod_id(Long default_payment_menthod_id) {
        this.default_payment_menthod_id = default_payment_menthod_id;
    }

    public Long getDefaultFromLocationId() {
        return defaultFromLocationId;
    }

    public void setDefaultFromLocationId(Long defaultFromLocationId) {
        this.defaultFromLocationId = defaultFromLocationId;
    }

    public Long getDefaultToLocationId() {
        return defaultToLocationId;
    }

    public void setDefaultToLocationId(Long defaultToLocationId) {
        this.defaultToLocationId = defaultToLocationId;
    }

    /**
     * Returns 0, not null, when never set, so a null check alone does not detect an unset value.
     */
    public Long getTag1Id() {
        return tag1Id;
    }

    public void setTag1Id(Long tag1Id) {
        this.tag1Id = tag1Id;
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

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getSubmits_to_email() {
        return submits_to_email;
    }

    public void setSubmits_to_email(String submits_to_email) {
        this.submits_to_email = submits_to_email;
    }

    public String getSubmits_to_username() {
        return submits_to_username;
    }

    public void setSubmits_to_username(String submits_to_username) {
        this.submits_to_username = submits_to_username;
    }

    public String getSubmits_to_fullname() {
        return submits_to_fullname;
    }

    public void setSubmits_to_fullname(String submits_to_fullname) {
        this.submits_to_fullname = submits_to_fullname;
    }

    public String getApproves_to_email() {
        return approves_to_email;
    }

    public void setApproves_to_email(String approves_to_email) {
        this.approves_to_email = approves_to_email;
    }

    public String getApproves_to_username() {
        return approves_to_username;
    }

    public void setApproves_to_username(String approves_to_username) {
        this.approves_to_username = approves_to_username;
    }

    public String getApproves_to_fullname() {
        return approves_to_fullname;
    }

    public void setApproves_to_fullname(String approves_to_fullname) {
        this.approves_to_fullname = approves_to_fullname;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns null unless approves_to was populated some other way, since no method here writes
     * it.
     */
    public User getApproves_to() {
        return approves_to;
    }

    public Categories getDefault_category() {
        return default_category;
    }

    public void setDefault_category(Categories default_category) {
        this.default_category = default_category;
    }

    public Location getDefault_from_location() {
        return default_from_location;
    }

    public void setDefault_from_location(Location default_from_location) {
        this.default_from_location = default_from_location;
    }

    public PaymentMethod getDefault_payment_method() {
        return default_payment_method;
    }

    public void setDefault_payment_method(PaymentMethod default_payment_method) {
        this.default_payment_method = default_payment_method;
    }

    public Tags getDefault_tag1() {
        return default_tag1;
    }

    public void setDefault_tag1(Tags default_tag1) {
        this.default_tag1 = default_tag1;
    }

    public Tags getDefault_tag2() {
        return default_tag2;
    }

    public void setDefault_tag2(Tags default_tag2) {
        this.default_tag2 = default_tag2;
    }

    public Tags getDefault_tag3() {
        return default_tag3;
    }

    public void setDefault_tag3(Tags default_tag3) {
        this.default_tag3 = default_tag3;
    }

    public Location getDefault_to_location() {
        return default_to_location;
    }

    public void setDefault_to_location(Location default_to_location) {
        this.default_to_location = default_to_location;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    public Organization getSelected_organization() {
        return selected_organization;
    }

    public void setSelected_organization(Organization selected_organization) {
        this.selected_organization = selected_organization;
    }

    public User getSubmits_to() {
        return submits_to;
    }

    /**
     * Does not change submits_to_id or the flattened submits_to strings; callers must keep them
     * consistent.
     */
    public void setSubmits_to(User submits_to) {
        this.submits_to = submits_to;
    }

    public List<User> getSwitchTargets() {
        return switchTargets;
    }
}
