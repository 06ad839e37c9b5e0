package com.valrario.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;

public class ScreenSizeUtils {

    private ScreenSizeUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The top of the window's visible frame, which the status bar covers. It is 0 before the
     * window is laid out.
     */
    public static int getStatusBarHeight(@NonNull Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
