/*
 * Checks that ColorUtils reads accent and control colours from the context's theme, replaces only
 * the alpha byte, and prints colours as six-digit RGB hex.
 */
package com.valrario.android.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;

import com.valrario.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void themeColoursComeFromTheTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        int accent = ContextCompat.getColor(context, R.color.accent_material_light);

        // ACCENT resolves through the theme to the same value as the AppCompat light accent
        // resource; getColors returns one value per type, in argument order.
        assertEquals(accent, ColorUtils.getColor(context, ColorUtils.ColorType.ACCENT));
        assertArrayEquals(new int[]{accent, ColorUtils.getColor(context, R.attr.colorControlNormal)},
                ColorUtils.getColors(context, ColorUtils.ColorType.ACCENT, ColorUtils.ColorType.CONTROL_NORMAL));
    }

    @Test
    public void alphaAndHexKeepTheRgb() {
        // applyAlpha replaces only the top byte: alpha 0 on 0xFFFF8800 gives 0x00FF8800, and 0x80
        // on 0x11123456 gives 0x80123456.
        assertEquals(0x00FF8800, ColorUtils.applyAlpha(0, 0xFFFF8800));
        assertEquals(0x80123456, ColorUtils.applyAlpha(0x80, 0x11123456));
        // toHexString drops the alpha and pads the RGB to six upper-case digits, so 0xFF00000A
        // gives #00000A.
        assertEquals("#FF8800", ColorUtils.toHexString(0x40FF8800));
        assertEquals("#00000A", ColorUtils.toHexString(0xFF00000A));
    }
}
