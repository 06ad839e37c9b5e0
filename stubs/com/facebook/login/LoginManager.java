// Stand-in for the Facebook SDK's LoginManager (not used here: Facebook login needs the Facebook app or its web
// login): a login always succeeds, with an access token made once per installation ("fb" and 32 hex digits, kept in
// the shared preferences file "facebook_login"), so every login is the same Facebook user. The registered callback
// gets onSuccess on the main thread, after the call that started the login has returned.
package com.facebook.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final String PREFERENCES = "facebook_login";
    private static final String KEY_TOKEN = "token";
    private static LoginManager sInstance;

    private FacebookCallback<LoginResult> mCallback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = "fb" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        final AccessToken accessToken = new AccessToken(token);
        AccessToken.setCurrentAccessToken(accessToken);
        final FacebookCallback<LoginResult> callback = mCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(new LoginResult(accessToken));
                }
            });
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
