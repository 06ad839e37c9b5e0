/*
 * Robolectric tests of the main screen's tabs: the matches pager with its menu and odds spinner,
 * the ranking list with following and sorting, the unlocked subscriptions and tips, the More
 * entries, and the daily-login dialog. onTab opens the screen and switches tab, then runs fragment
 * transactions and the main looper, so views exist before the test reads them. shows and row count
 * only text that is actually shown. They are package-visible for other tests. One test restarts
 * the backend with an edited seed to reach a state the normal seed lacks.
 */
package com.valrario.tipsterpro.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.SortMode;
import com.valrario.tipsterpro.common.helper.DailyLoginHelper;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.faq.FaqActivity;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivity;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of the main screen: jobs 12, 14, 15-17 and 18. */
public class MainTabsTest extends AppTest {

    /**
     * The tab switch is applied at once; idling the main looper then runs work posted while the
     * fragment's views were built.
     */
    private MainActivity onTab(int tab) {
        MainActivity activity = open(MainActivity.class, new MainIntent.Builder(app).build());
        activity.changeFragmentTo(tab);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Requires isShown, so text inside collapsed or hidden views does not count; the
     * expand/collapse check depends on this.
     */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void matchesTabListsFourDaysOfMatchesNotStarted() throws Exception {
        MainActivity activity = onTab(R.id.tab_matches);
        ViewPager pager = activity.findViewById(R.id.pager_main_bet);
        // The matches pager has one page per day, four in all.
        assertEquals(4, pager.getAdapter().getCount());
        // Gets the page-0 fragment from the adapter so its view can be searched once loaded.
        Fragment today = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> today.getView() != null && shows(today.getView(), "Harbor City"));
        assertFalse(shows(today.getView(), "Northgate")); // 3015 is playing

        // The first toggle collapses the groups and hides the match rows; the second shows them
        // again.
        shadowOf(activity).clickMenuItem(R.id.menu_expand_collapse);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shows(today.getView(), "Harbor City"));
        shadowOf(activity).clickMenuItem(R.id.menu_expand_collapse);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(today.getView(), "Harbor City"));

        // Only checks that the sort mode changed, not which mode it became.
        SortMode sort = PrefsUtils.getSortedMode(app);
        shadowOf(activity).clickMenuItem(R.id.menu_sorted);
        assertNotEquals(sort, PrefsUtils.getSortedMode(app));
        // The odds spinner is the action bar's custom view. Selecting item 1 must store that same
        // item as the odds type once the posted selection callback has run.
        AppCompatSpinner odds = (AppCompatSpinner) activity.getSupportActionBar().getCustomView();
        odds.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(odds.getAdapter().getItem(1), PrefsUtils.getUsingOddsType(app));
    }

    /** The list row holding the given text. */
    static View row(RecyclerView list, String text) {
        // Only shown text counts. An AssertionError naming the text is thrown when no child holds
        // it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void rankingTabListsTipstersWithMyRankAndFollowsFromARow() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        RecyclerView list = onTab(R.id.tab_ranking).findViewById(R.id.rvRanking);
        await(() -> shows(list, "Sharp Line") && shows(list, "My rank") && shows(list, "Demo Fan"));
        Services services = new Services(app);
        // Confirms the server starts out not following this user, so the later wait proves the
        // row's click did it.
        assertFalse(services.user.getUser("5", "0").blockingFirst().getBody().isFollowing());
        row(list, "Sharp Line").findViewById(R.id.vActionFollow).performClick();
        await(() -> services.user.getUser("5", "0").blockingFirst().getBody().isFollowing());
    }

    @Test
    public void rankingTabSignedOutListsTipstersWithoutMyRank() throws Exception {
        RecyclerView list = onTab(R.id.tab_ranking).findViewById(R.id.rvRanking);
        await(() -> shows(list, "Sharp Line"));
        // Signed out, the list still loads tipsters but has no "My rank" part.
        assertFalse(shows(list, "My rank"));
    }

    @Test
    public void unlockedTabListsMySubscriptionsAndUnlockedTips() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = onTab(R.id.tab_unlocked);
        ViewPager pager = activity.findViewById(R.id.pager_main_unlock);
        // Page 0 lists subscribed tipsters and page 1 the unlocked tips.
        Fragment tipsters = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> tipsters.getView() != null && shows(tipsters.getView(), "Sharp Line"));
        assertTrue(shows(tipsters.getView(), "4 days left")); // subscribed for 5 days from the seed
        // Switches to page 1 before fetching its fragment and waiting for its rows.
        pager.setCurrentItem(1);
        Fragment tips = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        // tips 5013 (Redmoor United vs Kingsbridge Rovers) and 5009 (Redmoor United vs Ironvale), by match
        await(() -> tips.getView() != null && shows(tips.getView(), "Kingsbridge Rovers") && shows(tips.getView(), "Ironvale"));
    }

    @Test
    public void unlockedTabWithOnlyEndedSubscriptionsShowsItsEmptyPlaceholder() throws Exception {
        // The default server is stopped and a new one started on a free port (0). Its seed has the
        // subscription days set to -1 so the only subscription has ended. The replace needs the
        // seed text to match exactly; any other spacing leaves the seed unchanged and the
        // placeholder wait fails.
        server.stop();
        server = BackendServer.start(0, Files.readString(Path.of("stubs/server/seed.json"))
                .replace("\"subscribedDays\": { \"5\": 5 }", "\"subscribedDays\": { \"5\": -1 }"));
        // Points the app at the new server before signing in, so this test's requests go to the
        // edited seed.
        System.setProperty("tipster.api.url", server.apiUrl());
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = onTab(R.id.tab_unlocked);
        ViewPager pager = activity.findViewById(R.id.pager_main_unlock);
        Fragment tipsters = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The placeholder must be both present and shown; with an ended subscription no tipster
        // rows are listed.
        await(() -> tipsters.getView() != null && tipsters.getView().findViewById(R.id.placeholderRank) != null
                && tipsters.getView().findViewById(R.id.placeholderRank).isShown());
    }

    @Test
    public void unlockedTabSignedOutOffersSignIn() throws Exception {
        MainActivity activity = onTab(R.id.tab_unlocked);
        ViewPager pager = activity.findViewById(R.id.pager_main_unlock);
        Fragment tipsters = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> tipsters.getView() != null && tipsters.getView().findViewById(R.id.placeholderSignInButton) != null);
        assertTrue(tipsters.getView().findViewById(R.id.placeholderSignInButton).isShown());
    }

    @Test
    public void moreTabEntriesOpenTheirScreens() throws Exception {
        MainActivity activity = onTab(R.id.tab_more);
        RecyclerView list = activity.findViewById(R.id.rvFragmentMore);
        // Titles and target screens are paired by index.
        int[] titles = {R.string.shop, R.string.my_earning, R.string.settings, R.string.faq, R.string.send_feedback};
        Class<?>[] screens = {ShopActivity.class, EarningActivity.class, SettingsActivity.class, FaqActivity.class,
                FeedbackActivity.class};
        for (int i = 0; i < titles.length; i++) {
            row(list, app.getString(titles[i])).performClick();
            // A fresh one-element array each round lets the lambda store the intent it found.
            Intent[] started = new Intent[1];
            await(() -> (started[0] = nextStarted(activity)) != null);
            assertEquals(screens[i].getName(), started[0].getComponent().getClassName());
        }
    }

    private static DialogFragment dailyLogin(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_DAILY_LOGIN_DIALOG");
    }

    @Test
    public void dailyLoginClaimsTodaysRewardOnceADay() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        Services services = new Services(app);
        MainActivity activity = open(MainActivity.class, new MainIntent.Builder(app).build());
        // a streak of 3 seeded: day 4 is today's, worth 10
        await(() -> dailyLogin(activity) != null && dailyLogin(activity).getDialog() != null
                && app.getString(R.string.today).contentEquals(((TextView) dailyLogin(activity).getDialog().findViewById(R.id.tvDayFour)).getText()));
        // The dialog's window decor view gives access to every day's views.
        View days = dailyLogin(activity).getDialog().getWindow().getDecorView();
        // Day four is today's reward and day seven shows the week's largest reward.
        assertEquals("10", ((TextView) days.findViewById(R.id.tvDiamondDayFour)).getText().toString());
        assertEquals("30", ((TextView) days.findViewById(R.id.tvDiamondDaySeven)).getText().toString());
        // The reward is already added on the server when the dialog shows; diamonds are compared
        // as doubles with zero tolerance.
        assertEquals(130, services.user.getCurrency().blockingFirst().getBody().getDiamond(), 0);

        // A second opening the same day adds no dialog.
        assertNull(dailyLogin(open(MainActivity.class, new MainIntent.Builder(app).build())));
        // claimed on another device: the server answers 2017 and the dialog closes for the day
        DailyLoginHelper.INSTANCE.clearPrefDailyLogin(app);
        MainActivity again = open(MainActivity.class, new MainIntent.Builder(app).build());
        // Waits both for the dialog to close and for the claim time to be stored, so the next
        // opening sees today as claimed.
        await(() -> dailyLogin(again) == null && app.getSharedPreferences("dailyLogin", 0).contains("lastSuccessfulClaimTimestamp"));
        assertNull(dailyLogin(open(MainActivity.class, new MainIntent.Builder(app).build())));
        // Unchanged diamonds show that the second claim gave no reward.
        assertEquals(130, services.user.getCurrency().blockingFirst().getBody().getDiamond(), 0);
    }

    @Test
    public void dailyLoginKeepsItsRewardAndItsOkButtonAcrossARotation() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new MainIntent.Builder(app).build()).setup();
        await(() -> dailyLogin(main.get()) != null && dailyLogin(main.get()).getDialog() != null
                && app.getString(R.string.today).contentEquals(((TextView) dailyLogin(main.get()).getDialog().findViewById(R.id.tvDayFour)).getText()));

        // recreate simulates a configuration change; the restored dialog must keep today's label,
        // its reward and a working OK button.
        main.recreate();
        View days = dailyLogin(main.get()).getDialog().getWindow().getDecorView();
        assertEquals(app.getString(R.string.today), ((TextView) days.findViewById(R.id.tvDayFour)).getText().toString());
        assertEquals("10", ((TextView) days.findViewById(R.id.tvDiamondDayFour)).getText().toString());
        days.findViewById(R.id.btn_ok).performClick();
        // Idling lets the dismissal run before the dialog is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dailyLogin(main.get()));
    }

    /** The names of the ranked rows (after my rank), every row laid out. */
    private static List<String> ranked(RecyclerView list) {
        // Measures and lays out the list 100,000 pixels tall so RecyclerView creates a child for
        // every row, not only those on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100_000);
        List<String> rows = new ArrayList<>();
        // Children before index 3 are the my-rank part, per the doc comment; rows without a
        // ranking name view are skipped.
        for (int i = 3; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_ranking_name);
            if (name != null) {
                rows.add(name.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void rankingSortsByEachType() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = onTab(R.id.tab_ranking);
        RecyclerView list = activity.findViewById(R.id.rvRanking);
        // by form Open Book (5.8) leads Demo Fan (5.0); by profit Demo Fan leads
        await(() -> ranked(list).equals(Arrays.asList("Sharp Line", "Ace Tipster", "Open Book", "Demo Fan")));
        AppCompatSpinner sort = activity.findViewById(R.id.spinner_sort_ranking);
        // Picks by ordinal, so the spinner's items must follow LeaderBoardSortType's declaration
        // order. The choice is also kept as a preference, checked below.
        sort.setSelection(LeaderBoardSortType.PL.ordinal());
        await(() -> ranked(list).equals(Arrays.asList("Sharp Line", "Ace Tipster", "Demo Fan", "Open Book")));
        assertEquals(LeaderBoardSortType.PL, PrefsUtils.getLeaderBoardSortType(app));
    }
}
