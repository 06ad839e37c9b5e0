/*
 * Loads a user's prediction data page by page and exposes it as LiveData, along with its load
 * state, a pull-to-refresh flag and a load-more flag. A BehaviorSubject holds the current user id,
 * and requestPrediction subscribes to it through switchMap. Each new id, and each refresh that
 * re-subscribes, therefore fetches page 0 from UserRepository. loadMore fetches the next page for
 * the latest id and appends its closed predictions onto the list already held. Both paths share
 * mPage, which goes up by one after each successful page, so loadMore does nothing until a first
 * page has succeeded.
 */
package com.valrario.tipsterpro.ui.user;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonBetSlip;
import com.valrario.tipsterpro.io.model.JsonUserPrediction;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

public class UserPredictionViewModel extends RxAndroidViewModel {

    private final UserRepository mUserRepository;

    /**
     * Replays the latest id to each new subscriber, so re-subscribing in requestPrediction fetches
     * the same user again without another setUserId call.
     */
    private final BehaviorSubject<String> mUserId = BehaviorSubject.create();

    private final MutableLiveData<JsonUserPrediction> mPrediction = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    /**
     * Checked in loadMore so that a second page request is skipped while one is still loading.
     */
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    /**
     * Index of the next page to request, where 0 is the first page. For example, after the first
     * load and two successful load-mores it is 3.
     */
    private int mPage = 0;

    /**
     * Disposed before each new requestPrediction, so only one chain listens to mUserId at a time.
     */
    private Disposable mRequestDisposable;

    private Disposable mLoadMoreDisposable;

    @Inject
    UserPredictionViewModel(Application application, UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
        // Subscribes at construction, but no request is made until setUserId pushes an id into
        // mUserId.
        initRequest();
    }

    private Observable<UiModel<JsonUserPrediction, Void>> getRequest(String userId, int page) {
        return mUserRepository.getPredictionWithLimit(getApplication(), userId, page).toObservable();
    }

    private void initRequest() {
        requestPrediction(false);
    }

    /**
     * When isRefresh is true, LOADING goes to mIsRefreshing only, so a swipe refresh does not
     * overwrite mLoadingStatus with LOADING.
     */
    private void requestPrediction(boolean isRefresh) {
        // Reset current page tracker when doing a new request
        mPage = 0;
        if (mRequestDisposable != null) {
            mRequestDisposable.dispose();
        }
        // A pending page append is cancelled so it cannot add items onto a list that is being
        // replaced. The flag is cleared here because that append's callback will no longer run.
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        // mPage is read inside switchMap when each id arrives, so the request triggered by
        // setUserId sees the page reset to 0.
        mRequestDisposable = mUserId
                .switchMap(userId -> getRequest(userId, mPage))
                .subscribe(model -> {
                    UiState uiState = model.getUiState();
                    // For example, a refresh emits LOADING and then SUCCESS. The first sets
                    // mIsRefreshing to true; the second sets it to false, publishes SUCCESS and
                    // the model, and moves mPage from 0 to 1.
                    if (isRefresh && uiState == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                    }
                    else {
                        mIsRefreshing.setValue(false);
                        mLoadingStatus.setValue(uiState);
                        if (uiState == UiState.SUCCESS) {
                            mPrediction.setValue(model.getModel());
                            mPage++;
                        }
                    }
                }, throwable -> {
                    // error will not be propagated anymore. this is the final error
                    throw new OnErrorNotImplementedException(throwable);
                });
        addDisposable(mRequestDisposable);
    }

    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public LiveData<JsonUserPrediction> getPrediction() {
        return mPrediction;
    }

    public LiveData<Boolean> isLoadingMore() {
        return mIsLoadingMore;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    /**
     * Returns early when no first page exists yet or a page is already loading. It mutates the
     * held JsonUserPrediction's closed-prediction list in place and sets the same object again so
     * that observers are notified.
     */
    public void loadMore() {
        JsonUserPrediction userPrediction = mPrediction.getValue();
        if (userPrediction == null) {
            return;
        }
        Boolean isLoadingMore = mIsLoadingMore.getValue();
        if (isLoadingMore != null && isLoadingMore) {
            return;
        }
        // Uses the id last pushed to mUserId and the current mPage, for example page 1 right after
        // the first load.
        addDisposable(mLoadMoreDisposable =
                getRequest(mUserId.getValue(), mPage).subscribe(model -> {
                    UiState uiState = model.getUiState();

                    // LOADING only raises the flag; every other state clears it, and only SUCCESS
                    // goes on to merge.
                    if (uiState == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }

                    mIsLoadingMore.setValue(false);

                    if (uiState != UiState.SUCCESS) {
                        return;
                    }

                    List<JsonBetSlip> currentClosedPredictions = userPrediction.getClosedPredictions();
                    List<JsonBetSlip> newPredictions = model.getModel().getClosedPredictions();

                    // Concatenate existing and new list
                    if (currentClosedPredictions != null && newPredictions != null) {
                        // If either list is null, nothing is merged and mPage stays the same, so
                        // the next loadMore asks for the same page again.
                        currentClosedPredictions.addAll(newPredictions);
                        mPrediction.setValue(userPrediction);
                        mPage++;
                    }
                }, throwable -> {
                    // error will not be propagated anymore. this is the final error
                    throw new OnErrorNotImplementedException(throwable);
                })
        );
    }

    public void refresh(boolean hasUserSwipeRefresh) {
        requestPrediction(hasUserSwipeRefresh);
    }

    public void setUserId(String userId) {
        // Reset before onNext so that the switchMap request for the new user starts at page 0.
        mPage = 0;
        mUserId.onNext(userId);
    }

    /**
     * Acts only while no state has been published yet. After that, calls are ignored even when
     * they pass a different id; setUserId switches user unconditionally.
     */
    public void startFetch(String userId) {
        // Skip if a loading status has already been received
        if (mLoadingStatus.getValue() != null) {
            return;
        }
        setUserId(userId);
    }

}
