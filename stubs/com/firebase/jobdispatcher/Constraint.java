// Stand-in for Firebase JobDispatcher's Constraint (not served here): conditions a job needs to run.
package com.firebase.jobdispatcher;

public final class Constraint {

    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
