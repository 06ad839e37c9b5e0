/*
 * Holds one start time as display text, set once in the constructor, and compares models by that
 * text.
 */
package com.valrario.tipsterpro.ui.main.model;

import android.support.annotation.NonNull;

/**
 * Model of start time.
 */
public class StartTimeModel {

    private final String mStartTimeText;

    public StartTimeModel(@NonNull String startTimeText) {
        mStartTimeText = startTimeText;
    }

    /**
     * Equality needs the exact same class and equal text, so a subclass instance never equals a
     * StartTimeModel even with the same text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        StartTimeModel that = (StartTimeModel) o;

        return mStartTimeText.equals(that.mStartTimeText);
    }

    public String getStartTimeText() {
        return mStartTimeText;
    }

    @Override
    public int hashCode() {
        return mStartTimeText != null ? mStartTimeText.hashCode() : 0;
    }
}
