/*
 * Performs the password change through UserRepository and publishes its progress as two LiveData
 * values. One is the UiState of every emission, and the other is the ErrorModel of emissions in
 * the ERROR state. The loading fragment calls updatePassword and observes both getters.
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

public class UserUpdatePasswordViewModel extends RxAndroidViewModel {
    private final UserRepository mUserRepository;
    private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mUpdateError = new MutableLiveData<>();

    @Inject
    UserUpdatePasswordViewModel(Application application,
                                UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
    }

    void updatePassword(String password, String newPassword) {
        // The subscription goes to addDisposable instead of a field here. Status is published
        // before the error, so for an ERROR emission the status observers fire ahead of the error
        // observers. setValue requires the main thread, so this depends on the repository stream
        // emitting there.
        addDisposable(mUserRepository.updatePassword(password, newPassword)
                .subscribe(uiModel -> {
                    mUpdateStatus.setValue(uiModel.getUiState());
                    if (uiModel.getUiState() == UiState.ERROR) {
                        mUpdateError.setValue(uiModel.getErrorModel());
                    }
                }, throwable -> {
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
