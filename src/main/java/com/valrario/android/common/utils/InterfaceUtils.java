package com.valrario.android.common.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class InterfaceUtils {

    private InterfaceUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Casts the host (an activity, fragment or context) to the callback interface it must
     * implement; a host that does not implement it, or a null host, throws ClassCastException.
     */
    @NonNull
    public static <T> T attachInterface(@Nullable Object host, @NonNull Class<T> clazz) {
        return attachInterface(host, clazz, true);
    }

    /**
     * As attachInterface(host, clazz), but when the interface is not required a host that does not
     * implement it gives null instead.
     */
    public static <T> T attachInterface(@Nullable Object host, @NonNull Class<T> clazz, boolean required) {
        if (clazz.isInstance(host)) {
            return clazz.cast(host);
        }
        if (required) {
            throw new ClassCastException(host + " must implement " + clazz.getName());
        }
        return null;
    }
}
