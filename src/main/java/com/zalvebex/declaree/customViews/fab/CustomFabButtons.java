/*
 * A FloatingActionButton with no behaviour of its own; FabMenuButton sets its click listener and
 * visibility when it is added as a child.
 */
package com.zalvebex.declaree.customViews.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A child button of a FabMenuButton menu. */
public class CustomFabButtons extends FloatingActionButton {

    public CustomFabButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
