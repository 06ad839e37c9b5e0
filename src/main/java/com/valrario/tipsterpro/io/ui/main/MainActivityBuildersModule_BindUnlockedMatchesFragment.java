package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.unlock.UnlockedMatchesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UnlockedMatchesFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindUnlockedMatchesFragment.UnlockedMatchesFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindUnlockedMatchesFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindUnlockedMatchesFragment() {}

    // Dagger generates the injector that fills UnlockedMatchesFragment's injected members.
    @Subcomponent
    public interface UnlockedMatchesFragmentSubcomponent extends AndroidInjector<UnlockedMatchesFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnlockedMatchesFragment> {}
    }
}
