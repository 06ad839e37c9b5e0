/*
 * Records a change to one app setting, such as font size, mute, notification sound or one of the
 * three language settings, as a Firebase "change_setting" event. The setting constant is sent as
 * content_type and the new value, as a string, as value.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChangeSettingEvent extends AnalyticsEvent {
    
    public static final String FONT_SIZE = "font_size";
    public static final String MUTE = "mute";
    public static final String NOTIFICATION_SOUND = "notification_sound";
    public static final String LANGUAGE_DATA = "language_data";
    public static final String LANGUAGE_NEWS = "language_news";
    public static final String LANGUAGE_APP = "language_app";

    /**
     * Source-only marker for the setting constants above; it is not checked at run time, so any
     * string can be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingType {
    }

    private final String mSettingType;
    private final String mNewValue;

    public ChangeSettingEvent(@SettingType @NonNull String settingType, String newValue) {
        mSettingType = settingType;
        mNewValue = newValue;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mSettingType);
        params.putString(FirebaseAnalytics.Param.VALUE, mNewValue);
        
        firebaseAnalytics.logEvent("change_setting", params);
    }
}
