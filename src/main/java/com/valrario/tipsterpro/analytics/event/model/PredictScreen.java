/*
 * Screens a prediction can come from, logged by name with predictions.
 */
package com.valrario.tipsterpro.analytics.event.model;

public enum PredictScreen {
    MATCH_MAIN,
    MATCH_PREDICTOR,
    MATCH_ODDS,
}
