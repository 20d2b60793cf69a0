/*
 * Builds the outgoing form of a custom field value from a CustomFieldValue: a field id, an option
 * id and a text value.
 */
package com.zalvebex.declaree.pojo;

public class CustomFieldValueSend {
    private Long field;
    private Long option;
    private String value;

    public CustomFieldValueSend() {
    }

    public CustomFieldValueSend(CustomFieldValue customFieldValue) {
        field = customFieldValue.getField_id();
        // The nested option wins over optionId: an option with server id 7 and optionId 3 yields
        // 7, while a null option with optionId 3 yields 3.
        option = customFieldValue.getOption() != null ? customFieldValue.getOption().getServerId() : customFieldValue.getOptionId();
        value = customFieldValue.getValue();
    }

    public void setFieldServerId(Long field) {
        this.field = field;
    }

    public void setOptionId(Long option) {
        this.option = option;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
