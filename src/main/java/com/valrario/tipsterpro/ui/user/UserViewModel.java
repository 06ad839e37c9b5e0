/*
 * Fetches a single user's profile and exposes it as LiveData, along with its load state and a
 * pull-to-refresh flag. A BehaviorSubject holds the current user id, and requestUser subscribes to
 * it through switchMap, so each new id drops the previous fetch and starts getUser for the new
 * one. refresh re-subscribes, which replays the last id and fetches the same user again.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class UserViewModel extends RxAndroidViewModel {

    private final UserRepository mUserRepository;

    private final BehaviorSubject<String> mUserId = BehaviorSubject.create();

    /**
     * Holds only the current chain. set() disposes the previous one, so a refresh replaces the old
     * subscription instead of adding a second listener to mUserId.
     */
    private final SerialDisposable mUserRequest = new SerialDisposable();

    private final MutableLiveData<JsonUser> mUser = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    @Inject
    UserViewModel(Application application, UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
        initRequest();
    }

    private Observable<UiModel<JsonUser, Void>> getUserRequest(String userId) {
        return mUserRepository.getUser(userId).toObservable();
    }

    private void initRequest() {
        // Added once to the base class's disposables. Every later chain goes through
        // mUserRequest.set(), so none of them needs its own registration.
        addDisposable(mUserRequest);
        requestUser(false);
    }

    private void requestUser(boolean isRefresh) {
        mUserRequest.set(mUserId
                .switchMap(this::getUserRequest)
                .subscribe(model -> {
                    UiState uiState = model.getUiState();
                    // With isRefresh true, LOADING only sets mIsRefreshing. Any other state clears
                    // that flag and is published to mLoadingStatus, and only SUCCESS replaces
                    // mUser.
                    if (isRefresh && uiState == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                    }
                    else {
                        mIsRefreshing.setValue(false);
                        mLoadingStatus.setValue(uiState);
                        if (uiState == UiState.SUCCESS) {
                            mUser.setValue(model.getModel());
                        }
                    }
                }, throwable -> {
                    // error will not be propagated anymore. this is the final error
                    throw new OnErrorNotImplementedException(throwable);
                })
        );
    }

    /**
     * Snapshot of the last loaded user, visible within the package. It is null before the first
     * SUCCESS.
     */
    JsonUser getUserValue() {
        return mUser.getValue();
    }

    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public LiveData<JsonUser> getUser() {
        return mUser;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    public void refresh(boolean isRefresh) {
        requestUser(isRefresh);
    }

    public void setUserId(String userId) {
        mUserId.onNext(userId);
    }

    /**
     * Acts only while no state has been published yet. Later calls are ignored even with another
     * id, whereas setUserId always switches user.
     */
    public void startFetch(String userId) {
        // Skip if a loading status has already been received
        if ((mLoadingStatus.getValue()) != null) {
            return;
        }
        setUserId(userId);
    }

}
