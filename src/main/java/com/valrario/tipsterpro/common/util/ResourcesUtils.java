/*
 * Reads resources in a chosen language and loads tinted drawables. At class load one
 * implementation is picked by SDK level. From API 24 it saves and restores the whole LocaleList;
 * below that it uses the single Configuration.locale field. Both switch the context's Resources
 * configuration, read one string and then put the old locale back, so the override lasts only for
 * that call.
 */
package com.valrario.tipsterpro.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

import java.util.Locale;

/**
 * Utility class to build api-dependent implementation for different versions of android
 * devices.
 */
public class ResourcesUtils {

    /**
     * Throws so that even reflective construction fails; only static members are meant to be used.
     */
    private ResourcesUtils() {
        throw new AssertionError("Instantiate of this class is not allowed.");
    }

    /**
     * Chosen once in the static block below and shared by every getStringFromLocale call.
     */
    static final ResourcesUtilsImpl IMPL;

    static {
        // API 24 is the first level with Configuration.getLocales and setLocales, which
        // Api_24_Impl relies on.
        if (Build.VERSION.SDK_INT >= 24) {
            IMPL = new Api_24_Impl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    /**
     * Returns {@link String} value with {@link Locale} specified.
     * @param context Context.
     * @param id Resource id of the string.
     * @param locale Locale.
     * @return The value of the {@param id} resource in {@param locale} language. Null if the {@link
     * Resources} wasn't found for the given {@param id}.
     */
    @Nullable
    public static String getStringFromLocale(@NonNull Context context,
                                             @StringRes int id,
                                             @NonNull Locale locale) {
        return IMPL.getStringFromLocale(context, id, locale);
    }

    /**
     * @param context      {@link Context}.
     * @param drawableId   Resource id of the drawable.
     * @param tintingColor Tinting color.
     * @return The tinted drawable from the resources. Null if not exists.
     */
    @Nullable
    public static Drawable getTintedDrawable(@NonNull Context context,
                                             @DrawableRes int drawableId,
                                             int tintingColor) {
        // Wrapping lets DrawableCompat apply the tint on every API level. The tint is set on the
        // wrapper, so the wrapper is what gets returned.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapDrawable, tintingColor);
            return wrapDrawable;
        } else {
            return null;
        }
    }

    /**
     * Per-version string lookup. Each implementation must leave the Resources configuration as it
     * found it.
     */
    interface ResourcesUtilsImpl {

        String getStringFromLocale(@NonNull Context context,
                                   @StringRes int id,
                                   @NonNull Locale locale);

    }

    static class BaseImpl implements ResourcesUtilsImpl {

        @Override
        public String getStringFromLocale(@NonNull Context context,
                                          @StringRes int id,
                                          @NonNull Locale locale) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The current locale is kept so it can be put back after the read.
            Locale previousLocale = configuration.locale;
            configuration.locale = locale;
            // updateConfiguration makes the Resources pick up the new locale before getString
            // runs.
            resources.updateConfiguration(configuration, null);
            String value = null;
            // A missing id is logged and leaves value null. Because the exception is caught here,
            // the restore below still runs.
            try {
                value = resources.getString(id);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            configuration.locale = previousLocale;
            resources.updateConfiguration(configuration, null);
            return value;
        }
    }

    /**
     * Extends BaseImpl only to be a ResourcesUtilsImpl; the whole lookup is overridden to use
     * locale lists.
     */
    static class Api_24_Impl extends BaseImpl {

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public String getStringFromLocale(@NonNull Context context,
                                          @StringRes int id,
                                          @NonNull Locale locale) {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The full list is saved because setLocale below replaces it with a one-item list;
            // setLocales then restores every previous locale in order.
            LocaleList previousLocales = configuration.getLocales();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, null);
            String value = null;
            try {
                value = resources.getString(id);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            configuration.setLocales(previousLocales);
            resources.updateConfiguration(configuration, null);
            return value;
        }

    }

}
