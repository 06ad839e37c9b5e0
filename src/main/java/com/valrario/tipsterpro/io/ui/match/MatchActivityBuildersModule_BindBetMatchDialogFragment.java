package com.valrario.tipsterpro.io.ui.match;

import com.valrario.tipsterpro.ui.match.BetMatchDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link BetMatchDialogFragment}.
 */
@dagger.Module(subcomponents = {
        MatchActivityBuildersModule_BindBetMatchDialogFragment.BetMatchDialogFragmentSubcomponent.class
})
public abstract class MatchActivityBuildersModule_BindBetMatchDialogFragment {
    // Holds only annotations, so it is never instantiated.
    private MatchActivityBuildersModule_BindBetMatchDialogFragment() {}

    // Dagger generates the injector that fills BetMatchDialogFragment's injected members.
    @Subcomponent
    public interface BetMatchDialogFragmentSubcomponent extends AndroidInjector<BetMatchDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BetMatchDialogFragment> {}
    }
}
