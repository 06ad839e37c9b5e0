package com.valrario.android.common.utils;

import android.support.annotation.Nullable;

public class WordUtils {

    private WordUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Upper-cases the first letter of every whitespace-separated word and leaves the other letters
     * as they are, e.g. "goal per match" becomes "Goal Per Match".
     */
    @Nullable
    public static String capitalize(@Nullable String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        boolean wordStart = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isWhitespace(chars[i])) {
                wordStart = true;
            } else if (wordStart) {
                chars[i] = Character.toTitleCase(chars[i]);
                wordStart = false;
            }
        }
        return new String(chars);
    }
}
