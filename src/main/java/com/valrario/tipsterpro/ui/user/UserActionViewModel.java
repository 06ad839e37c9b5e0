/*
 * Exposes five user actions (follow, unfollow, subscribe, turn notifications on, turn them off).
 * Each action subscribes to a repository stream, keeps the subscription through addDisposable from
 * RxAndroidViewModel, and pushes every emitted model's UiState into its own LiveData, which
 * screens read through the matching getter. Follow, unfollow and the two notification toggles go
 * through UserRepository. Subscribing goes through UnlockRepository, and only that path also
 * publishes an ErrorModel. A stream error is never mapped to a UiState: the error handler rethrows
 * it wrapped in OnErrorNotImplementedException.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class UserActionViewModel extends RxAndroidViewModel {
    /**
     * Each action writes only to its own LiveData, so follow, unfollow, subscribe and the
     * notification toggles can be observed separately. Values are set with setValue, which
     * LiveData only accepts on the main thread.
     */
    private final MutableLiveData<UiState> mFollowLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<UiState> mUnFollowLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<UiState> mSubscribeLoadingStatus = new MutableLiveData<>();
    /**
     * Written only when a subscribe result carries UiState.ERROR, using that same result's
     * ErrorModel. A later success does not clear it, so it keeps holding the last error.
     */
    private final MutableLiveData<ErrorModel> mSubscribeError = new MutableLiveData<>();
    private final MutableLiveData<UiState> mActivateLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<UiState> mDeActivateLoadingStatus = new MutableLiveData<>();

    private final UserRepository mUserRepository;
    private final UnlockRepository mUnlockRepository;

    /**
     * Package-private, so the view model is built through injection or a factory in this package.
     * The Application goes to the AndroidViewModel-style base class.
     */
    @Inject
    UserActionViewModel(Application application,
                        UserRepository userRepository,
                        UnlockRepository unlockRepository) {
        super(application);
        mUserRepository = userRepository;
        mUnlockRepository = unlockRepository;
    }

    void follow(String userId) {
        addDisposable(mUserRepository.follow(userId)
                .subscribe(userResultUiModel ->
                        mFollowLoadingStatus.setValue(userResultUiModel.getUiState()), throwable -> {
                    // The error is rethrown wrapped rather than turned into a UiState, so the
                    // status LiveData keeps whatever value it last held. The other actions handle
                    // errors the same way.
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<UiState> getFollowLoadingStatus() {
        return mFollowLoadingStatus;
    }

    void unfollow(String userId) {
        addDisposable(mUserRepository.unfollow(userId)
                .subscribe(userResultUiModel ->
                        mUnFollowLoadingStatus.setValue(userResultUiModel.getUiState()), throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<UiState> getUnFollowLoadingStatus() {
        return mUnFollowLoadingStatus;
    }

    void subscribeUser(String userId) {
        addDisposable(mUnlockRepository.subscribeUser(userId)
                .subscribe(purchasedTipResultUiModel -> {
                    mSubscribeLoadingStatus.setValue(purchasedTipResultUiModel.getUiState());
                    // The status is set before the error, so an observer of the status already
                    // sees ERROR by the time the ErrorModel arrives. Results that are not errors
                    // leave mSubscribeError untouched.
                    if (purchasedTipResultUiModel.getUiState() == UiState.ERROR) {
                        mSubscribeError.setValue(purchasedTipResultUiModel.getErrorModel());
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<UiState> getSubscribeLoadingStatus() {
        return mSubscribeLoadingStatus;
    }

    void activateNotification(String userId) {
        addDisposable(mUserRepository.activateNotification(userId)
                .subscribe(userResultUiModel ->
                        mActivateLoadingStatus.setValue(userResultUiModel.getUiState()), throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    /**
     * Only subscribeUser feeds this LiveData, so it is meaningful only alongside
     * getSubscribeLoadingStatus.
     */
    LiveData<ErrorModel> getSubscribeError() {
        return mSubscribeError;
    }

    void deActivateNotification(String userId) {
        addDisposable(mUserRepository.deActivateNotification(userId)
                .subscribe(userResultUiModel ->
                        mDeActivateLoadingStatus.setValue(userResultUiModel.getUiState()), throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<UiState> getActivateLoadingStatus() {
        return mActivateLoadingStatus;
    }

    LiveData<UiState> getDeActivateLoadingStatus() {
        return mDeActivateLoadingStatus;
    }
}
