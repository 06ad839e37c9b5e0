/*
 * Fetches the notice list in the app's data language and exposes it as a Flowable of UiModel
 * values. The request runs on the io scheduler, the response goes through
 * UiModelTransformer.withEmptyChecker with the same emptiness rule as the other repositories, and
 * results arrive on the Android main thread.
 */
package com.valrario.tipsterpro.io.repository;

import android.content.Context;

import com.valrario.tipsterpro.io.api.NoticeService;
import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;
import com.valrario.tipsterpro.setting.SettingsUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoticeRepository {
    private NoticeService mNoticeService;

    @Inject
    public NoticeRepository(NoticeService noticeService) {
        mNoticeService = noticeService;
    }

    public Flowable<UiModel<List<JsonNotice>, Void>> getNotice(Context context) {
        return mNoticeService.getNotice(SettingsUtils.getDataLanguageCode(context))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<List<JsonNotice>, Void>withEmptyChecker(response -> {
                    // A null response, a successful one with no body, or a failure with HTTP 404
                    // counts as empty; any other failure returns false.
                    if (response == null) return true;
                    if (response.isSuccessful())
                        return response.getBody() == null;
                    else
                        return response.getHttpStatus() == 404;
                }))
                // return to main thread to update UI
                .observeOn(AndroidSchedulers.mainThread());
    }
}
