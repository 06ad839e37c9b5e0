/*
 * Decides which placeholder a PlaceholderLayout shows (content, loading, retry or no data) over a
 * load cycle, and drives the swipe-refresh spinner and the last-update label to match. refresh()
 * records the start time, switches to a spinner or the loading layout, and calls
 * OnRefreshListener; the caller then passes the result to onLoadFinished, which resumes data
 * observation and picks the layout. Delayed UI changes go through ScheduleUtils with the refresh
 * start time and MIN_ANIMATION_TIME. A PlaceholderDataObserver chooses between content and no data
 * whenever the data set changes. A network-state callback restarts loading when the retry layout
 * is showing.
 */
package com.valrario.tipsterpro.common.helper.loader;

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
import com.valrario.android.widget.placeholder.BasePlaceholderWrapperLayout;
import com.valrario.android.widget.placeholder.PlaceholderLayout;
import com.valrario.android.widget.placeholder.observer.OnDataSetChangedListener;
import com.valrario.android.widget.placeholder.observer.PlaceholderDataObserver;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.widget.LastUpdateLayout;

public class StandardLoaderHelper extends BaseLoaderHelper
    implements PlaceholderLayout.PlaceholderLayoutActionCallback, OnDataSetChangedListener

{
    /**
     * Passed together with mStartRefreshTimestamp to every delayed change: the spinner stop, the
     * retry switch, and showing or hiding the last-update label.
     */
    private static final long MIN_ANIMATION_TIME = 800;

    /**
     * Age of the data on screen, reused on a failed load while content is still visible, so the
     * label keeps showing the old data's time.
     */
    private long mCurrentDataTimestamp;
    /**
     * Integer.MIN_VALUE marks an unset id; Builder.build rejects it, so after construction all
     * four ids hold real values.
     */
    private int mContentLayoutId = Integer.MIN_VALUE;
    private int mRetryLayoutId = Integer.MIN_VALUE;
    private int mLoadingLayoutId = Integer.MIN_VALUE;
    private int mNoDataLayoutId = Integer.MIN_VALUE;
    /**
     * Set in startRefreshing and read by every delayed runnable, so it must be set before those
     * runnables are scheduled.
     */
    private long mStartRefreshTimestamp;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LastUpdateLayout mLastUpdateLayout;
    private OnRefreshListener mOnRefreshListener;
    private OnAutoRefreshListener mOnAutoRefreshListener;
    private NetworkStateHelper.OnNetworkStateChangedListener mOnNetworkStateChangedListener = new NetworkStateHelper.OnNetworkStateChangedListener()
    {
        @Override
        public void onNetworkStateChanged(boolean isConnected)
        {
            // It ignores isConnected and acts on any state change, but only while the retry layout
            // is showing and an auto-refresh listener is registered.
            if (!mPlaceholderLayout.isShowing(mRetryLayoutId) || mOnAutoRefreshListener == null)
            {
                return;
            }
            // Shows loading itself and calls onStartRefresh rather than refresh(), so
            // mStartRefreshTimestamp is not updated on this path.
            mPlaceholderLayout.show(mLoadingLayoutId);
            mOnAutoRefreshListener.onStartRefresh();
        }
    };
    /**
     * Starts true; pauseObservingData clears it so data changes cannot replace a forced loading
     * view, and onLoadFinished sets it again.
     */
    private boolean mIsObservingData = true;
    /**
     * Same PlaceholderLayout that the base class holds, kept here for direct use.
     */
    private PlaceholderLayout mPlaceholderLayout;
    /**
     * Null until setDataObserver is called; while null, data-set changes do not switch layouts.
     */
    private PlaceholderDataObserver mPlaceholderDataObserver;

    protected StandardLoaderHelper(Context context, Builder config)
    {
        super(context, config.mPlaceholderLayout);
        mPlaceholderLayout = config.mPlaceholderLayout;
        mOnRefreshListener = config.mOnRefreshListener;
        mSwipeRefreshLayout = config.mSwipeRefreshLayout;
        mLastUpdateLayout = config.mLastUpdateLayout;

        mContentLayoutId = config.mContentLayoutId;
        mRetryLayoutId = config.mRetryLayoutId;
        mLoadingLayoutId = config.mLoadingLayoutId;
        mNoDataLayoutId = config.mNoDataLayoutId;

        mPlaceholderLayout.addActionCallback(this);
        // The network callback is registered only when both the helper and the listener were given
        // to the Builder.
        if (config.mNetworkStateHelper != null && config.mOnAutoRefreshListener != null)
        {
            registerRefreshOnNetworkStateChangedListener(config.mNetworkStateHelper, config.mOnAutoRefreshListener);
        }

        mPlaceholderLayout.addActionCallback(this);

        // now is time to setup the refresh layout and enable/disable it based on the shown layout
        if (mSwipeRefreshLayout != null)
        {
            // A swipe gesture follows the same path as the retry action, so both start the spinner
            // and call OnRefreshListener.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    refresh();
                }
            });
        }
        mPlaceholderLayout.addPlaceholderLayoutCallback(new PlaceholderLayout.PlaceholderLayoutChangeCallback()
        {
            @Override
            public void onLayoutChange(BasePlaceholderWrapperLayout previous, BasePlaceholderWrapperLayout next)
            {
                // Pull-to-refresh and the last-update label are enabled only on the content or
                // retry layout; switching to loading or no data disables both.
                boolean isEnable = (next.getPlaceholderId() == mContentLayoutId || next.getPlaceholderId() == mRetryLayoutId);
                if (mSwipeRefreshLayout != null)
                {
                    mSwipeRefreshLayout.setEnabled(isEnable);
                }
                if (mLastUpdateLayout != null)
                {
                    mLastUpdateLayout.setEnabled(isEnable);
                }
            }
        });

    }

    /**
     * Available data always shows content. Empty data switches to no data only when content is
     * currently shown, so a loading or retry layout is not replaced. For example, if the observer
     * reports no data while retry is showing, retry stays.
     */
    private void handleDataSetAvailable()
    {
        if (mPlaceholderDataObserver == null)
        {
            return;
        }

        if (mPlaceholderDataObserver.isDataAvailable())
        {
            mPlaceholderLayout.show(mContentLayoutId);
            return;
        }
        if (!mPlaceholderLayout.isShowing(mContentLayoutId))
        {
            return;
        }
        mPlaceholderLayout.show(mNoDataLayoutId);
    }

    private void hideLastUpdated()
    {
        if (mLastUpdateLayout == null)
        {
            return;
        }
        // Runs through ScheduleUtils with the refresh start time, so hiding the label is tied to
        // the same window as the other delayed changes.
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mLastUpdateLayout.getLastUpdateView(), new Runnable()
        {
            @Override
            public void run()
            {
                mLastUpdateLayout.hideLastUpdate();
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }

    private void logDebug(String msg)
    {
        Log.d("StandardLoaderHelper", msg);
    }

    private void showLastUpdated(final Context context, final long lastUpdateTime)
    {
        // A null context or no last-update layout makes this a no-op.
        if (context == null || mLastUpdateLayout == null)
        {
            return;
        }
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mLastUpdateLayout.getLastUpdateView(), new Runnable()
        {
            @Override
            public void run()
            {
                mLastUpdateLayout.showLastUpdate(context, lastUpdateTime);
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }

    private void showRetryPlaceholder()
    {
        // The switch to retry is scheduled rather than made at once, using the same start time and
        // MIN_ANIMATION_TIME.
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mPlaceholderLayout, new Runnable()
        {
            @Override
            public void run()
            {
                mPlaceholderLayout.show(mRetryLayoutId);
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }

    private void startRefreshing()
    {
        // With content showing, only the spinner turns on and the content stays. From retry or no
        // data, the loading layout replaces it. If loading is already showing, the layout is left
        // alone.
        if (mPlaceholderLayout.isShowing(mContentLayoutId))
        {
            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
            {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        else if (mPlaceholderLayout.isShowing(mRetryLayoutId) || mPlaceholderLayout.isShowing(mNoDataLayoutId))
        {
            mPlaceholderLayout.show(mLoadingLayoutId);
        }
        // The timestamp is recorded even when no layout changed, so the delayed runnables later
        // measure from this call.
        mStartRefreshTimestamp = System.currentTimeMillis();
    }

    private void stopRefreshing()
    {
        // Without a swipe layout there is no spinner to stop.
        if (mSwipeRefreshLayout == null)
        {
            return;
        }
        ScheduleUtils.executeRunnableWithMinimumTimeElapse(mSwipeRefreshLayout, new Runnable()
        {
            @Override
            public void run()
            {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, mStartRefreshTimestamp, MIN_ANIMATION_TIME);
    }

    public boolean isDataObservable()
    {
        return (mPlaceholderDataObserver != null);
    }

    @Override
    public void onAction(View view, int actionId)
    {
        switch (actionId)
        {
            // The no-data refresh action counts only when it comes from a SwipeRefreshLayout; its
            // own spinner is stopped and refresh runs. From any other view it is ignored.
            case R.id.placeholder_action_no_data_refresh:
                if (view instanceof SwipeRefreshLayout)
                {
                    SwipeRefreshLayout srl = (SwipeRefreshLayout) view;
                    srl.setRefreshing(false);
                    break;
                }
                return;
            // Retry always refreshes; other action ids do nothing.
            case R.id.placeholder_action_retry:
                break;
            default:
                return;
        }
        refresh();
    }

    @Override
    public void onDataSetChanged()
    {
        // While paused, changes are dropped rather than queued; startObservingData re-checks the
        // data when observing resumes.
        if (!mIsObservingData)
        {
            return;
        }
        handleDataSetAvailable();
    }

    /**
     * Returns true when the result is a success and false otherwise. Observing resumes first, so
     * the data observer may switch layouts before the checks below, which can then override that
     * choice.
     */
    public final boolean onLoadFinished(@NonNull Loader loader, @NonNull RequestResult requestResult)
    {
        logDebug("onLoadFinished " + loader.getId());
        Context context = loader.getContext();

        startObservingData();
        stopRefreshing();

        if (requestResult.isSuccess())
        {
            // Content is shown first and then replaced by no data when the result holds null data.
            mPlaceholderLayout.show(mContentLayoutId);
            if (requestResult.getData() == null)
            {
                mPlaceholderLayout.show(mNoDataLayoutId);
                return true;
            }
            // Stale cache data takes its timestamp from the cache's last local modification, and
            // the label is shown.
            if (requestResult.isFromStaleCached())
            {
                mCurrentDataTimestamp = requestResult.getStaleCacheInfo().getLastLocalModified();
                showLastUpdated(context, mCurrentDataTimestamp);
            }
            else
            {
                // Fresh data uses the result date; the label is shown only when NetworkUtils
                // reports no connection and is hidden otherwise.
                mCurrentDataTimestamp = requestResult.getDate();
                if (!NetworkUtils.isConnected(getContext()))
                {
                    showLastUpdated(getContext(), mCurrentDataTimestamp);
                }
                else
                {
                    hideLastUpdated();
                }
            }
            return true;
        }
        // data is not available in cache or from network, we need to show error layouts.
        if (requestResult.getHttpStatus() == 404)
        {
            mPlaceholderLayout.show(mNoDataLayoutId);
        }
        else if (mPlaceholderLayout.isShowing(mContentLayoutId))
        {
            showLastUpdated(context, mCurrentDataTimestamp);
        }
        else
        {
            showRetryPlaceholder();
        }

        return false;
    }

    public void pauseObservingData()
    {
        mIsObservingData = false;
    }

    public final void refresh()
    {
        // The start time must be set before the listener begins loading, because onLoadFinished
        // schedules its changes from it.
        startRefreshing();
        if (mOnRefreshListener != null)
        {
            mOnRefreshListener.onRefresh();
        }
    }

    /** refresh and show loading view instead of current view. */
    public final void refreshShowLoading()
    {
        // Pausing first stops a data change during the load from swapping the loading view for
        // content or no data. startRefreshing then sees loading and only records the time.
        pauseObservingData();
        mPlaceholderLayout.show(mLoadingLayoutId);
        refresh();
    }

    public void registerRefreshOnNetworkStateChangedListener(NetworkStateHelper networkStateHelper,
                                                             OnAutoRefreshListener listener)
    {
        // Replaces any previous auto-refresh listener; the same network callback object is
        // registered each time.
        mOnAutoRefreshListener = listener;
        networkStateHelper.registerOnNetworkStateChangedListener(mOnNetworkStateChangedListener);
    }

    /**
     * Sets the observer that decides between the content and the no data layout.
     *
     * @param dataObserver
     */
    public void setDataObserver(@NonNull PlaceholderDataObserver dataObserver)
    {
        // A null observer is ignored and any earlier observer is kept.
        if (dataObserver == null)
        {
            return;
        }
        mPlaceholderDataObserver = dataObserver;
        // Evaluates the new observer at once, so the layout matches the current data without
        // waiting for a change.
        onDataSetChanged();
    }

    public void startObservingData()
    {
        // Re-checks at once, so data changes missed while paused take effect now.
        mIsObservingData = true;
        onDataSetChanged();
    }

    public void unregisterRefreshOnNetworkStateChangedListener(NetworkStateHelper networkStateHelper)
    {
        // Clearing the listener makes the network callback return early even if it still fires.
        mOnAutoRefreshListener = null;
        networkStateHelper.unregisterOnNetworkStateChangedListener(mOnNetworkStateChangedListener);
    }

    /**
     * The only way to configure the helper from outside a subclass: start with with(), set all
     * four layout ids, then call build().
     */
    public static class Builder
    {
        private Context mContext;
        private PlaceholderLayout mPlaceholderLayout;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private OnRefreshListener mOnRefreshListener;
        private OnAutoRefreshListener mOnAutoRefreshListener;
        private NetworkStateHelper mNetworkStateHelper;
        private LastUpdateLayout mLastUpdateLayout;

        private int mContentLayoutId = Integer.MIN_VALUE;
        private int mRetryLayoutId = Integer.MIN_VALUE;
        private int mLoadingLayoutId = Integer.MIN_VALUE;
        private int mNoDataLayoutId = Integer.MIN_VALUE;

        private Builder()
        {
        }

        /**
         * Holds the context that swipeRefreshLayout later uses to look up the accent colour.
         */
        public static Builder with(Context context, PlaceholderLayout placeholderLayout)
        {
            Builder config = new Builder();
            config.mContext = context;
            config.mPlaceholderLayout = placeholderLayout;
            return config;
        }

        public StandardLoaderHelper build()
        {
            // All four layout ids are required; the swipe layout, last-update layout and listeners
            // are optional.
            if (mContentLayoutId == Integer.MIN_VALUE)
            {
                throw new IllegalArgumentException("need to set content layout");
            }
            if (mRetryLayoutId == Integer.MIN_VALUE)
            {
                throw new IllegalArgumentException("need to set retry layout");
            }
            if (mNoDataLayoutId == Integer.MIN_VALUE)
            {
                throw new IllegalArgumentException("need to set no data layout");
            }
            if (mLoadingLayoutId == Integer.MIN_VALUE)
            {
                throw new IllegalArgumentException("need to set loading layout");
            }
            return new StandardLoaderHelper(mContext, this);
        }

        public Builder content(int layoutId)
        {
            mContentLayoutId = layoutId;
            return this;
        }

        /**
         * The wrapper overloads store the wrapper's placeholder id, the same value the
         * layout-change callback compares against.
         */
        public Builder content(BasePlaceholderWrapperLayout contentWrapperLayout)
        {
            mContentLayoutId = contentWrapperLayout.getPlaceholderId();
            return this;
        }

        public Builder lastUpdate(LastUpdateLayout lastUpdateLayout)
        {
            mLastUpdateLayout = lastUpdateLayout;
            return this;
        }

        public Builder loading(int layoutId)
        {
            mLoadingLayoutId = layoutId;
            return this;
        }

        public Builder loading(BasePlaceholderWrapperLayout loadingLayoutWrapper)
        {
            mLoadingLayoutId = loadingLayoutWrapper.getPlaceholderId();
            return this;
        }

        public Builder noData(int layoutId)
        {
            mNoDataLayoutId = layoutId;
            return this;
        }

        public Builder noData(BasePlaceholderWrapperLayout noDataLayoutWrapper)
        {
            mNoDataLayoutId = noDataLayoutWrapper.getPlaceholderId();
            return this;
        }

        public Builder onNetworkChange(NetworkStateHelper networkStateHelper, OnAutoRefreshListener refreshListener)
        {
            mNetworkStateHelper = networkStateHelper;
            mOnAutoRefreshListener = refreshListener;
            return this;
        }

        public Builder refreshListener(OnRefreshListener onRefreshListener)
        {
            mOnRefreshListener = onRefreshListener;
            return this;
        }

        public Builder retry(int layoutId)
        {
            mRetryLayoutId = layoutId;
            return this;
        }

        public Builder retry(BasePlaceholderWrapperLayout retryWrapperLayout)
        {
            mRetryLayoutId = retryWrapperLayout.getPlaceholderId();
            return this;
        }

        public Builder swipeRefreshColor(int... colors)
        {
            // Only takes effect once swipeRefreshLayout has been called. For example, calling
            // swipeRefreshColor before swipeRefreshLayout does nothing, and the accent colour
            // stays.
            if (mSwipeRefreshLayout != null)
            {
                mSwipeRefreshLayout.setColorSchemeColors(colors);
            }
            return this;
        }

        public Builder swipeRefreshLayout(@NonNull SwipeRefreshLayout swipeRefreshLayout)
        {
            // Applies the accent colour at once; a later swipeRefreshColor call overrides it.
            swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(mContext, ColorUtils.ColorType.ACCENT));
            mSwipeRefreshLayout = swipeRefreshLayout;
            return this;
        }
    }

    /**
     * Describes a view that can show or hide a last-update time; its methods match those this
     * helper calls on LastUpdateLayout.
     */
    public interface LastUpdate
    {
        View getLastUpdateView();

        void hideLastUpdate();

        void showLastUpdate(Context context, long timestamp);
    }

    /**
     * Called after the helper has already switched to the loading layout because the network state
     * changed while retry was showing.
     */
    public interface OnAutoRefreshListener
    {
        void onStartRefresh();
    }

    /**
     * Called from refresh() after the spinner or loading layout is set and the start time is
     * recorded.
     */
    public interface OnRefreshListener
    {
        void onRefresh();
    }
}
