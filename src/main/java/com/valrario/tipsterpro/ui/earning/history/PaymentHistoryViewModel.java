/*
 * Loads a user's payment history one page at a time from UserRepository and publishes it as
 * LiveData: the list so far, a loading status for the placeholder, a swipe refreshing flag and a
 * loading-more flag. A BehaviorSubject holds the user id; the first request is subscribed in the
 * constructor but fetches nothing until onUserIdChanged pushes an id. refresh resets paging and
 * resubscribes, which replays the last id and fetches page 0 again, while loadMore appends the
 * page at mPage to the current list. Each successful non-empty page advances mPage by one.
 */
package com.valrario.tipsterpro.ui.earning.history;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonPaymentHistoryDetail;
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

public class PaymentHistoryViewModel extends RxAndroidViewModel {
    /**
     * Keeps the latest user id, so each resubscription in request starts a new fetch for it at
     * once.
     */
    private final BehaviorSubject<String> mUserIdSubject = BehaviorSubject.create();
    private Disposable mRequestDisposable;
    private Disposable mLoadMoreDisposable;

    private final UserRepository mUserRepository;
    private final MutableLiveData<List<JsonPaymentHistoryDetail>> mHistory =
            new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();

    /**
     * Index of the next page to fetch; 0 means no page has loaded yet.
     */
    private int mPage = 0;
    /**
     * Page size sent with every request; the see-all screen sets it to 14 before the first
     * request.
     */
    private int mLimit = 6;

    @Inject
    public PaymentHistoryViewModel(Application application, UserRepository userRepository) {
        super(application);
        mUserRepository = userRepository;
        initRequest();
    }

    private Observable<UiModel<List<JsonPaymentHistoryDetail>, Void>> getRequest(int page) {
        return mUserRepository.getPaymentHistory(page, mLimit).toObservable();
    }

    private void initRequest() {
        request(false);
    }

    private void request(boolean showRefreshProgress) {
        // Paging restarts at 0 before the user id is replayed into getRequest below.
        mPage = 0;
        if (mRequestDisposable != null) {
            mRequestDisposable.dispose();
        }
        // A running page load is cancelled and its flag cleared, so the adapter removes its
        // loading row.
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        addDisposable(mRequestDisposable =
                mUserIdSubject
                        .switchMap(userId-> getRequest(mPage))
                        .subscribe(historyUiModel -> {
                                    UiState uiState = historyUiModel.getUiState();
                                    // With showRefreshProgress false, LOADING falls to the else
                                    // branch and reaches the placeholder through mLoadingStatus;
                                    // with true it only turns the swipe spinner on.
                                    if (showRefreshProgress && uiState == UiState.LOADING) {
                                        mIsRefreshing.setValue(true);
                                    } else {
                                        mIsRefreshing.setValue(false);
                                        if (uiState == UiState.SUCCESS) {
                                            List<JsonPaymentHistoryDetail> history = historyUiModel.getModel();
                                            // An empty page sets EMPTY and leaves mHistory and
                                            // mPage unchanged.
                                            if (CollectionsUtils.isEmpty(history)) {
                                                mLoadingStatus.setValue(UiState.EMPTY);
                                            } else {
                                                mLoadingStatus.setValue(UiState.SUCCESS);
                                                mHistory.setValue(history);
                                                // Example: with limit 6 the first request asks for
                                                // page 0; once it succeeds mPage is 1, so the next
                                                // loadMore asks for page 1.
                                                mPage++;
                                            }
                                        } else {
                                            mLoadingStatus.setValue(uiState);
                                        }
                                    }
                                },
                                error -> {
                                    // Errors are not handled here; rethrow them.
                                    throw new OnErrorNotImplementedException(error);
                                }
                        ));
    }


    private void setSubject(String userId) {
        mUserIdSubject.onNext(userId);
    }

    /**
     * Read by getRequest on each call, so it only affects requests made after it is set.
     */
    void setLimit(@Nonnull int limit) {
        this.mLimit = limit;
    }

    void onUserIdChanged(String userId) {
        // Once a loading status is set, the request has already been made.
        if (mLoadingStatus.getValue() != null) {
            return;
        }
        setSubject(userId);
    }

    LiveData<List<JsonPaymentHistoryDetail>> getHistory() {
        return mHistory;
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

    public void loadMore() {
        // There is nothing to append to until the first page has loaded.
        if (mHistory.getValue() == null) {
            return;
        }
        Boolean isLoadingMore = mIsLoadingMore.getValue();
        if (isLoadingMore != null && isLoadingMore) {
            return;
        }
        // The disposable is kept so request can cancel this load when a refresh starts.
        addDisposable(mLoadMoreDisposable = getRequest(mPage).subscribe(
                historyUiModel -> {
                    UiState uiState = historyUiModel.getUiState();
                    if (uiState == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                    } else {
                        mIsLoadingMore.setValue(false);
                        if (uiState == UiState.SUCCESS) {
                            List<JsonPaymentHistoryDetail> history = mHistory.getValue();
                            List<JsonPaymentHistoryDetail> more =
                                    historyUiModel.getModel();
                            if (history != null && more != null) {
                                // The new entries are appended to the same list object, and
                                // setValue republishes it so observers rebuild their rows from the
                                // longer list.
                                history.addAll(more);
                                mHistory.setValue(history);
                                mPage++;
                            }
                        }
                    }
                },
                error -> {
                    // Errors are not handled here; rethrow them.
                    throw new OnErrorNotImplementedException(error);
                }
        ));
    }


    public void refresh(boolean force) {
        request(force);
    }
}
