/*
 * Runs the password change for the current and new passwords passed in its arguments, and reports
 * the outcome to its parent fragment. onAttach injects the ViewModel factory and looks up the
 * parent as an OnUpdatePasswordResultListener. onCreate then obtains UserUpdatePasswordViewModel
 * and reads the arguments, and bindContent starts the change and observes status and error
 * LiveData. SUCCESS calls onUpdatePasswordFinished. An error value calls onUpdatePasswordFailed,
 * or shows a retry toast if the error model is null. Either way the dialog is dismissed.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.valrario.android.common.utils.InterfaceUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class UserUpdatePasswordLoadingDialogFragment extends AbstractLoadingDialogFragment{
    private static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    private static final String EXTRA_NEW_PASSWORD = "EXTRA_NEW_PASSWORD";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String mPassword;
    private String mNewPassword;

    private UserUpdatePasswordViewModel mUpdatePasswordViewModel;
    private OnUpdatePasswordResultListener mOnUpdatePasswordResultListener;

    public static UserUpdatePasswordLoadingDialogFragment newInstance(String password, String newPassword) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PASSWORD, password);
        args.putString(EXTRA_NEW_PASSWORD, newPassword);

        UserUpdatePasswordLoadingDialogFragment fragment =
                new UserUpdatePasswordLoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserUpdatePasswordLoadingDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so viewModelFactory is set before onCreate hands
        // it to ViewModelProviders.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        mOnUpdatePasswordResultListener =
                InterfaceUtils.attachInterface(getParentFragment(), OnUpdatePasswordResultListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUpdatePasswordViewModel = ViewModelProviders
                .of(this, viewModelFactory).get(UserUpdatePasswordViewModel.class);

        if (getArguments() != null) {
            mPassword = getArguments().getString(EXTRA_PASSWORD);
            mNewPassword = getArguments().getString(EXTRA_NEW_PASSWORD);
        }
    }

    @Override
    protected void bindContent() {
        mUpdatePasswordViewModel.updatePassword(mPassword, mNewPassword);
        // LOADING returns early, and any state besides SUCCESS, such as ERROR, does nothing here
        // because the error observer handles failures.
        mUpdatePasswordViewModel.getUpdateStatus().observe(this, uiState -> {
            if (uiState == UiState.LOADING) {
                return;
            }

            if (uiState == UiState.SUCCESS) {
                mOnUpdatePasswordResultListener.onUpdatePasswordFinished();
                // dismissAllowingStateLoss still closes the dialog when the result lands after the
                // host saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        mUpdatePasswordViewModel.getUpdateError().observe(this, errorModel -> {
            if (errorModel != null) {
                // Unlike the email flow, only the error model is passed to the listener, with no
                // form values.
                mOnUpdatePasswordResultListener.onUpdatePasswordFailed(errorModel);
            } else {
                Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        });
    }

    public interface OnUpdatePasswordResultListener {
        void onUpdatePasswordFailed(ErrorModel errorModel);
        void onUpdatePasswordFinished();
    }
}
