/*
 * A typed wrapper over a SharedPreferences instance that stores a single value: the wall-clock
 * time in milliseconds of the last AppJobService run. It reads back as 0 when nothing has been
 * stored yet.
 */
package com.valrario.tipsterpro.sync.job;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.valrario.tipsterpro.io.preference.TypedSafePreference;

public class JobPreference extends TypedSafePreference {

    private static final String KEY_LAST_SYNC_APP_INFO = "last_sync_app_info";

    public JobPreference(@NonNull SharedPreferences preferences) {
        super(preferences);
    }

    long getLastSyncAppInfo() {
        return getLong(KEY_LAST_SYNC_APP_INFO, 0);
    }

    void setLastSyncAppInfo(long timestamp) {
        putLong(KEY_LAST_SYNC_APP_INFO, timestamp);
    }

}
