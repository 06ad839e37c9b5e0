package com.valrario.tipsterpro.io.ui.main;

import com.valrario.tipsterpro.ui.notice.NoticePagerDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link NoticePagerDialogFragment}.
 */
@dagger.Module(subcomponents = {
        MainActivityBuildersModule_BindNoticePagerDialogFragment.NoticePagerDialogFragmentSubcomponent.class
})
public abstract class MainActivityBuildersModule_BindNoticePagerDialogFragment {
    // Holds only annotations, so it is never instantiated.
    private MainActivityBuildersModule_BindNoticePagerDialogFragment() {}

    // Dagger generates the injector that fills NoticePagerDialogFragment's injected members.
    @Subcomponent
    public interface NoticePagerDialogFragmentSubcomponent extends AndroidInjector<NoticePagerDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NoticePagerDialogFragment> {}
    }
}
