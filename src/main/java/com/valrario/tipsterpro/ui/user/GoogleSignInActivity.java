/*
 * Configures a GoogleApiClient to request an ID token and a server auth code, then starts the
 * Google sign-in intent at once. The result comes back in onActivityResult under RC_SIGN_IN. Only
 * a successful result with an account and a non-null server auth code reaches signInWithAuthCode.
 * Every other outcome shows a toast and finishes. Connection failures reported by the auto-managed
 * client also show a toast and finish.
 */
package com.valrario.tipsterpro.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity;

/**
 * Starts the Google sign-in via Google Play Services and passes the server auth code on to the sign-in flow.
 */
public class GoogleSignInActivity extends BaseSignInActivity implements GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Request code that marks this activity's own sign-in result in onActivityResult.
	 */
	private final static int RC_SIGN_IN = 10123;
	private GoogleApiClient mGoogleApiClient;

	@Override
	public String getProvider() {
		return "google";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results with any other request code are left to the base class.
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			if (result.isSuccess()) {
				GoogleSignInAccount acct = result.getSignInAccount();

				if (acct != null) {
					final String serverAuthCode = acct.getServerAuthCode();
					if (serverAuthCode != null) {
						signInWithAuthCode(serverAuthCode);
						// Returning skips the failure toast below.
						return;
					}
				}
			}

			// Reached when the result failed, had no account, or had no server auth code.
			Toast.makeText(this, R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		Toast.makeText(this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both requests use the same web client ID string; the server auth code is the value later
		// handed to signInWithAuthCode.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
				.requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
				.build();

		// enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
		// sends unresolved connection failures to onConnectionFailed.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();

		Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
		startActivityForResult(signInIntent, RC_SIGN_IN);
	}
}
