/*
 * A PlaceholderLayout preset with four fixed ids: content, loading, retry and no data. After XML
 * inflation it requires a content wrapper, adds default loading, retry and no-data wrappers from
 * bundled layouts for any that are missing, and registers an action callback that turns retry
 * actions into OnRetryClickListener calls. The setters replace a wrapper by inflating a layout
 * under its fixed id; the show methods log and call show with that id.
 */
package com.valrario.android.widget.placeholder;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.valrario.android.R;
import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.SuperLog;

/**
 * Simple layout with 4 Placeholder: Content, Loading, Retry, and No Data
 */
public class SimplePlaceholderLayout extends PlaceholderLayout {
    public interface OnRetryClickListener {
        void onRetryClicked();
    }

    public enum WrapperType {
        CONTENT,
        LOADING,
        RETRY,
        NO_DATA
    }

    /**
     * Set by setNoDataSwipeRefresh; stays null when the no-data layout has no SwipeRefreshLayout
     * with the given id.
     */
    private SwipeRefreshLayout mSwipeRefreshNoData;
    private OnRetryClickListener mOnRetryClickListener;

    public SimplePlaceholderLayout(Context context) {
        this(context, null, 0);
    }

    public SimplePlaceholderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimplePlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the show methods use these getters; onFinishInflate and the setters use the R.id
     * constants directly.
     */
    public int getContentId() {
        return R.id.placeholder_content;
    }

    public int getLoadingId() {
        return R.id.placeholder_loading;
    }

    public int getNoDataId() {
        return R.id.placeholder_no_data;
    }

    public int getRetryId() {
        return R.id.placeholder_retry;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor the checks and the default wrappers are skipped.
        if (isInEditMode()) return;

        // The content wrapper must be declared in XML; the other three get defaults here.
        if (findChildByPlaceholderId(R.id.placeholder_content) == null) {
            throw new IllegalStateException("No Content Placeholder wrapper layout");
        } else {
            if (findChildByPlaceholderId(R.id.placeholder_loading) == null) {
                // Each default is added through addNewPlaceholderView, which calls validateState,
                // so the new wrapper starts hidden unless its id is current.
                addNewCustomView(R.id.placeholder_loading, R.layout.placeholder_default_loading);
            }

            if (findChildByPlaceholderId(R.id.placeholder_retry) == null) {
                setRetry(R.layout.placeholder_default_retry, R.id.placeholderRetryButton);
            }

            if (findChildByPlaceholderId(R.id.placeholder_no_data) == null) {
                // true wires the SwipeRefreshLayout with id R.id.srlPlaceholderNoData in the
                // default no-data layout.
                setNoData(R.layout.placeholder_default_no_data, true);
            }

            // Both the button wired by setRetry and RetryPlaceholderWrapperLayout report retries
            // through doAction and end up here. The listener field is read when the action fires,
            // so setOnRetryClickListener can be called later.
            addActionCallback(new PlaceholderLayoutActionCallback() {
                @Override
                public void onAction(View placeholder, int actionId) {
                    if (actionId == R.id.placeholder_action_retry) {
                        if (mOnRetryClickListener != null) mOnRetryClickListener.onRetryClicked();
                    }
                }
            });
        }
    }

    public void setContent(@LayoutRes int layoutId) {
        addNewCustomView(R.id.placeholder_content, layoutId);
    }

    public void setLoading(@LayoutRes int layoutId) {
        addNewCustomView(R.id.placeholder_loading, layoutId);
    }

    public void setNoData(@LayoutRes int layoutId) {
        // Wires no swipe refresh.
        setNoData(layoutId, false);
    }

    public void setNoData(@LayoutRes int layoutId, boolean hasSwipeRefresh) {
        // Replaces any existing no-data wrapper, so the refresh wiring has to be done again on the
        // new one.
        addNewCustomView(R.id.placeholder_no_data, layoutId);

        if (hasSwipeRefresh) {
            setNoDataSwipeRefresh(R.id.srlPlaceholderNoData);
        }
    }

    public void setNoDataSwipeRefresh(@IdRes int swipeRefreshViewId) {
        BasePlaceholderWrapperLayout noDataPlaceholder = findChildByPlaceholderId(R.id.placeholder_no_data);
        if (noDataPlaceholder != null) {
            // The view with this id must be a SwipeRefreshLayout, or the cast throws
            // ClassCastException; when no view has the id, the result is null and nothing is
            // wired.
            mSwipeRefreshNoData = (SwipeRefreshLayout) noDataPlaceholder.findViewById(swipeRefreshViewId);
            if (mSwipeRefreshNoData != null) {
                mSwipeRefreshNoData.setColorSchemeColors(ColorUtils.getColor(getContext(), ColorUtils.ColorType.ACCENT));

                mSwipeRefreshNoData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The built-in callback reacts only to the retry action, so this refresh
                        // action is left to callbacks added with addActionCallback.
                        doAction(mSwipeRefreshNoData, R.id.placeholder_action_no_data_refresh);
                    }
                });
            }
        }
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void setRetry(@LayoutRes int layoutId) {
        // Wires no button; a retry click comes only from a layout whose root is a
        // RetryPlaceholderWrapperLayout with its own retryButtonId.
        addNewCustomView(R.id.placeholder_retry, layoutId);
    }

    public void setRetry(@LayoutRes int layoutId, @IdRes final int retryButtonId) {
        addNewCustomView(R.id.placeholder_retry, layoutId);

        // The wrapper is looked up after adding it; the button is searched within it and the click
        // listener is set only when the button is found.
        BasePlaceholderWrapperLayout holder = findChildByPlaceholderId(R.id.placeholder_retry);
        if (holder != null) {
            View btn = holder.findViewById(retryButtonId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doAction(view, R.id.placeholder_action_retry);
                    }
                });
            }
        }
    }

    public boolean showContent() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show content");
        // Returns false when content is already showing or no content wrapper exists.
        return show(getContentId());
    }

    public boolean showLoading() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show loading");
        return show(getLoadingId());
    }

    public boolean showNoData() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show no data");
        return show(getNoDataId());
    }

    public boolean showRetry() {
        SuperLog.debug(getClass(), SuperLog.LogTag.LEGACY_PLACEHOLDER, "show retry");
        return show(getRetryId());
    }
}
