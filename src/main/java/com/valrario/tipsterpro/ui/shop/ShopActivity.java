/*
 * Builds the shop screen from two view models taken from the injected factory. ShopViewModel feeds
 * the product list, the refresh spinner and the placeholder. PurchaseDiamondViewModel runs a
 * purchase whose status drives the same placeholder and a toast. onCreate must inject before
 * viewModelFactory is read, and initRefreshLayout must run before initPurchase, whose observer
 * uses mPlaceholderManager. The first load starts only while no loading status has been set.
 */
package com.valrario.tipsterpro.ui.shop;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valrario.android.common.utils.ColorUtils;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;
import com.valrario.tipsterpro.ui.dialog.RequestSignInDialogFragment;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Diamond shop: lists the store's active diamond products, and a tap on one buys it.
 */
public class ShopActivity extends AbstractBaseActivity {

    /**
     * Filled by AndroidInjection.inject. Both view models come from it, so it must be set before
     * ViewModelProviders is called.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ShopViewModel mShopViewModel;
    private PurchaseDiamondViewModel mPurchaseDiamondViewModel;
    /**
     * Created in initRefreshLayout and used by both the loading observer and the purchase
     * observer.
     */
    private SimpleAlignTopPlaceholderManager mPlaceholderManager;

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_DarkActionBar_NoActionBar_Transparent;
    }

    @Override
    protected void onUserStateChanged() {
        // no action required: the products are the same for everybody
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.shop);
        }

        // ViewModelProviders keys on this activity, so after a rotation these calls return the
        // same instances with their data.
        mShopViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShopViewModel.class);
        mPurchaseDiamondViewModel = ViewModelProviders.of(this, viewModelFactory).get(PurchaseDiamondViewModel.class);

        initList();
        initRefreshLayout();
        initPurchase();

        // A view model kept over a configuration change has loaded already.
        if (mShopViewModel.getLoadingStatus().getValue() == null) {
            // Passes false, as the placeholder's retry callback does; only the swipe gesture
            // passes true.
            mShopViewModel.refresh(false);
        }
    }

    private void initList() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lvShop = findViewById(R.id.lvShop);
        lvShop.setAdapter(adapter);
        // Each row's text is the product id itself, so the tapped item goes straight to purchase.
        // A signed-out user gets the sign-in dialog instead.
        lvShop.setOnItemClickListener((parent, view, position, id) -> {
            if (!UserUtils.isSignIn(this)) {
                RequestSignInDialogFragment.newInstance().show(getSupportFragmentManager(), RequestSignInDialogFragment.TAG);
                return;
            }
            mPurchaseDiamondViewModel.purchase(adapter.getItem(position));
        });

        mShopViewModel.getShop().observe(this, shop -> {
            // Clearing first means a null shop or a null product list leaves the list empty rather
            // than showing stale rows.
            adapter.clear();
            // Products missing from the active list are not sold in the viewer's country.
            if (shop != null && shop.getActiveSku() != null) {
                adapter.addAll(shop.getActiveSku());
            }
        });
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout srlShop = findViewById(R.id.srlShop);
        srlShop.setColorSchemeColors(ColorUtils.getColors(this, ColorUtils.ColorType.ACCENT));
        srlShop.setOnRefreshListener(() -> mShopViewModel.refresh(true));
        mShopViewModel.isRefreshing().observe(this, isRefreshing -> {
            // The observed Boolean may be null, and unboxing it would throw, so null leaves the
            // spinner as it is.
            if (isRefreshing != null) {
                srlShop.setRefreshing(isRefreshing);
            }
        });

        PlaceholderLayout plShop = findViewById(R.id.plShop);
        // The placeholder wraps the refresh layout, and its retry reloads the shop.
        mPlaceholderManager = new SimpleAlignTopPlaceholderManager(srlShop, () -> mShopViewModel.refresh(false));
        plShop.setPlaceholderManager(mPlaceholderManager);
        mShopViewModel.getLoadingStatus().observe(this, mPlaceholderManager::showPlaceholder);
    }

    private void initPurchase() {
        mPurchaseDiamondViewModel.getPurchaseStatus().observe(this, status -> {
            // A running purchase shows the shop's loading placeholder, and every other status
            // first switches back to the content.
            if (status == UiState.LOADING) {
                mPlaceholderManager.showLoading();
                return;
            }
            mPlaceholderManager.showContent();
            if (status == UiState.SUCCESS) {
                // After a successful purchase, the user's currency is requested again.
                CurrencyUtils.requestCurrency(getApplicationContext());
                Toast.makeText(this, R.string.sentence_diamond_purchased, Toast.LENGTH_SHORT).show();
            } else if (status == UiState.ERROR) {
                // A missing error body still gets a message.
                Toast.makeText(this, mPurchaseDiamondViewModel.getPurchaseError().getValue() != null
                        ? mPurchaseDiamondViewModel.getPurchaseError().getValue().getOriginalMessage()
                        : getString(R.string.try_again), Toast.LENGTH_LONG).show();
            }
        });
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
