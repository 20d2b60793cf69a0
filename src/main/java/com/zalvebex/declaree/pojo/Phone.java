/*
 * Collects device and app details, a push token and three push preference flags, all as Strings,
 * to be wrapped in RegisterPhone. The class is write-only: it has no getters, so its values are
 * read only when the object is serialized reflectively. Any setter left uncalled leaves its field
 * null.
 */
package com.zalvebex.declaree.pojo;

public class Phone {
    private String appname;
    private String appversion;
    private String devicemodel;
    private String devicename;
    private String deviceuid;
    private String deviceversion;
    private String fcm_token;
    private String pushalert;
    private String pushbadge;
    /**
     * The push flags are stored as Strings rather than booleans, so the caller chooses the exact
     * text that gets sent.
     */
    private String pushsound;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setDeviceuid(String deviceuid) {
        this.deviceuid = deviceuid;
    }

    public void setDeviceversion(String deviceversion) {
        this.deviceversion = deviceversion;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public void setPushalert(String pushalert) {
        this.pushalert = pushalert;
    }

    public void setPushbadge(String pushbadge) {
        this.pushbadge = pushbadge;
    }

    public void setPushsound(String pushsound) {
        this.pushsound = pushsound;
    }
}
