/*
 * Builds a pick list of None, then one "name (percentage%)" entry per supplied rate, then an
 * optional entry for several rates, and maps the tapped index back to one of three listener calls.
 * The listener, the rate list and the flag are held in plain fields set by newInstance rather than
 * in the arguments, so onCreateDialog falls back to defaults when they are null.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.pojo.Vats;

import java.util.ArrayList;

/**
 * Chooses the VAT rate of an expense: none, one of the given rates or, when allowed, several
 * (split over the amount elsewhere).
 */
public class VatDialog extends DialogFragment {

    public interface VatDialogInterface {
        void onVatItemClick(Vats vats);

        void onVatNoneClick();

        void onVatMultipleClick();
    }

    private VatDialogInterface listener;
    private ArrayList<Vats> vats;
    private boolean multiple;

    public static VatDialog newInstance(VatDialogInterface listener, ArrayList<Vats> vats, boolean multiple) {
        VatDialog dialog = new VatDialog();
        dialog.listener = listener;
        dialog.vats = vats;
        dialog.multiple = multiple;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null list becomes empty, so the loop and the index mapping still work and only None,
        // plus the multiple entry when enabled, is offered.
        if (vats == null) vats = new ArrayList<>();
        // Without a listener from newInstance, the hosting activity is cast to the interface; an
        // activity that does not implement it makes this throw ClassCastException.
        if (listener == null) listener = (VatDialogInterface) getActivity();
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.None));
        for (Vats vat : vats) {
            items.add(vat.getName() + " (" + vat.getPercentage() + "%)");
        }
        if (multiple) items.add(getString(R.string.dlg_vat_multiple));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dlg_vat_title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // Index 0 is None, 1 to vats.size() map to vats.get(which - 1), and anything
                    // higher is the multiple entry; with 3 rates, index 2 picks the second rate
                    // and index 4 is multiple.
                    if (which == 0) {
                        listener.onVatNoneClick();
                    } else if (which <= vats.size()) {
                        listener.onVatItemClick(vats.get(which - 1));
                    } else {
                        listener.onVatMultipleClick();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
