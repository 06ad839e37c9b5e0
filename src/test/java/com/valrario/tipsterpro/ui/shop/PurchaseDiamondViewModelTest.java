/*
 * Checks that buying diamonds through PurchaseDiamondViewModel credits the account only when the
 * store reports the purchase as paid, against the test backend. Each test signs in first, and the
 * server's purchase check is routed to PlayBilling, whose paid flag a test may set before buying.
 * The after-step puts both static settings back to refusing, so no later test inherits them.
 */
package com.valrario.tipsterpro.ui.shop;

import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.io.repository.BackendTest;
import com.valrario.tipsterpro.io.repository.ShopRepository_Factory;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.ui.MainLooper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import billing.PlayBilling;
import server.BackendServer;

import static org.junit.Assert.assertEquals;

public class PurchaseDiamondViewModelTest extends BackendTest {

    @Before
    public void signInAndAskTheStore() {
        signIn("demo@tipster.example", "demo1234");
        MainLooper.deliverOnMainLooper();
        // The server asks the store whether a purchase was paid.
        BackendServer.purchaseVerifier = PlayBilling::isPaid;
    }

    @After
    public void unpaid() {
        PlayBilling.setPaidForTests(false);
        BackendServer.purchaseVerifier = token -> false;
    }

    private double diamonds() {
        // Blocks until the currency request's last emission and reads the diamond balance from its
        // body.
        return services.user.getCurrency().blockingLast().getBody().getDiamond();
    }

    private PurchaseDiamondViewModel buy(String productId) throws InterruptedException {
        PurchaseDiamondViewModel viewModel = new PurchaseDiamondViewModel(context,
                ShopRepository_Factory.newShopRepository(services.shop));
        viewModel.purchase(productId);
        // The purchase runs asynchronously; waiting for either end state lets the failure test
        // finish too, instead of waiting for SUCCESS alone.
        MainLooper.await(() -> viewModel.getPurchaseStatus().getValue() == UiState.SUCCESS
                || viewModel.getPurchaseStatus().getValue() == UiState.ERROR);
        return viewModel;
    }

    @Test
    public void unpaidPurchaseCreditsNothing() throws InterruptedException {
        double before = diamonds();

        PurchaseDiamondViewModel viewModel = buy("diamond_50");

        assertEquals(UiState.ERROR, viewModel.getPurchaseStatus().getValue());
        // The server checked the purchase with the store and refused it.
        assertEquals(ValraRioError.Response.VALIDATE_TOKEN_ERROR, viewModel.getPurchaseError().getValue().getRequestError());
        // Delta 0: the balance must be exactly unchanged.
        assertEquals(before, diamonds(), 0);
    }

    @Test
    public void paidPurchaseCreditsTheProduct() throws InterruptedException {
        double before = diamonds();
        PlayBilling.setPaidForTests(true);

        PurchaseDiamondViewModel viewModel = buy("diamond_50");

        assertEquals(UiState.SUCCESS, viewModel.getPurchaseStatus().getValue());
        // The product diamond_50 adds 50 to whatever the balance was, so a balance of 120 becomes
        // 170.
        assertEquals(before + 50, diamonds(), 0);
    }
}
