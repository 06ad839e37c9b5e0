// Stand-in for Google Analytics' Tracker (not served here): it sends nothing, so its settings change nothing.
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }

    public void setAppName(String appName) {
    }

    public void setSampleRate(double sampleRate) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
