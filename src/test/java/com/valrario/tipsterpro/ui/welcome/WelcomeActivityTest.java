/*
 * Tests the first-launch tutorial. The splash screen's next activity shows where a launch leads:
 * the tutorial the first time, then the main screen. The tutorial's pages log analytics events,
 * which events() collects by diffing the logged list around an action. The last page offers
 * register and sign-in, and skip leads to the main screen.
 */
package com.valrario.tipsterpro.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.SplashActivity;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 58: the tutorial on first launch, its pages and the ways out of it. */
public class WelcomeActivityTest extends AppTest {

    /**
     * Returns the intent the splash started once it finishes, so a test sees where a launch leads
     * without opening that screen.
     */
    private Intent launch() throws InterruptedException {
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        await(splash::isFinishing);
        return nextStarted(splash);
    }

    private WelcomeActivity welcome() {
        return open(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
    }

    /** The names of the analytics events that the action logs. */
    private static List<String> events(Runnable action) {
        // Only events logged during the action are returned, found by slicing the list from its
        // earlier size, so events from earlier steps are left out.
        int before = FirebaseAnalytics.getLoggedEvents().size();
        action.run();
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getLoggedEvents();
        return events.subList(before, events.size()).stream().map(event -> event.first).collect(Collectors.toList());
    }

    @Test
    public void theFirstLaunchShowsTheTutorialOnce() throws Exception {
        Intent first = launch();
        assertEquals(WelcomeActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(events(() -> open(WelcomeActivity.class, first)).contains(FirebaseAnalytics.Event.TUTORIAL_BEGIN));
        // After the tutorial has been shown, the next launch goes to MainActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theLastPageLeadsToSignInOrRegister() {
        WelcomeActivity welcome = welcome();
        ViewPager pager = welcome.findViewById(R.id.pager);
        // Four pages, so index 3 is the last; reaching it logs TUTORIAL_COMPLETE.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(events(() -> pager.setCurrentItem(3)).contains(FirebaseAnalytics.Event.TUTORIAL_COMPLETE));

        welcome.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        welcome.findViewById(R.id.btn_sign_in).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // Finishing is checked after the sign-in click; the test does not show whether the
        // register click finished the screen.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreen() {
        WelcomeActivity welcome = welcome();
        // Skip logs the custom event name "tutorial_skip" rather than one of the
        // FirebaseAnalytics.Event constants.
        assertTrue(events(welcome.findViewById(R.id.tv_btn_skip)::performClick).contains("tutorial_skip"));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
