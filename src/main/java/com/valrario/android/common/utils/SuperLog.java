/*
 * Static logging front end over android.util.Log. The caller picks a LogTag, whose enum name
 * becomes the Android log tag. Debug and warning lines are prefixed with the caller's simple class
 * name.
 */
package com.valrario.android.common.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import com.valrario.android.common.ValraRioLibrary;

/**
 * Logs under the tag's name. Debug lines are written only while ValraRioLibrary.isDebugEnabled is
 * set; warnings and errors always.
 */
public class SuperLog {

    /**
     * These names are the tags shown in logcat, so renaming a constant changes what log filters
     * match.
     */
    public enum LogTag {
        GENERAL,
        LEGACY_PLACEHOLDER,
        LOADER,
        PLACEHOLDER
    }

    private SuperLog() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    public static void debug(@NonNull Class<?> clazz, @NonNull LogTag tag, String message) {
        if (ValraRioLibrary.isDebugEnabled) {
            Log.d(tag.name(), clazz.getSimpleName() + ": " + message);
        }
    }

    /**
     * Unlike debug and warning, errors carry no class prefix.
     */
    public static void error(@NonNull LogTag tag, String message) {
        Log.e(tag.name(), message);
    }

    public static void warning(@NonNull Class<?> clazz, @NonNull LogTag tag, String message) {
        Log.w(tag.name(), clazz.getSimpleName() + ": " + message);
    }
}
