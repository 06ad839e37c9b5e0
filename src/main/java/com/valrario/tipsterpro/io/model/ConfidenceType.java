/*
 * Four confidence levels, each holding the numeric string from "25" to "100" that getValue
 * returns, fixed at construction.
 */
package com.valrario.tipsterpro.io.model;

public enum ConfidenceType {

    CON25("25"),
    CON50("50"),
    CON75("75"),
    CON100("100");

    private String mValue;

    ConfidenceType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
