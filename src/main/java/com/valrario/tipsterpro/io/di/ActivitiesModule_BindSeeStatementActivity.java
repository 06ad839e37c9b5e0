/*
 * Declares a Dagger subcomponent that injects SeeStatementActivity. SeeStatementBuildersModule is
 * installed in it, and a component including this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.user.SeeStatementBuildersModule;
import com.valrario.tipsterpro.ui.statement.SeeStatementActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents =
        ActivitiesModule_BindSeeStatementActivity.SeeStatementActivitySubcomponent.class)
public abstract class ActivitiesModule_BindSeeStatementActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private ActivitiesModule_BindSeeStatementActivity() {}

  @Subcomponent(modules = {SeeStatementBuildersModule.class})
  public interface SeeStatementActivitySubcomponent extends AndroidInjector<SeeStatementActivity> {
    // The SeeStatementActivity passed to seedInstance is bound inside the subcomponent before
    // build() returns the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SeeStatementActivity> {}
  }
}
