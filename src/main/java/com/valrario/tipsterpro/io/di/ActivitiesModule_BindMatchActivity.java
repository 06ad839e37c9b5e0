/*
 * Declares a Dagger subcomponent that injects MatchActivity with MatchActivityBuildersModule
 * installed. A component including this module creates it per activity through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.match.MatchActivityBuildersModule;
import com.valrario.tipsterpro.ui.match.MatchActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindMatchActivity.MatchActivitySubcomponent.class)
public abstract class ActivitiesModule_BindMatchActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private ActivitiesModule_BindMatchActivity() {}

  @Subcomponent(modules = MatchActivityBuildersModule.class)
  public interface MatchActivitySubcomponent extends AndroidInjector<MatchActivity> {
    /**
     * The MatchActivity given to seedInstance is bound within the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MatchActivity> {}
  }
}
