/*
 * Adapts a LiveData of loading states to a placeholder manager. create hides the constructor and
 * returns the observer typed as a raw Observer, and each onChanged call passes the new value
 * straight on.
 */
package com.valrario.tipsterpro.ui.bet;

import android.arch.lifecycle.Observer;

import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

/**
 * Observer that forwards each loading status to the placeholder manager, casting the value to
 * UiState.
 */
final class LoadingStatusObserver implements Observer {
    private final SimpleAlignTopPlaceholderManager mPlaceholderManager;

    private LoadingStatusObserver(SimpleAlignTopPlaceholderManager placeholderManager) {
        this.mPlaceholderManager = placeholderManager;
    }

    static Observer create(SimpleAlignTopPlaceholderManager placeholderManager) {
        return new LoadingStatusObserver(placeholderManager);
    }

    @Override
    public void onChanged(Object obj) {
        // The raw Observer receives Object, so a value that is not a UiState throws
        // ClassCastException here, while null passes the cast.
        this.mPlaceholderManager.showPlaceholder((UiState) obj);
    }
}
