/*
 * Fetches a match's odds through MatchRepository and exposes them as LiveData, along with a
 * loading status and a refresh flag. The constructor subscribes to a subject of match ids, and
 * loadMatch pushes the id once. Each id is switched into a repository request. refresh disposes
 * the running subscription and subscribes again, and the subject replays its last id so the odds
 * are fetched anew.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class MatchOddsViewModel extends RxAndroidViewModel {

    final MatchRepository matchRepository;

    private final BehaviorSubject<String> mMatchIdSubject = BehaviorSubject.create();

    private final MutableLiveData<JsonMatchOdds> mOdds = new MutableLiveData<>();

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    /**
     * Current subscription, kept so request() can cancel it before starting another.
     */
    private Disposable mRequestDisposable;

    @Inject
    MatchOddsViewModel(Application application, MatchRepository matchRepository) {
        super(application);

        this.matchRepository = matchRepository;

        initRequest();
    }

    private Observable<UiModel<JsonMatchOdds, Void>> getRequest(String matchId) {

        return matchRepository
                .getOdds(matchId)
                .toObservable();
    }

    private void initRequest() {
        request(false);
    }

    private void request(boolean isRefreshing) {

        if (mRequestDisposable != null) mRequestDisposable.dispose();
        mRequestDisposable = mMatchIdSubject
                .switchMap(matchId -> getRequest(matchId))
                .subscribe(model -> {
                    // During a pull-to-refresh, LOADING only drives the spinner and leaves
                    // mLoadingStatus alone, so the odds stay shown.
                    if (isRefreshing && model.getUiState() == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);

                    // Non-success states go to mLoadingStatus and keep the last odds in mOdds.
                    if (model.getUiState() != UiState.SUCCESS) {
                        mLoadingStatus.setValue(model.getUiState());
                        return;
                    }

                    mLoadingStatus.setValue(UiState.SUCCESS);
                    mOdds.setValue(model.getModel());
                }, e -> {
                    // Errors that reach this subscriber are rethrown rather than turned into a
                    // UiState.
                    throw new OnErrorNotImplementedException(e);
                });
        // Also handed to addDisposable, on top of being kept in the field.
        addDisposable(mRequestDisposable);
    }

    private void setSubject(String matchId) {
        mMatchIdSubject.onNext(matchId);
    }

    void loadMatch(String matchId) {
        // Only the first call starts loading
        UiState loadingStatus = mLoadingStatus.getValue();
        if (null != loadingStatus) return;

        setSubject(matchId);
    }

    /**
     * Returned as MutableLiveData, so callers can also set the value.
     */
    MutableLiveData<JsonMatchOdds> getOdds() {
        return mOdds;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getIsRefreshing() {
        return mIsRefreshing;
    }

    public void refresh(boolean isRefreshing) {
        request(isRefreshing);
    }
}
