// Stand-in for Google Play services' GoogleSignInApi (not used here: it needs the Play services app): the sign-in
// intent is Android's own account chooser for Google accounts; the account chosen, AccountManager.KEY_ACCOUNT_NAME in
// its result, signs in, with a server auth code made from that e-mail ("auth-code-" + e-mail). A result without an
// account is a failed sign-in.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {

    private static final String ACCOUNT_TYPE_GOOGLE = "com.google";

    @SuppressWarnings("deprecation")
    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{ACCOUNT_TYPE_GOOGLE}, false,
                null, null, null, null);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (TextUtils.isEmpty(email)) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount("auth-code-" + email));
    }

    /** No sign-in is kept here, so there is nothing to clear. */
    public void signOut(GoogleApiClient client) {
    }
}
