/*
 * Runs a social sign-in request and turns its stream of UiModel updates into three LiveData
 * holders: loading state, signed-in user and error. Both entry points hand the repository's
 * Flowable to request, which subscribes and registers the subscription through addDisposable. For
 * a SUCCESS or ERROR update the payload holder is set before the loading state, so payload
 * observers react first. A thrown stream failure sets a null error and then ERROR.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class BaseSignInViewModel extends RxAndroidViewModel {

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<JsonSignInUser> mSignInData = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mError = new MutableLiveData<>();
    private final AccountRepository mAccountRepository;

    @Inject
    BaseSignInViewModel(Application application, AccountRepository accountRepository) {
        super(application);
        this.mAccountRepository = accountRepository;
    }

    private void request(Flowable<UiModel<JsonSignInUser, ErrorModel>> flowable) {
        // setValue must run on the main thread, so the repository's Flowable has to emit there; no
        // thread switch is made in this method.
        addDisposable(flowable.subscribe(model -> {
            final UiState uiState = model.getUiState();
            if (uiState == UiState.LOADING) {
                mLoadingStatus.setValue(UiState.LOADING);
            } else {
                if (uiState == UiState.SUCCESS) {
                    mSignInData.setValue(model.getModel());
                } else if (uiState == UiState.ERROR) {
                    mError.setValue(model.getErrorModel());
                }
                // Any state other than LOADING is published here, including one that is neither
                // SUCCESS nor ERROR, which then comes with no payload set.
                mLoadingStatus.setValue(uiState);
            }
        }, throwable -> {
            // Stream failures, such as a network failure, are an ERROR state without an error
            // model.
            mError.setValue(null);
            mLoadingStatus.setValue(UiState.ERROR);
        }));
    }

    void signInWithToken(@SocialAccount.ProviderPlatform String platform, String token) {
        request(mAccountRepository.socialSignInWithToken(platform, token));
    }

    LiveData<ErrorModel> getError() {
        return mError;
    }

    void signInWithAuthCode(@SocialAccount.ProviderPlatform String platform, String authCode) {
        request(mAccountRepository.socialSignInWithAuthCode(platform, authCode));
    }

    LiveData<JsonSignInUser> getSignInData() {
        return mSignInData;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

}
