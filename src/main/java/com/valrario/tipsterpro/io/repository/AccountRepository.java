package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.AccountService;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.ui.user.signin.SocialAccount;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton for sign-in, registration and password reset calls. Each call emits loading first on
 * the subscribing thread, then one success or error item on the main thread.
 */
@Singleton
public class AccountRepository {
    private AccountService mAccountService;

    @Inject
    AccountRepository(AccountService accountService) {
        mAccountService = accountService;
    }

    public Flowable<UiModel<JsonSignInUser, ErrorModel>> signIn(String email, String password) {
        return mAccountService.signIn(email, password)
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    public Flowable<UiModel<JsonSignInUser, ErrorModel>> socialSignInWithAuthCode(
            @SocialAccount.ProviderPlatform String providerPlatform, String authCode) {
        return mAccountService.socialSignInWithAuthCode(providerPlatform, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    public Flowable<UiModel<JsonSignInUser, ErrorModel>> socialSignInWithToken(
            @SocialAccount.ProviderPlatform String providerPlatform, String accessToken) {
        return mAccountService.socialSignInWithToken(providerPlatform, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    public Flowable<UiModel<Void, ErrorModel>> register(String displayName, String email, String password) {
        return mAccountService.register(displayName, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    public Flowable<UiModel<Void, ErrorModel>> forgotPassword(String email) {
        return mAccountService.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Success gives a success model with the body, and any failed status gives an error model with
     * the ErrorModel body, with no 404 special case.
     */
    private <D> Function<ApiResponse<D, ErrorModel>, UiModel<D, ErrorModel>> getErrorMapper() {
        return apiResponse -> {
            if (apiResponse.isSuccessful())
                return UiModel.success(apiResponse.getBody());
            else return UiModel.error(apiResponse.getErrorBody());
        };
    }
}
