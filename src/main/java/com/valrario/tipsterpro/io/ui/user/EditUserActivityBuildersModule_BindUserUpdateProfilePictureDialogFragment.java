/*
 * Makes member injection of UserUpdateProfilePictureDialogFragment available as a subcomponent of
 * whatever component installs this module, with that component's bindings in scope; the module
 * body holds no bindings.
 */
package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.dialog.UserUpdateProfilePictureDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link
 * UserUpdateProfilePictureDialogFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment.UserUpdateProfilePictureDialogFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment {
    // Not meant to be created, since Dagger reads the annotation only.
    private EditUserActivityBuildersModule_BindUserUpdateProfilePictureDialogFragment() {}

    // Dagger generates the injector that fills UserUpdateProfilePictureDialogFragment's
    // injected members.
    @Subcomponent
    public interface UserUpdateProfilePictureDialogFragmentSubcomponent extends AndroidInjector<UserUpdateProfilePictureDialogFragment> {
        /**
         * Dagger implements this builder, and seedInstance binds the dialog before build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserUpdateProfilePictureDialogFragment> {}
    }
}
