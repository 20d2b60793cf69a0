/*
 * Offers three choices after an expense failed to sync: save it without its report or as a draft,
 * edit it, or contact support. newInstance takes the display strings in a Bundle and the expense
 * in a static field. show and onDismiss toggle the static shown flag, so only one of these dialogs
 * is on screen at a time across instances. setSyncListeners must be called before any option is
 * tapped, because the click handlers call that listener. Each option dismisses the dialog, which
 * clears shown again.
 */
package com.zalvebex.declaree.dialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.ExpenseReportSyncDialogInterface;
import com.zalvebex.declaree.pojo.PostExpenseList;
import com.zalvebex.declaree.util.Utils;

public class ExpenseSyncDialog extends DialogFragment {
    /**
     * Held statically, not in the arguments. Each newInstance call made while no dialog is shown
     * replaces it for every instance,
     * and it is not restored along with the fragment's arguments.
     */
    private static PostExpenseList postExpenseList;

    /**
     * While this is true, show ignores further calls and newInstance leaves the held expense
     * alone, so the expense behind the visible dialog is not swapped.
     */
    public static boolean shown = false;

    ExpenseReportSyncDialogInterface expenseReportSyncDialogInterface;

    public static ExpenseSyncDialog newInstance(Bundle bundle, PostExpenseList postExpenseListParam) {
        ExpenseSyncDialog editNameDialogFragment = new ExpenseSyncDialog();
        editNameDialogFragment.setArguments(bundle);
        if (!shown)
            postExpenseList = postExpenseListParam;
        return editNameDialogFragment;
    }

    public void setSyncListeners(ExpenseReportSyncDialogInterface expenseReportSyncDialogInterface) {
        this.expenseReportSyncDialogInterface = expenseReportSyncDialogInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expense_save_layout_dialg, container);
        return view;
    }

    /**
     * A second call while one dialog is displayed returns without adding a fragment. The flag is
     * set only after super.show has queued the transaction.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (shown)
            return;
        super.show(manager, tag);
        shown = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing shown here lets the next newInstance store a new expense and the next show go
        // ahead.
        super.onDismiss(dialog);
        shown = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvOption1 = view.findViewById(R.id.option_1);
        TextView tvOption2 = view.findViewById(R.id.option_2);
        TextView tvOption3 = view.findViewById(R.id.option_3);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvOption1.setTypeface(tvOption1.getTypeface(), Typeface.BOLD);
        tvOption2.setTypeface(tvOption2.getTypeface(), Typeface.BOLD);
        tvOption3.setTypeface(tvOption3.getTypeface(), Typeface.BOLD);
        // The Bundle given to newInstance supplies title, error_msg, extra_msg, error_res and
        // errorString. errorString must be present, because contains is called on it.
        String title = getArguments().getString("title");
        String message = getArguments().getString("error_msg");
        String contactSupportMsg = getArguments().getString("extra_msg");
        String error_res = getArguments().getString("error_res");
        String errorString = getArguments().getString("errorString");
        boolean isReportExpense = false;
        // The error text decides the first option. If it contains the localized report string or
        // the literal "Report", option one becomes save-without-report. Otherwise it becomes
        // save-as-draft. For example, "Report is closed" gives save-without-report.
        if (errorString.contains(getActivity().getString(R.string.report)) || errorString.contains("Report"))
            isReportExpense = true;

        tvTitle.setText(title);
        tvMessage.setText(message);
        tvOption3.setText(getResources().getString(R.string.contact_support));
        tvOption2.setText(getResources().getString(R.string.edit_expense));
        if (isReportExpense)
            tvOption1.setText(getResources().getString(R.string.save_without_report));
        else
            tvOption1.setText(getResources().getString(R.string.save_as_draft));
        // The lambdas need an effectively final copy, because isReportExpense is reassigned above.
        boolean finalIsReportExpense = isReportExpense;
        tvOption1.setOnClickListener(view1 -> {
            if (finalIsReportExpense) {
                // Only the report branch checks for a missing expense. saveAsDraft receives
                // postExpenseList as it stands, together with the error text.
                if (postExpenseList != null)
                    expenseReportSyncDialogInterface.onSaveExpenseWithoutReport(postExpenseList);
                 else {
                    Utils.showToastMsg(DeclareeRepo.mContext, "Error saving expense without report");
                }
            } else {
                expenseReportSyncDialogInterface.saveAsDraft(postExpenseList, errorString);
            }
            dismiss();
        });
        tvOption2.setOnClickListener(v -> {
            try {
                // With no expense held, editing is skipped without a message. Exceptions from the
                // listener are printed, and the dialog closes either way.
                if (postExpenseList != null) {
                    expenseReportSyncDialogInterface.onEditExpense(postExpenseList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismiss();
        });
        tvOption3.setOnClickListener(v -> {
            // The extra message and error_res come straight from the arguments.
            expenseReportSyncDialogInterface.onContactSupport(contactSupportMsg, error_res);
            dismiss();
        });
    }
}
