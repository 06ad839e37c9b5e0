/*
 * Wraps the unlock service: reading feature prices, subscribed users and the user's unlocked tips,
 * and sending subscribe and unlock requests. Reads run on the io scheduler, apply the shared
 * emptiness rule through UiModelTransformer, and observe on the main thread. getUnlockedTips uses
 * withError, so its UiModel can carry an ErrorModel. The two write calls share getErrorMapper,
 * which turns each ApiResponse into a success or error UiModel, and both streams begin with a
 * loading item.
 */
package com.valrario.tipsterpro.io.repository;

import android.content.Context;

import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.api.UnlockService;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonFeatures;
import com.valrario.tipsterpro.io.model.JsonUnlockedTipsData;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;
import com.valrario.tipsterpro.setting.SettingsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnlockRepository {
    private UnlockService mUnlockService;
    /**
     * Page size for unlocked tips, sent as text after the language code and page number, so page 2
     * sends "2" and "6".
     */
    private static final int PAGE_LIMIT_UNLOCKED_MATCH = 6;

    @Inject
    public UnlockRepository(UnlockService unlockService) {
        mUnlockService = unlockService;
    }

    /**
     * Same pipeline as the other reads, with no language or paging arguments.
     */
    public Flowable<UiModel<JsonFeatures, Void>> getFeaturesPrice() {
        return mUnlockService.getFeaturesPrice()
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonFeatures, Void>withEmptyChecker(response -> {
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<UiModel<List<JsonUser>, Void>> getSubscribeAll() {
        return mUnlockService.getSubscribeAll()
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<List<JsonUser>, Void>withEmptyChecker(response -> {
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
     * Same emptiness rule as the other reads, but passed to withError instead of withEmptyChecker,
     * which gives the result an ErrorModel error type in place of Void.
     */
    public Flowable<UiModel<JsonUnlockedTipsData, ErrorModel>> getUnlockedTips(Context context, int page) {
        return mUnlockService.getUnlockedTips(SettingsUtils.getDataLanguageCode(context), String.valueOf(page), String.valueOf(PAGE_LIMIT_UNLOCKED_MATCH))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<JsonUnlockedTipsData, ErrorModel>withError(response -> {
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
     * The response is mapped by getErrorMapper after observeOn, so the mapping itself runs on the
     * main thread; startWith places the loading item ahead of that mapped result.
     */
    public Flowable<UiModel<Void, ErrorModel>> subscribeUser(String userId) {
        return mUnlockService.subscribeUser(userId, "")
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Same shape as subscribeUser, sending the tip id to the unlock endpoint.
     */
    public Flowable<UiModel<Void, ErrorModel>> unlockUserTip(String tipId) {
        return mUnlockService.unlockTip(tipId, "")
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread())
                .map(getErrorMapper())
                .startWith(UiModel.loading());
    }

    /**
     * Shared mapper for the write calls: a successful response becomes success with its Void body,
     * and anything else becomes error with the parsed ErrorModel, so here a 404 is reported as an
     * error rather than as empty.
     */
    private Function<ApiResponse<Void, ErrorModel>, UiModel<Void, ErrorModel>> getErrorMapper() {
        return apiResponse -> {
            if (apiResponse.isSuccessful())
                return UiModel.success(apiResponse.getBody());
            else return UiModel.error(apiResponse.getErrorBody());
        };
    }
}
