/*
 * Registers one injector subcomponent for UserUpdateDisplayNameLoadingDialogFragment; any
 * component that installs this module gets it as a child, so the dialog's injector can draw on
 * that parent's bindings. The module itself provides nothing.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdateDisplayNameLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdateDisplayNameLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment.UserUpdateDisplayNameLoadingDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment {
    // Never instantiated, since Dagger reads only the annotation.
    private EditUserActivityBuildersModule_BindUserUpdateDisplayNameLoadingDialogFragment() {}

    // Dagger generates the injector that fills UserUpdateDisplayNameLoadingDialogFragment's
    // injected members.
    @Subcomponent
    public interface UserUpdateDisplayNameLoadingDialogFragmentSubcomponent extends AndroidInjector<UserUpdateDisplayNameLoadingDialogFragment> {
        /**
         * Dagger builds the injector from this after seedInstance has bound the dialog instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdateDisplayNameLoadingDialogFragment> {}
    }
}
