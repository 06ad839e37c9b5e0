/*
 * View model that loads notices from NoticeRepository and publishes the results through three
 * LiveData values: the notice list, the load status and a swipe-refresh flag. Both loadIfNeeded
 * and refresh go through request. request subscribes to the repository stream and maps each
 * emitted UiModel onto those values.
 */
package com.valrario.tipsterpro.ui.notice;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.NoticeRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

import javax.inject.Inject;

public class NoticeViewModel extends RxAndroidViewModel {

    private final NoticeRepository mNoticeRepository;
    private final MutableLiveData<List<JsonNotice>> mItems = new MutableLiveData<>();
    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    @Inject
    NoticeViewModel(Application application, NoticeRepository repository) {
        super(application);
        mNoticeRepository = repository;
    }

    private Observable<UiModel<List<JsonNotice>, Void>> getRequest() {
        return mNoticeRepository.getNotice(getApplication()).toObservable();
    }

    private void request(final boolean isSwipeRefresh) {
        addDisposable(getRequest().subscribe(model -> {

            // During a swipe refresh, a LOADING emission only turns on the refreshing flag and
            // leaves the status alone; any other emission, swipe or not, turns the flag off.
            if (isSwipeRefresh && model.getUiState() == UiState.LOADING) {
                mIsRefreshing.setValue(true);
                return;
            } else {
                mIsRefreshing.setValue(false);
            }

            // The status is set to SUCCESS before the items, so status observers see it first.
            if (model.getUiState() == UiState.SUCCESS) {
                mLoadingStatus.setValue(UiState.SUCCESS);
                mItems.setValue(model.getModel());
            } else {
                mLoadingStatus.setValue(model.getUiState());
            }
        }, throwable -> {
            throw new OnErrorNotImplementedException(throwable);
        }));
    }

    void loadIfNeeded() {
        // The status is null only until the first emission arrives, so any earlier result, even
        // LOADING or ERROR, blocks a repeated load; refresh requests regardless.
        if (mLoadingStatus.getValue() != null) {
            return;
        }
        request(false);
    }

    MutableLiveData<List<JsonNotice>> getItems() {
        return mItems;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    LiveData<Boolean> getRefreshing() {
        return mIsRefreshing;
    }

    public void refresh(boolean isSwipeRefresh) {
        request(isSwipeRefresh);
    }
}
