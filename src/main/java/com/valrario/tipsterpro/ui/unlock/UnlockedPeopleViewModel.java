/*
 * Loads the user's subscriptions from UnlockRepository and exposes them as three LiveData values:
 * the user list, a UiState for the placeholder, and a refreshing flag for the swipe spinner. Each
 * refresh, and a first startFetch, subscribes to a new request, and requestList maps every emitted
 * UiModel onto those values. startFetch fetches only while no state has been set, so a retained
 * view model does not fetch again.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

import javax.inject.Inject;

public class UnlockedPeopleViewModel extends RxAndroidViewModel {

    private final UnlockRepository mUnlockRepository;

    // LiveData objects
    private final MutableLiveData<List<JsonUser>> mUsers = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    @Inject
    UnlockedPeopleViewModel(Application application, UnlockRepository repository) {
        super(application);
        this.mUnlockRepository = repository;
    }

    private Observable<UiModel<List<JsonUser>, Void>> getRequest() {
        // Each call builds a new request, converted to an Observable.
        return mUnlockRepository.getSubscribeAll().toObservable();
    }

    /**
     * A LOADING emission during a swipe refresh only turns the spinner on and leaves the
     * placeholder state alone; every other emission turns the spinner off. SUCCESS with a null or
     * empty list becomes EMPTY without touching mUsers, so the last list stays, and any
     * non-SUCCESS state passes through unchanged. For example, refresh(true) emitting LOADING and
     * then SUCCESS with three users sets refreshing to true, then to false, then sets the list,
     * then SUCCESS.
     */
    private void requestList(boolean isRefresh) {
        // The subscription is registered with addDisposable. Stream errors are wrapped in
        // OnErrorNotImplementedException and thrown from the error callback.
        addDisposable(getRequest()
                .subscribe(model -> {
                    UiState state = model.getUiState();
                    if (isRefresh && state == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);

                    if (state == UiState.SUCCESS) {
                        List<JsonUser> data = model.getModel();
                        if (CollectionsUtils.isEmpty(data)) {
                            mLoadingStatus.setValue(UiState.EMPTY);
                        } else {
                            // The list goes first, so the screen has filtered it when SUCCESS
                            // arrives.
                            mUsers.setValue(data);
                            mLoadingStatus.setValue(UiState.SUCCESS);
                        }
                    } else {
                        mLoadingStatus.setValue(state);
                    }
                }, t -> { throw new OnErrorNotImplementedException(t); }));
    }

    // Getters
    // -----------------------------------------------------------------------------------------

    public LiveData<UiState> getLoadingStatus() {
        // Exposed as LiveData, so only this class sets values.
        return mLoadingStatus;
    }

    public LiveData<List<JsonUser>> getUsers() {
        return mUsers;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    // Action methods
    // -----------------------------------------------------------------------------------------

    public void refresh(boolean isRefresh) {
        // Always starts a new request, whatever the current state.
        requestList(isRefresh);
    }

    public void startFetch() {
        // On the first call the status is null and a request starts. Once any state is set, for
        // example on a retained view model after a configuration change, the call returns without
        // fetching.
        if (mLoadingStatus.getValue() != null) {
            return;
        }

        requestList(false);
    }
}
