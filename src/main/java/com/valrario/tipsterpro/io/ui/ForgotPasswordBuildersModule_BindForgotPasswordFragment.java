/*
 * Attaches a child subcomponent to any component that includes this module, so a
 * ForgotPasswordFragment can be member-injected from the parent's object graph.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link ForgotPasswordFragment}.
 */
@dagger.Module(subcomponents = {
        ForgotPasswordBuildersModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class
})
public abstract class ForgotPasswordBuildersModule_BindForgotPasswordFragment {
    private ForgotPasswordBuildersModule_BindForgotPasswordFragment() {}

    // With no modules of its own, this subcomponent resolves every dependency from its parent,
    // plus the seeded ForgotPasswordFragment.
    @Subcomponent
    public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment>  {}
    }
}
