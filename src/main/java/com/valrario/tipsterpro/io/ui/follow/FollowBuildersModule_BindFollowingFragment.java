package com.valrario.tipsterpro.io.ui.follow;

import com.valrario.tipsterpro.ui.follow.FollowingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link FollowingFragment}.
 */
@dagger.Module(subcomponents = {
        FollowBuildersModule_BindFollowingFragment.FollowingFragmentSubcomponent.class
})
public abstract class FollowBuildersModule_BindFollowingFragment {
    // Holds only annotations, so it is never instantiated.
    private FollowBuildersModule_BindFollowingFragment() {}

    // Dagger generates the injector that fills FollowingFragment's injected members.
    @Subcomponent
    public interface FollowingFragmentSubcomponent extends AndroidInjector<FollowingFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FollowingFragment> {}
    }
}
