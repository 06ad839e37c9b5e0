/*
 * Opens the sign-in screen, follows its register link into RegisterActivity and submits the form.
 * A full, valid form finishes the screen with a toast about the verification mail. Invalid fields
 * show their errors with no toast. An address already in use brings back the server's message as a
 * toast and keeps the form open.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 39: registering from the sign-in screen's link. */
public class RegisterActivityTest extends AppTest {

    /**
     * Each call opens new sign-in and register screens, so one submission's form state never
     * reaches the next.
     */
    private RegisterActivity submit(String displayName, String email, String password, String confirm) {
        SignInActivity signIn = open(SignInActivity.class, new Intent(app, SignInActivity.class));
        signIn.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = open(RegisterActivity.class, nextStarted(signIn));
        ((EditText) register.findViewById(R.id.etUserRegisterDisplayName)).setText(displayName);
        ((EditText) register.findViewById(R.id.actvUserRegisterEmail)).setText(email);
        ((EditText) register.findViewById(R.id.etUserRegisterPassword)).setText(password);
        ((EditText) register.findViewById(R.id.etUserRegisterPasswordConfirm)).setText(confirm);
        register.findViewById(R.id.tbUserRegisterSubmit).performClick();
        return register;
    }

    /**
     * Reads a TextInputLayout's error; null means that field passed.
     */
    private static CharSequence error(RegisterActivity register, int layout) {
        return ((TextInputLayout) register.findViewById(layout)).getError();
    }

    @Test
    public void registerSendsTheVerificationMail() throws Exception {
        RegisterActivity register = submit("New Fan", "new.fan@tipster.example", "secret123", "secret123");
        await(register::isFinishing);
        assertEquals(app.getString(R.string.sentence_user_register_verification_email_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormAndTheServerRefuse() throws Exception {
        // Several errors show at once: an empty name, a malformed address and a confirmation that
        // differs by one character. The password itself is accepted, and no toast appears, unlike
        // the refused submit below.
        RegisterActivity invalid = submit("", "not-an-address", "secret123", "secret124");
        assertEquals(app.getString(R.string.sentence_error_field_cannot_be_empty), error(invalid, R.id.tilUserRegisterDisplayName));
        assertEquals(app.getString(R.string.sentence_error_field_invalid_email), error(invalid, R.id.tilUserRegisterEmail));
        assertNull(error(invalid, R.id.tilUserRegisterPassword));
        assertEquals(app.getString(R.string.sentence_error_field_passwords_not_match), error(invalid, R.id.tilUserRegisterPasswordConfirm));
        assertNull(ShadowToast.getLatestToast());

        RegisterActivity taken = submit("Demo Again", "demo@tipster.example", "secret123", "secret123");
        // The server's answer is asynchronous, so the test waits for any toast before comparing
        // its text.
        await(() -> ShadowToast.getLatestToast() != null);
        // The server's message is shown as the toast text unchanged.
        assertEquals("e-mail already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(taken.isFinishing());
    }
}
