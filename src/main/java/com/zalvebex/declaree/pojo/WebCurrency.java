/*
 * Holds a single name field, exposed through a getter with no setter.
 */
package com.zalvebex.declaree.pojo;

public class WebCurrency {
    private String name;

    public String getName() {
        return name;
    }
}
