/*
 * Lists one subcomponent whose injector fills the members of
 * UserUpdateProfilePictureFromUriLoadingDialogFragment; installing this module in a component
 * makes that subcomponent its child, so the dialog draws from the parent's bindings. Nothing else
 * is bound here.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureFromUriLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdateProfilePictureFromUriLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment.UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment {
    // The class only carries the annotation, so it is never instantiated.
    private EditUserActivityBuildersModule_BindUserUpdateProfilePictureFromUriLoadingDialogFragment() {}

    // Dagger generates the injector that fills
    // UserUpdateProfilePictureFromUriLoadingDialogFragment's injected members.
    @Subcomponent
    public interface UserUpdateProfilePictureFromUriLoadingDialogFragmentSubcomponent extends AndroidInjector<UserUpdateProfilePictureFromUriLoadingDialogFragment> {
        /**
         * seedInstance hands Dagger the dialog, then build returns its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdateProfilePictureFromUriLoadingDialogFragment> {}
    }
}
