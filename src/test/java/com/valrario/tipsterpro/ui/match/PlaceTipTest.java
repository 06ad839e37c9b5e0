/*
 * Robolectric tests that drive the bet dialog. An odds button opens it, the test picks options and
 * clicks confirm twice, waits for the dialog fragment to go, and then reads the user's open
 * predictions from the server. oddsTab, fragment and idle are shared by the tests, and placeTip
 * wraps that whole flow. interstitialsShownSince counts interstitial ad-view analytics events
 * logged after a given index. Other tests cover the matches tab, a match settled on the server and
 * the signed-out prompt.
 */
package com.valrario.tipsterpro.ui.match;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.RemoteConfigUtils;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.io.model.JsonBetSlip;
import com.valrario.tipsterpro.io.model.OddsPlacement;
import com.valrario.tipsterpro.ui.dialog.RequestSignInPredictDialogFragment;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserIntent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The place-a-tip dialog from an odds button of the match's odds tab. */
public class PlaceTipTest extends AppTest {

    /** Opens match 3016 (tomorrow's fixture Redmoor United - Kingsbridge Rovers) on its odds tab. */
    private View oddsTab(MatchActivity[] opened) throws InterruptedException {
        MatchActivity activity = open(MatchActivity.class,
                new MatchIntent.Builder(app, "3016").build());
        // Stored in the caller's array before the awaits, so the caller gets the activity along
        // with the returned view.
        opened[0] = activity;
        // The pager adds the odds fragment after the activity opens, so its presence is awaited
        // before getView is read.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchOddsFragment));
        View odds = fragment(activity, MatchOddsFragment.class).getView();
        await(() -> odds.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsA) != null);
        return odds;
    }

    private static Fragment fragment(MatchActivity activity, Class<?> type) {
        // Returns null rather than throwing when nothing of the type is attached. The tests rely
        // on this to see that the dialog closed.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the drawer's active tips
    public void signedInPicksMarketSideAndConfidenceAndTheTipIsStoredAndShown() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MatchActivity[] activity = new MatchActivity[1];
        View odds = oddsTab(activity);

        odds.findViewById(R.id.txtMatchOverviewOddsOverUnderOddsOver).performClick();
        idle();
        BetMatchDialogFragment dialog = (BetMatchDialogFragment) fragment(activity[0], BetMatchDialogFragment.class);
        View content = dialog.getView();
        // Either the three-way row or its button being shown means the dialog content is bound.
        await(() -> content.findViewById(R.id.ll_odd_threeway).findViewById(R.id.tv_odd_c).isShown()
                || content.findViewById(R.id.tv_three_way_button).isShown());
        // Three-way, Kingsbridge Rovers (team B), confidence 75, OK, then confirm.
        content.findViewById(R.id.tv_three_way_button).performClick();
        content.findViewById(R.id.ll_odd_threeway).findViewById(R.id.tv_odd_c).performClick();
        content.findViewById(R.id.ivConfidence75).performClick();
        content.findViewById(R.id.tv_btn_confirm).performClick();
        // The first confirm click only shows the confirmation container. The second one places the
        // tip.
        assertEquals(View.VISIBLE, content.findViewById(R.id.vBetConfirmContainer).getVisibility());
        content.findViewById(R.id.tv_btn_confirm).performClick();
        await(() -> fragment(activity[0], BetMatchDialogFragment.class) == null);

        // Reads offset 0 with a page size of 30, then finds the tip by match id among the open
        // predictions.
        List<JsonBetSlip> open = new Services(app).user.getPrediction("me", "0", "30", "en")
                .blockingLast().getBody().getOpenPredictions();
        JsonBetSlip tip = open.stream().filter(t -> "3016".equals(t.getMatch().getMatchId())).findFirst().get();
        assertEquals(OddsPlacement.PLACEMENT_TEAM_B, tip.getTipInfo().getPlacement());
        // 4.11 is the team B price of the three-way market picked in the dialog. The over price,
        // 1.95, was only used to open it.
        assertEquals("4.11", tip.getTipInfo().getOdds());

        // The right drawer and the profile list it.
        View drawer = activity[0].findViewById(R.id.rvRightDrawerMenuContent);
        await(() -> MatchActivityTest.texts(drawer).contains("Redmoor United vs Kingsbridge Rovers"));
        // The profile of user id 1 is opened to check that the same tip is listed there.
        UserActivity profile = open(UserActivity.class, new UserIntent.Builder(app, "1").build());
        await(() -> MatchActivityTest.texts(profile.getWindow().getDecorView()).contains("Redmoor United vs Kingsbridge Rovers"));
    }

    @Test
    public void fromAnOddsButtonOfTheMatchesTab() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity main = open(MainActivity.class, new MainIntent.Builder(app).build());
        main.changeFragmentTo(R.id.tab_matches);
        ViewPager days = main.findViewById(R.id.pager_main_bet);
        // instantiateItem returns the first day's fragment. The poll waits until its view is built
        // and lists a match with that team.
        await(() -> days.getAdapter() != null && ((Fragment) days.getAdapter().instantiateItem(days, 0)).getView() != null
                && MatchActivityTest.texts(((Fragment) days.getAdapter().instantiateItem(days, 0)).getView()).contains("Harbor City"));
        Fragment todayTab = (Fragment) days.getAdapter().instantiateItem(days, 0);
        View today = todayTab.getView();

        // The left odds of the first match (3011, Harbor City - Redmoor United) in the shown market.
        View row = today.findViewById(R.id.ll_wrapper);
        // Whatever market is shown, the first visible A container is clicked. findFirst().get()
        // fails the test if none is shown.
        Stream.of(R.id.vThreeWayAContainer, R.id.vHandicapAContainer, R.id.vOverUnderAContainer, R.id.vDoubleChanceAContainer,
                R.id.vDrawNoBetAContainer).<View>map(row::findViewById).filter(View::isShown).findFirst().get().performClick();
        idle();
        // From the matches tab the dialog sits in the day fragment's fragment manager under the
        // betDialog tag.
        BetMatchDialogFragment dialog = (BetMatchDialogFragment) todayTab.getFragmentManager().findFragmentByTag("betDialog");
        View content = dialog.getView();
        assertEquals("Harbor City", ((TextView) content.findViewById(R.id.txt_team_a)).getText().toString());
        await(() -> content.findViewById(R.id.tv_three_way_button).isShown());
        content.findViewById(R.id.ivConfidence50).performClick();
        content.findViewById(R.id.tv_btn_confirm).performClick();
        // Second confirm click: the first only asked for confirmation.
        content.findViewById(R.id.tv_btn_confirm).performClick();
        await(() -> todayTab.getFragmentManager().findFragmentByTag("betDialog") == null);

        assertTrue(new Services(app).user.getPrediction("me", "0", "30", "en").blockingLast().getBody().getOpenPredictions()
                .stream().anyMatch(t -> "3011".equals(t.getMatch().getMatchId())));
    }

    /** Places a 50 tip from an odds button of the odds tab, the dialog kept open for the given time first. */
    private void placeTip(MatchActivity activity, View odds, int button, Duration open) throws InterruptedException {
        odds.findViewById(button).performClick();
        idle();
        View content = fragment(activity, BetMatchDialogFragment.class).getView();
        await(() -> content.findViewById(R.id.tv_three_way_button).isShown());
        // Advances the Robolectric clock while the dialog is open, which is how the test ages the
        // dialog's ad.
        ShadowSystemClock.advanceBy(open);
        content.findViewById(R.id.ivConfidence50).performClick();
        content.findViewById(R.id.tv_btn_confirm).performClick();
        content.findViewById(R.id.tv_btn_confirm).performClick();
        await(() -> fragment(activity, BetMatchDialogFragment.class) == null);
    }

    private static long interstitialsShownSince(int count) {
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getLoggedEvents();
        // Only events from index count onward are counted, so events before the test's baseline
        // are ignored. subList throws if count is past the end. An event matches on the name
        // view_ad with content type interstitial and value match.
        return logged.subList(count, logged.size()).stream().filter(event -> event.first.equals("view_ad")
                && "interstitial".equals(event.second.getString("content_type"))
                && "match".equals(event.second.getString("value"))).count();
    }

    @Test
    public void aPlacedTipShowsAnInterstitialAndTheNextDialogLoadsANewOne() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        open(MainActivity.class, new MainIntent.Builder(app).build()); // sets up the ad network and the first ad
        MatchActivity[] activity = new MatchActivity[1];
        View odds = oddsTab(activity);
        // Baseline index into the logged events, taken after setup, so setup's own events are not
        // counted.
        int before = FirebaseAnalytics.getLoggedEvents().size();

        placeTip(activity[0], odds, R.id.txtMatchOverviewOddsThreeWayOddsA, Duration.ZERO);
        assertEquals(1, interstitialsShownSince(before));
        placeTip(activity[0], odds, R.id.txtMatchOverviewOddsOverUnderOddsOver, Duration.ZERO);
        assertEquals(2, interstitialsShownSince(before));
        // The dialog's ad expires while it is open: the tip shows nothing, and the next dialog loads a new one.
        placeTip(activity[0], odds, R.id.txtMatchOverviewOddsHandicapOddsA,
                Duration.ofSeconds(RemoteConfigUtils.getInterstitialExpirationTime() + 1));
        // Still 2: the expired ad is not shown for the third tip.
        assertEquals(2, interstitialsShownSince(before));
        placeTip(activity[0], odds, R.id.txtMatchOverviewOddsDrawNoBetOddsA, Duration.ZERO);
        assertEquals(3, interstitialsShownSince(before));
        // All four tips are stored, even though only three interstitials were shown.
        assertEquals(4, new Services(app).user.getPrediction("me", "0", "30", "en").blockingLast().getBody()
                .getOpenPredictions().stream().filter(t -> "3016".equals(t.getMatch().getMatchId())).count());
    }

    @Test
    public void aMatchNoLongerOpenSaysNotAvailable() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MatchActivity[] activity = new MatchActivity[1];
        View odds = oddsTab(activity);
        // The match is settled on the server after its odds tab has loaded. The tap is then
        // expected to end in the not-available toast, with no dialog.
        server.settleMatch("3016", 1, 0);

        odds.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsA).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(fragment(activity[0], BetMatchDialogFragment.class));
    }

    @Test
    public void signedOutGetsTheSignInPrompt() throws Exception {
        MatchActivity[] activity = new MatchActivity[1];
        View odds = oddsTab(activity);

        odds.findViewById(R.id.txtMatchOverviewOddsThreeWayOddsA).performClick();
        idle();
        Fragment tab = fragment(activity[0], MatchOddsFragment.class);
        // The sign-in prompt is a child of the odds tab, so it is looked up in the tab's child
        // fragment manager rather than the activity's.
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag(RequestSignInPredictDialogFragment.TAG));
        assertTrue(fragment(activity[0], BetMatchDialogFragment.class) == null);
    }
}
