/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and calls a listener when their reason extra
 * is homekey or recentapps. setOnHomePressedListener must run before startWatch, because it
 * creates the receiver that startWatch registers. getReceiver hands that receiver back so the
 * caller can unregister it.
 */
package com.zalvebex.declaree.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the home and recent-apps keys, which the system announces by closing its dialogs.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        // Each call builds a new receiver; one registered earlier stays registered and also calls
        // the current listener, because it reads the field.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Other reasons, such as a dialog closed for other causes, are ignored.
                if (("homekey".equals(reason) || "recentapps".equals(reason)) && HomeWatcher.this.listener != null) {
                    HomeWatcher.this.listener.onHomePressed();
                }
            }
        };
    }

    public void startWatch() {
        // Before a listener is set, receiver is null and nothing is registered.
        if (receiver != null) context.registerReceiver(receiver, filter);
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }
}
