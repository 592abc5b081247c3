package com.jalroren.go.utils;

import java.util.Locale;

public class StringUtil {

    /***
     * @param value -> means any String Text ex: (username,password,token,status,name).
     * @return true if the String value is null, "" (empty) or only whitespace.
     */
    public static boolean isEmpty(String value) {
        return (value == null) || value.trim().equals("");
    }


    /**
     * @param number the number to check
     * @return true if the number's text form has no exponent and no minus sign
     */

    public static boolean isNumberWithoutScientificNotation(Double number) {
        // Values of 1e7 and above, or below 1e-3, print with an exponent, e.g. 1.0E7. Null, NaN
        // and Infinity return true.
        try {
            String numberStr = String.valueOf(number);
            return !numberStr.contains("E") && !numberStr.contains("e") && !numberStr.contains("-");
        } catch (Exception e) {
        }
        return false;
    }

    public static String formatAmount(String amount) {
        // The input is in hundredths, so "1250" gives "12.50". Locale.US keeps the dot separator.
        return String.format(Locale.US, "%.2f", Double.parseDouble(amount) / 100.0);
    }

}
