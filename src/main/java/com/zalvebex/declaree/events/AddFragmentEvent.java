/*
 * Carries a fragment as an event object; the only constructor logs a debug line and stores that
 * same fragment in both fields.
 */
package com.zalvebex.declaree.events;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class AddFragmentEvent {
    public Fragment fragment;
    public Fragment fragment2;
    private final String TAG = this.getClass().getSimpleName();

    public AddFragmentEvent(Fragment fragment) {
        Log.d(TAG, "AddFragmentEvent: no left constructor");
        this.fragment = fragment;
        this.fragment2 = fragment;
    }
}
