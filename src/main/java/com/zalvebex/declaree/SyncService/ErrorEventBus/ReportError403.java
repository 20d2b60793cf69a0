/*
 * Holds a message, an extra message and a WebReportBean, all set by the constructor. The
 * empty-string defaults of the two messages never survive, since the only constructor assigns
 * every field.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.WebReportBean;

public class ReportError403 {
     String message = "";
     String extraMessage="";
     WebReportBean webReportBean;

    public ReportError403(String message, String extraMessage, WebReportBean webReportBean) {
        this.message = message;
        this.extraMessage = extraMessage;
        this.webReportBean = webReportBean;
    }

    public String getMessage() {
        return message;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public WebReportBean getWebReportBean() {
        return webReportBean;
    }
}
