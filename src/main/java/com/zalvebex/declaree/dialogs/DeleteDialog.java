/*
 * Yes/No confirmation whose message depends on the timesheet flag stored in the arguments. No only
 * closes the dialog, while Yes casts the host activity to DeleteInterface and calls onYesClick.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

/**
 * Confirms a delete; Yes calls back the hosting activity.
 */
public class DeleteDialog extends DialogFragment {

    public interface DeleteInterface {
        void onYesClick();
    }

    private static final String ARG_TIMESHEET = "timesheet";

    public static DeleteDialog newInstance(boolean timesheet) {
        DeleteDialog dialog = new DeleteDialog();
        Bundle args = new Bundle();
        // The flag is kept in the arguments so it survives the fragment being recreated.
        args.putBoolean(ARG_TIMESHEET, timesheet);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is set only by newInstance, so the dialog has to be created through it or
        // this line throws. The activity must implement DeleteInterface, or the cast on Yes fails.
        boolean timesheet = getArguments().getBoolean(ARG_TIMESHEET);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.are_you_sure)
                .setMessage(timesheet ? R.string.dlg_delete_timesheet : R.string.dlg_delete_item)
                .setPositiveButton(R.string.yes, (dialog, which) -> ((DeleteInterface) getActivity()).onYesClick())
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
