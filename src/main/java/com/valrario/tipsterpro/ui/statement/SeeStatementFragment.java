/*
 * Shows one user's predictions as a paged, pull-to-refresh list and lets the viewer unlock a tip
 * by spending currency. The user id arrives in the fragment arguments and is read in onCreate,
 * where the two view models are also made. onActivityCreated then starts the fetch and wires the
 * list, refresh control and placeholder to the prediction view model's LiveData. Tapping a tip
 * asks a signed-out viewer to sign in; otherwise it opens a confirm dialog, and confirming calls
 * onDialogConfirmUserTip, which triggers the unlock and re-registers its observers.
 */
package com.valrario.tipsterpro.ui.statement;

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
import com.valrario.tipsterpro.analytics.event.model.UnlockedType;
import com.valrario.tipsterpro.analytics.event.user.SpendCurrencyEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentSeeStatementBinding;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapter;
import com.valrario.tipsterpro.ui.adapter.UserPredictionAdapterListener;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserTipConfirmDialogFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.user.UserPredictionViewModel;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SeeStatementFragment extends AbstractBaseFragment {
    /**
     * Request code passed with setTargetFragment so the confirm dialog can report back to this
     * fragment.
     */
    private static final int REQ_CONFIRM_DIALOG = 4699;
    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set only in onCreateView, so every init method that reads the binding must run after the
     * view exists.
     */
    private AutoClearedValue<FragmentSeeStatementBinding> mBinding;
    protected SimpleAlignTopPlaceholderManager placeholderManager;

    private UserPredictionViewModel mPredictionViewModel;
    private UnlockTipViewModel mUnlockTipViewModel;
    private String mUserId;
    // Set while the unlock error observer is added, so it skips an earlier unlock's error.
    private boolean mSkipUnlockReplay;

    /**
     * Gates paging so a new page is not requested while one is still loading.
     */
    private LoadNextObserver mLoadNextObserver = new LoadNextObserver();
    private UserPredictionAdapterListener mPredictionListener = new UserPredictionAdapterListener() {

        @Override
        public void onClickMatch(String matchId) {
            // Opens the match screen on its predictor page.
            Intent intent = new MatchIntent.Builder(getContext(), matchId)
                    .setLandingPage(MatchIntent.Page.PREDICTOR)
                    .build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String tipId) {
            // Signed-out viewers get the sign-in dialog instead of the unlock confirmation.
            if (!UserUtils.isSignIn(getContext())) {
                openRequestSignInDialog();
            } else {
                showConfirmUnlockTip(tipId);
            }
        }

        @Override
        public void onSeeStatement() {

        }
    };

    /**
     * Registers the placeholder retry as a non-clearing refresh, unlike swipe-to-refresh, which
     * clears.
     */
    private void initPlaceholder() {
        PlaceholderLayout plSeeStatement = mBinding.get().plSeeStatement;
        placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlSeeStatement,
                () -> refreshPredictions(false));
        plSeeStatement.setPlaceholderManager(placeholderManager);
        // The view model's loading status decides which placeholder state is shown.
        mPredictionViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        UserPredictionAdapter adapter =
                new UserPredictionAdapter(getActivity(), false, mPredictionListener);
        // The adapter asks the prediction view model whether more pages can be loaded.
        adapter.setCanLoadingMore(mPredictionViewModel);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        RecyclerView rvSeeStatement = mBinding.get().rvSeeStatement;
        rvSeeStatement.setLayoutManager(manager);
        rvSeeStatement.setAdapter(adapter);
        // Each emission replaces the adapter's whole data set; a null value leaves the current
        // list as it is.
        mPredictionViewModel.getPrediction().observe(this, prediction -> {
            if (prediction == null) {
                return;
            }

            adapter.setData(prediction);
            adapter.notifyDataSetChanged();
        });
        // When the scroll listener decides to load the next page, the request goes to the view
        // model; mLoadNextObserver can block it while a load is already running.
        rvSeeStatement.addOnScrollListener(new RecyclerViewLoadMoreListener(
                rvSeeStatement,
                ObservableLayoutManagerWrapper.from(manager),
                mLoadNextObserver,
                2) {
            @Override
            protected void onLoadNext() {
                // The base listener's own handling runs before the next page is requested.
                super.onLoadNext();
                mPredictionViewModel.loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlSeeStatement = mBinding.get().srlSeeStatement;
        srlSeeStatement.setColorSchemeColors(ColorUtils.getColors(srlSeeStatement.getContext(),
                ColorUtils.ColorType.ACCENT));
        // A manual swipe clears the list before reloading.
        srlSeeStatement.setOnRefreshListener(() -> refreshPredictions(true));
        // The spinner follows the view model's refreshing flag; a null value changes nothing.
        mPredictionViewModel.isRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing != null) {
                srlSeeStatement.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * Puts the user id into the arguments so it is restored with the fragment and read again in
     * onCreate.
     */
    public static SeeStatementFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(SeeStatementFragment.EXTRA_USER_ID, userId);

        SeeStatementFragment fragment = new SeeStatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserSignInStateChanged() {

    }

    private void openRequestSignInDialog() {
        RequestSignInDialogFragment requestSignInDialog = RequestSignInDialogFragment.newInstance();
        requestSignInDialog.show(getFragmentManager(), RequestSignInDialogFragment.TAG);
    }

    /**
     * Starts the unlock first, then replaces any observers left from an earlier unlock, so
     * repeated unlocks don't stack handlers. On success the list reloads with clearing, the
     * currency balance is requested again and a toast appears. Any state other than loading or
     * success puts the content back.
     */
    private void requestForUnlock(String tipId) {
        mUnlockTipViewModel.unlockTip(tipId);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().removeObservers(this);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) {
                placeholderManager.showLoading();
            } else if (state == UiState.SUCCESS) {
                refreshPredictions(true);
                updateCurrency();

                Toast.makeText(getContext(), R.string.unlocked, Toast.LENGTH_SHORT).show();
            } else {
                placeholderManager.showContent();
            }
        });
        mUnlockTipViewModel.getUnlockTipError().removeObservers(this);
        // Raised only while observe runs, so the value LiveData hands over on registration, an
        // older error, is ignored.
        mSkipUnlockReplay = true;
        mUnlockTipViewModel.getUnlockTipError().observe(this, model -> {
            if (mSkipUnlockReplay) {
                return;
            }
            Toast toast = null;
            if (model != null) {
                toast = Toast.makeText(getActivity(),
                        model.getOriginalMessage(),
                        Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(getActivity(),
                        R.string.try_again,
                        Toast.LENGTH_LONG);
            }
            toast.show();
        });
        // Cleared straight after registration so errors from this unlock are shown.
        mSkipUnlockReplay = false;

        // The spend event is sent when the request is made, before its result is known, using the
        // configured diamond price for a user tip.
        AnalyticsHelper.INSTANCE.sendEvent(
                new SpendCurrencyEvent(
                        UnlockedType.TIP,
                        Currency.DIAMOND,
                        FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext())
                                .getUserTip()
                                .getDiamond()));
    }

    /**
     * The dialog gets this fragment as its target with REQ_CONFIRM_DIALOG, so the confirmation can
     * come back here.
     */
    private void showConfirmUnlockTip(String tipId) {
        UnlockUserTipConfirmDialogFragment confirmFragment =
                UnlockUserTipConfirmDialogFragment.newInstance(tipId);
        confirmFragment.setTargetFragment(SeeStatementFragment.this, REQ_CONFIRM_DIALOG);
        confirmFragment.show(getFragmentManager(), "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getContext());
    }

    /**
     * When clear is true the view model is asked to drop the current list before reloading; false
     * reloads without clearing.
     */
    void refreshPredictions(boolean clear) {
        mPredictionViewModel.refresh(clear);
    }

    /**
     * Needs the view models from onCreate and the binding from onCreateView. The fetch starts
     * before the observers are attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPredictionViewModel.startFetch(mUserId);
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super so viewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment and made by the injected factory.
        mPredictionViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(UserPredictionViewModel.class);
        mUnlockTipViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(UnlockTipViewModel.class);
        Bundle arguments = getArguments();
        // Without arguments mUserId stays null and is passed to startFetch as null.
        if (arguments != null) {
            mUserId = arguments.getString(EXTRA_USER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final FragmentSeeStatementBinding dataBinding =
                FragmentSeeStatementBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), dataBinding);

        return dataBinding.getRoot();
    }

    /**
     * Entry point for a confirmed unlock.
     */
    public void onDialogConfirmUserTip(String tipId) {
        requestForUnlock(tipId);
    }

    /**
     * Treats a null loading flag as not loading, so paging is allowed before the view model has
     * set one.
     */
    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {

        @Override
        public boolean shouldLoadNext() {
            Boolean value = mPredictionViewModel.isLoadingMore().getValue();
            boolean isLoading = value == null ? false : value;
            return !isLoading;
        }
    }
}
