/*
 * View model that starts one repository update per updateProfilePicture call and republishes each
 * emitted model as LiveData. Subscriptions are registered through addDisposable from
 * RxAndroidViewModel, and the dialog reads results only through the two getters, which expose the
 * mutable fields as read-only LiveData.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserUpdateProfilePictureRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

/**
 * Sets a provider's picture (identicon, Google, Facebook, Twitter) by its URL and exposes the
 * status and the error as separate LiveData.
 */
public class UserUpdateProfilePictureLoadingViewModel extends RxAndroidViewModel {

    private final UserUpdateProfilePictureRepository mUpdateProfileRepository;

    private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();

    private final MutableLiveData<ErrorModel> mUpdateError = new MutableLiveData<>();

    @Inject
    UserUpdateProfilePictureLoadingViewModel(Application application,
                                             UserUpdateProfilePictureRepository userUpdateProfileRepository) {
        super(application);
        mUpdateProfileRepository = userUpdateProfileRepository;
    }

    void updateProfilePicture(ProfilePictureProvider provider, String url) {
        // Whatever the provider, the call goes to updateProfileIdenticon with provider.getName()
        // and the URL, so provider must be non-null.
        addDisposable(mUpdateProfileRepository.updateProfileIdenticon(provider.getName(), url)
            .subscribe(
                model -> {
                    // The status comes first, then the error on ERROR, as in the upload twin.
                    mUpdateStatus.setValue(model.getUiState());
                    // Only ERROR models touch mUpdateError, so LOADING and SUCCESS leave any
                    // earlier error value in place.
                    if (model.getUiState() == UiState.ERROR) {
                        mUpdateError.setValue(model.getErrorModel());
                    }
                },
                throwable -> {
                    // A stream error is rethrown wrapped instead of being written to either
                    // LiveData, so the dialog's observers receive no value for it.
                    throw new OnErrorNotImplementedException(throwable);
                }
            ));
    }

    LiveData<UiState> getUpdateStatus() {
        return mUpdateStatus;
    }

    LiveData<ErrorModel> getUpdateError() {
        return mUpdateError;
    }
}
