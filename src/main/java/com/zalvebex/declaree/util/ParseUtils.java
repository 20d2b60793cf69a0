/*
 * Converts user-entered amount strings into doubles and rewrites amount strings to match the
 * number format returned by Utils.findNumberFormat and the decimal count that
 * ApplicationController.getCurrencyDecimalFormat gives for a currency. parseDoubleValue guesses
 * the decimal separator from how many commas and dots appear. formatAmountAsNumberFormat swaps or
 * strips separators, and passes zero-decimal currencies to calValidAmount, which cuts the fraction
 * at the first separator. formatToDecimalValue sends a double back through parseDoubleValue and
 * then rounds it to the currency's decimal count.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

public class ParseUtils {

    private ParseUtils() {
    }

    /**
     * Finds one separator position, treats everything before it as the integer part and everything
     * after it as the fraction, strips commas, dots and spaces from both parts, and rejoins them
     * with a single dot for Double.parseDouble.
     */
    public static double parseDoubleValue(String mvalue) {
        double value = 0;
        try {
            if (!TextUtils.isEmpty(mvalue)) {
                mvalue = mvalue.trim();
                // The separator counts decide which separator is the decimal one and which one
                // groups thousands.
                int commaCount = 0;
                int dotCount = 0;
                char[] arr = mvalue.toCharArray();
                for (char obj : arr) {
                    if (obj == ',') {
                        commaCount++;
                    }
                    if (obj == '.') {
                        dotCount++;
                    }
                }
                int divide;
                if (dotCount > commaCount) {
                    // Several dots means the dots group thousands, so the comma divides, if there
                    // is one.
                    if (dotCount > 1) {
                        divide = mvalue.lastIndexOf(",");
                    } else {
                        divide = mvalue.lastIndexOf(".");
                    }
                } else if (dotCount < commaCount) {
                    // This mirrors the dot branch: several commas mean the commas group thousands,
                    // so the last dot divides, while a single comma is the decimal separator, so
                    // "12,5" parses as 12.5.
                    if (commaCount > 1) {
                        divide = mvalue.lastIndexOf(".");
                    } else {
                        divide = mvalue.lastIndexOf(",");
                    }
                } else {
                    // Equal counts, including none of either, make whichever separator appears
                    // last the decimal one, so in "1.234,56" the comma at index 5 follows the dot
                    // at index 1, and the result is 1234.56.
                    int comma = mvalue.lastIndexOf(",");
                    int dot = mvalue.lastIndexOf(".");

                    if (comma > dot) {
                        divide = mvalue.lastIndexOf(",");
                    } else {
                        divide = mvalue.lastIndexOf(".");
                    }
                }

                String decimalPart = "";
                String num = "";

                // A divide of -1 means no separator was chosen, so the whole string becomes the
                // integer part and the fraction stays empty.
                if (divide >= 0) {
                    num = mvalue.substring(0, divide);
                    decimalPart = mvalue.substring(divide + 1);
                    decimalPart = "." + decimalPart;
                } else {
                    num = mvalue;
                }
                if (num.contains(",")) {
                    num = num.replaceAll(",", "");
                }
                if (num.contains("\\.")) {
                    num = num.replaceAll("\\.", "");
                }
                if (num.contains(" ")) {
                    num = num.replaceAll(" ", "");
                }
                if (num.contains(".")) {
                    num = num.replaceAll("\\.", "");
                }
                if (decimalPart.contains(",")) {
                    decimalPart = decimalPart.replaceAll(",", "");
                }
                if (decimalPart.contains(" ")) {
                    decimalPart = decimalPart.replaceAll(" ", "");
                }
                if (decimalPart.contains("\\.")) {
                    decimalPart = decimalPart.replaceAll("\\.", "");
                }
                if (decimalPart.contains(".")) {
                    decimalPart = decimalPart.replaceAll("\\.", "");
                }
                StringBuilder building = new StringBuilder();
                for (char ch : num.toCharArray()) {
                    Log.d("debug", "parseDoubleValue: " + ch + "-->" + (int) ch + "<--");
                    // Only characters whose code is below 200 are kept in the integer part, and
                    // any others are dropped before parsing.
                    if (ch < 200) {
                        building.append(ch);
                    }

                }
                num = String.valueOf(building);

                if (dotCount > commaCount) {
                    num = num.trim();
                    num = num.replaceAll("\\.", "");
                    num = num.replaceAll(" ", "");
                } else {
                    num = num.replaceAll(",", "");
                    num = num.replaceAll(" ", "");
                }
                // With an empty fraction this yields a string such as "1234.", which
                // Double.parseDouble accepts as 1234.0.
                num = num + "." + decimalPart;
                value = Double.parseDouble(num);

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, empty and unparseable input all return 0, because any exception leaves the initial
        // value unchanged.
        return value;
    }


    /**
     * The value is returned as a string, with separators rewritten for fkcurrency under the
     * current number format.
     */
    public static String formatAmountAsNumberFormat(Currency account_currency, Currency fkcurrency, Context context, String value) {
        int account = 0;
        if (account_currency != null) {
            account = ApplicationController.getCurrencyDecimalFormat(account_currency.getCurrencyCode());

        }
        // When the account currency differs from fkcurrency and has zero decimals, the value is
        // first reformatted for the account currency. The recursive call passes null as the
        // account currency, so it does not recurse again.
        if (account_currency != null && account_currency != fkcurrency) {
            if (account == 0) {
                value = formatAmountAsNumberFormat(null, account_currency, Utils.context, value);
            }
        }
        // fkcurrency must not be null, since its code is read without a check.
        String currency = fkcurrency.getCurrencyCode();
        if (Utils.findNumberFormat(context) == 1) {
            int acc = ApplicationController.getCurrencyDecimalFormat(currency);
            if (acc > 0 && value.contains(".") && value.contains(",")) {
                value = value.trim().replace(".", "");
            } else if (acc > 0 && value.contains(".") && !value.contains(",")) {
                // A currency with decimals and a dot-only value gets a comma as its decimal
                // separator, for example "12.50" becomes "12,50".
                value = value.trim().replace(".", ",");
            } else if (acc == 0) {
                value = calValidAmount(context, value) + "";
            } else {
                value = value.trim().replace(".", "");
            }


        } else {

            // Under any other number format, a currency with decimals loses its commas, so
            // "1,234.50" becomes "1234.50".
            int acc = ApplicationController.getCurrencyDecimalFormat(currency);
            if (acc > 0) {
                value = value.trim().replace(",", "");
            } else if (acc == 0 && !value.contains(",") && value.contains(".")) {
                value = calValidAmount(context, value) + "";
            } else {
                value = value.trim().replace(",", "");
            }
        }

        return value;
    }

    /**
     * Splits at the first comma when the number format is 1, otherwise at the first dot. It keeps
     * at most two fraction characters and returns the parsed result as Double.toString text, so
     * "12,50" under format 1 gives "12.5".
     */
    private static String calValidAmount(Context context, String myvalue) {
        double value = 0;
        try {


            String num = "";
            String decimalPart = "";
            int position = 0;
            if (Utils.findNumberFormat(context) == 1) {
                position = myvalue.indexOf(",");
            } else {
                position = myvalue.indexOf(".");
            }
            if (position >= 0) {
                num = myvalue.substring(0, position);
                try {
                    // This substring throws when fewer than two characters follow the separator.
                    // The catch then leaves the fraction empty, so "12,5" under format 1 gives
                    // "12.0".
                    decimalPart = myvalue.substring(position + 1, position + 3);
                    decimalPart = "." + decimalPart;

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                num = myvalue;
            }
            if (num.contains(",")) {
                num = num.replaceAll(",", "");

            }
            if (num.contains("\\.")) {
                num = num.replaceAll("\\.", "");

            }
            if (num.contains(" ")) {
                num = num.replaceAll(" ", "");

            }
            if (decimalPart.contains(" ")) {
                decimalPart = decimalPart.replaceAll(" ", "");

            }
            if (num.contains(".")) {
                num = num.replaceAll("\\.", "");

            }
            if (decimalPart.contains(",")) {
                decimalPart = decimalPart.replaceAll(",", "");
            }
            if (decimalPart.contains("\\.")) {
                decimalPart = decimalPart.replaceAll("\\.", "");
            }
            if (decimalPart.contains(".")) {
                decimalPart = decimalPart.replaceAll("\\.", "");
            }
            num = num + "." + decimalPart;
            value = Double.parseDouble(num);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the original string is returned unchanged.
            return myvalue;
        }
        return value + "";
    }

    /**
     * The double is turned into text and parsed again by parseDoubleValue, then rounded with
     * BigDecimal to the currency's decimal count.
     */
    public static double formatToDecimalValue(String currency_code, double value) {
        try {
            int dl = ApplicationController.getCurrencyDecimalFormat(currency_code);
            value = parseDoubleValue(String.valueOf(value).trim());
            BigDecimal big = new BigDecimal(value);
            // HALF_UP rounds ties away from zero, so with zero decimals 2.5 becomes 3.0.
            big = big.setScale(dl, RoundingMode.HALF_UP);
            value = Double.parseDouble(String.valueOf(big));
        } catch (NumberFormatException e) {
            // A NaN or infinite value makes the BigDecimal constructor throw
            // NumberFormatException, and the value is then returned without rounding.
            e.printStackTrace();
        }

        return value;
    }
}
