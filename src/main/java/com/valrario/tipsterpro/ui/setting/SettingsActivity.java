package com.valrario.tipsterpro.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;

/**
 * Hosts SettingsFragment. When a language change restarts the app, SettingsFragment starts this
 * activity again with the list's scroll position as extras and reads them back from this intent.
 */
public class SettingsActivity extends AbstractBaseActivity {

    private static final String FRAGMENT_TAG = "SettingsFragment";

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {
        // no action required
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.settings);
        }

        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is found by its tag and kept.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, new SettingsFragment(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
