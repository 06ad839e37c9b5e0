/*
 * Hosts five tab fragments in one container and switches between them with the bottom navigation
 * bar. Every fragment is added once on a fresh start and then only hidden or shown, so each tab
 * keeps its state. A tab change, whether from a user tap, a restored state or a new intent, goes
 * through the bottom bar's listener: it sends timing analytics for the outgoing fragment, records
 * the new tab in mCurrentView and shows the matching fragment. The selected tab is saved across
 * recreation, and a rate-us dialog may be shown after each resume.
 */
package com.valrario.tipsterpro.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ads.AdColonyUtils;
import com.valrario.tipsterpro.ads.InterstitialAdsHelper;
import com.valrario.tipsterpro.analytics.event.TimingFragmentEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.BottomNavigationUtils;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.bet.BetMainFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.more.MoreFragment;
import com.valrario.tipsterpro.ui.notice.NoticeHelper;
import com.valrario.tipsterpro.ui.rating.RateUsDialogFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMainFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class MainActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    /**
     * Fragment tags let initFragment find the instances the fragment manager restores after
     * recreation instead of creating duplicates.
     */
    private static final String TIPS_FRAGMENT_TAG = "TIPS_FRAGMENT_TAG";
    private static final String MATCHES_FRAGMENT_TAG = "MATCHES_FRAGMENT_TAG";
    private static final String RANKING_FRAGMENT_TAG = "RANKING_FRAGMENT_TAG";
    private static final String SUBSCRIBE_FRAGMENT_TAG = "SUBSCRIBE_FRAGMENT_TAG";
    private static final String MORE_FRAGMENT_TAG = "MORE_FRAGMENT_TAG";
    /**
     * Bundle key for the selected tab id, written in onSaveInstanceState and read in
     * firstSelectView.
     */
    private static final String EXTRA_CURRENT_VIEW = "EXTRA_CURRENT_VIEW";

    private static final String TAG_DIALOG_RATE_US = "TAG_DIALOG_RATE_US";

    /**
     * In milliseconds; a fragment visible for this long or less produces no timing event.
     */
    private static final long MINIMUM_DURATION_THRESHOLD = 1000;

    /**
     * The tab constants are the bottom bar's menu item ids, so they can be compared directly with
     * MenuItem.getItemId() and looked up with findViewById.
     */
    public static final int VIEW_UNLOCKS = R.id.tab_unlocked;
    public static final int VIEW_TIPS = R.id.tab_tips;
    public static final int VIEW_RANKING = R.id.tab_ranking;
    public static final int VIEW_MATCHES = R.id.tab_matches;
    public static final int VIEW_MORE = R.id.tab_more;

    private TopTipsFragment mFragmentTips;
    private LeaderBoardFragment mFragmentLeaderBoard;
    private BetMainFragment mFragmentBetMain;
    private UnlockedMainFragment mFragmentUnlocked;
    private MoreFragment mFragmentMore;

    /**
     * Holds the id of the selected tab and is saved with the instance state.
     */
    @MainActivityView
    private int mCurrentView = VIEW_TIPS;

    /**
     * Created in onCreate on the main thread; used only to clear the double-back flag after a
     * delay.
     */
    private Handler mHandler;

    private BottomNavigationView mBottomBar;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnTabSelectListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Runs before the switch while mLastFragment still points at the outgoing fragment, so
            // the elapsed time is charged to the page being left.
            sendFragmentDurationAnalytic();
            mPageStartTimestamp = System.currentTimeMillis();

            switch (item.getItemId()) {
                case VIEW_MATCHES:
                    mCurrentView = VIEW_MATCHES;
                    changeFragmentTo(mFragmentBetMain);
                    break;
                case VIEW_TIPS:
                    mCurrentView = VIEW_TIPS;
                    changeFragmentTo(mFragmentTips);
                    break;
                case VIEW_RANKING:
                    mCurrentView = VIEW_RANKING;
                    changeFragmentTo(mFragmentLeaderBoard);
                    break;
                case VIEW_UNLOCKS:
                    mCurrentView = VIEW_UNLOCKS;
                    changeFragmentTo(mFragmentUnlocked);
                    break;
                case VIEW_MORE:
                    mCurrentView = VIEW_MORE;
                    changeFragmentTo(mFragmentMore);
                    break;
                // Returning false for an unknown id leaves the bottom bar's selection unchanged;
                // true marks the tapped item as selected.
                default:
                    return false;
            }

            return true;

        }
    };


    /**
     * Restricts annotated ints to the five tab ids so lint flags other values.
     */
    @IntDef({VIEW_TIPS, VIEW_MATCHES, VIEW_RANKING, VIEW_UNLOCKS, VIEW_MORE})
    public @interface MainActivityView {
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    /**
     * Filled by MainActivity_MembersInjector during AndroidInjection.inject; it must not be
     * private because the injector assigns it directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The fragment shown now, reported in timing events.
     */
    private Fragment mLastFragment;
    /**
     * True for two seconds after the first back press; a second press in that window exits.
     */
    private boolean mDoubleBack = false;

    /**
     * Start time in milliseconds of the current page's visible period.
     */
    private long mPageStartTimestamp;

    private void changeFragmentTo(Fragment fragment) {
        changeFragmentTo(fragment, null);
    }

    /**
     * Show the specified fragment, hide the others and change title
     *
     * @param fragment fragment needs to open
     * @param title    title needs to show
     */
    private void changeFragmentTo(Fragment fragment, @Nullable String title) {

        // A null fragment is ignored, leaving the visible fragment and the timestamps unchanged.
        if (fragment == null) return;

        // Reset here so the next timing event measures from this switch.
        mLastFragment = fragment;
        mPageStartTimestamp = System.currentTimeMillis();

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction fragTrans = fragMgr.beginTransaction();

        // Hides every fragment the manager holds except dialog fragments, not only the five tabs.
        if (fragMgr.getFragments() != null) {
            for (Fragment item : fragMgr.getFragments()) {
                if (item == null || item instanceof DialogFragment) continue;
                fragTrans.hide(item);
            }
        }

        // commitAllowingStateLoss does not throw if the activity state has already been saved, so
        // a switch arriving late in the lifecycle still applies.
        fragTrans.show(fragment).commitAllowingStateLoss();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A null title falls back to the app name.
            actionBar.setTitle(title == null ? getString(R.string.app_name) : title);
        }
    }

    /**
     * Only a recreated activity re-selects a tab; a fresh start keeps the tips tab shown by
     * initFragment.
     */
    private void firstSelectView(Bundle savedInstanceState) {

        if (savedInstanceState == null) return;

        // If the key is absent the matches tab is used, not the field's tips default.
        mCurrentView = savedInstanceState.getInt(EXTRA_CURRENT_VIEW, R.id.tab_matches);
        changeFragmentTo(mCurrentView);
    }

    @Override
    public void onBackPressed() {

        // An open drawer on either side is closed first, and that press does not count toward
        // exiting.
        if (getDrawerLayout().isDrawerOpen(GravityCompat.START) || getDrawerLayout().isDrawerOpen(GravityCompat.END)) {
            getDrawerLayout().closeDrawers();
            return;
        }

        if (!mDoubleBack) {
            Toast.makeText(this, R.string.sentence_press_back_to_exit, Toast.LENGTH_SHORT).show();
            mDoubleBack = true;
            // Example: a press at t=0 shows the toast, a press at t=1.5 s exits, and a press at
            // t=2.5 s only shows the toast again.
            mHandler.postDelayed(() -> mDoubleBack = false, 2000);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onUserStateChanged() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fragments restored there can already request
        // fragmentInjector through supportFragmentInjector.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        initAd();


        setContentView(R.layout.activity_main);

        // A no-argument Handler binds to the looper of the calling thread, here the main thread.
        mHandler = new Handler();

        mPageStartTimestamp = System.currentTimeMillis();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mBottomBar = findViewById(R.id.bottombar);
        mBottomBar.setOnNavigationItemSelectedListener(mOnTabSelectListener);
        BottomNavigationUtils.disableShiftMode(mBottomBar);

        // Must run after the bottom bar listener is set and before firstSelectView, which clicks a
        // tab and needs the fragment fields filled.
        initFragment(savedInstanceState != null);
        initDrawers();
        firstSelectView(savedInstanceState);
        NoticeHelper.INSTANCE.checkAndOpenNotice(this, getSupportFragmentManager());
    }

    private void initAd() {
        AdColonyUtils.init(this);
        InterstitialAdsHelper.INSTANCE.init(this);

    }

    /**
     * Looks up each fragment by tag and creates a new instance only when none exists, so after
     * recreation the fields point at the restored fragments.
     */
    private void initFragment(boolean alreadyInit) {
        FragmentManager fragMgr = getSupportFragmentManager();

        mFragmentTips =  (TopTipsFragment) fragMgr.findFragmentByTag(TIPS_FRAGMENT_TAG);
        if (mFragmentTips == null) {
            mFragmentTips = TopTipsFragment.newInstance();
        }
        mFragmentBetMain = (BetMainFragment) fragMgr.findFragmentByTag(MATCHES_FRAGMENT_TAG);
        if (mFragmentBetMain == null) {
            mFragmentBetMain = BetMainFragment.newInstance();
        }
        mFragmentLeaderBoard = (LeaderBoardFragment) fragMgr.findFragmentByTag(RANKING_FRAGMENT_TAG);
        if (mFragmentLeaderBoard == null) {
            mFragmentLeaderBoard = LeaderBoardFragment.newInstance();
        }
        mFragmentUnlocked = (UnlockedMainFragment) fragMgr.findFragmentByTag(SUBSCRIBE_FRAGMENT_TAG);
        if (mFragmentUnlocked == null) {
            mFragmentUnlocked = UnlockedMainFragment.newInstance();
        }
        mFragmentMore = (MoreFragment) fragMgr.findFragmentByTag(MORE_FRAGMENT_TAG);
        if (mFragmentMore == null) {
            mFragmentMore = MoreFragment.newInstance();
        }

        // If this class has not already been created, init the new transactions
        if (!alreadyInit) {
            // On a fresh start all five fragments go into the same container in one transaction,
            // with only tips left visible.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mFragmentTips, TIPS_FRAGMENT_TAG)
                    .add(R.id.fragment_container, mFragmentBetMain, MATCHES_FRAGMENT_TAG)
                    .add(R.id.fragment_container, mFragmentLeaderBoard, RANKING_FRAGMENT_TAG)
                    .add(R.id.fragment_container, mFragmentUnlocked, SUBSCRIBE_FRAGMENT_TAG)
                    .add(R.id.fragment_container, mFragmentMore, MORE_FRAGMENT_TAG)
                    .hide(mFragmentLeaderBoard)
                    .hide(mFragmentUnlocked)
                    .hide(mFragmentMore)
                    .hide(mFragmentBetMain)
                    .show(mFragmentTips)
                    .commit();

            // Set only on a fresh start; after recreation it is set when firstSelectView's click
            // reaches changeFragmentTo.
            mLastFragment = mFragmentTips;
        }
    }

    /**
     * So sanh thoi gian moi phien va thoi gian cu
     * neu sai khac qua nho, ko gui analytics
     */

    private void sendFragmentDurationAnalytic() {
        // Example: a page shown for 1500 ms sends an event with that period, while 800 ms or
        // exactly 1000 ms sends nothing.
        long timeStamp = System.currentTimeMillis();
        long period = timeStamp - mPageStartTimestamp;

        if (period > MINIMUM_DURATION_THRESHOLD) {
            TimingFragmentEvent event = new TimingFragmentEvent(MainActivity.this, mLastFragment, period);
            AnalyticsHelper.INSTANCE.sendEvent(event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Switches to the tab carried by the intent, which defaults to the matches tab when the
        // extra is absent.
        mCurrentView = MainIntent.getView(intent);
        changeFragmentTo(mCurrentView);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Checked after every resume, so how often the dialog appears depends on the preferences
        // logic.
        showRateUsDialogIfAppropriate();
    }

    @Override
    protected void onDestroy() {
        // Reports the time spent on the last visible fragment before the activity goes away.
        sendFragmentDurationAnalytic();
        super.onDestroy();
    }

    /**
     * Show the rating us dialog if the preferences allow it and it is not already shown
     */

    private void showRateUsDialogIfAppropriate() {
        if (!PrefsUtils.shouldShowRateUsDialog(this)) return;
        FragmentManager fm = getSupportFragmentManager();
        // A dialog already restored or still showing under this tag blocks a second one.
        if (fm.findFragmentByTag(TAG_DIALOG_RATE_US) != null) return;

        RateUsDialogFragment dialog = RateUsDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), TAG_DIALOG_RATE_US);
        // The show counter is incremented right after showing, so preferences can limit later
        // showings.
        PrefsUtils.incrementRateUsDialogShow(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab id read back by firstSelectView.
        outState.putInt(EXTRA_CURRENT_VIEW, mCurrentView);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Clicks the tab's item view so the change runs through the same listener as a user tap; an id
     * with no matching view in the bottom bar does nothing.
     */
    public void changeFragmentTo(int tabId) {
        if (mBottomBar != null && mBottomBar.findViewById(tabId) != null)
            mBottomBar.findViewById(tabId).performClick();
    }
}
