/*
 * Exercises UserRepository against the test backend that BackendTest provides. setUp signs every
 * test in as the demo user, whose id is 1, and the earnings test signs in again as the pro
 * account. Each call's value is unwrapped by success, or by errorCode when a failure is expected,
 * so each assertion checks what the backend returned. Tests that change state, such as follow, the
 * daily reward and the payment email, read the result back through a second call rather than
 * trusting the first response.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.model.JsonDailyReward;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserRepositoryTest extends BackendTest {
    private UserRepository repository;

    @Before
    public void setUp() {
        // A new repository over BackendTest's user service is built for each test, and sign-in
        // comes after it, so every test starts as the demo user.
        repository = new UserRepository(services.user);
        signIn("demo@tipster.example", "demo1234");
    }

    @Test
    public void profileAndMe() {
        JsonUser tipster = success(repository.getUser("2"));
        assertEquals("Ace Tipster", tipster.getDisplayName());
        assertTrue(tipster.getFollowingInfo().isFollowing());
        assertEquals("1", success(repository.getMe()).getUserId());
    }

    @Test
    public void afterAColdStartTheStoredSessionIsSent() throws Exception {
        // Clearing the static cached user by reflection leaves only what sign-in stored elsewhere,
        // and getMe must still resolve to user 1.
        Field cachedUser = UserUtils.class.getDeclaredField("sUser");
        cachedUser.setAccessible(true);
        cachedUser.set(null, null);
        assertEquals("1", success(repository.getMe()).getUserId());
    }

    @Test
    public void followUnfollowAndTheFollowLists() {
        // Following 5 must show up from both sides: 5 in user 1's following list and 1 in user 5's
        // follower list, each read from page 0.
        success(repository.follow("5"));
        assertTrue(success(repository.getFollowingUsers("1", 0)).stream().anyMatch(user -> "5".equals(user.getUserId())));
        assertTrue(success(repository.getFollowerUsers("5", 0)).stream().anyMatch(user -> "1".equals(user.getUserId())));
        success(repository.unfollow("5"));
        assertFalse(success(repository.getUser("5")).getFollowingInfo().isFollowing());
    }

    @Test
    public void predictionsOfATipster() {
        JsonUserPrediction prediction = success(repository.getPredictionWithLimit(context, "2", 0));
        assertFalse(prediction.getOpenPredictions().isEmpty());
        assertFalse(prediction.getClosedPredictions().isEmpty());
    }

    @Test
    public void currencyAndOneDailyRewardADay() {
        // The delta of 0 demands an exact sum, e.g. 100 diamonds plus a reward of 5 must read back
        // as 105. A second claim in the same test must be refused with an error code instead of a
        // reward.
        double diamonds = success(repository.getCurrency()).getDiamond();
        JsonDailyReward reward = success(repository.postDailyLogin());
        assertEquals(diamonds + reward.getDiamond().getReward(), success(repository.getCurrency()).getDiamond(), 0);
        assertEquals(2017, errorCode(repository.postDailyLogin()));
    }

    @Test
    public void earningsDetailsHistoryAndPaymentEmail() {
        signIn("pro@tipster.example", "pro12345");
        assertTrue(success(repository.getEarning()).getEarn() > 0);
        success(repository.getEarningDetails(0, 6));
        // Page 0 with a size of 6 must hold exactly the pro account's 2 payments. The changed
        // payment email is then read back through getEarning.
        assertEquals(2, success(repository.getPaymentHistory(0, 6)).size());
        success(repository.updatePaymentEmail("ace@tipster.example"));
        assertEquals("ace@tipster.example", success(repository.getEarning()).getPaymentEmail());
    }
}
