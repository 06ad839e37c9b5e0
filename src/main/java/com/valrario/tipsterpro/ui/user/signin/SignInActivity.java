/*
 * Host screen for the username and password form: it injects itself, sets the layout and places
 * one SignInFragment in fragment_container under a fixed tag. It also serves as the fragment
 * injector that SignInFragment.onAttach reaches through AndroidSupportInjection, so
 * fragmentInjector must be set before any fragment attaches.
 */
package com.valrario.tipsterpro.ui.user.signin;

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

public class SignInActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    private static final String TAG_SIGNIN_FRAGMENT = "TAG_SIGNIN_FRAGMENT";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private SignInFragment mSignInFragment;

    private void initFragment() {
        // After recreation the fragment manager already holds the tagged fragment, and that one is
        // reused instead of building a second.
        mSignInFragment = (SignInFragment) getSupportFragmentManager().findFragmentByTag(TAG_SIGNIN_FRAGMENT);
        if (mSignInFragment == null) {
            mSignInFragment = SignInFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mSignInFragment, TAG_SIGNIN_FRAGMENT)
                .commit();
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @Override
    protected void onUserStateChanged() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because fragments restored during super.onCreate
        // attach and ask for fragmentInjector.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        initFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
