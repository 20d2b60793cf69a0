/*
 * Shows an explanation text in an alert. When Helper.getStringInAnchor finds an anchor in the
 * text, a button that opens RegulationActivity is added. newInstance stores the text and the
 * organization id in the arguments, and onCreateDialog reads them back. It removes the anchor
 * substring from the shown message and hands the substring and the id to the activity. An id of -1
 * means none was given, and the organization selected in Preferences is used instead.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.RegulationActivity;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;

public class ExplanationDialog extends DialogFragment {

    private String explanation;
    private long orgId;

    public static ExplanationDialog newInstance(String msg) {
        // -1 stands for "no organization"; it is resolved only when the regulations button is
        // clicked.
        return newInstance(msg, -1);
    }

    public static ExplanationDialog newInstance(String msg, long orgId) {
        ExplanationDialog dialog = new ExplanationDialog();
        Bundle args = new Bundle();
        args.putLong(Constants.BUNDLE_KEYS.ORG_ID, orgId);
        args.putString("explanation", msg);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            explanation = arguments.getString("explanation");
            orgId = arguments.getLong(Constants.BUNDLE_KEYS.ORG_ID, -1);
        }

        String subStringInAnchor = Helper.getStringInAnchor(explanation);

        // A null anchor means no regulations link, so the alert has only the title, the text and
        // OK.
        if(subStringInAnchor == null) {
            return new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.Explanation))
                    .setMessage(explanation)
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        // If getStringInAnchor returns S, every occurrence of S is cut from the displayed message,
        // while S itself still goes to RegulationActivity as key_anchor.
        explanation = explanation.replace(subStringInAnchor, "");

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.Explanation))
                .setMessage(explanation)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(getString(R.string.nav_regulations), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), RegulationActivity.class);
                        intent.putExtra("key_anchor", subStringInAnchor);
                        // The fallback is read when the button is clicked, so it reflects the
                        // organization selected at that moment.
                        intent.putExtra(Constants.BUNDLE_KEYS.ORG_ID, orgId != -1 ? orgId : Preferences.getSelectedOrganization(getActivity()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
