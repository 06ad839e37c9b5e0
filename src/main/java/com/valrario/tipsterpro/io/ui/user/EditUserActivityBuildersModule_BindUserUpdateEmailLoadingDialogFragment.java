/*
 * Declares, through the module annotation, a child subcomponent whose only job is member injection
 * of UserUpdateEmailLoadingDialogFragment; it inherits the bindings of whichever component
 * installs this module.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdateEmailLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdateEmailLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment.UserUpdateEmailLoadingDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment {
    // The module has no provider methods, so no instance is needed.
    private EditUserActivityBuildersModule_BindUserUpdateEmailLoadingDialogFragment() {}

    // Dagger generates the injector that fills UserUpdateEmailLoadingDialogFragment's
    // injected members.
    @Subcomponent
    public interface UserUpdateEmailLoadingDialogFragmentSubcomponent extends AndroidInjector<UserUpdateEmailLoadingDialogFragment> {
        /**
         * The builder's seedInstance makes the dialog itself a binding within the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdateEmailLoadingDialogFragment> {}
    }
}
