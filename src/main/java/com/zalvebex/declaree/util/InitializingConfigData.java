/*
 * Holds a Context and, on callConfig, passes it to SyncUtils.syncConfigSettings, where the
 * download and its result are handled.
 */
package com.zalvebex.declaree.util;

import android.content.Context;

import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;

/**
 * Starts the download of the user's configuration (settings, organizations, tags, mileage rates,
 * activities); the result is posted as SyncSettings when the sync has finished.
 */
public class InitializingConfigData {

    /**
     * Kept from construction, so an Activity passed in is held for as long as this object lives.
     */
    private final Context context;

    public InitializingConfigData(Context context) {
        this.context = context;
    }

    public void callConfig() {
        SyncUtils.syncConfigSettings(context);
    }
}
