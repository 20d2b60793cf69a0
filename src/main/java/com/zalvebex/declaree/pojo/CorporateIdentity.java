/*
 * Holds an app icon string and a regulations string; only regulations has a setter, so app_icon is
 * never assigned through this class's methods.
 */
package com.zalvebex.declaree.pojo;

public class CorporateIdentity {
    private String app_icon;
    private String regulations;

    public String getAppIcon() {
        return app_icon;
    }

    public String getRegulations() {
        return regulations;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }
}
