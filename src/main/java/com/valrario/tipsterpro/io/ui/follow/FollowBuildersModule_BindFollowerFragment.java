package com.valrario.tipsterpro.io.ui.follow;

import com.valrario.tipsterpro.ui.follow.FollowerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link FollowerFragment}.
 */
@dagger.Module(subcomponents = {
        FollowBuildersModule_BindFollowerFragment.FollowerFragmentSubcomponent.class
})
public abstract class FollowBuildersModule_BindFollowerFragment {
    // Holds only annotations, so it is never instantiated.
    private FollowBuildersModule_BindFollowerFragment() {}

    // Dagger generates the injector that fills FollowerFragment's injected members.
    @Subcomponent
    public interface FollowerFragmentSubcomponent extends AndroidInjector<FollowerFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FollowerFragment> {}
    }
}
