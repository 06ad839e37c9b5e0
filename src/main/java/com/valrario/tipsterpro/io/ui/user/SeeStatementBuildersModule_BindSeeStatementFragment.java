package com.valrario.tipsterpro.io.ui.user;

import com.valrario.tipsterpro.ui.statement.SeeStatementFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger Android injector subcomponent for {@link SeeStatementFragment}.
 */
@dagger.Module(subcomponents = {
        SeeStatementBuildersModule_BindSeeStatementFragment.SeeStatementFragmentSubcomponent.class
})
public abstract class SeeStatementBuildersModule_BindSeeStatementFragment {
    // Holds only annotations, so it is never instantiated.
    private SeeStatementBuildersModule_BindSeeStatementFragment() {}

    // Dagger generates the injector that fills SeeStatementFragment's injected members.
    @Subcomponent
    public interface SeeStatementFragmentSubcomponent extends AndroidInjector<SeeStatementFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SeeStatementFragment> {}
    }
}
