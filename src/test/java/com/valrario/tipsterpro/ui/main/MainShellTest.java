/*
 * Robolectric tests of the main screen shell: the five bottom tabs, a tab chosen by the intent,
 * back twice to exit, the rate-us prompt and the notice pop-up. Tests that need lifecycle steps
 * after start, such as newIntent or pause and resume, keep the ActivityController rather than only
 * the activity. shownTab is package-visible and is shared with DrawersTest to tell which tab
 * fragment is on screen.
 */
package com.valrario.tipsterpro.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.bet.BetMainFragment;
import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;
import com.valrario.tipsterpro.ui.more.MoreFragment;
import com.valrario.tipsterpro.ui.rating.RateUsDialogFragment;
import com.valrario.tipsterpro.ui.tip.TopTipsFragment;
import com.valrario.tipsterpro.ui.unlock.UnlockedMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 7 with the rate-us prompt (56); the ads helpers (60) run in every start through their stand-ins. */
public class MainShellTest extends AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its first tab and
     * dialogs are in place.
     */
    private ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class, new MainIntent.Builder(app).build()).setup();
    }

    /** The one tab fragment that is shown. */
    static Class<?> shownTab(MainActivity activity) {
        // Only fragments whose tag ends in "_FRAGMENT_TAG" and that are not hidden count as tabs.
        // assertNull fails if a second one is visible, so exactly one tab may show. The result is
        // null if none shows.
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getTag() != null && fragment.getTag().endsWith("_FRAGMENT_TAG")) {
                assertNull(shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void theFiveTabsSwitch() {
        MainActivity activity = main().get();
        // The tips tab is the one shown at start.
        assertEquals(TopTipsFragment.class, shownTab(activity));
        // The tabs and fragment classes are paired by index. The order ends on tips so that the
        // last click switches back to the starting tab.
        int[] tabs = {R.id.tab_matches, R.id.tab_ranking, R.id.tab_unlocked, R.id.tab_more, R.id.tab_tips};
        Class<?>[] fragments = {BetMainFragment.class, LeaderBoardFragment.class, UnlockedMainFragment.class,
                MoreFragment.class, TopTipsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Tab clicks commit fragment transactions that are applied later; running them now
            // lets shownTab see the new tab.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(fragments[i], shownTab(activity));
        }
    }

    @Test
    public void theTabExtraSelectsItsTab() {
        ActivityController<MainActivity> controller = main();
        // newIntent delivers the intent to the running activity through onNewIntent, not by
        // recreating it.
        controller.newIntent(new MainIntent.Builder(app).view(MainActivity.VIEW_RANKING).build());
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(LeaderBoardFragment.class, shownTab(controller.get()));
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = main().get();
        // The first back press only shows the "press back to exit" toast; the second one, right
        // after, finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.sentence_press_back_to_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsShowsOnceTheUsageCountReachesItsThreshold() {
        ActivityController<MainActivity> controller = main();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_RATE_US"));
        // Six increments of the stored usage count push it past the point where the prompt
        // appears; the prompt is not checked again until the activity resumes.
        for (int i = 0; i < 6; i++) {
            PrefsUtils.increaseAppUsageCount(app);
        }
        // Pausing and resuming makes the activity check the usage count again, which is how the
        // dialog gets added after start.
        controller.pause().resume();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_RATE_US")
                instanceof RateUsDialogFragment);
    }

    private static Fragment notice(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_NOTICE");
    }

    /**
     * The notice list loads from the server, so the test waits until the dialog, its view and the
     * pager adapter all exist.
     */
    @Test
    public void noticePopUpShowsTodaysHighlightedNoticesOnceADay() throws Exception {
        MainActivity activity = main().get();
        // of the seeded notices only 1 is highlighted and current
        await(() -> notice(activity) != null && notice(activity).getView() != null
                && ((ViewPager) notice(activity).getView().findViewById(R.id.vp_notice)).getAdapter() != null);
        // One highlighted current notice gives a single pager page.
        assertEquals(1, ((ViewPager) notice(activity).getView().findViewById(R.id.vp_notice)).getAdapter().getCount());
        notice(activity).getView().findViewById(R.id.vNoticeClose).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(notice(activity));
        // A fresh main screen the same day adds no notice dialog: it shows at most once a day.
        assertNull(notice(main().get()));
    }
}
