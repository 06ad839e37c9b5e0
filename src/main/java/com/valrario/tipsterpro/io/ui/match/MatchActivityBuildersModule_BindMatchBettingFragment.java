package com.valrario.tipsterpro.io.ui.match;

import com.valrario.tipsterpro.ui.match.MatchBettingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link MatchBettingFragment}.
 */
@dagger.Module(subcomponents = {
        MatchActivityBuildersModule_BindMatchBettingFragment.MatchBettingFragmentSubcomponent.class
})
public abstract class MatchActivityBuildersModule_BindMatchBettingFragment {
    // Holds only annotations, so it is never instantiated.
    private MatchActivityBuildersModule_BindMatchBettingFragment() {}

    // Dagger generates the injector that fills MatchBettingFragment's injected members.
    @Subcomponent
    public interface MatchBettingFragmentSubcomponent extends AndroidInjector<MatchBettingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MatchBettingFragment> {}
    }
}
