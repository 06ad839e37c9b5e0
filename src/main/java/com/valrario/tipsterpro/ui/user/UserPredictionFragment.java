/*
 * Shows one user's predictions in a swipe-refreshable list and lets the viewer unlock single tips.
 * Arguments supply the user id and a serialized JsonUser. onCreate obtains UserPredictionViewModel
 * and UnlockTipViewModel and registers a receiver that refreshes after a bet. onActivityCreated
 * then starts the fetch and wires the list, refresh layout, placeholder and share button to the
 * view model's LiveData. Viewing a tip requires sign-in, then unlocks at once for free-unlock
 * users, or after the confirm dialog calls back. Each unlock request refreshes predictions and
 * currency on success and reports a diamond spend.
 */
package com.valrario.tipsterpro.ui.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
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
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.model.Currency;
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentUserBetBinding;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.link.builder.LinkBuilder;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapter;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapterListener;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserTipConfirmDialogFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.shorten.ShortenUrlAndShareDialog;
import com.valrario.tipsterpro.ui.statement.SeeStatementIntent;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class UserPredictionFragment extends AbstractBaseFragment {

    public static final String TAG = UserPredictionFragment.class.getName();

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_USER_DATA = "userData";
    /**
     * Request code passed to the confirm dialog through setTargetFragment, so the dialog can tell
     * which caller it belongs to.
     */
    private static final int REQ_CONFIRM_DIALOG = 4696;

    private String mUserId;
    private JsonUser mJsonUser;
    /**
     * Created in initPlaceholder, called from onActivityCreated. requestForUnlock uses it to
     * switch between loading and content, so it must exist before any unlock is requested.
     */
    protected SimpleAlignTopPlaceholderManager placeholderManager;
    private UserPredictionViewModel mPredictionViewModel;
    private UnlockTipViewModel mUnlockTipViewModel;
    // Set while the unlock error observer is added, so it skips an earlier unlock's error.
    private boolean mSkipUnlockReplay;
    /**
     * Bound to the fragment lifecycle in onCreateView. The init methods run from onActivityCreated
     * reach the views through get().
     */
    private AutoClearedValue<FragmentUserBetBinding> mBinding;

    /**
     * Registered in onCreate and unregistered in onDestroy. Any broadcast matching
     * BetMatchDialogFragment's filter forces a refresh so the list reflects the new bet.
     */
    private BroadcastReceiver mBetSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPrediction(true);
        }
    };

    private UserPredictionAdapterListener mPredictionListener = new UserPredictionAdapterListener() {

        @Override
        public void onClickMatch(String matchId) {
            Intent intent = new MatchIntent.Builder(getContext(), matchId)
                    .setLandingPage(MatchIntent.Page.PREDICTOR)
                    .build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String userTipId) {
            // Unlocking needs a signed-in user, so a tap while signed out only shows the sign-in
            // dialog.
            if (!UserUtils.isSignIn(getContext())) {
                openRequestSignInDialog();
                return;
            }
            showConfirmUnlockTip(userTipId);
        }

        @Override
        public void onSeeStatement() {
            // Uses the display name from the JsonUser argument, so this path relies on newInstance
            // having been given user data.
            Intent intent = new SeeStatementIntent.Builder(getContext(), mUserId, mJsonUser.getDisplayName()).build();
            startActivity(intent);
        }
    };

    private void initPlaceholder() {
        PlaceholderLayout plUserBet = mBinding.get().plUserBet;
        // The callback given to the manager asks for a non-forced refresh. The swipe, bet-success
        // and unlock-success paths all force one instead.
        placeholderManager = new SimpleAlignTopPlaceholderManager(
                mBinding.get().srlFragmentUserBet,
                () -> refreshPrediction(false));
        plUserBet.setPlaceholderManager(placeholderManager);
        LiveData<UiState> loadingStatus = mPredictionViewModel.getLoadingStatus();
        // Every loading status from the prediction view model decides which placeholder state is
        // shown.
        loadingStatus.observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        UserPredictionAdapter adapter = new UserPredictionAdapter(getActivity(), false, mPredictionListener);
        adapter.setUserData(mJsonUser);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView rvUserBet = mBinding.get().rvUserBet;
        rvUserBet.setLayoutManager(layoutManager);
        rvUserBet.setAdapter(adapter);

        // A null value is skipped, leaving the current rows in place. A non-null value replaces
        // the adapter data and redraws the whole list.
        mPredictionViewModel.getPrediction().observe(this, prediction -> {
            if (prediction == null) {
                return;
            }
            adapter.setData(prediction);
            adapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlFragmentUserBet = mBinding.get().srlFragmentUserBet;
        srlFragmentUserBet.setColorSchemeColors(ColorUtils.getColors(
                srlFragmentUserBet.getContext(), ColorUtils.ColorType.ACCENT));
        // A manual swipe forces a fresh fetch and also requests the currency again through
        // CurrencyUtils.
        srlFragmentUserBet.setOnRefreshListener(() -> {
            refreshPrediction(true);
            updateCurrency();
        });

        // The spinner follows the view model's refreshing flag. A null value leaves the spinner as
        // it is.
        mPredictionViewModel.isRefreshing().observe(this, aBoolean -> {
            if (aBoolean == null) {
                return;
            }
            srlFragmentUserBet.setRefreshing(aBoolean);
        });
    }

    private void initView() {
        mBinding.get().toolbar.setVisibility(View.GONE);
        mBinding.get().imgShare.setOnClickListener(view -> {
            // The share link is built from the user id alone and passed to
            // ShortenUrlAndShareDialog under the tag share_user_betting.
            String shareUrl = LinkBuilder.User(mUserId).getDynamicLinkBuilder().build().toString();
            ShortenUrlAndShareDialog shortenUrlAndShareDialog = ShortenUrlAndShareDialog.newInstance(shareUrl);
            shortenUrlAndShareDialog.show(getChildFragmentManager(), "share_user_betting");
        });
    }

    public static UserPredictionFragment newInstance(String userId, JsonUser userData) {

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        bundle.putSerializable(EXTRA_USER_DATA, userData);

        UserPredictionFragment fragment = new UserPredictionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void openRequestSignInDialog() {
        RequestSignInDialogFragment.newInstance().show(getFragmentManager(), RequestSignInDialogFragment.TAG);
    }

    /**
     * Starts the unlock, then drops observers left from an earlier request before adding new ones.
     * This way one request never triggers duplicate toasts or refreshes.
     */
    private void requestForUnlock(String userTipId) {
        mUnlockTipViewModel.unlockTip(userTipId);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().removeObservers(this);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().observe(this, status -> {
            // SUCCESS does not call showContent itself; the forced refresh's own loading status
            // moves the placeholder on. ERROR and any other state go straight back to the content
            // view.
            if (status == UiState.LOADING) {
                placeholderManager.showLoading();
            } else if (status == UiState.SUCCESS) {
                refreshPrediction(true);
                updateCurrency();
                Toast.makeText(getContext(), R.string.unlocked, Toast.LENGTH_SHORT).show();
            } else {
                placeholderManager.showContent();
            }
        });
        mUnlockTipViewModel.getUnlockTipError().removeObservers(this);
        mSkipUnlockReplay = true;
        mUnlockTipViewModel.getUnlockTipError().observe(this, errorModel -> {
            if (mSkipUnlockReplay) {
                return;
            }
            // A null error model falls back to the generic try-again message.
            Toast toast = errorModel != null
                    ? Toast.makeText(getActivity(), errorModel.getOriginalMessage(), Toast.LENGTH_LONG)
                    : Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_LONG);
            toast.show();
        });
        // Cleared right after observe returns. LiveData hands a stored value to a new observer
        // synchronously when the owner is already started, so only that replay arrives while the
        // flag is true, and later errors still show a toast.
        mSkipUnlockReplay = false;
        // The spend event is sent as soon as the request is made, not after a result arrives. The
        // diamond price comes from FeaturesPriceHelper's user tip entry.
        SpendCurrencyEvent event = new SpendCurrencyEvent(
                UnlockedType.TIP,
                Currency.DIAMOND,
                FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext())
                        .getUserTip().getDiamond());
        AnalyticsHelper.INSTANCE.sendEvent(event);
    }

    private void showConfirmUnlockTip(String userTipId) {
        // Free-unlock users skip the confirm dialog. Everyone else confirms first, and the dialog
        // answers through onDialogConfirmUserTip.
        if (mJsonUser.isFreeUnlock()) {
            requestForUnlock(userTipId);
            return;
        }
        UnlockUserTipConfirmDialogFragment dialog = UnlockUserTipConfirmDialogFragment.newInstance(userTipId);
        dialog.setTargetFragment(UserPredictionFragment.this, REQ_CONFIRM_DIALOG);
        dialog.show(getFragmentManager(), "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getContext());
    }

    /**
     * true is passed after bets, swipes and successful unlocks; false only comes from the
     * placeholder callback.
     */
    void refreshPrediction(boolean forceRefresh) {
        mPredictionViewModel.refresh(forceRefresh);
    }

    @Override
    protected void onUserSignInStateChanged() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch starts before observers are attached. LiveData hands the latest prediction and
        // status to each observer once the fragment is active, so no result is missed.
        mPredictionViewModel.startFetch(mUserId);
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
        initView();
    }


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so viewModelFactory is set before onCreate uses
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment through ViewModelProviders.of(this), so
        // they outlive configuration changes along with it.
        mPredictionViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserPredictionViewModel.class);
        mUnlockTipViewModel = ViewModelProviders.of(this, viewModelFactory).get(UnlockTipViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getString(EXTRA_USER_ID);
            mJsonUser = (JsonUser) bundle.getSerializable(EXTRA_USER_DATA);
        }
        // Registered in onCreate rather than with the view, so bet refreshes keep arriving while
        // the view is torn down and rebuilt, until onDestroy.
        getContext().registerReceiver(mBetSuccessReceiver, BetMatchDialogFragment.buildIntentFilter());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentUserBetBinding binding = FragmentUserBetBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(mBetSuccessReceiver);
    }

    /**
     * Called by the confirm dialog once the user agrees, and runs the same unlock path as the
     * free-unlock case.
     */
    public void onDialogConfirmUserTip(String userTipId) {
        requestForUnlock(userTipId);
    }
}
