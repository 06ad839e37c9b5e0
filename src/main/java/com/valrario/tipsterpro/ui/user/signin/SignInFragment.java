/*
 * Username and password sign-in form that also opens the Google and Facebook sign-in screens,
 * registration and password reset. The lifecycle order matters: onAttach injects viewModelFactory,
 * onCreate uses it to get a SignInViewModel scoped to this fragment, onCreateView inflates the
 * binding, and onActivityCreated builds the views and placeholder manager before registering the
 * observers that use them. The observers switch between the loading and content placeholders,
 * close the host activity on success, or toast bad credentials, server messages and stream
 * failures.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrario.android.cardview.CardViewOptional;
import com.valrario.android.widget.PlaceholderLayout;
import com.valrario.android.widget.TextButton;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.analytics.event.user.LoginEvent;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.ValraRioError;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.databinding.FragmentSigninBinding;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.util.AutoClearedValue;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;
import com.valrario.tipsterpro.ui.user.FacebookSignInActivity;
import com.valrario.tipsterpro.ui.user.GoogleSignInActivity;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SignInFragment extends AbstractBaseFragment {

    /**
     * One request code serves both social screens, since onActivityResult only needs to know that
     * one of them succeeded.
     */
    private static final int REQ_CODE_SOCIAL = 1234;
    protected SimpleAlignTopPlaceholderManager placeholderManager;
    private AutoClearedValue<FragmentSigninBinding> mBinding;
    private EditText mUsernameEditText;
    private EditText mPasswordEditText;
    private SignInViewModel mSignInViewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Both social buttons share this listener, which picks the screen by view id; the login event
     * is sent on each click, even for an id that matches neither case.
     */
    private View.OnClickListener mOnSignInSocialAccountClickListener = view -> {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnUserSignInGooglePlus:
                intent = new Intent(getContext(), GoogleSignInActivity.class);
                startActivityForResult(intent, REQ_CODE_SOCIAL);
                break;

            case R.id.btnUserSignInFacebook:
                intent = new Intent(getContext(), FacebookSignInActivity.class);
                startActivityForResult(intent, REQ_CODE_SOCIAL);
                break;
        }

        AnalyticsHelper.INSTANCE.sendEvent(new LoginEvent());
    };
    private View.OnClickListener mOnClickSignIn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String username = mUsernameEditText.getText()
                    .toString();
            String password = mPasswordEditText.getText()
                    .toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a password of "   "
            // passes and is sent. An empty field shows the incorrect-credentials toast, with no
            // request and no analytics event.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                Toast.makeText(getContext(), R.string.sentence_user_email_or_password_incorrect, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            mSignInViewModel.signIn(username, password);
            AnalyticsHelper.INSTANCE.sendEvent(new LoginEvent());
        }
    };

    private View.OnClickListener mOnClickGoRegister = view -> startActivity(new Intent(getContext(), RegisterActivity.class));
    private View.OnClickListener mOnClickForgotPassword = view -> startActivity(new Intent(getContext(), ForgotPasswordActivity.class));

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, so the call is skipped
        // when no view has focus.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initObserver() {
        mSignInViewModel.getLoadingStatus()
                .observe(this, uiState -> {
                    // SUCCESS and ERROR are left alone because the data and error observers, which
                    // the view model updates first, restore the content themselves; any other
                    // state shows the content.
                    if (uiState == UiState.LOADING) {
                        placeholderManager.showLoading();
                    } else if (uiState != UiState.ERROR && uiState != UiState.SUCCESS) {
                        placeholderManager.showContent();
                    }
                });
        mSignInViewModel.getSignInData()
                .observe(this, model -> {
                    // A non-null user means success: store the profile, hide the keyboard and
                    // close the host activity. A null user is treated as bad credentials.
                    if (model != null) {
                        UserUtils.updateUserProfile(getContext(), model);
                        hideKeyboard();
                        getActivity().finish();
                    } else {
                        placeholderManager.showContent();
                        Toast.makeText(getContext(), R.string.sentence_user_email_or_password_incorrect, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        mSignInViewModel.getError()
                .observe(this, model -> {
                    final Toast t;
                    if (model != null) {
                        // The code is compared only when a request error is present. A code equal
                        // to INVALID_EMAIL_OR_PASSWORD gets the localized text; any other server
                        // error shows its original message unchanged.
                        if (model.getRequestError() != null && model.getRequestError()
                                .getErrorCode() == ValraRioError.Response.INVALID_EMAIL_OR_PASSWORD.getErrorCode()) {
                            t = Toast.makeText(getContext(), R.string.sentence_user_email_or_password_incorrect, Toast.LENGTH_SHORT);
                        } else {
                            t = Toast.makeText(getContext(), model.getOriginalMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // A null model comes from the view model's stream-failure path, so a
                        // generic unknown-error text is shown.
                        t = Toast.makeText(getActivity(), R.string.error_sentence_unknown_error, Toast.LENGTH_SHORT);
                    }
                    t.show();
                    placeholderManager.showContent();
                });
    }

    private void initView() {
        CardViewOptional llContainer = mBinding.get().llContainer;
        mUsernameEditText = mBinding.get().etUserSignInEmail;
        mPasswordEditText = mBinding.get().etUserSignInPassword;
        PlaceholderLayout plSignIn = mBinding.get().plSignIn;
        // The manager wraps the card container and is given to plSignIn; the observers later drive
        // it with showLoading and showContent, and it starts on content.
        placeholderManager= new SimpleAlignTopPlaceholderManager(llContainer, () -> {
        });
        plSignIn.setPlaceholderManager(placeholderManager);
        placeholderManager.showContent();
        llContainer.setShadow(15);

        Button btnUserSignInGooglePlusBtn = mBinding.get().btnUserSignInGooglePlus;
        Button btnUserSignInFacebookBtn = mBinding.get().btnUserSignInFacebook;
        TextButton btnUserSignInButton = mBinding.get().tbUserSignInButton;
        TextView tvRegister = mBinding.get().tvRegister;
        TextView tvForgotPassWord = mBinding.get().tvForgotPassword;
        // Both labels come from one format string, with the provider's name filled in.
        btnUserSignInGooglePlusBtn.setText(getString(R.string.replace_sign_in_with, getString(R.string.google)));
        btnUserSignInFacebookBtn.setText(getString(R.string.replace_sign_in_with, getString(R.string.facebook)));

        btnUserSignInButton.setOnClickListener(mOnClickSignIn);
        btnUserSignInGooglePlusBtn.setOnClickListener(mOnSignInSocialAccountClickListener);
        btnUserSignInFacebookBtn.setOnClickListener(mOnSignInSocialAccountClickListener);
        tvRegister.setOnClickListener(mOnClickGoRegister);
        tvForgotPassWord.setOnClickListener(mOnClickForgotPassword);
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first, because the observers call placeholderManager, which initView
        // creates.
        initView();
        initObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both social screens report back under REQ_CODE_SOCIAL. RESULT_OK, which
        // BaseSignInActivity sets when its sign-in data arrives, also closes this host; any other
        // result leaves the form open.
        if (requestCode == REQ_CODE_SOCIAL && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    protected void onUserSignInStateChanged() {
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach makes viewModelFactory available by the time onCreate
        // builds the view model.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to this fragment lets the view model, and a request it is running, outlive
        // configuration changes; its LiveData then sends the latest values to the new observers.
        mSignInViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SignInViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSigninBinding binding = FragmentSigninBinding.inflate(inflater, container, false);
        // The binding is held in an AutoClearedValue tied to this fragment's lifecycle, and
        // initView reads the views back through get().
        mBinding = new AutoClearedValue<>(getLifecycle(), binding);
        return binding.getRoot();
    }
}
