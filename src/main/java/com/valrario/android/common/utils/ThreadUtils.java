/*
 * Checks whether the calling thread, or a handler's Looper, is the main Looper and throws an
 * AssertionError when it is not the expected one. It also offers a sleep that catches the
 * interrupt exception instead of passing it on.
 */
package com.valrario.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

public class ThreadUtils {

    private ThreadUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    public static void assertBackgroundThread() {
        // A thread without a Looper gets null here, so it passes as a background thread but fails
        // assertMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new AssertionError("You must called this on background thread!");
        }
    }

    public static void assertMainLooperHandler(@NonNull Handler handler) {
        // Only the handler's Looper is checked, not the thread that calls this method.
        if (handler.getLooper() != Looper.getMainLooper()) {
            throw new AssertionError("You must use handler that create from Looper.getMainLooper()");
        }
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AssertionError("You must called this on main thread!");
        }
    }

    public static void sleep(long timeMillis) {
        try {
            Thread.sleep(timeMillis);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early; the exception is printed and the interrupt status is restored.
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

}
