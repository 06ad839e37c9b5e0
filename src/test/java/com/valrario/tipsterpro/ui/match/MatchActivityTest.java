/*
 * Robolectric tests of the match screen. openMatch opens the activity and waits for its pager.
 * page, list, findAll and texts then walk the view tree of one tab to find rows, texts and lists.
 * Tests sign users in, place or read tips through Services against the test server, and click
 * views or menu items. Started activities, toasts, dialog fragments found by tag and preferences
 * are then checked. Some tests change shared state (a user's signed-in session, the task executor
 * delegate, the server itself), and each test sets it back in the order shown.
 */
package com.valrario.tipsterpro.ui.match;

import android.arch.core.executor.ArchTaskExecutor;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.dialog.SeeCompetitionConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.SeeMatchConfirmDialogFragment;
import com.valrario.tipsterpro.ui.dialog.SeeTeamConfirmDialogFragment;
import com.valrario.tipsterpro.ui.user.UserActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchActivityTest extends AppTest {

    private MatchActivity openMatch(String matchId, MatchIntent.Page page) throws InterruptedException {
        // A null page leaves the landing tab to the activity. The tests below expect index 1 for a
        // played match in that case.
        MatchActivity activity = open(MatchActivity.class, new MatchIntent.Builder(app, matchId).setLandingPage(page).build());
        ViewPager pager = activity.findViewById(R.id.pager);
        // The adapter being set is taken as the sign that the tabs are built. Until then page()
        // would find no fragments.
        await(() -> pager.getAdapter() != null);
        return activity;
    }

    /** The view of the activity's tab of the given class. */
    private static View page(MatchActivity activity, Class<? extends BaseMatchFragment> tab) {
        // get() throws NoSuchElementException if no fragment of that class is attached yet, and
        // getView can still be null if the fragment has no view.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get().getView();
    }

    /** Texts of all shown text views under view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view ends the walk for its whole subtree, so texts inside a hidden
        // group are skipped even when their own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View page) {
        // Takes the first RecyclerView of a parent-before-children walk. get(0) throws
        // IndexOutOfBoundsException when the page has none.
        return (RecyclerView) findAll(page, RecyclerView.class).get(0);
    }

    private static List<View> findAll(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        // The walk is preorder, so a matching view comes before its descendants, and children
        // follow their index order.
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    private static MaterialDialog dialog(MatchActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails with the tag as the message when nothing was added under it. The cast below
        // expects the fragment's dialog to be a MaterialDialog.
        assertNotNull(tag, fragment);
        return (MaterialDialog) fragment.getDialog();
    }

    @Test
    public void headerShowsTeamsScoreAndStatusOnTheLandingPageAndRefreshReloadsTheTabs() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        // 3016 is tomorrow's fixture Redmoor United - Kingsbridge Rovers with one tip.
        MatchActivity activity = openMatch("3016", MatchIntent.Page.PREDICTOR);
        View header = activity.findViewById(R.id.ll_match_header);

        assertEquals("Redmoor United", text(header, R.id.tv_team_a));
        assertEquals("Kingsbridge Rovers", text(header, R.id.tv_team_b));
        assertEquals("Kick-off in", text(header, R.id.tv_match_status));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_match_countdown).getVisibility());
        // Index 2 is the tab the PREDICTOR landing page is expected to select.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView tips = list(page(activity, MatchBettingFragment.class));
        // The tip list loads asynchronously, so its count is polled rather than asserted once.
        await(() -> tips.getAdapter().getItemCount() == 1);

        // Another tipster tips the match; refresh shows it on the tipster tab.
        signIn("sharp@tipster.example", "sharp1234");
        // blockingLast waits for the request to finish, so the other user's tip is stored before
        // the first user signs back in.
        new Services(app).match.placeBet("30163", "over", "1.95", "50", "en").blockingLast();
        signIn("demo@tipster.example", "demo1234");
        // Refresh has to reload the tab in place: the same RecyclerView reference is watched going
        // from 1 item to 2.
        shadowOf(activity).clickMenuItem(R.id.menu_refresh);
        await(() -> tips.getAdapter().getItemCount() == 2);

        // A played match shows its score and full time.
        MatchActivity played = openMatch("3001", null);
        assertEquals("2 - 1", text(played.findViewById(R.id.ll_match_header), R.id.tv_match_score));
        assertEquals("FT", text(played.findViewById(R.id.ll_match_header), R.id.tv_match_status));
        assertEquals(1, ((ViewPager) played.findViewById(R.id.pager)).getCurrentItem());

        // A postponed one only says so.
        MatchActivity postponed = openMatch("3019", null);
        assertEquals(app.getString(R.string.postponed), text(postponed.findViewById(R.id.ll_match_header), R.id.tv_match_status));
        assertEquals(View.GONE, postponed.findViewById(R.id.tv_match_score).getVisibility());
        assertEquals(View.GONE, postponed.findViewById(R.id.tv_match_countdown).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void overviewShowsFactsAndHeadToHead() throws Exception {
        // 3016's teams met in 3007, won 1-0 by Kingsbridge Rovers.
        MatchActivity activity = openMatch("3016", null);
        View overview = page(activity, MatchOverviewFragment.class);
        // getChildCount counts only attached rows, which the 1200dp-tall screen from the qualifier
        // has room to lay out. More than one row means the data rows are bound.
        await(() -> list(overview).getChildCount() > 1);

        List<String> texts = texts(overview);
        assertTrue(texts.toString(), texts.contains("Premier Division"));
        assertTrue(texts.contains("Round 15"));
        assertTrue(texts.contains("Northland"));
        // The center text counts the single meeting. The legend reads it from team A's side, so
        // that one loss by Redmoor United shows as win 0 and lose 1.
        assertEquals("1", text(overview, R.id.tvMatchHeadToHeadFormCenterText));
        assertEquals("0", text(overview, R.id.tvLegendWinValue));
        assertEquals("1", text(overview, R.id.tvLegendLoseValue));
    }

    @Test
    public void oddsShowOneSectionPerMarket() throws Exception {
        MatchActivity activity = openMatch("3016", null);
        View odds = page(activity, MatchOddsFragment.class);
        // One attached row is enough, because every market value below is looked up by id across
        // the whole page.
        await(() -> list(odds).getChildCount() > 0);

        // findViewById returns the first view with each id. These are the seeded prices of 3016 in
        // each market section.
        assertEquals("1.88", text(odds, R.id.txtMatchOverviewOddsThreeWayOddsA));
        assertEquals("3.49", text(odds, R.id.txtMatchOverviewOddsThreeWayOddsDraw));
        assertEquals("1.94", text(odds, R.id.txtMatchOverviewOddsHandicapOddsB));
        assertEquals("1.95", text(odds, R.id.txtMatchOverviewOddsOverUnderOddsOver));
        assertEquals("1.89", text(odds, R.id.txtMatchOverviewOddsDoubleChanceOddsX2));
        assertEquals("3.00", text(odds, R.id.txtMatchOverviewOddsDrawNoBetOddsB));
        assertEquals(View.VISIBLE, odds.findViewById(R.id.btnOddsPredict).getVisibility());
    }

    @Test
    public void tipsterTabLoadsMoreUnlocksAndOffersToPlaceATipWhenEmpty() throws Exception {
        // Two more tipsters tip every market of 3016: 13 tips, 10 a page.
        String[][] bets = {{"1", "teamA", "1.88"}, {"2", "teamA", "1.90"}, {"3", "over", "1.95"},
                {"4", "1X", "1.22"}, {"5", "teamA", "1.38"}, {"6", "odd", "1.93"}};
        // Each of the two extra users places all six bets. That gives 12 new tips on top of the
        // seeded one: 13 in all, so a page of 10 leaves 3 for loading more.
        for (String[] user : new String[][]{{"sharp@tipster.example", "sharp1234"}, {"rookie@tipster.example", "rookie123"}}) {
            signIn(user[0], user[1]);
            Services services = new Services(app);
            for (String[] bet : bets) {
                // The bet id is the match id with the bet number appended, as with 30163 for over
                // in the header test. isSuccessful checks each placement before the tab is opened.
                assertTrue(services.match.placeBet("3016" + bet[0], bet[1], bet[2], "25", "en").blockingLast().isSuccessful());
            }
        }
        signIn("demo@tipster.example", "demo1234");
        CurrencyUtils.requestCurrency(app); // as the screen signed in on does
        MatchActivity activity = openMatch("3016", MatchIntent.Page.PREDICTOR);
        RecyclerView tips = list(page(activity, MatchBettingFragment.class));
        await(() -> tips.getAdapter().getItemCount() == 10);
        // Scrolling far past the end triggers the next page. The count going from 10 to 13 shows
        // the second page was appended rather than swapped in.
        tips.scrollBy(0, 10_000);
        await(() -> tips.getAdapter().getItemCount() == 13);

        // A locked tip: view tips, confirm, and the server shows it to demo.
        Services services = new Services(app);
        // Counts the tips whose tip info the server returns for the signed-in user. A page size of
        // 20 fits all 13 in one call.
        long shown = services.match.getMatchTips("3016", "0", "20", "en").blockingLast().getBody().stream()
                .filter(tip -> tip.getTipInfo() != null).count();
        // isShown also needs every ancestor visible, so containers in hidden rows are passed over
        // and the first visible one is clicked.
        findAll(tips, View.class).stream().filter(v -> v.getId() == R.id.llViewTipContainer && v.isShown())
                .findFirst().get().performClick();
        // Idling lets the unlock confirm dialog fragment be added before dialog() looks it up by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        UserActivityTest.useFastDisk();
        try {
            dialog(activity, "UNLOCK_USER_MATCH_CONFIRM_DIALOG").getActionButton(DialogAction.POSITIVE).performClick();
            await(() -> app.getString(R.string.unlocked).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Runs even when the click or the await throws, so the executor setup from useFastDisk
            // does not carry over to later tests.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
        // Exactly one more tip has its info visible after the unlock.
        assertEquals(shown + 1, services.match.getMatchTips("3016", "0", "20", "en").blockingLast().getBody().stream()
                .filter(tip -> tip.getTipInfo() != null).count());

        // 3018 has no tips: the placeholder offers to place one.
        MatchActivity empty = openMatch("3018", MatchIntent.Page.PREDICTOR);
        View tipster = page(empty, MatchBettingFragment.class);
        // The placeholder is looked up again on each poll, because it may not exist until the
        // empty list has loaded.
        await(() -> tipster.findViewById(R.id.placeholderPlaceBet) != null && tipster.findViewById(R.id.placeholderPlaceBet).isShown());
        tipster.findViewById(R.id.placeholderPlaceBet).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The placeholder's click is expected to add the bet dialog under the betDialog tag.
        assertNotNull(empty.getSupportFragmentManager().findFragmentByTag("betDialog"));
    }

    /** Confirms the see-more dialog shown under tag, ticking never show again if asked. */
    private static void confirm(MatchActivity activity, String tag, boolean neverShowAgain) {
        // The first idle lets the dialog fragment from the caller's click be added. The second
        // drains work posted by the positive button before the caller checks what was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MaterialDialog confirm = dialog(activity, tag);
        confirm.setPromptCheckBoxChecked(neverShowAgain);
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void companionAppAfterConfirmingOrNeverShowAgain() throws Exception {
        Uri store = Uri.parse("market://details?id=com.valrario.soccer");
        MatchActivity activity = openMatch("3016", null);
        RecyclerView overview = list(page(activity, MatchOverviewFragment.class));
        // Three attached rows are awaited, because position 2 is clicked below as the match row.
        await(() -> overview.getChildCount() == 3);

        // The companion app is not installed: its store page, after each confirm dialog.
        overview.findViewById(R.id.ivMatchOverviewFactsCompetition).performClick();
        confirm(activity, SeeCompetitionConfirmDialogFragment.TAG_DIALOG_CONFIRM, false);
        // getNextStartedActivity removes the intent it returns, so each assert reads the activity
        // started after the latest confirm.
        assertEquals(store, shadowOf(app).getNextStartedActivity().getData());
        overview.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.container).performClick();
        confirm(activity, SeeMatchConfirmDialogFragment.TAG_DIALOG_CONFIRM, false);
        assertEquals(store, shadowOf(app).getNextStartedActivity().getData());
        // Confirming without ticking the box leaves the preference false. Only the third confirm,
        // with the box ticked, sets it.
        assertFalse(PrefsUtils.isSeeMoreDialogNeverShowAgain(app));
        activity.findViewById(R.id.img_team_b).performClick();
        confirm(activity, SeeTeamConfirmDialogFragment.TAG_DIALOG_CONFIRM, true);
        assertEquals(store, shadowOf(app).getNextStartedActivity().getData());
        assertTrue(PrefsUtils.isSeeMoreDialogNeverShowAgain(app));

        // Installed, and never show again: straight to the team in the companion app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.valrario.soccer");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.valrario.soccer";
        info.activityInfo.name = "com.valrario.soccer.MainActivity";
        // Registering a launcher activity for the companion package makes the package manager
        // report that app as installed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        // With never show again set, the click is expected to start the activity at once, without
        // a confirm dialog or an idle.
        activity.findViewById(R.id.img_team_b).performClick();
        Intent team = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.valrario.soccer", "com.valrario.soccer.link.DeepLinkActivity"), team.getComponent());
        assertEquals(Uri.parse("https://sportsapp.example/teams/104"), team.getData());
    }

    @Test
    public void shareSendsTheShortLinkOrSaysTryAgain() throws Exception {
        MatchActivity activity = openMatch("3016", null);

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // A one-element array lets the lambda store the intent it finds, since locals captured by
        // a lambda must be effectively final.
        Intent[] share = new Intent[1];
        await(() -> (share[0] = nextStarted(activity)) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        String link = share[0].getStringExtra(Intent.EXTRA_TEXT);
        // The short link is expected on the test server's base URL.
        assertTrue(link, link.startsWith(server.baseUrl() + "/l/"));

        // With the server stopped the link request fails. The test then expects the try-again
        // toast and no started activity.
        server.stop();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }
}
