/*
 * Checks that opening screens and rating the app log Firebase Analytics events with the expected
 * names and parameters. Before acting, each test notes how many events the list already holds. It
 * then reads only the later ones through loggedSince, so events from earlier work cannot satisfy
 * the check.
 */
package com.valrario.tipsterpro.analytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.Pair;
import android.widget.RatingBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.rating.RateUsDialogFragment;
import com.valrario.tipsterpro.ui.setting.SettingsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 59: screen views and events reach the analytics stand-in. */
public class AnalyticsTest extends AppTest {

    /**
     * Returns the events after the first count entries. subList is a view of the shared list, so
     * the result is read at once and not kept. A count larger than the list size throws
     * IndexOutOfBoundsException.
     */
    private static List<Pair<String, Bundle>> loggedSince(int count) {
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getLoggedEvents();
        return logged.subList(count, logged.size());
    }

    @Test
    public void aScreenViewIsLogged() {
        int before = FirebaseAnalytics.getLoggedEvents().size();

        // The settings screen reports itself under the screen name setting.
        open(SettingsActivity.class, new Intent(app, SettingsActivity.class));

        assertTrue(loggedSince(before).stream().anyMatch(event -> event.first.equals("screen_view")
                && "setting".equals(event.second.getString("screen_name"))));
    }

    @Test
    public void aScreenOpenedFromAWebAddressWithoutAHostIsLogged() {
        int before = FirebaseAnalytics.getLoggedEvents().size();

        // Uri.parse("https:tips") gives an opaque URI with a scheme but no host. No campaign
        // source can come from it, so the logged event must lack campaign_source.
        open(SettingsActivity.class, new Intent(app, SettingsActivity.class)
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse("https:tips")));

        assertTrue(loggedSince(before).stream().anyMatch(event -> event.first.equals("screen_view")
                && "setting".equals(event.second.getString("screen_name"))
                && event.second.getString("campaign_source") == null));
    }

    @Test
    public void theRatingIsLoggedWithItsStars() {
        MainActivity main = open(MainActivity.class, new MainIntent.Builder(app).build());
        RateUsDialogFragment.newInstance().show(main.getSupportFragmentManager(), "rate");
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rateUs = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate");
        ((RatingBar) rateUs.getDialog().findViewById(R.id.rbRateUsRatingBar)).setRating(3);
        // Counted after the dialog is shown and rated, so only the events of the submit click are
        // read.
        int before = FirebaseAnalytics.getLoggedEvents().size();

        rateUs.getDialog().findViewById(R.id.btnRateUsSubmit).performClick();

        // findFirst().get() throws if no rate_us_rating event was logged, which fails the test.
        // The VALUE parameter must carry the 3 stars set on the bar.
        Pair<String, Bundle> rating = loggedSince(before).stream()
                .filter(event -> event.first.equals("rate_us_rating")).findFirst().get();
        assertEquals(3, rating.second.getInt(FirebaseAnalytics.Param.VALUE));
    }
}
