/*
 * Lets a custom-field view ask its host to pick an object, to record a changed value or to show
 * the keyboard.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.CustomField;

public interface ExpenseCustomFieldCallBack {
    void pickObject(CustomField customField);

    void onValueChange(CustomField customField, String value);

    void showKeyborad();
}
