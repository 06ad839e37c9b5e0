/*
 * Gives any component that includes this module a child subcomponent that injects a
 * TipsListFragment's members from the parent graph.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.tip.list.TipsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link TipsListFragment}.
 */
@dagger.Module(subcomponents = {
        TipsListBuildersModule_BindTipsListFragment.TipsListFragmentSubcomponent.class
})
public abstract class TipsListBuildersModule_BindTipsListFragment {
    private TipsListBuildersModule_BindTipsListFragment() {}

    // It declares no modules, so it relies on the parent's bindings plus the seeded
    // TipsListFragment.
    @Subcomponent
    public interface TipsListFragmentSubcomponent extends AndroidInjector<TipsListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TipsListFragment>  {}
    }
}
