package com.hh.rnhealthhub.utils;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Number utility class:
 * to format digits in decimal numbers with exact number length
 * to get round figure of double values
 *
 */
public class NumberUtils {

    /**
     * Get Decimal representation to certain length
     * @param digitLength
     * @return {@link DecimalFormat}
     */
    private static DecimalFormat createDecimalFormat(int digitLength) {

        // Create a mask
        char[] zeroArray = new char[digitLength];
        // The mask is one zero per decimal place. A digitLength of 2 gives the pattern "##0.00",
        // so 3.14159 -> "3.14" and 0.5 -> "0.50".
        Arrays.fill(zeroArray, '0');

        // DecimalFormat used for decimal formatting of individual attributes
        return new DecimalFormat("##0." + String.valueOf(zeroArray));
    }

    /**
     * Format a string into decimal with exact length
     * @param value
     * @param digitLength number of digits after decimal point
     * @return {@link String}
     */
    public static String formatDecimal(String value, int digitLength) {
        // A non-numeric value throws NumberFormatException. DecimalFormat uses the default
        // locale's decimal separator.
        if (value == null) {
            return "0";
        }

        // Truncates toward zero, so "3.9" -> "3" and "-3.9" -> "-3".
        if (digitLength == 0) {
            Double val = Double.parseDouble(value);
            int intVal = val.intValue();
            return String.valueOf(intVal);
        }

        double num = Double.parseDouble(value);
        DecimalFormat formatter = createDecimalFormat(digitLength);
        if (formatter != null) {
            return formatter.format(num);
        }

        return "0";
    }

    /**
     * Round off the decimals.
     * @param num
     * @return round figure number
     */
    public static String getRoundedStringValue(double num) {

        // DecimalFormat rounds half-even by default, so 2.5 -> "2" and 3.5 -> "4".
        DecimalFormat formatter = new DecimalFormat("0");
        return formatter.format(num);
    }
}
