/*
 * Shows a form for changing the account password, with fields for the current password, a new one
 * and its confirmation, plus an optional error message read from the arguments. On submit all
 * three fields are validated. Only if every check passes do the current and new passwords go to
 * UserUpdatePasswordLoadingDialogFragment, which is shown in the parent fragment's child manager,
 * and this dialog then dismisses itself. The dialog therefore needs a parent fragment.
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

public class UserUpdatePasswordDialogFragment extends DialogFragment {
    private static final String TAG_DIALOG_LOADING_UPDATE_PASSWORD = "TAG_DIALOG_LOADING_UPDATE_PASSWORD";
    private static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

    private TextInputLayout mPasswordLayout;
    private TextInputLayout mNewPasswordLayout;
    private TextInputLayout mConfirmPasswordLayout;

    private String mErrorMessage;

    public static UserUpdatePasswordDialogFragment newInstance(String errorMessage) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ERROR_MESSAGE, errorMessage);

        UserUpdatePasswordDialogFragment fragment =
                new UserUpdatePasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserUpdatePasswordDialogFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mErrorMessage = getArguments().getString(EXTRA_ERROR_MESSAGE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.fragment_user_update_password, null);

        EditText etPassword = contentView
                .findViewById(R.id.etUserUpdateCurrentPassword);
        EditText etNewPassword = contentView
                .findViewById(R.id.etUserUpdateNewPassword);
        EditText etConfirmPassword = contentView
                .findViewById(R.id.etUserUpdateNewPasswordConfirm);
        TextView tvError = contentView.findViewById(R.id.tvUserUpdatePasswordError);
        mPasswordLayout = contentView.findViewById(R.id.tilUserChangePassword);
        mNewPasswordLayout = contentView.findViewById(R.id.tilUserNewPassword);
        mConfirmPasswordLayout = contentView.findViewById(R.id.tilUserConfirmPassword);

        // A null or empty message collapses the error line, so it takes no space.
        if (TextUtils.isEmpty(mErrorMessage)) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(mErrorMessage);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Turning autoDismiss off keeps the dialog open after a tap. The handlers below call
        // dismiss only on cancel or on a valid submission.
        builder.autoDismiss(false);
        builder.title(R.string.change_password);
        builder.customView(contentView, true);
        builder.positiveText(R.string.update);
        builder.negativeText(R.string.cancel);

        // Dialog
        builder.onPositive((dialog, which) -> {
            boolean oldPasswordValid;
            boolean newPasswordValid;
            boolean confirmPasswordValid;

            Context context = getContext();

            // Each validate call runs before its && check, so all three fields show their errors
            // at once, while each result also carries the ones before it. For example, an empty
            // current password, a valid new password and a matching confirmation give false,
            // false, false. Nothing is submitted, yet only the first field is marked.
            oldPasswordValid = FormValidatorUtils.getEmptyValidator(context)
                    .validate(mPasswordLayout, etPassword);

            newPasswordValid = FormValidatorUtils.getPasswordValidator(context)
                    .validate(mNewPasswordLayout, etNewPassword) && oldPasswordValid;

            // The confirm validator is built with the new-password field, so its check is tied to
            // that field as well as the confirmation field.
            confirmPasswordValid = FormValidatorUtils.getConfirmPasswordValidator(context, etNewPassword)
                    .validate(mConfirmPasswordLayout, etConfirmPassword) && newPasswordValid;

            if (confirmPasswordValid) {
                // Added through the parent's child manager, the loading dialog outlives this
                // dialog's dismissal and resolves that same parent as its
                // OnUpdatePasswordResultListener.
                UserUpdatePasswordLoadingDialogFragment.newInstance(
                        etPassword.getText().toString(),
                        etNewPassword.getText().toString())
                        .show(getParentFragment().getChildFragmentManager(), TAG_DIALOG_LOADING_UPDATE_PASSWORD);
                dismiss();
            }
        });
        builder.onNegative((dialog, which) -> dismiss());
        return builder.build();
    }
}
