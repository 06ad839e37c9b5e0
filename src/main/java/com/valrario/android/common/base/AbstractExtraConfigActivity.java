/*
 * Forwards each AppCompatActivity lifecycle callback to a delegator built from the activity and
 * its runtime class. Two flags, kept for the life of the activity instance, split resumes into
 * first and later ones, separately for the activity and for its fragments. Every override calls
 * the superclass first and the delegator second. The delegator must exist before any other
 * callback reaches it, and onCreate assigns it before doing anything else.
 */
package com.valrario.android.common.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity base that creates the components of its {@link LifeCycleComponent @LifeCycleComponent}
 * fields and passes them every lifecycle callback. The components are created in onCreate, before
 * the superclass's onCreate, and receive each callback after the activity's own handling.
 */
public abstract class AbstractExtraConfigActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it, so every other override relies on onCreate having run first.
     */
    private ActivityLifeCycleDelegator mLifeCycleDelegator;
    /**
     * Set on the first onResume and never cleared, so it stays true across pause and resume. A
     * recreated activity is a new instance and starts again with false.
     */
    private boolean mIsResumed;
    private boolean mIsFragmentsResumed;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLifeCycleDelegator.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLifeCycleDelegator.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set while superclass code runs;
        // the delegator's own onCreate still comes only after super.
        mLifeCycleDelegator = new ActivityLifeCycleDelegator(this, getClass());
        super.onCreate(savedInstanceState);
        mLifeCycleDelegator.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLifeCycleDelegator.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifeCycleDelegator.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mLifeCycleDelegator.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mLifeCycleDelegator.onPostResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLifeCycleDelegator.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when saved state exists, so the delegator gets it only on
        // recreation.
        mLifeCycleDelegator.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * onResume goes out on every resume, followed by onFirstResume the first time and
     * onSecondResume after that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLifeCycleDelegator.onResume();
        if (mIsResumed) {
            mLifeCycleDelegator.onSecondResume();
        } else {
            mIsResumed = true;
            mLifeCycleDelegator.onFirstResume();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        mLifeCycleDelegator.onResumeFragments();
        // Same first/later split as onResume, but counted on its own flag, so the first
        // onResumeFragments reports first even though onResume has already set mIsResumed.
        if (mIsFragmentsResumed) {
            mLifeCycleDelegator.onSecondResumeFragments();
        } else {
            mIsFragmentsResumed = true;
            mLifeCycleDelegator.onFirstResumeFragments();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The delegator gets outState after super has written the view state into it, so
        // components add their entries to that same bundle.
        super.onSaveInstanceState(outState);
        mLifeCycleDelegator.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifeCycleDelegator.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifeCycleDelegator.onStop();
    }
}
