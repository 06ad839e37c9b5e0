/*
 * Declares a Dagger subcomponent that injects MainActivity with MainActivityBuildersModule
 * installed. A component including this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.main.MainActivityBuildersModule;
import com.valrario.tipsterpro.ui.main.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesModule_BindMainActivity {
  /**
   * Prevents instantiation; only the annotations matter.
   */
  private ActivitiesModule_BindMainActivity() {}

  @Subcomponent(modules = {MainActivityBuildersModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // seedInstance binds the MainActivity before build() returns the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
