/*
 * Shows the notice list screen. Dagger injects the view model factory in onAttach, onCreate gets a
 * NoticeViewModel from it, and onActivityCreated starts loading and wires three observers. The
 * items LiveData feeds the adapter with available notices only. The refreshing LiveData drives the
 * swipe spinner. The loading status drives a placeholder whose retry action refreshes without
 * force, while a swipe refreshes with force. All views come from the binding kept in an
 * AutoClearedValue.
 */
package com.valrario.tipsterpro.ui.notice;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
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
import com.valrario.tipsterpro.databinding.FragmentNoticeListBinding;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class NoticeListFragment extends AbstractBaseFragment {

    private AutoClearedValue<FragmentNoticeListBinding> mBinding;
    private NoticeViewModel mNoticeViewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = mBinding.get().plFragmentNoticeList;
        // The placeholder manager wraps the swipe layout, and its retry calls refreshData(false);
        // a manual swipe calls refreshData(true) instead.
        final SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().srlFragmentNoticeList, () -> refreshData(false));
        placeholderLayout.setPlaceholderManager(placeholderManager);
        // Every loading status change is passed straight to the placeholder manager.
        mNoticeViewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRecyclerView() {
        NoticeListAdapter noticeListAdapter = new NoticeListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = mBinding.get().rvFragmentNoticeList;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(noticeListAdapter);

        mNoticeViewModel.getItems().observe(this, jsonNotices -> {
            // A null list is ignored, so the rows already shown stay on screen.
            if (jsonNotices == null) {
                return;
            }
            // Unavailable notices are dropped before display, and the adapter needs the explicit
            // notify because setData does not issue one.
            noticeListAdapter.setData(NoticeHelper.filterAvailable(jsonNotices));
            noticeListAdapter.notifyDataSetChanged();
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = mBinding.get().srlFragmentNoticeList;

        // The spinner cycles through the theme's accent colors.
        @ColorInt int[] colors = ColorUtils.getColors(swipeRefreshLayout.getContext(), ColorUtils.ColorType.ACCENT);
        swipeRefreshLayout.setColorSchemeColors(colors);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData(true));

        mNoticeViewModel.getRefreshing().observe(this, isRefreshing -> {
            // The spinner changes only on non-null values, so a null emission leaves it as it is.
            if (isRefreshing != null) {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }

    private void refreshData(boolean forceRefresh) {
        mNoticeViewModel.refresh(forceRefresh);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is requested before the observers are attached; LiveData still passes its latest
        // value to each observer when it becomes active.
        mNoticeViewModel.loadIfNeeded();
        initRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreate uses
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its data survive configuration
        // changes.
        mNoticeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NoticeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentNoticeListBinding binding = FragmentNoticeListBinding.inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);

        return binding.getRoot();
    }

    @Override
    protected void onUserSignInStateChanged() {

    }
}
