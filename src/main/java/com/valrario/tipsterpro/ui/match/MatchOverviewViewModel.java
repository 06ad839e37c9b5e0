/*
 * Loads one match overview from MatchRepository and exposes the result, the loading state and a
 * refresh flag as LiveData. Match ids flow through a BehaviorSubject that one subscription,
 * created in the constructor and replaced on each refresh, switch-maps to repository requests;
 * nothing is fetched until loadMatch pushes the first id.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonMatchOverview;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class MatchOverviewViewModel extends RxAndroidViewModel {

    private final MatchRepository mMatchRepository;
    /**
     * Replays the latest id to each new subscription, which lets refresh re-run the last request
     * without being given the id again.
     */
    private final BehaviorSubject<String> mMatchIdSubject = BehaviorSubject.create();
    private final MutableLiveData<JsonMatchOverview> mOverview = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private Disposable mRequestDisposable;

    @Inject
    MatchOverviewViewModel(Application application, MatchRepository matchRepository) {
        super(application);
        mMatchRepository = matchRepository;
        initRequest();
    }

    private Observable<UiModel<JsonMatchOverview, Void>> getRequest(String matchId) {
        return mMatchRepository.getOverview(getApplication(), matchId).toObservable();
    }

    private void initRequest() {
        request(false);
    }

    private void request(boolean isRefresh) {
        // Dispose the previous stream first so only one subscription reacts to responses.
        if (mRequestDisposable != null) { mRequestDisposable.dispose(); }
        Disposable d = mMatchIdSubject
        .switchMap(this::getRequest)
        .subscribe(r -> {
            // With the indicator, LOADING only turns the spinner on and leaves the loading status,
            // and so the shown content, alone; refresh(true) giving LOADING then SUCCESS sets
            // refreshing true, then false with status SUCCESS and the new overview.
            if (isRefresh && r.getUiState() == UiState.LOADING) {
                mIsRefreshing.setValue(true);
            } else {
                mIsRefreshing.setValue(false);
                if (r.getUiState() == UiState.SUCCESS) {
                    mLoadingStatus.setValue(UiState.SUCCESS);
                    mOverview.setValue(r.getModel());
                } else {
                    mLoadingStatus.setValue(r.getUiState());
                }
            }
        }, err -> {
            throw new OnErrorNotImplementedException(err);
        });
        mRequestDisposable = d;
        addDisposable(d);
    }

    private void setSubject(String matchId) {
        mMatchIdSubject.onNext(matchId);
    }

    void loadMatch(String matchId) {
        UiState uiState = mLoadingStatus.getValue();
        // A non-null status means a response already arrived for this ViewModel, so later calls,
        // even with another id, are ignored.
        if (uiState != null) { return; }
        setSubject(matchId);
    }

    MutableLiveData<JsonMatchOverview> getOverview() {
        return mOverview;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getIsRefreshing() {
        return mIsRefreshing;
    }

    public void refresh(boolean showRefreshingIndicator) {
        request(showRefreshingIndicator);
    }
}
