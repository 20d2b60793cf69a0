/*
 * Pairs a TextView with an Integer position as an event; only the constructor sets them.
 */
package com.zalvebex.declaree.events;

import android.widget.TextView;

public class ShowTimeRangeDialogEvent {
    TextView textView;
    Integer position;

    public ShowTimeRangeDialogEvent(TextView textView, Integer position) {
        this.textView = textView;
        this.position = position;
    }
}
