/*
 * Shows the full payment history with paging. It reuses the parent's refresh and placeholder setup
 * but replaces the list setup, leaving out the see-all row and adding a scroll listener that asks
 * the view model for the next page. A nested observer blocks new page loads while one is already
 * running.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.valrario.android.widget.recyclerview.ObservableLayoutManagerWrapper;
import com.valrario.android.widget.recyclerview.RecyclerViewLoadMoreListener;

public class PaymentHistorySeeAllFragment extends PaymentHistoryFragment {

    private LoadNextObserver mLoadNextObserver = new LoadNextObserver();

    public static PaymentHistorySeeAllFragment newInstance() {
        return new PaymentHistorySeeAllFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must run before super.onActivityCreated, which pushes the user id that starts the first
        // request; getRequest reads the limit at call time, so this screen fetches 14 entries per
        // page instead of 6.
        viewModel.setLimit(14);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setUpRecyclerView() {
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(this, viewModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = binding.get().rvPaymentHistory;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        viewModel.getHistory()
                .observe(this, history -> {
                    if (history == null) {
                        return;
                    }
                    adapter.setRawData(history);
                    adapter.notifyDataSetChanged();
                });

        RecyclerViewLoadMoreListener loadMoreListener =
                        new RecyclerViewLoadMoreListener(recyclerView,
                                ObservableLayoutManagerWrapper.from(linearLayoutManager),
                                mLoadNextObserver, 0) {
                            @Override
                            protected void onLoadNext() {
                                // After the listener's own handling, the view model fetches the
                                // next page; loadMore ignores the call when nothing has loaded yet
                                // or a load is running.
                                super.onLoadNext();
                                viewModel.loadMore();
                            }
                        };
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    private class LoadNextObserver extends  RecyclerViewLoadMoreListener.LoadingNextObserver {

        @Override
        public boolean shouldLoadNext() {
            Log.d("devtrace", "shouldLoadNext");
            Boolean isLoadingMore = viewModel.isLoadingMore().getValue();
            // A null flag, as before any load has started, counts as not loading, so the next page
            // may load.
            return !(isLoadingMore == null ? false : isLoadingMore);
        }
    }

}
