package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.bet.BetMainFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link BetMainFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindBetMainFragment.BetMainFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindBetMainFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindBetMainFragment() {}

    // Dagger generates the injector that fills BetMainFragment's injected members.
    @Subcomponent
    public interface BetMainFragmentSubcomponent extends AndroidInjector<BetMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BetMainFragment> {}
    }
}
