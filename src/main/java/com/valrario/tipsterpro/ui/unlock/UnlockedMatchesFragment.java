/*
 * Shows the signed-in user's unlocked matches as an expandable list backed by
 * UnlockedMatchViewModel, with pull-to-refresh, paging on scroll and a placeholder for loading,
 * empty and signed-out states. onAttach injects the factory, onCreate gets the fragment-scoped
 * view model from it, and onCreateView inflates the binding. onActivityCreated then starts the
 * fetch and wires the list, the refresh layout and the placeholder to the view model's LiveData.
 * Taps on a match or a user open that screen through the adapter listener. A sign-in change
 * refetches the data and rebuilds the placeholder.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;
import com.valrario.tipsterpro.common.UnlockTipsStatus;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.VolleyHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentUnlockedMatchBinding;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class UnlockedMatchesFragment extends AbstractBaseFragment {

    /**
     * Request tag handed to VolleyHelper.cancelAll in onDestroy.
     */
    private static final String TAG_LOAD_MORE = "TAG_LOAD_MORE";

    /**
     * Gate for paging, handed to the scroll listener in initRecyclerView; see LoadNextObserver for
     * its rule.
     */
    private LoadNextObserver mLoadNextObserver = new LoadNextObserver();

    /**
     * Set in onCreate; the adapter and every observer read it, so it must exist before
     * onActivityCreated runs.
     */
    UnlockedMatchViewModel mViewModel;
    /**
     * Package-visible so the members injector in this package can assign it; it must be set before
     * onCreate builds the view model from it.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private AutoClearedValue<FragmentUnlockedMatchBinding> mBinding;
    /**
     * Reassigned by initPlaceholder and by the NO_PREDICTION observer; the loading-status observer
     * reads this field on each update, so updates reach whichever manager was set last.
     */
    private SimpleAlignTopPlaceholderManager mPlaceholderManager;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private UnlockedMatchesAdapter mAdapter;

    /**
     * Installs the default placeholder manager and registers the loading-status and matches-error
     * observers. Old observers are removed first because this also runs on every sign-in change,
     * and each call would otherwise add another observer. A repeat call also replaces a
     * no-prediction manager with the default one.
     */
    private void initPlaceholder() {
        PlaceholderLayout plUnlocked = mBinding.get().plUnlocked;
        mPlaceholderManager = new UnlockedMatchPlaceholderManager(mBinding.get()
                .srlFragmentUnlocked, () -> refreshData(false));
        plUnlocked.setPlaceholderManager(mPlaceholderManager);

        mViewModel.getLoadingStatus().removeObservers(this);
        mViewModel.getLoadingStatus().observe(this, state -> {
            // Sign-in is checked on each update; while signed out, the empty placeholder is shown
            // whatever the loading state is.
            if (UserUtils.isSignIn(getContext())) {
                mPlaceholderManager.showPlaceholder(state);
            } else {
                mPlaceholderManager.showEmpty();
            }
        });

        mViewModel.getMatchesError().removeObservers(this);
        mViewModel.getMatchesError().observe(this, status -> {
            // Only NO_PREDICTION changes anything, and other statuses leave the current manager in
            // place. On that status the layout switches to a manager built for it and shows its
            // empty view, with the same non-swipe retry action.
            if (status != null && status == UnlockTipsStatus.NO_PREDICTION) {
                mPlaceholderManager = new UnlockedMatchNoPredictionPlaceholderManager(
                        mBinding.get().srlFragmentUnlocked, () -> refreshData(false));
                plUnlocked.setPlaceholderManager(mPlaceholderManager);
                mPlaceholderManager.showEmpty();
            }
        });
    }

    /**
     * Builds the adapter, wraps it for group expansion, then hooks up data updates and paging.
     */
    private void initRecyclerView() {
        mAdapter = new UnlockedMatchesAdapter(this, mViewModel, mOnAdapterListener);
        RecyclerView rvUnlockedMatch = mBinding.get().rvUnlockedMatch;

        // No saved expansion state is passed in. The RecyclerView gets the wrapped adapter, not
        // mAdapter, and the manager is attached only after that adapter is set.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        RecyclerView.Adapter adapter = mRecyclerViewExpandableItemManager
                .createWrappedAdapter(mAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvUnlockedMatch.setLayoutManager(manager);
        rvUnlockedMatch.setAdapter(adapter);
        mRecyclerViewExpandableItemManager.attachRecyclerView(rvUnlockedMatch);

        // A null list is ignored and the previous rows stay; any other list replaces the adapter
        // data and redraws every row.
        mViewModel.getMatches().observe(this, list -> {
            if (list == null) {
                return;
            }

            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        });

        // mLoadNextObserver is handed to the listener. The overriding onLoadNext runs the
        // listener's own step first, then asks the view model for the next page.
        rvUnlockedMatch.addOnScrollListener(new RecyclerViewLoadMoreListener(rvUnlockedMatch,
                ObservableLayoutManagerWrapper.from(manager), mLoadNextObserver, 0) {
            @Override
            protected void onLoadNext() {
                super.onLoadNext();
                mViewModel.loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlFragmentUnlocked = mBinding.get().srlFragmentUnlocked;
        srlFragmentUnlocked.setColorSchemeColors(ColorUtils
                .getColors(srlFragmentUnlocked.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe passes true, while placeholder retries and sign-in changes pass false.
        srlFragmentUnlocked.setOnRefreshListener(() -> refreshData(true));

        // Null values are skipped, so the spinner keeps its current state.
        mViewModel.isRefreshing().observe(this, refreshing -> {
            if (refreshing != null) {
                srlFragmentUnlocked.setRefreshing(refreshing);
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public static UnlockedMatchesFragment newInstance() {
        return new UnlockedMatchesFragment();
    }

    /**
     * Single entry point for refetching; the flag tells the view model whether the request came
     * from the swipe gesture.
     */
    private void refreshData(boolean isRefresh) {
        mViewModel.refresh(isRefresh);
    }

    // Life cycle methods
    // -----------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch starts before any observer is added; LiveData hands each new observer its
        // latest value, so nothing set in between is lost.
        mViewModel.startFetch();
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so mViewModelFactory is set before onCreate needs
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a configuration change returns the same view model and its
        // LiveData.
        mViewModel = ViewModelProviders
                .of(this, mViewModelFactory)
                .get(UnlockedMatchViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentUnlockedMatchBinding binding
                = FragmentUnlockedMatchBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged TAG_LOAD_MORE for this fragment's context.
        VolleyHelper.INSTANCE.cancelAll(getContext(), TAG_LOAD_MORE);
    }

    @Override
    protected void onUserSignInStateChanged() {
        // Refetches through the non-swipe path, then rebuilds the placeholder so the sign-in check
        // and the default manager apply to the new state.
        refreshData(false);
        initPlaceholder();
    }

    // Inner classes
    // -----------------------------------------------------------------------------------------

    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {

        /**
         * Allows a new page only while no page load is running: true from isLoadingMore gives
         * false, and false or null gives true.
         */
        @Override
        public boolean shouldLoadNext() {
            Boolean value = mViewModel.isLoadingMore().getValue();
            return !(value == null ? false : value);
        }
    }

    // Listener
    // -----------------------------------------------------------------------------------------

    private UnlockedMatchesAdapter.AdapterListener mOnAdapterListener
            = new UnlockedMatchesAdapter.AdapterListener() {
        // Expansion changes go through the item manager, which holds the expanded state of each
        // group.
        @Override
        public void collapseGroup(int groupPosition) {
            mRecyclerViewExpandableItemManager.collapseGroup(groupPosition);
        }
        @Override
        public void expandGroup(int groupPosition) {
            mRecyclerViewExpandableItemManager.expandGroup(groupPosition);
        }

        @Override
        public void onClickMatch(String matchId) {
            // The match id is passed unchanged to the match screen's intent builder.
            startActivity(new MatchIntent.Builder(getContext(), matchId).build());
        }

        @Override
        public void onClickUser(String userId) {
            startActivity(new UserIntent.Builder(getContext(), userId).build());
        }
    };
}
