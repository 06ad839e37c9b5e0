/*
 * Builds the Intent that opens FollowActivity and reads its three extras back: the user id, the
 * display name shown as the toolbar title, and the tab to land on. The Builder and the getters
 * share the same key constants, so both sides change together.
 */
package com.valrario.tipsterpro.ui.follow;

import android.content.Context;
import android.content.Intent;

public class FollowIntent {


    public enum FollowLanding {
        FOLLOWING, FOLLOWER
    }

    private static final String EXTRA_LANDING = "landing";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_DISPLAY_NAME = "displayName";

    static FollowLanding getLanding(Intent intent) {
        // A missing landing extra reads back as null, and FollowActivity then opens the following
        // tab.
        return (FollowLanding) intent.getSerializableExtra(EXTRA_LANDING);
    }

    public static String getDisplayName(Intent intent) {
        return intent.getStringExtra(EXTRA_DISPLAY_NAME);
    }

    public static String getUserId(Intent intent) {
        return intent.getStringExtra(EXTRA_USER_ID);
    }

    public static class Builder {
        private Context mContext;
        private String mUserId;
        private String mDisplayName;
        private FollowLanding mLanding;

        public Builder(Context context, String userId, String displayName) {
            mContext = context;
            mUserId = userId;
            mDisplayName = displayName;
        }

        public Intent build() {
            final Intent intent = new Intent(mContext, FollowActivity.class);
            intent.putExtra(EXTRA_USER_ID, mUserId);
            intent.putExtra(EXTRA_DISPLAY_NAME, mDisplayName);
            // If setLanding was never called, mLanding is null and is stored as a null extra.
            intent.putExtra(EXTRA_LANDING, mLanding);
            return intent;
        }

        public Builder setLanding(FollowLanding landing) {
            mLanding = landing;
            return this;
        }
    }
}
