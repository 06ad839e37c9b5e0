/*
 * Shows a form for changing the account email, asking for the new address and the current
 * password, and passes a valid submission to UserUpdateEmailLoadingDialogFragment. The arguments
 * carry an address to prefill and an optional error message. onCreate copies them into fields
 * before onCreateDialog builds the views. The positive button runs both validators. Only when both
 * pass does it show the loading dialog in the parent fragment's child manager and dismiss itself,
 * so this dialog has to be hosted by a parent fragment.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.FormValidatorUtils;

public class UserUpdateEmailDialogFragment extends DialogFragment {
    private static final String TAG_DIALOG_LOADING_UPDATE_EMAIL = "TAG_DIALOG_LOADING_UPDATE_EMAIL";
    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";
    private static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

    private EditText mFormEmail;
    private EditText mFormPassword;

    private TextInputLayout mTilFormEmail;
    private TextInputLayout mTilPassword;

    private String mPreviousEmail;
    private String mErrorMessage;

    public static UserUpdateEmailDialogFragment newInstance(String email) {
        return newInstance(email, null);
    }

    /**
     * Both values go into the arguments Bundle, so they survive fragment recreation. A null error
     * message leaves the error line hidden, which is what the one-argument overload relies on.
     */
    public static UserUpdateEmailDialogFragment newInstance(String email,
                                                            String errorMessage) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL, email);
        args.putString(EXTRA_ERROR_MESSAGE, errorMessage);

        UserUpdateEmailDialogFragment fragment =
                new UserUpdateEmailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserUpdateEmailDialogFragment() {
    }

    /**
     * Each validator runs on its own before the results are combined, so both fields show their
     * error state in one pass. With a bad email and a good password, validEmail is false and
     * validPassword is true, so the form is rejected.
     */
    private boolean validateForm() {
        boolean validEmail;
        boolean validPassword;

        Context context = getContext();

        validEmail = FormValidatorUtils.getEmailValidator(context)
                .validate(mTilFormEmail, mFormEmail);

        validPassword = FormValidatorUtils.getPasswordValidator(context)
                .validate(mTilPassword, mFormPassword);

        return validEmail && validPassword;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPreviousEmail = getArguments().getString(EXTRA_EMAIL);
            mErrorMessage = getArguments().getString(EXTRA_ERROR_MESSAGE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater
                .inflate(R.layout.fragment_user_update_email, null);

        mTilFormEmail = contentView.findViewById(R.id.tilUserInfoUpdateEmail);
        mTilPassword = contentView.findViewById(R.id.tilUserInfoUpdateEmailPassword);
        mFormEmail = contentView.findViewById(R.id.actvUserInfoUpdateEmail);
        mFormPassword = contentView.findViewById(R.id.etUserInfoUpdateEmailPassword);
        TextView tvError = contentView.findViewById(R.id.tvUserInfoUpdateEmailError);

        // Prefilling moves the cursor to the end of the address so typing continues after it. A
        // null or empty value leaves the field blank.
        if (!TextUtils.isEmpty(mPreviousEmail)) {
            mFormEmail.setText(mPreviousEmail);
            mFormEmail.setSelection(mPreviousEmail.length());
        }

        // GONE rather than INVISIBLE, so the error line takes no space when there is no message.
        if (TextUtils.isEmpty(mErrorMessage)) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(mErrorMessage);
        }

        // Dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.update_email);
        builder.customView(contentView, true);
        // With autoDismiss off, a button tap does not close the dialog by itself. This keeps the
        // form open after a failed validation, so each handler calls dismiss itself.
        builder.autoDismiss(false);
        builder.positiveText(R.string.submit);
        builder.negativeText(R.string.cancel);
        builder.autoDismiss(false);
        builder.onPositive((dialog, which) -> {
            if (validateForm()) {
                // The loading dialog is added to the parent's child manager rather than this one,
                // so it outlives this dialog's dismissal and resolves the same parent as its
                // result listener.
                UserUpdateEmailLoadingDialogFragment
                        .newInstance(mFormEmail.getText().toString(),
                                mFormPassword.getText().toString())
                        .show(getParentFragment().getChildFragmentManager(), TAG_DIALOG_LOADING_UPDATE_EMAIL);
                dismiss();
            }
        });
        builder.onNegative((dialog, which) -> dismiss());
        return builder.build();
    }
}
