// Stand-in for Firebase JobDispatcher's JobTrigger (not served here): when a job may run, in seconds from scheduling;
// the stand-in driver runs it at the start of its window.
package com.firebase.jobdispatcher;

public final class JobTrigger {

    private final int mWindowStart;

    JobTrigger(int windowStart) {
        mWindowStart = windowStart;
    }

    int getWindowStart() {
        return mWindowStart;
    }
}
