/*
 * Holds head-to-head form: stats for team A at home, team B at home and overall, plus the total
 * match count.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMatchHead2HeadForm {

    private JsonMatchHead2HeadFormStat teamAHomeForm;
    private JsonMatchHead2HeadFormStat teamBHomeForm;
    private JsonMatchHead2HeadFormStat totalForm;
    private int totalMatch;

    public JsonMatchHead2HeadFormStat getTeamAHomeForm() {
        return teamAHomeForm;
    }

    public JsonMatchHead2HeadFormStat getTeamBHomeForm() {
        return teamBHomeForm;
    }

    public JsonMatchHead2HeadFormStat getTotalForm() {
        return totalForm;
    }

    public int getTotalMatch() {
        return totalMatch;
    }
}
