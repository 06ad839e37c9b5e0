// Stand-in for MPAndroidChart 2.x's PieChart (not served here): a plain view, declared in layouts, that draws its
// data as a ring or disc of coloured slices, clockwise from the top, with each slice's value (through the data's
// formatter, in percent when asked) and its x label. No touch handling, animation, description or legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private PieData mData;
    private boolean mDrawSliceText = true;
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no description. */
    public void setDescription(String description) {
    }

    /** The stand-in does not rotate on touch either way. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** In percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the chart's radius; the ring between it and the hole is translucent. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setData(PieData data) {
        mData = data;
    }

    public Legend getLegend() {
        return mLegend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart draws its no-data text in the
        // view instead.
        if (mData == null) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        List<Entry> entries = dataSet.getEntries();
        float total = 0f;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        if (total <= 0f) {
            return;
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360f;
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(centerX, centerY, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, holeRadius, mPaint);
        }

        mPaint.setColor(mData.getValueTextColor());
        mPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        List<String> xVals = mData.getXVals();
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = entry.getVal() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) (textRadius * Math.cos(middle));
            float y = centerY + (float) (textRadius * Math.sin(middle));
            float value = mUsePercentValues ? entry.getVal() / total * 100f : entry.getVal();
            // With no formatter set, this stub writes the raw float through String.valueOf, where
            // MPAndroidChart falls back to its own default value formatter.
            String text = mData.getValueFormatter() == null ? String.valueOf(value)
                    : mData.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler);
            canvas.drawText(text, x, y, mPaint);
            if (mDrawSliceText && i < xVals.size()) {
                canvas.drawText(xVals.get(i), x, y + mPaint.getTextSize(), mPaint);
            }
            angle += sweep;
        }
    }
}
