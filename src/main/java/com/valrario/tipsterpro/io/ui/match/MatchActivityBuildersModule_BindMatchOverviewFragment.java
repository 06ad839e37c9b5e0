package com.valrario.tipsterpro.io.ui.match;

import com.valrario.tipsterpro.ui.match.MatchOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link MatchOverviewFragment}.
 */
@dagger.Module(subcomponents = {
        MatchActivityBuildersModule_BindMatchOverviewFragment.MatchOverviewFragmentSubcomponent.class
})
public abstract class MatchActivityBuildersModule_BindMatchOverviewFragment {
    // Holds only annotations, so it is never instantiated.
    private MatchActivityBuildersModule_BindMatchOverviewFragment() {}

    // Dagger generates the injector that fills MatchOverviewFragment's injected members.
    @Subcomponent
    public interface MatchOverviewFragmentSubcomponent extends AndroidInjector<MatchOverviewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MatchOverviewFragment> {}
    }
}
