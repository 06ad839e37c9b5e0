/*
 * Describes a profile picture by a key, a provider string and a nested info object. The nested
 * keys "ETag", "Location" and "Expiration" start with capitals, and Gson matches keys
 * case-sensitively, so they must stay exactly as written.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonProfilePicture {

    @SerializedName("data")
    private JsonProfilePictureInfo mData;

    @SerializedName("key")
    private String mKey;

    @SerializedName("provider")
    private String mProvider;

    public JsonProfilePictureInfo getData() {
        return mData;
    }

    public String getKey() {
        return mKey;
    }

    public String getProvider() {
        return mProvider;
    }

    public static class JsonProfilePictureInfo {

        @SerializedName("ETag")
        private String mETag;

        @SerializedName("Location")
        private String mLocation;

        @SerializedName("Expiration")
        private String mExpiration;

        public String getETag() {
            return mETag;
        }

        public String getExpiration() {
            return mExpiration;
        }

        public String getLocation() {
            return mLocation;
        }
    }
}
