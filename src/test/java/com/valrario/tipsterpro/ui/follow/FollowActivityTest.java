/*
 * Robolectric tests of the follow lists screen, run against the backend. openLists opens the
 * screen for a user on a chosen landing tab, and row finds a laid-out row by display name in any
 * list under the ViewPager. tapFollow waits for that row and then clicks its follow action.
 * follows reads the result back from the server through Services rather than from the UI, so each
 * check waits for the server to record the change. The subscription test swaps the arch task
 * executor and restores it in a finally block, so later tests are not affected.
 */
package com.valrario.tipsterpro.ui.follow;

import android.arch.core.executor.ArchTaskExecutor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.ui.user.UserActivityTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.valrario.tipsterpro.ui.user.UserActivityTest.confirm;
import static com.valrario.tipsterpro.ui.user.UserActivityTest.shown;
import static com.valrario.tipsterpro.ui.user.UserActivityTest.texts;
import static org.junit.Assert.assertEquals;

/**
 * RecyclerView creates children only for rows that fit its height, and row() searches children
 * only, so a taller screen puts more rows within reach.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class FollowActivityTest extends AppTest {

    /**
     * The landing value picks the pager page the screen opens on; the followers test expects
     * FOLLOWER to open on page index 1.
     */
    private FollowActivity openLists(String userId, String displayName, FollowIntent.FollowLanding landing) {
        return open(FollowActivity.class, new FollowIntent.Builder(app, userId, displayName).setLanding(landing).build());
    }

    /** The shown, laid-out row of a follow list that names the user. */
    private static View row(FollowActivity activity, String displayName) {
        // Both pages are searched, so a name found in either the following or the follower list
        // counts.
        for (View list : shown(activity.findViewById(R.id.viewPager), R.id.rv_follow)) {
            for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
                View row = ((RecyclerView) list).getChildAt(i);
                // A child with no adapter position is not bound to an item, for example while it
                // is being removed, so its old text must not count as a match.
                boolean laidOut = ((RecyclerView) list).getChildAdapterPosition(row) != RecyclerView.NO_POSITION;
                if (laidOut && texts(row).contains(displayName)) return row;
            }
        }
        // Null means the row is not laid out yet; callers wait until it is non-null.
        return null;
    }

    private static void tapFollow(FollowActivity activity, String displayName) throws InterruptedException {
        // The row is looked up again after the wait because the list can rebind its children in
        // between.
        await(() -> row(activity, displayName) != null);
        row(activity, displayName).findViewById(R.id.vActionFollow).performClick();
    }

    /** Whether the signed-in user follows the user, as the server says. */
    private boolean follows(String userId) {
        // blockingFirst makes the service call on the test thread and returns its first response,
        // from which the following flag is read.
        return new Services(app).user.getUser(userId, "10").blockingFirst().getBody().getFollowingInfo().isFollowing();
    }

    @Test
    public void followingAndFollowerLists() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        FollowActivity following = openLists("1", "Demo Fan", FollowIntent.FollowLanding.FOLLOWING);
        assertEquals("Demo Fan", following.getSupportActionBar().getTitle());
        // Both rows must be present at once, which needs the tall screen qualifier above.
        await(() -> row(following, "Ace Tipster") != null && row(following, "Open Book") != null);
        FollowActivity followers = openLists("2", "Ace Tipster", FollowIntent.FollowLanding.FOLLOWER);
        assertEquals(1, ((ViewPager) followers.findViewById(R.id.viewPager)).getCurrentItem());
        await(() -> row(followers, "Demo Fan") != null && row(followers, "Sharp Line") != null);
    }

    @Test
    public void followAndUnfollowFromAList() throws Exception {
        signIn("rookie@tipster.example", "rookie123");
        FollowActivity activity = openLists("2", "Ace Tipster", FollowIntent.FollowLanding.FOLLOWER);
        // The first tap follows at once; the second tap on the same row opens the unfollow dialog,
        // which must be confirmed before the server changes.
        tapFollow(activity, "Open Book");
        // Following is sent to the server asynchronously, so the test waits on the server rather
        // than asserting once.
        await(() -> follows("3"));
        tapFollow(activity, "Open Book");
        confirm(activity, "TAG_UNFOLLOW_DIALOG");
        await(() -> !follows("3"));
    }
    @Test
    public void extendASubscriptionFromAList() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        // These UserActivityTest helpers change the app's background setup, so the body runs
        // inside try so that the finally block always undoes the executor change.
        UserActivityTest.startUp(app);
        UserActivityTest.useFastDisk();
        try {
            FollowActivity activity = openLists("2", "Ace Tipster", FollowIntent.FollowLanding.FOLLOWER);
            await(() -> row(activity, "Sharp Line") != null);
            row(activity, "Sharp Line").findViewById(R.id.vActionExtend).performClick();
            confirm(activity, "EXTEND_USER_CONFIRM_DIALOG");
            // Builds the plural "days left" text for 11 days in the app's own wording, so the
            // check does not depend on the translation.
            String daysLeft = app.getResources().getQuantityString(R.plurals.days_left, 11, 11);
            // The row is checked for non-null again because extending the subscription rebinds the
            // list.
            await(() -> row(activity, "Sharp Line") != null && texts(row(activity, "Sharp Line")).contains(daysLeft));
        } finally {
            // A null delegate makes ArchTaskExecutor use its default executor again.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }
}
