/*
 * Shows a paged leaderboard of users in a RecyclerView backed by LeaderBordViewModel, with a sort
 * spinner and an open-prediction switch placed in a custom action bar view. onActivityCreated
 * starts the fetch and then wires observers: the list and own-rank LiveData feed
 * LeaderBoardAdapter, the refreshing flag drives the SwipeRefreshLayout, and the loading status
 * drives the placeholder. Sort and switch changes are saved through PrefsUtils and call
 * refreshData, which stops scrolling and has the view model reload from the first page. Scrolling
 * near the end calls loadMore, gated by LoadNextObserver, and follow, unlock and extend actions
 * from rows go through FollowButtonHelper.
 */
package com.valrario.tipsterpro.ui.leaderboard;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.ChangeLeaderBoardSortingEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.databinding.FragmentLeaderBoardBinding;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.adapter.SortTypeSpinnerAdapter;
import com.valrario.tipsterpro.ui.follow.FollowingAdapterListener;
import com.valrario.tipsterpro.ui.main.AbstractMainFragment;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class LeaderBoardFragment extends AbstractMainFragment {

    /**
     * Request code sent with the user page intent in onClickUser; onActivityResult refetches
     * mTempUser only when the returning request carries this code.
     */
    private static final int REQ_CODE_FROM_USER = 3498;

    /**
     * Holds the view binding through AutoClearedValue tied to the fragment lifecycle; every init
     * method reads views through mBinding.get(), so they can only run after onCreateView has set
     * it.
     */
    private AutoClearedValue<FragmentLeaderBoardBinding> mBinding;
    LeaderBordViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private View mActionBarView;
    private View mGoToTop;

    private LinearLayoutManager mLinearLayoutManager;
    private LeaderBoardAdapter mAdapter;
    private final LoadNextObserver mLoadNextObserver = new LoadNextObserver();
    private RecyclerView mRecyclerView;
    private SortTypeSpinnerAdapter mSortTypeSpinnerAdapter;
    private AppCompatSpinner mSortingSpinner;
    /**
     * Sort type last applied, seeded from preferences in onCreate, so the spinner's first
     * selection report, which carries the saved type, is ignored by mOnSortItemSelect.
     */
    private LeaderBoardSortType mLastSortType;
    private FollowButtonHelper mFollowButtonHelper;

    private final AdapterView.OnItemSelectedListener
            mOnSortItemSelect = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            LeaderBoardSortType sortType = mSortTypeSpinnerAdapter.getSortType(i);
            // A type equal to the last applied one means nothing changed, for example the spinner
            // reporting its initial selection, so nothing is saved, sent or reloaded.
            if (sortType == mLastSortType) {
                return;
            }

            // Saved so that initActionBarView selects this sort the next time the action bar view
            // is built.
            PrefsUtils.setLeaderBoardSortType(getContext(), sortType);
            mLastSortType = sortType;

            // Analytics
            AnalyticsHelper.INSTANCE.sendEvent(new ChangeLeaderBoardSortingEvent(sortType));

            // The adapter is given the new type first, then refreshData(true) reloads from page 0
            // with the swipe indicator shown.
            mAdapter.setSortType(sortType);
            refreshData(true);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    // User whose page was opened from the list; its follow state is fetched again on return
    private JsonUser mTempUser;

    /**
     * Row callbacks from LeaderBoardAdapter: follow goes straight to FollowButtonHelper, while
     * unfollow, extend and unlock first open a confirm dialog hosted by this fragment.
     */
    private final FollowingAdapterListener mAdapterListener = new FollowingAdapterListener() {
        @Override
        public void doFollow(JsonUser user) {
            mFollowButtonHelper.follow(user);
        }

        @Override
        public void doUnFollow(JsonUser user) {
            mFollowButtonHelper.openUnFollowConfirmDialog(LeaderBoardFragment.this, user);
        }

        @Override
        public void onClickExtend(JsonUser user) {
            mFollowButtonHelper.openExtendUserConfirmDialog(LeaderBoardFragment.this, user);
        }

        @Override
        public void onClickLock(JsonUser user) {
            mFollowButtonHelper.openUnlockUserConfirmDialog(LeaderBoardFragment.this, user);
        }

        @Override
        public void onClickMyUser(String userId) {
            // The own user page is started without a request code, so returning from it does not
            // reach the refetch in onActivityResult.
            startActivity(new UserIntent.Builder(getContext(), userId)
                    .build());
        }

        @Override
        public void onClickUser(JsonUser user) {
            startActivityForResult(new UserIntent.Builder(getContext(), user.getUserId())
                    .build(), REQ_CODE_FROM_USER);
            mTempUser = user;
        }
    };

    public static LeaderBoardFragment newInstance() {
        return new LeaderBoardFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is already set when onCreate
        // builds the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the view model to this fragment, so it outlives view
        // recreation and startFetch can skip a fetch for data it already holds.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaderBordViewModel.class);
        // The lambda reads mAdapter only when the helper calls it; mAdapter is created later in
        // initRecyclerView, and any change the helper reports redraws the whole list.
        mFollowButtonHelper = new FollowButtonHelper(getContext(), () -> mAdapter.notifyDataSetChanged());

        mLastSortType = PrefsUtils.getLeaderBoardSortType(getContext());

        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_ranking, menu);
        setupMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLeaderBoardBinding binding = FragmentLeaderBoardBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        mFollowButtonHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * The dialog's user is subscribed, not the mTempUser field.
     */
    public void onDialogConfirmExtend(JsonUser user) {
        mFollowButtonHelper.subscribe(user);
    }

    public void onDialogConfirmSubscribe(JsonUser jsonUser) {
        mFollowButtonHelper.subscribe(jsonUser);
    }

    public void onDialogConfirmUnFollow(JsonUser jsonUser) {
        mFollowButtonHelper.unFollow(jsonUser);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // mActionBarView is built in initActionBarView; with only DISPLAY_SHOW_CUSTOM set, the
        // custom view replaces the title and home options.
        actionBar.setCustomView(mActionBarView);
    }

    @SuppressLint("InflateParams")
    private void initActionBarView() {
        // There is no parent yet; the view is handed to the action bar in setupActionBar.
        mActionBarView = LayoutInflater.from(getContext()).inflate(R.layout.inflate_view_action_bar_ranking, null);
        SwitchCompat tgOpenPrediction = mActionBarView.findViewById(R.id.tgOpenPrediction);
        // The checked state is restored before the listener is attached, so setting the saved
        // value does not trigger a reload.
        tgOpenPrediction.setChecked(PrefsUtils.isLeaderBoardOpenPrediction(getContext()));
        tgOpenPrediction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reports matching the stored flag are ignored, so only a real toggle saves the flag
            // and reloads.
            if (PrefsUtils.isLeaderBoardOpenPrediction(getContext()) == isChecked) {
                return;
            }

            PrefsUtils.setLeaderBoardOpenPrediction(getContext(), isChecked);
            refreshData(true);
        });

        mSortingSpinner = mActionBarView.findViewById(R.id.spinner_sort_ranking);
        mSortTypeSpinnerAdapter = new SortTypeSpinnerAdapter(getContext(), mSortingSpinner);
        mSortingSpinner.setAdapter(mSortTypeSpinnerAdapter);
        // The listener is attached before setSelection below, so the initial selection also passes
        // through mOnSortItemSelect, where the mLastSortType check stops it.
        mSortingSpinner.setOnItemSelectedListener(mOnSortItemSelect);

        LeaderBoardSortType leaderBoardSortType = PrefsUtils.getLeaderBoardSortType(getContext());
        int itemPosition = mSortTypeSpinnerAdapter.getItemPosition(leaderBoardSortType);
        // A type missing from the adapter gives -1, which falls back to position 0; if that entry
        // differs from mLastSortType, the listener saves it and reloads.
        mSortingSpinner.setSelection(itemPosition < 0 ? 0 : itemPosition);
    }

    private void initPlaceholder() {
        PlaceholderLayout plRanking = mBinding.get().plRanking;
        // The placeholder's retry action reloads with refreshData(false), so no swipe indicator is
        // shown for it.
        SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentRanking, () -> refreshData(false));
        plRanking.setPlaceholderManager(placeholderManager);

        // Every loading status the view model posts is handed to the placeholder manager to decide
        // what to show.
        viewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        mAdapter = new LeaderBoardAdapter(this, viewModel, mAdapterListener);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView = mBinding.get().rvRanking;
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step re-evaluates whether the go-to-top button is shown.
                updateGoToTop();
            }
        });

        viewModel.getLeaderBoards().observe(this, jsonLeaderBoardUsers -> {
            // A null list, posted after a load that did not succeed, is also handed to the
            // adapter.
            mAdapter.setRawData(jsonLeaderBoardUsers);
            mAdapter.notifyDataSetChanged();
        });

        viewModel.getMyLeaderBoard().observe(this, myLeaderBoard -> {
            mAdapter.setMyData(myLeaderBoard);
            mAdapter.notifyDataSetChanged();
        });

        viewModel.isLoadingMore().observe(this, aBoolean -> {
            // Only a finished next-page load (false) stops an ongoing fling; true and null are
            // ignored.
            if (aBoolean == null || aBoolean) {
                return;
            }
            stopScrolling();
        });

        // Asks for the next page when scrolling nears the end of the list, but only when
        // LoadNextObserver allows it.
        mRecyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(mRecyclerView, ObservableLayoutManagerWrapper.from(mLinearLayoutManager), mLoadNextObserver, 0) {
            @Override
            protected void onLoadNext() {
                super.onLoadNext();
                viewModel.loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlFragmentRanking = mBinding.get().srlFragmentRanking;
        srlFragmentRanking.setColorSchemeColors(ColorUtils.getColors(srlFragmentRanking.getContext(), ColorUtils.ColorType.ACCENT));
        // Pull-to-refresh reloads with showLoading true, so the view model's LOADING emission
        // keeps the indicator on until the result arrives.
        srlFragmentRanking.setOnRefreshListener(() -> refreshData(true));

        viewModel.isRefreshing().observe(this, refreshing -> {
            if (refreshing == null) {
                // A null value leaves the indicator as it is.
                return;
            }
            srlFragmentRanking.setRefreshing(refreshing);
        });
    }

    private void initView() {
        mGoToTop = mBinding.get().vGoToTop;
        mGoToTop.setOnClickListener(v -> {
            // Jumps to the top without animation, halts any fling and hides the button right away
            // rather than waiting for a scroll callback.
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
            stopScrolling();
            mGoToTop.setVisibility(View.INVISIBLE);
        });
    }

    private void refreshData(boolean showLoading) {
        // Halts any fling before the view model restarts from page 0.
        stopScrolling();
        viewModel.refresh(showLoading);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch is requested before observers are attached; LiveData hands each new observer
        // the latest value, so anything posted meanwhile still reaches the views.
        viewModel.startFetch();

        // initRecyclerView creates mAdapter and mRecyclerView, which later callbacks use, and
        // initView sets mGoToTop, which updateGoToTop reads.
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
        initActionBarView();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code; without a remembered user there is nothing to refetch.
        if (requestCode == REQ_CODE_FROM_USER && mTempUser != null) {
            mFollowButtonHelper.fetch(mTempUser);
        }
    }

    private void stopScrolling() {
        mRecyclerView.stopScroll();
    }

    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {
        @Override
        public boolean shouldLoadNext() {
            Boolean isLoadingMore = viewModel.isLoadingMore().getValue();
            // Loading is allowed unless the flag is true: null counts as not loading, so null
            // gives !(false), which is true, and the first next-page request passes.
            return !(isLoadingMore == null ? false : isLoadingMore);
        }
    }

    private void updateGoToTop() {
        // Hidden while item 0 or 1 is the first fully visible item, or when none is fully visible
        // (-1); from position 2 on, the button shows.
        mGoToTop.setVisibility(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onRefreshRequested() {
        // A refresh requested through AbstractMainFragment reloads without the swipe indicator.
        refreshData(false);
    }
}
