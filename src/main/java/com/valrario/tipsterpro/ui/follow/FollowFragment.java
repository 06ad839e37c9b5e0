/*
 * Shows one user-list page, with the subclass choosing following or followers through getLanding.
 * The page supports pull-to-refresh, a placeholder for loading states, and paging on scroll. State
 * lives in FollowViewModel: the fragment starts the fetch, then observes the users, refreshing
 * flag, loading-more flag and loading status to drive the adapter, spinner and placeholder.
 * Follow, unfollow and extend actions go through FollowButtonHelper, whose callback redraws the
 * list. The lifecycle order matters: injection in onAttach, view model and helper in onCreate,
 * binding in onCreateView, then fetch and view setup in onActivityCreated.
 */
package com.valrario.tipsterpro.ui.follow;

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

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.databinding.FragmentFollowBinding;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class FollowFragment extends AbstractBaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FollowViewModel mFollowViewModel;

    private String mUserId;

    private SimpleAlignTopPlaceholderManager mPlaceholderManager;

    private FollowAdapter mAdapter;
    private FollowButtonHelper mFollowButtonHelper;
    private AutoClearedValue<FragmentFollowBinding> mBinding;

    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {

        @Override
        public boolean shouldLoadNext() {
            // A null value means paging has not started, so loading is allowed. A value of true
            // blocks a second request while one page is still loading.
            final Boolean isLoadingMore = mFollowViewModel.isLoadingMore().getValue();
            return isLoadingMore == null || !isLoadingMore;
        }
    }

    private LoadNextObserver mLoadNextObserver = new LoadNextObserver();

    /**
     * Follow happens at once, while unfollow, unlock and extend first open a confirm dialog given
     * this fragment. User clicks open that user's profile screen.
     */
    private FollowingAdapterListener mAdapterListener = new FollowingAdapterListener() {
        @Override
        public void doFollow(JsonUser user) {
            mFollowButtonHelper.follow(user);
        }

        @Override
        public void doUnFollow(JsonUser user) {
            mFollowButtonHelper.openUnFollowConfirmDialog(FollowFragment.this, user);
        }

        @Override
        public void onClickLock(JsonUser user) {
            mFollowButtonHelper.openUnlockUserConfirmDialog(FollowFragment.this, user);
        }

        @Override
        public void onClickExtend(JsonUser user) {
            mFollowButtonHelper.openExtendUserConfirmDialog(FollowFragment.this, user);
        }

        @Override
        public void onClickMyUser(String userId) {
            startActivity(new UserIntent.Builder(getContext(), userId).build());
        }

        @Override
        public void onClickUser(JsonUser origin) {
            startActivity(new UserIntent.Builder(getContext(), origin.getUserId()).build());
        }

    };

    private void initPlaceholder() {
        final PlaceholderLayout plFollow = mBinding.get().plFollow;

        // Retry from the placeholder passes forced=false, while a swipe passes true.
        mPlaceholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentFollow,
                () -> refreshData(false));
        plFollow.setPlaceholderManager(mPlaceholderManager);

        mFollowViewModel.getLoadingStatus().observe(this, mPlaceholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        // The adapter observes the view model in its constructor, so it is created here, after
        // onCreate has set mFollowViewModel.
        mAdapter = new FollowAdapter(this, mFollowViewModel, mAdapterListener);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        final RecyclerView rvFollow = mBinding.get().rvFollow;
        rvFollow.setLayoutManager(linearLayoutManager);
        rvFollow.setAdapter(mAdapter);

        // A null list is skipped. Otherwise the rows are rebuilt and the whole list is redrawn.
        mFollowViewModel.getUsers().observe(this, users -> {
            if (users == null) {
                return;
            }

            mAdapter.setData(users);

            mAdapter.notifyDataSetChanged();
        });
        // onLoadNext requests the next page. The view model's loading-more flag then shows the
        // adapter's loading row and makes shouldLoadNext return false until loading ends.
        rvFollow.addOnScrollListener(new RecyclerViewLoadMoreListener(rvFollow,
                ObservableLayoutManagerWrapper.from(linearLayoutManager),
                mLoadNextObserver, 0) {
            @Override
            protected void onLoadNext() {
                super.onLoadNext();
                mFollowViewModel.loadMore();
            }
        });
    }

    private void initRefreshLayout() {
        final SwipeRefreshLayout srlFragmentFollow = mBinding.get().srlFragmentFollow;
        srlFragmentFollow.setColorSchemeColors(ColorUtils.getColors(srlFragmentFollow.getContext(),
                ColorUtils.ColorType.ACCENT));
        srlFragmentFollow.setOnRefreshListener(() -> refreshData(true));

        // Keeps the spinner in step with the view model, including refreshes not started by a
        // swipe. A null value is ignored.
        mFollowViewModel.isRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing == null) {
                return;
            }
            srlFragmentFollow.setRefreshing(isRefreshing);
        });
    }

    void refreshData(boolean forced) {
        mFollowViewModel.refresh(forced);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch starts before the observers below are registered. LiveData still delivers its
        // latest value to each observer once it is active, so an early result is not lost.
        mFollowViewModel.startFetch(mUserId, getLanding());

        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that viewModelFactory is filled before onCreate
        // needs it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFollowViewModel = ViewModelProviders.of(this, viewModelFactory).get(FollowViewModel.class);

        // The callback reads mAdapter when it fires, which works only after onActivityCreated has
        // created the adapter.
        mFollowButtonHelper = new FollowButtonHelper(getContext(), () -> mAdapter.notifyDataSetChanged());

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mUserId stays null and is passed to startFetch as it is.
            mUserId = bundle.getString("EXTRA_USER_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final FragmentFollowBinding binding = FragmentFollowBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        mFollowButtonHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Both extend and subscribe confirmations end in the same subscribe call.
     */
    public void onDialogConfirmExtend(JsonUser origin) {
        mFollowButtonHelper.subscribe(origin);
    }

    public void onDialogConfirmSubscribe(JsonUser origin) {
        mFollowButtonHelper.subscribe(origin);
    }

    public void onDialogConfirmUnFollow(JsonUser origin) {
        mFollowButtonHelper.unFollow(origin);
    }

    @Override
    protected void onUserSignInStateChanged() {

    }

    /**
     * Picks which list this page fetches, and is passed to startFetch.
     */
    protected abstract FollowIntent.FollowLanding getLanding();
}
