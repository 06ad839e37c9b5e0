/*
 * Base class for fragment lifecycle components: each callback is an empty hook that subclasses
 * override as needed. The host fragment is fixed at construction, and the activity is only held
 * between onAttach and onDetach. FragmentLifeCycleDelegator creates instances through a public
 * constructor taking a Fragment and forwards the host's callbacks to them.
 */
package com.valrario.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment LifeCycle component that can be attached to {@link FragmentLifeCycleDelegator} with
 * {@link LifeCycleComponent @LifeCycleComponent} annotation.
 */
public class FragmentLifeCycleComponent implements FragmentLifeCycle {
    private Fragment mFragment;
    /**
     * Set by onAttach and cleared by onDetach, so it is null before attach and after detach.
     */
    private Activity mActivity;

    public FragmentLifeCycleComponent(Fragment fragment) {
        super();
        mFragment = fragment;
    }

    /**
     * Returns the activity recorded in onAttach, so it is null outside the attach window.
     */
    public Activity getActivity() {
        return mActivity;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public boolean isAdded() {
        return mFragment.isAdded();
    }

    @Override
    public void onAttach(Activity activity) {
        // Subclasses that override onAttach must call super, or getActivity stays null.
        mActivity = activity;
    }

    /**
     * Empty default; components override only the callbacks they react to.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void onSecondResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDetach() {
        // Drops the activity so the component does not keep it after the fragment detaches;
        // subclasses overriding onDetach should call super.
        mActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater optionInflater) {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

}
