package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.user.DailyLoginDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link DailyLoginDialogFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindDailyLoginDialogFragment.DailyLoginDialogFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindDailyLoginDialogFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindDailyLoginDialogFragment() {}

    // Dagger generates the injector that fills DailyLoginDialogFragment's injected members.
    @Subcomponent
    public interface DailyLoginDialogFragmentSubcomponent extends AndroidInjector<DailyLoginDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyLoginDialogFragment> {}
    }
}
