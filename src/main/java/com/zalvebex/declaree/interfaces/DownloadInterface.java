/*
 * Single-method callback telling a listener that its displayed data has changed.
 */
package com.zalvebex.declaree.interfaces;

public interface DownloadInterface {
    void notifyDataSetChange();
}
