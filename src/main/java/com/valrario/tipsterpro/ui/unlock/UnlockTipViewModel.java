/*
 * Unlocks a single tip through UnlockRepository and reports progress to the UI as LiveData.
 * unlockTip subscribes to the repository stream and copies each emitted UiState into the
 * loading-status LiveData; when that state is ERROR it also publishes the ErrorModel, and
 * observers read both through the two getters.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class UnlockTipViewModel extends RxAndroidViewModel {
    private final MutableLiveData<UiState> mUnlockTipLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mUnlockTipError = new MutableLiveData<>();

    private final UnlockRepository mUnlockRepository;

    @Inject
    UnlockTipViewModel(Application application, UnlockRepository unlockRepository) {
        super(application);
        mUnlockRepository = unlockRepository;
    }

    public LiveData<ErrorModel> getUnlockTipError() {
        return mUnlockTipError;
    }

    public LiveData<UiState> getUnlockTipLoadingStatus() {
        return mUnlockTipLoadingStatus;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void unlockTip(String tipId) {
        addDisposable(
                mUnlockRepository
                        .unlockUserTip(tipId)
                        .subscribe(uiModel -> {
                            UiState status = uiModel.getUiState();
                            if (status == UiState.LOADING) {
                                mUnlockTipLoadingStatus.setValue(UiState.LOADING);
                            } else if (status == UiState.SUCCESS) {
                                mUnlockTipLoadingStatus.setValue(UiState.SUCCESS);
                            } else if (status == UiState.ERROR) {
                                // The status is set before the error, so an observer that reacts
                                // to ERROR and reads getUnlockTipError() at that moment still sees
                                // the previous error, or null on the first failure.
                                mUnlockTipLoadingStatus.setValue(status);
                                mUnlockTipError.setValue(uiModel.getErrorModel());
                            } else {
                                // Any state other than LOADING, SUCCESS or ERROR is passed through
                                // unchanged.
                                mUnlockTipLoadingStatus.setValue(status);
                            }
                        }, throwable -> { throw new OnErrorNotImplementedException(throwable); }));
    }
}
