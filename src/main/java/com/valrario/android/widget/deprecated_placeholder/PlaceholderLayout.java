package com.valrario.android.widget.deprecated_placeholder;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.valrario.android.R;
import com.valrario.android.common.helper.NetworkStateHelper;
import com.valrario.android.common.utils.ScheduleUtils;
import com.valrario.android.common.utils.SuperLog;
import com.valrario.android.widget.SwitcherFrameLayout;
import com.valrario.android.widget.placeholder.observer.OnDataSetChangedListener;
import com.valrario.android.widget.placeholder.observer.PlaceholderDataObserver;

/**
 * Older placeholder container: its first child is the content, and it switches between that
 * content and a loading, a no-data and a retry layout. The loading layout is the library default;
 * the no-data and retry layouts exist once set. With a data observer set and observing, data
 * changes switch between content and no data.
 *
 * @deprecated use {@link com.valrario.android.widget.placeholder.SimplePlaceholderLayout}.
 */
@Deprecated
public class PlaceholderLayout extends SwitcherFrameLayout implements OnDataSetChangedListener {
    /**
     * Least time the loading layout stays before another layout replaces it, while the minimum
     * loading animation is enabled.
     */
    private static final long MIN_LOADING_TIME = 800L;

    public interface OnAutoRefreshListener {
        void onStartRefresh();
    }

    public interface OnRetryClickListener {
        void onRetryClicked();
    }

    private View mLoadingLayout;
    private View mNoDataLayout;
    private View mRetryLayout;
    private PlaceholderDataObserver mDataObserver;
    private boolean mIsObservingData = true;
    private boolean mIsMinLoadingAnimateEnabled = true;
    private long mLoadingStartTimestamp;
    private OnRetryClickListener mOnRetryClickListener;
    private OnAutoRefreshListener mOnAutoRefreshListener;
    /**
     * Held here because network state helpers keep their listeners only weakly. A network change
     * while retry shows switches to loading and starts the auto refresh.
     */
    private final NetworkStateHelper.OnNetworkStateChangedListener mOnNetworkStateChangedListener = new NetworkStateHelper.OnNetworkStateChangedListener() {
        @Override
        public void onNetworkStateChanged(boolean connected) {
            if (mOnAutoRefreshListener != null && isRetryPlaceholderShowing()) {
                showLoading();
                mOnAutoRefreshListener.onStartRefresh();
            }
        }
    };

    public PlaceholderLayout(@NonNull Context context) {
        super(context);
    }

    public PlaceholderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout into this one, hidden, in place of the previous placeholder view, which
     * is removed.
     */
    @NonNull
    private View replacePlaceholder(@Nullable View previous, @LayoutRes int layoutId) {
        boolean showing = isShow(previous);
        if (previous != null) {
            removeView(previous);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addView(view);
        if (showing) {
            show(view);
        }
        return view;
    }

    /**
     * Leaving the loading layout waits until the minimum loading time has passed, if enabled.
     */
    private void showAfterLoading(@Nullable final View view) {
        if (mIsMinLoadingAnimateEnabled && isShow(mLoadingLayout)) {
            ScheduleUtils.executeRunnableWithMinimumTimeElapse(this, new Runnable() {
                @Override
                public void run() {
                    show(view);
                }
            }, mLoadingStartTimestamp, MIN_LOADING_TIME);
        } else {
            show(view);
        }
    }

    /**
     * The first child, which the layout file gives; placeholders are always added after it.
     */
    @Nullable
    public View getContent() {
        return getChildAt(0);
    }

    @Nullable
    public View getNoDataLayout() {
        return mNoDataLayout;
    }

    @Nullable
    public View getRetryLayout() {
        return mRetryLayout;
    }

    public boolean isContentShowing() {
        return isShow(getContent());
    }

    public boolean isDataObservable() {
        return mDataObserver != null;
    }

    public boolean isNoDataPlaceholderShowing() {
        return isShow(mNoDataLayout);
    }

    public boolean isRetryPlaceholderShowing() {
        return isShow(mRetryLayout);
    }

    /**
     * Available data brings back the content; missing data swaps the content for no data, and
     * leaves loading and retry alone.
     */
    @Override
    public void onDataSetChanged() {
        if (!mIsObservingData || mDataObserver == null) {
            return;
        }
        if (mDataObserver.isDataAvailable()) {
            showContent();
        } else if (isContentShowing()) {
            showNoData();
        }
    }

    public void pauseObservingData() {
        mIsObservingData = false;
    }

    /**
     * Only one auto-refresh listener is kept; registering again replaces it.
     */
    public void registerRefreshOnNetworkStateChangedListener(@NonNull NetworkStateHelper networkStateHelper,
                                                             @NonNull OnAutoRefreshListener listener) {
        mOnAutoRefreshListener = listener;
        networkStateHelper.registerOnNetworkStateChangedListener(mOnNetworkStateChangedListener);
    }

    /**
     * The observer is consulted at once, if observing.
     */
    public void setDataObserver(@NonNull PlaceholderDataObserver dataObserver) {
        mDataObserver = dataObserver;
        onDataSetChanged();
    }

    public void setMinLoadingAnimateEnable(boolean enable) {
        mIsMinLoadingAnimateEnabled = enable;
    }

    public void setNoData(@LayoutRes int layoutId) {
        mNoDataLayout = replacePlaceholder(mNoDataLayout, layoutId);
    }

    public void setOnRetryClickListener(@Nullable OnRetryClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    /**
     * The view with the button id in the layout calls the retry listener when clicked.
     */
    public void setRetry(@LayoutRes int layoutId, @IdRes int retryButtonId) {
        mRetryLayout = replacePlaceholder(mRetryLayout, layoutId);
        View button = mRetryLayout.findViewById(retryButtonId);
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRetryClickListener != null) {
                        mOnRetryClickListener.onRetryClicked();
                    }
                }
            });
        }
    }

    public void showContent() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show content");
        showAfterLoading(getContent());
    }

    /**
     * The default loading layout is created on first use.
     */
    public void showLoading() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show loading");
        if (mLoadingLayout == null) {
            mLoadingLayout = replacePlaceholder(null, R.layout.placeholder_default_loading);
        }
        if (!isShow(mLoadingLayout)) {
            mLoadingStartTimestamp = System.currentTimeMillis();
            show(mLoadingLayout);
        }
    }

    /**
     * Without a no-data layout set, every child is hidden.
     */
    public void showNoData() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show no data");
        showAfterLoading(mNoDataLayout);
    }

    public void showRetry() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show retry");
        showAfterLoading(mRetryLayout);
    }

    public void startObservingData() {
        mIsObservingData = true;
        onDataSetChanged();
    }
}
