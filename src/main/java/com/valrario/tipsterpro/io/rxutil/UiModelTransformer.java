package com.valrario.tipsterpro.io.rxutil;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.valrario.tipsterpro.io.api.ApiResponse;
import com.valrario.tipsterpro.io.model.mvvm.UiModel;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Maps API responses to UiModel states: loading first, then empty, success or error for each
 * response.
 */
public class UiModelTransformer<D, E> implements FlowableTransformer<ApiResponse<D, E>, UiModel<D, E>>,
        ObservableTransformer<ApiResponse<D, E>, UiModel<D, E>> {

    /**
     * Tested before isSuccessful, so a matching response becomes empty even if the call failed.
     */
    private final Predicate<ApiResponse<D, E>> mIsEmptyPredicate;
    /**
     * Used only for errors signalled by the stream, not for unsuccessful responses.
     */
    private final Function<Throwable, E> mThrowableTransform;

    private UiModelTransformer(Predicate<ApiResponse<D, E>> isEmpty,
                               Function<Throwable, E> exceptionTransform) {
        mIsEmptyPredicate = isEmpty;
        mThrowableTransform = exceptionTransform;
    }

    public static <D, E> UiModelTransformer<D, E> with(Predicate<ApiResponse<D, E>> isEmpty,
                                                       Function<Throwable, E> exceptionTransformer) {
        return new UiModelTransformer<>(isEmpty, exceptionTransformer);
    }

    public static <D, E> UiModelTransformer<D, E> withEmptyChecker(Predicate<ApiResponse<D, E>> isEmpty) {
        // Stream errors map to an error state with a null body.
        return new UiModelTransformer<>(isEmpty, e -> null);
    }

    public static <D, E> UiModelTransformer<D, E> withError(Predicate<ApiResponse<D, E>> isEmpty) {
        return new UiModelTransformer<>(isEmpty, e -> null);
    }

    public static <E> UiModelTransformer<?, E> withExceptionTransformer(Function<Throwable, E> exceptionTransform) {
        // Never reports empty, so only isSuccessful decides between success and error.
        return new UiModelTransformer<>(response -> false, exceptionTransform);
    }

    /**
     * Map the response received from the API to an instance of {@link UiModel}.
     *
     * @param upstream The stream emitting the response from the API call.
     * @return A derived stream that will emit an instance of {@link UiModel}.
     */
    @Override
    public ObservableSource<UiModel<D, E>> apply(Observable<ApiResponse<D, E>> upstream) {
        // startWith follows subscribeOn, so loading is emitted on the subscriber's thread while
        // responses arrive on an io thread. Placing onErrorReturn last turns a stream error into
        // one final error state and completion.
        return upstream.subscribeOn(Schedulers.io())
                .<UiModel<D, E>>map(response -> mIsEmptyPredicate.apply(response) ? UiModel.empty()
                        : response.isSuccessful() ? UiModel.success(response.getBody())
                        : UiModel.error(response.getErrorBody()))
                // Send loading as the first emission event to make sure Ui shows loading state before anything.
                .startWith(UiModel.loading())
                // request exception
                .onErrorReturn(e -> UiModel.error(mThrowableTransform.apply(e)));
    }

    /**
     * Map the response received from the API to an instance of {@link UiModel}.
     *
     * @param upstream The stream emitting the response from the API call.
     * @return A derived stream that will emit an instance of {@link UiModel}.
     */
    @Override
    public Publisher<UiModel<D, E>> apply(Flowable<ApiResponse<D, E>> upstream) {
        // Same steps as the Observable overload; keep both in step.
        return upstream.subscribeOn(Schedulers.io())
                .<UiModel<D, E>>map(response -> mIsEmptyPredicate.apply(response) ? UiModel.empty()
                        : response.isSuccessful() ? UiModel.success(response.getBody())
                                                  : UiModel.error(response.getErrorBody()))
                // Send loading as the first emission event to make sure Ui shows loading state before anything.
                .startWith(UiModel.loading())
                // request exception
                .onErrorReturn(e -> UiModel.error(mThrowableTransform.apply(e)));
    }
}
