package com.valrario.tipsterpro.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats numbers with thousands separators, e.g. 1234.5 as "1,235" or "1,234.50".
 */
public class NumberUtils {

    private NumberUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    public static String commaNumber(double number) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }

    /**
     * Floats widen to double here, so both kinds of callers share this one.
     */
    public static String commaNumberWithTwoDigit(double number) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
