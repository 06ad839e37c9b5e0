package com.valrario.tipsterpro.ui.user.forgotpass;

import com.valrario.tipsterpro.TestBackend;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordViewModelTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ForgotPasswordViewModel forgotPassword(String email) {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(RuntimeEnvironment.getApplication(),
                AccountRepository_Factory.newAccountRepository(backend.service(AccountService.class)));
        viewModel.forgotPassword(email);
        TestBackend.await(() -> viewModel.getLoadingStatus().getValue() == UiState.SUCCESS
                || viewModel.getLoadingStatus().getValue() == UiState.ERROR);
        return viewModel;
    }

    @Test
    public void reportsTheServersAnswer() {
        ForgotPasswordViewModel sent = forgotPassword("demo@tipster.example");
        assertEquals(UiState.SUCCESS, sent.getLoadingStatus().getValue());
        assertNull(sent.getError().getValue());

        ForgotPasswordViewModel refused = forgotPassword("not-an-address");
        assertEquals(UiState.ERROR, refused.getLoadingStatus().getValue());
        assertEquals(ValraRioError.Response.INVALID_EMAIL_POLICY, refused.getError().getValue().getRequestError());
    }
}
