package com.valrario.android.common.utils;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ScheduleUtils {

    private ScheduleUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Execute runnable with given handler or new hanlder when time relapse less than minimum time.
     * The durations that less than minimum time will be added. And maximum time can't more than minimum time.
     *
     * @param handler     Handler to post on, or null to create a new handler.
     * @param start       Start time use for compare with current time.
     * @param minimumTime Minimum duration time of relapse.
     */
    public static void executeRunnableWithMinimumTimeElapse(@Nullable Handler handler,
                                                            @NonNull Runnable runnable,
                                                            long start,
                                                            long minimumTime) {
        // Without a handler, the new Handler is bound to the calling thread's looper.
        if (handler == null) {
            handler = new Handler();
        }
        // Example: start is 300 ms ago and minimumTime is 1000, so the runnable is posted 700 ms
        // later.
        long diff = System.currentTimeMillis() - start;
        if (diff < minimumTime) {
            long duration = minimumTime - diff;
            // If start lies in the future, diff is negative, so the delay is capped at
            // minimumTime.
            duration = duration > minimumTime ? minimumTime : duration;
            handler.postDelayed(runnable, duration);
        } else {
            handler.post(runnable);
        }
    }

    public static void executeRunnableWithMinimumTimeElapse(@NonNull View view,
                                                            @NonNull Runnable runnable,
                                                            long start,
                                                            long minimumTime) {
        // View.getHandler() is null for a view that is not attached, and then a new handler is
        // made.
        executeRunnableWithMinimumTimeElapse(view.getHandler(), runnable, start, minimumTime);
    }
}
