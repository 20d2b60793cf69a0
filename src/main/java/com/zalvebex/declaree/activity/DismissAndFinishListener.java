/*
 * Dialog button handler that dismisses the clicked dialog and then finishes the LogInActivity it
 * was built with, closing that screen.
 */
package com.zalvebex.declaree.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final LogInActivity activity;

    DismissAndFinishListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.finish();
    }
}
