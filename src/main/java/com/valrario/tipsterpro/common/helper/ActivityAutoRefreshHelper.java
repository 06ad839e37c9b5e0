/*
 * Re-runs an activity's refresh callback on a fixed interval while the activity is in the
 * foreground, using a runnable posted to a Handler. The host activity must implement AutoRefresh,
 * whose config supplies the interval in milliseconds and the onAutoRefresh callback. The time of
 * the last refresh survives pauses and saved instance state. On resume, the helper refreshes at
 * once if the interval has already passed, or else schedules only the remaining time. Pausing
 * cancels the pending runnable.
 */
package com.valrario.tipsterpro.common.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.valrario.android.common.base.ActivityLifeCycleComponent;
import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.android.common.utils.SuperLog;

public class ActivityAutoRefreshHelper extends ActivityLifeCycleComponent {
    private static final String EXTRA_PREFIX = ActivityAutoRefreshHelper.class.getName() + "/";
    private static final String EXTRA_LAST_REQUEST_TIMESTAMP = EXTRA_PREFIX + "EXTRA_LAST_REQUEST_TIMESTAMP";

    private final AutoRefreshConfig mAutoRefreshConfig;
    private final long mAutoRefreshInterval;
    private long mLastRequestTimestamp;
    private final Handler mHandler;
    private Runnable mAutoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ActivityAutoRefreshHelper(Activity activity) {
        super(activity);
        mAutoRefreshConfig = InterfaceUtils.attachInterface(activity, AutoRefresh.class).onGetAutoRefreshConfig();
        mAutoRefreshInterval = mAutoRefreshConfig.getAutoRefreshInterval();
        // Only negative values are rejected; an interval of zero passes.
        if (mAutoRefreshInterval < 0) {
            throw new IllegalArgumentException("Auto refresh interval must > 0");
        }
        mHandler = new Handler();
    }

    private void addAutoRefresh() {
        addAutoRefresh(0);
    }

    private void addAutoRefresh(long processedTime) {
        logDebug("AddAutoRefresh " + processedTime);
        // Subtracting the time already elapsed keeps the period fixed. With a 60000 ms interval
        // and 45000 ms since the last refresh, the next run is posted 15000 ms later.
        long autoRefreshInterval = mAutoRefreshInterval - processedTime;
        // Removing first keeps at most one pending runnable, even when this is reached repeatedly
        // from resume and refresh.
        removeAutoRefresh("addAutoRefresh");
        logDebug("addAutoRefresh: " + autoRefreshInterval);
        mHandler.postDelayed(mAutoRefreshRunnable, autoRefreshInterval);
    }

    private void logDebug(String message) {
        SuperLog.debug(getClass(), SuperLog.LogTag.LOADER, message);
    }

    private void removeAutoRefresh(String tag) {
        logDebug("removeAutoRefresh " + tag);
        mHandler.removeCallbacks(mAutoRefreshRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the last refresh time after recreation; if the key is absent, counting
            // starts from now.
            mLastRequestTimestamp = savedInstanceState.getLong(EXTRA_LAST_REQUEST_TIMESTAMP, System.currentTimeMillis());
        } else {
            mLastRequestTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onFirstResumeFragments() {
        super.onFirstResumeFragments();
        addAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeAutoRefresh("onPause");
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Example: with an interval of 60000 ms, a resume 70000 ms after the last refresh gives
        // processedTime 70000 > 60000, so refresh runs at once. At exactly 60000, a zero-delay
        // post is used instead.
        long processedTime = System.currentTimeMillis() - mLastRequestTimestamp;
        if (processedTime > mAutoRefreshInterval) {
            refresh();
        } else {
            addAutoRefresh(processedTime);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_LAST_REQUEST_TIMESTAMP, mLastRequestTimestamp);
    }

    /**
     * Cancels any pending run and records the new timestamp before calling the config, then
     * schedules a full interval. The posted runnable, onResumeFragments and outside callers all
     * refresh through here.
     */
    public final void refresh() {
        removeAutoRefresh("refresh");
        mLastRequestTimestamp = System.currentTimeMillis();
        mAutoRefreshConfig.onAutoRefresh();
        addAutoRefresh();
    }

    public interface AutoRefresh {
        AutoRefreshConfig onGetAutoRefreshConfig();
    }

    public interface AutoRefreshConfig {
        long getAutoRefreshInterval();

        void onAutoRefresh();
    }
}
