/*
 * Wraps what a screen shows as one of the UiState values plus an optional data payload and an
 * optional error payload, all held in final fields. The static factories pick the state and fill
 * at most one payload: success fills the model, error fills the error model, and empty and loading
 * leave both null. The map method turns the payloads into other types but keeps the state.
 * Equality and hashing cover all three fields, so two wrappers with the same state and equal
 * payloads count as equal.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Function;

import java.util.Objects;

public class UiModel<D, E> {

    @NonNull
    private final UiState mUiState;

    @Nullable
    private final D mModel;

    @Nullable
    private final E mErrorModel;

    /**
     * Protected, so callers outside the package and subclasses get instances only through the
     * factories below, which keep the state and payloads matched.
     */
    protected UiModel(@NonNull UiState uiState, @Nullable D model, @Nullable E errorModel) {
        mUiState = uiState;
        mModel = model;
        mErrorModel = errorModel;
    }

    @NonNull
    public static <D, E> UiModel<D, E> empty() {
        return new UiModel<>(UiState.EMPTY, null, null);
    }

    @NonNull
    public static <D, E> UiModel<D, E> error(@Nullable E errorModel) {
        return new UiModel<>(UiState.ERROR, null, errorModel);
    }

    @NonNull
    public static <D, E> UiModel<D, E> loading() {
        return new UiModel<>(UiState.LOADING, null, null);
    }

    @NonNull
    public static <D, E> UiModel<D, E> success(@NonNull D model) {
        return new UiModel<>(UiState.SUCCESS, model, null);
    }

    @Override
    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain UiModel, even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        UiModel<D, E> uiModel = (UiModel<D, E>) o;
        return mUiState == uiModel.mUiState &&
                Objects.equals(mModel, uiModel.mModel) &&
                Objects.equals(mErrorModel, uiModel.mErrorModel);
    }

    @Nullable
    public E getErrorModel() {
        return mErrorModel;
    }

    @Nullable
    public D getModel() {
        return mModel;
    }

    @NonNull
    public UiState getUiState() {
        return mUiState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUiState, mModel, mErrorModel);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <D2, E2> UiModel<D2, E2> map(@NonNull Function<D, D2> function,
                                        @NonNull Function<E, E2> errorFunction) {
        // A null payload skips its function, so neither function is ever called with null; for
        // example, mapping a loading model gives a loading model with both payloads still null.
        return new UiModel<>(mUiState,
                mModel == null ? null : function.apply(mModel),
                mErrorModel == null ? null : errorFunction.apply(mErrorModel)
        );
    }
}
