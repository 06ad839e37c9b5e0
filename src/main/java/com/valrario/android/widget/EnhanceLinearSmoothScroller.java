/*
 * Sets the snap preference of a LinearSmoothScroller on both axes from a SnapMode: start aligns
 * the target's start edge, end aligns its end edge, and default leaves the choice to the
 * superclass.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public abstract class EnhanceLinearSmoothScroller extends LinearSmoothScroller {
    public enum SnapMode {
        SNAP_DEFAULT,
        SNAP_TO_START,
        SNAP_TO_END
    }

    private SnapMode mSnapMode;

    public EnhanceLinearSmoothScroller(Context context){
        this(context, SnapMode.SNAP_DEFAULT);
    }

    public EnhanceLinearSmoothScroller(Context context, SnapMode snapMode) {
        super(context);
        mSnapMode = snapMode;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        // for horizontal
        if (mSnapMode == SnapMode.SNAP_TO_START) {
            // -1 and 1 are the values of LinearSmoothScroller's SNAP_TO_START and SNAP_TO_END.
            return -1;
        } else if (mSnapMode == SnapMode.SNAP_TO_END) {
            return 1;
        }
        return super.getHorizontalSnapPreference();
    }

    @Override
    protected int getVerticalSnapPreference() {
        // for vertical
        if (mSnapMode == SnapMode.SNAP_TO_START) {
            return -1;
        } else if (mSnapMode == SnapMode.SNAP_TO_END){
            return 1;
        }
        return super.getVerticalSnapPreference();
    }

    public SnapMode getSnapMode() {
        return mSnapMode;
    }

    /**
     * Read each time the scroller asks for a preference, so a change applies to scrolls computed
     * afterwards.
     */
    public void setSnapMode(SnapMode snapMode) {
        mSnapMode = snapMode;
    }
}
