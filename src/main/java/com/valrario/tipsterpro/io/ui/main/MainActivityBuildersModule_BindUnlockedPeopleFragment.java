package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.unlock.UnlockedPeopleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UnlockedPeopleFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindUnlockedPeopleFragment.UnlockedPeopleFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindUnlockedPeopleFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindUnlockedPeopleFragment() {}

    // Dagger generates the injector that fills UnlockedPeopleFragment's injected members.
    @Subcomponent
    public interface UnlockedPeopleFragmentSubcomponent extends AndroidInjector<UnlockedPeopleFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnlockedPeopleFragment> {}
    }
}
