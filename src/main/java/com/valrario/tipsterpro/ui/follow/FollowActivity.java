/*
 * Shows two tabbed pages in a swipeable pager under a toolbar: the users a given user follows, and
 * that user's followers. onCreate reads the user id, display name and landing tab from the
 * launching Intent through FollowIntent, then sets up the toolbar and views and attaches
 * PagerHelper. It then calls initPager to build both pages and pick the starting tab. The activity
 * also supplies the injected fragment injector that its pages use when they attach.
 */
package com.valrario.tipsterpro.ui.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.android.pager.PagerHelper;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    private FollowIntent.FollowLanding mLanding;
    private String mUserId;

    private PagerHelper mPagerHelper;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Page 0 lists following and page 1 lists followers, both for mUserId. This needs the views
     * found in onCreate, so it runs after findViewById.
     */
    private void initPager() {
        ArrayList<MetaFragment> list = new ArrayList<>();
        list.add(new MetaFragment(0L, FollowingFragment.newInstance(mUserId), getString(R.string.following)));
        list.add(new MetaFragment(1L, FollowerFragment.newInstance(mUserId), getString(R.string.follower)));

        ExtendedFragmentStatePagerAdapter adapter = new ExtendedFragmentStatePagerAdapter(getApplicationContext(),
                getSupportFragmentManager(), list);
        // With two pages the limit is 2 - 1 = 1, so the page not on screen stays alive and is not
        // recreated on each swipe.
        mViewPager.setOffscreenPageLimit(list.size() - 1);
        mViewPager.setAdapter(adapter);

        // FOLLOWER opens page 1. FOLLOWING or a missing landing extra (null) opens page 0.
        if (mLanding != null && mLanding == FollowIntent.FollowLanding.FOLLOWER) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }

        // This runs after setAdapter so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar;
    }

    @Override
    protected void onUserStateChanged() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragmentInjector is already set when
        // restored fragments attach and ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        mUserId = FollowIntent.getUserId(intent);
        mLanding = FollowIntent.getLanding(intent);

        final String title = FollowIntent.getDisplayName(intent);

        setContentView(R.layout.activity_follow);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }

        mTabLayout = findViewById(R.id.tabFollow);
        mViewPager = findViewById(R.id.viewPager);

        mPagerHelper = PagerHelper.setupWith(this, mViewPager, mTabLayout, AnalyticsHelper.PAGE_DURATION_RECORDER);

        initPager();
        initDrawers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * FollowFragment.onAttach reaches this injector through AndroidSupportInjection.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
