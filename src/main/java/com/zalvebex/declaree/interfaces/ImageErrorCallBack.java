/*
 * Notifies a listener that saving an image failed, without giving any details.
 */
package com.zalvebex.declaree.interfaces;

public interface ImageErrorCallBack {
    void imgSaveError();
}
