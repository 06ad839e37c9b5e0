/*
 * Builds the Intent that opens UserActivity with a user id and reads that id back on the receiving
 * side. Both sides use EXTRA_USER_ID, so they stay in step if the key changes.
 */
package com.valrario.tipsterpro.ui.user;

import android.content.Context;
import android.content.Intent;

public class UserIntent {

    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    public static class Builder {

        private String mUserId;
        private Context mContext;

        public Builder(Context context, String userId) {

            mContext = context;
            mUserId = userId;
        }

        public Intent build() {
            Intent intent = new Intent(mContext, UserActivity.class);
            intent.putExtra(EXTRA_USER_ID, mUserId);
            return intent;
        }
    }

    public static String getUserId(Intent intent) {
        // Returns null when the intent carries no such extra.
        return intent.getStringExtra(EXTRA_USER_ID);
    }
}
