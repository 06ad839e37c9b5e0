package com.valrario.tipsterpro.io.ui.match;

import com.valrario.tipsterpro.ui.match.MatchOddsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link MatchOddsFragment}.
 */
@dagger.Module(subcomponents = {
        MatchActivityBuildersModule_BindMatchOddsFragment.MatchOddsFragmentSubcomponent.class
})
public abstract class MatchActivityBuildersModule_BindMatchOddsFragment {
    // Holds only annotations, so it is never instantiated.
    private MatchActivityBuildersModule_BindMatchOddsFragment() {}

    // Dagger generates the injector that fills MatchOddsFragment's injected members.
    @Subcomponent
    public interface MatchOddsFragmentSubcomponent extends AndroidInjector<MatchOddsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MatchOddsFragment> {}
    }
}
