/*
 * Formats handicap lines as text. Whole and half lines print as plain numbers, and quarter lines
 * split into the two neighbouring lines joined by a separator. Any other fraction is rejected with
 * OddsFormatException. The String overloads parse the text and pass it on to the float versions.
 */
package com.valrario.tipsterpro.common.util;

import com.valrario.tipsterpro.exception.OddsFormatException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OddsUtils {

    public static final String DEFAULT_SPLIT_ODDS_SEPARATOR = "/";

    /**
     * US symbols keep a dot as the decimal mark; "0.#" prints 2.0 as "2" and 1.5 as "1.5".
     */
    private static final DecimalFormat sHandicapFormat = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));

    public static String convertDecimalToSplitHandicap(final float decimal) {
        return convertDecimalToSplitHandicap(decimal, DEFAULT_SPLIT_ODDS_SEPARATOR);
    }

    public static String convertDecimalToSplitHandicap(final float decimal, final String separator) {
        // The cast truncates toward zero, so -1.75 gives wholeNum -1 and fraction 0.75.
        int wholeNum = (int) decimal;
        float fraction = Math.abs(decimal - wholeNum);
        // Exact comparisons work because quarters are exact in binary floating point; a value such
        // as 0.3 matches none of them and throws.
        if(Float.compare(fraction, 0.0f) == 0 || Float.compare(fraction, 0.25f) == 0 ||
                Float.compare(fraction, 0.5f) == 0 || Float.compare(fraction, 0.75f) == 0) {
            if(Float.compare(fraction, 0.25f) == 0 || Float.compare(fraction, 0.75f) == 0) {
                int intDecimal = Math.abs((int) decimal);
                if(Float.compare(fraction, 0.25f) == 0) {
                    if(Float.compare(decimal, 0.0f) >= 0) {
                        // For a quarter: 1.25 gives "1/1.5" and 0.25 gives "0/0.5".
                        return String.format(Locale.US, "%d%s%d.5", intDecimal, separator, intDecimal);
                    } else {
                        // For a negative quarter: -1.25 gives "-1/-1.5"; -0.25 gives "-0/-0.5"
                        // because intDecimal is 0.
                        return String.format(Locale.US, "-%d%s-%d.5", intDecimal, separator, intDecimal);
                    }
                } else {
                    if(Float.compare(decimal, 0.0f) >= 0) {
                        // For three quarters: 1.75 gives "1.5/2", pairing the half line with the
                        // next whole line.
                        return String.format(Locale.US, "%d.5%s%d", intDecimal, separator, (intDecimal + 1));
                    } else {
                        // For a negative three quarters: -1.75 gives "-1.5/-2".
                        return String.format(Locale.US, "-%d.5%s-%d", intDecimal, separator, (intDecimal + 1));
                    }
                }
            } else {
                return sHandicapFormat.format(decimal);
            }
        } else {
            throw new OddsFormatException("Handicap format not support: " + decimal);
        }
    }

    public static String convertDecimalToSplitHandicap(final String handicap) {
        return convertDecimalToSplitHandicap(handicap, DEFAULT_SPLIT_ODDS_SEPARATOR);
    }

    public static String convertDecimalToSplitHandicap(final String handicap, final String separator) {
        // parseFloat throws NumberFormatException for text that is not a number and
        // NullPointerException for null.
        float decimal = Float.parseFloat(handicap);
        return convertDecimalToSplitHandicap(decimal, separator);
    }
}
