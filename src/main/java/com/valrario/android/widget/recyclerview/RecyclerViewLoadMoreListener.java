package com.valrario.android.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewLoadMoreListener extends RecyclerViewItemChangeObserver {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.LayoutManager mLayoutManager;
    private final LoadingObserver mLoadingObserver;
    private final int mThreshold;

    /**
     * @param recyclerView The RecyclerView to observe
     * @param wrapper      Wrapper for the layout manager attached to <var>recyclerView</var>
     * @param loadingObserver Flags for checking eligibility for loading more (previous and/or next)
     * @param thresholdPerSpan Threshold to be adjusted for <var>wrapper</var>
     */
    public RecyclerViewLoadMoreListener(@NonNull RecyclerView recyclerView,
                                        @NonNull ObservableLayoutManagerWrapper wrapper,
                                        @NonNull LoadingObserver loadingObserver,
                                        int thresholdPerSpan) {
        super(wrapper);
        mRecyclerView = recyclerView;
        mLayoutManager = wrapper.getLayoutManager();
        mLoadingObserver = loadingObserver;
        // The threshold is counted in items. Example: 2 per span on a 3-span grid gives 6. The
        // span count is read only once, here.
        mThreshold = thresholdPerSpan * wrapper.getSpanCount();
    }

    /**
     * Posts {@link #onLoadPrevious()} or {@link #onLoadNext()} when {@link LoadingObserver}
     * allows it and the visible items are within the threshold of the list's start or end.
     */
    private void checkForLoadMore(@Direction int direction, int firstVisibleItem, int lastVisibleItem) {
        if (direction == UP && mLoadingObserver.shouldLoadPrevious()) {
            // This is near the start. With a threshold of 6, first visible positions 0 through 6
            // qualify.
            if (firstVisibleItem <= mThreshold) {
                // Posted rather than called directly, so loading runs after the current scroll
                // callback returns.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadPrevious();
                    }
                });
            }
        } else if (direction == DOWN && mLoadingObserver.shouldLoadNext()) {
            // This is near the end. With 50 items and a threshold of 6, it fires once the last
            // visible position reaches 43.
            if (lastVisibleItem >= mLayoutManager.getItemCount() - 1 - mThreshold) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadNext();
                    }
                });
            }
        }
    }

    /**
     * Invoked when previous items should be loaded
     */
    protected void onLoadPrevious() {
    }

    /**
     * Invoked when next items should be loaded
     */
    protected void onLoadNext() {
    }

    /**
     * Triggers {@link #onLoadNext()} and/or {@link #onLoadPrevious()} if able.
     */
    public void checkForLoadMore() {
        int firstVisibleItem = getLayoutManagerWrapper().findFirstVisibleItemPosition();
        int lastVisibleItem = getLayoutManagerWrapper().findLastVisibleItemPosition();

        // Unlike the scroll path, this checks both directions; each is still gated by its
        // LoadingObserver flag.
        checkForLoadMore(UP, firstVisibleItem, lastVisibleItem);
        checkForLoadMore(DOWN, firstVisibleItem, lastVisibleItem);
    }

    @Override
    protected void onVisibleItemsChanged(@Direction int direction, int firstItem, int lastItem) {
        super.onVisibleItemsChanged(direction, firstItem, lastItem);
        // Only visible-item changes drive loading; completely visible changes are ignored.
        checkForLoadMore(direction, firstItem, lastItem);
    }

    /**
     * A set of flags indicating whether "load previous" and "load next" are possible.
     */
    public interface LoadingObserver {

        /**
         * @return whether next items can be loaded
         */
        boolean shouldLoadNext();

        /**
         * @return whether previous items can be loaded
         */
        boolean shouldLoadPrevious();
    }

    public static abstract class LoadingNextObserver implements LoadingObserver {

        @Override
        public boolean shouldLoadPrevious() {
            // This is for lists that only grow forward, so loading previous items never triggers.
            return false;
        }
    }
}
