/*
 * Shows a single match. The match id and landing page come from the intent, and
 * MatchMetadataViewModel loads the match metadata. Each metadata value fills the header (names,
 * logos, status text, and a score or a kick-off countdown) and rebuilds a three-tab pager. The
 * view model's loading status drives a placeholder whose retry reloads the metadata, and so does
 * the end of the countdown. The refresh menu item and a one-minute auto-refresh reload only the
 * match fragments, not the header. Tapping a team logo opens that team, either directly or after a
 * confirmation dialog.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrario.android.common.base.LifeCycleComponent;
import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.android.pager.PagerHelper;
import com.valrario.android.widget.CountdownTextView;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.MatchPeriod;
import com.valrario.tipsterpro.common.MatchStatus;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.ActivityAutoRefreshHelper;
import com.valrario.tipsterpro.common.util.ValraRioUtils;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;
import com.valrario.tipsterpro.io.api.ImageApi;
import com.valrario.tipsterpro.io.model.JsonMatchInfo;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.link.builder.LinkBuilder;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.dialog.SeeTeamConfirmDialogFragment;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MatchActivity extends AbstractBaseActivity
        implements ActivityAutoRefreshHelper.AutoRefresh, HasSupportFragmentInjector {

    /**
     * 1 × 60 × 1000 = 60,000. getAutoRefreshInterval returns this as milliseconds, so the
     * fragments reload once a minute.
     */
    private static final int AUTO_REFRESH_INTERVAL = 1 * 60 * 1000; //min

    private String mMatchId;
    /**
     * Landing page read from the intent; it may be null, and then the pager opens on its default
     * tab.
     */
    private MatchIntent.Page mPage;

    private PagerHelper mPagerHelper;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    // Header
    private View mMatchHeader;
    private TextView mTeamAName;
    private TextView mTeamBName;
    private ImageView mTeamALogo;
    private ImageView mTeamBLogo;
    private TextView mMatchScore;
    private TextView mMatchStatus;
    private CountdownTextView mMatchCountdown;

    @LifeCycleComponent
    private ActivityAutoRefreshHelper mActivityAutoRefreshHelper;
    /**
     * Built in onCreate before any header update and shared by both team logos, so both show the
     * same placeholder while loading.
     */
    private RequestOptions mRequestOptionsTeam;

    /**
     * Single source of match metadata and loading status. The logo click handlers read its current
     * value at tap time instead of keeping their own copy.
     */
    private MatchMetadataViewModel mMetadataViewModel;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored there may ask
        // supportFragmentInjector for injection, which needs fragmentInjector to be set already.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the view model to this activity, so it and its loaded metadata
        // survive rotation. viewModelFactory must already be injected at this point.
        mMetadataViewModel = ViewModelProviders.of(this, viewModelFactory).get(MatchMetadataViewModel.class);

        Intent intent = getIntent();
        mMatchId = MatchIntent.getMatchId(intent);
        mPage = MatchIntent.getLandingPage(intent);

        mRequestOptionsTeam = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_team_min);

        // The layout must be set before any findViewById call below, including the ones inside the
        // init methods.
        setContentView(R.layout.activity_match);

        // Prepare view
        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        mViewPager = findViewById(R.id.pager);
        mTabLayout = findViewById(R.id.tl_match);

        // Setup pager
        mPagerHelper = PagerHelper.setupWith(this, mViewPager, mTabLayout, AnalyticsHelper.PAGE_DURATION_RECORDER);

        // The placeholder and header views are set up before the metadata observer is attached, so
        // updateHeader never runs against unbound views.
        initPlaceholder();
        initHeader();
        initDrawers();

        // Load match
        mMetadataViewModel.loadMatch(mMatchId);
        mMetadataViewModel.getMetadata().observe(this, matchMetadata -> {
            // A null value is skipped, so the activity never reaches updateHeader's
            // hide-the-header branch through this observer.
            if (matchMetadata == null) return;
            handleLoadFinished(matchMetadata);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_match, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public ActivityAutoRefreshHelper.AutoRefreshConfig onGetAutoRefreshConfig() {
        return new ActivityAutoRefreshHelper.AutoRefreshConfig() {
            @Override
            public long getAutoRefreshInterval() {
                return AUTO_REFRESH_INTERVAL; //ms
            }

            @Override
            public void onAutoRefresh() {
                // Auto-refresh reloads only the BaseMatchFragment pages; the header metadata is
                // refreshed only by placeholder retry or by the countdown finishing.
                refreshFragments();
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_refresh) {
            refreshFragments();
            return true;

        } else if (id == R.id.menu_share) {
            // Builds a dynamic link for the match id and passes its string to a share dialog
            // tagged "share_match".
            ShortenUrlAndShareDialog.newInstance(LinkBuilder.Match(mMatchId).getDynamicLinkBuilder().build().toString())
                    .show(getSupportFragmentManager(), "share_match");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Builds the short status label by status and period. For a PLAYING match with a null, NONE,
     * first-half or second-half period: minute 0 returns "?", minute 45 with extra 2 gives
     * "45'+2'", and minute 90 with extra 0 gives "90'". A negative minute leaves out the minute
     * part. Any status or period not handled below returns "".
     */
    private String getMatchTimeText(JsonMatchInfo matchInfo) {
        String time = "";

        if (matchInfo.getStatus() == MatchStatus.FIXTURE) { // Fixture
            time = getString(R.string.kick_off_in);
        } else if (matchInfo.getStatus() == MatchStatus.PLAYING) { //Playing
            if (matchInfo.getPeriod() == null
                    || matchInfo.getPeriod() == MatchPeriod.FIRST_HALF
                    || matchInfo.getPeriod() == MatchPeriod.SECOND_HALF
                    || matchInfo.getPeriod() == MatchPeriod.NONE) { // normal flow

                // This returns straight away instead of assigning, so minute 0 never reaches the
                // builder.
                if (matchInfo.getMinute() == 0) {
                    return "?";
                } else {
                    time = new StringBuilder()
                            .append(matchInfo.getMinute() > 0 ? matchInfo.getMinute() + "'" : "")
                            .append(matchInfo.getMinuteExtra() > 0 ? "+" + matchInfo.getMinuteExtra() + "'" : "")
                            .toString();
                }
            } else if (matchInfo.getPeriod() == MatchPeriod.HALF_TIME) {
                time = getString(R.string.acronym_half_time);

            } else if (matchInfo.getPeriod() == MatchPeriod.FULL_TIME) {
                time = getString(R.string.acronym_full_time);

            } else if (matchInfo.getPeriod() == MatchPeriod.EXTRA_TIME_FIRST
                    || matchInfo.getPeriod() == MatchPeriod.EXTRA_TIME_SECOND ) { // Extra time
                // For example, minute 105 in either extra-time period gives the extra-time acronym
                // followed by " 105'".
                time = getString(R.string.acronym_extra_time) + " " + matchInfo.getMinute() + "'";

            } else if (matchInfo.getPeriod() == MatchPeriod.EXTRA_TIME_BREAK ) { // Extra time
                time = getString(R.string.acronym_extra_time) + " (" + getString(R.string.acronym_half_time)+ ")";

            } else if (matchInfo.getPeriod() == MatchPeriod.PENALTY_SHOOTOUT) { // Penalty shootout
                time = getString(R.string.penalty_shootout);
            }
        } else if (matchInfo.getStatus() == MatchStatus.PLAYED) { // Played
            if (matchInfo.isExtraTime()) {
                time = getString(R.string.acronym_after_extra_time);
            } else {
                time = getString(R.string.acronym_full_time);
            }
        } else if (matchInfo.getStatus() == MatchStatus.SUSPENDED) { // Suspended
            time = getString(R.string.suspended);

        } else if (matchInfo.getStatus() == MatchStatus.POSTPONED // Postponed or cancelled
                || matchInfo.getStatus() == MatchStatus.CANCELLED ) {
            time = matchInfo.getStatus() == MatchStatus.POSTPONED ? getString(R.string.postponed) : getString(R.string.cancelled);
        }
        return time;
    }

    private String getScoreText(int goalA, int goalB) {
        // Locale.US keeps the digits in ASCII whatever the device locale is; scores 2 and 1 give
        // "2 - 1".
        return String.format(Locale.US, "%d - %d", goalA, goalB);
    }

    /**
     * Returns "-" when the start time is unknown or zero, "00:00:00" once the start has passed,
     * and a formatted countdown otherwise. getTimestamp must return an object even when the start
     * time is unknown, because it is read before that check.
     */
    private String getStartTimeText(JsonMatchInfo matchInfo) {
        String time = "";

        long matchStartTime = matchInfo.getTimestamp().getMilliSec();
        long currentTime = System.currentTimeMillis();
        long remainingMilliSeconds = matchStartTime - currentTime;

        if (matchInfo.isUnknownStartTime() || matchStartTime == 0) {
            time = "-";
        } else {
            if (remainingMilliSeconds > 0) {
                time = TimeFormatUtils.getMatchCountdown(this, remainingMilliSeconds);
            } else {
                time = "00:00:00";
            }
        }
        return time;
    }

    private void handleLoadFinished(JsonMatchMetadata matchMetadata) {
        // Every metadata value rebuilds the pager with new fragments and a new adapter, which also
        // resets the selected tab to the start page.
        updateHeader(matchMetadata);
        initPager(matchMetadata);
    }

    private void initHeader() {
        mMatchHeader = findViewById(R.id.ll_match_header);
        mMatchCountdown = findViewById(R.id.tv_match_countdown);
        mMatchScore = findViewById(R.id.tv_match_score);
        mMatchStatus = findViewById(R.id.tv_match_status);
        mTeamAName = findViewById(R.id.tv_team_a);
        mTeamBName = findViewById(R.id.tv_team_b);
        mTeamALogo = findViewById(R.id.img_team_a);
        mTeamBLogo = findViewById(R.id.img_team_b);

        // Taps before the metadata loads, or while the match is missing, do nothing.
        mTeamALogo.setOnClickListener(v -> {
            JsonMatchMetadata matchMetadata = mMetadataViewModel.getMetadata().getValue();
            if (matchMetadata == null) return;
            JsonMatchInfo jsonMatch = matchMetadata.getMatch();
            if (jsonMatch == null) return;
            onClickTeamLogo(jsonMatch.getTeamIdA(), jsonMatch.getTeamNameA());
        });

        mTeamBLogo.setOnClickListener(v -> {
            JsonMatchMetadata matchMetadata = mMetadataViewModel.getMetadata().getValue();
            if (matchMetadata == null) return;
            JsonMatchInfo jsonMatch = matchMetadata.getMatch();
            if (jsonMatch == null) return;
            onClickTeamLogo(jsonMatch.getTeamIdB(), jsonMatch.getTeamNameB());
        });
    }

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = findViewById(R.id.pl_match);
        // Retry asks for a non-forced refresh of the metadata, the same call used when the
        // countdown finishes.
        SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(findViewById(R.id.content), () -> refreshData(false));
        placeholderLayout.setPlaceholderManager(placeholderManager);
        // Each loading status value is passed straight to the placeholder manager, which switches
        // between the loading, content and error views.
        mMetadataViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initPager(JsonMatchMetadata matchMetadata) {
        // Index 1 is the odds tab. It is the default unless the landing page is PREDICTOR, which
        // opens the tipster tab at index 2.
        int startPagePosition = 1;

        ArrayList<MetaFragment> fragments = new ArrayList<>();
        // Ids 0, 1 and 2 give the adapter a stable id for each page.
        fragments.add(new MetaFragment(0L, MatchOverviewFragment.newInstance(matchMetadata), getString(R.string.overview)));
        fragments.add(new MetaFragment(1L, MatchOddsFragment.newInstance(matchMetadata), getString(R.string.odds)));
        fragments.add(new MetaFragment(2L, MatchBettingFragment.newInstance(matchMetadata), getString(R.string.tipster)));

        ExtendedFragmentStatePagerAdapter pagerAdapter = new ExtendedFragmentStatePagerAdapter(this, getSupportFragmentManager(), fragments);

        if (mPage != null && mPage == MatchIntent.Page.PREDICTOR) {
            startPagePosition = 2; //Tip page position
        }

        // With three pages the limit is 2, so all three fragments stay created and attached. That
        // keeps them in the fragment manager, where refreshFragments looks for them.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(startPagePosition);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void onClickTeamLogo(String teamId, String teamName) {
        Context context = getApplicationContext();
        // If the user chose never to see the confirmation again, the team opens straight away with
        // the application context; otherwise the confirmation dialog is shown.
        if (PrefsUtils.isSeeMoreDialogNeverShowAgain(context)) {
            ValraRioUtils.openValraRioTeam(context, teamId);
        } else {
            SeeTeamConfirmDialogFragment.newInstance(teamId, teamName)
                    .show(getSupportFragmentManager(), SeeTeamConfirmDialogFragment.TAG_DIALOG_CONFIRM);
        }
    }

    private void refreshData(boolean force) {
        mMetadataViewModel.refresh(force);
    }

    private void refreshFragments() {
        // The fragment manager can also hold dialogs such as the share or confirmation dialog, so
        // the instanceof check limits the reload to match pages.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment: fragments) {
            if (fragment instanceof BaseMatchFragment) {
                BaseMatchFragment matchFragment = (BaseMatchFragment) fragment;
                matchFragment.loadData();
            }
        }
    }

    private void updateHeader(JsonMatchMetadata matchMetadata) {
        // If the metadata or its match info is missing, the whole header is hidden rather than
        // showing stale or empty fields.
        if (matchMetadata == null || matchMetadata.getMatch() == null) {
            mMatchHeader.setVisibility(View.GONE);
            return;
        }

        JsonMatchInfo matchInfo = matchMetadata.getMatch();
        mMatchHeader.setVisibility(View.VISIBLE);
        mTeamAName.setText(matchInfo.getTeamNameA());
        mTeamBName.setText(matchInfo.getTeamNameB());

        // Both logos load the medium-size team image and show the shared placeholder until it
        // arrives.
        Glide.with(this)
                .load(ImageApi.getTeam(matchInfo.getTeamIdA(), ImageApi.ImageSize.MEDIUM))
                .apply(mRequestOptionsTeam)
                .into(mTeamALogo);

        Glide.with(this)
                .load(ImageApi.getTeam(matchInfo.getTeamIdB(), ImageApi.ImageSize.MEDIUM))
                .apply(mRequestOptionsTeam)
                .into(mTeamBLogo);

        MatchStatus status = matchInfo.getStatus();
        // Before kick-off the status shows the kick-off text and the countdown runs toward the
        // match timestamp. When it finishes, the metadata is refreshed, so a new value can move
        // the header into the score layout.
        if (status == MatchStatus.FIXTURE) { // Fixture
            mMatchStatus.setText(getMatchTimeText(matchInfo));
            mMatchCountdown.setText(getStartTimeText(matchInfo));

            mMatchCountdown.setVisibility(View.VISIBLE);
            mMatchScore.setVisibility(View.GONE);
            mMatchStatus.setVisibility(View.VISIBLE);

            mMatchCountdown.setBase(matchInfo.getTimestampMillisec());
            // Each tick is formatted with the same helper that getStartTimeText uses, so the first
            // text and later ticks look alike.
            mMatchCountdown.setOnUpdateTextOverrideListener(time -> TimeFormatUtils.getMatchCountdown(this, time));
            mMatchCountdown.setOnCountdownFinishedListener(view -> refreshData(false));
            mMatchCountdown.start();
        } else if (status == MatchStatus.POSTPONED // Postponed or cancelled
                || status == MatchStatus.CANCELLED) {
            mMatchCountdown.setVisibility(View.GONE);
            mMatchScore.setVisibility(View.GONE);
            mMatchStatus.setVisibility(View.VISIBLE);

            mMatchStatus.setText(getMatchTimeText(matchInfo));
        } else {
            mMatchCountdown.setVisibility(View.GONE);
            mMatchScore.setVisibility(View.VISIBLE);
            mMatchStatus.setVisibility(View.VISIBLE);

            mMatchStatus.setText(getMatchTimeText(matchInfo));
            mMatchScore.setText(getScoreText(matchInfo.getScoreA(), matchInfo.getScoreB()));
        }
    }
}
