package com.valrario.tipsterpro.common;

/**
 * Represents the language kinds used for push sync.
 */
public enum PushSyncLanguage {

    /**
     * Key strings returned by getValue; each must stay distinct.
     */
    APP("language-app"),
    DATA("language-data"),
    NEWS("language-news");

    private String mValue;

    PushSyncLanguage(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
