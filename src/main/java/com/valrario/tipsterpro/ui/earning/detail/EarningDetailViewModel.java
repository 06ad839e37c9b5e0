/*
 * Loads a user's earning details one page at a time and publishes them through LiveData for the
 * list, the load status, the pull-to-refresh flag and a load-more flag. The constructor subscribes
 * through request() before any user id exists, so nothing is fetched until startLoading pushes an
 * id into mUserIdSubject. The switchMap then fetches page mPage and the first page replaces
 * mDetails. loadMore later appends further pages to that same list. refresh runs request() again,
 * which resets the page counter and, through the replayed user id, refetches at once.
 */
package com.valrario.tipsterpro.ui.earning.detail;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonEarningDetail;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.UserRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class EarningDetailViewModel extends RxAndroidViewModel {

    /**
     * A BehaviorSubject replays its latest user id to each new subscriber, so a refresh can
     * resubscribe and refetch without startLoading being called again.
     */
    private final BehaviorSubject<String> mUserIdSubject = BehaviorSubject.create();

    private final MutableLiveData<List<JsonEarningDetail>> mDetails = new MutableLiveData<>();

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    private final UserRepository mUserRepository;

    private Disposable mRequestDisposable;

    private Disposable mLoadMoreDisposable;

    /**
     * Counts the pages loaded so far and is also the page index of the next request. Example:
     * after the first page and two loadMore calls it is 3, so the next loadMore asks for page 3.
     */
    private int mPage = 0;

    private int mLimit = 6;

    @Inject
    public EarningDetailViewModel(Application application, UserRepository repository) {
        super(application);
        mUserRepository = repository;
        initRequest();
    }

    /**
     * mLimit is read on each call, so setLimit affects every request made after it, including the
     * first page if it is called before startLoading.
     */
    private Observable<UiModel<List<JsonEarningDetail>, Void>> getRequest(int page) {
        return mUserRepository.getEarningDetails(page, mLimit).toObservable();
    }

    private void initRequest() {
        request(false);
    }

    /**
     * The earlier subscription and any pending load-more are disposed first, so a late page cannot
     * be appended to a list that is being reloaded. The load-more flag is cleared by hand because
     * the disposed subscriber will never emit its false.
     */
    private void request(boolean isRefresh) {
        if (mRequestDisposable != null) {
            mRequestDisposable.dispose();
        }
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        mPage = 0;
        // mPage is read when the user id arrives, which happens after the reset to 0. A new user
        // id switches away from the previous user's pending request.
        mRequestDisposable = mUserIdSubject.switchMap(userId -> getRequest(mPage))
                .subscribe(model -> {
                    UiState uiState = model.getUiState();
                    // During a refresh, LOADING only turns the refresh indicator on and leaves
                    // mLoadingStatus as it was, so the current list stays shown. Every other state
                    // turns the indicator off.
                    if (isRefresh && uiState == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    } else {
                        mIsRefreshing.setValue(false);
                    }
                    if (uiState == UiState.SUCCESS) {
                        List<JsonEarningDetail> details;
                        details = model.getModel();
                        // An empty first page reports EMPTY and leaves both mDetails and mPage
                        // unchanged.
                        if (CollectionsUtils.isEmpty(details)) {
                            mLoadingStatus.setValue(UiState.EMPTY);
                            return;
                        }
                        mLoadingStatus.setValue(UiState.SUCCESS);
                        mDetails.setValue(details);
                        mPage++;
                    } else {
                        mLoadingStatus.setValue(uiState);
                    }
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });
        addDisposable(mRequestDisposable);
    }

    private void setSubject(String userId) {
        mUserIdSubject.onNext(userId);
    }

    void setLimit(@Nonnull int limit) {
        mLimit = limit;
    }

    void startLoading(String userId) {
        // Only the first call starts loading; later calls are ignored once a status exists.
        UiState state = mLoadingStatus.getValue();
        if (state != null) {
            return;
        }
        setSubject(userId);
    }

    LiveData<List<JsonEarningDetail>> getDetails() {
        return mDetails;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getRefreshing() {
        return mIsRefreshing;
    }

    public LiveData<Boolean> isLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * Needs a first page already in mDetails, and is skipped while an earlier load-more is in
     * flight. A LOADING emission sets that flag; any later state clears it.
     */
    public void loadMore() {
        List<JsonEarningDetail> earningDetails = mDetails.getValue();
        if (earningDetails == null) {
            return;
        }
        Boolean isLoading = mIsLoadingMore.getValue();
        if (isLoading != null && isLoading) {
            return;
        }
        mLoadMoreDisposable = getRequest(mPage)
                .subscribe(model -> {
                    UiState uiState = model.getUiState();
                    if (uiState == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    } else {
                        mIsLoadingMore.setValue(false);
                    }
                    if (uiState != UiState.SUCCESS) {
                        return;
                    }
                    List<JsonEarningDetail> currentDetails = mDetails.getValue();
                    List<JsonEarningDetail> newDetails = model.getModel();
                    if (currentDetails == null || newDetails == null) {
                        return;
                    }
                    // The new page is appended to the list instance that mDetails already holds.
                    // Setting that list back notifies observers. mPage then advances even when the
                    // page held no items.
                    currentDetails.addAll(newDetails);
                    mDetails.setValue(currentDetails);
                    mPage++;
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });
        addDisposable(mLoadMoreDisposable);
    }

    public void refresh(boolean isRefresh) {
        request(isRefresh);
    }
}
