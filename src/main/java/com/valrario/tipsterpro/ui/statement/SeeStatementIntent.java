/*
 * Builds the Intent that opens SeeStatementActivity with a user id and display name, and reads
 * those extras back. The extra keys are private, so callers must use these getters. They return
 * null when an extra is absent.
 */
package com.valrario.tipsterpro.ui.statement;

import android.content.Context;
import android.content.Intent;

public class SeeStatementIntent {
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_DISPLAY_NAME = "displayName";

    public static String getUserId(Intent intent) {
        return intent.getStringExtra(EXTRA_USER_ID);
    }

    public static String getDisplayName(Intent intent) {
        return intent.getStringExtra(EXTRA_DISPLAY_NAME);
    }

    /**
     * Holds the three values until build, so one builder can produce several identical intents.
     */
    public static class Builder {
        private Context mContext;
        private String mUserId;
        private String mDisplayName;

        public Builder(Context context, String userId, String displayName) {
            mContext = context;
            mUserId = userId;
            mDisplayName = displayName;

        }

        public Intent build() {
            Intent intent = new Intent(mContext, SeeStatementActivity.class);
            intent.putExtra(EXTRA_USER_ID, mUserId);
            intent.putExtra(EXTRA_DISPLAY_NAME, mDisplayName);

            return intent;
        }
    }
}
