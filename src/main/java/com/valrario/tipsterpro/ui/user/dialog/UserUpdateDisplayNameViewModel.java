/*
 * Runs a display-name update through UserRepository and turns each emitted UiModel into two
 * LiveData values: the UiState on every emission, and the ErrorModel only when that state is
 * ERROR. The subscription is added to the base class's disposables.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class UserUpdateDisplayNameViewModel extends RxAndroidViewModel {

    private final UserRepository mUserRepository;

    private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mUpdateError = new MutableLiveData<>();

    @Inject
    UserUpdateDisplayNameViewModel(Application application, UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
    }

    void updateDisplayName(String newDisplayName) {
        addDisposable(
                mUserRepository.updateDisplayName(newDisplayName).subscribe(uiModel -> {
                    mUpdateStatus.setValue(uiModel.getUiState());
                    // Status is set first, so status observers see ERROR before error observers
                    // fire.
                    if (uiModel.getUiState() == UiState.ERROR) {
                        mUpdateError.setValue(uiModel.getErrorModel());
                    }
                }, throwable -> {
                    // error will not be propagated anymore. this is the final error
                    throw new OnErrorNotImplementedException(throwable);
                })
        );
    }

    LiveData<UiState> getUpdateStatus() {
        return mUpdateStatus;
    }

    LiveData<ErrorModel> getUpdateError() {
        return mUpdateError;
    }

}
