package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.leaderboard.LeaderBoardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link LeaderBoardFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindLeaderBoardFragment.LeaderBoardFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindLeaderBoardFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindLeaderBoardFragment() {}

    // Dagger generates the injector that fills LeaderBoardFragment's injected members.
    @Subcomponent
    public interface LeaderBoardFragmentSubcomponent extends AndroidInjector<LeaderBoardFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LeaderBoardFragment> {}
    }
}
