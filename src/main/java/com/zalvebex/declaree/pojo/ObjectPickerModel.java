/*
 * Carries one language code. Being Serializable with only a String field, it serializes without
 * needing any other type to be serializable.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class ObjectPickerModel implements Serializable {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
