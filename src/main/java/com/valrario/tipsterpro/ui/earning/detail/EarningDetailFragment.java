/*
 * Hosts the earning detail list. onAttach injects the view-model factory, onCreate obtains
 * EarningDetailViewModel with it, and onCreateView inflates the binding and holds it in an
 * AutoClearedValue. onActivityCreated then starts loading for the current user and wires the list,
 * swipe refresh and placeholder to the view model's LiveData, relying on both viewModel and
 * binding already being set by the earlier callbacks. A swipe calls refresh(true) and the
 * placeholder's retry calls refresh(false). Subclasses can replace setupList.
 */
package com.valrario.tipsterpro.ui.earning.detail;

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
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentPaymentDetailBinding;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EarningDetailFragment extends AbstractBaseFragment {
    /**
     * Filled by AndroidSupportInjection in onAttach, before onCreate reads it.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;

    protected EarningDetailViewModel viewModel;
    protected AutoClearedValue<FragmentPaymentDetailBinding> binding;

    private void initPlaceholder() {
        PlaceholderLayout placeholder = binding.get().plPaymentDetail;
        // The manager gets the refresh layout and a retry action that reloads without a
        // manual-refresh flag.
        SimpleAlignTopPlaceholderManager manager = new SimpleAlignTopPlaceholderManager(
                binding.get().srlPaymentDetail,
                () -> refreshData(false)
        );
        placeholder.setPlaceholderManager(manager);
        // Each loading-status change decides which placeholder the manager shows.
        viewModel.getLoadingStatus().observe(this, manager::showPlaceholder);
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout refreshLayout = binding.get().srlPaymentDetail;
        refreshLayout.setColorSchemeColors(ColorUtils.getColors(refreshLayout.getContext(), ColorUtils.ColorType.ACCENT));
        refreshLayout.setOnRefreshListener(() -> refreshData(true));
        // Null values are skipped so the spinner state changes only on real true or false updates.
        viewModel.getRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing == null) return;
            refreshLayout.setRefreshing(isRefreshing);
        });
    }

    public static EarningDetailFragment newInstance() {
        return new EarningDetailFragment();
    }

    void refreshData(boolean manualRefresh) {
        viewModel.refresh(manualRefresh);
    }

    protected void setupList(Bundle savedInstanceState) {
        EarningDetailAdapter adapter = new EarningDetailAdapter(this, savedInstanceState);
        // This list shows the see-all card and does not call setViewModel, so it never shows a
        // loading row.
        adapter.showSeeAll();
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = binding.get().rvPaymentDetail;
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        // Each non-null list replaces the adapter's rows, and a full notify follows because
        // setData sends none.
        viewModel.getDetails().observe(this, payments -> {
            if (payments == null) return;
            adapter.setData(payments);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onUserSignInStateChanged() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts before the observers are added; LiveData delivers its latest value to
        // observers once they become active, so an early result is not lost.
        viewModel.startLoading(UserUtils.getCurrentUserId());
        setupList(savedInstanceState);
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set early in the lifecycle.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment keeps it across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EarningDetailViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPaymentDetailBinding dataBinding = FragmentPaymentDetailBinding.inflate(inflater, container, false);
        binding = new AutoClearedValue<>(getLifecycle(), dataBinding);
        return dataBinding.getRoot();
    }
}
