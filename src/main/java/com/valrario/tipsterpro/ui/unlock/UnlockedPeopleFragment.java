/*
 * Shows the user's unlocked tipsters whose subscription is still running, with pull-to-refresh and
 * a placeholder for loading, empty and signed-out states. onAttach injects, onCreate sets up the
 * view model and FollowButtonHelper, onCreateView inflates the binding, and onActivityCreated
 * starts the fetch and does the wiring. The view model's user list is filtered by subscription end
 * time before it reaches UnlockedPeopleAdapter. The extend button asks FollowButtonHelper to open
 * a confirmation, and onDialogConfirmExtend hands a user to the helper's subscribe.
 */
package com.valrario.tipsterpro.ui.unlock;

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

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.FollowButtonHelper;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentUnlockedPeopleBinding;
import com.valrario.tipsterpro.io.model.JsonSubscribe;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.user.UserIntent;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnlockedPeopleFragment extends AbstractBaseFragment {

    UnlockedPeopleViewModel mViewModel;
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    private AutoClearedValue<FragmentUnlockedPeopleBinding> mBinding;
    private UnlockedPeopleAdapter mAdapter;
    /**
     * Created in onCreate and released in onDestroy; it was given a callback that redraws the
     * whole list.
     */
    private FollowButtonHelper mFollowButtonHelper;

    /**
     * Keeps a user only when subscription info and its end exist and the end is strictly after the
     * current time. With now = 1000, an end of 1500 is kept, while an end of 1000, a null end or
     * missing subscription info drops the user. Input order is preserved, and an empty input gives
     * an empty list.
     */
    private ArrayList<JsonUser> filterExpired(List<JsonUser> data) {
        ArrayList<JsonUser> validUser = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (JsonUser user : data) {
            JsonSubscribe subscribe = user.getSubscribeInfo();
            if (subscribe != null && subscribe.getEnd() != null &&
                    subscribe.getEnd().getMilliSec() > now) {
                validUser.add(user);
            }
        }

        return validUser;
    }

    /**
     * Runs again on every sign-in change, so the old loading observer is removed before a new one
     * is added. Each call builds a fresh manager that the new lambda captures.
     */
    private void initPlaceholder() {
        PlaceholderLayout plUnlocked = mBinding.get().plUnlocked;
        SimpleAlignTopPlaceholderManager placeholderManager
                = new UnlockedPeoplePlaceholderManager(mBinding.get().srlFragmentUnlocked
                , () -> refreshData(false));
        plUnlocked.setPlaceholderManager(placeholderManager);

        mViewModel.getLoadingStatus().removeObservers(this);
        mViewModel.getLoadingStatus().observe(this, state -> {
            // mAdapter must already exist here, which holds because initRecyclerView runs before
            // initPlaceholder. Its count is that of the filtered list.
            if (UserUtils.isSignIn(getContext())) {
                // A list whose subscriptions have all ended shows the empty placeholder.
                placeholderManager.showPlaceholder(state == UiState.SUCCESS && mAdapter.getItemCount() == 0
                        ? UiState.EMPTY : state);
            } else {
                // While signed out, the empty placeholder is shown whatever the state is, and
                // UnlockedPeoplePlaceholderManager then inflates its sign-in layout.
                placeholderManager.showEmpty();
            }
        });
    }

    private void initRecyclerView() {
        // The listener field is set when the fragment is constructed, so it is ready here.
        mAdapter = new UnlockedPeopleAdapter(getContext(), mUnlockedPeopleListener);
        RecyclerView rvUnlockedPeople = mBinding.get().rvUnlockedPeople;
        rvUnlockedPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUnlockedPeople.setAdapter(mAdapter);

        // A null list is ignored and the previous rows stay.
        mViewModel.getUsers().observe(this, list -> {
            if (list == null) {
                return;
            }

            // Filtering happens here, before the view model reports SUCCESS for the unfiltered
            // list.
            mAdapter.setData(filterExpired(list));
            // setData does not notify, so this redraw is required.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlFragmentUnlocked = mBinding.get().srlFragmentUnlocked;
        srlFragmentUnlocked.setColorSchemeColors(ColorUtils
                .getColors(srlFragmentUnlocked.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe passes true, and the view model then shows a LOADING emission only as the
        // spinner, not through the placeholder.
        srlFragmentUnlocked.setOnRefreshListener(() -> refreshData(true));

        // Null values are skipped, so the spinner keeps its current state.
        mViewModel.isRefreshing().observe(this, refreshing -> {
            if (refreshing != null) {
                srlFragmentUnlocked.setRefreshing(refreshing);
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    public static UnlockedPeopleFragment newInstance() {
        return new UnlockedPeopleFragment();
    }

    /**
     * Retries from the placeholder and sign-in changes pass false; the swipe passes true.
     */
    private void refreshData(boolean isRefresh) {
        mViewModel.refresh(isRefresh);
    }

    // Life cycle methods
    // -----------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Does nothing when the view model already has a state. initRecyclerView must come before
        // initPlaceholder, because the loading observer reads mAdapter.
        mViewModel.startFetch();
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the factory is set before onCreate uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so it survives a configuration change, and startFetch then skips the
        // refetch.
        mViewModel = ViewModelProviders
                .of(this, mViewModelFactory)
                .get(UnlockedPeopleViewModel.class);

        // The adapter is created later, so it is looked up when the callback runs
        mFollowButtonHelper = new FollowButtonHelper(getContext(), () -> mAdapter.notifyDataSetChanged());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentUnlockedPeopleBinding binding
                = FragmentUnlockedPeopleBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The helper is released before the fragment's own teardown.
        mFollowButtonHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Public so code outside this fragment can confirm an extension; the user goes straight to the
     * helper's subscribe.
     */
    public void onDialogConfirmExtend(JsonUser user) {
        mFollowButtonHelper.subscribe(user);
    }

    @Override
    protected void onUserSignInStateChanged() {
        // Passing false keeps LOADING on the placeholder path; the placeholder is then rebuilt for
        // the new sign-in state.
        refreshData(false);
        initPlaceholder();
    }

    // Listener
    // -----------------------------------------------------------------------------------------

    private UnlockedPeopleAdapter.OnUnlockedPeopleListener mUnlockedPeopleListener
            = new UnlockedPeopleAdapter.OnUnlockedPeopleListener() {
        @Override
        public void onClickExtend(JsonUser user) {
            // Hands this fragment and the tapped user to the helper that opens the confirmation
            // dialog.
            mFollowButtonHelper.openExtendUserConfirmDialog(UnlockedPeopleFragment.this, user);
        }

        @Override
        public void onClickUser(String userId) {
            Intent intent = new UserIntent.Builder(getContext(), userId).build();
            startActivity(intent);
        }
    };
}
