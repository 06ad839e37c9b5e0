/*
 * Hosts the profile editing screen. onCreate injects the activity, sets the layout, installs the
 * toolbar as the action bar with the profile title, then places EditUserFragment in
 * fragment_container and sets up drawers. It implements HasSupportFragmentInjector so hosted
 * fragments are injected through fragmentInjector.
 */
package com.valrario.tipsterpro.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class EditUserActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    /**
     * Tag under which the fragment is stored, letting initFragment find an existing instance after
     * recreation.
     */
    private static final String EDIT_USER_FRAGMENT_TAG = "editUserFragment";
    private EditUserFragment mFragment;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored under the tag is reused instead of creating a second one; replace
        // then swaps whatever is in the container for it.
        mFragment = (EditUserFragment) fragmentManager.findFragmentByTag(EDIT_USER_FRAGMENT_TAG);
        if (mFragment == null) {
            mFragment = EditUserFragment.newInstance();
        }
        fragmentManager.beginTransaction().replace(R.id.fragment_container, mFragment, EDIT_USER_FRAGMENT_TAG).commit();
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate so fragmentInjector is set before fragments restored
        // by super request their own injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        //Custom ActionBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.profile);
        }
        initFragment();
        initDrawers();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
