/*
 * Fetches a match's metadata through MatchRepository and exposes it as LiveData, along with a
 * loading status and a refresh flag. The constructor subscribes to a subject of match ids, and
 * loadMatch pushes the id once. Each id is switched into a repository request whose UiModel
 * updates the LiveData. refresh subscribes to the subject again, which replays its last id so the
 * metadata is fetched anew.
 */
package com.valrario.tipsterpro.ui.match;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class MatchMetadataViewModel extends RxAndroidViewModel {

    private final MatchRepository mMatchRepository;

    private final BehaviorSubject<String> mMatchIdSubject = BehaviorSubject.create();

    private final MutableLiveData<JsonMatchMetadata> mMetadata = new MutableLiveData<>();

    private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

    @Inject
    public MatchMetadataViewModel(Application application,
                                  MatchRepository matchRepository) {
        super(application);

        mMatchRepository = matchRepository;

        initRequest();
    }

    private Observable<UiModel<JsonMatchMetadata, Void>> getRequest(String matchId) {

        return mMatchRepository
                .getMetadata(getApplication(), matchId)
                .toObservable();
    }

    private void initRequest() {
        request(false);
    }

    private void request(boolean isRefreshing) {

        addDisposable(mMatchIdSubject
                .switchMap(matchId -> getRequest(matchId))
                .subscribe(model -> {
                    // During a pull-to-refresh, LOADING only shows the spinner and leaves
                    // mLoadingStatus as it was.
                    if (isRefreshing && model.getUiState() == UiState.LOADING) {
                        mIsRefreshing.setValue(true);
                        return;
                    }

                    mIsRefreshing.setValue(false);
                    // Every other state is published as it comes, LOADING and failures included,
                    // before the model is checked.
                    mLoadingStatus.setValue(model.getUiState());

                    if (model.getUiState() != UiState.SUCCESS) {
                        return;
                    }

                    // Only SUCCESS replaces the metadata, so a failed reload keeps the last good
                    // value.
                    mMetadata.setValue(model.getModel());
                }, e -> {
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

    /**
     * Returned as MutableLiveData, so callers can also set the value.
     */
    MutableLiveData<JsonMatchMetadata> getMetadata() {
        return mMetadata;
    }

    LiveData<UiState> getLoadingStatus() {
        return mLoadingStatus;
    }

    public void refresh(boolean isRefreshing) {
        request(isRefreshing);
    }
}
