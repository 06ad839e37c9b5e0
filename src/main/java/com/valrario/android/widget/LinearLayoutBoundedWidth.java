/*
 * Caps the measured width and height of a LinearLayout at the maximum sizes read from the
 * BoundedView XML attributes, then lets LinearLayout measure and lay out its children inside the
 * reduced specs.
 */
package com.valrario.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valrario.android.R;

/**
 * 限制最大宽度和最大高度
 */
public class LinearLayoutBoundedWidth extends LinearLayout {
    /**
     * Maximum width in pixels; zero, the default when the attribute is absent, means no cap.
     */
    private final int mBoundedWidth;
    private final int mBoundedHeight;

    public LinearLayoutBoundedWidth(Context context) {
        super(context);
        // Views built in code have no attributes, so neither dimension is ever capped.
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    public LinearLayoutBoundedWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);
        mBoundedWidth = a.getDimensionPixelSize(R.styleable.BoundedView_boundedView_maxWidth, 0);
        mBoundedHeight = a.getDimensionPixelSize(R.styleable.BoundedView_boundedView_maxHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Only a spec larger than the bound shrinks, keeping its mode: AT_MOST 800 with bound 600
        // becomes AT_MOST 600, while AT_MOST 400 or UNSPECIFIED 0 are left unchanged.
        if (mBoundedWidth > 0 && mBoundedWidth < size) {
            final int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, measureMode);
        }
        size = MeasureSpec.getSize(heightMeasureSpec);
        if (mBoundedHeight > 0 && mBoundedHeight < size) {
            final int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
