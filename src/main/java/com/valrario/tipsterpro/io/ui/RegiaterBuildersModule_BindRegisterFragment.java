/*
 * Makes a child subcomponent available to any component that includes this module, so a
 * RegisterFragment can have its @Inject members filled.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.user.register.RegisterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link RegisterFragment}.
 */
@dagger.Module(subcomponents = {
        RegiaterBuildersModule_BindRegisterFragment.RegisterFragmentSubcomponent.class
})
public abstract class RegiaterBuildersModule_BindRegisterFragment {
    private RegiaterBuildersModule_BindRegisterFragment() {}

    @Subcomponent
    public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
        /**
         * Dagger implements this builder; seedInstance takes the RegisterFragment and build()
         * returns its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterFragment>  {}
    }
}
