/*
 * Drives a PlaceholderLayout between a content view and three placeholder views (loading, retry
 * and empty), each identified by a string tag. The layout asks onCreatePlaceholderView for a view
 * per tag, and that method dispatches to factory methods that subclasses may override. The show
 * and isShow methods switch to, or query, the visible view through the parent class. Callers
 * usually pass a UiModel or UiState, which is mapped onto one of the four views. As soon as the
 * manager is attached to a layout, it shows loading.
 */
package com.valrario.tipsterpro.common.base;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

public class SimplePlaceholderManager extends PlaceholderLayout.PlaceholderManager {
    /**
     * The tags are prefixed with the fully qualified class name, so each is a long unique string
     * rather than a bare word like "loading".
     */
    private static final String TAG_PREFIX = SimplePlaceholderManager.class.getName() + ".tag.";
    public static final String LOADING = TAG_PREFIX + "loading";
    public static final String RETRY = TAG_PREFIX + "retry";
    public static final String EMPTY = TAG_PREFIX + "empty";
    /**
     * The view shown for the SUCCESS state; showContent and isShowContent both act on it.
     */
    @NonNull
    private final View mContent;
    @NonNull
    private final OnRetryListener mOnRetryListener;

    public SimplePlaceholderManager(@NonNull View content,
                                    @NonNull OnRetryListener listener) {
        super(content.getContext());
        mContent = content;
        mOnRetryListener = listener;
    }

    protected View createLoadingView(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.placeholder_loading, container, false);
    }

    /**
     * Attaching to a layout switches to the loading placeholder straight away, so the content
     * stays hidden until a caller reports a state.
     */
    @Override
    protected void onPlaceholderLayoutSet(PlaceholderLayout layout) {
        super.onPlaceholderLayoutSet(layout);
        showLoading();
    }

    protected View createRetryView(@NonNull LayoutInflater inflater,
                                   @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.placeholder_retry_with_icon,
                container, false);
        Button btnRetry = (Button) view.findViewById(R.id.btnPlaceholderRetry);
        btnRetry.setOnClickListener(v -> {
            if (mOnRetryListener != null) {
                mOnRetryListener.onPlaceholderRetry();
            }
        });
        return view;
    }

    public boolean isShowContent() {
        return isShowView(mContent);
    }

    public boolean isShowEmpty() {
        return isShowPlaceholder(EMPTY);
    }

    public boolean isShowLoading() {
        return isShowPlaceholder(LOADING);
    }

    public boolean isShowRetry() {
        return isShowPlaceholder(RETRY);
    }

    protected View onCreateEmptyPlaceholder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.placeholder_no_data_available_with_icon, container, false);
    }

    /**
     * Called with one of the three tags, and each branch delegates to a factory a subclass may
     * override; any other tag yields null.
     */
    @Override
    public View onCreatePlaceholderView(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup container,
                                        @NonNull String tag) {
        if (tag.equals(LOADING)) {
            return createLoadingView(inflater, container);
        } else if (tag.equals(RETRY)) {
            return createRetryView(inflater, container);
        } else if (tag.equals(EMPTY)) {
            return onCreateEmptyPlaceholder(inflater, container);
        }
        return null;
    }

    public void showContent() {
        showView(mContent);
    }

    public void showEmpty() {
        showPlaceholder(EMPTY);
    }

    public void showLoading() {
        showPlaceholder(LOADING);
    }

    /**
     * Reads the model's UiState and forwards it, so a model in the ERROR state ends on the retry
     * view.
     */
    public void showPlaceholder(@NonNull UiModel model) {
        showPlaceholder(model.getUiState());
    }

    /**
     * Maps EMPTY to the empty view, LOADING to loading, ERROR to retry and SUCCESS to the content;
     * any other enum value throws IllegalArgumentException.
     */
    public void showPlaceholder(@NonNull UiState uiState) {
        switch (uiState) {
            case EMPTY:
                showEmpty();
                break;
            case LOADING:
                showLoading();
                break;
            case ERROR:
                showRetry();
                break;
            case SUCCESS:
                showContent();
                break;
            default:
                throw new IllegalArgumentException("Not supported status code");
        }
    }

    public void showRetry() {
        showPlaceholder(RETRY);
    }

    /**
     * Implemented by the owner of the screen and invoked from the retry button's click handler.
     */
    public interface OnRetryListener {
        /**
         * A callback to be invoked when this placeholder manager retry data.
         */
        void onPlaceholderRetry();
    }
}
