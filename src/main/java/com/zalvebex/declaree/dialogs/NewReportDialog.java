/*
 * Shows a single-field name prompt and, once OK is pressed with a non-blank name, builds a Report
 * and inserts it through the report repository. newInstance packs the suggested name and the type
 * into the fragment arguments, and onCreateDialog reads them back to choose the title and the
 * error text. The OK handler calls saveReport and then hands the returned local id to the target
 * fragment when that fragment implements the callback. The dialog stays open on empty input
 * because the OK handler is attached after the dialog is shown rather than through the builder.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;

/**
 * Asks for the name of a new report (type 0) or trip (type 1) and stores it locally; the next
 * sync sends it to the server. The placeholder names for a server-side name (auto name, smart
 * report or trip) are stored as "" or null, as in EditReportFragment.
 */
public class NewReportDialog extends DialogFragment {

    /**
     * Implemented by the target fragment to receive the id returned by insertReport; the dialog
     * checks for it with instanceof before calling.
     */
    public interface OnReportNameEnteredLinstener {
        void onReportNameEntered(long localReportId);
    }

    private static final String ARG_NAME = "name";
    private static final String ARG_TYPE = "type";

    /**
     * Only the name and type go into the argument bundle, which the framework restores when the
     * fragment is re-created.
     */
    public static NewReportDialog newInstance(String name, Context context, int type) {
        NewReportDialog dialog = new NewReportDialog();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putInt(ARG_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any type value other than 1, including a missing argument that reads as 0, is treated as
        // a report.
        boolean trip = getArguments().getInt(ARG_TYPE) == 1;
        EditText nameField = new EditText(getActivity());
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameField.setText(getArguments().getString(ARG_NAME));
        // Selecting all on focus lets the user replace the suggested name by simply typing.
        nameField.setSelectAllOnFocus(true);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(trip ? R.string.dlg_new_trip : R.string.dlg_new_report)
                .setView(nameField)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // A button listener set through the builder always dismisses the dialog, and getButton
        // returns null until the dialog is shown; replacing the listener in the show listener lets
        // an empty name leave the dialog open with an inline error.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimmed so that whitespace-only input counts as empty; for example "   " shows the
            // error instead of saving.
            String name = nameField.getText().toString().trim();
            if (name.isEmpty()) {
                nameField.setError(getString(trip ? R.string.enter_trip_name : R.string.enter_report_name));
                return;
            }
            long localId = saveReport(name, trip);
            // getTargetFragment is null when no target was set, and instanceof is false for null,
            // so the dialog still saves and closes without notifying anyone.
            if (getTargetFragment() instanceof OnReportNameEnteredLinstener) {
                ((OnReportNameEnteredLinstener) getTargetFragment()).onReportNameEntered(localId);
            }
            dismiss();
        }));
        return dialog;
    }

    private long saveReport(String name, boolean trip) {
        Context context = requireContext();
        // Names are compared exactly and case-sensitively with the localized labels after
        // trimming, so a label typed with different capitalization is saved as an ordinary name
        // with id 0.
        boolean smart = name.equals(getString(R.string.smart_report)) || name.equals(getString(R.string.smart_trip));
        Report report = new Report();
        report.setUser_id(Preferences.getCurrentUser(context));
        report.setUser(Helper.getUser(context, false));
        // One timestamp fills both the creation and the modified date, so the two start out equal.
        String date = DateUtil.getCurrentDateInIsoFormat();
        report.setCreation_date(date);
        report.setModified_date(date);
        report.setDeleted(false);
        report.setName(smart ? null : name.equals(getString(R.string.auto_name)) ? "" : name);
        report.setId(smart ? -1L : 0L);
        report.setType(trip ? "trip" : "report");
        report.setTag1_id(0L);
        report.setTag2_id(0L);
        report.setTag3_id(0L);
        return DeclareeRepo.getInstance().getReportRepo().insertReport(report, 0, 101);
    }
}
