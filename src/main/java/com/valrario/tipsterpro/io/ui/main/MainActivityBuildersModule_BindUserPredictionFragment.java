package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.user.UserPredictionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link UserPredictionFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindUserPredictionFragment.UserPredictionFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindUserPredictionFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindUserPredictionFragment() {}

    // Dagger generates the injector that fills UserPredictionFragment's injected members.
    @Subcomponent
    public interface UserPredictionFragmentSubcomponent extends AndroidInjector<UserPredictionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserPredictionFragment> {}
    }
}
