/*
 * Puts the password reset fragment into the sign-in layout, injecting the activity before anything
 * else so that the fragment injector it serves to its fragments is already set.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the password reset form, opened from the sign-in screen; implements
 * HasSupportFragmentInjector so the fragment's AndroidSupportInjection.inject call is served here.
 */
public class ForgotPasswordActivity extends AbstractBaseActivity implements
        HasSupportFragmentInjector {
    private static final String TAG_FORGOT_PASSWORD_FRAGMENT = "TAG_FORGOT_PASSWORD_FRAGMENT";

    /**
     * Set by AndroidInjection.inject in onCreate and null before that call.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate because a fragment restored there may already ask
        // supportFragmentInjector for this field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.fragment_container, the target of the transaction below.
        setContentView(R.layout.activity_signin);

        // After recreation the manager already holds the fragment under this tag.
        if (getSupportFragmentManager().findFragmentByTag(TAG_FORGOT_PASSWORD_FRAGMENT) == null) {
            // commit only schedules the transaction, so the fragment is attached after onCreate
            // returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, ForgotPasswordFragment.newInstance(),
                            TAG_FORGOT_PASSWORD_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onUserStateChanged() {
        //no-op
    }
}
