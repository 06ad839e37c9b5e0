package com.valrario.tipsterpro.ui.shop;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.ShopRepository;
import com.valrario.tipsterpro.io.viewmodel.RxAndroidViewModel;

import billing.PlayBilling;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

/**
 * Buys a diamond product in the store, then hands the purchase to the server, which checks it with
 * the store before it credits the diamonds. Exposes the purchase status and the server's error.
 */
public class PurchaseDiamondViewModel extends RxAndroidViewModel {

  private final MutableLiveData<UiState> mPurchaseStatus = new MutableLiveData<>();
  private final MutableLiveData<ErrorModel> mPurchaseError = new MutableLiveData<>();

  private final ShopRepository mShopRepository;

  @Inject
  public PurchaseDiamondViewModel(Application application, ShopRepository shopRepository) {
    super(application);
    mShopRepository = shopRepository;
  }

  void purchase(String productId) {
    PlayBilling.Purchase purchase = PlayBilling.buy(productId);
    addDisposable(mShopRepository.purchaseDiamond(purchase.productId, purchase.purchaseToken, purchase.orderId)
        .subscribe(model -> {
          // The error is published before the status, so status observers can read it.
          if (model.getUiState() == UiState.ERROR) {
            mPurchaseError.setValue(model.getErrorModel());
          }
          mPurchaseStatus.setValue(model.getUiState());
        }, e -> {
          throw new OnErrorNotImplementedException(e);
        }));
  }

  LiveData<UiState> getPurchaseStatus() {
    return mPurchaseStatus;
  }

  LiveData<ErrorModel> getPurchaseError() {
    return mPurchaseError;
  }
}
