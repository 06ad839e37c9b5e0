/*
 * Asks the user to sign in and offers either cancel or a button that opens the sign-in screen; it
 * keeps no state and reports nothing back to the fragment that showed it.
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

public class RequestSignInDialogFragment extends DialogFragment {
    public static final String TAG = RequestSignInDialogFragment.class.getName();

    public static RequestSignInDialogFragment newInstance() {
        return new RequestSignInDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.please_sign_in)
                .content(R.string.please_sign_in)
                .negativeText(R.string.cancel)
                .positiveText(R.string.sign_in)
                .onPositive((dialog, which) -> {
                    // The screen is launched through the host activity rather than for a result,
                    // so this dialog never learns whether sign-in succeeded and simply closes on
                    // the click.
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    getActivity().startActivity(intent);
                })
                .canceledOnTouchOutside(false)
                .build();
    }
}
