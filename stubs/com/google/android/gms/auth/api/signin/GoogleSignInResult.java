// Stand-in for Google Play services' GoogleSignInResult (not used here: it needs the Play services app): a sign-in's
// outcome, successful when it has an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount mSignInAccount;

    GoogleSignInResult(GoogleSignInAccount signInAccount) {
        mSignInAccount = signInAccount;
    }

    public boolean isSuccess() {
        return mSignInAccount != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return mSignInAccount;
    }
}
