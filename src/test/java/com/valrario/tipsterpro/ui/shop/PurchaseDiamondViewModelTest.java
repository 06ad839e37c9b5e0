package com.valrario.tipsterpro.ui.shop;

import com.valrario.tipsterpro.TestBackend;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.api.UserService;
import com.valrario.tipsterpro.io.model.JsonCurrency;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.ShopRepository_Factory;
import com.valrario.tipsterpro.io.repository.UserRepository_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.PlayBilling;
import server.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDiamondViewModelTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        backend.signIn("demo@tipster.example", "demo1234");
        // The server asks the store whether a purchase was paid.
        BackendServer.purchaseVerifier = PlayBilling::isPaid;
    }

    @After
    public void tearDown() {
        PlayBilling.setPaidForTests(false);
        BackendServer.purchaseVerifier = token -> false;
        backend.stop();
    }

    private double diamonds() {
        @SuppressWarnings("unchecked")
        UiModel<JsonCurrency, Void>[] last = new UiModel[1];
        UserRepository_Factory.newUserRepository(backend.service(UserService.class)).getCurrency()
                .subscribe(model -> last[0] = model);
        TestBackend.await(() -> last[0] != null && last[0].getUiState() == UiState.SUCCESS);
        return last[0].getModel().getDiamond();
    }

    private PurchaseDiamondViewModel buy(String productId) {
        PurchaseDiamondViewModel viewModel = new PurchaseDiamondViewModel(RuntimeEnvironment.getApplication(),
                ShopRepository_Factory.newShopRepository(backend.service(ShopService.class)));
        viewModel.purchase(productId);
        TestBackend.await(() -> viewModel.getPurchaseStatus().getValue() == UiState.SUCCESS
                || viewModel.getPurchaseStatus().getValue() == UiState.ERROR);
        return viewModel;
    }

    @Test
    public void unpaidPurchaseCreditsNothing() {
        double before = diamonds();

        PurchaseDiamondViewModel viewModel = buy("diamond_50");

        assertEquals(UiState.ERROR, viewModel.getPurchaseStatus().getValue());
        // The server checked the purchase with the store and refused it.
        assertEquals(ValraRioError.Response.VALIDATE_TOKEN_ERROR, viewModel.getPurchaseError().getValue().getRequestError());
        assertEquals(before, diamonds(), 0);
    }

    @Test
    public void paidPurchaseCreditsTheProduct() {
        double before = diamonds();
        PlayBilling.setPaidForTests(true);

        PurchaseDiamondViewModel viewModel = buy("diamond_50");

        assertEquals(UiState.SUCCESS, viewModel.getPurchaseStatus().getValue());
        assertEquals(before + 50, diamonds(), 0);
    }
}
