/*
 * Reads the shop's product list and reports in-app diamond purchases to the shop service,
 * returning Flowables of UiModel values. Both calls run the request on the io scheduler and
 * deliver on the Android main thread. getProducts uses the shared emptiness rule through
 * UiModelTransformer, while purchaseDiamond maps success or error itself and emits a loading item
 * before the mapped result.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.ShopService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonShop;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShopRepository {
    private ShopService mShopService;

    @Inject
    ShopRepository(ShopService shopService) {
        mShopService = shopService;
    }

    public Flowable<UiModel<JsonShop, Void>> getProducts() {
        return mShopService.getProducts()
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonShop, Void>withEmptyChecker(response -> {
                    // Empty means a null response, a successful response with a null body, or a
                    // failure with HTTP 404; other failures return false.
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service receives orderId first, then packageName and token, which differs from this
     * method's own parameter order, so callers must keep the two orders straight.
     */
    public Flowable<UiModel<Void, ErrorModel>> purchaseDiamond(String packageName, String token, String orderId) {
        return mShopService.purchaseDiamond(orderId, packageName, token)
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .<UiModel<Void, ErrorModel>>map(voidApiResponse -> {
                    // Success carries the Void body and any other status carries the parsed
                    // ErrorModel, so subscribers see loading first and then the mapped result, all
                    // on the main thread.
                    if (voidApiResponse.isSuccessful())
                        return UiModel.success(voidApiResponse.getBody());
                    else
                        return UiModel.error(voidApiResponse.getErrorBody());
                })
                .startWith(UiModel.loading())
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }
}
