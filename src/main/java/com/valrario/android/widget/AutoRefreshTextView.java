/*
 * Keeps a TextView's text refreshed on a fixed period with a string taken from a listener. A
 * Runnable posted to the view's own message queue sets the text and then re-posts itself.
 * Attaching to the window or gaining window focus restarts that loop, and detaching or losing
 * focus cancels it. The period in milliseconds comes from a styled attribute parsed as a long, and
 * falls back to one second.
 */
package com.valrario.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valrario.android.R;

public class AutoRefreshTextView extends TextView {
    /**
     * Milliseconds, because the value is passed straight to postDelayed; 1000 gives one refresh
     * per second.
     */
    private static final long DEFAULT_UPDATE_INTERVAL = 1000;

    private long mUpdateInterval = DEFAULT_UPDATE_INTERVAL;
    private OnRefreshTextListener mOnRefreshTextListener;

    /**
     * Reads the listener on every run, so a listener swapped in later is used from the next
     * refresh.
     */
    private Runnable mUpdateTextRunnable = new Runnable() {
        @Override
        public void run() {
            setText(mOnRefreshTextListener.onUpdateText());
            // Re-posting after setText puts the gap between the end of one run and the start of
            // the next, so the refreshes drift by each run's cost instead of keeping a fixed
            // schedule.
            postDelayed(mUpdateTextRunnable, mUpdateInterval);
        }
    };

    /**
     * This constructor skips attribute parsing, so the interval stays at the default unless
     * setUpdateInterval is called.
     */
    public AutoRefreshTextView(Context context) {
        super(context);
    }

    public AutoRefreshTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(context, attrs);
    }

    public AutoRefreshTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoRefreshTextView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithAttrs(context, attrs);
    }

    private void initWithAttrs(Context context, AttributeSet attrs) {
        // The interval is read as a string and parsed, so a value Long.parseLong cannot read
        // throws NumberFormatException during inflation.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRefreshTextView);
        String refreshInterval = a.getString(
                R.styleable.AutoRefreshTextView_artv_autoRefreshInterval);
        // keep the default interval when the attribute is not set
        if (refreshInterval != null) {
            mUpdateInterval = Long.parseLong(refreshInterval);
        }
        // The TypedArray is recycled only after the value has been copied out of it.
        a.recycle();
    }

    private void startIntervalUpdate() {
        // Removing first keeps a single copy queued when attach and focus gain both start the
        // loop.
        removeCallbacks(mUpdateTextRunnable);
        // post rather than postDelayed, so the first refresh happens on the next turn of the
        // message loop instead of one interval later.
        post(mUpdateTextRunnable);
    }

    private void stopIntervalUpdate() {
        removeCallbacks(mUpdateTextRunnable);
    }

    public long getUpdateInterval() {
        return mUpdateInterval;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startIntervalUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopIntervalUpdate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startIntervalUpdate();
        } else {
            stopIntervalUpdate();
        }
    }

    public void setOnRefreshTextListener(OnRefreshTextListener listener) {
        mOnRefreshTextListener = listener;
        // Shows the listener's text at once, so the view is not left with old text until the loop
        // starts.
        setText(mOnRefreshTextListener.onUpdateText());
    }

    public void setUpdateInterval(long interval) {
        // The runnable reads the field when it re-posts, so a new interval applies from the next
        // scheduling and not to a run already queued.
        mUpdateInterval = interval;
    }

    public interface OnRefreshTextListener{
        String onUpdateText();
    }
}
