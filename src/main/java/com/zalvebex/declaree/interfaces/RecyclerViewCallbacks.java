/*
 * Lets a host register a RecyclerView and react whenever that list scrolls.
 */
package com.zalvebex.declaree.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewCallbacks {
    void addRecyclerView(RecyclerView recyclerView);

    void scroll(RecyclerView recyclerView);
}
