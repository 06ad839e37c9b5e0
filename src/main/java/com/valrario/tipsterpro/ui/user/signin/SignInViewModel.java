/*
 * Runs a username and password sign-in and exposes its progress as three LiveData holders: loading
 * state, signed-in user and error. signIn subscribes to the repository stream and hands the
 * subscription to addDisposable. A LOADING update sets only the loading state, while SUCCESS or
 * ERROR first sets the user or the error and then the state, so SignInFragment sees the payload
 * before the state change. A thrown stream failure is reported as a null error plus ERROR.
 */
package com.valrario.tipsterpro.ui.user.signin;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SignInViewModel extends RxAndroidViewModel {

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<JsonSignInUser> mSignInData = new MutableLiveData<>();
    /**
     * Unlike the other two holders, errors go through SingleLiveEvent, a MutableLiveData subtype
     * defined in this app.
     */
    private final MutableLiveData<ErrorModel> mError = new SingleLiveEvent<>();
    private final AccountRepository mAccountRepository;

    @Inject
    SignInViewModel(Application application, AccountRepository accountRepository) {
        super(application);
        this.mAccountRepository = accountRepository;
    }

    /**
     * setValue needs the main thread, so the repository stream must emit there; this method does
     * no thread switching.
     */
    void signIn(String username, String password) {
        final Disposable disposable = mAccountRepository.signIn(username, password)
                .subscribe(model -> {
                    final UiState uiState = model.getUiState();
                    if (uiState == UiState.LOADING) {
                        mLoadingStatus.setValue(UiState.LOADING);
                    } else {
                        if (uiState == UiState.SUCCESS) {
                            mSignInData.setValue(model.getModel());
                        } else if (uiState == UiState.ERROR) {
                            mError.setValue(model.getErrorModel());
                        }
                        mLoadingStatus.setValue(uiState);
                    }
                }, throwable -> {
                    // Stream failures, such as a network failure, are an ERROR state without an
                    // error model.
                    mError.setValue(null);
                    mLoadingStatus.setValue(UiState.ERROR);
                });
        addDisposable(disposable);
    }

    LiveData<ErrorModel> getError() {
        return mError;
    }

    LiveData<JsonSignInUser> getSignInData() {
        return mSignInData;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

}
