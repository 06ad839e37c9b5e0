/*
 * Loads the shop's product data from ShopRepository and publishes it to the UI through three
 * LiveData holders: the shop, the loading state and a refreshing flag. Each call to request
 * subscribes to the repository's stream of UiModel emissions and hands the subscription to
 * addDisposable. Each emission either marks a pull-to-refresh in progress, or clears that flag and
 * forwards the state, plus the model on SUCCESS. Values are set with setValue, so emissions must
 * arrive on the main thread.
 */
package com.valrario.tipsterpro.ui.shop;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.JsonShop;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.ShopRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

public class ShopViewModel extends RxAndroidViewModel {

  private final MutableLiveData<JsonShop> mJsonShop = new MutableLiveData<>();
  private final MutableLiveData<UiState> mLoadingStatus = new MutableLiveData<>();
  private final MutableLiveData<Boolean> mIsRefreshing = new MutableLiveData<>();

  private final ShopRepository mShopRepository;

  @Inject
  public ShopViewModel(Application application, ShopRepository shopRepository) {
    super(application);
    mShopRepository = shopRepository;
  }

  private Observable<UiModel<JsonShop, Void>> getRequest() {
    return mShopRepository.getProducts().toObservable();
  }

  private void initRequest() {
    request(false);
  }

  /**
   * During a refresh, a LOADING emission only raises the refreshing flag, so the screen keeps its
   * current content instead of going to the full loading state. With isRefresh false, every
   * emission takes the else branch and updates the loading state.
   */
  private void request(boolean isRefresh) {
    addDisposable(getRequest()
        .subscribe(model -> {
          if (isRefresh && model.getUiState() == UiState.LOADING) {
            mIsRefreshing.setValue(true);
          } else {
            mIsRefreshing.setValue(false);

            final UiState uiState = model.getUiState();
            mLoadingStatus.setValue(uiState);
            if (uiState == UiState.SUCCESS) {
              mLoadingStatus.setValue(uiState);
              mJsonShop.setValue(model.getModel());
            }
          }
        }, e -> {
          throw new OnErrorNotImplementedException(e);
        })
    );
  }

  public void refresh(boolean isRefresh) {
    request(isRefresh);
  }

  LiveData<JsonShop> getShop() {
    return mJsonShop;
  }

  LiveData<UiState> getLoadingStatus() {
    return mLoadingStatus;
  }

  LiveData<Boolean> isRefreshing() {
    return mIsRefreshing;
  }
}
