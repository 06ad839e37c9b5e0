/*
 * Passes each scroll-offset change of a HorizontalScrollView on to a single optional listener,
 * after the superclass has handled the change.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 支持onScrollChanged接口的HorizontalScrollView控件
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
    public interface OnScrollChangedListener {
        /**
         * l and t are the new horizontal and vertical scroll origins, and oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(ObservableHorizontalScrollView who, int l, int t,
                             int oldl, int oldt);
    }

    /**
     * Holds only one listener: setting a new one replaces the old one, and passing null stops
     * notifications.
     */
    private OnScrollChangedListener mOnScrollChangedListener = null;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedListener != null)
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(
            OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }
}
