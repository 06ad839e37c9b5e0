/*
 * Tests signing in from the sign-in screen with e-mail and password, and through the Google and
 * Facebook sign-in screens. Every path opens the screen with AppTest's open, feeds it input or an
 * activity result, and then checks the stored user, the result code and whether each screen
 * finishes. For e-mail sign-in, the main screen's drawer must also show the user and a balance.
 * Failures keep the form open and show a toast.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.user.FacebookSignInActivity;
import com.valrario.tipsterpro.ui.user.GoogleSignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36-38: signing in from the sign-in screen, with e-mail and password, Google or Facebook. */
public class SignInActivityTest extends AppTest {

    private MainActivity main() {
        return open(MainActivity.class, new MainIntent.Builder(app).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The drawer of the open main screen shows the signed-in user and a balance, which only a call
     * carrying the session's token gets.
     */
    private static void awaitDrawerShowsDemoFan(MainActivity main) throws InterruptedException {
        // A balance ending in ".00" proves that the balance call came back, which needs the
        // session's token.
        await(() -> "Demo Fan".equals(text(main, R.id.tv_display_name)) && text(main, R.id.tv_diamond_count).endsWith(".00"));
    }

    private SignInActivity submit(String email, String password) {
        SignInActivity signIn = open(SignInActivity.class, new Intent(app, SignInActivity.class));
        ((EditText) signIn.findViewById(R.id.etUserSignInEmail)).setText(email);
        ((EditText) signIn.findViewById(R.id.etUserSignInPassword)).setText(password);
        signIn.findViewById(R.id.tbUserSignInButton).performClick();
        return signIn;
    }

    @Test
    public void signInWithEmailFromTheDrawer() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_signin).performClick();
        // The drawer's link is read from the application's started activities rather than from the
        // main activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());

        SignInActivity signIn = submit("demo@tipster.example", "demo1234");
        await(signIn::isFinishing);
        // The signed-in user id is stored in the "pref_user" preferences under "userId".
        assertEquals("1", app.getSharedPreferences("pref_user", 0).getString("userId", null));
        // the broadcast reloads the open main screen
        awaitDrawerShowsDemoFan(main);
    }

    @Test
    public void theSessionOutlivesAColdStart() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        // Dropping the session cache and rerunning the application's onCreate forces the session
        // to be rebuilt from storage. A drawer showing the user and a balance then proves the
        // stored token still works.
        clearSessionCache();
        app.onCreate();
        awaitDrawerShowsDemoFan(main());
    }

    @Test
    public void wrongOrMissingCredentialsKeepTheFormOpen() throws Exception {
        String incorrect = app.getString(R.string.sentence_user_email_or_password_incorrect);
        SignInActivity empty = submit("demo@tipster.example", "");
        // An empty password is refused at once with the same message as a wrong one, so no await
        // is needed.
        assertEquals(incorrect, ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // Reset so that the next await waits for a new toast instead of matching the one above.
        ShadowToast.reset();
        SignInActivity wrong = submit("demo@tipster.example", "wrong-password");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(incorrect, ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertFalse(UserUtils.isSignIn(app));
    }

    @Test
    public void aNetworkFailureShowsAnErrorAndKeepsTheFormOpen() throws Exception {
        // With the server stopped the request fails, and the generic unknown-error text is shown.
        server.stop();
        SignInActivity signIn = submit("demo@tipster.example", "demo1234");

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.error_sentence_unknown_error), ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
    }

    /** Signs in from the sign-in screen with the Google account chosen. */
    private void signInWithGoogle(String account) throws Exception {
        SignInActivity signIn = open(SignInActivity.class, new Intent(app, SignInActivity.class));
        signIn.findViewById(R.id.btnUserSignInGooglePlus).performClick();
        Intent social = nextStarted(signIn);
        assertEquals(GoogleSignInActivity.class.getName(), social.getComponent().getClassName());

        GoogleSignInActivity google = open(GoogleSignInActivity.class, social);
        Intent chooser = nextStarted(google);
        // Stands for the account chooser returning the chosen account name.
        shadowOf(google).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        await(google::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(google).getResultCode());
        assertEquals(account, UserUtils.getUser(app).getEmail());

        // The sign-in screen finishes when the Google screen returns RESULT_OK, even with no data.
        shadowOf(signIn).receiveResult(social, Activity.RESULT_OK, null);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signInWithGoogle() throws Exception {
        signInWithGoogle("fan@gmail.example");
        assertEquals("fan", UserUtils.getUser(app).getDisplayName());
        signInWithGoogle("other.fan@gmail.example");
        assertEquals("other.fan", UserUtils.getUser(app).getDisplayName());
    }

    @Test
    public void aGoogleChooserLeftWithoutAnAccountSignsNobodyIn() {
        GoogleSignInActivity google = open(GoogleSignInActivity.class, new Intent(app, GoogleSignInActivity.class));
        // A cancelled chooser shows a connection-failed toast, finishes with RESULT_CANCELED and
        // signs nobody in.
        shadowOf(google).receiveResult(nextStarted(google), Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.sentence_connection_failed_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(google.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(google).getResultCode());
        assertFalse(UserUtils.isSignIn(app));
    }

    @Test
    public void signInWithFacebook() throws Exception {
        SignInActivity signIn = open(SignInActivity.class, new Intent(app, SignInActivity.class));
        signIn.findViewById(R.id.btnUserSignInFacebook).performClick();
        Intent social = nextStarted(signIn);
        assertEquals(FacebookSignInActivity.class.getName(), social.getComponent().getClassName());

        FacebookSignInActivity facebook = open(FacebookSignInActivity.class, social);
        // The Facebook screen finishes by itself with no input, and the stored address begins with
        // "facebook-fb".
        await(facebook::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());
        assertTrue(UserUtils.getUser(app).getEmail().startsWith("facebook-fb"));
    }
}
