/*
 * Placeholder manager for the bet dialog: it keeps the top-aligned behaviour and retry listener of
 * SimpleAlignTopPlaceholderManager and only swaps in a dialog-specific loading layout.
 */
package com.valrario.tipsterpro.ui.match;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.common.base.SimplePlaceholderManager;

public class BetMatchDialogPlaceholderManager extends SimpleAlignTopPlaceholderManager {

    BetMatchDialogPlaceholderManager(@NonNull View container, @NonNull SimplePlaceholderManager.OnRetryListener retryListener) {
        super(container, retryListener);
    }

    @Override
    protected View createLoadingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the parent class decides where the returned view is
        // placed; the container only supplies layout params here.
        return inflater.inflate(R.layout.placeholder_loading_dialog_bet, container, false);
    }
}
