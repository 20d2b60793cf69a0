/*
 * Describes a configurable field: a name, an integer type and kind, a placeholder, a regex, an
 * order, required, user_editable and enabled flags, a default value and default option, and its
 * list of CustomFieldOptions. It also carries parent_id, parent_option_id and category_id links.
 * Gson maps each field by its name, except serverId, which is read from "id". value has a getter
 * but no setter, so code outside this class can read it but never assign it.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomField implements Serializable {
    /**
     * The JSON key id is stored in serverId; the field can be renamed without breaking parsing,
     * but the annotation string must keep matching the payload key.
     */
    @SerializedName("id")
    private Long serverId;
    /**
     * transient, so Gson and Java serialization both skip it; orgId is null on a parsed or
     * deserialized instance until setOrgId runs.
     */
    private transient Long orgId;
    private String name;
    private Integer type;
    private String placeholder;
    private Boolean required;
    private Boolean user_editable;
    private String default_value;
    /**
     * Two defaults live side by side: defaultOption is a Long starting at 0L, while default_option
     * holds a whole CustomFieldOptions object and starts null, and the setters do not keep them in
     * step.
     */
    private Long defaultOption = 0L;
    private String regex;
    /**
     * order is held as a String, so compared as text "10" sorts before "9"; numeric ordering needs
     * parsing first.
     */
    private String order;
    private Integer kind;
    private Long parent_id;
    private Boolean enabled;
    private String key;
    /**
     * parent_option_id and category_id are Integer while parent_id is Long, so comparing one of
     * them with a Long id through equals returns false even for the same number.
     */
    private Integer parent_option_id;
    private Integer category_id;
    private CustomFieldOptions default_option;
    private ArrayList<CustomFieldOptions> options;
    private String value;

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Returns the boxed flag, which is null when the payload lacked it.
     */
    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean isUser_editable() {
        return user_editable;
    }

    public void setUser_editable(Boolean user_editable) {
        this.user_editable = user_editable;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    public Long getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(Long defaultOption) {
        this.defaultOption = defaultOption;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getParent_option_id() {
        return parent_option_id;
    }

    public void setParent_option_id(Integer parent_option_id) {
        this.parent_option_id = parent_option_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public CustomFieldOptions getDefault_option() {
        return default_option;
    }

    public void setDefault_option(CustomFieldOptions default_option) {
        this.default_option = default_option;
    }

    public ArrayList<CustomFieldOptions> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<CustomFieldOptions> options) {
        this.options = options;
    }

    public String getValue() {
        return value;
    }
}
