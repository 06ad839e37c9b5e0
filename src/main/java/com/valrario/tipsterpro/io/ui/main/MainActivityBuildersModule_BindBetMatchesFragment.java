package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.bet.BetMatchesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link BetMatchesFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindBetMatchesFragment.BetMatchesFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindBetMatchesFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindBetMatchesFragment() {}

    // Dagger generates the injector that fills BetMatchesFragment's injected members.
    @Subcomponent
    public interface BetMatchesFragmentSubcomponent extends AndroidInjector<BetMatchesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BetMatchesFragment> {}
    }
}
