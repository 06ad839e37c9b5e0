/*
 * Shows the payment history in one fragment under a toolbar that has an up arrow and the
 * payment_history title. PaymentHistorySeeAllFragment is added only when no fragment with
 * FRAGMENT_TAG survives from an earlier instance. The injector filled by AndroidInjection.inject
 * is returned from supportFragmentInjector, so onCreate must inject before super.onCreate and
 * before any fragment transaction.
 */
package com.valrario.tipsterpro.ui.earning.history;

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

/**
 * Hosts the full payment history (the see-all entry of the earning screen) and supplies the
 * injector its fragment uses.
 */
public class PaymentHistoryActivity extends AbstractBaseActivity implements HasSupportFragmentInjector {

    /**
     * Used both to look up a restored fragment and to tag the new one. The two uses must stay
     * equal, or rotation would stack a duplicate fragment.
     */
    private static final String FRAGMENT_TAG = "PaymentHistorySeeAllFragment";

    /**
     * Filled by AndroidInjection.inject in onCreate and exposed only through
     * supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentInjector;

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
        // Injection comes before super.onCreate, where restored fragments ask for mFragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar and fragment_container views used below.
        setContentView(R.layout.activity_default);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.payment_history);
        }

        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is found by its tag and kept.
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
            fm.beginTransaction()
                    .replace(R.id.fragment_container, PaymentHistorySeeAllFragment.newInstance(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pressing the up arrow just finishes, returning to whichever screen started this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentInjector;
    }
}
