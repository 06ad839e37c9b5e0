/*
 * Adds a child subcomponent for SignInFragment to any component that includes this module, so the
 * fragment's members can be injected from the parent graph.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.user.signin.SignInFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link SignInFragment}.
 */
@dagger.Module(subcomponents = {
        SignInBuildersModule_BindSignInFragment.SignInFragmentSubcomponent.class
})
public abstract class SignInBuildersModule_BindSignInFragment {
    // Private, so this abstract module is never instantiated or subclassed from outside.
    private SignInBuildersModule_BindSignInFragment() {}

    @Subcomponent
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignInFragment>  {}
    }
}
