/*
 * Takes a competition id and name from its arguments and shows a confirmation that names the
 * competition. On confirm it opens the external competition page by id, and only after that does
 * it write the checkbox choice to preferences. The checkbox itself only updates a field on each
 * toggle.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.ValraRioUtils;
import com.valrario.tipsterpro.setting.PrefsUtils;

/**
 * Asks before opening the competition page at ValraRio. The never-show-again box only takes
 * effect on confirm.
 */
public class SeeCompetitionConfirmDialogFragment extends DialogFragment {
    /**
     * The argument keys are public so other code can build or read the same bundle, though
     * newInstance is the usual way to fill them.
     */
    public static final String EXTRA_COMP_ID = "EXTRA_COMP_ID";
    public static final String EXTRA_COMP_NAME = "EXTRA_COMP_NAME";

    public static final String TAG_DIALOG_CONFIRM =
            SeeCompetitionConfirmDialogFragment.class.getName() + "TAG";

    /**
     * Mirrors the checkbox and starts unchecked; it is only ever turned into a stored preference
     * and is never read back from one.
     */
    private boolean mIsNeverShowAgain = false;

    private String mCompId;
    private String mCompName;

    public static SeeCompetitionConfirmDialogFragment newInstance(String compId, String compName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_COMP_ID, compId);
        args.putString(EXTRA_COMP_NAME, compName);
        SeeCompetitionConfirmDialogFragment fragment = new SeeCompetitionConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateSeeMoreNeverShowAgain() {
        if (mIsNeverShowAgain) {
            // Only a ticked box writes, so an unticked confirm leaves any earlier stored choice as
            // it was.
            PrefsUtils.setSeeMoreDialogNeverShowAgain(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, id and name both stay null.
            mCompId = bundle.getString(EXTRA_COMP_ID);
            mCompName = bundle.getString(EXTRA_COMP_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.sentence_are_you_sure)
                .content(R.string.sentence_see_something_at_valrario, mCompName)
                .checkBoxPromptRes(R.string.sentence_never_show_again, mIsNeverShowAgain, (buttonView, isChecked) -> mIsNeverShowAgain = isChecked)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    ValraRioUtils.openValraRioCompetition(getContext(), mCompId);
                    updateSeeMoreNeverShowAgain();
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
