/*
 * Loads tips page by page for one TopTipsType and publishes them through LiveData. startFetch
 * stores the type and loads page zero once, refresh reloads page zero, and loadMore appends the
 * next page to the current list. The loading, refreshing and loading-more flags live in separate
 * LiveData. This lets the fragment show the placeholder, the swipe spinner or the trailing loading
 * row for each case.
 */
package com.valrario.tipsterpro.ui.tip.list;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;
import com.valrario.tipsterpro.ui.tip.TopTipsType;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

import javax.inject.Inject;

public class TipsListViewModel extends RxAndroidViewModel {

    private final MatchRepository mMatchRepository;
    private final MutableLiveData<List<JsonMatchTips>> mTipsList = new MutableLiveData<>();

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();
    private TopTipsType mTipsType;
    /**
     * Index of the next page to request. It is 1 after the first page loads and goes up by one
     * with each appended page.
     */
    private int mPage = 0;

    @Inject
    TipsListViewModel(Application application
            , MatchRepository matchRepository) {
        super(application);
        mMatchRepository = matchRepository;
    }

    private Observable<UiModel<List<JsonMatchTips>, Void>> getRequest(int page) {
        // Only TIPS_PRO uses the pro request; any other value, including null, requests free tips.
        if(mTipsType == TopTipsType.TIPS_PRO) {
            return mMatchRepository.getProTips(getApplication(), page).toObservable();
        }
        return mMatchRepository.getFreeTips(getApplication(), page).toObservable();
    }

    private void requestList(boolean isManualRefresh) {
        // Resetting to 0 makes a refresh start again from the first page. For example, after pages
        // 0 and 1, mPage is 2; refresh sets it to 0, and a successful result leaves it at 1.
        this.mPage = 0;
        addDisposable(getRequest(mPage)
                .subscribe(uiModel -> {
                    // During a manual refresh, LOADING only shows the spinner and leaves the
                    // loading status, and so the visible list, unchanged.
                    if (isManualRefresh && uiModel.getUiState() == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                    } else {
                        mIsRefreshing.setValue(false);

                        UiState state = uiModel.getUiState();
                        mLoadingStatus.setValue(state);

                        if (state == UiState.SUCCESS) {
                            mTipsList.setValue(uiModel.getModel());
                            mPage++;
                        }
                    }
                },
                error -> {
                    throw new OnErrorNotImplementedException(error);
                }));
    }

    LiveData<List<JsonMatchTips>> getTipsList() {
        return this.mTipsList;
    }

    public LiveData<UiState> getLoadingStatus() {
        return this.mLoadingStatus;
    }

    public LiveData<Boolean> isLoadingMore() {
        return this.mIsLoadingMore;
    }

    public LiveData<Boolean> isRefreshing() {
        return this.mIsRefreshing;
    }

    public void loadMore() {
        // Nothing is appended until a first page has been published.
        List<JsonMatchTips> oldData = mTipsList.getValue();
        if(oldData == null) {
            return;
        }

        Boolean isLoadingMore = mIsLoadingMore.getValue();
        if(isLoadingMore != null && isLoadingMore) {
            return;
        }

        // The page is captured so the result can be matched against mPage when it arrives.
        final int page = mPage;
        addDisposable(getRequest(page)
                .subscribe(uiModel -> {
                    // LOADING turns the loading row on; any later state turns it off.
                    if(uiModel.getUiState() == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }

                    mIsLoadingMore.setValue(false);

                    // A failed page leaves mPage as it is, so the next scroll retries the same
                    // page.
                    if(uiModel.getUiState() != UiState.SUCCESS) {
                        return;
                    }

                    List<JsonMatchTips> data = uiModel.getModel();
                    // A refresh started since this request replaces the list or resets mPage, so the
                    // page is then dropped.
                    if(data != null && mTipsList.getValue() == oldData && mPage == page) {
                        oldData.addAll(data);
                        // The same list object is set again so observers are notified of the
                        // appended tips.
                        mTipsList.setValue(oldData);
                        mPage++;
                    }
                },
                error -> {
                    throw new OnErrorNotImplementedException(error);
                }));

    }

    public void refresh(boolean isManualRefresh) {
        requestList(isManualRefresh);
    }

    public void startFetch(TopTipsType tipsType) {
        // A non-null status means a fetch already ran, so a recreated fragment calling this again
        // starts no new request and keeps the stored type.
        UiState state = mLoadingStatus.getValue();
        if(state != null) {
            return;
        }
        mTipsType = tipsType;
        requestList(false);
    }

}
