/*
 * Adds a child subcomponent to any component that includes this module, so an
 * EarningDetailFragment can have its @Inject members filled from the parent graph.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.earning.detail.EarningDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link EarningDetailFragment}.
 */
@dagger.Module(subcomponents = {
        EarningMainBuildersModule_BindEarningDetailFragment.EarningDetailFragmentSubcomponent.class
})
public abstract class EarningMainBuildersModule_BindEarningDetailFragment {
    private EarningMainBuildersModule_BindEarningDetailFragment() {}

    @Subcomponent
    public interface EarningDetailFragmentSubcomponent extends AndroidInjector<EarningDetailFragment> {
        /**
         * Dagger implements this builder; the fragment passed to seedInstance becomes a binding
         * inside the subcomponent before build() returns the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EarningDetailFragment>  {}
    }
}
