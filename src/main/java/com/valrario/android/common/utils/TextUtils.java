package com.valrario.android.common.utils;

import android.text.SpannableString;

public class TextUtils {

    private TextUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Applies each span object to the text enclosed by "{(#n" and "#n)}" tags (n starting at 1)
     * and removes the tags. On invalid tags the text is returned without spans.
     */
    public static SpannableString addSpannableObject(final String str, final Object[] spannableObjects) {
        String baseString = str; // Original String which have Annotation
        final SpannableString spannableString;
        try {
            int start[] = new int[spannableObjects.length];
            int end[] = new int[spannableObjects.length];
            for (int i = 0; i < spannableObjects.length; i++) {
                final String startTag = "{(#" + (i + 1);
                final String endTag = "#" + (i + 1) + ")}";
                // Each start tag is removed before its end tag is searched, so indices refer to
                // the stripped text. Example: "a{(#1bc#1)}d" becomes "abcd" with a span over "bc"
                // (1 to 3).
                start[i] = baseString.indexOf(startTag);
                // replace removes every copy of the tag, not only the first.
                baseString = baseString.replace(startTag, "");
                shiftIndices(start, end, i, start[i], startTag.length());
                end[i] = baseString.indexOf(endTag);
                baseString = baseString.replace(endTag, "");
                shiftIndices(start, end, i, end[i], endTag.length());
            }
            spannableString = new SpannableString(baseString);
            for (int i = 0; i < spannableObjects.length; i++) {
                // A missing tag gives -1 and setSpan throws, so the stripped text is returned
                // without spans.
                spannableString.setSpan(spannableObjects[i],
                        start[i],
                        end[i],
                        0);
            }
        } catch (IndexOutOfBoundsException e) {
            return new SpannableString(baseString);
        }
        return spannableString;
    }

    // Moves earlier indices that lie after a removed tag back by the tag's length.
    private static void shiftIndices(int[] start, int[] end, int count, int position, int length) {
        for (int j = 0; j < count; j++) {
            if (start[j] > position) {
                start[j] -= length;
            }
            if (end[j] > position) {
                end[j] -= length;
            }
        }
    }

    public static boolean isInteger(String string) {
        try {
            // Null and values outside the int range both give false.
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException ignored) {
        }
        return false;
    }
}
