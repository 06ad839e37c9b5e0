/*
 * Forwards start, cancel, end, setup and state queries to one wrapped animator. Caller listeners
 * are not registered directly. Each one is wrapped in an adapter that reports events with this
 * object as the source, and the caller-to-adapter map lets removeListener find the adapter by the
 * original reference. Duration, interpolator, delay and target write straight through, and the
 * getters read back from the wrapped animator.
 */
package com.valrario.android.transition;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an animator and ignores pause() and resume(), so a running transition pausing its
 * animators does not stop this one (a circular reveal cannot be paused). Everything else goes to
 * the wrapped animator, and its listeners are told about this wrapper.
 */
public class NoPauseAnimator extends Animator {
    private final Animator mAnimator;
    /**
     * Keys are the listeners callers passed in, and values are the adapters registered on the
     * wrapped animator.
     */
    private final Map<AnimatorListener, AnimatorListener> mListeners = new HashMap<>();

    public NoPauseAnimator(@NonNull Animator animator) {
        mAnimator = animator;
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        // Passing NoPauseAnimator.this rather than the wrapped animator means a listener that
        // compares the animation to the object it was given sees a match.
        AnimatorListener wrapper = new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(NoPauseAnimator.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(NoPauseAnimator.this);
            }
        };
        // Adding the same listener twice is ignored, so it hears each event once; the adapter just
        // built is then discarded.
        if (!mListeners.containsKey(listener)) {
            mListeners.put(listener, wrapper);
            mAnimator.addListener(wrapper);
        }
    }

    @Override
    public void cancel() {
        mAnimator.cancel();
    }

    @Override
    public void end() {
        mAnimator.end();
    }

    @Override
    public long getDuration() {
        return mAnimator.getDuration();
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return mAnimator.getInterpolator();
    }

    @Override
    public ArrayList<AnimatorListener> getListeners() {
        // This list holds the caller listeners, not their adapters, and is new on each call;
        // HashMap gives no insertion order.
        return new ArrayList<>(mListeners.keySet());
    }

    @Override
    public long getStartDelay() {
        return mAnimator.getStartDelay();
    }

    @Override
    public boolean isPaused() {
        return mAnimator.isPaused();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public boolean isStarted() {
        return mAnimator.isStarted();
    }

    @Override
    public void removeAllListeners() {
        mListeners.clear();
        // This also drops any listener added to the wrapped animator directly, not only those
        // added through this wrapper.
        mAnimator.removeAllListeners();
    }

    @Override
    public void removeListener(AnimatorListener listener) {
        AnimatorListener wrapper = mListeners.remove(listener);
        // A listener never added here has no adapter, so the wrapped animator is left untouched.
        if (wrapper != null) {
            mAnimator.removeListener(wrapper);
        }
    }

    @Override
    public Animator setDuration(long duration) {
        mAnimator.setDuration(duration);
        // Returns the wrapper rather than the wrapped animator, so chained calls keep acting on
        // the wrapper.
        return this;
    }

    @Override
    public void setInterpolator(TimeInterpolator timeInterpolator) {
        mAnimator.setInterpolator(timeInterpolator);
    }

    @Override
    public void setStartDelay(long delayMS) {
        mAnimator.setStartDelay(delayMS);
    }

    @Override
    public void setTarget(Object target) {
        mAnimator.setTarget(target);
    }

    @Override
    public void setupEndValues() {
        mAnimator.setupEndValues();
    }

    @Override
    public void setupStartValues() {
        mAnimator.setupStartValues();
    }

    @Override
    public void start() {
        mAnimator.start();
    }
}
