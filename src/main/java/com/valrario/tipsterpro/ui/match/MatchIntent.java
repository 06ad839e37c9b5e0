/*
 * Builds the Intent that opens MatchActivity for one match and reads its extras back on the
 * receiving side. Builder keeps the match id and an optional landing Page and writes both as
 * extras, and getMatchId and getLandingPage read them under the same key constants.
 */
package com.valrario.tipsterpro.ui.match;

import android.content.Context;
import android.content.Intent;

public class MatchIntent {

    private static final String EXTRA_MATCH_ID = "EXTRA_MATCH_METADATA";

    private static final String EXTRA_LANDING_PAGE = "EXTRA_LANDING_PAGE";

    public enum Page {
        OVERVIEW,
        ODDS,
        PREDICTOR
    }

    static Page getLandingPage(Intent intent) {
        // Returns null when setLandingPage was never called, because build() then stores a null
        // page.
        return (Page) intent.getSerializableExtra(EXTRA_LANDING_PAGE);
    }

    public static String getMatchId(Intent intent) {
        return intent.getStringExtra(EXTRA_MATCH_ID);
    }

    public static class Builder {

        private Context mContext;

        private String mMatchId;

        private Page mPage;

        public Builder(Context context, String matchId) {
            mContext = context;
            mMatchId = matchId;
        }

        public Builder setLandingPage(Page page) {
            mPage = page;
            return this;
        }

        /**
         * The extra keys used here must stay the same as the ones the static getters read.
         */
        public Intent build() {
            Intent intent = new Intent(mContext, MatchActivity.class);

            intent.putExtra(EXTRA_MATCH_ID, mMatchId);
            intent.putExtra(EXTRA_LANDING_PAGE, mPage);

            return intent;
        }
    }
}
