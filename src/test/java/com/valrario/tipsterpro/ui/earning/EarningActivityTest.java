/*
 * Tests the pro account's earnings screen and its two see-all screens against a backend restarted
 * with extra seed data. The setup builds that data, starts a new BackendServer, points the app at
 * it, signs in and opens EarningActivity, which every test then shares through the earning field.
 * Lists are read through count, and checks poll with await because the data arrives on the looper
 * after the screen opens. seeAll and scrollToTheEnd chain the paging: reach the see-all entry,
 * open its screen, wait for the first page, then scroll to load more.
 */
package com.valrario.tipsterpro.ui.earning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;

import org.junit.Before;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.StringJoiner;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

public class EarningActivityTest extends AppTest {

    private EarningActivity earning;

    /** The paid tipster with earnings on two days of each of 12 months and 16 payouts, more than a see-all page holds. */
    @Before
    public void openTheTipstersEarnings() throws Exception {
        // The earnings joiner opens an earnings array and closes it by starting the payouts array.
        // The payouts joiner ends in a comma, so the seed's own payouts follow the added ones.
        StringJoiner earnings = new StringJoiner(", ", "\"earnings\": [", "], \"payouts\": [");
        StringJoiner payouts = new StringJoiner(", ", "", ", ");
        // Earnings are dated back from the first of the current UTC month, so each falls in a
        // distinct month whatever the day of the run.
        LocalDate month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        // day runs from 3 to 18. That gives 16 payouts at day*30 days ago (90 to 540), and for
        // days 3 to 14 earnings in 12 months, from this month back to 11 months ago.
        for (int day = 3; day < 19; day++) {
            if (day < 15) {
                // Hours 1 and 25 after the month start put one earning on the 1st and one on the
                // 2nd of that month, e.g. day 4 gives the 1st and 2nd of last month at 01:00 UTC.
                for (int hour : new int[]{1, 25}) {
                    long at = month.minusMonths(day - 3).atStartOfDay(ZoneOffset.UTC).toEpochSecond() + hour * 3600L;
                    earnings.add("{\"timestamp\": " + at + ", \"byTip\": true, \"price\": 0.05}");
                }
            }
            payouts.add("{\"daysAgo\": " + day * 30 + ", \"earn\": 50.0}");
        }
        // The running server is replaced with one on a free port (0) that serves the seed file
        // with the edited payouts key. tipster.api.url is pointed at it before sign-in and before
        // the screen opens.
        server.stop();
        server = BackendServer.start(0, Files.readString(Path.of("stubs/server/seed.json"))
                .replace("\"payouts\": [", earnings.toString() + payouts));
        System.setProperty("tipster.api.url", server.apiUrl());
        signIn("pro@tipster.example", "pro12345");
        earning = open(EarningActivity.class, new EarningIntent.Builder(app).build());
    }

    private static int count(Activity activity, int list) {
        // A list without an adapter yet counts as empty, so waits can poll before the screen has
        // set the list up.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private TextView paymentEmail() {
        return earning.findViewById(R.id.tvPaymentEmail);
    }

    @Test
    public void headerAndBothTabs() throws InterruptedException {
        // Waits until the payment email and both lists have loaded before counting anything.
        await(() -> paymentEmail().getText().toString().contains("payouts-ace@tipster.example")
                && count(earning, R.id.rvPaymentDetail) > 0 && count(earning, R.id.rvPaymentHistory) > 0);

        // Six rows of each, then the see-all entry.
        assertEquals(7, count(earning, R.id.rvPaymentDetail));
        assertEquals(7, count(earning, R.id.rvPaymentHistory));
        assertEquals("$12.60", ((TextView) earning.findViewById(R.id.tvUserEarnUsd)).getText().toString());
    }

    /** Taps the see-all entry of a tab and opens the screen it starts. */
    private Activity seeAll(int list, Class<? extends Activity> screen) throws InterruptedException {
        // More than six items means the six rows and the see-all entry are all in the adapter.
        await(() -> count(earning, list) > 6);
        RecyclerView rows = earning.findViewById(list);
        // Only laid-out rows can be found as views, so the list is scrolled to its last item, the
        // see-all entry, and the test waits for that entry to bind.
        rows.scrollToPosition(count(earning, list) - 1);
        await(() -> rows.findViewById(R.id.vSeeAll) != null);
        rows.findViewById(R.id.vSeeAll).performClick();
        // The started intent must name the expected screen, and that screen is then opened with
        // the same intent.
        Intent started = nextStarted(earning);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    @Test
    public void earningDetailsSeeAllLoadsMore() throws InterruptedException {
        Activity details = seeAll(R.id.rvPaymentDetail, com.valrario.tipsterpro.ui.earning.detail.EarningDetailActivity.class);

        // The details screen shows 10 rows first, and scrolling down loads the rest.
        scrollToTheEnd(details, R.id.rvPaymentDetail, 10);

        // one row a month, newest first
        await(() -> count(details, R.id.rvPaymentDetail) == 12);
        // Rows 0 and 1 are brought into view and laid out so their holders exist. The two newest
        // rows must carry different dates, as one row stands for each month.
        RecyclerView rows = details.findViewById(R.id.rvPaymentDetail);
        rows.scrollToPosition(0);
        shadowIdle();
        assertNotEquals(date(rows, 0), date(rows, 1));
    }

    @Test
    public void paymentHistorySeeAllLoadsMore() throws InterruptedException {
        Activity history = seeAll(R.id.rvPaymentHistory, com.valrario.tipsterpro.ui.earning.history.PaymentHistoryActivity.class);

        // History shows 14 payouts first, so a count above 14 after the scroll means a second page
        // arrived; the 16 added payouts alone exceed one page.
        scrollToTheEnd(history, R.id.rvPaymentHistory, 14);

        await(() -> count(history, R.id.rvPaymentHistory) > 14);
    }

    @Test
    public void payoutEmailIsCheckedThenSaved() throws InterruptedException {
        await(() -> paymentEmail().getText().toString().contains("payouts-ace@tipster.example"));
        earning.findViewById(R.id.vPaymentEmailContainer).performClick();
        shadowIdle();
        Dialog dialog = ((DialogFragment) earning.getSupportFragmentManager()
                .findFragmentByTag("TAG_DIALOG_UPDATE_PAYMENT_ACCOUNT")).getDialog();
        EditText email = dialog.findViewById(R.id.tietPaymentInfoUpdateEmail);

        // Text that is not an e-mail address must leave an error on the input layout instead of
        // being saved.
        email.setText("not an e-mail");
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(((android.support.design.widget.TextInputLayout) dialog.findViewById(R.id.tilPaymentInfoUpdateEmail)).getError());

        // A valid address must reach the header, which shows it once the update is saved.
        email.setText("new-payouts@tipster.example");
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> paymentEmail().getText().toString().contains("new-payouts@tipster.example"));
    }

    /** Waits for the first page, then scrolls down as a user does. */
    private static void scrollToTheEnd(Activity screen, int list, int firstPage) throws InterruptedException {
        // The count must equal the first page exactly, so the scroll starts from a complete first
        // page and not from a list still filling.
        await(() -> count(screen, list) == firstPage);
        // Scrolling 10 000 px down goes past the end of any loaded page.
        screen.findViewById(list).scrollBy(0, 10_000);
    }

    private static String date(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to it and idle first.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvDetailDate)).getText().toString();
    }

    private static void shadowIdle() {
        // Runs the main looper until idle, so scrolls and pending posts are applied before the
        // next read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
