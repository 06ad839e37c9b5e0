/*
 * Shows one TopTipsType's tips as a paged list with pull-to-refresh, a placeholder for loading and
 * error states, and an unlock flow for single tips. onCreate gets TipsListViewModel,
 * UnlockTipViewModel and the type from the arguments. onActivityCreated starts the fetch and wires
 * the RecyclerView, refresh layout and placeholder to the view model's LiveData. Scrolling near
 * the end calls loadMore. Tapping a tip goes through sign-in and confirmation dialogs before
 * requestForUnlock asks UnlockTipViewModel to unlock it and then refreshes the list and currency.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.valrario.tipsterpro.databinding.FragmentTipsListBinding;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;
import com.valrario.tipsterpro.ui.dialog.UnlockUserTipConfirmDialogFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsType;
import com.valrario.tipsterpro.ui.tip.UserTipsAdapterListener;
import com.valrario.tipsterpro.ui.unlock.UnlockTipViewModel;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class TipsListFragment extends AbstractBaseFragment {

    /**
     * Request code passed to the confirmation dialog along with this fragment as its target.
     */
    private static final int REQ_CONFIRM_DIALOG = 4699;

    public static final String EXTRA_TIPS_TYPE = "EXTRA_TIPS_TYPE";

    /**
     * Created in initPlaceholder and used by requestForUnlock, so an unlock can only run after
     * onActivityCreated.
     */
    protected SimpleAlignTopPlaceholderManager placeholderManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private TipsListViewModel mTipsListViewModel;
    private UnlockTipViewModel mUnlockTipViewModel;

    /**
     * Set in onCreateView; every init method reads its views through it.
     */
    private AutoClearedValue<FragmentTipsListBinding> mBinding;
    private TopTipsType mTipsType;

    /**
     * Gate the scroll listener consults before it triggers another page load.
     */
    private RecyclerViewLoadMoreListener.LoadingNextObserver mLoadNextObserver = new LoadNextObserver();
    // Set while the unlock error observer is added, so it skips an earlier unlock's error.
    private boolean mSkipUnlockReplay;

    @Override
    protected void onUserSignInStateChanged() {

    }

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = mBinding.get().plTipsList;
        // The placeholder's retry action does a non-manual refresh, so its loading state goes to
        // the placeholder instead of the swipe spinner.
        placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlTipsList
                , () -> refreshTips(false));
        placeholderLayout.setPlaceholderManager(placeholderManager);

        LiveData<UiState> loadingStatus = mTipsListViewModel.getLoadingStatus();
        // Every UiState from the view model's first-page requests is mirrored in the placeholder.
        loadingStatus.observe(this, placeholderManager::showPlaceholder);
    }

    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {
        @Override
        public boolean shouldLoadNext() {
            Boolean isLoadingMore = mTipsListViewModel.isLoadingMore().getValue();
            // Loading is allowed unless the flag is exactly true; a null flag, before any page
            // load, counts as idle.
            return !(isLoadingMore != null && isLoadingMore);
        }
    }

    private void initRecyclerView() {
        // The adapter observes the view model itself for the loading row, so it is built with this
        // fragment as its lifecycle owner.
        TipsListAdapter adapter = new TipsListAdapter(this, mTipsListViewModel, mPredictionListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = mBinding.get().rvTipsList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        LiveData<List<JsonMatchTips>> adapterLiveData = mTipsListViewModel.getTipsList();
        adapterLiveData.observe(this, data -> {
            if (data == null) {
                return;
            }
            // setData copies into a new list, so the whole list is rebuilt and redrawn on each
            // emission, including after loadMore appends a page.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        });

        ObservableLayoutManagerWrapper observableLayoutManager = ObservableLayoutManagerWrapper.from(layoutManager);
        RecyclerViewLoadMoreListener listener = new RecyclerViewLoadMoreListener(recyclerView, observableLayoutManager, mLoadNextObserver, 2) {
            @Override
            protected void onLoadNext() {
                // The parent hook runs first, then the view model is asked for the next page.
                // loadMore ignores the call while no first page exists or another page is in
                // flight.
                super.onLoadNext();
                mTipsListViewModel.loadMore();
            }
        };
        recyclerView.addOnScrollListener(listener);
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = mBinding.get().srlTipsList;
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe triggers a manual refresh, for which the view model reports loading through
        // isRefreshing instead of the placeholder status.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshTips(true));
        mTipsListViewModel.isRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing == null) {
                return;
            }
            swipeRefreshLayout.setRefreshing(isRefreshing);
        });
    }

    public static TipsListFragment newInstance(TopTipsType type) {
        Bundle bundle = new Bundle();
        // The type is kept in the arguments so onCreate can read it again when the framework
        // recreates the fragment.
        bundle.putSerializable(EXTRA_TIPS_TYPE, type);

        TipsListFragment fragment = new TipsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private UserTipsAdapterListener mPredictionListener = new UserTipsAdapterListener() {

        @Override
        public void onClickUser(String userId) {
            Intent intent = new UserIntent.Builder(getContext(), userId).build();
            startActivity(intent);
        }

        @Override
        public void onClickViewTips(String tipId) {

            // Unlocking needs a signed-in user. Otherwise the sign-in dialog is shown and no
            // confirmation is asked for.
            if(!UserUtils.isSignIn(getContext())) {
                openRequestSignInDialog();
                return;
            }

            showConfirmUnlockTip(tipId);
        }
    };

    private void openRequestSignInDialog() {
        RequestSignInDialogFragment dialogFragment = RequestSignInDialogFragment.newInstance();
        FragmentManager fm = getFragmentManager();
        dialogFragment.show(fm, RequestSignInDialogFragment.TAG);
    }

    private void requestForUnlock(String tipId) {
        // The unlock starts before the observers are attached. The status observer receives the
        // current state as soon as it is added.
        mUnlockTipViewModel.unlockTip(tipId);
        // Old observers are removed first so repeated unlocks do not stack observers and show
        // duplicate results.
        mUnlockTipViewModel.getUnlockTipLoadingStatus().removeObservers(this);
        mUnlockTipViewModel.getUnlockTipLoadingStatus().observe(this, state -> {
            if (state == UiState.LOADING) {
                placeholderManager.showLoading();
            } else if (state == UiState.SUCCESS) {
                // A manual refresh keeps the list visible while it reloads, and the currency is
                // requested again.
                refreshTips(true);
                updateCurrency();
                Toast.makeText(getContext(), R.string.unlocked, Toast.LENGTH_SHORT).show();
            } else {
                // Any other state, including null or an error, hides the loading overlay.
                placeholderManager.showContent();
            }
        });

        mUnlockTipViewModel.getUnlockTipError().removeObservers(this);
        mSkipUnlockReplay = true;
        mUnlockTipViewModel.getUnlockTipError().observe(this, errorModel -> {
            if (mSkipUnlockReplay) {
                return;
            }
            Toast toast;
            if (errorModel != null) {
                toast = Toast.makeText(getActivity(), errorModel.getOriginalMessage(), Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_LONG);
            }
            toast.show();
        });
        mSkipUnlockReplay = false;

        // The spend event is sent when the unlock is requested, not when it succeeds, using the
        // tip price read from FeaturesPriceHelper.
        SpendCurrencyEvent event = new SpendCurrencyEvent(UnlockedType.TIP
                , Currency.DIAMOND
                , FeaturesPriceHelper.INSTANCE.getFeaturesPrices(getContext()).getUserTip().getDiamond());
        AnalyticsHelper.INSTANCE.sendEvent(event);
    }

    private void showConfirmUnlockTip(String tipId) {
        UnlockUserTipConfirmDialogFragment fragment = UnlockUserTipConfirmDialogFragment.newInstance(tipId);
        // Targeting this fragment lets the dialog report its result back here with
        // REQ_CONFIRM_DIALOG.
        fragment.setTargetFragment(this, REQ_CONFIRM_DIALOG);
        fragment.show(getFragmentManager(), "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
    }

    private void updateCurrency() {
        CurrencyUtils.requestCurrency(getContext());
    }

    void refreshTips(boolean isManual) {
        mTipsListViewModel.refresh(isManual);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // startFetch runs only once per view model, so after recreation the retained data is shown
        // without a new request. The observers set up below then receive the latest values.
        mTipsListViewModel.startFetch(mTipsType);
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection must happen before super.onAttach so viewModelFactory is set before onCreate
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment and come from the injected factory.
        mTipsListViewModel = ViewModelProviders.of(this, viewModelFactory).get(TipsListViewModel.class);
        mUnlockTipViewModel = ViewModelProviders.of(this, viewModelFactory).get(UnlockTipViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTipsType = (TopTipsType) bundle.getSerializable(EXTRA_TIPS_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTipsListBinding binding = FragmentTipsListBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    /**
     * Entry point for a confirmed unlock; it starts the request for the given tip.
     */
    public void onDialogConfirmUserTip(String tipId) {
        requestForUnlock(tipId);
    }

}
