// Stand-in for the Facebook SDK's AccessToken (not used here: Facebook login needs the Facebook app or its web
// login): the token of the current login, which the stand-in LoginManager sets and clears; kept in memory only.
package com.facebook;

public final class AccessToken {

    private static AccessToken sCurrentAccessToken;

    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return sCurrentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        sCurrentAccessToken = accessToken;
    }
}
