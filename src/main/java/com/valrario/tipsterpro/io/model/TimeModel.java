/*
 * Holds an hour and minute pair exactly as given; the constructor does no range checks, so a value
 * like 25 passes through.
 */
package com.valrario.tipsterpro.io.model;

public class TimeModel {
    private int mHours;
    private int mMinutes;

    public TimeModel(int hours, int minutes) {
        mHours = hours;
        mMinutes = minutes;
    }

    public int getHours() {
        return mHours;
    }

    public int getMinutes() {
        return mMinutes;
    }
}
