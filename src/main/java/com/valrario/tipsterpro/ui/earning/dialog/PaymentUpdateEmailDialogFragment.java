/*
 * A dialog that asks for a payment email, prefilled with the address passed to newInstance. On
 * submit it validates the field, opens PaymentUpdateEmailLoadingDialogFragment to perform the
 * update and closes itself. Cancel only closes it. The email travels in the fragment arguments, so
 * onCreate can read it back when the fragment is recreated.
 */
package com.valrario.tipsterpro.ui.earning.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.FormValidatorUtils;

public class PaymentUpdateEmailDialogFragment extends DialogFragment {

    public static final String TAG = "TAG_DIALOG_UPDATE_PAYMENT_ACCOUNT";

    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";

    private String mPreviousEmail;

    private TextInputLayout mTilFormEmail;

    private EditText mFormEmail;

    /**
     * Storing the email in arguments rather than a field lets it survive the fragment being
     * recreated by the framework.
     */
    public static PaymentUpdateEmailDialogFragment newInstance(String email) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL, email);
        final PaymentUpdateEmailDialogFragment fragment = new PaymentUpdateEmailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean validateForm() {
        return FormValidatorUtils.getEmailValidator(getContext()).validate(mTilFormEmail, mFormEmail);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPreviousEmail = args.getString(EXTRA_EMAIL);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        View rootView = inflater.inflate(R.layout.fragment_payment_update_email, null);

        mTilFormEmail = rootView.findViewById(R.id.tilPaymentInfoUpdateEmail);
        mFormEmail = rootView.findViewById(R.id.tietPaymentInfoUpdateEmail);

        // With no previous email the field is left blank. Otherwise the cursor is placed after the
        // last character.
        if (!TextUtils.isEmpty(mPreviousEmail)) {
            mFormEmail.setText(mPreviousEmail);
            mFormEmail.setSelection(mPreviousEmail.length());
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.payment_account);
        builder.customView(rootView, true);
        // Automatic dismissal is off, so a failed validation leaves the dialog open for
        // correction. Every close happens through the explicit dismiss calls below.
        builder.autoDismiss(false);
        builder.positiveText(R.string.submit);
        builder.negativeText(R.string.cancel);
        builder.autoDismiss(false);
        builder.onPositive((dialog, which) -> {
            if (validateForm()) {
                // The typed text is handed to a separate loading dialog that does the update. This
                // dialog is dismissed only after that one has been shown.
                PaymentUpdateEmailLoadingDialogFragment
                        .newInstance(mFormEmail.getText().toString())
                        .show(getActivity().getSupportFragmentManager(),
                                PaymentUpdateEmailLoadingDialogFragment.TAG);
                dismiss();
            }
        });
        builder.onNegative((dialog, which) -> dismiss());
        return builder.build();
    }
}
