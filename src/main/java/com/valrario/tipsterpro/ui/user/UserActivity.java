/*
 * Hosts a single UserFragment for the user id carried by the launching intent. onCreate injects
 * dependencies before the base onCreate runs, reads the id through UserIntent, inflates the layout
 * and toolbar, then places the fragment and sets up the drawers. Fragments attached to this
 * activity get their dependencies from the injected fragmentInjector, returned by
 * supportFragmentInjector.
 */
package com.valrario.tipsterpro.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class UserActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    private static final String USER_FRAGMENT_TAG = "userFragmentTag";

    private String mUserId;

    /**
     * @return android R.style resource ID, the default active theme
     */
    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onUserStateChanged() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that fields such as fragmentInjector are
        // set before the base class, or any fragment restored during super.onCreate, uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mUserId = UserIntent.getUserId(getIntent());
        setContentView(R.layout.activity_user);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initFragment();
        initDrawers();
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reusing the fragment found by tag keeps the instance the FragmentManager restored after
        // recreation, instead of building a second one from fresh arguments.
        UserFragment userFragment = (UserFragment) fragmentManager.findFragmentByTag(USER_FRAGMENT_TAG);
        if (userFragment == null) {
            userFragment = UserFragment.newInstance(mUserId);
        }
        // replace with the same tag ensures only one UserFragment sits in the container.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, userFragment, USER_FRAGMENT_TAG).commit();
    }

    /**
     * @return the injector used for this activity's fragments
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
