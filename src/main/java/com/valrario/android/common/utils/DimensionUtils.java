package com.valrario.android.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;

public class DimensionUtils {

    private DimensionUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Rounded to the nearest pixel, e.g. 12dp at density 1.5 gives 18.
     */
    public static int dpToPx(@NonNull Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
