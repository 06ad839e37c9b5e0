/*
 * Loads the bettable matches for a date and exposes the result to the fragment as LiveData. Dates
 * sent through setDate enter a BehaviorSubject, and switchMap turns each date into a repository
 * request, dropping the previous request's results when a new date arrives. The subscriber splits
 * each UiModel into the matches, the loading status and the refresh flag. The subscription starts
 * in the constructor, so nothing is requested until the first date arrives.
 */
package com.valrario.tipsterpro.ui.bet;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonBettableMatchesDate;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class BetMatchesViewModel extends RxAndroidViewModel {
    /**
     * A BehaviorSubject replays its latest date to each new subscription, so refreshMatches loads
     * the current date again without being given it.
     */
    private final BehaviorSubject<Long> mDateSubject = BehaviorSubject.create();
    private final MutableLiveData<JsonBettableMatchesDate> mMatchesDate = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private final MatchRepository mMatchRepository;
    private Disposable mRequestDisposable;

    @Inject
    BetMatchesViewModel(Application application, MatchRepository matchRepository) {
        super(application);
        mMatchRepository = matchRepository;

        initRequest();
    }

    private void initRequest() {
        requestMatches(false);
    }

    private void requestMatches(final boolean isRefreshing) {
        // The old subscription is disposed first so only one stream writes to the LiveData at a
        // time.
        if (mRequestDisposable != null) {
            mRequestDisposable.dispose();
        }
        Disposable disposable = mDateSubject.switchMap((Function<Long, ObservableSource<UiModel<JsonBettableMatchesDate, Void>>>) this::getRequest)
                .subscribe(model -> {
                    // Only a refresh started by a swipe turns its loading state into the spinner
                    // and leaves the loading status unchanged; any other state, including loading
                    // without a refresh, clears the spinner and goes to mLoadingStatus.
                    if (isRefreshing&& model.getUiState()== UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);
                    if (model.getUiState() == UiState.SUCCESS) {
                        mLoadingStatus.setValue(UiState.SUCCESS);
                        mMatchesDate.setValue(model.getModel());
                    } else {
                        mLoadingStatus.setValue(model.getUiState());
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });
        mRequestDisposable = disposable;
        addDisposable(disposable);
    }

    private Observable<UiModel<JsonBettableMatchesDate, Void>> getRequest(long dateTimestamp) {
        return  mMatchRepository.getBetMatches(getApplication(), dateTimestamp).toObservable();
    }

    void setInitialDate(long dateTimestamp) {
        // Any status means a request has already produced output for this view model, so the date
        // is not sent again.
        UiState uiState = mLoadingStatus.getValue();
        if (uiState != null) {
            return;
        }

        setDate(dateTimestamp);
    }

    void refreshMatches(boolean isRefreshing) {
        requestMatches(isRefreshing);
    }

    public void setDate(long dateTimestamp) {
        mDateSubject.onNext(dateTimestamp);
    }

    LiveData<JsonBettableMatchesDate> getMatchesDate() {
        return mMatchesDate;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getRefreshing() {
        return mIsRefreshing;
    }
}
