/*
 * Shows a confirmation with a never-show-again checkbox and passes the choice to the target
 * fragment's onActivityResult under the target request code. The caller therefore has to set a
 * target fragment before showing it. Both buttons report a result, while outside taps do nothing.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.PrefsUtils;

/**
 * Confirms before viewing a match at ValraRio. Unlike the team and competition dialogs, it
 * opens nothing itself and reports the choice to the target fragment.
 */
public class SeeMatchConfirmDialogFragment extends DialogFragment {
    public static final String TAG_DIALOG_CONFIRM =
            SeeMatchConfirmDialogFragment.class.getName() + "TAG";

    private boolean mIsNeverShowAgain = false;


    public static SeeMatchConfirmDialogFragment newInstance() {
        return new SeeMatchConfirmDialogFragment();
    }

    private void sendResult(int resultCode) {
        // The host activity's own intent is sent as the result data, and no match details are
        // added to it here.
        Intent intent = getActivity().getIntent();
        getTargetFragment()
                .onActivityResult(getTargetRequestCode(), resultCode, intent);
    }


    private void updateSeeMoreNeverShowAgain() {
        if (mIsNeverShowAgain) {
            PrefsUtils.setSeeMoreDialogNeverShowAgain(getContext());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.sentence_are_you_sure)
                .content(R.string.sentence_see_match_at_valrario)
                .checkBoxPromptRes(R.string.sentence_never_show_again, mIsNeverShowAgain, (buttonView, isChecked) -> mIsNeverShowAgain = isChecked)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                    // Cancel reports RESULT_CANCELED and leaves the checkbox choice unsaved.
                    sendResult(Activity.RESULT_CANCELED);
                })
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    // The result goes out first, and then the preference is written if the box was
                    // ticked.
                    sendResult(Activity.RESULT_OK);
                    updateSeeMoreNeverShowAgain();
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
