/*
 * Builds sync Intents and hands them to the single SyncModule instance, but only while the device
 * is online. Each helper packs the extras SyncModule reads (sync type, credentials, organization
 * and user ids) and passes them to one of the two startSyncing overloads. When offline, no request
 * is queued and nothing is reported.
 */
package com.zalvebex.declaree.SyncService.syncComponent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;

public class SyncModuleUtils {
    public static void startSyncing(Context context, String syncType) {
        // When offline the request is dropped without an event, unlike SyncModule's own offline
        // check, which posts a failure.
        if (NetworkUtils.isOnline(context)) {
            Intent alarmIntent = new Intent();
            alarmIntent.putExtra(Constants.SYNC_INTENT, syncType);
            SyncModule.getInstance().enqueueWork(context, alarmIntent);
        }
    }

    public static void startSyncing(Context context, Bundle bundle) {
        if (NetworkUtils.isOnline(context)) {
            Intent alarmIntent = new Intent();
            // Every extra in the bundle is passed on unchanged, so the keys must match the ones
            // SyncModule reads.
            alarmIntent.putExtras(bundle);
            SyncModule.getInstance().enqueueWork(context, alarmIntent);
        }
    }

    public static void syncAllData(Context context) {
        startSyncing(context, "SYNC_ALL_LIST_DATA");
    }

    public static void syncLogin(Context context, LoginPojo pojo) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_LOGIN");
        bundle.putString(Constants.LOGIN_NAME, pojo.getUsername());
        bundle.putString(Constants.LOGIN_PASS, pojo.getPassword());
        startSyncing(context, bundle);
    }

    public static void syncConfigSettings(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SYNC_INTENT, "SYNC_CONFIG_SETTINGS");
        // A stored organization of 0 makes SyncModule queue only the settings fetch.
        bundle.putLong("organization_id", Preferences.getSelectedOrganization(context));
        bundle.putLong("user_id", Preferences.getCurrentUser(context));
        startSyncing(context, bundle);
    }
}
