/*
 * Loads the user's earnings and exposes them, the loading state and a refreshing flag as LiveData.
 * User ids flow through a BehaviorSubject that is switch-mapped to a repository request. Each
 * UiModel the request emits updates the LiveData. The constructor subscribes at once, but nothing
 * is fetched until requestUserEarning pushes an id. refresh builds a new subscription, and because
 * the subject replays its last id, the fetch repeats for that id.
 */
package com.valrario.tipsterpro.ui.earning;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonEarning;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class EarningMainViewModel extends RxAndroidViewModel {
    private final UserRepository mUserRepository;
    /**
     * The subject replays its latest id to every new subscriber, which is what lets request()
     * fetch again without being given the id.
     */
    private final BehaviorSubject<String> mUserIdSubject = BehaviorSubject.create();

    private final MutableLiveData<JsonEarning> mEarning = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private Disposable mRequestDisposable;

    @Inject
    public EarningMainViewModel(Application application,
                                UserRepository userRepoistory) {
        super(application);

        mUserRepository = userRepoistory;

        initRequest();
    }

    /**
     * The repository call takes no user id, so the id pushed through the subject only triggers the
     * request and does not select whose earnings are loaded.
     */
    private Observable<UiModel<JsonEarning, Void>> getRequest() {
        return mUserRepository.getEarning()
                .toObservable();
    }

    private void initRequest() {
        request(false);
    }

    /**
     * Each call replaces the subscription of the previous call.
     */
    private void request(boolean isRefresh) {
        // Disposing the old subscription first keeps a single stream writing to the LiveData
        // fields.
        if (mRequestDisposable != null) mRequestDisposable.dispose();
        // switchMap drops a request still in flight when a new id arrives, so only the latest id's
        // results are delivered.
        addDisposable(mRequestDisposable = mUserIdSubject
                .switchMap(userId -> getRequest())
                .subscribe(model -> {
                    UiState state = model.getUiState();
                    // During a refresh, LOADING only sets the refreshing flag, and mLoadingStatus
                    // keeps its previous value. For example, after SUCCESS a refresh emits LOADING
                    // and then SUCCESS, and the loading state never leaves SUCCESS.
                    if (isRefresh && state == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);
                    mLoadingStatus.setValue(state);

                    // Any state other than success leaves the last earnings in place.
                    if (state != UiState.SUCCESS) {
                        return;
                    }

                    mEarning.setValue(model.getModel());
                }, error -> {
                    // A stream error is rethrown instead of being turned into a UI state.
                    throw new OnErrorNotImplementedException(error);
                }));
    }

    private void setSubject(String id) {
        mUserIdSubject.onNext(id);
    }

    void requestUserEarning(String id) {
        // Once any state has been recorded, later calls are ignored. Before the first emission the
        // state is still null, so a second call pushes the id again and restarts the request.
        UiState state = mLoadingStatus.getValue();
        if (state != null) return;

        setSubject(id);
    }

    /**
     * The mutable type is returned, so callers in this package could also set the value.
     */
    MutableLiveData<JsonEarning> getEarningData() {
        return mEarning;
    }

    LiveData<UiState> getLoadingState() {
        return mLoadingStatus;
    }

    public void refresh(boolean isRefresh) {
        request(isRefresh);
    }
}
