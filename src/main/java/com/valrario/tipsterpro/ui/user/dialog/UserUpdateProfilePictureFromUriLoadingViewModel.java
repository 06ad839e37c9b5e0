/*
 * Holds the state of a profile picture update for the loading dialog. updateProfilePicture
 * subscribes to the repository's multipart update for a URI and copies each emitted model into two
 * LiveData values. Every UI state goes to the status, and an ERROR state also stores the model's
 * error. The subscription is registered through addDisposable from RxAndroidViewModel.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class UserUpdateProfilePictureFromUriLoadingViewModel extends RxAndroidViewModel {

    private final UserUpdateProfilePictureRepository mUpdateProfileRepository;

    /**
     * Both values are written with setValue, which must be called on the main thread, so the
     * repository stream has to deliver there.
     */
    private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();

    private final MutableLiveData<ErrorModel> mUpdateError = new MutableLiveData<>();

    @Inject
    UserUpdateProfilePictureFromUriLoadingViewModel(Application application,
                                                   UserUpdateProfilePictureRepository userUpdateProfileRepository) {
        super(application);
        mUpdateProfileRepository = userUpdateProfileRepository;
    }

    void updateProfilePicture(Uri uri) {
        addDisposable(mUpdateProfileRepository.updateProfileMultipart(uri)
            .subscribe(
                model -> {
                    mUpdateStatus.setValue(model.getUiState());
                    // The status is set before the error, so status observers see ERROR first and
                    // the error observer receives the model afterwards.
                    if (model.getUiState() == UiState.ERROR) {
                        mUpdateError.setValue(model.getErrorModel());
                    }

                },
                throwable -> {
                    // A stream error is rethrown wrapped in OnErrorNotImplementedException instead
                    // of becoming UiState.ERROR, so neither LiveData changes for it.
                    throw new OnErrorNotImplementedException(throwable);
                }
            ));
    }

    /**
     * Exposed as read-only LiveData, so only this view model sets values.
     */
    LiveData<UiState> getUpdateStatus() {
        return mUpdateStatus;
    }

    LiveData<ErrorModel> getUpdateError() {
        return mUpdateError;
    }
}
