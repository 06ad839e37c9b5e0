package com.valrario.tipsterpro.common.util;

import android.support.annotation.NonNull;

import java.util.List;

public class SerializeUtils {

    /**
     * Join string list to the single string using {@link #COMMA} as separator.
     * @param strings Source string list.
     * @return Joined string from the source list.
     */
    public static String joinArrayToString(@NonNull List<String> strings) {
        // An empty list also returns null, through the array overload.
        return joinArrayToString(strings.toArray(new String[strings.size()]), COMMA);
    }

    /**
     * Join int array to the single string using {@link #COMMA} as separator.
     * @param ints Source int array.
     * @return Integers serialized to string. Null if param is empty.
     */
    public static String joinArrayToString(@NonNull int[] ints) {
        return joinArrayToString(ints, COMMA);
    }


    /**
     * Join int array to the single string using separator provided.
     * @param ints Source integer array.
     * @param separator Separator.
     * @return Integers serialized to string. Null if param is empty.
     */
    public static String joinArrayToString(@NonNull int[] ints,
                                           @NonNull String separator) {
        // Returns null for empty input, not "". For example, {1, 2, 3} gives "1,2,3".
        if (ints.length == 0) {
            return null;
        }

        String serialized = "";
        for (int i = 0; i < ints.length; i++) {
            if (i != 0) {
                serialized += separator; // Append delimiter.
            }
            serialized += ints[i]; // Append int variable to the string.
        }
        return serialized;
    }

    /**
     * Join string array to the single string using {@link #COMMA} as separator.
     * @param strings Source string array.
     * @return Joined string from the source array.
     */
    public static String joinArrayToString(@NonNull String[] strings) {
        return joinArrayToString(strings, COMMA);
    }

    /**
     * Join string array to the single string using separator provided.
     * @param strings Source string array.
     * @param separator Separator.
     * @return Joined string from the source array. Null if param is empty.
     */
    public static String joinArrayToString(@NonNull String[] strings,
                                           @NonNull String separator) {
        // Null elements are written as the text "null". For example, {"a", "b"} with "|" gives
        // "a|b".
        if (strings.length == 0) {
            return null;
        }

        String serialized = "";
        for (int i = 0; i < strings.length; i++) {
            if (i != 0) {
                serialized += separator; // Append delimiter.
            }
            serialized += strings[i]; // Append string variable to the string.
        }
        return serialized;
    }

    private static final String COMMA = ",";

}
