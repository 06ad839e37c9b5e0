/*
 * Collects the string keys for leader-board durations and sort orders, and groups them into two
 * StringDef annotations that lint uses to check String parameters. With SOURCE retention these
 * annotations have no runtime effect.
 */
package com.valrario.tipsterpro.io.model;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LeaderBoard {
    public static final String DURATION_ALL = "all";
    public static final String DURATION_WEEKLY = "weekly";
    public static final String DURATION_MONTHLY = "monthly";
    public static final String DURATION_LAST_WEEK = "last_week";
    public static final String DURATION_LAST_MONTH = "last_month";
    public static final String SORTING_HIT_RATE = "hitRate";
    public static final String SORTING_FORM = "performance";
    public static final String SORTING_PL = "PL";
    public static final String SORTING_PL_RATIO = "PLRatio";
    public static final String SORTING_GAIN = "gain";

    /**
     * Only FORM, PL and HIT_RATE belong to this set; SORTING_PL_RATIO and SORTING_GAIN are defined
     * above but are not part of it.
     */
    @StringDef({
            SORTING_FORM,
            SORTING_PL,
            SORTING_HIT_RATE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sorting {}

    @StringDef({
            DURATION_WEEKLY,
            DURATION_MONTHLY,
            DURATION_ALL,
            DURATION_LAST_WEEK,
            DURATION_LAST_MONTH,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Durations {}
}
