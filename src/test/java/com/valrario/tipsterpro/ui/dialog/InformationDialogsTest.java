/*
 * Opens the earnings screen as the pro account and checks three dialog fragments, each found by
 * its tag through UserActivityTest's dialog helper. The payment condition dialog is reached by
 * tapping its link on the screen, while the reward info and loading dialogs are shown directly on
 * the screen's fragment manager. Each check reads the dialog's content or custom view: the exact
 * info text, the reward info's positive button opening the profile editor, and a progress bar as
 * the loading view's first child.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.earning.EarningActivity;
import com.valrario.tipsterpro.ui.earning.EarningIntent;
import com.valrario.tipsterpro.ui.user.EditUserActivity;

import org.junit.Test;

import static com.valrario.tipsterpro.ui.user.UserActivityTest.dialog;
import static com.valrario.tipsterpro.ui.user.UserActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 48; the diamond info is in UserActivityTest, on the own profile that opens it. */
public class InformationDialogsTest extends AppTest {

    @Test
    public void paymentConditionFromTheEarnings() throws Exception {
        signIn("pro@tipster.example", "pro12345");
        EarningActivity activity = open(EarningActivity.class, new EarningIntent.Builder(app).build());
        // Tapping the see-payment-condition text must show a dialog whose content equals the
        // payment condition text exactly.
        activity.findViewById(R.id.tvSeePaymentCondition).performClick();
        assertEquals(activity.getString(R.string.sentence_payment_condition_info),
                dialog(activity, PaymentConditionInfoDialogFragment.TAG).getContentView().getText().toString());
    }

    /** Reward info and loading have no caller; shown where the user would be, on the earnings. */
    @Test
    public void rewardInfoLeadsToEditProfileAndLoadingSpins() throws Exception {
        signIn("pro@tipster.example", "pro12345");
        EarningActivity activity = open(EarningActivity.class, new EarningIntent.Builder(app).build());
        RewardInfoDialogFragment.newInstance().show(activity.getSupportFragmentManager(), RewardInfoDialogFragment.TAG);
        MaterialDialog rewardInfo = dialog(activity, RewardInfoDialogFragment.TAG);
        assertTrue(texts(rewardInfo.getCustomView()).contains(activity.getString(R.string.sentence_reward_info)));
        // The reward info's positive button must start EditUserActivity from the earnings screen.
        rewardInfo.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(EditUserActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        LoadingDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoadingDialogFragment.TAG);
        MaterialDialog loading = dialog(activity, LoadingDialogFragment.TAG);
        // Only the first child of the loading dialog's custom view is checked, and it must be a
        // ProgressBar.
        assertTrue(((ViewGroup) loading.getCustomView()).getChildAt(0) instanceof ProgressBar);
    }
}
