/*
 * Builds the intent that opens the earnings screen.
 */
package com.valrario.tipsterpro.ui.earning;

import android.content.Context;
import android.content.Intent;

public class EarningIntent {
    public static class Builder {
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Intent build() {
            Intent intent = new Intent(mContext, EarningActivity.class);
            // FLAG_ACTIVITY_NEW_TASK allows this intent to be started from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
