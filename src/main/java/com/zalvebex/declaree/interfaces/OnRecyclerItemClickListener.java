/*
 * Reports the adapter position of a tapped list item.
 */
package com.zalvebex.declaree.interfaces;

public interface OnRecyclerItemClickListener {
    void onItemClick(int position);
}
