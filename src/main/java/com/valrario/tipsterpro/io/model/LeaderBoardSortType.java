/*
 * Maps the three leader-board sort orders to a display string resource and to their key strings in
 * LeaderBoard. The SerializedName values match those keys, so Gson reads and writes the same text
 * that getStringDef returns.
 */
package com.valrario.tipsterpro.io.model;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.R;

public enum LeaderBoardSortType {
    @SerializedName(LeaderBoard.SORTING_FORM)
    FORM(R.string.form, LeaderBoard.SORTING_FORM),

    @SerializedName(LeaderBoard.SORTING_PL)
    PL(R.string.earn, LeaderBoard.SORTING_PL),

    @SerializedName(LeaderBoard.SORTING_HIT_RATE)
    HIT_RATE(R.string.hit_rate, LeaderBoard.SORTING_HIT_RATE),
    ;

    @StringRes private int mStringResource;
    private String mStringDef;

    LeaderBoardSortType(@StringRes int stringResource, String stringDef) {
        mStringResource = stringResource;
        mStringDef = stringDef;
    }

    public String getStringDef() {
        return mStringDef;
    }

    public int getStringResource() {
        return mStringResource;
    }
}
