/*
 * Gives lifecycle components a base class that keeps the Activity passed to its constructor and
 * implements every ActivityLifeCycle callback as an empty method, so a subclass overrides only the
 * events it needs. Its single-Activity constructor is the shape ActivityLifeCycleDelegator looks
 * up when it creates annotated fields.
 */
package com.valrario.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class ActivityLifeCycleComponent implements ActivityLifeCycle {

    /**
     * Assigned only by the constructor; getActivity returns it as given, including null, since
     * nothing checks it.
     */
    private Activity mActivity;

    /**
     * Public with exactly one Activity parameter, which is what getConstructor(Activity.class)
     * needs in the delegator; changing this signature makes that lookup throw
     * NoSuchMethodException.
     */
    public ActivityLifeCycleComponent(Activity activity) {
        this.mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onFirstResume() {
    }

    @Override
    public void onFirstResumeFragments() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onResumeFragments() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void onSecondResumeFragments() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
