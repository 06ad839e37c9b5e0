/*
 * Lists the leader-board periods, each with a display string resource, the key string shared with
 * LeaderBoard, and a minBet number. The SerializedName on each constant uses the same key, so Gson
 * reads JSON such as weekly into WEEKLY and writes it back the same way.
 */
package com.valrario.tipsterpro.io.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.R;

public enum LeaderBoardDuration {
    @SerializedName(LeaderBoard.DURATION_WEEKLY)
    WEEKLY(R.string.this_week, LeaderBoard.DURATION_WEEKLY, 5),

    @SerializedName(LeaderBoard.DURATION_MONTHLY)
    MONTHLY(R.string.this_month, LeaderBoard.DURATION_MONTHLY, 10),

    @SerializedName(LeaderBoard.DURATION_ALL)
    ALL(R.string.all_time, LeaderBoard.DURATION_ALL, 20),

    @SerializedName(LeaderBoard.DURATION_LAST_WEEK)
    LAST_WEEK(R.string.last_week, LeaderBoard.DURATION_LAST_WEEK, 5),

    @SerializedName(LeaderBoard.DURATION_LAST_MONTH)
    LAST_MONTH(R.string.last_month, LeaderBoard.DURATION_LAST_MONTH, 10),
    ;

    @StringRes private int mStringResource;
    private String mStringDef;
    private int mMinBet;

    LeaderBoardDuration(@StringRes int stringResource, String stringDef, int minBet) {
        mStringResource = stringResource;
        mStringDef = stringDef;
        mMinBet = minBet;
    }

    /**
     * Returns the minBet passed at construction: 5 for the two week periods, 10 for the two month
     * periods and 20 for ALL.
     */
    public int getAtLeastBet() {
        return mMinBet;
    }

    public String getStringDef() {
        return mStringDef;
    }

    public int getStringResource() {
        return mStringResource;
    }
}
