/*
 * Looks up localized weekday and month names from DateFormatSymbols built for the locale that
 * Helper.getLocale returns.
 */
package com.zalvebex.declaree.util;

import android.content.Context;

import java.text.DateFormatSymbols;

public class CalendarUtils {

    /** Short weekday name for a Calendar.DAY_OF_WEEK value (1 = Sunday), in the app's language. */
    public static String getDayNameByIndex(Context context, int dayOfWeek) {
        // getShortWeekdays leaves index 0 unused, so Calendar.SUNDAY (1) maps straight to its
        // name; an index outside 1 to 7 throws.
        return new DateFormatSymbols(Helper.getLocale(context)).getShortWeekdays()[dayOfWeek];
    }

    /** Month name for a Calendar.MONTH value (0 = January), in the app's language. */
    public static String getMonthNameByIndex(Context context, int month) {
        // Calendar.JANUARY is 0, matching the array; e.g. 11 gives December in English.
        return new DateFormatSymbols(Helper.getLocale(context)).getMonths()[month];
    }
}
