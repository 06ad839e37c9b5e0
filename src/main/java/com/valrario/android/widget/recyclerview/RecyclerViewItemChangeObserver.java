package com.valrario.android.widget.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Attaches an {@link ObservableLayoutManagerWrapper} to {@link RecyclerView} to handle item changes.
 * Override {@link #onVisibleItemsChanged(int, int, int)} and {@link
 * #onCompletelyVisibleItemsChanged(int, int, int)} to get notified for visible item(s) and
 * completely visible item(s) change.
 */
public abstract class RecyclerViewItemChangeObserver extends RecyclerView.OnScrollListener {

    public static final int UP = 0;
    public static final int DOWN = 1;

    @IntDef(value = {UP, DOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    private final ObservableLayoutManagerWrapper mLayoutManagerWrapper;

    /**
     * These positions hold 0 until the first scroll event stores real values.
     */
    private int mFirstVisibleItemPosition;
    private int mLastVisibleItemPosition;
    private int mFirstCompletelyVisibleItemPosition;
    private int mLastCompletelyVisibleItemPosition;

    public RecyclerViewItemChangeObserver(@NonNull ObservableLayoutManagerWrapper layoutManagerWrapper) {
        mLayoutManagerWrapper = layoutManagerWrapper;
    }

    ObservableLayoutManagerWrapper getLayoutManagerWrapper() {
        return mLayoutManagerWrapper;
    }

    /**
     * Callback method for receiving notable item changes.
     *
     * @param direction   {@link #UP} or {@link #DOWN}
     * @param firstItem   Represent first visible item position
     * @param lastItem    Represent last visible item position
     */
    @CallSuper
    protected void onVisibleItemsChanged(@Direction int direction,
                                         int firstItem, int lastItem) {
    }

    /**
     * Callback method for receiving notable fully visible item changes.
     *
     * @param direction   {@link #UP} or {@link #DOWN}
     * @param firstItem   Represent first completely visible item position
     * @param lastItem    Represent last completely visible item position
     */
    @CallSuper
    protected void onCompletelyVisibleItemsChanged(@Direction int direction,
                                                   int firstItem, int lastItem) {
    }

    @CallSuper
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Current range of visible items
        int firstVisibleItem = mLayoutManagerWrapper.findFirstVisibleItemPosition();
        int lastVisibleItem = mLayoutManagerWrapper.findLastVisibleItemPosition();

        // Current range of completely visible items
        int firstCompletelyVisibleItem = mLayoutManagerWrapper.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItem = mLayoutManagerWrapper.findLastCompletelyVisibleItemPosition();

        // Scrolling up watches only the first position and scrolling down only the last. A dy of
        // 0, such as a layout pass, fires nothing but still refreshes the stored positions.
        if (dy < 0) {
            // scrolling up

            // check for visible item(s) change
            if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem != mFirstVisibleItemPosition) {
                // Both first and last positions are queried again here rather than reused from the
                // locals above.
                onVisibleItemsChanged(UP, mLayoutManagerWrapper.findFirstVisibleItemPosition(),
                        mLayoutManagerWrapper.findLastVisibleItemPosition());
            }

            // check for completely visible item(s) change
            if (firstCompletelyVisibleItem != RecyclerView.NO_POSITION && firstCompletelyVisibleItem != mFirstCompletelyVisibleItemPosition) {
                onCompletelyVisibleItemsChanged(UP, mLayoutManagerWrapper.findFirstCompletelyVisibleItemPosition(),
                        mLayoutManagerWrapper.findLastCompletelyVisibleItemPosition());
            }
        } else if (dy > 0) {
            // scrolling down

            // check for visible item(s) change
            if (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != mLastVisibleItemPosition) {
                onVisibleItemsChanged(DOWN, mLayoutManagerWrapper.findFirstVisibleItemPosition(),
                        mLayoutManagerWrapper.findLastVisibleItemPosition());
            }

            // check for completely visible item(s) change
            if (lastCompletelyVisibleItem != RecyclerView.NO_POSITION && lastCompletelyVisibleItem != mLastCompletelyVisibleItemPosition) {
                onCompletelyVisibleItemsChanged(DOWN, mLayoutManagerWrapper.findFirstCompletelyVisibleItemPosition(),
                        mLayoutManagerWrapper.findLastCompletelyVisibleItemPosition());
            }
        }

        // remember current values for the next scroll event
        mFirstVisibleItemPosition = firstVisibleItem;
        mLastVisibleItemPosition = lastVisibleItem;
        mFirstCompletelyVisibleItemPosition = firstCompletelyVisibleItem;
        mLastCompletelyVisibleItemPosition = lastCompletelyVisibleItem;
    }
}
