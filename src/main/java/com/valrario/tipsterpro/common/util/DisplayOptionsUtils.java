/*
 * Applies the app's chosen locale and font scale to a context's resources. setLocalization reads
 * the locale from SettingsUtils and passes it to setResourcesLocale. That method takes the scale
 * from getPreferFontScale, updates the resource configuration in place, switches the window to
 * right-to-left when the locale needs it, and sets the JVM default locale.
 */
package com.valrario.tipsterpro.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.valrario.tipsterpro.common.settings.FontSize;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.util.Locale;

public class DisplayOptionsUtils {

    private static Locale getDefaultLocale(Context context) {
        // Reads the system-wide configuration; the context argument is not used.
        return Resources.getSystem().getConfiguration().locale;
    }

    private static float getPreferFontScale(Context context) {
        final float deviceTextScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
        final FontSize fontSize = SettingsUtils.getFontSize(context);
        // DEFAULT follows the device's system font scale, such as 1.3 if the user enlarged text.
        // Any other choice overrides it with its own scale, so MEDIUM gives 1.0 whatever the
        // device says.
        return fontSize == FontSize.DEFAULT ? deviceTextScale : fontSize.getScale();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isRTL(Locale locale) {
        // Locale-based layout direction needs API 17; older devices always report left-to-right.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        else
            return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void setLocalization(Context context, Window window) {
        setResourcesLocale(context, SettingsUtils.getAppLocale(context), window);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void setResourcesLocale(Context context, Locale targetLocale, Window window) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The configuration object from getConfiguration is changed directly, then pushed back by
        // updateConfiguration.
        configuration.fontScale = getPreferFontScale(context);
        configuration.locale = targetLocale;
        // Only a right-to-left locale changes the decor view's direction; with any other locale
        // the window keeps its current direction.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && TextUtils.getLayoutDirectionFromLocale(targetLocale) == View.LAYOUT_DIRECTION_RTL) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        resources.updateConfiguration(configuration, metrics);
        // Also changes the process-wide default, so Locale-sensitive formatting elsewhere follows
        // the app language.
        Locale.setDefault(targetLocale);
    }
}
