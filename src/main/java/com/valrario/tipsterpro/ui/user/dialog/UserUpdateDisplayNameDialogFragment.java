/*
 * Shows a form dialog for entering a new display name. The field is prefilled with the previous
 * name, and an error message from an earlier attempt can be shown. Both values arrive through the
 * arguments bundle built by newInstance and are read in onCreate, before onCreateDialog builds the
 * view. The positive button validates the text; on success it shows a
 * UserUpdateDisplayNameLoadingDialogFragment in the parent fragment's child manager to do the
 * update, then closes this dialog. Because autoDismiss is off, an invalid name keeps the form
 * open.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Dialog;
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

public class UserUpdateDisplayNameDialogFragment extends DialogFragment {

    /**
     * Tag for the loading dialog that this one launches.
     */
    private static final String TAG_DIALOG_UPDATE_DISPLAY_NAME = "TAG_DIALOG_UPDATE_DISPLAY_NAME";

    private static final String EXTRA_DISPLAY_NAME = "EXTRA_DISPLAY_NAME";
    private static final String EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE";

    private String mPreviousDisplayName;
    private String mErrorMessage;

    private EditText mUpdateDisplayName;
    private TextInputLayout mUpdateDisplayNameLayout;

    public static UserUpdateDisplayNameDialogFragment newInstance(String previousDisplayName) {
        return newInstance(previousDisplayName, null);
    }

    /**
     * errorMessage may be null, in which case the error text view is hidden.
     */
    public static UserUpdateDisplayNameDialogFragment newInstance(String previousDisplayName, String errorMessage) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_DISPLAY_NAME, previousDisplayName);
        arguments.putString(EXTRA_ERROR_MESSAGE, errorMessage);
        UserUpdateDisplayNameDialogFragment fragment = new UserUpdateDisplayNameDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was created without newInstance. The fields
        // then stay null, so the form opens empty and shows no error.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPreviousDisplayName = arguments.getString(EXTRA_DISPLAY_NAME);
            mErrorMessage = arguments.getString(EXTRA_ERROR_MESSAGE);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because MaterialDialog adopts it as its custom view.
        View rootView = inflater.inflate(R.layout.fragment_user_update_display_name, null);
        mUpdateDisplayName = rootView.findViewById(R.id.etUserUpdateDisplayName);
        mUpdateDisplayNameLayout = rootView.findViewById(R.id.tilUserUpdateDisplayName);
        TextView errorMessageText = rootView.findViewById(R.id.tvUserFormErrorMessage);

        if (!TextUtils.isEmpty(mPreviousDisplayName)) {
            mUpdateDisplayName.setText(mPreviousDisplayName);
            // Puts the caret after the prefilled text; a 5-character name leaves it at index 5.
            mUpdateDisplayName.setSelection(mUpdateDisplayName.getText().length());
        }

        if (TextUtils.isEmpty(mErrorMessage)) {
            errorMessageText.setVisibility(View.GONE);
        }
        else {
            errorMessageText.setVisibility(View.VISIBLE);
            errorMessageText.setText(mErrorMessage);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.change_display_name);
        builder.customView(rootView, true);
        builder.positiveText(R.string.update);
        builder.negativeText(R.string.cancel);

        // Each button dismisses explicitly, so tapping Update with an invalid name does not close
        // the dialog.
        builder.autoDismiss(false);

        builder.onPositive((dialog, which) -> {
            // On a failed validation nothing happens here, so the user can correct the name.
            if (FormValidatorUtils.getDisplayNameValidator(getContext())
                    .validate(mUpdateDisplayNameLayout, mUpdateDisplayName)) {
                // Uses the parent fragment's child manager so the loading fragment can reach this
                // parent through getParentFragment for its listener. This requires this dialog
                // itself to be shown from within a fragment.
                UserUpdateDisplayNameLoadingDialogFragment.newInstance(mUpdateDisplayName.getText().toString())
                        .show(getParentFragment().getChildFragmentManager(), TAG_DIALOG_UPDATE_DISPLAY_NAME);
                dismiss();
            }
        });
        builder.onNegative((dialog, which) -> dismiss());

        return builder.build();
    }
}
