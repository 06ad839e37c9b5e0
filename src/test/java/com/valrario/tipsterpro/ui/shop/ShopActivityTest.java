/*
 * Drives the shop screen end to end: it signs in, lets the server verify purchases through
 * PlayBilling, waits for the product list, taps the first product and waits for the toast that
 * follows the purchase. The tests then check the list and the diamond balance, unpaid and paid.
 * The after-step resets the static paid flag and verifier.
 */
package com.valrario.tipsterpro.ui.shop;

import android.content.Intent;
import android.widget.ListView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.di.Services;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import billing.PlayBilling;
import server.BackendServer;

import static org.junit.Assert.assertEquals;

public class ShopActivityTest extends AppTest {

    @After
    public void unpaid() {
        PlayBilling.setPaidForTests(false);
        BackendServer.purchaseVerifier = token -> false;
    }

    private double diamonds() {
        // A fresh Services for the app asks the backend for the balance each time it is called.
        return new Services(app).user.getCurrency().blockingLast().getBody().getDiamond();
    }

    /** Opens the shop signed in as demo, waits for the products and taps the first one. */
    private ListView buyFirstProduct() throws InterruptedException {
        signIn("demo@tipster.example", "demo1234");
        // Set after signIn and before the screen opens, so the purchase started by the tap is
        // checked with PlayBilling.
        BackendServer.purchaseVerifier = PlayBilling::isPaid;
        ShopActivity shop = open(ShopActivity.class, new Intent(app, ShopActivity.class));
        ListView products = shop.findViewById(R.id.lvShop);
        await(() -> products.getCount() > 0);
        products.performItemClick(null, 0, 0);
        // Both tests rely on a toast appearing after the tap, whether the purchase is paid or not.
        await(() -> ShadowToast.getLatestToast() != null);
        return products;
    }

    @Test
    public void productsShowAndAnUnpaidPurchaseCreditsNothing() throws InterruptedException {
        ListView products = buyFirstProduct();

        // The product not active in the viewer's country is not offered.
        assertEquals(3, products.getCount());
        assertEquals("diamond_50", products.getItemAtPosition(0));
        // The balance stays at 120 because nothing was credited.
        assertEquals(120, diamonds(), 0);
    }

    @Test
    public void aPaidPurchaseIsCredited() throws InterruptedException {
        PlayBilling.setPaidForTests(true);

        buyFirstProduct();

        assertEquals(app.getString(R.string.sentence_diamond_purchased), ShadowToast.getTextOfLatestToast());
        // 120 plus the 50 diamonds of diamond_50, the first product in the list.
        assertEquals(170, diamonds(), 0);
    }
}
