/*
 * Models the social accounts linked to a user, read from an accountProviders object holding up to
 * three provider entries keyed facebook, google and twitter. The top-level getters reach into that
 * holder and return null when the holder is absent, and each provider entry can itself be null
 * when its key is missing. Facebook and Google entries share the same five fields; the Twitter
 * entry has a screen name in place of email and gender.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonUserSocialInfo {
    public static class JsonUserSocialInfoFacebook {
        @SerializedName("displayName")  private String mDisplayName;
        @SerializedName("email")        private String mEmail;
        @SerializedName("gender")       private String mGender;
        /**
         * The JSON key socialId is stored as mId and returned by getId.
         */
        @SerializedName("socialId")     private String mId;
        @SerializedName("imageUrl")     private String mImageUrl;

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getEmail() {
            return mEmail;
        }

        public String getGender() {
            return mGender;
        }

        public String getId() {
            return mId;
        }

        public String getImageUrl() {
            return mImageUrl;

        }
    }

    public static class JsonUserSocialInfoGoogle {
        @SerializedName("displayName")  private String mDisplayName;
        @SerializedName("email")        private String mEmail;
        @SerializedName("gender")       private String mGender;
        @SerializedName("socialId")     private String mId;
        @SerializedName("imageUrl")     private String mImageUrl;

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getEmail() {
            return mEmail;
        }

        public String getGender() {
            return mGender;
        }

        public String getId() {
            return mId;
        }

        public String getImageUrl() {
            return mImageUrl;
        }
    }

    public static class JsonUserSocialInfoTwitter {

        @SerializedName("displayName")  private String mDisplayName;
        @SerializedName("screenName")   private String mScreenName;
        @SerializedName("socialId")     private String mId;
        @SerializedName("imageUrl")     private String mImageUrl;

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getId() {
            return mId;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getScreenName() {
            return mScreenName;
        }
    }

    /**
     * Has no getters. The outer class reads these private fields directly, which Java allows
     * because both classes sit in the same top-level class.
     */
    public static class JsonUserSocialInfoProviders {
        @SerializedName("facebook") private JsonUserSocialInfoFacebook mFacebook;
        @SerializedName("google")   private JsonUserSocialInfoGoogle mGoogle;
        @SerializedName("twitter")  private JsonUserSocialInfoTwitter mTwitter;
    }

    @SerializedName("accountProviders") private JsonUserSocialInfoProviders mAccountProviders;

    /**
     * Null either when accountProviders is missing or when it has no facebook entry, so callers
     * must check before reading fields; the Google and Twitter getters follow the same rule.
     */
    public JsonUserSocialInfoFacebook getFacebook() {
        return mAccountProviders == null ? null : mAccountProviders.mFacebook;
    }

    public JsonUserSocialInfoGoogle getGoogle() {
        return mAccountProviders == null ? null : mAccountProviders.mGoogle;
    }

    public JsonUserSocialInfoTwitter getTwitter() {
        return mAccountProviders == null ? null : mAccountProviders.mTwitter;
    }
}
