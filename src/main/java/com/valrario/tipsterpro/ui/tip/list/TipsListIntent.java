/*
 * Builds the Intent that opens TipsListActivity for a given TopTipsType, stored as a serializable
 * extra, and reads that type back on the receiving side.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.content.Context;
import android.content.Intent;

import com.valrario.tipsterpro.ui.tip.TopTipsType;

public class TipsListIntent {

    private static final String EXTRA_TIPS_TYPE = "EXTRA_TIPS_TYPE";

    static TopTipsType getTipsType(Intent intent) {
        // Returns null when the extra is absent.
        return (TopTipsType) intent.getSerializableExtra(EXTRA_TIPS_TYPE);
    }

    public static class Builder {

        private TopTipsType mTipsType;
        private Context mContext;

        public Builder(Context context, TopTipsType tipsType) {
            this.mContext = context;
            this.mTipsType = tipsType;
        }

        public Intent build() {
            Intent intent = new Intent(mContext, TipsListActivity.class);
            intent.putExtra(EXTRA_TIPS_TYPE, mTipsType);
            return intent;
        }
    }
}
