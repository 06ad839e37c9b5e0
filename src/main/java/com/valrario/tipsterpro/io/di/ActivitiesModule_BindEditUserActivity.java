/*
 * Declares a Dagger subcomponent that injects EditUserActivity. EditUserActivityBuildersModule is
 * installed in it, and a component including this module creates it through the builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.user.EditUserActivityBuildersModule;
import com.valrario.tipsterpro.ui.user.EditUserActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindEditUserActivity.EditUserActivitySubcomponent.class)
public abstract class ActivitiesModule_BindEditUserActivity {
  /**
   * Private, so the class is never instantiated and serves only as a module declaration.
   */
  private ActivitiesModule_BindEditUserActivity() {}

  @Subcomponent(modules = {EditUserActivityBuildersModule.class})
  public interface EditUserActivitySubcomponent extends AndroidInjector<EditUserActivity> {
    // The seeded EditUserActivity instance is bound inside the subcomponent when build() runs.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditUserActivity> {}
  }
}
