/*
 * Checks where SplashActivity sends the user for each kind of launch intent. launch opens the
 * splash and returns the activity it started, which suits the cases that forward at once: a link
 * extra from a push, or a VIEW URI from a deep link. A plain MAIN launch must start nothing at
 * first and open MainActivity only once the splash is finishing, with the welcome marked as shown
 * so the first-launch route is not taken. A recreate during that wait must still lead to a single
 * MainActivity start.
 */
package com.valrario.tipsterpro.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.setting.PrefsUtils;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.match.MatchActivity;
import com.valrario.tipsterpro.ui.match.MatchIntent;
import com.valrario.tipsterpro.ui.user.UserActivity;
import com.valrario.tipsterpro.ui.user.UserIntent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash forwards a push or deep link at once, else opens the main screen after its delay. */
public class SplashRoutingTest extends AppTest {

    /**
     * Returns what the splash started right after opening, so it fits launches that forward
     * immediately, not the delayed open of Main.
     */
    private Intent launch(Intent intent) {
        SplashActivity splash = open(SplashActivity.class, intent);
        return nextStarted(splash);
    }

    @Test
    public void noExtrasOpensMainAfterTheDelay() throws Exception {
        PrefsUtils.setShownWelcome(app); // not the first launch (StartTest follows that one)
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Nothing is started during the delay. Once the splash finishes, MainActivity must be
        // started with FLAG_ACTIVITY_CLEAR_TASK, so the splash does not stay under it in the task.
        assertNull(nextStarted(splash));
        await(splash::isFinishing);
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aRotationDuringTheDelayOpensMainOnce() throws Exception {
        PrefsUtils.setShownWelcome(app);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();

        // recreate destroys and rebuilds the splash mid-delay. Running the looper 3 s more lets
        // any open still pending from the first instance fire too, and the second
        // getNextStartedActivity must then find nothing.
        splash.recreate();
        await(() -> splash.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushLinkOpensItsMatch() {
        // A link extra on a MAIN intent opens the match named by the link's last path segment,
        // here 3001.
        Intent main = new Intent(Intent.ACTION_MAIN).putExtra("link", "https://deeplink.example/matches/3001");
        Intent match = launch(main);
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("3001", MatchIntent.getMatchId(match));
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        // The bare host opens the main screen, and the www host is accepted as well as the plain
        // one.
        Intent root = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/")));
        assertEquals(MainActivity.class.getName(), root.getComponent().getClassName());
        Intent match = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/matches/3002")));
        assertEquals("3002", MatchIntent.getMatchId(match));
        Intent user = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplink.example/users/2")));
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", UserIntent.getUserId(user));
    }
}
