/*
 * Holds one Google Analytics category constant, the rate-us label.
 */
package com.valrario.tipsterpro.analytics.util;

public class GoogleAnalyticsCategory {
    public static final String RATE_US = "rate_us";
}
