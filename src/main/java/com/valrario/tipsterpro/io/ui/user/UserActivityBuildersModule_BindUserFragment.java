package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.UserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UserFragment}.
 */
@dagger.Module(subcomponents = {
        UserActivityBuildersModule_BindUserFragment.UserFragmentSubcomponent.class
})
public abstract class UserActivityBuildersModule_BindUserFragment {
    // Holds only annotations, so it is never instantiated.
    private UserActivityBuildersModule_BindUserFragment() {}

    // Dagger generates the injector that fills UserFragment's injected members.
    @Subcomponent
    public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserFragment> {}
    }
}
