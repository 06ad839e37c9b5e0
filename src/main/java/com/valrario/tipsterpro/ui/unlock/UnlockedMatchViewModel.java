/*
 * Loads the user's unlocked matches page by page from UnlockRepository and exposes the list, the
 * status and the refresh and paging flags as LiveData. startFetch runs the first load once,
 * refresh reloads page 0 and replaces the list, and loadMore appends the page held in mPage. A
 * non-empty first page sets mPage to 1 and each successful loadMore advances it.
 */
package com.valrario.tipsterpro.ui.unlock;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.common.UnlockTipsStatus;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonUnlockedMatch;
import com.valrario.tipsterpro.io.model.JsonUnlockedTipsData;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UnlockRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

import javax.inject.Inject;

public class UnlockedMatchViewModel extends RxAndroidViewModel {
    private final MutableLiveData<List<JsonUnlockedMatch>> mMatches = new MutableLiveData<>();
    private final MutableLiveData<UnlockTipsStatus> mMatchesError = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    /**
     * Its last value gates loadMore: while it is true, further loadMore calls are ignored.
     */
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    private int mPage = 0;

    /**
     * Kept apart from the general disposables so a reload can cancel only the paging request that
     * is in flight.
     */
    private Disposable mLoadMoreDisposable;

    private final UnlockRepository mUnlockRepository;

    @Inject
    UnlockedMatchViewModel(Application application, UnlockRepository unlockRepository) {
        super(application);
        mUnlockRepository = unlockRepository;

    }

    private Observable<UiModel<JsonUnlockedTipsData, ErrorModel>> getRequest(int page) {
        return mUnlockRepository.getUnlockedTips(getApplication(), page).toObservable();
    }

    private void initRequest() {
        requestUnlockedMatch(false);
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void requestUnlockedMatch(boolean isRefreshClick) {
        // Both the first load and a refresh restart from page 0. Earlier paging progress is
        // dropped only once that page has loaded.
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            // Disposing stops an older page from being appended after page 0 has replaced the
            // list. Resetting the flag matters because a cancelled request never sends the value
            // false, and a flag left true would block loadMore for good.
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        addDisposable(getRequest(0)
                .subscribe(uiModel -> {
                    UiState status = uiModel.getUiState();

                    // On a user refresh, LOADING only turns on the refresh spinner and leaves
                    // mLoadingStatus alone, so the current list stays visible. On the first load,
                    // LOADING falls through to the else branch below.
                    if (isRefreshClick && status == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);

                    if (status == UiState.SUCCESS) {
                        JsonUnlockedTipsData model = uiModel.getModel();
                        List<JsonUnlockedMatch> jsonUnlockedMatches = model.getMatches();

                        // A null or empty list counts as EMPTY, and the response status is
                        // published with it. In that case mPage is reset to 0.
                        if (CollectionsUtils.isEmpty(jsonUnlockedMatches)) {
                            mPage = 0;
                            mLoadingStatus.setValue(UiState.EMPTY);
                            mMatchesError.setValue(model.getStatus());
                        } else {
                            mLoadingStatus.setValue(UiState.SUCCESS);
                            mMatches.setValue(jsonUnlockedMatches);
                            // Page 0 is done, so the next loadMore asks for page 1.
                            mPage = 1;
                        }
                    } else {
                        // A non-success state leaves mMatches and mPage as they were, so a failed
                        // refresh keeps the old list.
                        mLoadingStatus.setValue(status);
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    public void startFetch() {
        // Any published status, even LOADING, means a load has already started, so repeated calls
        // do nothing, and refresh is the way to reload.
        if (mLoadingStatus.getValue() != null) {
            return;
        }

        initRequest();
    }

    LiveData<UnlockTipsStatus> getMatchesError() {
        return mMatchesError;
    }

    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public LiveData<List<JsonUnlockedMatch>> getMatches() {
        return mMatches;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void loadMore() {
        List<JsonUnlockedMatch> value = mMatches.getValue();
        // Paging begins only after a first page has been published to mMatches.
        if (value == null) {
            return;
        }

        Boolean isLoadingMoreValue = mIsLoadingMore.getValue();
        if (isLoadingMoreValue != null && isLoadingMoreValue) {
            return;
        }

        addDisposable(mLoadMoreDisposable = getRequest(mPage)
                .subscribe(uiModel -> {
                    if (uiModel.getUiState() == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }
                    mIsLoadingMore.setValue(false);

                    UiState status = uiModel.getUiState();
                    // A failed page returns here without advancing mPage, so the next loadMore
                    // asks for the same page again.
                    if (status != UiState.SUCCESS) {
                        return;
                    }

                    List<JsonUnlockedMatch> values = mMatches.getValue();
                    List<JsonUnlockedMatch> responseData = uiModel.getModel().getMatches();
                    if (values != null && responseData != null) {
                        // The published list is extended in place and set again so observers are
                        // notified. Example: after the first load mPage is 1, and a successful
                        // loadMore appends page 1 and makes mPage 2. An empty page still advances
                        // mPage.
                        values.addAll(responseData);
                        mMatches.setValue(values);
                        mPage++;
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    public SingleLiveEvent<Boolean> isLoadingMore() {
        return mIsLoadingMore;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    public void refresh(boolean isRefreshClick) {
        requestUnlockedMatch(isRefreshClick);
    }
}
