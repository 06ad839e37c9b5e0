/*
 * Kinds of item a spend unlocks, logged by name as the item.
 */
package com.valrario.tipsterpro.analytics.event.model;

public enum UnlockedType {
    TIP,
    PERSON,
}
