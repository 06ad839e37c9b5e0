/*
 * Checks unlocking a tip and subscribing to a tipster. The tip price is read first from the
 * features price, and the rookie account is refused with 1068. After the demo account unlocks tip
 * 5011, its balance must fall by exactly that price, and the tip, listed under match 3011, must
 * carry its info.
 */
package com.valrario.tipsterpro.io.repository;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class UnlockRepositoryTest extends BackendTest {

    @Test
    public void unlockingATipNeedsEnoughDiamonds() {
        UnlockRepository repository = new UnlockRepository(services.unlock);
        float price = success(repository.getFeaturesPrice()).getUserTip().getDiamond();
        signIn("rookie@tipster.example", "rookie123");
        assertEquals(1068, errorCode(repository.unlockUserTip("5011")));

        signIn("demo@tipster.example", "demo1234");
        UserRepository users = new UserRepository(services.user);
        double diamonds = success(users.getCurrency()).getDiamond();
        success(repository.unlockUserTip("5011"));
        // The balance must fall by the price and nothing more. For example, with the 120 diamonds
        // and the tip price of 10 seen in the start-up test, 110 remains.
        assertEquals(diamonds - price, success(users.getCurrency()).getDiamond(), 0);
        assertNotNull(success(new MatchRepository(services.match).getTips(context, "3011", 0)).stream()
                .filter(tip -> "5011".equals(tip.getTipId())).findFirst().get().getTipInfo());
    }

    @Test
    public void subscribingToATipster() {
        signIn("demo@tipster.example", "demo1234");
        UnlockRepository repository = new UnlockRepository(services.unlock);
        // Subscribing is checked from both sides: user 2's profile reports the subscription, and
        // the subscription list includes user 2.
        success(repository.subscribeUser("2"));
        assertTrue(success(new UserRepository(services.user).getUser("2")).getSubscribeInfo().isSubscribe());
        assertTrue(success(repository.getSubscribeAll()).stream().anyMatch(user -> "2".equals(user.getUserId())));
    }
}
