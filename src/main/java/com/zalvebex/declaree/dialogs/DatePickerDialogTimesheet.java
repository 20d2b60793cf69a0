/*
 * Builds the date picker dialog of the material date-time picker library for the given year, month
 * and day, passes the listener through unchanged, and switches the dialog to the library's
 * VERSION_2 layout.
 */
package com.zalvebex.declaree.dialogs;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * The calendar from which a timesheet's period is picked, opened on the given day.
 */
public class DatePickerDialogTimesheet {

    public static DatePickerDialog newInstance(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(listener, year, month, day);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        return dialog;
    }
}
