/*
 * Adds a subcomponent for UserUpdatePasswordLoadingDialogFragment to any component that installs
 * this module; the subcomponent sees that component's bindings and only fills the dialog's
 * injected members, while the module adds no bindings of its own.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdatePasswordLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdatePasswordLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment.UserUpdatePasswordLoadingDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment {
    // Blocks instantiation, because Dagger needs only the class.
    private EditUserActivityBuildersModule_BindUserUpdatePasswordLoadingDialogFragment() {}

    // Dagger generates the injector that fills UserUpdatePasswordLoadingDialogFragment's
    // injected members.
    @Subcomponent
    public interface UserUpdatePasswordLoadingDialogFragmentSubcomponent extends AndroidInjector<UserUpdatePasswordLoadingDialogFragment> {
        /**
         * Takes the dialog through seedInstance, then build yields its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdatePasswordLoadingDialogFragment> {}
    }
}
