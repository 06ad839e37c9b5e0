/*
 * Builds an Intent without extras that opens EarningDetailActivity from the given Context; the
 * adapter's see-all card uses it.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.content.Context;
import android.content.Intent;

public class EarningDetailIntent {
    public static class Builder {
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Intent build() {
            return new Intent(mContext, EarningDetailActivity.class);
        }
    }
}
