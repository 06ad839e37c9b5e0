/*
 * Turns the repository's registration stream into two LiveData values that the fragment watches: a
 * UI state and an error model. Each call to register subscribes once and keeps the subscription
 * through addDisposable. Each emission's state is copied into the loading LiveData, and for ERROR
 * the error model is posted as well. A failure of the stream itself posts a null error and then
 * ERROR.
 */
package com.valrario.tipsterpro.ui.user.register;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import javax.inject.Inject;

public class RegisterViewModel extends RxAndroidViewModel {
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mError = new MutableLiveData<>();
    private final AccountRepository mAccountRepository;

    @Inject
    RegisterViewModel(Application application,
                      AccountRepository accountRepository) {
        super(application);
        this.mAccountRepository = accountRepository;
    }

    void register(String displayName, String email, String password) {
        // These callbacks use setValue, which LiveData only accepts on the main thread.
        addDisposable(mAccountRepository.register(displayName, email, password)
                .subscribe(uiModel -> {
                    UiState uiState = uiModel.getUiState();
                    if (uiState == UiState.LOADING) {
                        mLoadingStatus.setValue(UiState.LOADING);
                    } else if (uiState == UiState.SUCCESS) {
                        mLoadingStatus.setValue(UiState.SUCCESS);
                    } else {
                        // the error is published before the state so observers see it first
                        if (uiState == UiState.ERROR) {
                            mError.setValue(uiModel.getErrorModel());
                        }
                        mLoadingStatus.setValue(uiState);
                    }
                }, throwable -> {
                    // Same order as above: the null error reaches observers before ERROR, and the
                    // fragment maps null to its unknown-error message.
                    mError.setValue(null);
                    mLoadingStatus.setValue(UiState.ERROR);
                }));
    }

    LiveData<ErrorModel> getError() {
        return mError;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

}
