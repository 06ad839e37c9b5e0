// Stand-in for Firebase JobDispatcher's Trigger (not served here): makes job triggers.
package com.firebase.jobdispatcher;

public final class Trigger {

    public static final JobTrigger NOW = new JobTrigger(0);

    private Trigger() {
    }

    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger(windowStart);
    }
}
