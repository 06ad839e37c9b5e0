package com.valrario.android.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.valrario.android.common.primitives.Ints;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A wrapper class for {@link RecyclerView.LayoutManager} that enables observation for useful
 * values such as first item visible, first item completely visible, etc.
 * <p>
 * You should first instantiate ObservableLayoutManagerWrapper by calling static {@link
 * #from(GridLayoutManager)}, {@link #from(LinearLayoutManager)}, or {@link
 * #from(StaggeredGridLayoutManager)} depending on the <tt>LayoutManager</tt> that you're
 * using.
 *
 * @see #from(GridLayoutManager)
 * @see #from(LinearLayoutManager)
 * @see #from(StaggeredGridLayoutManager)
 */
public abstract class ObservableLayoutManagerWrapper {

    @NonNull
    private final RecyclerView.LayoutManager mLayoutManager;

    /**
     * The constructor is private, so only the nested wrappers can subclass and the from overloads
     * are the only way to get an instance.
     */
    private ObservableLayoutManagerWrapper(@NonNull RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Instantiates ObservableLayoutManagerWrapper with {@link GridLayoutManager}.
     *
     * @param layoutManager A {@link GridLayoutManager}
     * @return ObservableLayoutManagerWrapper
     */
    public static ObservableLayoutManagerWrapper from(@NonNull GridLayoutManager layoutManager) {
        return new GridLayoutManagerWrapper(layoutManager);
    }

    /**
     * Instantiates ObservableLayoutManagerWrapper with {@link LinearLayoutManager}.
     *
     * @param layoutManager A {@link LinearLayoutManager}
     * @return ObservableLayoutManagerWrapper
     */
    public static ObservableLayoutManagerWrapper from(@NonNull LinearLayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so a grid passed with static type
        // LinearLayoutManager ends up here and reports a span count of 1.
        return new LinearLayoutManagerWrapper(layoutManager);
    }

    /**
     * Instantiates ObservableLayoutManagerWrapper with {@link StaggeredGridLayoutManager}.
     *
     * @param layoutManager A {@link StaggeredGridLayoutManager}
     * @return ObservableLayoutManagerWrapper
     */
    public static ObservableLayoutManagerWrapper from(@NonNull StaggeredGridLayoutManager layoutManager) {
        return new StaggeredGridLayoutManagerWrapper(layoutManager);
    }

    /**
     * Get the position of the first completely visible item.
     *
     * @return Position of first visible item. -1 if no item is completely visible.
     */
    public abstract int findFirstCompletelyVisibleItemPosition();

    /**
     * Get the position of the first visible item.
     *
     * @return Position of first visible item. -1 if no item is visible.
     */
    public abstract int findFirstVisibleItemPosition();

    /**
     * Get the position of the last completely visible item.
     *
     * @return Position of last visible item. -1 if no item is completely visible.
     */
    public abstract int findLastCompletelyVisibleItemPosition();

    /**
     * Get the position of the last visible item.
     *
     * @return Position of last visible item. -1 if no item is visible.
     */
    public abstract int findLastVisibleItemPosition();

    /**
     * @return the number of spans of this layout manager
     */
    public abstract int getSpanCount();

    /**
     * @return the wrapped layout manager
     */
    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    private static class GridLayoutManagerWrapper extends ObservableLayoutManagerWrapper {

        @NonNull
        private final GridLayoutManager mGridLayoutManager;

        private GridLayoutManagerWrapper(@NonNull GridLayoutManager layoutManager) {
            super(layoutManager);
            // This is the same instance as the base field, kept with its concrete type so the find
            // methods need no casts.
            mGridLayoutManager = layoutManager;
        }

        @Override
        public int findFirstCompletelyVisibleItemPosition() {
            return mGridLayoutManager.findFirstCompletelyVisibleItemPosition();
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return mGridLayoutManager.findFirstVisibleItemPosition();
        }

        @Override
        public int findLastCompletelyVisibleItemPosition() {
            return mGridLayoutManager.findLastCompletelyVisibleItemPosition();
        }

        @Override
        public int findLastVisibleItemPosition() {
            return mGridLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public int getSpanCount() {
            return mGridLayoutManager.getSpanCount();
        }
    }

    private static class LinearLayoutManagerWrapper extends ObservableLayoutManagerWrapper {

        @NonNull
        private final LinearLayoutManager mLinearLayoutManager;

        private LinearLayoutManagerWrapper(@NonNull LinearLayoutManager layoutManager) {
            super(layoutManager);
            mLinearLayoutManager = layoutManager;
        }

        @Override
        public int findFirstCompletelyVisibleItemPosition() {
            return mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return mLinearLayoutManager.findFirstVisibleItemPosition();
        }

        @Override
        public int findLastCompletelyVisibleItemPosition() {
            return mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        }

        @Override
        public int findLastVisibleItemPosition() {
            return mLinearLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public int getSpanCount() {
            // A linear layout places one item per row or column, so it has exactly one span.
            return 1;
        }
    }

    private static class StaggeredGridLayoutManagerWrapper extends ObservableLayoutManagerWrapper {

        @NonNull
        private final StaggeredGridLayoutManager mStaggeredGridLayoutManager;

        private StaggeredGridLayoutManagerWrapper(@NonNull StaggeredGridLayoutManager layoutManager) {
            super(layoutManager);
            mStaggeredGridLayoutManager = layoutManager;
        }

        /**
         * Drops NO_POSITION entries so that spans with no matching item cannot win the min or max.
         * Example: {-1, 4, 7} becomes [4, 7].
         */
        private List<Integer> getListRemoveInvalidPosition(int[] positions) {
            List<Integer> list = Ints.asList(positions);

            Iterator<Integer> iterator = list.iterator();

            while (iterator.hasNext()) {
                if (iterator.next() == RecyclerView.NO_POSITION) {
                    iterator.remove();
                }
            }

            return list;
        }

        @Override
        public int findFirstCompletelyVisibleItemPosition() {
            // Passing null lets the layout manager allocate a fresh array with one entry per span.
            List<Integer> positions = getListRemoveInvalidPosition(
                    mStaggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null));

            // Each span reports its own first item, and the smallest is the first overall.
            // Example: {5, 3, -1} gives 3. When every span has no item, the result is NO_POSITION,
            // as with the linear managers.
            return (positions.size() == 0) ? RecyclerView.NO_POSITION : Collections.min(positions);
        }

        @Override
        public int findFirstVisibleItemPosition() {
            List<Integer> positions = getListRemoveInvalidPosition(
                    mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null));

            return (positions.size() == 0) ? RecyclerView.NO_POSITION : Collections.min(positions);
        }

        @Override
        public int findLastCompletelyVisibleItemPosition() {
            List<Integer> positions = getListRemoveInvalidPosition(
                    mStaggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null));

            // The largest per-span last position is the last item overall. Example: {8, 10, -1}
            // gives 10.
            return (positions.size() == 0) ? RecyclerView.NO_POSITION : Collections.max(positions);
        }

        @Override
        public int findLastVisibleItemPosition() {
            List<Integer> positions = getListRemoveInvalidPosition(
                    mStaggeredGridLayoutManager.findLastVisibleItemPositions(null));

            return (positions.size() == 0) ? RecyclerView.NO_POSITION : Collections.max(positions);
        }

        @Override
        public int getSpanCount() {
            return mStaggeredGridLayoutManager.getSpanCount();
        }
    }
}
