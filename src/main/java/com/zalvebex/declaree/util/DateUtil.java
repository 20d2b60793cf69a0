/*
 * Converts dates between display, server and storage strings, epoch milliseconds and seconds of
 * the day, and finds dates inside free text. Each method builds a new SimpleDateFormat, mostly
 * with the locale returned by Helper.getLocale for DeclareeRepo.mContext. Parsing and formatting
 * run in the device's default time zone unless a method sets UTC. Most conversions catch parse
 * failures and return "", 0, null or the input unchanged. isItADate runs the statically compiled
 * regex patterns in a fixed order and wraps the first match in a FoundDate with a numeric code.
 */
package com.zalvebex.declaree.util;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeRepo;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {
    public static final String DATE_DISPLAY_FORMAT = "d MMM yyyy";
    public static final String DATE_DISPLAY_FORMAT_ADVANCE = "dd MMM yyyy";
    public static final String DATE_DISPLAY_FORMAT_HISTORY = "dd MMM yyyy HH:mm";
    public static final String DATE_MONTH = "dd/MM HH:mm";
    public static final String DATE_MONTH_INSIDE = "dd-MMM-yyyy HH:mm";
    public static final String DATE_MONTH_INSIDE_OFFLINE = "dd-MMM-yyyy HH:mm";
    public static final String DATE_MONTH_INSIDE_INV = "dd-MM-yyyy 'at' hh:mm a";
    /**
     * An unquoted Z is the RFC 822 offset letter, so parsing needs an offset such as +0100; in the
     * next pattern the Z is quoted and literal, so the time is read and written in whatever zone
     * the formatter has.
     */
    public static final String FORMAT_ISO_DATE_TIME_UTC = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String FORMAT_ISO_DATE_TIME_UTC_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String FORMAT_ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_ISO_DATE_TIME_ADVANCE_SERVER = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_ISO_DATE_TIME_SELECTED = "dd-MM-yyy HH:mm";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String FORMAT_ISO_DATE_TIME_SELECTED_NEW = "dd-MM-yyy HH:mm:ss";
    public static final String FORMAT_ISO_DATE_TIME_SELECTED_OFFLINE = "dd-MMM-yyyy HH:mm";
    public static final String FORMAT_ISO_DATE = "yyyy-MM-dd";
    public static final String DD_MM_YYYY = "dd-MM-yyyy";


    //Pattern Extraction
    public static final String[] date_formats = {"dd-MM-yyyy", "dd-MMM-yyyy", "dd/MM/yyyy", "dd/MMM/yyyy", "dd.MM.yyyy", "dd.MMM.yyyy",};
    public static final String[] date_formats_inv = {"MM-dd-yyyy", "MM/dd/yyyy", "MM.dd.yyyy"};

    public static final String[] date_formats_2 = {"dd-MM-yy", "dd/MM/yy", "dd.MM.yy"};
    public static final String[] date_formats_inv_2 = {"MM-dd-yy", "MM/dd/yy", "MM.dd.yy"};


    public static final String[] date_formats_ymd = {"yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd"};
    private static final String TAG = DateUtil.class.getSimpleName();
    /**
     * Each separator is its own group, so mixed separators such as "05-06/2020" still match.
     */
    public static String separator = "([-./\\s])";

    /**
     * The day group requires two digits, so "5-6-2020" gives no day-first match.
     */
    public static String day = "(0[1-9]|1[0-9]|2[0-9]|3[0-1])";
    /**
     * Month names match as lowercase prefixes followed by any letters; no case-insensitive flag is
     * used, so "Mar" fails while "mar" and "march" match.
     */
    public static String month = "(0[1-9]|1[0-2]|jan[a-z]*|feb[a-z]*|mar[a-z]*|apr[a-z]*|may[a-z]*|jun[a-z]*|jul[a-z]*|aug[a-z]*|sep[a-z]*|oct[a-z]*|nov[a-z]*|dec[a-z]*|mei[a-z]*|okt[a-z]*)";
    /**
     * Four-digit years are limited to 1900 through 2999, while two-digit years accept any pair of
     * digits.
     */
    public static String year4 = "(2[0-9][0-9][0-9]|19[0-9][0-9])";
    public static String year2 = "([0-9][0-9])";

    public static String dmy_date_regex = day + separator + month + separator + year4;
    public static String dmy_date_regex2 = day + separator + month + separator + year2;

    public static String mdy_date_regex = month + separator + day + separator + year4;
    public static String mdy_date_regex2 = month + separator + day + separator + year2;

    public static String ymd_date_regex = year4 + separator + month + separator + day;

    /**
     * The patterns are compiled once when the class loads and are shared; a new Matcher is created
     * on each call.
     */
    static Pattern dmy = Pattern.compile(dmy_date_regex);
    static Pattern dmy2 = Pattern.compile(dmy_date_regex2);
    static Pattern mdy = Pattern.compile(mdy_date_regex);
    static Pattern mdy2 = Pattern.compile(mdy_date_regex2);
    static Pattern ymd = Pattern.compile(ymd_date_regex);


    public DateUtil() {
    }


    public static String formatToDisplayDate(String date) {
        try {
            // Adds a T to date-only values stored with a zero time so the ISO pattern can parse
            // them: "2021-03-05 00:00:00" becomes "2021-03-05T00:00:00+01:00" and shows as "5 Mar
            // 2021" in an English locale. A null input throws here, is caught, and yields ""
            // below.
            date = date.replace(" 00:00:00", "T00:00:00+01:00");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date != null) {
            try {
                Locale locale = Helper.getLocale(DeclareeRepo.mContext);
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
                // parse(String) reads from the start and ignores trailing text, so the appended
                // offset is never applied; any other space-separated time fails to parse and gives
                // "".
                Date de = sdf.parse(date);
                // Reusing the formatter with a new pattern keeps the same locale and default zone,
                // so the day shown is the parsed local day.
                sdf.applyPattern(DATE_DISPLAY_FORMAT);
                return sdf.format(de);
            } catch (ParseException pe) {
                pe.printStackTrace();
                return "";
            }
        } else
            return "";
    }

    public static String removeTimeZone(String date) {
        if (date != null) {
            try {
                Locale locale = Helper.getLocale(DeclareeRepo.mContext);
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
                Date de = sdf.parse(date);
                // Parses the T form and writes it with a space and no zone:
                // "2021-03-05T10:20:30+0100" gives "2021-03-05 10:20:30". No zone shift happens,
                // because the offset text is ignored.
                sdf.applyPattern(NO_TIME_ZONE);
                return sdf.format(de);
            } catch (ParseException pe) {
                pe.printStackTrace();
                return "";
            }
        } else
            return "";
    }


    /**
     * This is a compile-time constant, so removeTimeZone above can use it despite its position; it
     * is the same pattern as FORMAT_ISO_DATE_TIME_ADVANCE_SERVER.
     */
    public static final String NO_TIME_ZONE = "yyyy-MM-dd HH:mm:ss";

    public static String convertToUTCTimeZone(String date) {
        Date formatDate;
        String retVal = "";
        if (date != null) {
            try {
                Locale locale = Helper.getLocale(DeclareeRepo.mContext);
                SimpleDateFormat sdfmt;
                // Order matters here: the plain T pattern also parses the start of the offset and
                // Z forms and drops their suffix, so the more specific patterns are tried first to
                // keep the offset.
                if (isValid_FORMAT_ISO_DATE_TIME_UTC(date)) {
                    sdfmt = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC, locale);
                } else if (isValid_FORMAT_ISO_DATE_TIME_UTC_Z(date)) {
                    sdfmt = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);
                } else if (isValid_FORMAT_ISO_DATE_TIME(date)) {
                    sdfmt = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
                } else if (isValidAdvanceDateFromServer(date)) {
                    // Space-separated server times skip the UTC formatting below and get the fixed
                    // one-hour shift from parseAdvanceDate instead.
                    retVal = parseAdvanceDate(date);
                    sdfmt = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);
                    return retVal;
                } else
                    sdfmt = new SimpleDateFormat(NO_TIME_ZONE, locale);

                formatDate = sdfmt.parse(date);
                // The instant is written in UTC and marked with a literal Z; with a default zone
                // of UTC+1, "2021-03-05T10:00:00" gives "2021-03-05T09:00:00Z".
                sdfmt = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);
                sdfmt.setTimeZone(TimeZone.getTimeZone("UTC"));
                return sdfmt.format(formatDate);
            } catch (Exception pe) {
                pe.printStackTrace();
                // Input that cannot be parsed is returned unchanged rather than emptied.
                return date;
            } catch (Throwable throwable) {
                // Only throwables that are not Exceptions reach this point, and on every path that
                // gets here retVal is still "".
                return retVal;
            }
        } else
            return retVal;
    }

    /**
     * Only ParseException is caught, so a null date throws instead of returning false. Parsing
     * stops after the seconds, so trailing text is allowed, but the space is required:
     * "2021-03-05T10:00:00" returns false.
     */
    public static boolean isValidAdvanceDateFromServer(String date) {
        try {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_ADVANCE_SERVER, locale);
            sdf.parse(date);
            return true;
        } catch (ParseException pe) {
            return false;
        }
    }

    /**
     * This checks for the RFC 822 offset form; SimpleDateFormat parses leniently by default, so
     * out-of-range fields such as month 13 are still accepted.
     */
    public static boolean isValid_FORMAT_ISO_DATE_TIME_UTC(String date) {
        try {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC, locale);
            sdf.parse(date);
            return true;
        } catch (ParseException pe) {
            return false;
        }
    }

    /**
     * Matches when the seconds are followed by a literal Z.
     */
    public static boolean isValid_FORMAT_ISO_DATE_TIME_UTC_Z(String date) {
        try {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);
            sdf.parse(date);
            return true;
        } catch (ParseException pe) {
            return false;
        }
    }

    /**
     * Accepts any string whose start fits the T pattern, including the offset and Z forms, which
     * is why convertToUTCTimeZone tests it after them.
     */
    public static boolean isValid_FORMAT_ISO_DATE_TIME(String date) {
        try {
            Locale locale = Helper.getLocale(DeclareeRepo.mContext);
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            sdf.parse(date);
            return true;
        } catch (ParseException pe) {
            return false;
        }
    }


    public static String parseAdvanceDate(String advanceOnlineDate) {
        String utcDate = "";
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            // Rewrites "2021-03-05 10:00:00" as "2021-03-05T10:00:00Z", parses it in the default
            // zone and subtracts one hour, giving "2021-03-05T09:00:00Z"; the hour is fixed and
            // does not follow daylight-saving changes.
            utcDate = advanceOnlineDate.replace(" ", "T");
            utcDate += "Z";
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);

            Date date = sdf.parse(utcDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, -1);
            utcDate = sdf.format(calendar.getTime());
        } catch (Exception e) {

        }
        // On failure it returns whatever was built so far: "" for null input, or the unshifted T
        // and Z string when parsing fails.
        return utcDate;
    }


    public static String formatAdvanceToDisplayDate(String date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            // Cuts at the first space; when there is no space, indexOf returns -1, substring
            // throws, and the catch leaves date as it was. The cut at T works the same way, so
            // both "2021-03-05 10:00" and "2021-03-05T10:00" reduce to "2021-03-05".
            date = date.substring(0, date.indexOf(" "));
        } catch (Exception e) {

        }
        try {
            date = date.substring(0, date.indexOf("T"));
        } catch (Exception e) {

        }
        // Adds midnight so the T pattern can parse; a null input survives both cuts, becomes
        // "nullT00:00:00+01:00", fails to parse and gives "".
        date = date + "T00:00:00+01:00";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            Date de = sdf.parse(date);
            sdf.applyPattern(DATE_DISPLAY_FORMAT);
            return sdf.format(de);
        } catch (ParseException pe) {
            pe.printStackTrace();
            return "";
        }
    }

    /**
     * Formats epoch milliseconds in the default zone using the same pattern as the String
     * overload, so both overloads show dates the same way.
     */
    public static String formatToDisplayDate(long time) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            Date de = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_DISPLAY_FORMAT, locale);
            return sdf.format(de);
        } catch (Exception pe) {
            pe.printStackTrace();
            return "";
        }
    }

    /**
     * Numeric day-month-year, for example "05-03-2021".
     */
    public static String formatToDisplayDateOCR(long time) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            Date de = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY, locale);
            return sdf.format(de);
        } catch (Exception pe) {
            pe.printStackTrace();
            return "";
        }
    }

    public static String formatToDisplayDateAndTime(long time) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            Date de = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_DISPLAY_FORMAT_HISTORY, locale);
            return sdf.format(de);
        } catch (Exception pe) {
            pe.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 0 when parsing fails, the same value as the epoch itself, so the two cases can't be
     * told apart.
     */
    public static long convertISOFormatToMilli(String date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            Date de = sdf.parse(date);
            return de.getTime();
        } catch (ParseException pe) {
            pe.printStackTrace();
            return 0;
        }
    }

    /**
     * Parses with the app locale but always formats in English: "2021-03-05T14:07:00" gives "05
     * Mar 2021 14:07". On failure the input string is returned as it was.
     */
    public static String convertHistoryTime(String date) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            Date de = sdf.parse(date);
            Log.d(TAG, "convertHistoryTime: unformated " + date);
            sdf = new SimpleDateFormat(DATE_DISPLAY_FORMAT_HISTORY, Locale.ENGLISH);
            date = sdf.format(de);
            Log.d(TAG, "convertHistoryTime: Formated " + date);
            return date;
        } catch (ParseException pe) {
            pe.printStackTrace();
            return date;
        }
    }

    // Date format ISO 8601
    public static String convertLongDateToISOFormat(long longDate) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        Date de = new Date(longDate);
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        // Writes local wall time with no offset, so the string only names the same instant when it
        // is read back in the same zone.
        return sdf.format(de);
    }

    public static String convertLongDateToExpense(long longDate) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        Date de = new Date(longDate);
        // The Z is literal: the time stays in the default zone and is not converted to UTC, unlike
        // in convertToUTCTimeZone.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME_UTC_Z, locale);
        return sdf.format(de);
    }

    public static String dateToISOFormat(String date) {
        try {
            // The reverse of the display format, fixed to English month names: "5 Mar 2021" gives
            // "2021-03-05T00:00:00".
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_DISPLAY_FORMAT, Locale.ENGLISH);
            Date de = sdf.parse(date);
            sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, Locale.ENGLISH);
            return sdf.format(de);
        } catch (ParseException pe) {
            pe.printStackTrace();
            return "";
        }
    }

    public static String getCurrentDateInIsoFormat() {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        Calendar calendar = Calendar.getInstance();
        Date de = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
        return sdf.format(de);
    }

    public static String getDateInIsoFormat(Calendar calendar) {
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        // Keeps only the date part, taken in the formatter's default zone rather than in the
        // calendar's own zone.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ISO_DATE, locale);
        return sdf.format(calendar.getTime());
    }

    public static String convertSecondToDisplayTime(long time) {
        long second = (time) % 60;
        long minute = (time / 60) % 60;
        // Hours do not wrap at 24 and seconds are dropped: 3725 gives "01:02", and 90000 gives
        // "25:00".
        long hour = time / (60 * 60);
        String ret = String.format("%02d:%02d", hour, minute);
        return ret;
    }


    public static int convertDisplayTimeToSecond(String time) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
            // Parsed in UTC against 1 January 1970, so the epoch milliseconds equal the time of
            // day: "01:02:05" gives 3725. Any parse failure gives 0.
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = df.parse(time);
            return (int) (date.getTime() / 1000);

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date stringToDate(String dateToConvert, String pattern) {
        if (dateToConvert == null)
            return null;
        // This ParsePosition overload returns null on failure instead of throwing; it uses the
        // default locale and ignores any text after the pattern.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date strtodate = sdf.parse(dateToConvert, pos);
        return strtodate;
    }

    public static Date changeToNillZone(String formatedDate, String timeZone, int carID) {
        Date gmtDate = null;
        Locale locale = Helper.getLocale(DeclareeRepo.mContext);
        // Tries the display pattern first and then the ISO T pattern; if both fail, it shows a
        // toast and returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_MONTH_INSIDE, locale);
        try {
            gmtDate = sdf.parse(formatedDate);
        } catch (ParseException pe) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT_ISO_DATE_TIME, locale);
            try {
                gmtDate = sdf1.parse(formatedDate);
            } catch (ParseException e) {
                Utils.showToastMsgShort(Utils.context, "Date parsing issue");
            }
        }
        if (gmtDate == null)
            return null;

        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // The calendar starts at the current time in the target zone, and only year, month and day
        // are replaced, so the offset is the zone's offset on that date, daylight saving included.
        // The deprecated Date getters read those fields in the default zone.
        Calendar calendar = GregorianCalendar.getInstance(tz);
        calendar.set(Calendar.MONTH, gmtDate.getMonth());
        calendar.set(Calendar.YEAR, gmtDate.getYear() + 1900);
        calendar.set(Calendar.DAY_OF_MONTH, gmtDate.getDate());


        long milliSeconds = calendar.getTimeInMillis();
        int offset = tz.getOffset(milliSeconds);

        Log.d(TAG, "changeToNillZone: " + timeZone + "--->" + offset);
        if (gmtDate == null || offset == 0)
            return gmtDate;
        // Subtracts the offset in milliseconds: for a zone one hour ahead the offset is 3600000,
        // so 10:00 becomes 09:00. An unknown zone id resolves to GMT with offset 0, and the date
        // comes back unchanged.
        return new Date(gmtDate.getTime() - offset);
    }


    public static FoundDate isItADate(String value) {
        Matcher f = dmy.matcher(value);
        Matcher f2 = dmy2.matcher(value);
        Matcher ff = mdy.matcher(value);
        Matcher fff = mdy2.matcher(value);
        Matcher ffff = ymd.matcher(value);
        // The checks run in a fixed order, and the first pattern found anywhere in the text wins,
        // so ambiguous input gets the day-first reading. "05-06-2020" matches dmy and returns code
        // 1; "12/25/2020" fails dmy and returns code 2 through mdy; "2020.06.05" fits only ymd and
        // returns 3. Four-digit-year patterns run before the two-digit ones so that a short
        // pattern can't claim a prefix such as "05-06-20".
        if (f.find()) {
            Log.d(TAG, "1 isItADate: " + f.group(0));
            return new FoundDate(f.group(0), 1);
        } else if (ff.find()) {
            Log.d(TAG, "2 isItADate: " + ff.group(0));
            return new FoundDate(ff.group(0), 2);
        } else if (ffff.find()) {
            Log.d(TAG, "3 isItADate: " + ffff.group(0));
            return new FoundDate(ffff.group(0), 3);
        } else if (fff.find()) {
            Log.d(TAG, "4 isItADate: " + fff.group(0));
            return new FoundDate(fff.group(0), 4);
        } else if (f2.find()) {
            return new FoundDate(f2.group(0), 5);
        } else
            return new FoundDate("", 0);

    }

    /**
     * The result of isItADate: the matched text exactly as found, separators included, and a code
     * from 1 to 5 naming the pattern that matched, or "" with 0 when nothing matched.
     */
    public static class FoundDate {
        String date = "";
        int value = 0;

        public FoundDate(String date, int value) {
            this.date = date;
            this.value = value;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
