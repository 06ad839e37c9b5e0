/*
 * Before each test, gives three stars in the rate-us dialog, and the tests then expect the
 * feedback dialog. Sent mail is written as files into a per-test temporary folder set through the
 * ses.outbox system property, so the tests count and read those files. One test sends online. The
 * other drops the network and expects nothing written, then restores the network, runs the
 * pending-feedback sender, and expects one mail and no stored feedback left.
 */
package com.valrario.tipsterpro.ui.rating;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.valrario.tipsterpro.io.database.DatabaseHelper;
import com.valrario.tipsterpro.io.database.FeedbackUtils;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 56: the rating's feedback goes out as the feedback screen's does, or waits for the next start offline. */
public class RatingFeedbackTest extends AppTest {

    @Rule
    public TemporaryFolder outbox = new TemporaryFolder();

    private MainActivity main;

    @Before
    public void rateThreeStars() {
        // Set before the activity opens, so sending during the test uses this test's own folder.
        System.setProperty("ses.outbox", outbox.getRoot().getPath());
        main = open(MainActivity.class, new MainIntent.Builder(app).build());
        RateUsDialogFragment.newInstance().show(main.getSupportFragmentManager(), "rate");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rateUs = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate");
        ((RatingBar) rateUs.getDialog().findViewById(R.id.rbRateUsRatingBar)).setRating(3);
        rateUs.getDialog().findViewById(R.id.btnRateUsSubmit).performClick();
        // Runs 600 ms of posted main-looper work, by which time the feedback dialog looked up in
        // sendFeedback is expected to be added.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    }

    private void sendFeedback() {
        DialogFragment feedback = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_FEEDBACK");
        ((EditText) feedback.getDialog().findViewById(R.id.etFeedbackText)).setText("More leagues please");
        feedback.getDialog().findViewById(R.id.ivFeedbackSend).performClick();
    }

    private String firstEmail() throws java.io.IOException {
        File[] sent = outbox.getRoot().listFiles();
        // Removes quoted-printable soft line breaks (an = at the end of a line), so text wrapped
        // across lines in the mail file can be matched whole.
        return new String(Files.readAllBytes(sent[0].toPath())).replace("=\r\n", "").replace("=\n", "");
    }

    @Test
    public void theRatingsFeedbackIsSent() throws Exception {
        sendFeedback();

        // Sending is asynchronous, so the folder is polled until exactly one file is there.
        await(() -> outbox.getRoot().listFiles().length == 1);
        assertTrue(firstEmail().contains("More leagues please<br/><b>Rating star</b>: 3.0"));
        assertTrue(firstEmail().contains("[Tipster][rate us]"));
    }

    @Test
    public void offlineItIsKeptAndSentAtTheNextStart() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        sendFeedback();
        // Checked right away: offline, no mail file is written.
        assertEquals(0, outbox.getRoot().listFiles().length);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // What BaseApplication runs at start.
        FeedbackUtils.sendPendingFeedback(app);
        await(() -> outbox.getRoot().listFiles().length == 1);
        assertTrue(firstEmail().contains("More leagues please"));
        // Once sent it is no longer kept.
        DatabaseHelper database = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        // Removal of the stored feedback is awaited too. The helper obtained just above is
        // released afterwards.
        await(() -> FeedbackUtils.getFeedback(database).isEmpty());
        OpenHelperManager.releaseHelper();
    }
}
