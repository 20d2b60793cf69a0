/*
 * Serializable record that links an allowance id and a component id to a Double value, with the
 * expense id kept as a String and the Component object alongside componentId.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Value implements Serializable {
    private Long id;
    private Long allowanceId;
    private Long componentId;
    /**
     * A String, unlike the Long ids beside it, so it carries text rather than a number.
     */
    private String expenseId;
    /**
     * Boxed Double that is null when unset; unboxing it then throws NullPointerException.
     */
    private Double value;
    private Component component;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAllowanceId() {
        return allowanceId;
    }

    public void setAllowanceId(Long allowanceId) {
        this.allowanceId = allowanceId;
    }

    public Long getComponentId() {
        return componentId;
    }

    public void setComponentId(Long componentId) {
        this.componentId = componentId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
}
