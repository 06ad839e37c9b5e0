/*
 * Posts the daily login claim through UserRepository and publishes the outcome as three LiveData
 * streams: loading state, the reward on success and the error model on failure. startFetch sends
 * the request only while no state has been recorded, whereas refresh always sends it.
 * Subscriptions are passed to addDisposable.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonDailyReward;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class DailyLoginViewModel extends RxAndroidViewModel {

    private UserRepository mUserRepository;

    private final MutableLiveData<JsonDailyReward> mDailyReward = new MutableLiveData<>();
    private final MutableLiveData<ErrorModel> mError = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();

    @Inject
    DailyLoginViewModel(Application application, UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
    }

    private Observable<UiModel<JsonDailyReward, ErrorModel>> getRequest() {
        // The repository result is turned into an Observable, and each emitted UiModel is routed
        // by its state in requestDailyLogin.
        return mUserRepository.postDailyLogin().toObservable();
    }

    private void requestDailyLogin() {

        addDisposable(getRequest()
                .subscribe(model -> {

                    UiState uiState = model.getUiState();

                    // The state is published first, so the placeholder changes before the success
                    // or error observer runs; other states only update this stream. setValue works
                    // only on the main thread, so emissions must arrive there.
                    mLoadingStatus.setValue(uiState);

                    if (uiState == UiState.SUCCESS) {
                        mDailyReward.setValue(model.getModel());
                    } else if (uiState == UiState.ERROR) {
                        mError.setValue(model.getErrorModel());
                    }
                }, e -> {
                    // A stream error is rethrown instead of reaching mError; only UiModels in
                    // ERROR state feed the error observer.
                    throw new OnErrorNotImplementedException(e);
                }));
    }

    //// UI REQUEST
    void refresh() {
        requestDailyLogin();
    }

    //// UI OBSERVER
    LiveData<JsonDailyReward> getDailyReward() {
        return mDailyReward;
    }

    LiveData<ErrorModel> getError() {
        return mError;
    }

    //// MANAGER LOADING STATUS
    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public void startFetch() {
        // A null state means no request has produced a result yet; once any state is set, later
        // calls do nothing.
        UiState uiState = mLoadingStatus.getValue();
        if (uiState == null) {
            requestDailyLogin();
        }
    }
}
