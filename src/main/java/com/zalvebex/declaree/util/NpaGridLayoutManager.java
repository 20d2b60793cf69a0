/*
 * A GridLayoutManager with predictive item animations switched off; all other layout behaviour is
 * inherited.
 */
package com.zalvebex.declaree.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid without predictive item animations: lists that are replaced while they animate would
 * otherwise crash RecyclerView with an inconsistency error.
 */
public class NpaGridLayoutManager extends GridLayoutManager {

    public NpaGridLayoutManager(Context context) {
        // With one span it lays items out like a vertical list.
        super(context, 1);
    }

    public NpaGridLayoutManager(Context context, int spanCount, boolean reverseLayout) {
        // Always vertical; the caller chooses only the span count and the reversal.
        super(context, spanCount, VERTICAL, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
