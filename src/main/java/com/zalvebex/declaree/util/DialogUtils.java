/*
 * Keeps one shared progress dialog in a static field and also acts as an Espresso idling resource
 * over it. Each launch method dismisses the dialog if it is showing, then stores a new one, and
 * exitProgress dismisses it. isIdleNow reports idle whenever that static dialog is absent or
 * hidden. setIdleState stores a flag and, when the flag turns idle, notifies the callback Espresso
 * registered.
 */
package com.zalvebex.declaree.util;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.test.espresso.IdlingResource;

import java.util.concurrent.atomic.AtomicBoolean;

public class DialogUtils implements IdlingResource {

    public static ProgressDialog progressDlg = null;
    private AtomicBoolean mIsIdleNow = new AtomicBoolean(true);
    private volatile ResourceCallback mCallback;

    /*Exit dialog*/
    public static void exitProgress() {
        if (progressDlg != null) {
            if (progressDlg.isShowing()) {
                try {
                    progressDlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /*Launch dialog*/
    public static void launchProgress(Context context, String msg) {
        try {
            // Each launch dismisses the previous dialog before replacing progressDlg, so
            // exitProgress always reaches the one on screen.
            exitProgress();
            // The empty title and false are passed as the title and indeterminate arguments; if
            // show throws, progressDlg keeps the old, already dismissed dialog.
            progressDlg = ProgressDialog.show(context, "", msg, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void launchProgressWithTitle(Context context, String msg, String title) {
        try {
            exitProgress();
            progressDlg = ProgressDialog.show(context, title, msg, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchProgress(Context context, String msg, boolean flag) {
        try {
            exitProgress();
            // flag is passed straight through as the indeterminate argument of
            // ProgressDialog.show.
            progressDlg = ProgressDialog.show(context, "", msg, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return ProgressDialog.class.getSimpleName();
    }

    @Override
    public boolean isIdleNow() {
        // Reads the static dialog rather than mIsIdleNow, so idleness follows whatever dialog any
        // caller launched last.
        return progressDlg == null || !progressDlg.isShowing();
    }

    @Override
    public void registerIdleTransitionCallback(IdlingResource.ResourceCallback callback) {
        this.mCallback = callback;
    }

    public void setIdleState(boolean isIdleNow) {
        mIsIdleNow.set(isIdleNow);
        // Only a change to idle notifies Espresso; passing false just records the flag.
        if (isIdleNow && mCallback != null) {
            mCallback.onTransitionToIdle();
        }
    }
}
