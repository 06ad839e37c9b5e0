package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.tip.TopTipsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link TopTipsFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindTopTipsFragment.TopTipsFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindTopTipsFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindTopTipsFragment() {}

    // Dagger generates the injector that fills TopTipsFragment's injected members.
    @Subcomponent
    public interface TopTipsFragmentSubcomponent extends AndroidInjector<TopTipsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TopTipsFragment> {}
    }
}
