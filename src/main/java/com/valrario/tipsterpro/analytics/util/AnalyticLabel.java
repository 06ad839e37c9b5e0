/*
 * Lets a type supply its own analytics label string on request.
 */
package com.valrario.tipsterpro.analytics.util;

public interface AnalyticLabel {
    String getAnalyticLabel();
}
