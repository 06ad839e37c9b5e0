/*
 * Static helpers that store, read and remove a single referrer string in an app-private
 * SharedPreferences file; each does nothing, or returns null, when given a null context.
 */
package com.valrario.tipsterpro.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class ConversionTrackingPrefs {

    private static final String PREF = "com.valrario.android.analytics.conversiontracking.prefs";
    private static final String REFERRER = "referrer";

    public static String getReferrer(Context context) {
        if (context == null) return null;
        SharedPreferences preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Returns null both when nothing was saved and after removeReferrer, but returns an empty
        // string when saveReferrer was called with null.
        return preferences.getString(REFERRER, null);
    }

    public static void removeReferrer(Context context) {
        if (context == null) return;
        SharedPreferences preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().remove(REFERRER).apply();
    }

    public static void saveReferrer(Context context, String referrer) {
        if (context == null) return;
        // A null referrer is stored as an empty string
        if (referrer == null) referrer = "";
        SharedPreferences preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        preferences.edit().putString(REFERRER, referrer).apply();
    }
}
