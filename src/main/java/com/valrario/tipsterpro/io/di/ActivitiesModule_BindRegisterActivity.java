/*
 * Declares a Dagger subcomponent that injects RegisterActivity with RegiaterBuildersModule
 * installed. A component that includes this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.RegiaterBuildersModule;
import com.valrario.tipsterpro.ui.user.register.RegisterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivitiesModule_BindRegisterActivity {
  /**
   * Prevents instantiation; only the annotations are read.
   */
  private ActivitiesModule_BindRegisterActivity() {}

  @Subcomponent(modules = {RegiaterBuildersModule.class})
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    // seedInstance binds the RegisterActivity before build() returns the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
