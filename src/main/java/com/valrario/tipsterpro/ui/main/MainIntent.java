/*
 * Builds intents that open MainActivity on a chosen tab and reads that tab back from an intent,
 * using one shared extra key.
 */
package com.valrario.tipsterpro.ui.main;

import android.content.Context;
import android.content.Intent;

import com.valrario.tipsterpro.R;

public class MainIntent {

    private static final String EXTRA_DEFAULT_VIEW = "EXTRA_DEFAULT_VIEW";

    public static int getView(Intent intent) {
        // If the extra is missing, the matches tab id is returned.
        return intent.getIntExtra(EXTRA_DEFAULT_VIEW, R.id.tab_matches);
    }

    public static class Builder {

        private Context mContext;

        @MainActivity.MainActivityView
        private int mView = 0;

        public Builder(Context context) {
            mContext = context;
        }

        public Intent build() {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra(EXTRA_DEFAULT_VIEW, mView);
            return intent;
        }


        public Builder view(@MainActivity.MainActivityView int view) {
            this.mView = view;
            return this;
        }

    }
}
