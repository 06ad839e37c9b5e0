/*
 * Opens the sign-in screen and follows its forgot-password link into ForgotPasswordActivity. A
 * malformed address shows a field error and keeps the screen open. A valid address finishes the
 * screen after the server answers and shows a toast saying the mail was sent.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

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

/** Job 40: asking for a password reset from the sign-in screen's link. */
public class ForgotPasswordActivityTest extends AppTest {

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        SignInActivity signIn = open(SignInActivity.class, new Intent(app, SignInActivity.class));
        signIn.findViewById(R.id.tv_forgot_password).performClick();
        // Opens the very intent the link started, so the extras and flags it set are kept.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, nextStarted(signIn));
        EditText email = forgot.findViewById(R.id.etUserSignInEmail);

        email.setText("demo@");
        forgot.findViewById(R.id.tbUserSubmitButton).performClick();
        // Checked with no await, so the format check runs on the screen before any request.
        assertEquals(app.getString(R.string.sentence_error_field_invalid_email),
                ((TextInputLayout) forgot.findViewById(R.id.tilUserForgotEmail)).getError());
        assertFalse(forgot.isFinishing());

        email.setText("demo@tipster.example");
        forgot.findViewById(R.id.tbUserSubmitButton).performClick();
        // The reset request is asynchronous, so the test waits for the finish before reading the
        // toast.
        await(forgot::isFinishing);
        assertEquals(app.getString(R.string.sentence_forgot_password_email_sent), ShadowToast.getTextOfLatestToast());
    }
}
