/*
 * Bundles a message, a WebReportBean and the PostExpense tied to the error. All three are set once
 * in the constructor with no null check and are read only through getters.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.PostExpense;
import com.zalvebex.declaree.pojo.WebReportBean;

public class ErrorExpenseReport404 {
    String message;
    WebReportBean webReportBean;
    PostExpense errorPostExpense;

    public ErrorExpenseReport404(String message, WebReportBean webReportBean, PostExpense errorPostExpense) {
        this.message = message;
        this.webReportBean = webReportBean;
        this.errorPostExpense = errorPostExpense;
    }

    public String getMessage() {
        return message;
    }

    public WebReportBean getWebReportBean() {
        return webReportBean;
    }

    public PostExpense getErrorPostExpense() {
        return errorPostExpense;
    }
}
