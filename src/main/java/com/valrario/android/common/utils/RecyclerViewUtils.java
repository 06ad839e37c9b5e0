/*
 * Starts an animated scroll of a RecyclerView to one adapter position with an
 * EnhanceLinearSmoothScroller, which takes its scroll direction from the given LinearLayoutManager
 * and aligns the target according to the given snap mode.
 */
package com.valrario.android.common.utils;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valrario.android.widget.EnhanceLinearSmoothScroller;

public class RecyclerViewUtils {

    /**
     * Throwing here blocks instantiation, even through reflection, since the class only offers
     * static helpers.
     */
    private RecyclerViewUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    public static void smoothScrollToPositionWithSnap(int position, @NonNull RecyclerView recyclerView,
                                                      @NonNull final LinearLayoutManager layoutManager,
                                                      @NonNull EnhanceLinearSmoothScroller.SnapMode snapMode) {
        EnhanceLinearSmoothScroller smoothScroller = new EnhanceLinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return layoutManager.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setSnapMode(snapMode);
        smoothScroller.setTargetPosition(position);
        // The scroll runs on the view's own layout manager; the layoutManager argument only
        // supplies the scroll vector.
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
}
