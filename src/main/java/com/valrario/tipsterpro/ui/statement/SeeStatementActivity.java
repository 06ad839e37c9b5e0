/*
 * Hosts the statement screen for one user. It reads the user id and display name from the launch
 * intent through SeeStatementIntent, sets up the toolbar with the name as title and a fixed
 * subtitle, and places a SeeStatementFragment for that user in the container. It also serves as
 * the injector source for its fragments through the injected DispatchingAndroidInjector. Injection
 * runs before super.onCreate, which may restore fragments that ask this activity for their
 * injector.
 */
package com.valrario.tipsterpro.ui.statement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SeeStatementActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

  public static final String FRAGMENT_TAG = "SeeStatementActivity";

  private String mUserId;

  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;

  @Override protected int getActivityTheme() {
    return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
  }

  @Override protected void onUserStateChanged() {
    // no action required
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    mUserId = SeeStatementIntent.getUserId(intent);
    String displayName = SeeStatementIntent.getDisplayName(intent);

    setContentView(R.layout.activity_default);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(displayName);
      actionBar.setSubtitle(R.string.sentence_see_statement);
    }

    initFragment();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes this screen rather than navigating to a parent activity.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void initFragment() {
    FragmentManager fm = getSupportFragmentManager();
    // After recreation the fragment manager already holds the fragment under this tag, so it is
    // reused instead of creating a second one with a new user id argument.
    SeeStatementFragment fragment = (SeeStatementFragment) fm.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      fragment = SeeStatementFragment.newInstance(mUserId);
    }
    fm
        .beginTransaction()
        .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
        .commit();
  }

  @Override public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }
}
