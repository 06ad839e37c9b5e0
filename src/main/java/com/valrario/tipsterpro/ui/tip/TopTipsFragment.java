/*
 * Shows the top tips screen: a swipe-to-refresh list fed by TopTipsViewModel, a placeholder layout
 * driven by its loading status, and an unlock flow run through UnlockTipViewModel. Setup depends
 * on lifecycle order: onAttach injects the view model factory, onCreate obtains both view models,
 * onCreateView inflates the binding, and onActivityCreated starts the fetch and wires up the
 * adapter, refresh layout and placeholder. Adapter clicks go through mPredictionListener, which
 * opens match, list or user screens, or asks for sign-in and confirmation before an unlock. After
 * a successful unlock, the tips are refreshed and the currency balance is requested again.
 */
package com.valrario.tipsterpro.ui.tip;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.DailyLoginHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentTopTipsBinding;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserTipConfirmDialogFragment;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.tip.list.TipsListIntent;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Fragment to show top tips
 */
public class TopTipsFragment extends AbstractMainFragment{

    /**
     * Request code attached to the unlock confirm dialog along with its target fragment.
     */
    private static final int REQ_CONFIRM_DIALOG = 4699;

    /**
     * Created in initPlaceholder and used by requestForUnlock, so an unlock must not start before
     * onActivityCreated has run.
     */
    protected SimpleAlignTopPlaceholderManager placeholderManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onCreateView and tied to the fragment lifecycle; views are read through get().
     */
    private AutoClearedValue<FragmentTopTipsBinding> mBinding;

    private UnlockTipViewModel mUnlockTipViewModel;
    private TopTipsViewModel mTipsViewModel;
    // Set while the unlock error observer is added, so it skips an earlier unlock's error.
    private boolean mSkipUnlockReplay;

    /**
     * Routes adapter clicks. A match opens on the predictor page, see-all opens the list for that
     * tip type, a user opens their profile, and viewing a tip needs sign-in and then a confirm
     * dialog.
     */
    private TopTipsAdapter.TopTipsListener mPredictionListener = new TopTipsAdapter.TopTipsListener() {
        @Override
        public void onClickMatch(String matchId) {
            Intent intent = new MatchIntent.Builder(getContext(), matchId)
                    .setLandingPage(MatchIntent.Page.PREDICTOR)
                    .build();
            startActivity(intent);
        }

        @Override
        public void onClickSeeAll(TopTipsType topTipsType) {
            Intent intent = new TipsListIntent.Builder(getContext(), topTipsType).build();
            startActivity(intent);
        }

        @Override
        public void onClickUser(String uid) {
            Intent intent = new UserIntent.Builder(getContext(), uid).build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String tipId) {
            // A signed-out user gets the sign-in dialog and no confirm dialog.
            if (!UserUtils.isSignIn(getContext())) {
                openRequestSignInDialog();
                return;
            }
            showConfirmUnlockTip(tipId);
        }
    };

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = mBinding.get().plTopTips;

        // Retrying from the placeholder refreshes with forceLoading false, whereas a swipe passes
        // true.
        placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlTopTips, () -> refreshTips(false));

        placeholderLayout.setPlaceholderManager(placeholderManager);

        // The tips view model's loading status decides which placeholder state is shown.
        mTipsViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        TopTipsAdapter tipsAdapter = new TopTipsAdapter(getContext(), mPredictionListener);

        RecyclerView rvTopTips = mBinding.get().rvTopTips;
        rvTopTips.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopTips.setAdapter(tipsAdapter);

        // Null emissions are ignored, so the list keeps its last data. Each non-null value
        // rebuilds the adapter's list and is followed by notifyDataSetChanged, because setTips
        // does not call it.
        mTipsViewModel.getTopTips()
                .observe(this, jsonTopTips -> {
                    if (jsonTopTips == null) {
                        return;
                    }

                    tipsAdapter.setTips(jsonTopTips);
                    tipsAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlTopTips = mBinding.get().srlTopTips;

        int[] colors = ColorUtils.getColors(srlTopTips.getContext(), ColorUtils.ColorType.ACCENT);
        srlTopTips.setColorSchemeColors(colors);
        srlTopTips.setOnRefreshListener(() -> refreshTips(true));

        // Null values are skipped, so a null Boolean is never unboxed into setRefreshing.
        mTipsViewModel.isRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing != null) {
                srlTopTips.setRefreshing(isRefreshing);
            }
        });
    }

    public static TopTipsFragment newInstance() {
        return new TopTipsFragment();
    }

    private void openRequestSignInDialog() {
        RequestSignInDialogFragment.newInstance().show(getFragmentManager(), RequestSignInDialogFragment.TAG);
    }

    /**
     * Starts the unlock, then removes this fragment's observers from any earlier unlock, so each
     * status and error reaches only one observer.
     */
    private void requestForUnlock(String tipId) {
        mUnlockTipViewModel.unlockTip(tipId);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().removeObservers(this);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().observe(this, status -> {
            // LOADING shows the loading placeholder. SUCCESS refreshes the tips with forced
            // loading, requests the currency again and shows a toast. Any other status restores
            // the content view.
            if (status == UiState.LOADING) {
                placeholderManager.showLoading();
                return;
            } else if (status == UiState.SUCCESS) {
                refreshTips(true);
                updateCurrency();
                Toast.makeText(getContext(), R.string.unlocked, Toast.LENGTH_SHORT).show();
                return;
            }

            placeholderManager.showContent();
        });

        mUnlockTipViewModel.getUnlockTipError().removeObservers(this);
        // LiveData hands its current value to an observer synchronously inside observe() when the
        // owner is already started. The flag is true only during that call, so a value replayed
        // then is dropped, and errors posted afterwards are shown.
        mSkipUnlockReplay = true;
        mUnlockTipViewModel.getUnlockTipError().observe(this, errorModel -> {
            if (mSkipUnlockReplay) {
                return;
            }
            // Falls back to the generic try-again text when the error model is null.
            Toast toast = errorModel != null
                    ? Toast.makeText(getActivity(), errorModel.getOriginalMessage(), Toast.LENGTH_LONG)
                    : Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_LONG);

            toast.show();
        });
        mSkipUnlockReplay = false;

        // The spend event is sent as soon as the request starts, before the unlock result is
        // known, using the diamond price from FeaturesPriceHelper.
        AnalyticsHelper.INSTANCE.sendEvent(
                new SpendCurrencyEvent(UnlockedType.TIP, Currency.DIAMOND,
                        FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext()).getUserTip().getDiamond())
        );
    }

    private void showConfirmUnlockTip(String tipId) {
        UnlockUserTipConfirmDialogFragment dialog = UnlockUserTipConfirmDialogFragment.newInstance(tipId);

        dialog.setTargetFragment(this, REQ_CONFIRM_DIALOG);
        dialog.show(getFragmentManager(), "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getContext());
    }

    @Override
    protected void setupActionBar(ActionBar supportActionBar) {
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);

        if (isAdded()) {
            supportActionBar.setTitle(R.string.tips);
        }
    }

    @Override
    protected void onEmptyContent() {

    }

    /**
     * Shared by placeholder retry, swipe and unlock success; forceLoading is passed to the view
     * model unchanged.
     */
    void refreshTips(boolean forceLoading) {
        mTipsViewModel.refresh(forceLoading);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch starts before any observers are added. initPlaceholder must run here, because
        // placeholderManager only exists after it has run.
        mTipsViewModel.startFetch();

        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when onCreate
        // passes it to ViewModelProviders.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment through ViewModelProviders.of(this), so
        // they survive configuration changes of the fragment.
        mTipsViewModel = ViewModelProviders.of(this, viewModelFactory).get(TopTipsViewModel.class);
        mUnlockTipViewModel = ViewModelProviders.of(this, viewModelFactory).get(UnlockTipViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_my_bet, menu);
        setupMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTopTipsBinding binding = FragmentTopTipsBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    /**
     * Public entry point for a confirmed unlock of tipId; it only forwards to requestForUnlock.
     */
    public void onDialogConfirmUserTip(String tipId) {
        requestForUnlock(tipId);
    }

    @Override
    public void onStart() {
        super.onStart();
        DailyLoginHelper.INSTANCE.checkAndOpenDailyLogin(getContext(), getFragmentManager());
    }
}
