/*
 * Shows a two-item list dialog and passes the tapped item to an AddImageInterface listener. The
 * first item calls onTakePhoto, the second calls onChoosePhoto, and Cancel only closes the dialog.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

/**
 * Asks where a receipt image comes from: the camera or the gallery.
 */
public class AddImageDialog extends DialogFragment {

    public interface AddImageInterface {
        void onTakePhoto();

        void onChoosePhoto();
    }

    private AddImageInterface listener;

    public static AddImageDialog newInstance(AddImageInterface listener) {
        AddImageDialog dialog = new AddImageDialog();
        // The listener is kept only in this field, not in the arguments. After the fragment is
        // recreated it is null, and onCreateDialog falls back to the host activity, which must
        // then implement AddImageInterface or the cast fails.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) listener = (AddImageInterface) getActivity();
        String[] items = {getString(R.string.dlg_take_photo), getString(R.string.dlg_choose_photo)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dlg_add_image_title)
                .setItems(items, (dialog, which) -> {
                    // which is the index of the tapped entry in items, so 0 is take photo and any
                    // other index is treated as choose photo.
                    if (which == 0) {
                        listener.onTakePhoto();
                    } else {
                        listener.onChoosePhoto();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
