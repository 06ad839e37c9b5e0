/*
 * Starts each listed activity under Robolectric after a sign-in through AppTest, each with the
 * intent the app would build for it. Failures are collected rather than stopping at the first one.
 * The deep link is resolved through the manifest's intent filters, so the test also checks that
 * such a link reaches DeepLinkActivity. Each activity is created, started and resumed, then the
 * main looper runs for about a second. Any exception or error becomes one line naming the
 * activity, the innermost cause and its top stack frame, and the final assertion prints every such
 * line.
 */
package com.valrario.tipsterpro;

import android.app.Activity;
import android.content.Intent;

import com.valrario.tipsterpro.link.DeepLinkActivity;
import com.valrario.tipsterpro.link.builder.LinkBuilder;
import com.valrario.tipsterpro.ui.SplashActivity;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.earning.detail.EarningDetailIntent;
import com.valrario.tipsterpro.ui.earning.history.PaymentHistoryIntent;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.follow.FollowIntent;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.notice.NoticeListIntent;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.statement.SeeStatementIntent;
import com.valrario.tipsterpro.ui.tip.TopTipsType;
import com.valrario.tipsterpro.ui.tip.list.TipsListIntent;
import com.valrario.tipsterpro.ui.user.EditUserActivity;
import com.valrario.tipsterpro.ui.user.FacebookSignInActivity;
import com.valrario.tipsterpro.ui.user.GoogleSignInActivity;
import com.valrario.tipsterpro.ui.user.UserIntent;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;
import com.valrario.tipsterpro.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ActivitiesTest extends AppTest {

    /** Opens every activity of the manifest, signed in as a paid tipster, with the intent the app sends it. */
    @Test
    public void everyActivityOpens() throws Exception {
        // signIn waits for the account API's answer and stores the session, so each activity below
        // starts signed in.
        signIn("pro@tipster.example", "pro12345");
        // The link as the system hands it over, resolved through the manifest's intent filters.
        Intent link = new Intent(Intent.ACTION_VIEW, LinkBuilder.Match("3011").buildDeepLinkUri()).addCategory(Intent.CATEGORY_BROWSABLE);
        // Giving the link an explicit component lets the loop load its class by name, as it does
        // for every intent.
        link.setComponent(link.resolveActivity(app.getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), link.getComponent().getClassName());
        // Builder-made intents carry the ids and options each screen reads, such as match id
        // "3011"; the feedback intent gets its page-name extra by hand.
        Intent[] intents = {
                new Intent(app, SplashActivity.class),
                link,
                new MainIntent.Builder(app).build(),
                new MatchIntent.Builder(app, "3011").setLandingPage(MatchIntent.Page.PREDICTOR).build(),
                new UserIntent.Builder(app, "3").build(),
                new FollowIntent.Builder(app, "2", "Ace Tipster").setLanding(FollowIntent.FollowLanding.FOLLOWER).build(),
                new SeeStatementIntent.Builder(app, "2", "Ace Tipster").build(),
                new TipsListIntent.Builder(app, TopTipsType.TIPS_PRO).build(),
                new EarningIntent.Builder(app).build(),
                new EarningDetailIntent.Builder(app).build(),
                new PaymentHistoryIntent.Builder(app).build(),
                new NoticeListIntent.Builder(app).build(),
                new Intent(app, EditUserActivity.class),
                new Intent(app, ShopActivity.class),
                new Intent(app, SettingsActivity.class),
                new Intent(app, SignInActivity.class),
                new Intent(app, RegisterActivity.class),
                new Intent(app, ForgotPasswordActivity.class),
                new Intent(app, GoogleSignInActivity.class),
                new Intent(app, FacebookSignInActivity.class),
                new Intent(app, WelcomeActivity.class),
                new Intent(app, FaqActivity.class),
                new Intent(app, FeedbackActivity.class).putExtra(FeedbackActivity.EXTRA_PAGE_NAME, app.getString(R.string.send_feedback)),
        };
        List<String> failed = new ArrayList<>();
        for (Intent intent : intents) {
            try {
                // The class is loaded from each intent's component name, so explicit and resolved
                // intents take the same path; asSubclass throws if a name is not an Activity, and
                // that is recorded like any other failure.
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                // Lets the screen's first answers from the server arrive and be shown.
                long end = System.currentTimeMillis() + 1000;
                // The one-second deadline ends the wait well within await's own 10 s limit.
                await(() -> System.currentTimeMillis() > end);
            } catch (Exception | Error e) {
                // Wrapped exceptions are unwound to the innermost cause, so each line names where
                // the failure began rather than the wrapper.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(intent.getComponent().getShortClassName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        // The message lists every failure, one per line, and the count must be 0.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
