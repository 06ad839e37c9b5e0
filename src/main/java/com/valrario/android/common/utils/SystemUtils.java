package com.valrario.android.common.utils;

import android.support.annotation.NonNull;

public class SystemUtils {

    private SystemUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * "ART" or "Dalvik", told apart by the VM version: ART reports 2.0.0 or later, Dalvik 1.x.
     */
    @NonNull
    public static String getCurrentRuntime() {
        String version = System.getProperty("java.vm.version");
        return version != null && !version.startsWith("1.") ? "ART" : "Dalvik";
    }
}
