/*
 * Hosts the tips list screen. onCreate injects dependencies, reads the TopTipsType from the
 * launching Intent through TipsListIntent, and sets up the toolbar with that type's title and a
 * back arrow. It then places a TipsListFragment for the same type in the fragment container. The
 * activity also supplies Dagger's fragment injector through supportFragmentInjector, which
 * TipsListFragment relies on when it injects itself in onAttach.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.tip.TopTipsType;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class TipsListActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    /**
     * Used both to look up an existing fragment and to add a new one, so the two uses must stay
     * identical.
     */
    public static final String FRAGMENT_TAG = "TipsListActivity";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private TopTipsType mTipsType;

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {

    }

    /**
     * Reuses a fragment already registered under FRAGMENT_TAG, such as one the FragmentManager
     * restored after recreation, and builds a new one for mTipsType only when none exists.
     */
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        TipsListFragment fragment = (TipsListFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if(fragment == null) {
            fragment = TipsListFragment.newInstance(mTipsType);
        }
        fm.beginTransaction()
                .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fragment injector is set before any restored
        // fragment attaches and asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // mTipsType must be set before the toolbar title and initFragment use it below.
        mTipsType = TipsListIntent.getTipsType(intent);

        setContentView(R.layout.activity_tips_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(mTipsType.getTitle(getApplicationContext()));
            actionBar.setSubtitle(R.string.see_all);
        }

        initFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
