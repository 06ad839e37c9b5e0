/*
 * Currency kinds whose constant names are logged as spend events' currency.
 */
package com.valrario.tipsterpro.analytics.event.model;

public enum Currency {
    VIDEO_ADS,
    DIAMOND,
}
