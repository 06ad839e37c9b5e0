/*
 * Shows the sign-up form, checks it locally and, when every field passes, asks RegisterViewModel
 * to create the account. The view model is obtained in onCreate and the binding is inflated in
 * onCreateView. onActivityCreated then wires the fields, the placeholder manager and the LiveData
 * observers, in that order. LOADING switches the placeholder to loading, and SUCCESS shows a toast
 * and closes the hosting activity. Errors arrive on a separate LiveData that shows a toast and
 * restores the form.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.user.SignUpEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.FormValidatorUtils;
import com.valrario.tipsterpro.databinding.FragmentRegisterBinding;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class RegisterFragment extends AbstractBaseFragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in initView, and the observers call into it, so it must exist before initObserver
     * runs.
     */
    protected SimpleAlignTopPlaceholderManager placeholderManager;
    private AutoClearedValue<FragmentRegisterBinding> mBinding;
    private EditText mFormDisplayName;

    private EditText mFormEmail;

    private EditText mFormPassword;

    private EditText mFormPasswordConfirm;

    private TextInputLayout mDisplayNameLayout;

    private TextInputLayout mEmailLayout;

    private TextInputLayout mPasswordLayout;
    private TextInputLayout mConfirmLayout;
    private RegisterViewModel mRegisterViewModel;

    /**
     * The confirmation field is only validated and never sent, because register receives only the
     * display name, email and password. The sign-up analytics event is sent only after validation
     * succeeds.
     */
    private View.OnClickListener mOnClickRegister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!validateForm()) {
                return;
            }

            AnalyticsHelper.INSTANCE.sendEvent(new SignUpEvent("email"));
            String displayName = mFormDisplayName.getText().toString();
            String email = mFormEmail.getText().toString();
            String password = mFormPassword.getText().toString();
            mRegisterViewModel.register(displayName, email, password);
        }
    };

    private void initObserver() {
        // ERROR is left to the error observer below, which shows the message and restores the
        // content, so this observer only acts on LOADING, SUCCESS and any other state.
        mRegisterViewModel.getLoadingStatus().observe(this, status -> {
            if (status == UiState.LOADING) {
                placeholderManager.showLoading();
            } else if (status == UiState.SUCCESS) {
                Toast.makeText(getContext(),
                        R.string.sentence_user_register_verification_email_sent,
                        Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else if (status != UiState.ERROR) {
                placeholderManager.showContent();
            }
        });

        mRegisterViewModel.getError().observe(this, errorModel -> {
            final android.widget.Toast errorToast;
            // A null error model is what the view model posts when the subscription itself fails,
            // so that case falls back to the generic unknown-error text.
            if (errorModel != null) {
                errorToast = android.widget.Toast
                        .makeText(getContext(), errorModel.getOriginalMessage(),
                                android.widget.Toast.LENGTH_SHORT);
            } else {
                errorToast = Toast
                        .makeText(getActivity(), R.string.error_sentence_unknown_error,
                                android.widget.Toast.LENGTH_SHORT);
            }

            errorToast.show();
            placeholderManager.showContent();
        });
    }

    private void initView() {
        NestedScrollView llContainer = mBinding.get().llContainer;
        PlaceholderLayout plRegister = mBinding.get().plRegister;

        placeholderManager = new SimpleAlignTopPlaceholderManager(llContainer, () -> {
        });

        plRegister.setPlaceholderManager(placeholderManager);
        placeholderManager.showContent();

        mFormDisplayName = mBinding.get().etUserRegisterDisplayName;
        mFormEmail = mBinding.get().actvUserRegisterEmail;
        mFormPassword = mBinding.get().etUserRegisterPassword;
        mFormPasswordConfirm = mBinding.get().etUserRegisterPasswordConfirm;
        mDisplayNameLayout = mBinding.get().tilUserRegisterDisplayName;
        mEmailLayout = mBinding.get().tilUserRegisterEmail;
        mPasswordLayout = mBinding.get().tilUserRegisterPassword;
        mConfirmLayout = mBinding.get().tilUserRegisterPasswordConfirm;
        mBinding.get().tbUserRegisterSubmit.setOnClickListener(mOnClickRegister);
    }

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    private boolean validateForm() {
        Context context = getContext();
        boolean valid = true;
        // Each validator is called before the && with the running result, so every field is
        // checked and can show its own error even after an earlier one fails. For example, an
        // invalid display name sets valid to false, yet the email, password and confirmation
        // validators still run.
        valid = FormValidatorUtils.getDisplayNameValidator(context)
                .validate(mDisplayNameLayout, mFormDisplayName) && valid;
        valid = FormValidatorUtils.getEmailValidator(context)
                .validate(mEmailLayout, mFormEmail) && valid;
        valid = FormValidatorUtils.getPasswordValidator(context)
                .validate(mPasswordLayout, mFormPassword) && valid;
        // Unlike the others, this validator is built with the password field as well as the
        // confirmation field.
        valid = FormValidatorUtils.getConfirmPasswordValidator(context, mFormPassword)
                .validate(mConfirmLayout, mFormPasswordConfirm) && valid;

        return valid;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initObserver, since the observers use placeholderManager, which
        // initView creates.
        initView();
        initObserver();
    }

    @Override
    protected void onUserSignInStateChanged() {
        //no-op
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so that viewModelFactory is set before onCreate
        // reads it, and the hosting activity must supply the fragment injector.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment keeps the same RegisterViewModel, and any
        // request in progress, across configuration changes.
        mRegisterViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(RegisterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentRegisterBinding binding = FragmentRegisterBinding
                .inflate(inflater, container, false);
        // The binding is held in an AutoClearedValue tied to the fragment's lifecycle and read
        // through get() in initView.
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);

        return binding.getRoot();
    }
}
