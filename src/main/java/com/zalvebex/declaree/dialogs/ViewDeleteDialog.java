/*
 * Lists view and delete actions for an attachment and forwards the tap to the hosting activity,
 * which must implement ViewDeleteInterface. The content type travels in the fragment arguments and
 * only decides which title is shown.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

/**
 * Offers to open or to remove an attachment; the title says whether it is a PDF or an image.
 */
public class ViewDeleteDialog extends DialogFragment {

    public interface ViewDeleteInterface {
        void onViewPhotoClick();

        void onDeletePhotoClick();
    }

    private static final String ARG_CONTENT_TYPE = "content_type";

    public static ViewDeleteDialog newInstance(Context context, String contentType) {
        ViewDeleteDialog dialog = new ViewDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_TYPE, contentType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is always the activity, cast on every creation; an activity without the
        // interface makes this throw ClassCastException before the dialog appears.
        ViewDeleteInterface listener = (ViewDeleteInterface) getActivity();
        String contentType = getArguments().getString(ARG_CONTENT_TYPE);
        // The check is a case-sensitive substring match: "application/pdf" gets the PDF title,
        // while null, an image type or an upper-case "PDF" gets the image title.
        boolean pdf = contentType != null && contentType.contains("pdf");
        String[] items = {getString(R.string.dlg_view), getString(R.string.delete)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(pdf ? R.string.dlg_pdf_attachment : R.string.dlg_image_attachment)
                .setItems(items, (dialog, which) -> {
                    // Index 0 is view, and every other index, which here can only be 1, is delete.
                    if (which == 0) {
                        listener.onViewPhotoClick();
                    } else {
                        listener.onDeletePhotoClick();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
