/*
 * Runs AccountRepository's sign-in, registration, social sign-in and password-reset calls against
 * the backend that BackendTest starts, with a new repository for each test. Each call's Flowable
 * is read to its last UiModel in one of two ways. success asserts a success state and returns the
 * model. errorCode asserts an error and returns the server's code.
 */
package com.valrario.tipsterpro.io.repository;

import com.urbanairship.UAirship;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.ui.user.signin.SocialAccount;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

public class AccountRepositoryTest extends BackendTest {
    private AccountRepository repository;

    @Before
    public void setUp() {
        repository = new AccountRepository(services.account);
    }

    @Test
    public void signInKeepsTheSessionAndRefusesAWrongPassword() {
        // The account signs in twice in a row. The current user afterwards is the second account,
        // user 1, so the later session replaces the earlier one.
        signIn("rookie@tipster.example", "rookie123");
        signIn("demo@tipster.example", "demo1234");
        assertEquals("1", UserUtils.getCurrentUserId());
        assertNotNull(UserUtils.getAccessToken(context));
        // Keeping the session also sets the Urban Airship named user, whose id is built from user
        // id 1.
        assertEquals("tipster-pro-user-id-1", UAirship.shared().getNamedUser().getId());
        // A wrong password comes back as an error UiModel with code 1006, not as an exception.
        assertEquals(1006, errorCode(repository.signIn("demo@tipster.example", "wrong")));
    }

    @Test
    public void registerThenSignInAndRefuseATakenEmail() {
        success(repository.register("New Fan", "new@tipster.example", "secret12"));
        assertNotNull(success(repository.signIn("new@tipster.example", "secret12")).getToken().getAccessToken());
        // Registering an email already in use fails with 1004.
        assertEquals(1004, errorCode(repository.register("Copy", "demo@tipster.example", "secret12")));
    }

    @Test
    public void socialSignInWithGoogleCodeAndFacebookToken() {
        // Google signs in with an auth code and Facebook with a token, each through its own
        // repository call.
        JsonSignInUser google = success(repository.socialSignInWithAuthCode(SocialAccount.PROVIDER_GOOGLE, "google-auth-code"));
        JsonSignInUser facebook = success(repository.socialSignInWithToken(SocialAccount.PROVIDER_FACEBOOK, "facebook-token"));
        assertNotEquals(google.getUserId(), facebook.getUserId());
        // Repeating the same Google code resolves to the same user id, so a second social sign-in
        // does not create another account.
        assertEquals(google.getUserId(), success(repository.socialSignInWithAuthCode(SocialAccount.PROVIDER_GOOGLE, "google-auth-code")).getUserId());
    }

    @Test
    public void forgotPassword() {
        success(repository.forgotPassword("demo@tipster.example"));
    }
}
