package com.valrario.android.common;

/**
 * An Library helper class
 */
public class ValraRioLibrary {

    /**
     * Volatile so a change made on one thread is visible to reads on other threads.
     */
    public static volatile boolean isDebugEnabled;

}
