/*
 * Shows a splash layout and then decides which screen comes next. On creation it first asks the
 * messaging helper for an intent built from the launch intent, then tries a deep link. If either
 * gives an intent, the launch extras are copied onto it and it starts at once. Otherwise a
 * runnable posted with a two-second delay opens the main screen, or the welcome screen if that has
 * not yet been shown, as the root of a new task. onDestroy removes the pending runnable, so a
 * destroyed splash cannot start the next screen.
 */
package com.valrario.tipsterpro.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.firebase.FirebaseMessagingUtils;
import com.valrario.tipsterpro.link.DeepLinkUtils;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.welcome.WelcomeActivity;

public class SplashActivity extends AbstractBaseActivity {

    /**
     * Milliseconds before the fallback navigation runs; 2000L is two seconds.
     */
    private static final long DELAY_TIME = 2000L;

    private final Handler mHandler = new Handler();

    private Runnable mFirstActivityRunnable = () -> {
        Intent mainIntent = new MainIntent.Builder(this)
                .build();
        // The main intent is built first and then replaced, so the welcome screen wins until the
        // preference records it as shown.
        if (!PrefsUtils.isShownWelcome(this)) mainIntent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task, so Back does not
        // return to the splash.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);

        finish();
    };

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_splashscreen);

        handleIntent();
    }

    @Nullable
    private Intent getIntentFromDeepLink(@NonNull Context context, @NonNull Intent intent) {
        String action = intent.getAction();
        Uri uri = intent.getData();

        Intent deepLinkIntent = null;
        // Only VIEW intents that carry a URI count as deep links; any other intent gives null
        // here.
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {
            deepLinkIntent = DeepLinkUtils.getIntentFromDeepLink(context, uri);
        }

        return deepLinkIntent;
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            mHandler.postDelayed(mFirstActivityRunnable, DELAY_TIME);
            return;
        }

        Intent newIntent = FirebaseMessagingUtils.getFirebaseMessagingIntent(this, intent);

        if (newIntent == null) {
            newIntent = getIntentFromDeepLink(this, intent);
        }

        if (newIntent == null) {
            mHandler.postDelayed(mFirstActivityRunnable, DELAY_TIME);
            return;
        }

        // Copies the launch intent's extras so the chosen target receives the same payload.
        newIntent.putExtras(intent);
        startActivity(newIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mFirstActivityRunnable);
        super.onDestroy();
    }

    @Override
    protected void onUserStateChanged() {
        // Do nothing
    }

}
