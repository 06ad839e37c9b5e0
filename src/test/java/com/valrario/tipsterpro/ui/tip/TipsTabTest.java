/*
 * Tests the Tips tab of the main screen and the lists its See all links open, reading each list as
 * the text of its rows through StartTest.rowsShown. The first test compares the pro and free
 * sections of the tab, cut out between their header rows, with the lists those links open. The
 * second fills the pro list with a signed-in tipster's bets, signs out, and checks that the paged
 * list shows them locked and pages through to the total.
 */
package com.valrario.tipsterpro.ui.tip;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.StartTest;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.di.Services;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;
import com.valrario.tipsterpro.ui.tip.list.TipsListActivity;
import com.valrario.tipsterpro.ui.tip.list.TipsListIntent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 11: the Tips tab of the main screen and its see-all lists. */
public class TipsTabTest extends AppTest {

    /** The list laid out tall enough to hold every row at once, once it has rows. */
    private static RecyclerView filled(RecyclerView list) throws InterruptedException {
        // Waits for the adapter to exist and hold rows before measuring, since an empty list would
        // lay out no children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An exact size of 480 by 100,000 pixels makes the RecyclerView create a child view for
        // every row, so rowsShown and getChildAt see the whole list and not only what fits a
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100_000);
        return list;
    }

    private Intent seeAll(MainActivity activity, RecyclerView tips, String header) {
        ArrayList<View> link = new ArrayList<>();
        // The child index matches the row's position in rowsShown only because the list has been
        // filled, so that every row has its own child view.
        tips.getChildAt(StartTest.rowsShown(tips).indexOf(header + " | See all"))
                .findViewsWithText(link, "See all", View.FIND_VIEWS_WITH_TEXT);
        link.get(0).performClick();
        // Clicking the link starts an activity; the intent it started is handed back so the test
        // can open it.
        return nextStarted(activity);
    }

    @Test
    public void proTipsStayLockedUntilUnlockedAndSeeAllListsThem() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        MainActivity activity = open(MainActivity.class, new MainIntent.Builder(app).build());
        RecyclerView tips = filled(activity.findViewById(R.id.rvTopTips));
        List<String> rows = StartTest.rowsShown(tips);
        // demo unlocked tip 5013 and subscribes to Sharp Line; Ace Tipster's other tips stay locked
        assertTrue(rows.toString(), rows.contains("Ace Tipster | Ironvale vs Kingsbridge Rovers | Form  | 9.0 | View tips |  (Handicap)"));
        assertTrue(rows.toString(), rows.contains("Ace Tipster | Redmoor United vs Kingsbridge Rovers | Form  | 9.0 | Over/Under | Under (2.5) | (1.87) | 50.00"));
        assertTrue(rows.toString(), rows.contains("Sharp Line | Ironvale vs Kingsbridge Rovers | Form  | 8.0 | 1X2 | Kingsbridge Rovers | (2.73) | 100.00"));

        // The pro section is every row after its header and before the Popular matches row.
        List<String> pro = rows.subList(rows.indexOf("Top pro tips | See all") + 1, rows.indexOf("Popular matches"));
        TipsListActivity proList = open(TipsListActivity.class, seeAll(activity, tips, "Top pro tips"));
        assertEquals(app.getString(R.string.top_pro_tips), proList.getSupportActionBar().getTitle().toString());
        assertEquals(pro, StartTest.rowsShown(filled(proList.findViewById(R.id.rvTipsList))));

        // Row 0 is taken as the free section's header, so the free tips run from row 1 up to the
        // pro header.
        List<String> free = rows.subList(1, rows.indexOf("Top pro tips | See all"));
        TipsListActivity freeList = open(TipsListActivity.class, seeAll(activity, tips, "Top free tips"));
        assertEquals(free, StartTest.rowsShown(filled(freeList.findViewById(R.id.rvTipsList))));
    }

    @Test
    public void signedOutSeeAllListsLockedProTipsAndLoadsMorePages() throws Exception {
        // the pro tipster tips two markets of every match to come, more than a page of 10
        signIn("pro@tipster.example", "pro12345");
        Services services = new Services(app);
        JsonObject seed = new JsonParser().parse(new FileReader("stubs/server/seed.json")).getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("matches")) {
            JsonObject match = element.getAsJsonObject();
            // Only matches with a day of 0 or later that are still Fixtures get bets: two each,
            // one on the threeWay draw and one on the total over, at the seed's own odds.
            if (match.get("day").getAsInt() >= 0 && match.get("status").getAsString().equals("Fixture")) {
                JsonObject odds = match.getAsJsonObject("odds");
                String id = match.get("matchId").getAsString();
                // Waiting with blockingFirst means each bet is stored before the next one, and all
                // of them before the count below.
                services.match.placeBet(id + "1", "draw", odds.getAsJsonObject("threeWay").get("draw").getAsString(), "25", "en").blockingFirst();
                services.match.placeBet(id + "3", "over", odds.getAsJsonObject("total").get("over").getAsString(), "25", "en").blockingFirst();
            }
        }
        // This count is what the list must reach after loading more; more than 10 guarantees a
        // second page exists.
        int total = services.match.getProTips("0", "100", "en").blockingFirst().getBody().size();
        assertTrue(total > 10);
        // Signing out after the bets means the list is viewed by nobody signed in, for whom pro
        // tips stay locked.
        UserUtils.signOut(app);

        TipsListActivity list = open(TipsListActivity.class, new TipsListIntent.Builder(app, TopTipsType.TIPS_PRO).build());
        RecyclerView rows = list.findViewById(R.id.rvTipsList);
        // The first page holds 10 rows.
        await(() -> rows.getAdapter().getItemCount() == 10);
        // Idling the main looper lets the first page's rows bind before their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row shows View tips, the locked form, instead of the tip itself.
        for (String row : StartTest.rowsShown(rows)) assertTrue(row, row.contains("View tips"));
        // One large scroll reaches the end of the list, which loads the remaining pages until the
        // count matches the total.
        rows.scrollBy(0, 10_000);
        await(() -> rows.getAdapter().getItemCount() == total);
    }
}
