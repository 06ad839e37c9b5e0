/*
 * Counts wins for each side and draws over matchCount matches, with the goal totals kept in
 * scores.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMatchHead2HeadFormStat {

    private int matchCount;
    private int teamAWon;
    private int draw;
    private int teamBWon;
    private JsonMatchHead2HeadFormStatScores scores;

    public int getDraw() {
        return draw;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public JsonMatchHead2HeadFormStatScores getScores() {
        return scores;
    }

    public int getTeamAWon() {
        return teamAWon;
    }

    public int getTeamBWon() {
        return teamBWon;
    }
}
