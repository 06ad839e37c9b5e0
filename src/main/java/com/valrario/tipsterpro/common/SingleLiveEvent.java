/*
 * Extends MutableLiveData so that setValue raises every wrapper's flag before dispatch, and each
 * wrapper clears its flag before forwarding. As a result, one value reaches each observer at most
 * once. A wrapper registered after a value was set starts with its flag false, so the latest value
 * that LiveData delivers on subscription is dropped. mPendingObservers is the state shared by
 * observe, removeObserver, setValue and the wrappers, and every access to it runs inside
 * synchronized(mPendingObservers).
 */
package com.valrario.tipsterpro.common;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value set through setValue() or call() only once to each observer.
 * <p>
 * Every registered observer is wrapped and paired with a pending flag; the wrapper forwards an update
 * only when the flag was set by a new value, so re-subscribing does not replay the last value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * The key is the wrapper handed to LiveData, so onChanged can find its entry through this. The
     * value pairs the caller's observer with its pending flag.
     */
    private final ConcurrentHashMap<Observer<T>, Pair<Observer<T>, AtomicBoolean>> mPendingObservers = new ConcurrentHashMap<>();

    @MainThread
    public void call() {
        // Emits null as an event, so observers receive onChanged(null).
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // The caller's observer is picked under the lock but invoked after leaving it, so
                // the observer's code runs outside the synchronized block.
                Observer<T> pendingObserver = null;
                synchronized (mPendingObservers) {
                    if (mPendingObservers.containsKey(this)) {
                        Pair<Observer<T>, AtomicBoolean> pair = mPendingObservers.get(this);
                        // compareAndSet reads and clears the flag in one step, so a second
                        // dispatch of the same value finds false and is skipped.
                        if (pair.second.compareAndSet(true, false)) {
                            pendingObserver = pair.first;
                        }
                    }
                }
                if (null != pendingObserver) {
                    pendingObserver.onChanged(t);
                }
            }
        };

        synchronized (mPendingObservers) {
            // The flag starts false: observing after setValue(5) delivers no 5 on subscribe, only
            // values set later.
            mPendingObservers.put(wrapper, Pair.create(observer, new AtomicBoolean(false)));
        }
        // Each observe call creates a new wrapper, so observing the same observer twice registers
        // two separate entries.
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<T> observer) {
        super.removeObserver(observer);
        synchronized (mPendingObservers) {
            for (Map.Entry<Observer<T>, Pair<Observer<T>, AtomicBoolean>> entry : mPendingObservers.entrySet()) {
                // Matches by identity against both the wrapper key and the caller's original
                // observer, and removes only the first matching entry.
                if (observer == entry.getKey() || observer == entry.getValue().first) {
                    mPendingObservers.remove(entry.getKey());
                    break;
                }
            }
        }
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        synchronized (mPendingObservers) {
            for (Pair<Observer<T>, AtomicBoolean> pair : mPendingObservers.values()) {
                // Flags are raised before super.setValue dispatches, so every observer registered
                // at that moment is armed for this value.
                pair.second.set(true);
            }
        }
        super.setValue(t);
    }
}
