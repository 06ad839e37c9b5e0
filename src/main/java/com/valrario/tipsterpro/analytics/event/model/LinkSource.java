/*
 * Kinds of entity a link can point to: team, competition, match.
 */
package com.valrario.tipsterpro.analytics.event.model;

public enum LinkSource {
    TEAM,
    COMPETITION,
    MATCH,
}
