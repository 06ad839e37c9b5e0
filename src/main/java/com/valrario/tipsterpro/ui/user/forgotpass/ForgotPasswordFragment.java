/*
 * Password reset screen hosted by the forgot-password activity. Injection in onAttach supplies the
 * factory that onCreate uses to get ForgotPasswordViewModel, and onCreateView inflates the
 * binding. onActivityCreated builds the placeholder manager and then subscribes to the view model.
 * The submit button checks the e-mail field and calls forgotPassword; the status observer drives
 * loading and success, and the error observer shows a toast and brings the form back.
 */
package com.valrario.tipsterpro.ui.user.forgotpass;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.FormValidatorUtils;
import com.valrario.tipsterpro.databinding.FragmentForgotPasswordBinding;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Password reset form: validates the e-mail locally, then asks ForgotPasswordViewModel to have the
 * server send the reset mail, and shows the server's answer.
 */
public class ForgotPasswordFragment extends AbstractBaseFragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    protected SimpleAlignTopPlaceholderManager placeholderManager;
    private AutoClearedValue<FragmentForgotPasswordBinding> mBinding;
    private ForgotPasswordViewModel mForgotPasswordViewModel;

    /**
     * Built at field initialization but run only on click, after onCreateView has set mBinding.
     */
    private final View.OnClickListener mOnClickSubmit = v -> {
        EditText email = mBinding.get().etUserSignInEmail;
        // The request goes out only when validate returns true; otherwise the click sends nothing.
        if (FormValidatorUtils.getEmailValidator(getContext())
                .validate(mBinding.get().tilUserForgotEmail, email)) {
            mForgotPasswordViewModel.forgotPassword(email.getText().toString());
        }
    };

    private void initObserver() {
        // ERROR is left to the error observer, which shows the toast and restores the form.
        mForgotPasswordViewModel.getLoadingStatus().observe(this, status -> {
            // If the repository emits LOADING then SUCCESS, the loader shows first, then the sent
            // toast appears and the host activity finishes.
            if (status == UiState.LOADING) {
                placeholderManager.showLoading();
            } else if (status == UiState.SUCCESS) {
                Toast.makeText(getContext(), R.string.sentence_forgot_password_email_sent,
                        Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else if (status != UiState.ERROR) {
                // Any other state, null included, shows the form again.
                placeholderManager.showContent();
            }
        });

        // The view model backs this with a SingleLiveEvent and sets it before the ERROR status, so
        // the toast and the restored form come first and the status observer then skips ERROR.
        mForgotPasswordViewModel.getError().observe(this, errorModel -> {
            if (errorModel != null) {
                Toast.makeText(getContext(), errorModel.getOriginalMessage(), Toast.LENGTH_SHORT).show();
            } else {
                // A null error comes from the view model's throwable branch or from an ERROR model
                // without details.
                Toast.makeText(getContext(), R.string.error_sentence_unknown_error, Toast.LENGTH_SHORT).show();
            }
            placeholderManager.showContent();
        });
    }

    private void initView() {
        placeholderManager = new SimpleAlignTopPlaceholderManager(mBinding.get().llContainer, () -> {
        });
        mBinding.get().plForgotPassword.setPlaceholderManager(placeholderManager);
        // Starts on the form; the loading view appears only when a LOADING state arrives.
        placeholderManager.showContent();

        mBinding.get().tbUserSubmitButton.setOnClickListener(mOnClickSubmit);
    }

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observers use placeholderManager, which initView creates.
        initView();
        initObserver();
    }

    @Override
    protected void onUserSignInStateChanged() {
        //no-op
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes onCreate, which needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its last LiveData values survive
        // configuration changes, and a recreated fragment's observers receive the last state
        // again.
        mForgotPasswordViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ForgotPasswordViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        FragmentForgotPasswordBinding binding = FragmentForgotPasswordBinding
                .inflate(inflater, container, false);
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }
}
