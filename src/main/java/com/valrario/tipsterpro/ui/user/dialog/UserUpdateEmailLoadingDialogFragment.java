/*
 * Runs the email update for the address and password passed in its arguments, and reports the
 * outcome to its parent fragment. onAttach injects the ViewModel factory and looks up the parent
 * as an OnUpdateEmailResultListener. onCreate then obtains UserUpdateEmailViewModel and reads the
 * arguments, and bindContent starts the update and observes two LiveData streams. A SUCCESS status
 * calls onUpdateEmailFinished. A value on the error stream calls onUpdateEmailFailed, or shows a
 * retry toast when the error model is null. Both paths dismiss the dialog.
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

public class UserUpdateEmailLoadingDialogFragment extends AbstractLoadingDialogFragment {
    private static final String EXTRA_EMAIL = "EXTRA_EMAIL";
    private static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private String mEmail;
    private String mPassword;

    private UserUpdateEmailViewModel mUserUpdateEmailViewModel;
    private OnUpdateEmailResultListener mOnUpdateEmailResultListener;

    public static UserUpdateEmailLoadingDialogFragment newInstance(String email, String password) {
        Bundle args = new Bundle();
        args.putString(EXTRA_EMAIL, email);
        args.putString(EXTRA_PASSWORD, password);

        UserUpdateEmailLoadingDialogFragment fragment =
                new UserUpdateEmailLoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserUpdateEmailLoadingDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when onCreate
        // passes it to ViewModelProviders.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        mOnUpdateEmailResultListener =
                InterfaceUtils.attachInterface(getParentFragment(), OnUpdateEmailResultListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUserUpdateEmailViewModel = ViewModelProviders
                .of(this, viewModelFactory).get(UserUpdateEmailViewModel.class);

        if (getArguments() != null) {
            mEmail = getArguments().getString(EXTRA_EMAIL);
            mPassword = getArguments().getString(EXTRA_PASSWORD);
        }
    }

    @Override
    protected void bindContent() {
        mUserUpdateEmailViewModel.updateEmail(mEmail, mPassword);
        // LOADING is ignored, and any other state besides SUCCESS, such as ERROR, gets no action
        // here because failures are reported by the error observer below.
        mUserUpdateEmailViewModel.getUpdateStatus().observe(this, uiState -> {
            if (uiState == UiState.LOADING) {
                return;
            }

            if (uiState == UiState.SUCCESS) {
                mOnUpdateEmailResultListener.onUpdateEmailFinished();
                // dismissAllowingStateLoss lets the dialog close even if the result arrives after
                // the host has saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        mUserUpdateEmailViewModel.getUpdateError().observe(this, errorModel -> {
            if (errorModel != null) {
                // The listener receives the submitted email alongside the error model.
                mOnUpdateEmailResultListener.onUpdateEmailFailed(mEmail, errorModel);
            } else {
                Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        });
    }

    public interface OnUpdateEmailResultListener {
        void onUpdateEmailFailed(String email, ErrorModel errorModel);
        void onUpdateEmailFinished();
    }
}
