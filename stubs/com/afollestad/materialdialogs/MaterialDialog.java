// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs): the shown dialog, an AndroidX AlertDialog here.
package com.afollestad.materialdialogs;

import android.app.Dialog;

/**
 * Unlike the library's, not a Dialog subclass.
 */
public class MaterialDialog {
    private final Dialog dialog;

    public MaterialDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }
}
