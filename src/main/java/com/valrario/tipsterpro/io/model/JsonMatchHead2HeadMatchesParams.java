/*
 * Holds the match number from the request params as a string.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMatchHead2HeadMatchesParams {

    private String matchNumber;

    public String getMatchNumber() {
        return matchNumber;
    }
}
