/*
 * A linear layout manager for RecyclerView lists that wraps each layout pass, so an
 * IndexOutOfBoundsException raised during layout is logged instead of ending the app.
 */
package com.zalvebex.declaree.customViews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the adapter's data changing under a layout pass: the
 * "Inconsistency detected" IndexOutOfBoundsException is dropped and the next pass redraws.
 */
public class LinearLayoutManagerNew extends LinearLayoutManager {

    public LinearLayoutManagerNew(Context context) {
        super(context);
    }

    public LinearLayoutManagerNew(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
