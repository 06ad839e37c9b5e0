package com.valrario.tipsterpro.ui.user.forgotpass;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.AccountRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import javax.inject.Inject;

/**
 * Turns the repository's password reset stream into the loading state of the form and the error
 * the server answered.
 */
public class ForgotPasswordViewModel extends RxAndroidViewModel {
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mError = new SingleLiveEvent<>();
    private final AccountRepository mAccountRepository;

    @Inject
    ForgotPasswordViewModel(Application application, AccountRepository accountRepository) {
        super(application);
        this.mAccountRepository = accountRepository;
    }

    void forgotPassword(String email) {
        // setValue must run on the main thread, where the repository delivers.
        addDisposable(mAccountRepository.forgotPassword(email)
                .subscribe(uiModel -> {
                    // The error is published before the state so observers see it first.
                    if (uiModel.getUiState() == UiState.ERROR) {
                        mError.setValue(uiModel.getErrorModel());
                    }
                    mLoadingStatus.setValue(uiModel.getUiState());
                }, throwable -> {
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
