/*
 * Backs a paged list of the users who follow, or are followed by, one user, publishing the results
 * to the screen through LiveData. startFetch records the list type and pushes the user id into a
 * BehaviorSubject. requestUsers subscribes to that subject and fetches page 0 for the latest id,
 * and refresh resubscribes to fetch page 0 again. loadMore requests the next page and appends it
 * to the list already held. Page counting, the refresh and load-more flags, and the two request
 * handles are shared by these calls, so a reset must cancel any load-more still running.
 */
package com.valrario.tipsterpro.ui.follow;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.android.common.utils.CollectionsUtils;
import com.valrario.tipsterpro.common.SingleLiveEvent;
import com.valrario.tipsterpro.io.model.JsonUser;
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

public class FollowViewModel extends RxAndroidViewModel {

    private final UserRepository mUserRepository;

    /**
     * Keeps the last user id. Because a BehaviorSubject replays it to each new subscriber,
     * requestUsers can resubscribe on refresh and refetch page 0 at once. No request runs until
     * the first id is pushed.
     */
    private final BehaviorSubject<String> mUserIdSubject = BehaviorSubject.create();
    private final MutableLiveData<List<JsonUser>> mUsers = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();
    /**
     * Read by loadMore to block a second load-more while one is running. requestUsers clears it
     * when it cancels one.
     */
    private final SingleLiveEvent<Boolean> mIsLoadingMore = new SingleLiveEvent<>();
    /**
     * Index of the next page to request. requestUsers resets it to 0, and it advances only
     * after a non-empty successful page.
     */
    private int mPage = 0;
    /**
     * Stays null until startFetch runs. getFollowRequest treats any value other than FOLLOWING,
     * null included, as the followers list.
     */
    private FollowIntent.FollowLanding mFollowType;
    /**
     * Handles to the page-0 stream and the last load-more, so requestUsers can cancel both before
     * starting over.
     */
    private Disposable mRequestDisposable;
    private Disposable mLoadMoreDisposable;

    @Inject
    FollowViewModel(Application application
            , UserRepository userRepository) {
        super(application);

        mUserRepository = userRepository;

        // The constructor subscribes right away, but the subject holds no id yet, so the first
        // fetch waits for startFetch.
        initRequest();
    }

    private Observable<UiModel<List<JsonUser>, Void>> getFollowRequest(String userId, int page) {
        // FOLLOWING picks the following request and every other value picks followers. The result
        // is turned into an Observable so switchMap can use it.
        return (mFollowType == FollowIntent.FollowLanding.FOLLOWING
                ? mUserRepository.getFollowingUsers(userId, page)
                : mUserRepository.getFollowerUsers(userId, page)).toObservable();
    }

    private void initRequest() {
        requestUsers(false);
    }

    private void requestUsers(boolean isRefresh) {
        // Drops the previous page-0 stream so two subscriptions never write to the same LiveData.
        if (mRequestDisposable != null) mRequestDisposable.dispose();
        // A load-more still running would append its page to the reset list and advance mPage.
        // Cancelling it here prevents that, and clearing the flag removes its loading row.
        if (mLoadMoreDisposable != null && !mLoadMoreDisposable.isDisposed()) {
            mLoadMoreDisposable.dispose();
            mIsLoadingMore.setValue(false);
        }
        // Must be reset before subscribing, because the replayed id reaches switchMap at once and
        // reads mPage there.
        mPage = 0;

        addDisposable(mRequestDisposable = mUserIdSubject
                .switchMap(userId -> {
                    return getFollowRequest(userId, mPage);
                })
                .subscribe(model -> {
                    UiState state = model.getUiState();

                    // On a pull-to-refresh only the refresh indicator shows LOADING. With
                    // isRefresh false, LOADING goes to mLoadingStatus through the else branch
                    // instead.
                    if (isRefresh && state == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);

                    if (state == UiState.SUCCESS) {
                        List<JsonUser> users = model.getModel();
                        // An empty page sets EMPTY. mUsers keeps its previous value and mPage
                        // stays put.
                        if (CollectionsUtils.isEmpty(users)) {
                            mLoadingStatus.setValue(UiState.EMPTY);
                            return;
                        }

                        mLoadingStatus.setValue(UiState.SUCCESS);

                        mUsers.setValue(users);
                        // After page 0 succeeds, mPage becomes 1, so the next loadMore asks for
                        // page 1.
                        mPage ++;
                    } else {
                        mLoadingStatus.setValue(state);
                    }

                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    void setUserId(String userId) {
        this.mUserIdSubject.onNext(userId);
    }

    public LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public MutableLiveData<List<JsonUser>> getUsers() {
        return mUsers;
    }

    public LiveData<Boolean> isLoadingMore() {
        return mIsLoadingMore;
    }

    public LiveData<Boolean> isRefreshing() {
        return mIsRefreshing;
    }

    public void loadMore() {
        List<JsonUser> users = mUsers.getValue();
        // mUsers is set only after a non-empty first page, so null means there is nothing to
        // extend yet.
        if (users == null) return;

        Boolean isLoading = mIsLoadingMore.getValue();
        if (isLoading != null && isLoading) return;

        // Uses the subject's last id and the current page. For example, after two successful pages
        // mPage is 2, so this requests page 2.
        addDisposable(mLoadMoreDisposable = getFollowRequest(mUserIdSubject.getValue(), mPage)
                .subscribe(model -> {
                    UiState state = model.getUiState();

                    if (state == UiState.LOADING) {
                        mIsLoadingMore.setValue(true);
                        return;
                    }

                    mIsLoadingMore.setValue(false);

                    // A state other than SUCCESS only clears the indicator. The list and page stay
                    // as they are, so the next call retries the same page.
                    if (state != UiState.SUCCESS) return;

                    List<JsonUser> currentUsers = mUsers.getValue();
                    List<JsonUser> moreUsers = model.getModel();

                    if (currentUsers != null && moreUsers != null) {
                        // Appends in place to the list held by mUsers, then sets that same
                        // instance again so observers are notified.
                        currentUsers.addAll(moreUsers);
                        mUsers.setValue(currentUsers);
                        mPage ++;
                    }

                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                }));
    }

    /**
     * refresh(false) reloads page 0 with mLoadingStatus showing LOADING. refresh(true) shows the
     * refresh indicator instead.
     */
    public void refresh(boolean isRefresh) {
        requestUsers(isRefresh);
    }

    public void startFetch(String userId, FollowIntent.FollowLanding followType) {
        UiState state = mLoadingStatus.getValue();

        // mLoadingStatus stays null until the first response arrives, so this call is ignored once
        // any state has been published.
        if (state != null) return;

        // Must come before setUserId, because onNext runs switchMap, and with it getFollowRequest,
        // in the same call.
        this.mFollowType = followType;
        setUserId(userId);
    }
}
