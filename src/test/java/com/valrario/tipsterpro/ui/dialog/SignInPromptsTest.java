/*
 * Opens screens while signed out and checks that tapping predict, unlock a tip, follow or unlock a
 * tipster shows a sign-in prompt. promptsToSignIn does the whole round: it waits for the button to
 * be usable, taps it, waits for the MaterialDialog, compares the dialog's text, presses its
 * positive button and expects SignInActivity to start. It then resets ShadowDialog, so a second
 * round in the same test sees only its own prompt. The match screens open on a chosen landing
 * page, so the button under test is on that page.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserIntent;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job 42: while signed out, predicting, following and unlocking ask to sign in first. */
public class SignInPromptsTest extends AppTest {

    /** Clicks the view once it shows and acts, then the prompt's sign-in button, which opens the sign-in screen. */
    private static void promptsToSignIn(Activity activity, int button, int content) throws InterruptedException {
        // The screens fill in after loading, so a click before the view is shown and has a
        // listener would do nothing and the wait for the dialog would time out.
        await(() -> {
            View view = activity.findViewById(button);
            return view != null && view.isShown() && view.hasOnClickListeners();
        });
        activity.findViewById(button).performClick();
        // Until the prompt appears, getLatestDialog may be null, another kind of dialog or a
        // dismissed one, hence the wait for a showing MaterialDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(content), prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Without this reset, the second call on the profile could find the first prompt as the
        // latest dialog.
        ShadowDialog.reset();
    }

    @Test
    public void predictingAsksToSignIn() throws Exception {
        MatchActivity match = open(MatchActivity.class,
                new MatchIntent.Builder(app, "3011").setLandingPage(MatchIntent.Page.ODDS).build());
        promptsToSignIn(match, R.id.btnOddsPredict, R.string.sentence_please_sign_in_predict);
    }

    @Test
    public void unlockingAMatchTipAsksToSignIn() throws Exception {
        MatchActivity match = open(MatchActivity.class,
                new MatchIntent.Builder(app, "3016").setLandingPage(MatchIntent.Page.PREDICTOR).build());
        promptsToSignIn(match, R.id.llViewTipContainer, R.string.sentence_please_sign_in_predict);
    }

    @Test
    public void followingAndUnlockingAskToSignIn() throws Exception {
        // No one signs in in this class, so both follow and lock on tipster 2 prompt; the follow
        // prompt is answered first, then lock is tapped on the same screen.
        UserActivity profile = open(UserActivity.class, new UserIntent.Builder(app, "2").build());
        promptsToSignIn(profile, R.id.vActionFollow, R.string.please_sign_in);
        promptsToSignIn(profile, R.id.vActionLock, R.string.please_sign_in);
    }
}
