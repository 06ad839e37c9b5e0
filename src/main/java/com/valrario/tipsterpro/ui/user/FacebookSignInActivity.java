/*
 * Starts the Facebook login at once in onCreate, asking for the public profile and email. The
 * outcome comes back through the SDK's callback manager into this activity's FacebookCallback
 * methods. Success hands the access token string to signInWithToken in the base class. Cancel and
 * error each show a toast and close the activity.
 */
package com.valrario.tipsterpro.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.user.signin.BaseSignInActivity;

import java.util.Arrays;

/**
 * Runs the Facebook login and passes the resulting access token on to the sign-in flow.
 *
 * @see GoogleSignInActivity
 */
public class FacebookSignInActivity extends BaseSignInActivity implements FacebookCallback<LoginResult> {
	/**
	 * Created in onCreate before the login starts; onActivityResult depends on it being set.
	 */
	private CallbackManager mCallbackManager;

	@Override
	protected int getActivityTheme() {
		return R.style.Theme_ValraRio_Light_Splash;
	}

	@Override
	public String getProvider() {
		// Provider name that the base sign-in flow reads.
		return "facebook";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Forwarding the result is what makes the SDK call onSuccess, onCancel or onError; without
		// it the login never completes.
		mCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCancel() {
		Toast.makeText(this, R.string.cancelled, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mCallbackManager = CallbackManager.Factory.create();
		// Registered before logInWithReadPermissions so the callback is in place when the result
		// arrives.
		LoginManager.getInstance().registerCallback(mCallbackManager, this);

		LoginManager.getInstance().logInWithReadPermissions(
				this, Arrays.asList("public_profile", "email"));
	}

	@Override
	public void onError(FacebookException error) {
		// Logging out clears the SDK's current token, so the next attempt starts without leftover
		// session state.
		LoginManager.getInstance().logOut();
		Toast.makeText(this, R.string.sentence_connection_failed_try_again, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		final AccessToken accessToken = loginResult.getAccessToken();
		signInWithToken(accessToken.getToken());
	}
}
