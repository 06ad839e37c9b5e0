package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.api.FirebaseService;
import com.valrario.tipsterpro.io.model.ShortenRequestModel;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;
import com.valrario.tipsterpro.io.parser.DynamicUrlShortenerParser;
import com.valrario.tipsterpro.io.rxutil.UiModelTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton for the link-shortening call used when sharing a match or a tipster.
 */
@Singleton
public class FirebaseRepository {
    /**
     * Left out of the sources, like the other keys of the app.
     */
    private static final String API_KEY = "YOUR_FIREBASE_API_KEY";
    /**
     * Shared links lead to public matches and profiles, so the shortest suffix is enough.
     */
    private static final String SUFFIX_OPTION = "SHORT";

    private FirebaseService mFirebaseService;

    @Inject
    FirebaseRepository(FirebaseService firebaseService) {
        mFirebaseService = firebaseService;
    }

    public Flowable<UiModel<DynamicUrlShortenerParser.UrlShortenerData, Void>> getShortenUrl(String longDynamicLink) {
        return mFirebaseService.shortenUrl(API_KEY,
                new ShortenRequestModel(longDynamicLink, new ShortenRequestModel.SuffixModel(SUFFIX_OPTION)))
                // switch to [io] thread to perform the job
                .subscribeOn(Schedulers.io())
                .compose(UiModelTransformer.<DynamicUrlShortenerParser.UrlShortenerData, Void>withEmptyChecker(response -> {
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
