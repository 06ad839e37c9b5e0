// Stand-in for Google Play services' GoogleSignInAccount (not used here: it needs the Play services app): the
// signed-in Google account, of which the app reads the auth code that its server exchanges for it.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String mServerAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        mServerAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return mServerAuthCode;
    }
}
