/*
 * Serializable pair of one match's details and a winner string, exposed only through getters.
 */
package com.valrario.tipsterpro.io.model;

import java.io.Serializable;

public class JsonAggregateMatch implements Serializable{

    private JsonAggregateMatchInfo match;
    private String winner;

    public JsonAggregateMatchInfo getMatch() {
        return match;
    }

    public String getWinner() {
        return winner;
    }
}
