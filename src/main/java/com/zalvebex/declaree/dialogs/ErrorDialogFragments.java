/*
 * Shows one message in an alert with a single OK button. newInstance stores the text in the
 * fragment arguments under "msg", so it survives when the fragment is recreated. onCreateDialog
 * reads it back, and OK only dismisses.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;

public class ErrorDialogFragments extends DialogFragment {


    public static ErrorDialogFragments newInstance(String msg){
        ErrorDialogFragments dialogFragments = new ErrorDialogFragments();
        Bundle args = new Bundle();
        args.putString("msg",msg);
        dialogFragments.setArguments(args);
        return dialogFragments;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is non-null only when the instance came from newInstance.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("msg"))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
