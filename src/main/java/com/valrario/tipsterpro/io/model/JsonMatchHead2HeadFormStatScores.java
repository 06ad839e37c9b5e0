/*
 * Holds a pair of scores, one per team.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMatchHead2HeadFormStatScores {

    private int teamA;
    private int teamB;

    public int getTeamA() {
        return teamA;
    }

    public int getTeamB() {
        return teamB;
    }
}
