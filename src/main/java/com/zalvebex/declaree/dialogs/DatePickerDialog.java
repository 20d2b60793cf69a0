/*
 * Wraps the platform date picker in a DialogFragment. The starting day comes from the
 * KEY_REPORT_DATE argument and falls back to today. Both the picked date and the Reset button go
 * to whichever DatePickerInterface is found at the moment of the click.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date, starting from the one passed as KEY_REPORT_DATE. The choice goes back as
 * "yyyy-MM-dd'T'00:00:00" to the target fragment, or else to the activity; Reset asks them to go
 * back to their default date.
 */
public class DatePickerDialog extends DialogFragment {

    public interface DatePickerInterface {
        void setDate(String date);

        void resetDate();
    }

    private static final String KEY_REPORT_DATE = "KEY_REPORT_DATE";

    /**
     * Looked up on each click rather than stored, so it still resolves after the fragment is
     * recreated. When no target fragment implements the interface, the activity must, or the cast
     * fails.
     */
    private DatePickerInterface listener() {
        return getTargetFragment() instanceof DatePickerInterface
                ? (DatePickerInterface) getTargetFragment() : (DatePickerInterface) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        String date = getArguments() == null ? null : getArguments().getString(KEY_REPORT_DATE);
        // Only the first ten characters are parsed, using DateUtil.FORMAT_ISO_DATE. A shorter
        // string, a missing argument or a parse failure leaves the picker on today.
        if (date != null && date.length() >= 10) {
            try {
                calendar.setTime(new SimpleDateFormat(DateUtil.FORMAT_ISO_DATE, Locale.US).parse(date.substring(0, 10)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireActivity(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field, including the time of day, so the formatted result
            // carries midnight rather than the current time.
            picked.clear();
            picked.set(year, month, day);
            listener().setDate(new SimpleDateFormat(DateUtil.FORMAT_ISO_DATE_TIME, Locale.US).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button skips the picker's date entirely and asks the listener to reset.
        dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.dlg_reset), (d, which) -> listener().resetDate());
        return dialog;
    }
}
