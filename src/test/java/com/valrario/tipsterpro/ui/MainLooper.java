package com.valrario.tipsterpro.ui;

import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** View models set LiveData on the main thread, so their tests deliver on the real main looper. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Undoes BackendTest's in-place main-thread delivery. */
    public static void deliverOnMainLooper() {
        RxAndroidPlugins.reset();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
