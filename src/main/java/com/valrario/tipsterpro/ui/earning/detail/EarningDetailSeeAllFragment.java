/*
 * Full-list variant of the earning detail screen that keeps the parent's loading, refresh and
 * placeholder wiring. Its setupList drops the see-all card and links the adapter to the view
 * model's loading-more flag. It also adds a scroll listener that calls loadMore near the end of
 * the list, but only while no load is in progress. The page limit is set before the parent's
 * onActivityCreated, so it is already in place when loading starts.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;

public class EarningDetailSeeAllFragment extends EarningDetailFragment {
    /**
     * Shared gate the scroll listener asks before requesting the next page.
     */
    private LoadNextObserver mLoadNextObserver = new LoadNextObserver();

    public static EarningDetailSeeAllFragment newInstance() {
        return new EarningDetailSeeAllFragment();
    }

    @Override
    protected void setupList(Bundle savedInstanceState) {
        EarningDetailAdapter adapter = new EarningDetailAdapter(this, savedInstanceState);
        adapter.setViewModel(viewModel);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = binding.get().rvPaymentDetail;
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        viewModel.getDetails().observe(this, payments -> {
            if (payments == null) return;
            adapter.setData(payments);
            adapter.notifyDataSetChanged();
        });
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(recyclerView,
                ObservableLayoutManagerWrapper.from(lm), mLoadNextObserver, 0) {
            @Override
            protected void onLoadNext() {
                super.onLoadNext();
                // Paging goes through the view model; its loading-more flag then adds or removes
                // the adapter's loading row.
                viewModel.loadMore();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must come before super, which calls startLoading.
        viewModel.setLimit(10);
        super.onActivityCreated(savedInstanceState);
    }

    private class LoadNextObserver extends RecyclerViewLoadMoreListener.LoadingNextObserver {
        @Override
        public boolean shouldLoadNext() {
            Boolean loadingMore = viewModel.isLoadingMore().getValue();
            // A missing value counts as idle: null gives true, false gives true, and true gives
            // false.
            return !(loadingMore != null && loadingMore);
        }
    }
}
