/*
 * Lists the betting markets Gson can read by their JSON keys, for example totals maps to TOTALS,
 * and resolves each to a display string through the given Context.
 */
package com.valrario.tipsterpro.io.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.R;

public enum OddsType {
    @SerializedName("threeWay")
    THREE_WAY(R.string.bet_market_three_way),

    @SerializedName("drawNoBet")
    DRAW_NO_BET(R.string.bet_market_draw_no_bet),

    @SerializedName("totals")
    TOTALS(R.string.bet_market_over_under),

    @SerializedName("doubleChance1XX212")
    DOUBLE_CHANCE(R.string.bet_market_double_chance),

    @SerializedName("asianHandicap")
    ASIAN_HANDICAP(R.string.bet_market_handicap),

    @SerializedName("oddEven")
    ODD_EVEN(R.string.bet_market_odd_even),
    ;

    private int mStringResource;

    OddsType(int stringResource) {
        this.mStringResource = stringResource;
    }

    /**
     * Looks up the resource on each call, so the label follows the current configuration of the
     * passed Context.
     */
    public String getString(Context context) {
        return context.getString(getStringResource());
    }

    public int getStringResource() {
        return mStringResource;
    }
}
