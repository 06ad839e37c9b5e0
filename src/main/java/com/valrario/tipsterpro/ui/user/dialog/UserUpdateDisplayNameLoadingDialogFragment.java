/*
 * Runs a display-name update behind the loading dialog and reports the outcome to the parent
 * fragment. onAttach injects the view model factory and requires the parent fragment to implement
 * OnUpdateDisplayNameResultListener. onCreate obtains the view model and reads the requested name.
 * bindContent then starts the update and observes both status and error. Success calls
 * onUpdateDisplayNameFinished, while an error calls onUpdateDisplayNameFailed with the attempted
 * name; either way the dialog then dismisses itself.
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

public class UserUpdateDisplayNameLoadingDialogFragment extends AbstractLoadingDialogFragment {

    private static final String EXTRA_DISPLAY_NAME = "EXTRA_DISPLAY_NAME";

    /**
     * Implemented by the parent fragment, which receives the final result of the update.
     */
    public interface OnUpdateDisplayNameResultListener {
        void onUpdateDisplayNameFinished();
        void onUpdateDisplayNameFailed(String displayName, ErrorModel errorModel);
    }

    private OnUpdateDisplayNameResultListener mOnUpdateDisplayNameResultListener;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private UserUpdateDisplayNameViewModel mUpdateDisplayNameViewModel;

    private String mDisplayName;

    public static UserUpdateDisplayNameLoadingDialogFragment newInstance(String displayName) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_DISPLAY_NAME, displayName);
        UserUpdateDisplayNameLoadingDialogFragment fragment = new UserUpdateDisplayNameLoadingDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so that viewModelFactory is set before onCreate
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        mOnUpdateDisplayNameResultListener =
                InterfaceUtils.attachInterface(getParentFragment(), OnUpdateDisplayNameResultListener.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUpdateDisplayNameViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(UserUpdateDisplayNameViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mDisplayName = arguments.getString(EXTRA_DISPLAY_NAME);
        }
    }

    @Override
    protected void bindContent() {
        // The request starts before observing. The LiveData fields keep their latest value, so
        // observers registered right after still receive it.
        mUpdateDisplayNameViewModel.updateDisplayName(mDisplayName);

        mUpdateDisplayNameViewModel.getUpdateStatus().observe(this, uiState -> {
            // LOADING is ignored and ERROR is left to the error observer, so only SUCCESS is
            // handled here.
            if (uiState == UiState.LOADING) {
                return;
            }

            if (uiState == UiState.SUCCESS) {
                mOnUpdateDisplayNameResultListener.onUpdateDisplayNameFinished();
                // Results can arrive after the host has saved its state, when a plain dismiss()
                // would throw.
                dismissAllowingStateLoss();
            }
        });

        // Emitted only when the update ends in an error state
        mUpdateDisplayNameViewModel.getUpdateError().observe(this, errorModel -> {
            // The view model sets this value only on ERROR. A null ErrorModel falls back to a
            // generic try-again toast.
            if (errorModel != null) {
                mOnUpdateDisplayNameResultListener.onUpdateDisplayNameFailed(mDisplayName, errorModel);
            }
            else { // Otherwise, an unknown error occurred
                Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        });
    }

}
