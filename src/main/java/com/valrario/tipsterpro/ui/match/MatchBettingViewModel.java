/*
 * Loads a match's tips page by page through MatchRepository and publishes them as LiveData, along
 * with loading, refresh and load-more flags. The constructor subscribes to a subject of match ids,
 * and loadMatch pushes the id into it once. Each id that arrives is switched into a repository
 * request for the current page. A stored first page raises mPage, so loadMore asks for the next
 * page with the last id and appends it to the held list. refresh resets the page, cancels both
 * running subscriptions and resubscribes, and the subject replays its last id so page 0 is fetched
 * again.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

public class MatchBettingViewModel extends RxAndroidViewModel {

    private final MatchRepository mMatchRepository;

    /**
     * As a BehaviorSubject it hands its latest id to each new subscriber, which is how request()
     * can refetch without loadMatch being called again.
     */
    private final BehaviorSubject<String> mMatchIdSubject = BehaviorSubject.create();

    private final MutableLiveData<List<JsonMatchTips>> mUserTips = new MutableLiveData<>();

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    /**
     * loadMore also reads this back to refuse a second load-more while one is still running.
     */
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    /**
     * Next page index to ask for. It is reset to 0 by request() and goes up by one after each
     * stored page: the first page moves it to 1, then loadMore fetches page 1 and moves it to 2.
     */
    private int mPage = 0;

    /**
     * Subscription of the id-driven first-page chain, kept so request() can cancel it before
     * subscribing again.
     */
    private Disposable mRequestDisposable;

    /**
     * Subscription of the latest loadMore call, kept so request() can cancel an append that would
     * mix with the reset list.
     */
    private Disposable mLoadMoreDisposable;

    @Inject
    MatchBettingViewModel(Application application,
                          MatchRepository matchRepository) {
        super(application);

        mMatchRepository = matchRepository;

        // Subscribes before any id exists, so nothing is fetched until loadMatch emits into the
        // subject.
        initRequest();
    }

    private Observable<UiModel<List<JsonMatchTips>, Void>> getRequest(String matchId, int page) {

        return mMatchRepository
                .getTips(getApplication(), matchId, page)
                .toObservable();
    }

    private void initRequest() {
        request(false);
    }

    /**
     * isRefreshing true means a pull-to-refresh, so LOADING goes to mIsRefreshing instead of
     * mLoadingStatus.
     */
    private void request(boolean isRefreshing) {
        mPage = 0;
        if (mRequestDisposable != null) mRequestDisposable.dispose();
        // The cancelled load-more can no longer clear its own flag, so it is lowered here to let
        // later loadMore calls through.
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        // switchMap reads mPage when an id arrives (0 after the reset above), and a newer id
        // cancels the request for an older one.
        addDisposable(mRequestDisposable = mMatchIdSubject
                .switchMap(matchId -> getRequest(matchId, mPage))
                .subscribe(model -> {
                    UiState uiState = model.getUiState();
                    // During a pull-to-refresh, LOADING only drives the spinner and leaves
                    // mLoadingStatus alone, so the current list stays on screen.
                    if (isRefreshing && uiState == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);
                    if (uiState != UiState.SUCCESS) {
                        mLoadingStatus.setValue(uiState);
                        return;
                    }

                    List<JsonMatchTips> tips = model.getModel();
                    // A successful result that CollectionsUtils counts as empty is reported as
                    // EMPTY, and mUserTips and mPage are left unchanged.
                    if (CollectionsUtils.isEmpty(tips)) {
                        mLoadingStatus.setValue(UiState.EMPTY);
                        return;
                    }

                    mLoadingStatus.setValue(UiState.SUCCESS);
                    mUserTips.setValue(tips);
                    mPage++;
                }, e -> {
                    // Errors that reach this subscriber are rethrown rather than turned into a
                    // UiState.
                    throw new OnErrorNotImplementedException(e);
                }));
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

    void loadMore() {
        List<JsonMatchTips> curTips = mUserTips.getValue();
        // There is nothing to extend until a first page has been stored.
        if (null == curTips) return;

        Boolean isLoadingMore = mIsLoadingMore.getValue();
        if (isLoadingMore != null && isLoadingMore) return;

        // A one-off request outside the subject chain, using the subject's last id and the current
        // mPage.
        addDisposable(mLoadMoreDisposable = getRequest(mMatchIdSubject.getValue(), mPage)
                .subscribe(model -> {
                    // LOADING only raises the flag. Every later state lowers it, and a non-SUCCESS
                    // state leaves the list as it was.
                    if (model.getUiState() == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }

                    mIsLoadingMore.setValue(false);

                    UiState uiState = model.getUiState();
                    if (uiState != UiState.SUCCESS) {
                        return;
                    }

                    List<JsonMatchTips> tips = mUserTips.getValue();
                    List<JsonMatchTips> newlyAdded = model.getModel();
                    if (null == tips || null == newlyAdded) return;

                    // Appends in place to the same list instance mUserTips holds, then sets it
                    // again so observers are notified.
                    tips.addAll(newlyAdded);
                    mUserTips.setValue(tips);
                    mPage++;
                }, e -> {
                    throw new OnErrorNotImplementedException(e);
                }));
    }

    LiveData<List<JsonMatchTips>> getUserTips() {
        return mUserTips;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getIsRefreshing() {
        return mIsRefreshing;
    }

    LiveData<Boolean> getIsLoadingMore() {
        return mIsLoadingMore;
    }

    public void refresh(boolean isRefreshing) {
        request(isRefreshing);
    }
}
