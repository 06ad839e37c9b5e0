/*
 * Wraps exactly one child view and adds a "last updated" text bar pinned to the bottom, with the
 * child laid out above it. showLastUpdate stores the timestamp, shows the bar and starts a loop
 * that rewrites the text every three seconds. hideLastUpdate hides the bar and stops the loop.
 * Losing window focus or detaching also stops the loop, and regaining focus restarts it only if
 * the bar is visible. The loop is a Runnable posted to the text view's queue that posts itself
 * again.
 */
package com.valrario.tipsterpro.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.LoaderHelper;
import com.valrario.tipsterpro.common.util.TimeFormatUtils;

public class LastUpdateLayout extends RelativeLayout implements LoaderHelper.LastUpdate {

    /**
     * Delay in milliseconds between refreshes: 3000 ms is three seconds.
     */
    private static final long UPDATE_INTERVAL = 3000L;
    private TextView mLastUpdateText;
    /**
     * Long.MIN_VALUE means no timestamp has been given yet. startIntervalUpdate needs a value
     * above zero, so no loop runs before a positive timestamp arrives.
     */
    private long mLastUpdateTimestamp = Long.MIN_VALUE;

    public LastUpdateLayout(final Context context) {
        super(context);
    }

    public LastUpdateLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public LastUpdateLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LastUpdateLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(17)
    private static int generateContentViewId() {
        if (Build.VERSION.SDK_INT >= 17) {
            return View.generateViewId();
        } else {
            return 1;
        }
    }

    private void setLastUpdateText(long timestamp) {
        mLastUpdateText.setText(TimeFormatUtils.getLastUpdate(getContext(), timestamp));
    }

    private void startIntervalUpdate() {
        if (mLastUpdateTimestamp > 0) {
            // Removing before posting keeps at most one pending copy. Without it, a focus gain
            // plus a showLastUpdate call would start two loops and refresh twice as often.
            mLastUpdateText.removeCallbacks(mUpdateTextRunnable);
            mLastUpdateText.post(mUpdateTextRunnable);
        }
    }

    private void stopIntervalUpdate() {
        mLastUpdateText.removeCallbacks(mUpdateTextRunnable);
    }

    @Override
    public View getLastUpdateView() {
        return mLastUpdateText;
    }

    /**
     * Each run rewrites the text from the stored timestamp and then posts itself again; only
     * removeCallbacks ends the chain.
     */
    private Runnable mUpdateTextRunnable = new Runnable() {
        @Override
        public void run() {
            setLastUpdateText(mLastUpdateTimestamp);
            mLastUpdateText.postDelayed(mUpdateTextRunnable, UPDATE_INTERVAL);
        }
    };

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            // A bar hidden by hideLastUpdate stays idle when focus returns.
            if (mLastUpdateText.getVisibility() == VISIBLE) {
                startIntervalUpdate();
            }
        } else {
            stopIntervalUpdate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopIntervalUpdate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must declare exactly one child in XML, and that child is placed above the
        // bar.
        if (getChildCount() != 1) {
            throw new IllegalStateException("The number of child must be exactly 1.");
        }

        View listView = getChildAt(0);
        // Inflated without attaching, so the XML layout params are kept and copied below before
        // the bar is added.
        mLastUpdateText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.inflate_view_last_updated, this, false);

        RelativeLayout.LayoutParams listParam = (LayoutParams) listView.getLayoutParams();
        // The rule points at the bar's id, so the bar's layout must give it an id; the cast relies
        // on the child having RelativeLayout params.
        listParam.addRule(ABOVE, mLastUpdateText.getId());

        RelativeLayout.LayoutParams textViewParam = new RelativeLayout.LayoutParams(mLastUpdateText.getLayoutParams());
        textViewParam.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLastUpdateText, textViewParam);

        // The bar stays hidden until showLastUpdate is called.
        mLastUpdateText.setVisibility(GONE);
    }

    @Override
    public void showLastUpdate(final Context context, final long timestamp) {
        // Stored so that later loop runs and focus restarts read the newest value.
        mLastUpdateTimestamp = timestamp;

        mLastUpdateText.setVisibility(VISIBLE);
        setLastUpdateText(timestamp);
        startIntervalUpdate();
    }

    @Override
    public void hideLastUpdate() {
        mLastUpdateText.setVisibility(GONE);
        stopIntervalUpdate();
    }
}
