/*
 * Keeps a PlaceholderLayout, an optional SwipeRefreshLayout and an optional last-update view in
 * step with a loader's refresh cycle. A refresh starts through refresh(), the retry button or a
 * swipe: startRefreshing records the start time and shows a spinner or loading state, then the
 * OnRefreshListener triggers the load. When the loader delivers a RequestResult, onLoadFinished
 * resumes data observation, stops the spinner, chooses the content, no-data or retry state, and
 * shows or hides the last-update time. The delayed UI changes are scheduled through ScheduleUtils
 * with the recorded start time and MIN_ANIMATION_TIME, so the timing refers to the most recent
 * startRefreshing call.
 */
package com.valrario.tipsterpro.common.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import com.android.volley.superscores.RequestResult;
import com.valrario.android.common.helper.NetworkStateHelper;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.NetworkUtils;
import com.valrario.android.common.utils.ScheduleUtils;
import com.valrario.android.widget.deprecated_placeholder.PlaceholderLayout;
import com.valrario.android.widget.placeholder.observer.PlaceholderDataObserver;
import com.valrario.tipsterpro.R;

public class LoaderHelper {

    /**
     * Duration in milliseconds passed, together with mStartRefreshTimestamp, to every
     * ScheduleUtils call in this class.
     */
    private static final long MIN_ANIMATION_TIME = 800L;

    private Context mContext;
    private OnRefreshListener mOnRefreshListener;
    private PlaceholderLayout mPlaceholderLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LastUpdate mLastUpdateLayout;

    /**
     * Set by each startRefreshing call; the Builder's network-state auto refresh calls the
     * listener directly and does not update it.
     */
    private long mStartRefreshTimestamp;
    /**
     * Date of the data last delivered, kept so a later failed load that leaves content visible can
     * still show when that content was fetched; it stays 0 until a successful non-null result
     * arrives.
     */
    private long mCurrentDataTimestamp;


    public LoaderHelper(@NonNull Context context, @NonNull PlaceholderLayout placeholderLayout, OnRefreshListener listener, SwipeRefreshLayout swipeRefreshLayout, LastUpdate lastUpdateLayout) {
        mContext = context;
        mPlaceholderLayout = placeholderLayout;
        mOnRefreshListener = listener;
        mSwipeRefreshLayout = swipeRefreshLayout;

        mLastUpdateLayout = lastUpdateLayout;

        // Throws unless a data observer has been set on the layout, which the Builder does in its
        // constructor.
        if (!mPlaceholderLayout.isDataObservable()) {
            throw new IllegalStateException("Data observer must be set to PlaceholderLayout");
        }
        // Default no-data and retry layouts are filled in only where the caller supplied none.
        if (mPlaceholderLayout.getNoDataLayout() == null) {
            mPlaceholderLayout.setNoData(R.layout.placeholder_no_data_available_with_icon);
        }
        if (mPlaceholderLayout.getRetryLayout() == null) {
            mPlaceholderLayout.setRetry(R.layout.placeholder_retry_with_icon, R.id.btnPlaceholderRetry);
        }


        // Retry and swipe both start the refresh UI and then ask the listener to reload; the swipe
        // path goes through refresh(), which does the same two steps.
        mPlaceholderLayout.setOnRetryClickListener(new PlaceholderLayout.OnRetryClickListener() {
            @Override
            public void onRetryClicked() {
                startRefreshing();
                mOnRefreshListener.onRefresh();
            }
        });

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    LoaderHelper.this.refresh();
                }
            });
        }

        // Without an explicit last-update view, falls back to the placeholder's content view if it
        // implements LastUpdate; otherwise all last-update calls are skipped.
        if (mLastUpdateLayout == null) {
            View content = mPlaceholderLayout.getContent();
            if (content instanceof LastUpdate) {
                mLastUpdateLayout = (LastUpdate) content;
            }
        }
    }

    private void hideLastUpdated() {
        if (mLastUpdateLayout != null) {
            ScheduleUtils.executeRunnableWithMinimumTimeElapse(mLastUpdateLayout.getLastUpdateView(), new Runnable() {
                @Override
                public void run() {
                    mLastUpdateLayout.hideLastUpdate();
                }
            }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
        }
    }

    private void logDebug(String message) {
        Log.d("LoaderHelper", message);
    }

    private void showLastUpdated(Context context, long timestamp) {
        if (context != null && mLastUpdateLayout != null) {
            ScheduleUtils.executeRunnableWithMinimumTimeElapse(mLastUpdateLayout.getLastUpdateView(), new Runnable() {
                @Override
                public void run() {
                    mLastUpdateLayout.showLastUpdate(context, timestamp);
                }
            }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
        }
    }

    private void showRetryPlaceholder() {
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mPlaceholderLayout, new Runnable() {
            @Override
            public void run() {
                mPlaceholderLayout.showRetry();
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }

    /**
     * Shows progress according to the current state: the swipe spinner over visible content, the
     * loading state over a retry or no-data placeholder, and nothing new otherwise; the start time
     * is recorded in every case.
     */
    private void startRefreshing() {
        if (mPlaceholderLayout.isContentShowing()) {

            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        } else if (mPlaceholderLayout.isRetryPlaceholderShowing() || mPlaceholderLayout.isNoDataPlaceholderShowing()) {
            mPlaceholderLayout.showLoading();
        }
        mStartRefreshTimestamp = System.currentTimeMillis();
    }

    /**
     * Without a swipe layout there is no spinner to stop.
     */
    private void stopRefreshing() {
        if (mSwipeRefreshLayout == null) { return; }
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mSwipeRefreshLayout, new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }


    public Context getContext() {
        return mContext;
    }

    /**
     * Returns true for a successful result, including one with null data, and false for a failure;
     * context starts as the loader's context and is replaced by the helper's own context in the
     * offline branch.
     */
    public final boolean onLoadFinished(Loader loader, RequestResult requestResult) {
        logDebug("onLoadFinished " + loader.getId());
        Context context = loader.getContext();

        // Resumes the data observation that refreshShowLoading pauses.
        mPlaceholderLayout.startObservingData();
        stopRefreshing();

        if (requestResult.isSuccess()) {
            mPlaceholderLayout.showContent();
            // A successful result with null data shows content first and then switches to the
            // no-data placeholder.
            if (requestResult.getData() == null) {
                mPlaceholderLayout.showNoData();
                return true;
            }

            long lastUpdatedTimestamp;
            // Stale cache data always shows its local modified time; fresh data hides the label
            // when connected and shows getDate() when offline, so the same fresh result is
            // labelled only while the device has no connection.
            if (requestResult.isFromStaleCached()) {
                lastUpdatedTimestamp = requestResult.getStaleCacheInfo().getLastLocalModified();
                mCurrentDataTimestamp = lastUpdatedTimestamp;
            } else {
                mCurrentDataTimestamp = requestResult.getDate();
                if (NetworkUtils.isConnected(mContext)) {
                    hideLastUpdated();
                    return true;
                } else {
                    context = mContext;
                    lastUpdatedTimestamp = mCurrentDataTimestamp;
                }
            }
            showLastUpdated(context, lastUpdatedTimestamp);
            return true;
        } else {
            // A 404 counts as no data rather than an error; other failures keep visible content
            // and label it with the previous data's date, or show retry when no content is
            // displayed.
            if (requestResult.getHttpStatus() == 404) {
                mPlaceholderLayout.showNoData();
            } else {
                if (mPlaceholderLayout.isContentShowing()) {
                    showLastUpdated(context, mCurrentDataTimestamp);
                } else {
                    showRetryPlaceholder();
                }
            }
            return false;
        }
    }

    public final void refresh() {
        startRefreshing();
        mOnRefreshListener.onRefresh();
    }

    /**
     * Pauses data observation and forces the loading state before refreshing; onLoadFinished
     * resumes observation when the result arrives.
     */
    public final void refreshShowLoading() {
        mPlaceholderLayout.pauseObservingData();
        mPlaceholderLayout.showLoading();
        refresh();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Implemented by the view that displays when the current data was updated; getLastUpdateView
     * is the view the show and hide calls are scheduled on.
     */
    public interface LastUpdate {
        void showLastUpdate(Context context, long timestamp);

        void hideLastUpdate();

        View getLastUpdateView();
    }

    /**
     * Prepares the PlaceholderLayout with the data observer and network-state auto refresh,
     * collects the optional swipe and last-update views through setters, then build() creates the
     * helper.
     */
    public static class Builder {

        private Context mContext;
        private OnRefreshListener mOnRefreshListener;
        private PlaceholderLayout mPlaceholderLayout;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private LastUpdate mLastUpdateLayout;


        public Builder(@NonNull Context context, @NonNull PlaceholderLayout placeholderLayout, @NonNull PlaceholderDataObserver dataObserver,
                       @NonNull NetworkStateHelper networkStateHelper, @NonNull OnRefreshListener listener) {
            mContext = context;
            mPlaceholderLayout = placeholderLayout;
            mOnRefreshListener = listener;

            mPlaceholderLayout.setDataObserver(dataObserver);
            mPlaceholderLayout.setMinLoadingAnimateEnable(false);
            // On a network state change the listener is called directly, so the helper's
            // startRefreshing is not run and the recorded start time is not reset.
            mPlaceholderLayout.registerRefreshOnNetworkStateChangedListener(networkStateHelper, new PlaceholderLayout.OnAutoRefreshListener() {
                @Override
                public void onStartRefresh() {
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                }
            });
        }

        public LoaderHelper build() {
            return new LoaderHelper(mContext, mPlaceholderLayout, mOnRefreshListener, mSwipeRefreshLayout, mLastUpdateLayout);
        }

        public void setLastUpdateLayout(@NonNull LastUpdate layout) {
            mLastUpdateLayout = layout;
        }

        /**
         * Uses the theme accent color from ColorUtils as the only spinner color.
         */
        public void setSwipeRefreshLayout(@NonNull SwipeRefreshLayout layout) {
            setSwipeRefreshLayout(layout, ColorUtils.getColor(mContext, ColorUtils.ColorType.ACCENT));
        }

        public void setSwipeRefreshLayout(@NonNull SwipeRefreshLayout swipeRefreshLayout, int... colorSchemeColors) {
            mSwipeRefreshLayout = swipeRefreshLayout;
            mSwipeRefreshLayout.setColorSchemeColors(colorSchemeColors);
        }

    }
}
