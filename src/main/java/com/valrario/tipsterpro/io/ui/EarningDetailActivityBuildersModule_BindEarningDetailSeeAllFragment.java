/*
 * Lets EarningDetailSeeAllFragment receive injected members: any component that includes this
 * module gains the nested subcomponent as a child, and its builder takes the fragment and returns
 * the injector for it.
 */
package com.valrario.tipsterpro.io.ui;

import com.valrario.tipsterpro.ui.earning.detail.EarningDetailSeeAllFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link EarningDetailSeeAllFragment}.
 */
@dagger.Module(subcomponents = {
        EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment.EarningDetailSeeAllFragmentSubcomponent.class
})
public abstract class EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment {
    // Private on an abstract class, so the module is never instantiated; Dagger needs no instance
    // because the module only lists subcomponents.
    private EarningDetailActivityBuildersModule_BindEarningDetailSeeAllFragment() {}

    @Subcomponent
    public interface EarningDetailSeeAllFragmentSubcomponent extends AndroidInjector<EarningDetailSeeAllFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EarningDetailSeeAllFragment>  {}
    }
}
