/*
 * Callback for a tapped advance, which is identified by its hash string rather than by a numeric
 * id.
 */
package com.zalvebex.declaree.interfaces;

public interface ClickAdvanceItem {
    void onAdvanceItemClick(String advanceHash);
}
