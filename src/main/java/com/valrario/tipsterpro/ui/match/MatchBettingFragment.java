/*
 * Lists the tips users posted for one match, with pull-to-refresh, paging and tip unlocking.
 * onCreate obtains the betting and unlock view models. onActivityCreated starts loading the match
 * and then wires the list, swipe layout and placeholder, each observing the betting view model's
 * LiveData. Tapping a tip's view button either prompts sign-in or opens a confirm dialog, whose
 * confirmation arrives at onDialogConfirmUserTip and starts the unlock. Bet, subscribe and
 * unfollow dialogs report back through the public onBetDialogCompleted and onDialogConfirm
 * methods.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentMatchBettingBinding;
import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.OddsType;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.dialog.RequestSignInPredictDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserTipConfirmDialogFragment;
import com.valrario.tipsterpro.ui.tip.UserTipsAdapterListener;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class MatchBettingFragment extends BaseMatchFragment {

    /**
     * Passed as the request code when the unlock confirm dialog is given this fragment as its
     * target.
     */
    private final static int REQ_CONFIRM_DIALOG = 4699;

    private AutoClearedValue<FragmentMatchBettingBinding> mBinding;
    private SimpleAlignTopPlaceholderManager mPlaceholderManager;

    private MatchBettingViewModel mBettingViewModel;
    private UnlockTipViewModel mUnlockTipViewModel;

    private MatchBettingAdapter mAdapter;
    private FollowButtonHelper mFollowButtonHelper;
    // Set while the unlock error observer is added, so it skips an earlier unlock's error.
    private boolean mSkipUnlockReplay;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        // viewModelFactory must be set before onCreate builds the view models, and onAttach runs
        // before onCreate.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected void loadData() {
        refreshData(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMatchBettingBinding dataBinding = FragmentMatchBettingBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The load starts before the observers below are attached. LiveData hands its latest value
        // to each observer when it attaches, so early results still reach them.
        mBettingViewModel.loadMatch(getMatchId());

        initRecyclerView();
        initRefreshLayout();
        // initPlaceholder assigns mPlaceholderManager, which the unlock status observer later
        // uses.
        initPlaceholder();
    }

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = mBinding.get().plMatchBetting;
        // Retry refreshes without resetting the placeholder (false). The empty-state button opens
        // a three-way bet dialog with side -1.
        mPlaceholderManager = new MatchBettingPlaceholderManager(mBinding.get().srlFragmentMatchBetting,
                () -> refreshData(false), () -> openBetDialog(OddsType.THREE_WAY, -1));
        placeholderLayout.setPlaceholderManager(mPlaceholderManager);

        mBettingViewModel.getLoadingStatus().observe(this, mPlaceholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        mAdapter = new MatchBettingAdapter(this, getMetadata(), mBettingViewModel, mAdapterListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        RecyclerView rvMatchBetting = mBinding.get().rvFragmentMatchBetting;
        rvMatchBetting.setLayoutManager(layoutManager);
        rvMatchBetting.setAdapter(mAdapter);

        mBettingViewModel.getUserTips().observe(this, data -> {
            if (data == null) return;
            // setData only replaces the list, so the full notify is needed to redraw.
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        });

        rvMatchBetting.addOnScrollListener(new RecyclerViewLoadMoreListener(rvMatchBetting,
                ObservableLayoutManagerWrapper.from(layoutManager),
                mLoadNextObserver,
                0) {
            @Override
            protected void onLoadNext() {
                super.onLoadNext();
                mBettingViewModel.loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        final SwipeRefreshLayout swipeRefreshLayout = mBinding.get().srlFragmentMatchBetting;
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData(true));

        mBettingViewModel.getIsRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing != null) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });

    }

    /**
     * This field initialiser runs before onCreate assigns mBettingViewModel. The body reads it
     * only when scrolling asks, which happens after setup.
     */
    private RecyclerViewLoadMoreListener.LoadingNextObserver mLoadNextObserver = new RecyclerViewLoadMoreListener.LoadingNextObserver() {
        @Override
        public boolean shouldLoadNext() {
            Boolean isLoading = mBettingViewModel.getIsLoadingMore().getValue();
            // A null flag counts as not loading, so the next page is allowed. Only an explicit
            // true blocks a second request while one is in flight.
            return !(isLoading == null ? false : isLoading);
        }
    };

    private UserTipsAdapterListener mAdapterListener = new UserTipsAdapterListener() {
        @Override
        public void onClickUser(String userId) {
            Intent intent = new UserIntent.Builder(getContext(), userId).build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String tipId) {
            // Signed-out users get the sign-in prompt instead of the unlock confirmation.
            if (!UserUtils.isSignIn(getContext())) {
                openRequestSignInDialog();
            } else {
                showConfirmUnlockTip(tipId);
            }
        }
    };

    public static MatchBettingFragment newInstance(JsonMatchMetadata metadata) {
        Bundle arg = new Bundle();
        putMetadata(arg, metadata);

        MatchBettingFragment fragment = new MatchBettingFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBettingViewModel = ViewModelProviders.of(this, viewModelFactory).get(MatchBettingViewModel.class);
        mUnlockTipViewModel = ViewModelProviders.of(this, viewModelFactory).get(UnlockTipViewModel.class);

        // The callback redraws every row after a follow change. mAdapter is assigned later in
        // initRecyclerView, but the lambda reads it only when invoked.
        mFollowButtonHelper = new FollowButtonHelper(getContext(), () -> mAdapter.notifyDataSetChanged());
    }

    /**
     * Open dialog to bet match
     */
    private void openBetDialog(@Nonnull OddsType betType, int betSide) {
        // The check is repeated here because the placeholder's button reaches this method without
        // going through the adapter listener.
        if (!UserUtils.isSignIn(getContext())) {
            openRequestSignInDialog();
            return;
        }

        JsonMatchMetadata metadata = getMetadata();
        BetMatchDialogFragment dialog = BetMatchDialogFragment.newInstance(betType, betSide, metadata.getMatch(), metadata.getCompetitionId(), PredictScreen.MATCH_PREDICTOR);
        dialog.setTargetFragment(MatchBettingFragment.this, 0);
        dialog.show(getFragmentManager(), "betDialog");
    }

    private void openRequestSignInDialog() {
        RequestSignInPredictDialogFragment dialog = RequestSignInPredictDialogFragment.newInstance();
        dialog.show(getFragmentManager(), RequestSignInPredictDialogFragment.TAG);
    }

    public void onBetDialogCompleted() {
        refreshData(true);
    }

    /**
     * Subscribe and extend both go through subscribe on the helper.
     */
    public void onDialogConfirmSubscribe(JsonUser user) {
        mFollowButtonHelper.subscribe(user);
    }

    public void onDialogConfirmExtend(JsonUser user) {
        mFollowButtonHelper.subscribe(user);
    }

    public void onDialogConfirmUnFollow(JsonUser user) {
        mFollowButtonHelper.unFollow(user);
    }

    public void onDialogConfirmUserTip(String tipId) {
        requestForUnlock(tipId);
    }

    /**
     * Refresh list data.
     */
    private void refreshData(boolean refreshPlaceholder) {
        // Pull-to-refresh, sign-in changes, completed bets and successful unlocks pass true. The
        // placeholder retry passes false.
        mBettingViewModel.refresh(refreshPlaceholder);
    }

    @Override
    public void onDestroy() {
        // The follow helper is released before the fragment finishes its own teardown.
        mFollowButtonHelper.onDestroy();
        super.onDestroy();
    }

    private void requestForUnlock(String tipId) {
        // The unlock starts before the observers are replaced below.
        mUnlockTipViewModel.unlockTip(tipId);

        // Earlier observers are removed first, so repeated unlocks do not stack observers that
        // would toast or refresh more than once.
        mUnlockTipViewModel.getUnlockTipLoadingStatus().removeObservers(this);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().observe(this, uiState -> {

            // LOADING shows the placeholder's loading view. SUCCESS reloads the list, refreshes
            // currency and toasts. Any other state, including null, returns to content.
            if (uiState == UiState.LOADING) {
                mPlaceholderManager.showLoading();
            } else if (uiState == UiState.SUCCESS) {
                refreshData(true);
                updateCurrency();
                Toast.makeText(getContext(), R.string.unlocked, Toast.LENGTH_SHORT).show();
            } else {
                mPlaceholderManager.showContent();
            }
        });

        mUnlockTipViewModel.getUnlockTipError().removeObservers(this);
        // observe() on an active owner can deliver the current value at once, inside the call. The
        // flag is true during that call so the previous unlock's stored error is ignored, and it
        // is cleared right after so later errors are shown.
        mSkipUnlockReplay = true;
        mUnlockTipViewModel.getUnlockTipError().observe(this, errorModel -> {
            if (mSkipUnlockReplay) {
                return;
            }
            // A null error model falls back to the generic try-again message.
            Toast toast = errorModel != null ? Toast.makeText(getActivity(), errorModel.getOriginalMessage(), Toast.LENGTH_LONG)
                    : Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_LONG);
            toast.show();
        });
        mSkipUnlockReplay = false;

        // The spend event is sent as soon as the unlock is requested, before its outcome is known,
        // using the tip's diamond price from the features price helper.
        AnalyticsHelper.INSTANCE.sendEvent(new SpendCurrencyEvent(
                UnlockedType.TIP,
                Currency.DIAMOND,
                FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext()).getUserTip().getDiamond())
        );
    }

    private void showConfirmUnlockTip(String tipId) {
        UnlockUserTipConfirmDialogFragment dialog = UnlockUserTipConfirmDialogFragment.newInstance(tipId);
        dialog.setTargetFragment(MatchBettingFragment.this, REQ_CONFIRM_DIALOG);
        dialog.show(getFragmentManager(), "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getContext());
    }

    @Override
    protected void onUserSignInStateChanged() {
        // A sign-in change reloads the list with a placeholder reset, since the visible tips may
        // depend on the signed-in user.
        refreshData(true);
    }
}
