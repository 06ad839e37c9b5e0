/*
 * Asks for confirmation naming a team and, on confirm, opens that team's external page by id, then
 * stores the never-show-again preference if its box was ticked. Cancel only closes the dialog, and
 * neither button reports anything back to the caller.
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
 * Confirms before opening a team page at ValraRio. The team id and name come from the arguments
 * built in newInstance.
 */
public class SeeTeamConfirmDialogFragment extends DialogFragment {
    public static final String TAG_DIALOG_CONFIRM =
            SeeTeamConfirmDialogFragment.class.getName() + "TAG";
    /**
     * These keys are private, unlike in the competition dialog, so callers have to go through
     * newInstance to supply team data.
     */
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME";
    private String mTeamId;
    private String mTeamName;
    /**
     * Mirrors the checkbox; it changes on each toggle and matters only when confirm is pressed.
     */
    private boolean mIsNeverShowAgain = false;

    public static SeeTeamConfirmDialogFragment newInstance(String teamId, String teamName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_TEAM_NAME, teamName);
        SeeTeamConfirmDialogFragment fragment = new SeeTeamConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openTeam() {
        // The page is opened by id alone; the name is used only in the dialog text.
        ValraRioUtils.openValraRioTeam(getContext(), mTeamId);
    }

    private void updateSeeMoreNeverShowAgain() {
        // Writing only when the box is ticked means an unticked confirm never clears a choice
        // stored earlier.
        if (mIsNeverShowAgain) {
            PrefsUtils.setSeeMoreDialogNeverShowAgain(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // If there are no arguments, id and name remain null.
        if (bundle != null) {
            mTeamId = bundle.getString(EXTRA_TEAM_ID);
            mTeamName = bundle.getString(EXTRA_TEAM_NAME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.sentence_are_you_sure)
                .content(getString(R.string.sentence_see_something_at_valrario, mTeamName))
                .checkBoxPromptRes(R.string.sentence_never_show_again, mIsNeverShowAgain, (buttonView, isChecked) -> mIsNeverShowAgain = isChecked)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    openTeam();
                    updateSeeMoreNeverShowAgain();
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
