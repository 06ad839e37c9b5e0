package com.valrario.tipsterpro.ui.bet;

import android.arch.lifecycle.Observer;

import com.valrario.tipsterpro.common.base.SimpleAlignTopPlaceholderManager;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

/**
 * Observer that forwards each loading status to the placeholder manager, casting the value to
 * UiState.
 */
final /* synthetic */ class BetMatchesFragment$$Lambda$3 implements Observer {
    private final SimpleAlignTopPlaceholderManager arg$1;

    private BetMatchesFragment$$Lambda$3(SimpleAlignTopPlaceholderManager arg) {
        this.arg$1 = arg;
    }

    static Observer lambdaFactory$(SimpleAlignTopPlaceholderManager arg) {
        return new BetMatchesFragment$$Lambda$3(arg);
    }

    @Override
    public void onChanged(Object obj) {
        this.arg$1.showPlaceholder((UiState) obj);
    }
}
