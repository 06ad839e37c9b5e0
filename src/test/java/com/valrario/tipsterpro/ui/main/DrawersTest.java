/*
 * Robolectric tests of the main screen's two drawers. Left drawer: the user header, the menu rows
 * and the signed-out sign-in button. Right drawer: the user's tip stats and the signed-out
 * placeholder. Most tests click a view and check the next started intent by its target class name,
 * so no other screen is actually driven. The right-drawer test places a bet through Services,
 * which the screen does not see, and then sends the bet-success broadcast to show that the list
 * reloads.
 */
package com.valrario.tipsterpro.ui.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.follow.FollowActivity;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import org.junit.Test;

import java.util.ArrayList;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 8 and 9, and the betSuccess broadcast (61), from the main screen. */
@Config(qualifiers = "h1600dp") // a screen tall enough for every drawer row
public class DrawersTest extends AppTest {

    /**
     * Opens MainActivity with a default intent, the same way for every test.
     */
    private MainActivity main() {
        return open(MainActivity.class, new MainIntent.Builder(app).build());
    }

    /**
     * Matches the whole title text, not a part of it. Children without a title view, such as the
     * header, are skipped. Failure throws an AssertionError naming the missing text.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_drawer_entry_title);
            if (title != null && text.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        // Only the component class name is compared; extras such as which follow list to land on
        // are not checked.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void leftDrawerSignedOutOffersSignIn() {
        MainActivity activity = main();
        // The sign-in button is looked up inside the drawer list, whose signed-out header holds
        // it.
        View signIn = activity.findViewById(R.id.rvLeftDrawerMenuContent).findViewById(R.id.tv_signin);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        assertOpens(SignInActivity.class, nextStarted(activity));
    }

    @Test
    public void leftDrawerSignedInShowsTheUserAndEveryEntryOpensItsScreen() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = main();
        RecyclerView list = activity.findViewById(R.id.rvLeftDrawerMenuContent);
        // Waits for both texts because the name and the currency arrive from the server at
        // different times.
        await(() -> "Demo Fan".contentEquals(((TextView) list.findViewById(R.id.tv_display_name)).getText())
                // 120 seeded and 10 for the streak's fourth day, claimed by the Tips tab's daily login
                && "130.00".contentEquals(((TextView) list.findViewById(R.id.tv_diamond_count)).getText()));
        // Earnings are shown in dollars with two decimals; this user has none.
        assertEquals("$0.00",
                ((TextView) list.findViewById(R.id.tv_earning_count)).getText().toString());

        // Child 0 is the user header, which opens the profile screen.
        list.getChildAt(0).performClick();
        assertOpens(UserActivity.class, nextStarted(activity));
        list.findViewById(R.id.ll_following).performClick();
        assertOpens(FollowActivity.class, nextStarted(activity));
        // Following and follower both open FollowActivity; which tab it lands on is not checked
        // here.
        list.findViewById(R.id.ll_follower).performClick();
        assertOpens(FollowActivity.class, nextStarted(activity));
        list.findViewById(R.id.vUserEarningContainer).performClick();
        assertOpens(EarningActivity.class, nextStarted(activity));

        // Ranking does not start a screen; it switches the main tab in place, so pending fragment
        // transactions are run before the shown tab is read.
        row(list, app.getString(R.string.ranking)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(LeaderBoardFragment.class, MainShellTest.shownTab(activity));
        row(list, app.getString(R.string.shop)).performClick();
        assertOpens(ShopActivity.class, nextStarted(activity));
        row(list, app.getString(R.string.my_earning)).performClick();
        assertOpens(EarningActivity.class, nextStarted(activity));
        row(list, app.getString(R.string.settings)).performClick();
        assertOpens(SettingsActivity.class, nextStarted(activity));
        row(list, app.getString(R.string.faq)).performClick();
        assertOpens(FaqActivity.class, nextStarted(activity));
        // Feedback starts its screen later than the other rows, so its intent is waited for
        // instead of read at once.
        row(list, app.getString(R.string.send_feedback)).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] feedback = new Intent[1];
        await(() -> (feedback[0] = nextStarted(activity)) != null);
        assertOpens(FeedbackActivity.class, feedback[0]);
    }

    /**
     * Unlike the visibility-aware helper in MainTabsTest, any view with matching text counts here,
     * even if hidden. The framework's text search matches substrings.
     */
    private static boolean shows(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void rightDrawerShowsMyStatsAndTipsAndRefreshesAfterATip() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = main();
        RecyclerView list = activity.findViewById(R.id.rvRightDrawerMenuContent);
        // tips 5030 and 5031 settled, 5032 (Oakport vs Stonehill) active
        await(() -> shows(list, "Oakport vs Stonehill"));
        // The all-tips count covers both settled and active tips.
        assertEquals("3", ((TextView) list.findViewById(R.id.tvAllTipsAmount)).getText().toString());
        assertTrue(shows(list, app.getString(R.string.active_tips)) && shows(list, app.getString(R.string.settled_tips)));
        list.findViewById(R.id.vUserEarningContainer).performClick();
        assertOpens(EarningActivity.class, nextStarted(activity));

        // The bet goes straight to the server, so the drawer is not told about it; the following
        // assertFalse shows it has not refreshed on its own yet.
        new Services(app).match.placeBet("30161", "teamA", "1.88", "25", "en").blockingFirst();
        assertFalse(shows(list, "Redmoor United vs Kingsbridge Rovers"));
        // Sends the first action of the bet dialog's intent filter, the same signal a successful
        // bet from the UI would give.
        app.sendBroadcast(new Intent(BetMatchDialogFragment.buildIntentFilter().getAction(0)));
        await(() -> shows(list, "Redmoor United vs Kingsbridge Rovers"));
    }

    @Test
    public void rightDrawerSignedOutShowsTheSignInPlaceholder() throws Exception {
        MainActivity activity = main();
        // The signed-out right drawer shows a placeholder whose own sign-in button opens the
        // sign-in screen.
        View signIn = activity.findViewById(R.id.plMyBet).findViewById(R.id.placeholderSignInButton);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        assertOpens(SignInActivity.class, nextStarted(activity));
    }
}
