// Stand-in for the Facebook SDK's LoginResult (not used here: Facebook login needs the Facebook app or its web
// login): a successful login's access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken mAccessToken;

    public LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
