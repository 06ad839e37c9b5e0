/*
 * Shows the current user's earnings: a header with the amount, the payment threshold and the
 * payment email, above two tabs (detail and payment history). onCreate injects dependencies, gets
 * the view model, then wires the placeholder, the header and the pager. The header and placeholder
 * observe LiveData from the view model, and the activity pushes the current user id into it. When
 * the email dialog reports success, the activity triggers a refresh that keeps the content visible
 * instead of showing the loading placeholder.
 */
package com.valrario.tipsterpro.ui.earning;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrario.android.pager.ExtendedFragmentStatePagerAdapter;
import com.valrario.android.pager.MetaFragment;
import com.valrario.android.pager.PagerHelper;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.dialog.PaymentConditionInfoDialogFragment;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailDialogFragment;
import com.valrario.tipsterpro.ui.earning.dialog.PaymentUpdateEmailLoadingDialogFragment;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import javax.inject.Inject;

public class EarningActivity extends AbstractBaseActivity
        implements PaymentUpdateEmailLoadingDialogFragment.OnUpdateEmailResultListener,
        HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private EarningMainViewModel mEarningViewModel;

    /**
     * Asks the view model for the current user's earnings and fills the header views each time new
     * data arrives. The request is ignored by the view model once a loading state exists, so a
     * recreated activity does not fetch again.
     */
    private void initHeader() {
        TextView tvUserEarnUsd = (TextView) findViewById(R.id.tvUserEarnUsd);
        TextView tvPaymentThreshold = (TextView) findViewById(R.id.tvPaymentThreshold);
        TextView tvPaymentEmail = (TextView) findViewById(R.id.tvPaymentEmail);
        TextView tvSeePaymentCondition = (TextView) findViewById(R.id.tvSeePaymentCondition);
        View vPaymentEmailContainer = findViewById(R.id.vPaymentEmailContainer);

        mEarningViewModel.requestUserEarning(UserUtils.getCurrentUserId());
        mEarningViewModel.getEarningData()
                .observe(this, earning -> {
                    // A null value leaves the header showing whatever it showed before.
                    if (earning == null) {
                        return;
                    }

                    tvUserEarnUsd.setText(getString(R.string.replace_usd, earning.getEarn()));
                    // Multiplying by 1.0 turns the threshold into a double before it is passed to
                    // the same format string used for the earned amount.
                    tvPaymentThreshold.setText(getString(R.string.replace_usd, 1.0 *
                            earning.getPaymentThreshold()));

                    String paymentEmail = earning.getPaymentEmail();
                    tvPaymentEmail.setText(getString(R.string.replace_payment_account,
                            TextUtils.isEmpty(paymentEmail) ? "-" : paymentEmail));

                    // The listener is set again on every emission, so the update dialog opens with
                    // the latest email, or with an empty string when none is set.
                    vPaymentEmailContainer.setOnClickListener(v -> showUpdateEmailDialog(
                            TextUtils.isEmpty(paymentEmail) ? "" : paymentEmail));
                });
        SpannableString content = new SpannableString(getString(R.string.see_payment_condition));
        // The underline spans the whole string, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvSeePaymentCondition.setText(content);
        tvSeePaymentCondition.setOnClickListener(v -> {
            PaymentConditionInfoDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), PaymentConditionInfoDialogFragment.TAG);
        });
    }

    /**
     * Builds two pages with fixed ids 0 and 1, then connects them to the tab strip.
     */
    private void initPager() {
        ArrayList<MetaFragment> items = new ArrayList<>();
        items.add(new MetaFragment(0L, EarningDetailFragment.newInstance(),
                getString(R.string.earning_detail)));
        items.add(new MetaFragment(1L, PaymentHistoryFragment.newInstance(),
                getString(R.string.payment_history)));
        ExtendedFragmentStatePagerAdapter adapter = new ExtendedFragmentStatePagerAdapter(this,
                getSupportFragmentManager(), items);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_earning);
        PagerHelper.setupWith(this, pager, tabLayout, AnalyticsHelper.PAGE_DURATION_RECORDER);
        // With two items this limit is 1, so the page not on screen is kept alive instead of being
        // rebuilt when the user switches tabs.
        pager.setOffscreenPageLimit(items.size() - 1);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
    }

    private void initPlaceholder() {
        PlaceholderLayout placeholderLayout = (PlaceholderLayout) findViewById(R.id.pl_earning);
        // The placeholder's retry action reloads with isRefresh false, so its loading state goes
        // back through the placeholder.
        SimpleAlignTopPlaceholderManager placeholderManager =
                new SimpleAlignTopPlaceholderManager(
                        findViewById(R.id.content), () -> refreshData(false));
        placeholderLayout.setPlaceholderManager(placeholderManager);
        // Every loading-state change from the view model is forwarded to the placeholder manager.
        mEarningViewModel.getLoadingState().observe(this, placeholderManager::showPlaceholder);
    }

    private void refreshData(boolean isRefresh) {
        mEarningViewModel.refresh(isRefresh);
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory and fragmentInjector are set
        // before the view model is created and before any restored fragments ask for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        mEarningViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(EarningMainViewModel.class);
        setContentView(R.layout.activity_earning);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_earning);
        }

        // initPlaceholder runs before initHeader, so the placeholder is already observing the
        // loading state when the first user id is pushed.
        initPlaceholder();
        initDrawers();
        initHeader();
        initPager();

        CurrencyUtils.requestCurrency(getApplicationContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateEmailFinished() {
        // Passing true means the view model's loading emission only sets its refreshing flag and
        // does not change the loading state, so the placeholder does not replace the content while
        // it reloads.
        refreshData(true);

        Toast.makeText(this, R.string.update, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from the header's email row with the current email, or with an empty string when none
     * is set.
     */
    public void showUpdateEmailDialog(String email) {
        PaymentUpdateEmailDialogFragment.newInstance(email)
                .show(getSupportFragmentManager(), PaymentUpdateEmailDialogFragment.TAG);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments hosted here get their dependencies from this injector, which was set by the
        // members injector.
        return fragmentInjector;
    }
}
