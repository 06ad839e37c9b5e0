/*
 * Requests a shortened link for a URL from FirebaseRepository and exposes the request state and
 * the resulting link as LiveData. shortenUrl subscribes to the repository's emissions and hands
 * the subscription to addDisposable. Each emission updates the state, and only SUCCESS also
 * publishes the data.
 */
package com.valrario.tipsterpro.ui.shorten;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.parser.DynamicUrlShortenerParser;
import com.valrario.tipsterpro.io.repository.FirebaseRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class ShortenUrlViewModel extends RxAndroidViewModel {

  private final MutableLiveData<DynamicUrlShortenerParser.UrlShortenerData> mData = new MutableLiveData<>();
  private final MutableLiveData<UiState> mUpdateStatus = new MutableLiveData<>();
  private final FirebaseRepository mFirebaseRepository;

  @Inject  ShortenUrlViewModel(Application application, FirebaseRepository firebaseRepository) {
    super(application);
    mFirebaseRepository = firebaseRepository;
  }

  /**
   * Every call starts a new subscription and does not cancel earlier ones here, so each call may
   * publish its own state and result into the same two holders.
   */
  void shortenUrl(String originalUrl) {
    addDisposable(mFirebaseRepository.getShortenUrl(originalUrl)
        .toObservable()
        .subscribe(model -> {
          UiState uiState = model.getUiState();
          if (uiState == UiState.LOADING) {
            mUpdateStatus.setValue(UiState.LOADING);
          } else {
            mUpdateStatus.setValue(uiState);
            // The state is set before the data, so observers see SUCCESS before the link arrives.
            if (uiState == UiState.SUCCESS) {
              mData.setValue(model.getModel());
            }
          }
        }, e -> {
          throw new OnErrorNotImplementedException(e);
        })
    );
  }

  LiveData<UiState> getUpdateStatus() {
    return mUpdateStatus;
  }

  LiveData<DynamicUrlShortenerParser.UrlShortenerData> getData() {
    return mData;
  }

}
