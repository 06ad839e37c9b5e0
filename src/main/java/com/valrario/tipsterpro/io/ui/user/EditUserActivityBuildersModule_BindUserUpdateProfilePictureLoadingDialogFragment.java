/*
 * Supplies a child subcomponent for UserUpdateProfilePictureLoadingDialogFragment to the component
 * that installs this module; the child's injector fills the dialog's members from that component's
 * bindings, and the module binds nothing itself.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureLoadingDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdateProfilePictureLoadingDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment.UserUpdateProfilePictureLoadingDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment {
    // Dagger reads only the annotation, so no instance exists.
    private EditUserActivityBuildersModule_BindUserUpdateProfilePictureLoadingDialogFragment() {}

    // Dagger generates the injector that fills
    // UserUpdateProfilePictureLoadingDialogFragment's injected members.
    @Subcomponent
    public interface UserUpdateProfilePictureLoadingDialogFragmentSubcomponent extends AndroidInjector<UserUpdateProfilePictureLoadingDialogFragment> {
        /**
         * Binds the dialog through seedInstance before build creates the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdateProfilePictureLoadingDialogFragment> {}
    }
}
