/*
 * Read-only holder for an expense's base allowance and its list of allowance components, keyed by
 * the expense hash; there are no setters or constructors, so only reflection can fill its fields.
 */
package com.zalvebex.declaree.pojo;

import java.util.List;

public class AdditionsSubstractions {
    private String expenseHash;
    private Double baseAllowance;
    private List<AllowanceComponent> components;

    public String getExpenseHash() {
        return expenseHash;
    }

    public Double getBaseAllowance() {
        return baseAllowance;
    }

    public List<AllowanceComponent> getComponents() {
        return components;
    }
}
