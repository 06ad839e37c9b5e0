/*
 * Payload that pairs a match with a user, bound by Gson from the "match" and "user" keys. The user
 * is the nested JsonPayloadUser class.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonPayloadUserBet {

    @SerializedName("match")
    private JsonMatchInfo mMatch;

    @SerializedName("user")
    private JsonPayloadUser mUser;

    public JsonMatchInfo getMatch() {
        return mMatch;
    }

    public JsonPayloadUser getUser() {
        return mUser;
    }

    /**
     * Only userId and displayName are read from the user object; Gson ignores any other keys.
     */
    public class JsonPayloadUser {

        @SerializedName("userId")
        private String mUserId;

        @SerializedName("displayName")
        private String mDisplayName;

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getUserId() {
            return mUserId;
        }
    }
}
