/*
 * Holds leaderboard state for LeaderBoardFragment as LiveData and loads it page by page from
 * LeaderBoardRepository, ITEM_PER_REQUEST users at a time. startFetch runs the first load once per
 * view model, refresh reloads page 0 together with the user's own ranking, and loadMore appends
 * the page held in mPage. Each request's UiModel stream is subscribed through addDisposable, and
 * its LOADING, SUCCESS and other states are turned into list, refreshing, loading-more and status
 * values.
 */
package com.valrario.tipsterpro.ui.leaderboard;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;
import com.valrario.tipsterpro.io.model.JsonMyLeaderBoard;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.LeaderBoardRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

import javax.inject.Inject;

public class LeaderBordViewModel extends RxAndroidViewModel {
    private static final int ITEM_PER_REQUEST = 10;
    private final MutableLiveData<List<JsonLeaderBoardUser>> mLeaderBoards = new MutableLiveData<>();
    private final MutableLiveData<JsonMyLeaderBoard> mMyLeaderBoard = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    private final LeaderBoardRepository mLeaderBoardRepository;

    /**
     * Next page to request: reset to 0 by requestLeaderBoard and raised after each successful
     * load, e.g. 1 after the first page and 2 after one loadMore.
     */
    private int mPage = 0;

    @Inject
    LeaderBordViewModel(
            Application application,
            LeaderBoardRepository leaderBoardRepository) {
        super(application);

        this.mLeaderBoardRepository = leaderBoardRepository;
    }

    private Observable<UiModel<List<JsonLeaderBoardUser>, Void>> getLeaderBoardsRequest(int page) {
        return mLeaderBoardRepository.getLeaderBoards(getApplication(), page, ITEM_PER_REQUEST)
                .toObservable();
    }

    private Observable<UiModel<JsonMyLeaderBoard, Void>> getMyLeaderBoardRequest() {
        return mLeaderBoardRepository.getMyLeaderBoard(getApplication())
                .toObservable();
    }

    private void initRequest() {
        requestLeaderBoard(false);
        requestMyLeaderBoard();
    }

    private void requestLeaderBoard(boolean showLoading) {
        mPage = 0;

        addDisposable(getLeaderBoardsRequest(mPage)
                .subscribe(listUiModel -> {
                    // Only with showLoading does a LOADING emission turn the refresh indicator on;
                    // without it, LOADING falls through like any other non-success result and
                    // clears the list to null.
                    if (showLoading && listUiModel.getUiState() == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);
                    // Status becomes SUCCESS for every result that reaches here, which also makes
                    // later startFetch calls return early.
                    mLoadingStatus.setValue(UiState.SUCCESS);

                    if (listUiModel.getUiState() != UiState.SUCCESS) {
                        mLeaderBoards.setValue(null);
                        return;
                    }
                    mLeaderBoards.setValue(listUiModel.getModel());
                    mPage++;
                }, throwable -> {
                    // Stream errors are rethrown wrapped in OnErrorNotImplementedException instead
                    // of being handled here.
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    private void requestMyLeaderBoard() {
        addDisposable(getMyLeaderBoardRequest()
                .subscribe(myLeaderBoardUiModel -> {
                    UiState uiState = myLeaderBoardUiModel.getUiState();

                    // A LOADING emission keeps the previous own ranking; any other non-success
                    // state clears it to null.
                    if (uiState == UiState.LOADING) {
                        return;
                    }

                    if (uiState == UiState.SUCCESS) {
                        mMyLeaderBoard.setValue(myLeaderBoardUiModel.getModel());
                    } else {
                        mMyLeaderBoard.setValue(null);
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    LiveData<JsonMyLeaderBoard> getMyLeaderBoard() {
        return mMyLeaderBoard;
    }

    LiveData<List<JsonLeaderBoardUser>> getLeaderBoards() {
        return mLeaderBoards;
    }

    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public LiveData<Boolean> isLoadingMore() {
        return mIsLoadingMore;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    public void loadMore() {
        List<JsonLeaderBoardUser> value = mLeaderBoards.getValue();
        // With no list yet, because the first load is pending or the last load did not succeed,
        // there is nothing to append to.
        if (value == null) {
            return;
        }

        Boolean isLoadingMore = mIsLoadingMore.getValue();
        // Skips while a next-page request is still running.
        if (isLoadingMore != null && isLoadingMore) {
            return;
        }

        // The page number and list reference are captured so the result can be checked against a
        // refresh that ran meanwhile.
        final int page = mPage;
        addDisposable(getLeaderBoardsRequest(page)
                .subscribe(listUiModel -> {
                    if (listUiModel.getUiState() == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }

                    mIsLoadingMore.setValue(false);

                    UiState uiState = listUiModel.getUiState();
                    if (uiState != UiState.SUCCESS) {
                        return;
                    }

                    List<JsonLeaderBoardUser> currentList = mLeaderBoards.getValue();
                    List<JsonLeaderBoardUser> nextPage = listUiModel.getModel();

                    // If a refresh cleared or replaced the list meanwhile, this page is dropped.
                    if (currentList == null || nextPage == null
                            || currentList != value || page != mPage) {
                        // For example, loadMore captures page 1; a refresh then resets mPage to 0
                        // and its success sets it back to 1 with a new list, so the page matches
                        // but the list reference differs and the result is dropped.
                        return;
                    }

                    // The current list is extended in place and posted again so observers see the
                    // longer list; mPage then points at the next page.
                    currentList.addAll(nextPage);
                    mLeaderBoards.setValue(currentList);
                    mPage++;

                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    public void refresh(boolean showLoading) {
        requestLeaderBoard(showLoading);
        requestMyLeaderBoard();
    }

    public void startFetch() {
        UiState loadingStatus = mLoadingStatus.getValue();

        // mLoadingStatus stays null until requestLeaderBoard gets its first non-loading result, so
        // a recreated view that reuses this view model does not fetch again.
        if (loadingStatus != null) {
            return;
        }

        initRequest();
    }
}
