/*
 * Shows the first-launch tutorial: a ViewPager of four pages with dot indicators, plus a skip
 * button that jumps to the main screen. onCreate records in preferences that the tutorial was
 * shown before the pager is even built, so leaving at once still counts. Three analytics events
 * follow the user's path: begin is sent on create, skip on a skip tap, and complete when the last
 * page is selected.
 */
package com.valrario.tipsterpro.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.tutorial.TutorialBeginEvent;
import com.valrario.tipsterpro.analytics.event.tutorial.TutorialCompleteEvent;
import com.valrario.tipsterpro.analytics.event.tutorial.TutorialSkipEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;

import java.util.ArrayList;

public class WelcomeActivity extends AbstractBaseActivity {

    /**
     * Read by the page listener to find the index of the last page.
     */
    private ViewPager mViewPager;

    @Override
    protected void onUserStateChanged() {

    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Skip starts the main screen and finishes this activity, then sends the skip event.
        findViewById(R.id.tv_btn_skip).setOnClickListener(view -> {
            startMainActivity();
            AnalyticsHelper.INSTANCE.sendEvent(new TutorialSkipEvent());
        });

        // Runs on every onCreate, recreations included, whether or not the user finishes the
        // tutorial.
        PrefsUtils.setShownWelcome(this);

        mViewPager = findViewById(R.id.pager);
        TabLayout tabDots = findViewById(R.id.tabDots);
        // The second argument turns on auto-refresh, so the dots are built when setAdapter is
        // called later in initPager, even though the adapter is not set yet.
        tabDots.setupWithViewPager(mViewPager, true);

        initPager();
        AnalyticsHelper.INSTANCE.sendEvent(new TutorialBeginEvent());
    }

    private void initPager() {
        ArrayList<MetaFragment> metaFragmentList = new ArrayList<>();

        // The order of the list sets the page order: matches, ranking, unlocked, then sign-in
        // last.
        MetaFragment matchesFragment = new MetaFragment(1, MatchWelcomeFragment.newInstance());
        MetaFragment rankingFragment = new MetaFragment(2, RankingWelcomeFragment.newInstance());
        MetaFragment unlockFragment = new MetaFragment(3, UnlockedWelcomeFragment.newInstance());
        MetaFragment signInFragment = new MetaFragment(4, SignInWelcomeFragment.newInstance());
        metaFragmentList.add(matchesFragment);
        metaFragmentList.add(rankingFragment);
        metaFragmentList.add(unlockFragment);
        metaFragmentList.add(signInFragment);

        ExtendedFragmentStatePagerAdapter adapter = new ExtendedFragmentStatePagerAdapter(this, getSupportFragmentManager());
        adapter.setMetaFragments(metaFragmentList);

        mViewPager.setPageMargin(0);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The limit equals the page count, four, so every page stays alive and none is destroyed
        // or rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(metaFragmentList.size());
        mViewPager.setAdapter(adapter);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Check the current position
            if (position == mViewPager.getChildCount() - 1) {
                AnalyticsHelper.INSTANCE.sendEvent(new TutorialCompleteEvent());
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {

        }
    };


    private void startMainActivity() {
        // Finishing afterwards removes the tutorial from the back stack.
        Intent intent = new MainIntent.Builder(this)
                .build();

        startActivity(intent);
        finish();
    }
}
