/*
 * Shows a short payment history list with pull-to-refresh and a placeholder for loading and empty
 * states, all driven by PaymentHistoryViewModel. Injection happens in onAttach, the view model is
 * obtained in onCreate and the view binding is made in onCreateView. onActivityCreated then pushes
 * the current user id to start loading before it wires the list, refresh layout and placeholder to
 * the view model's LiveData. Subclasses can override setUpRecyclerView to change how the list is
 * built.
 */
package com.valrario.tipsterpro.ui.earning.history;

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
import com.valrario.tipsterpro.databinding.FragmentPaymentHistoryBinding;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PaymentHistoryFragment extends AbstractBaseFragment {

    /**
     * Holds the binding made in onCreateView; the setup methods below read it through get(), so
     * they must run only after the view exists.
     */
    protected AutoClearedValue<FragmentPaymentHistoryBinding> binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment by ViewModelProviders, so it survives configuration changes together
     * with the history it has loaded.
     */
    protected PaymentHistoryViewModel viewModel;

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = binding.get().plPaymentHistory;
        // The placeholder's retry action refreshes without the swipe spinner, so loading progress
        // is shown by the placeholder instead.
        SimpleAlignTopPlaceholderManager placeholderManager = new SimpleAlignTopPlaceholderManager(
                binding.get().srlPaymentHistory,
                () -> refresh(false));
        placeholderLayout.setPlaceholderManager(placeholderManager);
        // Each UiState the view model publishes is forwarded to the placeholder manager.
        viewModel.getLoadingStatus().observe(this, placeholderManager::showPlaceholder);
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srl = binding.get().srlPaymentHistory;
        srl.setColorSchemeColors(ColorUtils.getColors(srl.getContext(), ColorUtils.ColorType.ACCENT));
        // A swipe passes true, so the view model reports progress through the refreshing flag
        // rather than through the placeholder.
        srl.setOnRefreshListener(() -> refresh(true));

        viewModel.getRefreshing().observe(this, isRefreshing -> {
            if (isRefreshing != null) {
                srl.setRefreshing(isRefreshing);
            }
        });
    }

    public static PaymentHistoryFragment newInstance() {
        return new PaymentHistoryFragment();
    }

    void refresh(boolean force) {
        viewModel.refresh(force);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pushing the user id starts the first request; the observers registered next still
        // receive the latest values, because LiveData delivers its current value to an observer
        // once it becomes active.
        viewModel.onUserIdChanged(UserUtils.getCurrentUserId());
        setUpRecyclerView();
        initRefreshLayout();
        initPlaceholder();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and therefore before onCreate, which needs
        // viewModelFactory to be set.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PaymentHistoryViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentPaymentHistoryBinding mBinding =
                FragmentPaymentHistoryBinding.inflate(inflater, container, false);
        binding = new AutoClearedValue<>(getLifecycle(), mBinding);
        return mBinding.getRoot();
    }

    @Override
    protected void onUserSignInStateChanged() {

    }

    protected void setUpRecyclerView() {
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(this, viewModel);
        // Enabled before any data arrives so the first list the adapter builds already ends with
        // the see-all row.
        adapter.enableSeeAll();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = binding.get().rvPaymentHistory;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        viewModel.getHistory()
                .observe(this, jsonPaymentHistoryDetails -> {
                    if (jsonPaymentHistoryDetails == null) {
                        return;
                    }
                    adapter.setRawData(jsonPaymentHistoryDetails);
                    // setRawData only rebuilds the adapter's list, so this full change
                    // notification is what redraws the rows.
                    adapter.notifyDataSetChanged();
                });
    }

}
