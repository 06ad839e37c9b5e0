/*
 * Base screen for a social-provider sign-in. A subclass gets a token or an auth code and calls
 * signInWithToken or signInWithAuthCode, which pass it, with the subclass's getProvider() value,
 * to the injected view model. onCreate must inject before initObserver, since the observers read
 * viewModel. The screen closes on each observed outcome: sign-in data stores the profile and
 * returns RESULT_OK, an error shows a retry toast, and a loading state other than LOADING, ERROR
 * or SUCCESS also finishes it.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.valrario.tipsterpro.BaseApplication;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.util.UserUtils;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.ui.base.AbstractBaseActivity;

import javax.inject.Inject;

public abstract class BaseSignInActivity extends AbstractBaseActivity {

    @Inject
    BaseSignInViewModel viewModel;
    /**
     * Set at the start of each sign-in call; while it is true, onBackPressed swallows the back
     * key, so back cannot close the screen during a request.
     */
    private boolean mRequesting = false;

    private void initObserver() {
        viewModel.getLoadingStatus()
                .observe(this, uiState -> {
                    if (uiState == UiState.LOADING) {
                    } else if (uiState != UiState.ERROR && uiState != UiState.SUCCESS) {
                        finish();
                    }
                });
        viewModel.getSignInData()
                .observe(this, model -> {
                    if (model != null) {
                        UserUtils.updateUserProfile(getApplicationContext(), model);
                    }
                    // Runs even when the model is null, so the caller still gets RESULT_OK; the
                    // profile is written only for a non-null model.
                    setResult(RESULT_OK);
                    finish();
                });
        viewModel.getError()
                .observe(this, model -> {
                    Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
                    finish();
                });
    }

    protected void signInWithToken(String token) {
        mRequesting = true;
        viewModel.signInWithToken(getProvider(), token);
    }

    protected void signInWithAuthCode(String authCode) {
        mRequesting = true;
        viewModel.signInWithAuthCode(getProvider(), authCode);
    }

    @Override
    protected int getActivityTheme() {
        return R.style.Theme_ValraRio_Light_Splash;
    }

    @SocialAccount.ProviderPlatform
    public abstract String getProvider();

    @Override
    protected void onUserStateChanged() {
    }

    @Override
    public void onBackPressed() {
        if (mRequesting) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(this)
                .getAppComponent()
                .getSubcomponentBuilders(BaseSignInActivityComponent.Builder.class)
                .build()
                .inject(this);

        setContentView(R.layout.activity_social_signin);
        initObserver();
    }

}
