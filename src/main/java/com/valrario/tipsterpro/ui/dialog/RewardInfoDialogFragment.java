/*
 * Explains rewards in a dialog built on a custom layout, with a close button and a second button
 * that opens the user-editing screen.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.user.EditUserActivity;

public class RewardInfoDialogFragment extends DialogFragment {
    public static final String TAG = "com.valrario.tipsterpro.ui.dialog.RewardInfoDialogFragment";

    public static RewardInfoDialogFragment newInstance() {
        return new RewardInfoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The text is set in code on the inflated layout before the builder receives it, so the
        // layout must contain a view with id tvRewardInfo.
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_reward_info, null);

        TextView rewardInfoTextView = dialogLayout.findViewById(R.id.tvRewardInfo);
        rewardInfoTextView.setText(R.string.sentence_reward_info);

        // Passing true to customView wraps the layout in a scroll view, so long reward text stays
        // reachable on small screens.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.reward_info)
                .customView(dialogLayout, true)
                .negativeText(R.string.close)
                .positiveText(R.string.edit_email)
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(getContext(), EditUserActivity.class);
                    // This uses the fragment's own startActivity, so the fragment must still be
                    // attached when the button is pressed.
                    startActivity(intent);
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
