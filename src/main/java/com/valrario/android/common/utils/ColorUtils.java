package com.valrario.android.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.valrario.android.R;

import java.util.Locale;

public class ColorUtils {

    /**
     * Theme colours, each read from its theme attribute.
     */
    public enum ColorType {
        ACCENT(R.attr.colorAccent),
        CONTROL_NORMAL(R.attr.colorControlNormal);

        @AttrRes
        private final int mAttr;

        ColorType(@AttrRes int attr) {
            mAttr = attr;
        }
    }

    private ColorUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Replaces the alpha of the colour, e.g. applyAlpha(0, 0xFFFF8800) gives 0x00FF8800.
     */
    @ColorInt
    public static int applyAlpha(int alpha, @ColorInt int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @ColorInt
    public static int getColor(@NonNull Context context, @NonNull ColorType colorType) {
        return getColor(context, colorType.mAttr);
    }

    /**
     * Resolves a colour attribute of the context's theme. An attribute the theme lacks gives 0.
     */
    @ColorInt
    public static int getColor(@NonNull Context context, @AttrRes int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    @ColorInt
    @NonNull
    public static int[] getColors(@NonNull Context context, @NonNull ColorType... colorTypes) {
        int[] colors = new int[colorTypes.length];
        for (int i = 0; i < colorTypes.length; i++) {
            colors[i] = getColor(context, colorTypes[i]);
        }
        return colors;
    }

    /**
     * The colour as "#RRGGBB", alpha dropped, e.g. for HTML font tags.
     */
    @NonNull
    public static String toHexString(@ColorInt int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
