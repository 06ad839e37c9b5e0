/*
 * Swipe-to-refresh layout that reports whether its child can scroll up from a flag set by the
 * caller instead of checking the child itself. When the flag is true, the layout does not start a
 * refresh on a pull.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeRefreshScrollLayout extends SwipeRefreshLayout {

    private boolean mCanChildScrollUp = false;

    public SwipeRefreshScrollLayout(Context context) {
        super(context);
    }

    public SwipeRefreshScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        return mCanChildScrollUp;
    }

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.mCanChildScrollUp = canChildScrollUp;
    }
}
