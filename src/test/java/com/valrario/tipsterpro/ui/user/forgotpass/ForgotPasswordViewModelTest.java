/*
 * Tests ForgotPasswordViewModel directly against the backend test server. Each call builds a fresh
 * view model on an AccountRepository over the test services, starts the request and waits until
 * the loading status reaches SUCCESS or ERROR. A sent mail leaves no error. A refused address
 * leaves ERROR together with the server's response error.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository_Factory;
import com.valrario.tipsterpro.io.repository.BackendTest;
import com.valrario.tipsterpro.ui.MainLooper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ForgotPasswordViewModelTest extends BackendTest {

    private ForgotPasswordViewModel forgotPassword(String email) throws InterruptedException {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(context,
                AccountRepository_Factory.newAccountRepository(services.account));
        viewModel.forgotPassword(email);
        // Waits for either final state, so a refused request ends the wait instead of stalling it.
        MainLooper.await(() -> viewModel.getLoadingStatus().getValue() == UiState.SUCCESS
                || viewModel.getLoadingStatus().getValue() == UiState.ERROR);
        return viewModel;
    }

    @Test
    public void reportsTheServersAnswer() throws InterruptedException {
        MainLooper.deliverOnMainLooper();

        // Each address gets its own view model, so the second result cannot show the first one's
        // state.
        ForgotPasswordViewModel sent = forgotPassword("demo@tipster.example");
        assertEquals(UiState.SUCCESS, sent.getLoadingStatus().getValue());
        assertNull(sent.getError().getValue());

        // A malformed address is sent to the server here, and it comes back as ERROR carrying
        // INVALID_EMAIL_POLICY.
        ForgotPasswordViewModel refused = forgotPassword("not-an-address");
        assertEquals(UiState.ERROR, refused.getLoadingStatus().getValue());
        assertEquals(ValraRioError.Response.INVALID_EMAIL_POLICY, refused.getError().getValue().getRequestError());
    }
}
