package com.valrario.tipsterpro.analytics.util;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.valrario.tipsterpro.analytics.event.TimingActivityEvent;
import com.tapjoy.Tapjoy;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Observer for one activity's lifecycle. It reports a screen view on start and the time spent
 * between start and stop.
 */
public class AnalyticsLifeCycleHelper implements LifecycleObserver {
    private final Activity mActivity;
    private long mActiveTimestamp;

    public AnalyticsLifeCycleHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Wraps whichever default handler is installed at that moment and keeps it as the delegate,
     * unless that handler is already this analytics handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void create() {
        // Set custom UncaughtExceptionHandler, it will send the crash event
        final Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof AnalyticsUncaughtExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new AnalyticsUncaughtExceptionHandler(current));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        AnalyticsHelper.INSTANCE.sendScreen(mActivity);

        Tapjoy.onActivityStart(mActivity);

        // Set after the screen is sent; stop measures from here. Starting at 1000 ms and stopping
        // at 6000 ms reports 5000.
        mActiveTimestamp = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        // Wall-clock time, so a clock change while visible skews the duration.
        final long duration = System.currentTimeMillis() - mActiveTimestamp;
        AnalyticsHelper.INSTANCE.sendEvent(new TimingActivityEvent(mActivity, duration));

        Tapjoy.onActivityStop(mActivity);
    }

    private static class AnalyticsUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler mDefaultUEH;

        AnalyticsUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
            mDefaultUEH = uncaughtExceptionHandler;
        }

        /**
         * Reports first, because the delegate handler normally ends the process and nothing would
         * run after it.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);

            // Log exception to Analytics service
            AnalyticsHelper.INSTANCE.sendException(throwable, true);

            // Pass the exception on to the previous default handler (important)
            mDefaultUEH.uncaughtException(thread, throwable);
        }
    }
}
