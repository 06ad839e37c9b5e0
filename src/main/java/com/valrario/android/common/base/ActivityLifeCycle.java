package com.valrario.android.common.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Callbacks mirroring an Activity's lifecycle, for components that follow an activity.
 * onFirstResume and onFirstResumeFragments cover only the first resume, onSecondResume and
 * onSecondResumeFragments every later one; onResume and onResumeFragments come on every resume.
 */
public interface ActivityLifeCycle {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onFirstResume();

    void onFirstResumeFragments();

    void onPause();

    void onPostCreate(Bundle savedInstanceState);

    void onPostResume();

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onResumeFragments();

    void onSaveInstanceState(Bundle outState);

    void onSecondResume();

    void onSecondResumeFragments();

    void onStart();

    void onStop();
}
