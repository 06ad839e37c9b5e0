/*
 * Hosts the registration screen: the activity injects its own fields, inflates a layout with a
 * fragment container and places a single RegisterFragment in it under a fixed tag. It also hands
 * its injected fragment injector to fragments through supportFragmentInjector, which the
 * fragment's own injection in onAttach relies on.
 */
package com.valrario.tipsterpro.ui.user.register;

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

public class RegisterActivity extends AbstractBaseActivity implements
        HasSupportFragmentInjector {
    private static final String TAG_REGISTER_FRAGMENT = "TAG_REGISTER_FRAGMENT";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private RegisterFragment mRegisterFragment;

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are already set when
        // the superclass's onCreate runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        initFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onUserStateChanged() {
        //no-op
    }

    private void initFragment() {
        // After a configuration change the fragment manager may already hold the fragment under
        // this tag, so that instance is reused instead of creating a second one.
        mRegisterFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(TAG_REGISTER_FRAGMENT);
        if (mRegisterFragment == null) {
            mRegisterFragment = RegisterFragment.newInstance();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mRegisterFragment, TAG_REGISTER_FRAGMENT)
                .commit();
    }
}
