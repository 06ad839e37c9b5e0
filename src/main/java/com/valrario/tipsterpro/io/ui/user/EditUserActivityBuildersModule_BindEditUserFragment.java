package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.user.EditUserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link EditUserFragment}.
 */
@dagger.Module(subcomponents = {
        EditUserActivityBuildersModule_BindEditUserFragment.EditUserFragmentSubcomponent.class
})
public abstract class EditUserActivityBuildersModule_BindEditUserFragment {
    // Holds only annotations, so it is never instantiated.
    private EditUserActivityBuildersModule_BindEditUserFragment() {}

    // Dagger generates the injector that fills EditUserFragment's injected members.
    @Subcomponent
    public interface EditUserFragmentSubcomponent extends AndroidInjector<EditUserFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditUserFragment> {}
    }
}
