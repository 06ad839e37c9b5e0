/*
 * Draws a thin horizontal progress track with a round marker at the current position. onMeasure
 * fixes the height to the value set up in init, onDraw maps progress / max onto the view width,
 * and setMax and setProgress just store the value and invalidate. The marker is a larger circle
 * filled through a radial gradient shader plus a smaller solid center dot. Its position is clamped
 * so the larger circle never extends past either end.
 */
package com.valrario.tipsterpro.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.common.utils.DimensionUtils;

public class SeasonProgress extends View {

    /**
     * Sizes in dp; init passes each through DimensionUtils.dpToPx before use.
     */
    private static final int PROGRESS_WIDTH = 4;
    private static final int OUTLINE_WIDTH = 2;
    private static final int CENTER_RADIUS = 4;
    private static final int GRADIENT_RADIUS = 6;

    private int mCenterRadius;
    private int mGradientRadius;
    private int mColorAccent;
    private int mMax = 100;
    private int mProgress = 0;
    private int mHeight;
    private Paint mPaintOutline;
    private Paint mPaintCircle;
    private Paint mPaintProgress;

    public SeasonProgress(Context context) {
        super(context);
        init();
    }

    public SeasonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeasonProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeasonProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The same value is forced as the exact height in onMeasure and halved in onDraw to get
        // the line's vertical center.
        mHeight = DimensionUtils.dpToPx(getContext(), 12);
        mColorAccent = ColorUtils.getColor(getContext(), ColorUtils.ColorType.ACCENT);
        mCenterRadius = DimensionUtils.dpToPx(getContext(), CENTER_RADIUS);
        mGradientRadius = DimensionUtils.dpToPx(getContext(), GRADIENT_RADIUS);

        mPaintOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintOutline.setStyle(Paint.Style.STROKE);
        mPaintOutline.setStrokeWidth(DimensionUtils.dpToPx(getContext(), OUTLINE_WIDTH));
        mPaintOutline.setColor(0xFFDDDDDD);

        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(DimensionUtils.dpToPx(getContext(), PROGRESS_WIDTH));
        mPaintProgress.setColor(mColorAccent);

        mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setDither(true);
        mPaintCircle.setColor(mColorAccent);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skipping the draw avoids the division by zero below.
        if (mMax == 0) {
            return;
        }

        float cy = mHeight / 2f;
        float width = getWidth();
        // Example: width 300, max 100 and progress 40 put the marker at x = 120.
        float progress = (float) mProgress / mMax * width;

        // Clamp to the gradient radius so the marker fits at the left. With the radius at 12 px, a
        // progress of 0 is drawn at x = 12.
        if (progress < mGradientRadius) {
            progress = mGradientRadius;
        }

        // At the right end the marker is pulled in to width minus radius, and the grey track is
        // cut to end there too. For example, width 300 and progress 100 put both at 288.
        if (width - progress < mGradientRadius) {
            progress = width - mGradientRadius;
            width = progress;
        }

        // Grey track first, then the accent segment over it; the draw order decides which line
        // shows where they overlap.
        canvas.drawLine(0, cy, width, cy, mPaintOutline);
        canvas.drawLine(0, cy, progress, cy, mPaintProgress);
        // A new shader is built each frame because its center follows the marker, which is why
        // DrawAllocation is suppressed.
        mPaintCircle.setShader(new RadialGradient(progress, cy, mGradientRadius,
                new int[] {mColorAccent, ColorUtils.applyAlpha(0, mColorAccent)},
                new float[]{1, 1}, Shader.TileMode.CLAMP));
        canvas.drawCircle(progress, cy, mGradientRadius, mPaintCircle);
        // Cleared so the center dot is painted with the plain accent color.
        mPaintCircle.setShader(null);
        canvas.drawCircle(progress, cy, mCenterRadius, mPaintCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec; the width is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    public void setMax(int max) {
        mMax = max;
        // Only invalidate is needed, because the view's size does not depend on max or progress.
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

}
