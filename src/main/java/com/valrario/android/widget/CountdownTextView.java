/*
 * Shows the time left until a wall-clock deadline, mBase in System.currentTimeMillis()
 * milliseconds, and refreshes it on Handler ticks. It counts only while it has been started and
 * its window is visible. updateRunning reconciles those two flags with mRunning: when running
 * begins it draws the text and schedules the first tick, and when running ends it drops pending
 * ticks. Each tick redraws, notifies the tick listener and reschedules until no time is left; then
 * it notifies the finished listener and stops. Text is days, hours, minutes and seconds unless an
 * override listener supplies it.
 */
package com.valrario.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountdownTextView extends TextView {
    private static final long UPDATE_INTERVAL = 1000;
    private static final int TICK = 0;

    /**
     * Positional, zero-padded fields; %02d is a minimum width, so 100 days still prints all three
     * digits.
     */
    private static final String FAST_FORMAT_DHHMMSS = "%1$02d:%2$02d:%3$02d:%4$02d";
    private static final String FAST_FORMAT_HMMSS = "%1$02d:%2$02d:%3$02d";
    private static final String FAST_FORMAT_MMSS = "%1$02d:%2$02d";

    /**
     * Absolute deadline compared against System.currentTimeMillis(), not a duration.
     */
    private long mBase;
    private boolean mRunning;
    private boolean mStarted;
    private boolean mVisible;
    private long mUpdateInterval = UPDATE_INTERVAL;
    private TickHandler mTickHandler;

    private OnCountdownTickListener mOnCountdownTickListener;
    private OnCountdownFinishedListener mOnCountdownFinishedListener;
    private OnUpdateTextOverrideListener mOnUpdateTextOverrideListener;

    public interface OnCountdownTickListener {
        void onCountdownTick(CountdownTextView countdown);
    }

    public interface OnCountdownFinishedListener{
        void onCountdownFinished(CountdownTextView countdown);
    }

    public interface OnUpdateTextOverrideListener {
        String onCountdownTick(long timeMillis);
    }

    public CountdownTextView(Context context) {
        super(context);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void dispatchCountdownFinished() {
        if (mOnCountdownFinishedListener != null) {
            mOnCountdownFinishedListener.onCountdownFinished(this);
        }
    }

    private void dispatchCountdownTick() {
        if (mOnCountdownTickListener != null) {
            mOnCountdownTickListener.onCountdownTick(this);
        }
    }

    /**
     * Peels off whole units from the largest down: 90061000 ms gives 90061 s, then 1 day, 1 hour,
     * 1 minute, 1 second, which prints "01:01:01:01"; 3725000 ms gives "01:02:05"; 59000 ms gives
     * "00:59".
     */
    private String formatRemainingTime(long millis) {
        if (mOnUpdateTextOverrideListener != null) {
            // The override receives the remaining milliseconds already clamped to zero and
            // replaces all built-in formatting.
            return mOnUpdateTextOverrideListener.onCountdownTick(millis);
        }
        long days;
        long hours;
        long mins;
        long secs = millis / 1000L;
        if (secs >= 86400L) {
            days = secs / 86400L;
            secs -= 86400L * days;
        } else {
            days = 0L;
        }
        if (secs >= 3600L) {
            hours = secs / 3600L;
            secs -= 3600L * hours;
        } else {
            hours = 0L;
        }
        if (secs >= 60L) {
            mins = secs / 60L;
            secs -= 60L * mins;
        } else {
            mins = 0L;
        }
        if (days > 0L)
            return String.format(FAST_FORMAT_DHHMMSS, days, hours, mins, secs);
        if (hours > 0L)
            return String.format(FAST_FORMAT_HMMSS, hours, mins, secs);
        return String.format(FAST_FORMAT_MMSS, mins, secs);
    }

    private void init() {
        mTickHandler = new TickHandler(this);
        mRunning = false;
    }

    /**
     * Acts only on a change of state, so repeated visibility callbacks neither queue extra ticks
     * nor redraw.
     */
    private void updateRunning() {
        boolean running = mVisible && mStarted;
        if (running != mRunning) {
            if (running) {
                if (updateText()) {
                    dispatchCountdownTick();
                    mTickHandler.sendEmptyMessageDelayed(TICK, mUpdateInterval);
                } else {
                    // A deadline already passed at start shows zero and leaves the view not
                    // running, with no tick and no finished callback.
                    running = false;
                }
            }
            mRunning = running;
            if (!mRunning) {
                // Clears pending ticks on every transition to stopped, whether it came from stop,
                // detach or visibility.
                mTickHandler.removeMessages(TICK);
            }
        }
    }

    private synchronized boolean updateText() {
        // Negative once the deadline has passed; the display clamps it to zero, and the boolean
        // tells callers whether to keep ticking.
        long time = mBase - System.currentTimeMillis();
        boolean result = time > 0;
        setText(formatRemainingTime(time > 0 ? time : 0));
        return result;
    }

    public long getBase() {
        return mBase;
    }

    public OnCountdownFinishedListener getOnCountdownFinishedListener() {
        return mOnCountdownFinishedListener;
    }

    public OnCountdownTickListener getOnCountdownTick() {
        return mOnCountdownTickListener;
    }

    public long getUpdateInterval() {
        return mUpdateInterval;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is treated as hidden, so ticks stop even if stop() is never called.
        mVisible = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // INVISIBLE and GONE both pause the countdown.
        mVisible = visibility == View.VISIBLE;
        updateRunning();
    }

    /**
     * No redraw here; the new deadline shows on the next tick or the next start.
     */
    public void setBase(long base) {
        mBase = base;
    }

    public void setOnCountdownFinishedListener(OnCountdownFinishedListener listener) {
        mOnCountdownFinishedListener = listener;
    }

    public void setOnCountdownTickListener(OnCountdownTickListener listener) {
        mOnCountdownTickListener = listener;
    }

    public void setOnUpdateTextOverrideListener(
            OnUpdateTextOverrideListener listener) {
        mOnUpdateTextOverrideListener = listener;
    }

    /**
     * Read when each tick is scheduled, so it applies from the next tick.
     */
    public void setUpdateInterval(long updateInterval) {
        mUpdateInterval = updateInterval;
    }

    public void start() {
        mStarted = true;
        updateRunning();
    }

    public void stop() {
        mStarted = false;
        updateRunning();
    }

    /**
     * Static, holding the view only weakly, so queued messages do not keep the view alive; a tick
     * for a collected view is ignored.
     */
    private static class TickHandler extends Handler {
        private WeakReference<CountdownTextView> mCountdownRef;

        public TickHandler(CountdownTextView textView) {
            mCountdownRef = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TICK) {
                CountdownTextView countdownTextView = mCountdownRef.get();
                if (countdownTextView == null) {
                    return;
                }
                // Drops a tick that was already delivered after running ended.
                if (countdownTextView.mRunning) {
                    if (countdownTextView.updateText()) {
                        countdownTextView.dispatchCountdownTick();
                        sendEmptyMessageDelayed(TICK, countdownTextView.mUpdateInterval);
                    } else {
                        countdownTextView.dispatchCountdownFinished();
                        // stop() clears mStarted, so a later visibility change does not resume;
                        // start() is needed again, usually after a new base.
                        countdownTextView.stop();
                    }
                }
            }
        }
    }
}
