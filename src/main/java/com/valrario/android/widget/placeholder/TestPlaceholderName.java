/*
 * Maps the four SimplePlaceholderLayout ids to readable names and returns "NONE" for any other id.
 */
package com.valrario.android.widget.placeholder;

import com.valrario.android.R;

public class TestPlaceholderName {
    public static String getName(int id) {
        if (id == R.id.placeholder_content) {
            return "Content";
        }else if (id == R.id.placeholder_loading) {
            return "Loading";
        } else if (id == R.id.placeholder_retry) {
            return "Retry";
        } else if (id == R.id.placeholder_no_data) {
            return "No Data";
        }

        return "NONE";
    }
}
