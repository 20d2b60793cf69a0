/*
 * A floating action button that keeps its own list of child buttons, their labels and one open
 * flag. addChildFabButton registers a pair, toggleButton flips all their visibility together, and
 * removeAllMenuButtons empties the menu and resets it to closed.
 */
package com.zalvebex.declaree.customViews.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * The main button of a floating menu: toggleButton shows or hides the child buttons with their
 * labels and turns the "+" icon into an "x".
 */
public class FabMenuButton extends FloatingActionButton {

    private final ArrayList<View> children = new ArrayList<>();
    private boolean open;

    public FabMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a child button and its label to the menu; a tap on either goes to the listener. */
    public void addChildFabButton(CustomFabButtons button, TextView label, View.OnClickListener listener) {
        button.setOnClickListener(listener);
        // A tap on the label runs the button's listener through callOnClick, so both run the same
        // code.
        label.setOnClickListener(v -> button.callOnClick());
        children.add(button);
        children.add(label);
        // A new child takes the current state, so one added while the menu is open is visible at
        // once.
        int visibility = open ? VISIBLE : GONE;
        button.setVisibility(visibility);
        label.setVisibility(visibility);
    }

    public void removeAllMenuButtons() {
        for (View child : children) {
            child.setVisibility(GONE);
        }
        children.clear();
        open = false;
        // The rotation is reset at once, without animation.
        setRotation(0);
    }

    public boolean isOpen() {
        return open;
    }

    public void toggleButton() {
        open = !open;
        for (View child : children) {
            child.setVisibility(open ? VISIBLE : GONE);
        }
        // Rotates to 45° over 150 ms. The target is absolute, so repeated toggles alternate
        // between 45° and 0°.
        animate().rotation(open ? 45 : 0).setDuration(150).start();
    }
}
