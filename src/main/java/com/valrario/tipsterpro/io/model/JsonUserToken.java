/*
 * Reads the accessToken and refreshToken pair from a JSON response; each getter returns null if
 * its key is missing.
 */
package com.valrario.tipsterpro.io.model;

import com.google.gson.annotations.SerializedName;

public class JsonUserToken {
    @SerializedName("accessToken")  private String mAccessToken;
    @SerializedName("refreshToken") private String mRefreshToken;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
