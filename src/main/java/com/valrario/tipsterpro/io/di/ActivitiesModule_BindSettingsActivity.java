/*
 * Declares a Dagger subcomponent that injects SettingsActivity, created through the nested builder
 * by a component that includes this module.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.ui.setting.SettingsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivitiesModule_BindSettingsActivity {
  private ActivitiesModule_BindSettingsActivity() {}

  /**
   * No modules are listed, so injection draws only on the parent component's bindings and the
   * seeded activity.
   */
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    /**
     * seedInstance binds the SettingsActivity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
