/*
 * Draws a line graph of a function supplied by a StatisticGraphSetting, inside a padded area with
 * a left and a bottom axis line. The setting gives the x range, the number of samples, the
 * function and the two line colours. setStatisticGraphSetting stores the setting, builds the Paint
 * objects from its colours and asks for a redraw. onDraw samples the function at evenly spaced x
 * values and scales the results so the whole curve fits the view's height. The paints exist only
 * after a non-null setting has been applied, which is why onDraw applies the default setting when
 * none is present.
 */
package com.valrario.tipsterpro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.valrario.tipsterpro.R;

public class StatisticGraphView extends View {

    private static final boolean IS_SHOW_ORIGIN_Y = false;
    private static final boolean IS_SHOW_ORIGIN_X = false;

    /**
     * Supplies the graph's data and style. getValue is evaluated at samplingCount evenly spaced x
     * values from getMinLength to getMaxLength, both ends included.
     */
    public static interface StatisticGraphSetting {
        public float getValue(float x);

        public float getMinLength();

        public float getMaxLength();

        public int getSamplingCount();

        @ColorInt
        public int getGraphLineColor();

        @ColorInt
        public int getGraphBaseLineColor();
    }

    public static class DefaultStatisticGraphSetting implements StatisticGraphSetting {

        @Override
        public float getValue(float x) {
            if (x > 0) {
                float stdDev = 0.2f;
                return (float) (0.6f / (stdDev * Math.PI) * Math.pow(Math.E, -Math.pow(x - 0.5, 2) / 0.1f));
            } else {
                return x * x;
            }
        }

        @Override
        public float getMinLength() {
            return -1f;
        }

        @Override
        public float getMaxLength() {
            return 1f;
        }

        @Override
        public int getSamplingCount() {
            return 30;
        }

        @Override
        public int getGraphLineColor() {
            return Color.argb(255, 250, 100, 30);
        }

        @Override
        public int getGraphBaseLineColor() {
            return Color.argb(255, 80, 80, 80);
        }
    }

    private static final StatisticGraphSetting DEFAULT_STATISTIC_GRAPH_SETTING = new DefaultStatisticGraphSetting();

    private StatisticGraphSetting mStatisticGraphSetting;
    private Paint mLinePaint, mBaseLinePaint, mDebugLinePaint;
    private int mPadding;

    public StatisticGraphView(Context context) {
        // Chains through the two-argument constructor with a default style attribute of 0.
        this(context, null);
    }

    public StatisticGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout editor preview uses the default setting, so it shows a curve without any code
        // setting one.
        if (isInEditMode()) {
            setStatisticGraphSetting(DEFAULT_STATISTIC_GRAPH_SETTING);
        }

        // Read here so onDraw has the padding even before any setting is applied;
        // setStatisticGraphSetting reads it again.
        mPadding = context.getResources().getDimensionPixelSize(R.dimen.grid_normal);
    }

    /**
     * Re-applies the current setting, which rebuilds the paints from its colours and redraws. If
     * the current setting is null, nothing is rebuilt or redrawn.
     */
    public void invalidateStaticticGraphSetting() {
        setStatisticGraphSetting(mStatisticGraphSetting);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStatisticGraphSetting == null) {
            setStatisticGraphSetting(DEFAULT_STATISTIC_GRAPH_SETTING);
        }

        // With zero samples there is nothing to plot, so nothing is drawn, not even the axes.
        if (mStatisticGraphSetting.getSamplingCount() == 0) {
            return;
        }

        int viewWidth = getWidth()-mPadding*2;
        int viewHeight = getHeight()-mPadding*2;

        // All drawing below uses coordinates relative to the padded corner, and restore() at the
        // end undoes the translation.
        canvas.save();
        canvas.translate(mPadding, mPadding);

        float x, y;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        float[] xy;

        float minX = mStatisticGraphSetting.getMinLength();
        float maxX = mStatisticGraphSetting.getMaxLength();
        int samplingCount = mStatisticGraphSetting.getSamplingCount();

        // Step between samples in data units, and the same step in pixels. For the default range
        // -1 to 1 with 30 samples, unitX = 2 / 29, about 0.069, and ppuH = width / 29.
        float unitX = (maxX - minX) / (samplingCount - 1);
        float ppuH = (float) viewWidth / (samplingCount - 1);

        // Only y values are stored; each x is recomputed from its index when drawing.
        xy = new float[samplingCount];
        for (int i = 0; i < xy.length; i++) {
            x = minX + (i * unitX);
            y = mStatisticGraphSetting.getValue(x);
            Log.d("Draw", "xy[" + i + "] : " + x + ", " + y);

            xy[i] = y;
            if (y < minY)
                minY = y;
            if (maxY < y)
                maxY = y;
        }

        // Add a 10% margin above and below the value range
        float margin  = (maxY - minY)/10f;
        // A constant curve has no range, so any positive margin is used and the line is centred.
        if (margin == 0f)
            margin = Math.abs(maxY) + 1f;
        // Widens the range by the margin on both sides. For values 0 to 1 the margin is 0.1, so
        // the drawn range becomes -0.1 to 1.1.
        minY = minY-margin;
        maxY = maxY+margin;

        // Screen y is ppuV * (maxY - y), so maxY maps to the top edge and minY to the bottom,
        // because canvas y grows downward. With range -0.1 to 1.1 and height h, the value 1 lands
        // at 0.1 * h / 1.2.
        float ppuV = (float) viewHeight / (maxY - minY);
        // Joins each sample to the one before it, so n samples give n - 1 segments.
        for (int i = 1; i < xy.length; i++) {
            canvas.drawLine((i - 1) * ppuH, ppuV * (maxY - xy[i - 1]), i * ppuH, ppuV * (maxY - xy[i]), mLinePaint);
            Log.d("Draw", "xy[" + i + "] : " + i * ppuH + ", " + ppuV * (maxY - xy[i]));

        }

        // The left axis runs down the padded area's left edge, and the bottom axis runs along its
        // bottom edge.
        canvas.drawLine(0, 0, 0, viewHeight, mBaseLinePaint);
        canvas.drawLine(viewWidth, viewHeight, 0, viewHeight, mBaseLinePaint);
        canvas.restore();
    }

    /**
     * Passing null only clears the setting; the paints are not rebuilt and no redraw is requested.
     */
    public void setStatisticGraphSetting(StatisticGraphSetting statisticGraphSetting) {
        mStatisticGraphSetting = statisticGraphSetting;
        if (mStatisticGraphSetting == null)
            return;

        float baselineStrokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.divider_large);
        float lineStrokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.divider);

        mLinePaint = new Paint();
        mLinePaint.setColor(mStatisticGraphSetting.getGraphLineColor());
        mLinePaint.setStrokeWidth(lineStrokeWidth);
        mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mBaseLinePaint = new Paint();
        mBaseLinePaint.setColor(mStatisticGraphSetting.getGraphBaseLineColor());
        mBaseLinePaint.setStrokeWidth(baselineStrokeWidth);
        mBaseLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mDebugLinePaint = new Paint();
        mDebugLinePaint.setColor(Color.WHITE);
        mDebugLinePaint.setStrokeWidth(lineStrokeWidth);
        mDebugLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mPadding = getContext().getResources().getDimensionPixelSize(R.dimen.grid_normal);

        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
