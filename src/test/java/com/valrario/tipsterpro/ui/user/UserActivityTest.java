/*
 * Robolectric tests that drive the user profile screen against AppTest's test server. Each test
 * may sign in, then opens a profile by user id through openProfile, which waits until the display
 * name is filled. It then clicks views and waits on texts, dialogs, toasts or the next started
 * activity. Before each test a disk executor is installed whose work is joined before it returns,
 * and it is removed after the test. Tests that show or spend the balance call startUp first, so
 * the unlock prices and the cached balance are loaded. The public static helpers find dialogs by
 * tag, collect texts and count the shown views that carry an id.
 */
package com.valrario.tipsterpro.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.common.helper.metadata.FeaturesPriceHelper;
import com.valrario.tipsterpro.io.background.AppInitService;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.ui.dialog.DiamondInfoDialogFragment;
import com.valrario.tipsterpro.ui.follow.FollowActivity;
import com.valrario.tipsterpro.ui.shop.ShopActivity;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so a profile's tips are on it below the header. */
@Config(qualifiers = "w400dp-h2400dp")
public class UserActivityTest extends AppTest {

    /**
     * Runs the start-up service the application starts (it loads the unlock prices) and caches the
     * balance as an open screen does when the user signs in.
     */
    public static void startUp(Context app) throws InterruptedException {
        // As on Android, the service hands the intent to its worker thread.
        Robolectric.buildIntentService(AppInitService.class).create().get().onStartCommand(new Intent(app, AppInitService.class), 0, 1);
        // Polls until the subscription's diamond price is positive, which holds once the service's
        // worker thread has stored the prices. Tests that follow then read loaded prices instead
        // of racing that thread.
        await(() -> FeaturesPriceHelper.INSTANCE.getFeaturesPrices(app).getUserSubscription().getDiamond() > 0);
        // Runs only after the prices are stored, so the balance request starts with the prices
        // already in place.
        CurrencyUtils.requestCurrency(app);
    }

    /**
     * Signs in before startUp so that the balance startUp caches belongs to the signed-in user.
     */
    private void signInAndStart(String email, String password) throws InterruptedException {
        signIn(email, password);
        startUp(app);
    }

    /**
     * Gives the plural text as the profile shows it. The count both picks the plural form and
     * fills the placeholder, so daysLeft(6) is the exact text expected after a fresh unlock.
     */
    private String daysLeft(int days) {
        return app.getResources().getQuantityString(R.plurals.days_left, days, days);
    }

    /**
     * Room computes a LiveData's query on its disk thread; here that thread's work is awaited, as
     * on a fast disk, so a confirm dialog reads the balance before it closes.
     */
    @Before
    public void fastDisk() {
        useFastDisk();
    }

    /**
     * Replaces the ArchTaskExecutor delegate. Disk work goes to a new thread that is started and
     * then joined, so executeOnDiskIO returns only after the runnable has finished. Main-thread
     * posts go through a Handler on the main looper. This method is public and static so other
     * tests can install the same executor.
     */
    public static void useFastDisk() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                // Uses a new thread rather than running inline, so isMainThread is false inside
                // the work even when the caller is the main thread.
                Thread disk = new Thread(runnable);
                disk.start();
                try {
                    disk.join();
                } catch (InterruptedException e) {
                    // Turns an interrupted join into an unchecked exception, because
                    // executeOnDiskIO cannot declare checked ones.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                // Compares loopers, so code on the joined disk thread, which has no looper, is not
                // taken for the main thread.
                return Looper.myLooper() == Looper.getMainLooper();
            }
        });
    }

    @After
    public void normalDisk() {
        // Setting null restores the default executor, so the joining executor does not carry over
        // into later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private UserActivity openProfile(String userId) throws InterruptedException {
        UserActivity activity = open(UserActivity.class, new UserIntent.Builder(app, userId).build());
        // The profile loads asynchronously. A non-empty display name marks the first load, so
        // later checks read the loaded profile.
        await(() -> text(activity, R.id.tv_display_name).length() > 0);
        return activity;
    }

    public static String text(FragmentActivity activity, int id) {
        // Fails at once if the id is absent or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The material dialog of the dialog fragment shown under tag, once it is there. */
    public static MaterialDialog dialog(FragmentActivity activity, String tag) throws InterruptedException {
        // Looks the dialog up a second time because await takes only a condition and returns no
        // value.
        await(() -> shownDialog(activity, tag) != null);
        return shownDialog(activity, tag);
    }

    /** The dialog of the dialog fragment under tag if it is showing, else null. */
    public static MaterialDialog shownDialog(FragmentActivity activity, String tag) {
        // Uses find so that a dialog shown from a fragment's child manager is found too. The cast
        // assumes that whatever holds the tag is a DialogFragment.
        DialogFragment fragment = (DialogFragment) find(activity.getSupportFragmentManager(), tag);
        // A fragment that is added but whose dialog is null, of another type or not yet showing
        // gives null, so dialog() keeps waiting.
        boolean showing = fragment != null && fragment.getDialog() instanceof MaterialDialog && fragment.getDialog().isShowing();
        return showing ? (MaterialDialog) fragment.getDialog() : null;
    }

    /** The fragment under tag in the manager or in its fragments' child managers. */
    private static Fragment find(FragmentManager manager, String tag) {
        // Searches depth-first. A match in this manager wins; otherwise the first added fragment
        // whose child managers hold the tag. Once something is found, the found == null check
        // stops further descent, and null entries are skipped.
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment fragment : manager.getFragments()) {
            if (found == null && fragment != null && fragment.isAdded()) found = find(fragment.getChildFragmentManager(), tag);
        }
        return found;
    }

    public static void confirm(FragmentActivity activity, String tag) throws InterruptedException {
        // Waits for the dialog first, so confirm works right after the click that opens it.
        dialog(activity, tag).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Every text under view, rows of lists included. */
    public static List<String> texts(View view) {
        // Includes hidden views, unlike shown. A RecyclerView only has its laid-out rows as
        // children, so rows off screen are missing until the list is scrolled to them.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static boolean toastIs(String text) {
        // Calling equals on the expected text gives false, not an exception, while no toast has
        // been shown yet.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileOfAnotherTipster() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        assertEquals("Ace Tipster", text(activity, R.id.tv_display_name));
        // Another user's profile shows the subscribe container and hides the balance; the
        // own-profile test checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vSubscribeContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vCurrencyContainer).getVisibility());
        assertEquals(activity.getString(R.string.following), text(activity, R.id.tvFollow));
        assertEquals("(1)", text(activity, R.id.vFollowingAmount));
        click(activity, R.id.ll_follower);
        // Only the component's class name is checked; the extras the follower row passes are not.
        assertEquals(FollowActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void ownProfileShowsTheBalanceAndTheDiamondInfo() throws Exception {
        // Needs startUp because the count shown here is the balance that startUp cached.
        signInAndStart("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vCurrencyContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vSubscribeContainer).getVisibility());
        // Awaited because the cached balance can reach the header after the display name.
        await(() -> "120".equals(text(activity, R.id.tv_diamond_count)));
        assertEquals("(2)", text(activity, R.id.vFollowingAmount));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_edit));
        click(activity, R.id.vDiamondInfo);
        assertEquals(activity.getString(R.string.sentence_diamond_info),
                dialog(activity, DiamondInfoDialogFragment.TAG).getContentView().getText().toString());
    }

    @Test
    public void theTipsterTipsActiveAndSettled() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        RecyclerView list = activity.findViewById(R.id.rvUserBet);
        // Waits for an adapter holding more than two items before any row is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertTrue(texts(list).contains(activity.getString(R.string.active_tips)));
        // Only laid-out rows are children, so the settled header appears in texts only after
        // scrolling to the end and idling the main looper, which runs the layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains(activity.getString(R.string.settled_tips)));
    }

    @Test
    public void shareTheTipsterTipsSendsTheShortLink() throws Exception {
        // Runs without signing in, so sharing another tipster's profile works while signed out.
        UserActivity activity = openProfile("2");
        click(activity, R.id.imgShare);
        Intent[] share = new Intent[1];
        // The share intent can start after an asynchronous call. The one-slot array lets the
        // lambda keep the intent it polled.
        await(() -> (share[0] = nextStarted(activity)) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        // Builds the expected short link from the test server's base URL followed by "/l/".
        assertTrue(share[0].getStringExtra(Intent.EXTRA_TEXT).startsWith(server.baseUrl() + "/l/"));
    }

    @Test
    public void followAndUnfollowWithTheConfirmDialog() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        // Profile "4" starts unfollowed. Following needs no confirmation, but unfollowing opens
        // TAG_UNFOLLOW_DIALOG first.
        UserActivity activity = openProfile("4");
        assertEquals(activity.getString(R.string.follow), text(activity, R.id.tvFollow));
        click(activity, R.id.vActionFollow);
        await(() -> activity.getString(R.string.following).equals(text(activity, R.id.tvFollow)));
        click(activity, R.id.vActionFollow);
        confirm(activity, "TAG_UNFOLLOW_DIALOG");
        await(() -> activity.getString(R.string.follow).equals(text(activity, R.id.tvFollow)));
    }

    @Test
    public void subscribeForTheDiamondPriceThenTheDaysLeftAndTheBalanceShow() throws Exception {
        signInAndStart("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        click(activity, R.id.vActionLock);
        MaterialDialog confirmDialog = dialog(activity, "UNLOCK_USER_CONFIRM_DIALOG");
        // The first text of the confirm view carries the price. Paying 50 from the cached 120
        // leaves 70, which the own profile shows below.
        assertTrue(texts(confirmDialog.getCustomView()).get(0).contains("50"));
        confirmDialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> activity.findViewById(R.id.tvUnlockedDaysLeft).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivIconUnlocked).getVisibility());
        // A fresh subscription shows 6 days left.
        assertEquals(daysLeft(6), text(activity, R.id.tvUnlockedDaysLeft));
        // Opens the own profile to check that the cached balance was updated after the spend.
        UserActivity own = openProfile("1");
        await(() -> "70".equals(text(own, R.id.tv_diamond_count)));
    }

    @Test
    public void extendASubscription() throws Exception {
        signInAndStart("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("5");
        // Profile "5" is already subscribed with 4 days left. Extending makes it 11, so one
        // extension adds 11 − 4 = 7 days.
        assertEquals(daysLeft(4), text(activity, R.id.tvUnlockedDaysLeft));
        click(activity, R.id.vUnlockedContainer);
        confirm(activity, "EXTEND_USER_CONFIRM_DIALOG");
        await(() -> daysLeft(11).equals(text(activity, R.id.tvUnlockedDaysLeft)));
    }

    @Test
    public void aShortBalanceLeadsToTheShop() throws Exception {
        // This account's balance is short of the price. After the unlock is confirmed, a warning
        // dialog appears, and its positive button opens the shop.
        signInAndStart("rookie@tipster.example", "rookie123");
        UserActivity activity = openProfile("2");
        click(activity, R.id.vActionLock);
        confirm(activity, "UNLOCK_USER_CONFIRM_DIALOG");
        confirm(activity, "WarningDiamondDialogFragment");
        assertEquals(ShopActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theServerRefusesWhenTheBalanceIsShortThere() throws Exception {
        signInAndStart("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        // Spent elsewhere: the balance cached by the app still says 120.
        UnlockRepository unlock = new UnlockRepository(new Services(app).unlock);
        // Two subscriptions spend on the server through the repository directly, past the app's
        // cache. Awaiting each subscriber's termination makes both spends finish before the click.
        for (int i = 0; i < 2; i++) {
            io.reactivex.subscribers.TestSubscriber<?> spend = unlock.subscribeUser("5").test();
            await(spend::isTerminated);
        }
        click(activity, R.id.vActionLock);
        confirm(activity, "UNLOCK_USER_CONFIRM_DIALOG");
        // The server's refusal surfaces as a toast mentioning "diamond", and the lock container
        // stays shown.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("diamond"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vLockContainer).getVisibility());
    }

    @Test
    public void aFreeTipsterUnlocksWithoutADialog() throws Exception {
        signInAndStart("rookie@tipster.example", "rookie123");
        UserActivity activity = openProfile("3");
        // Profile "3" unlocks on the click with no confirm dialog, so the test only waits for the
        // unlocked icon.
        click(activity, R.id.vActionLock);
        await(() -> activity.findViewById(R.id.ivIconUnlocked).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unlockATipForItsPriceThenItsDetailsShow() throws Exception {
        signInAndStart("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        RecyclerView list = activity.findViewById(R.id.rvUserBet);
        await(() -> count(list, R.id.llViewTipContainer) > 0);
        // Locked tips are counted as shown view-tip containers. Unlocking one for 10 must leave
        // locked − 1, for example 3 becomes 2.
        int locked = count(list, R.id.llViewTipContainer);
        shown(list, R.id.llViewTipContainer).get(0).performClick();
        MaterialDialog confirmDialog = dialog(activity, "UNLOCK_USER_MATCH_CONFIRM_DIALOG");
        assertTrue(texts(confirmDialog.getCustomView()).get(0).contains("10"));
        confirmDialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> toastIs(activity.getString(R.string.unlocked)));
        await(() -> count(list, R.id.llViewTipContainer) == locked - 1);
    }

    /** The views with the id under view that are shown. */
    public static List<View> shown(View view, int id) {
        List<View> shown = new ArrayList<>();
        // A hidden view returns an empty list and its subtree is skipped, so a visible child under
        // a GONE parent is not counted.
        if (view.getVisibility() != View.VISIBLE) return shown;
        if (view.getId() == id) shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown.addAll(shown(((ViewGroup) view).getChildAt(i), id));
        }
        return shown;
    }

    private static int count(View view, int id) {
        return shown(view, id).size();
    }

    @Test
    public void theTipNotificationBellTurnsOffAndOn() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        // The bell sits in the options menu of another user's profile.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_notification).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_notification);
        await(() -> toastIs(activity.getString(R.string.close_notification)));
        // Opens the profile again. A second click there shows the open-notification toast, so the
        // off state survives reopening the screen.
        UserActivity later = openProfile("2");
        shadowOf(later).clickMenuItem(R.id.menu_notification);
        await(() -> toastIs(activity.getString(R.string.open_notification)));
    }

    @Test
    public void seeStatementFromTheTips() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        UserActivity activity = openProfile("2");
        RecyclerView list = activity.findViewById(R.id.rvUserBet);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the scroll and idle, the last child is the last laid-out row, and clicking it
        // starts SeeStatementActivity.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(SeeStatementActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
