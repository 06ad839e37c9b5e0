package com.valrario.android.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Returns the display rotation, one of the Surface.ROTATION_* constants, not a screen
     * orientation.
     */
    private static int getOrientation(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        return rotation;
    }

    public static boolean isRotateClockwise(@NonNull Context context) {
        // ROTATION_270 counts as clockwise and ROTATION_90 as counter-clockwise.
        return getOrientation(context) == Surface.ROTATION_270;
    }

    public static boolean isRotateCounterClockwise(@NonNull Context context) {
        return getOrientation(context) == Surface.ROTATION_90;
    }

    public static boolean isScreenHorizontal(@NonNull Context context) {
        int rotate = getOrientation(context);
        return rotate == Surface.ROTATION_90 ||
                rotate == Surface.ROTATION_270;
    }
}
