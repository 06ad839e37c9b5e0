/*
 * Reads the default display's rotation from the window service and reports whether the screen is
 * turned a quarter turn in either direction, which counts as horizontal here.
 */
package com.valrario.android.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Returns the display rotation, one of the Surface.ROTATION_* constants.
     */
    private static int getRotation(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    public static boolean isRotateClockwise(@NonNull Context context) {
        // ROTATION_270 is reported as clockwise and ROTATION_90 as counterclockwise, while
        // ROTATION_0 and ROTATION_180 return false from all three checks.
        return getRotation(context) == Surface.ROTATION_270;
    }

    public static boolean isRotateCounterClockwise(@NonNull Context context) {
        return getRotation(context) == Surface.ROTATION_90;
    }

    public static boolean isScreenHorizontal(@NonNull Context context) {
        int rotation = getRotation(context);
        return rotation == Surface.ROTATION_90 ||
                rotation == Surface.ROTATION_270;
    }
}
