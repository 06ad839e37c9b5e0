/*
 * Checks that notices load and that the shop lists its products, with every active SKU found among
 * all SKUs. A signed-in purchase of the first active SKU is then refused with error 1034.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.model.JsonShop;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NoticeAndShopRepositoryTest extends BackendTest {

    @Test
    public void notices() {
        assertFalse(success(new NoticeRepository(services.notice).getNotice(context)).isEmpty());
    }

    @Test
    public void productsAndAPurchaseTheBillingStandInHasNotPaid() {
        ShopRepository repository = new ShopRepository(services.shop);
        JsonShop shop = success(repository.getProducts());
        assertTrue(shop.getAllSku().containsAll(shop.getActiveSku()));
        signIn("demo@tipster.example", "demo1234");
        assertEquals(1034, errorCode(repository.purchaseDiamond(shop.getActiveSku().get(0), "purchase-token", "order-1")));
    }
}
