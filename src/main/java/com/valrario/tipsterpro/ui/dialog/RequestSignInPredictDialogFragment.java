/*
 * Asks for sign-in before a prediction can be made, with the same cancel and sign-in buttons and
 * launch as the general sign-in request but a prediction-specific body text.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

public class RequestSignInPredictDialogFragment extends DialogFragment {
    public static final String TAG = RequestSignInPredictDialogFragment.class.getName();

    public static RequestSignInPredictDialogFragment newInstance() {
        return new RequestSignInPredictDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the content string differs from the general request, so a change to the button flow
        // has to be made in both dialogs.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.please_sign_in)
                .content(R.string.sentence_please_sign_in_predict)
                .negativeText(R.string.cancel)
                .positiveText(R.string.sign_in)
                .onPositive((dialog, which) -> {
                    // The sign-in screen is started through the host activity, and nothing about
                    // its outcome comes back to this dialog.
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    getActivity().startActivity(intent);
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
