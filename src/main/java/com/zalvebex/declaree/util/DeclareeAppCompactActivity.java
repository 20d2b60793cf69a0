/*
 * Base activity that gives each subclass the same lifecycle bookkeeping. It builds its context
 * from the shared application configuration, saves start and stop times in persistent preferences,
 * and creates a home-key watcher on resume whose receiver it unregisters on pause. Exceptions from
 * the preference and watcher calls are caught, then printed or, on pause, ignored.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DeclareeAppCompactActivity extends AppCompatActivity {

    private HomeWatcher mHomeWatcher;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Apply the application's configuration (e.g. locale) to this activity's context.
        Context newBaseContext = newBase;
        // Needs API 24 or later and a non-null mainContext; otherwise newBase is attached
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ApplicationController.mainContext != null) {
            newBaseContext = newBase.createConfigurationContext(ApplicationController.mainContext.getResources().getConfiguration());
        }
        super.attachBaseContext(newBaseContext);

    }


    @Override
    protected void onStop() {
        super.onStop();
        try {
            PermantPreferences.setAppStopTime(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            PermantPreferences.setAppStartTime(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        try {
            // The field is replaced on every resume, and onPause reads the latest value to
            // unregister its receiver.
            mHomeWatcher = Utils.homeWatcher(DeclareeAppCompactActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // mHomeWatcher stays null if the call in onResume threw before any value was assigned,
            // so both null checks are needed.
            if (mHomeWatcher != null && mHomeWatcher.getReceiver() != null) {
                unregisterReceiver(mHomeWatcher.getReceiver());
            }
        } catch (Exception e) {
        }
        super.onPause();
    }


}
