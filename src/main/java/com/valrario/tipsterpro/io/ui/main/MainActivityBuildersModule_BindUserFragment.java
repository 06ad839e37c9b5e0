package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.user.UserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UserFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindUserFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindUserFragment() {}

    // Dagger generates the injector that fills UserFragment's injected members.
    @Subcomponent
    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserFragment> {}
    }
}
