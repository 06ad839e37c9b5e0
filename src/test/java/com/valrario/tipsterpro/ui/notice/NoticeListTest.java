/*
 * Opens the notice pop-up on the main screen and waits until its dialog shows the notice image. It
 * then taps the image, opens the activity that the tap started, and expects that activity's list
 * to hold two notices.
 */
package com.valrario.tipsterpro.ui.notice;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.main.MainActivity;
import com.valrario.tipsterpro.ui.main.MainIntent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 50: a tap on a notice of the notice pop-up opens the notice list. */
public class NoticeListTest extends AppTest {

    @Test
    public void tappingANoticeOpensTheNoticeList() throws InterruptedException {
        MainActivity main = open(MainActivity.class, new MainIntent.Builder(app).build());
        NoticeHelper.INSTANCE.openNoticeDialog(main.getSupportFragmentManager());
        // The fragment, its dialog and the image can each still be missing, so all three are
        // null-checked on every poll.
        await(() -> {
            DialogFragment popup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_NOTICE");
            return popup != null && popup.getDialog() != null && popup.getDialog().findViewById(R.id.img_notice) != null;
        });
        DialogFragment popup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_NOTICE");

        popup.getDialog().findViewById(R.id.img_notice).performClick();

        // nextStarted gives the intent the tap started, and opening it builds the list activity
        // from that intent.
        NoticeListActivity list = open(NoticeListActivity.class, nextStarted(main));
        RecyclerView notices = list.findViewById(R.id.rvFragmentNoticeList);
        // The two notices running today, the ended one left out.
        await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, notices.getVisibility());
    }
}
