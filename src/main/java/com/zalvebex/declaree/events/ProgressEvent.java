/*
 * Carries a view visibility as an event; the constructor accepts only View.VISIBLE, View.GONE or
 * View.INVISIBLE and throws InvalidParameterException for anything else.
 */
package com.zalvebex.declaree.events;

import android.view.View;

import java.security.InvalidParameterException;

public class ProgressEvent {
    int Visiblity = View.GONE;

    public ProgressEvent(int visibility) {
        if (visibility != View.VISIBLE
                && visibility != View.GONE
                && visibility != View.INVISIBLE) {
            throw new InvalidParameterException();
        }
        this.Visiblity = visibility;
    }

    public int getVisiblity() {
        return Visiblity;
    }
}
