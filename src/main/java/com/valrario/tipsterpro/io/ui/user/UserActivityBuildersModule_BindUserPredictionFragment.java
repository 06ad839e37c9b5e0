package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.UserPredictionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UserPredictionFragment}.
 */
@dagger.Module(subcomponents = {
        UserActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.class
})
public abstract class UserActivityBuildersModule_BindUserPredictionFragment {
    // Holds only annotations, so it is never instantiated.
    private UserActivityBuildersModule_BindUserPredictionFragment() {}

    // Dagger generates the injector that fills UserPredictionFragment's injected members.
    @Subcomponent
    public interface UserPredictionFragmentSubcomponent extends AndroidInjector<UserPredictionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserPredictionFragment> {}
    }
}
