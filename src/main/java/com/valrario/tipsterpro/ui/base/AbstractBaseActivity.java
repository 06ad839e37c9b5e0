package com.valrario.tipsterpro.ui.base;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valrario.android.common.base.AbstractExtraConfigActivity;
import com.valrario.android.common.base.LifeCycleComponent;
import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.analytics.util.AnalyticsLifeCycleHelper;
import com.valrario.tipsterpro.common.ContextWrapper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.ActivityAutoRefreshHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.setting.SettingsUtils;
import com.valrario.tipsterpro.ui.adapter.DrawerAdapter;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapter;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapterListener;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.statement.SeeStatementIntent;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel;
import com.valrario.tipsterpro.ui.user.UserViewModel;

import javax.inject.Inject;

/**
 * Base activity used by all activities. Implement different behavior that is applied to all the activities here.
 * <pre>
 * Implementing:
 * 1. Dual drawers (left: navigation, right: my bet).
 *    {@link AbstractBaseActivity} itself implements the logic to populate the drawers. In your
 *    derived {@link AbstractBaseActivity}, to have drawer feature, you need to call
 *    {@link #initDrawers()} after setContentView(). It creates a DrawerToggle for synchronizing the
 *    toolbar with the drawer.<br>
 *    If you want to dismiss the drawer programmatically, you can call {@link #dismissDrawer()}.<br>
 * 2. User session handling. This class registers a broadcast receiver for user state changes,
 *    see {@link #mUserStateChangeBroadcastReceiver}.<br>
 *    Derived classes implement {@link #onUserStateChanged()} to react to the user signing in/out.
 * 3. Retrieve my bet data.<br>
 *    Call {@link #refreshUserAndMyBets(boolean)} to fetch my bet data.
 *    Another broadcast receiver refreshes it after a successful bet, see
 *    {@link #mBetSuccessBroadcastReceiver}.<br>
 * 4. My bet view.<br>
 *    See {@link #mMyBetAdapter} and {@link #initRightDrawer()}.<br>
 * 5. Auto-refresh enable feature.<br>
 *    Implements {@link ActivityAutoRefreshHelper.AutoRefresh} with {@link #onGetAutoRefreshConfig()} for the detail config.<br>
 * </pre>
 */
public abstract class AbstractBaseActivity extends AbstractExtraConfigActivity implements LifecycleRegistryOwner, ActivityAutoRefreshHelper.AutoRefresh {

    /**
     * 60 * 1000 ms, so one minute between auto refreshes.
     */
    private static final long MY_BET_REFRESH_INTERVAL = 60 * 1000L;

    private DrawerAdapter mDrawerAdapter;
    private UserPredictionAdapter mMyBetAdapter;
    @LifeCycleComponent
    private ActivityAutoRefreshHelper mDrawerAutoRefresh;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * getLifecycle returns this registry, and the analytics observer is added to it in onCreate.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private UserPredictionViewModel mPredictionViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Reloads the user data and currency after the user signed in/out, then
     * calls {@link #onUserStateChanged()}.
     */
    private BroadcastReceiver mUserStateChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The session must be reloaded before onUserStateChanged so subclasses see the new
            // user id in the view models. On sign-out loadUserSession does nothing.
            loadUserSession();
            updateCurrency();
            onUserStateChanged();
        }
    };

    /**
     * User bet successfully broadcast. When received, refresh the user and my bet data.
     */
    private BroadcastReceiver mBetSuccessBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An immediate refresh, so the new bet appears in the drawer at once.
            refreshUserAndMyBets(true);
        }
    };

    // ----- UI
    private UserPredictionAdapterListener mOnPredictionListener = new UserPredictionAdapterListener() {
        @Override
        public void onClickMatch(String matchId) {
            // Opens the match on its predictor page.
            Intent intent = new MatchIntent.Builder(getApplicationContext(), matchId).setLandingPage(MatchIntent.Page.PREDICTOR).build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String tipId) {
            // No action.
        }

        @Override
        public void onSeeStatement() {
            // Opens the statement for the currently signed-in user.
            Intent intent = new SeeStatementIntent.Builder(AbstractBaseActivity.this.getApplicationContext(), UserUtils.getCurrentUserId(), UserUtils.getCurrentDisplayName()).build();
            startActivity(intent);
        }
    };
    private final Handler mHandler = new Handler();
    private View mLeftDrawer;
    private View mRightDrawer;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    // ----- UI

    // Theme applied in onCreate() before super.onCreate().
    protected abstract int getActivityTheme();

    /**
     * Call this after setContentView and after super.onCreate, because the right drawer uses the
     * view models created in onCreate. The layout must contain drawer_layout.
     */
    protected void initDrawers() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mLeftDrawer = findViewById(R.id.llLeftDrawerContent);
        mRightDrawer = findViewById(R.id.llRightDrawerContent);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_left_open, R.string.drawer_left_close) {
            /**
             * Fired when a drawer has been closed.
             * @param drawerView The drawer view which closed.
             */
            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            /**
             * Fired when a drawer has been opened.
             * @param drawerView The drawer view which opened.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Each time a drawer opens, the user data is refreshed immediately.
                mUserViewModel.refresh(true);
                // Reset the slide offset so the drawer indicator is not animated.
                super.onDrawerSlide(drawerView, 0);
            }

            // Forcing the offset to 0 keeps the toolbar indicator static while a drawer is
            // dragged.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Always report a zero offset so the drawer indicator is not animated.
                super.onDrawerSlide(drawerView, 0);
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // syncState runs after the listener is added so the toggle matches the drawer's current
        // state.
        mDrawerToggle.syncState();

        // The left drawer must be set up first, because the right drawer's user observer writes
        // into mDrawerAdapter.
        initLeftDrawer();
        initRightDrawer();
    }

    private void initLeftDrawer() {
        // Layouts without a left drawer skip its setup.
        if (mLeftDrawer == null) {
            return;
        }

        mDrawerAdapter = new DrawerAdapter(this, mDrawerLayout);
        final RecyclerView recyclerView = findViewById(R.id.rvLeftDrawerMenuContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDrawerAdapter);
    }

    private void initRightDrawer() {
        if (mRightDrawer == null) {
            return;
        }

        // Fetching starts for whoever is signed in when the drawers are built. Later user changes
        // go through loadUserSession.
        String userId = UserUtils.getCurrentUserId();
        mUserViewModel.startFetch(userId);
        mPredictionViewModel.startFetch(userId);

        final SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.srl_my_bet);
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(this, ColorUtils.ColorType.ACCENT));
        // Pull-to-refresh reloads the user and prediction data immediately and also re-requests
        // the currency.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshUserAndMyBets(true);
            updateCurrency();
        });

        // The spinner follows only the user view model's refresh flag. Null values are ignored.
        mUserViewModel.isRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing != null) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });

        // Depends on signed-in state, we need to show different content
        PlaceholderLayout placeholderLayout = findViewById(R.id.plMyBet);
        // The placeholder's retry action uses a non-immediate refresh.
        SimpleAlignTopPlaceholderManager alignTopPlaceholderManager = new RightDrawerPlaceholderManager(swipeRefreshLayout, () -> refreshUserAndMyBets(false));
        placeholderLayout.setPlaceholderManager(alignTopPlaceholderManager);
        mUserViewModel.getLoadingStatus().observe(this, status -> {
            // Signed-out users always see the empty placeholder, whatever the loading status is.
            if (UserUtils.isSignIn(getApplicationContext())) {
                alignTopPlaceholderManager.showPlaceholder(status);
            } else {
                alignTopPlaceholderManager.showEmpty();
            }
        });

        mMyBetAdapter = new UserPredictionAdapter(this, true, /* listener */ mOnPredictionListener);

        final RecyclerView recyclerView = findViewById(R.id.rvRightDrawerMenuContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyBetAdapter);

        // User data goes to both drawers, so both adapters are refreshed.
        mUserViewModel.getUser().observe(this, user -> {
            mDrawerAdapter.setUserData(user);
            mDrawerAdapter.notifyDataSetChanged();

            mMyBetAdapter.setUserData(user);
            mMyBetAdapter.notifyDataSetChanged();
        });

        mPredictionViewModel.getPrediction().observe(this, prediction -> {
            // A null result, or one with both lists empty, leaves the adapter showing its previous
            // data.
            if (prediction == null) {
                return;
            }
            if (CollectionsUtils.isEmpty(prediction.getOpenPredictions()) && CollectionsUtils.isEmpty(prediction.getClosedPredictions())) {
                return;
            }
            mMyBetAdapter.setData(prediction);
            mMyBetAdapter.notifyDataSetChanged();
        });
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before super so this activity's resources use the app's
        // locale setting.
        super.attachBaseContext(ContextWrapper.wrap(newBase, SettingsUtils.getAppLocale(newBase)));
    }

    /**
     * Refreshes the user and my bet data.
     *
     * @param immediate passed on to the view models' refresh.
     */
    void refreshUserAndMyBets(boolean immediate) {
        // Both view models are refreshed with the same immediacy.
        mUserViewModel.refresh(immediate);
        mPredictionViewModel.refresh(immediate);
    }

    /**
     * Child must implement this method to handle the user state changed, hence do
     * appropriate refresh from server if necessary.
     */
    protected abstract void onUserStateChanged();

    /**
     * Dismiss one of the drawers (left or right) that is currently opened.
     */
    public void dismissDrawer() {
        // Closes whichever drawer is open. This requires initDrawers to have run.
        mDrawerLayout.closeDrawers();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return mDrawerToggle;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // mDrawerToggle is null when initDrawers was never called.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    void loadUserSession() {
        // Only reload when signed in.
        if (UserUtils.isSignIn(getApplicationContext())) {
            String userId = UserUtils.getCurrentUserId();
            mUserViewModel.setUserId(userId);
            mPredictionViewModel.setUserId(userId);

            refreshUserAndMyBets(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to affect the views created during creation.
        setTheme(getActivityTheme());
        super.onCreate(savedInstanceState);

        // Dependency injection.
        BaseApplication.get(this).getAppComponent()
                .getSubcomponentBuilders(AbstractBaseActivityComponent.Builder.class)
                .build()
                .inject(this);

        // This must come after injection, because viewModelFactory is injected. The view models
        // are scoped to this activity.
        mPredictionViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserPredictionViewModel.class);
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);

        AnalyticsHelper.INSTANCE.sendScreen(this);

        //-------------------------------//
        // Register broadcast listening. //
        //-------------------------------//
        registerReceiver(mUserStateChangeBroadcastReceiver, UserUtils.createUserStateChangedBroadcastIntentFilter());
        // Both receivers are registered here and unregistered in onDestroy, so each registration
        // has a matching unregistration.
        registerReceiver(mBetSuccessBroadcastReceiver, BetMatchDialogFragment.buildIntentFilter());

        // Observe the lifecycle for analytics.
        getLifecycle().addObserver(new AnalyticsLifeCycleHelper(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //-------------------------------------------//
        // Unregister the broad cast we have created //
        //-------------------------------------------//
        unregisterReceiver(mUserStateChangeBroadcastReceiver);
        unregisterReceiver(mBetSuccessBroadcastReceiver);
    }

    @Override
    public ActivityAutoRefreshHelper.AutoRefreshConfig onGetAutoRefreshConfig() {
        return new ActivityAutoRefreshHelper.AutoRefreshConfig() {
            @Override
            public long getAutoRefreshInterval() {
                return MY_BET_REFRESH_INTERVAL;
            }

            @Override
            public void onAutoRefresh() {
                // mMyBetAdapter is non-null only when a right drawer was set up, so activities
                // without one skip the auto refresh.
                if (mMyBetAdapter != null) { // the case we have the drawer.
                    refreshUserAndMyBets(/* immediate= */true);
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Let Drawer toggle handle its own clicks.
        if (getDrawerToggle() != null && getDrawerToggle().onOptionsItemSelected(item)) {
            // true means the toggle consumed the click.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mDrawerLayout == null) return super.onPrepareOptionsMenu(menu);

        return super.onPrepareOptionsMenu(menu);
    }
}
