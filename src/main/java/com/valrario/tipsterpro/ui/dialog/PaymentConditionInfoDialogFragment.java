/*
 * Shows a modal dialog explaining the payment condition, with a title, fixed text and a close
 * button; it needs no arguments or state.
 */
package com.valrario.tipsterpro.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;

public class PaymentConditionInfoDialogFragment extends DialogFragment {
    public static final String TAG = PaymentConditionInfoDialogFragment.class.getName();

    public static PaymentConditionInfoDialogFragment newInstance() {
        return new PaymentConditionInfoDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Outside taps are ignored, so a stray touch around the dialog cannot close it before the
        // text is read.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.payment_condition)
                .content(R.string.sentence_payment_condition_info)
                .positiveText(R.string.close)
                .canceledOnTouchOutside(false)
                .build();
    }
}
