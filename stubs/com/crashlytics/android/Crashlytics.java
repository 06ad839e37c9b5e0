// Stand-in for Crashlytics (not served here): custom keys and logged exceptions are kept in memory (KEYS, EXCEPTIONS)
// and written to the log; no crash report is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static final Map<String, String> KEYS = Collections.synchronizedMap(new HashMap<String, String>());
    public static final List<Throwable> EXCEPTIONS = Collections.synchronizedList(new ArrayList<Throwable>());

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
        KEYS.put(key, value);
    }

    public static void logException(Throwable throwable) {
        EXCEPTIONS.add(throwable);
        Log.w(TAG, "logException", throwable);
    }
}
