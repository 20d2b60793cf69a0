/*
 * Records one value entered for a custom field, keyed by field_id, holding either free text in
 * value or a chosen option, kept both as optionId and as a nested CustomFieldOptions. The owner
 * may be an expense, a report or an advance, each tracked by a server id and a local id, alongside
 * this record's own id, localId and userId. CustomFieldValueSend reads field_id, value and the
 * option pair to build the outgoing form, and it prefers the nested option's server id over
 * optionId.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class CustomFieldValue implements Serializable {
    private Long localId;
    private Long id;
    private Long userId;
    /**
     * Server and local ids are set separately, so either one may be null while the other is
     * present.
     */
    private Long expenseIdServer;
    private Long expenseIdLocal;
    private Long field_id;
    private Long optionId;
    private Long reportIdServer;
    private Long reportIdLocal;
    private Long advanceIdServer;
    private Long advanceIdLocal;
    private String value;
    /**
     * When this object is present, CustomFieldValueSend takes its server id and ignores optionId,
     * even if that server id is null.
     */
    private CustomFieldOptions option;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getExpenseIdServer() {
        return expenseIdServer;
    }

    public void setExpenseIdServer(Long expenseIdServer) {
        this.expenseIdServer = expenseIdServer;
    }

    public Long getExpenseIdLocal() {
        return expenseIdLocal;
    }

    public void setExpenseIdLocal(Long expenseIdLocal) {
        this.expenseIdLocal = expenseIdLocal;
    }

    public Long getField_id() {
        return field_id;
    }

    public void setField_id(Long field_id) {
        this.field_id = field_id;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public Long getReportIdServer() {
        return reportIdServer;
    }

    public void setReportIdServer(Long reportIdServer) {
        this.reportIdServer = reportIdServer;
    }

    public Long getReportIdLocal() {
        return reportIdLocal;
    }

    public void setReportIdLocal(Long reportIdLocal) {
        this.reportIdLocal = reportIdLocal;
    }

    public Long getAdvanceIdServer() {
        return advanceIdServer;
    }

    public void setAdvanceIdServer(Long advanceIdServer) {
        this.advanceIdServer = advanceIdServer;
    }

    public Long getAdvanceIdLocal() {
        return advanceIdLocal;
    }

    public void setAdvanceIdLocal(Long advanceIdLocal) {
        this.advanceIdLocal = advanceIdLocal;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CustomFieldOptions getOption() {
        return option;
    }

    public void setOption(CustomFieldOptions option) {
        this.option = option;
    }
}
