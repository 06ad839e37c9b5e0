package com.valrario.android.io.model.json;

import java.io.Serializable;

/**
 * A timestamp in milliseconds as read from JSON; Long.MIN_VALUE stands for no timestamp.
 */
public class TimestampJsonModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long mMilliSec;

    public TimestampJsonModel(long milliSec) {
        mMilliSec = milliSec;
    }

    public long getMilliSec() {
        return mMilliSec;
    }
}
