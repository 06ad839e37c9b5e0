/*
 * Reaches the FAQ the way a user does: it opens MainActivity, switches to the more tab and taps
 * the FAQ row, found by its text through FeedbackActivityTest's tapRow. The activity that tap
 * started is then opened, and its list must hold the 8 offline pages.
 */
package com.valrario.tipsterpro.ui.faq;

import android.support.v7.widget.RecyclerView;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.feedback.FeedbackActivityTest;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 57: the FAQ from the more tab lists the offline pages. */
public class FaqActivityTest extends AppTest {

    @Test
    public void theOfflinePagesOpenFromTheMoreTab() {
        MainActivity main = open(MainActivity.class, new MainIntent.Builder(app).build());
        main.findViewById(R.id.tab_more).performClick();
        FeedbackActivityTest.tapRow(main.findViewById(R.id.rvFragmentMore), app.getString(R.string.faq));

        FaqActivity faq = open(FaqActivity.class, nextStarted(main));

        assertEquals(8, ((RecyclerView) faq.findViewById(R.id.rvFaq)).getAdapter().getItemCount());
    }
}
