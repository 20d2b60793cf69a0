/*
 * Reports the new string value entered for a given custom field.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.CustomField;

public interface CustomFieldValueChangeListener {
    void onValueChange(CustomField customField, String value);
}
