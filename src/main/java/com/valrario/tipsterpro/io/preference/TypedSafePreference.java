package com.valrario.tipsterpro.io.preference;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Typed reads over a SharedPreferences file that never throw: a value stored under the key with
 * another type reads as the default.
 */
public class TypedSafePreference {

    @NonNull
    private final SharedPreferences mPreferences;

    public TypedSafePreference(@NonNull SharedPreferences preferences) {
        mPreferences = preferences;
    }

    protected long getLong(String key, long defaultValue) {
        try {
            return mPreferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    protected void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }
}
