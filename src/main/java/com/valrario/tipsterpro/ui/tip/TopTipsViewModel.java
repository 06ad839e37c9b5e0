/*
 * Loads the top tips from MatchRepository and publishes them through three LiveData streams: the
 * tips, the load state and a refreshing flag. Both startFetch and refresh go through requestTips,
 * which subscribes to the repository result and sorts each emitted UiModel into those streams.
 * startFetch fetches only while the load state has never been set, so calling it again after the
 * first load does nothing, while refresh always fetches. Each subscription is handed to
 * addDisposable.
 */
package com.valrario.tipsterpro.ui.tip;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class TopTipsViewModel extends RxAndroidViewModel {
  private final MatchRepository mMatchRepository;
  private final MutableLiveData<JsonTopTips> mTopTips = new MutableLiveData<>();
  private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
  private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

  @Inject
  TopTipsViewModel(Application application,
                   MatchRepository matchRepository) {
    super(application);
    mMatchRepository = matchRepository;
  }

  /**
   * Converts the repository result into an Observable so every UiModel it emits, including
   * LOADING, reaches the subscriber in requestTips.
   */
  private Observable<UiModel<JsonTopTips, Void>> getRequest() {

    return mMatchRepository.getTopTips(getApplication()).toObservable();
  }

  private void requestTips(boolean isRefreshing) {
    addDisposable(
      getRequest()
        .subscribe(model -> {
          // During a pull-to-refresh, a LOADING model only raises the refreshing flag and leaves
          // mLoadingStatus at its previous value, so observers of the load state do not see
          // LOADING again.
          if (isRefreshing && model.getUiState() == UiState.LOADING) {
            mIsRefreshing.setValue(true);
          } else {
            // Any other model, and every model of a non-refresh fetch, clears the refresh flag and
            // publishes its state; the tips are replaced only on SUCCESS, so a failed fetch leaves
            // the previously loaded tips in mTopTips.
            mIsRefreshing.setValue(false);
            final UiState uiState = model.getUiState();
            mLoadingStatus.setValue(uiState);
            if (uiState == UiState.SUCCESS) {
              mTopTips.setValue(model.getModel());
            }
          }
        }, e -> {
          throw new OnErrorNotImplementedException(e);
        }));
  }

  LiveData<JsonTopTips> getTopTips() {
    return mTopTips;
  }

  public LiveData<UiState> getLoadingStatus() {
    return mLoadingStatus;
  }

  public LiveData<Boolean> isRefreshing() {
    return mIsRefreshing;
  }

  public void refresh(boolean isRefreshing) {
    requestTips(isRefreshing);
  }

  public void startFetch() {
    // A non-null status means a fetch has already started, so repeat calls from a recreated view
    // do not fetch again.
    if (mLoadingStatus.getValue() != null) return;
    requestTips(false);
  }
}
