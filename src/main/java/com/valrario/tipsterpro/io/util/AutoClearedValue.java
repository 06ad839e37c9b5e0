/*
 * Holds a value only until the given lifecycle reaches ON_DESTROY. An anonymous observer then
 * nulls the field, so get() returns null afterwards and the value can be garbage collected.
 */
package com.valrario.tipsterpro.io.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public class AutoClearedValue<T> {
    private T mValue;

    public AutoClearedValue(Lifecycle lifecycle, T value) {
        lifecycle.addObserver(new LifecycleObserver() {
            @SuppressWarnings("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void destroy() {
                mValue = null;
            }
        });

        mValue = value;
    }

    public T get() {
        return mValue;
    }
}
