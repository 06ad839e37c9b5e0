/*
 * Names each bet placement Gson can read from JSON, such as over, draw or teamA, and ties it to a
 * display string resource. getString picks a label, letting the two team placements show a
 * supplied team name instead of the generic resource text.
 */
package com.valrario.tipsterpro.io.model;

import android.content.Context;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.valrario.tipsterpro.R;

public enum OddsPlacement {
    @SerializedName("odd")
    PLACEMENT_ODD(R.string.bet_odd),

    @SerializedName("even")
    PLACEMENT_EVEN(R.string.bet_even),

    @SerializedName("1X")
    PLACEMENT_1X(R.string.bet_1X),

    @SerializedName("X2")
    PLACEMENT_X2(R.string.bet_X2),

    @SerializedName("12")
    PLACEMENT_12(R.string.bet_12),

    @SerializedName("over")
    PLACEMENT_OVER(R.string.bet_over),

    @SerializedName("under")
    PLACEMENT_UNDER(R.string.bet_under),

    @SerializedName("teamA")
    PLACEMENT_TEAM_A(R.string.bet_team_a),

    @SerializedName("teamB")
    PLACEMENT_TEAM_B(R.string.bet_team_b),

    @SerializedName("draw")
    PLACEMENT_DRAW(R.string.bet_draw),
    ;

    @StringRes private int mStringRes;

    OddsPlacement(@StringRes int stringRes) {
        mStringRes = stringRes;
    }

    public String getString(Context context) {
        return getString(context, null, null);
    }

    /**
     * A team name is used only for its own side: PLACEMENT_TEAM_B with a non-null placementB
     * returns that name, while PLACEMENT_DRAW, or any placement whose name is null, falls through
     * to the resource text.
     */
    public String getString(Context context, String placementA, String placementB) {
        if (this == PLACEMENT_TEAM_A && placementA != null) {
            return placementA;
        } else if (this == PLACEMENT_TEAM_B && placementB != null) {
            return placementB;
        }
        return context.getString(getStringRes());
    }

    public int getStringRes() {
        return mStringRes;
    }
}
