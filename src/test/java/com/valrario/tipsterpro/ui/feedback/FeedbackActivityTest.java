/*
 * Tests the feedback screen, from opening it through the more tab to the e-mail it writes. Each
 * test gets a fresh temporary folder set as ses.outbox, where a sent message appears as a file, so
 * sent and firstEmail read the outcome from disk. send presses the send menu item and answers the
 * account picker, which the screen starts for a result, with a reply account. The queue tests work
 * on the database through FeedbackUtils: one removes a single stored item, and the other sends
 * while offline and then runs the pending send once a network is back.
 */
package com.valrario.tipsterpro.ui.feedback;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.database.DatabaseHelper;
import com.valrario.tipsterpro.io.database.FeedbackUtils;
import com.valrario.tipsterpro.io.database.table.FeedbackEntity;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTest {

    @Rule
    public TemporaryFolder outbox = new TemporaryFolder();

    private FeedbackActivity feedback;

    /** Taps the row showing the text in a list of the app's menus. */
    public static void tapRow(RecyclerView rows, String text) {
        // Idling first lets the list lay out. Only rows attached as children are searched, so the
        // row must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // findViewsWithText matches views whose text contains the label, ignoring case, and
            // the first row with such a view is clicked.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                return;
            }
        }
        // A label with no matching row fails the test instead of clicking nothing.
        throw new AssertionError("no row " + text);
    }

    /** Opens the feedback screen from the more tab, as the user does. */
    @Before
    public void openFeedbackFromTheMoreTab() {
        // The outbox path is set before the screen opens, so every send in the test writes into
        // this test's own folder.
        System.setProperty("ses.outbox", outbox.getRoot().getPath());
        MainActivity main = open(MainActivity.class, new MainIntent.Builder(app).build());
        main.findViewById(R.id.tab_more).performClick();
        tapRow(main.findViewById(R.id.rvFragmentMore), app.getString(R.string.send_feedback));
        feedback = open(FeedbackActivity.class, nextStarted(main));
        shadowOf(main).getNextStartedActivityForResult();
    }

    private void write(String message) {
        ((EditText) feedback.findViewById(R.id.etFeedbackMessage)).setText(message);
    }

    /** Sends, choosing the reply account in the account picker. */
    private void send() {
        // Sending starts an account picker for a result. Returning RESULT_OK with KEY_ACCOUNT_NAME
        // supplies the reply address that the e-mail must contain.
        shadowOf(feedback).clickMenuItem(R.id.menu_feedback_send);
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "fan@mail.example"));
    }

    private File[] sent() {
        // listFiles gives null if the folder is missing and an empty array while nothing has been
        // sent.
        return outbox.getRoot().listFiles();
    }

    /** The first e-mail sent, its quoted-printable lines joined. */
    private String firstEmail() throws java.io.IOException {
        // Quoted-printable text breaks long lines with a trailing =, and removing those soft
        // breaks lets a whole sentence be found, e.g. "look st=" followed by a newline and "ale."
        // reads "look stale.".
        return new String(Files.readAllBytes(sent()[0].toPath())).replace("=\r\n", "").replace("=\n", "");
    }

    @Test
    public void aShortMessageIsRefused() {
        // "Too short" has 9 characters. The toast must be the warning formatted with 9, and no
        // account picker may be started, so nothing is sent.
        write("Too short");

        shadowOf(feedback).clickMenuItem(R.id.menu_feedback_send);

        assertEquals(feedback.getString(R.string.replace_feedback_warning, 9), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(feedback).getNextStartedActivityForResult());
    }

    @Test
    public void thePreviewListsTheDeviceData() {
        shadowOf(feedback).clickMenuItem(R.id.menu_feedback_preview);
        shadowOf(Looper.getMainLooper()).idle();

        // The preview is found among the fragments by its type, not a tag. Its items are joined as
        // "key: value" lines, which the assertions also print on failure.
        DialogFragment preview = (DialogFragment) feedback.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedbackPreviewDialogFragment).findFirst().get();
        ListView rows = preview.getDialog().findViewById(R.id.lvFeedbackPreview);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            com.valrario.tipsterpro.io.model.FeedbackItem item = (com.valrario.tipsterpro.io.model.FeedbackItem) rows.getAdapter().getItem(i);
            listed.append(item.key).append(": ").append(item.value).append('\n');
        }
        assertTrue(listed.toString(), listed.toString().contains("Model: " + android.os.Build.MODEL));
        assertTrue(listed.toString(), listed.toString().contains("Package version: 1.0.2"));
    }

    @Test
    public void sendingWritesTheEmail() throws Exception {
        write("The odds on the match screen look stale.");

        send();
        // The test waits for exactly one file in the outbox. That file must hold the message and
        // the chosen account, and the screen must be finishing.
        await(() -> sent() != null && sent().length == 1);

        String email = firstEmail();
        assertTrue(email.contains("The odds on the match screen look stale."));
        assertTrue(email.contains("fan@mail.example"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void sendingOneQueuedFeedbackKeepsTheOthersQueued() throws Exception {
        // Two items are queued and the first one listed is removed. The item left must be the
        // second, so the removal deletes only its own row.
        DatabaseHelper helper = OpenHelperManager.getHelper(app, DatabaseHelper.class);
        try {
            FeedbackUtils.insertFeedbackInTransaction(helper, "fan@mail.example", "support@feedback.example", "Feedback", "<html>one</html>", null);
            FeedbackUtils.insertFeedbackInTransaction(helper, "fan@mail.example", "support@feedback.example", "Feedback", "<html>two</html>", null);

            FeedbackUtils.removeFeedback(helper, FeedbackUtils.getFeedback(helper).get(0));

            List<FeedbackEntity> queued = FeedbackUtils.getFeedback(helper);
            assertEquals(1, queued.size());
            assertEquals("<html>two</html>", queued.get(0).getHtml());
        } finally {
            // releaseHelper in finally balances getHelper even when an assertion fails.
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void offlineItIsKeptAndSentAtTheNextStart() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send must write no file; the message must instead stay
        // queued.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        write("The odds on the match screen look stale.");

        send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sent().length);

        // A connected Wi-Fi network is set before the pending send runs, and the kept message must
        // then be mailed as one file.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // What BaseApplication runs at start.
        FeedbackUtils.sendPendingFeedback(app);
        await(() -> sent().length == 1);
        assertTrue(firstEmail().contains("The odds on the match screen look stale."));
    }
}
