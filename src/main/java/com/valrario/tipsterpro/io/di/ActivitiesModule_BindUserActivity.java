/*
 * Declares a Dagger subcomponent that injects UserActivity with UserActivityBuildersModule
 * installed. A component that includes this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.user.UserActivityBuildersModule;
import com.valrario.tipsterpro.ui.user.UserActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindUserActivity.UserActivitySubcomponent.class)
public abstract class ActivitiesModule_BindUserActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private ActivitiesModule_BindUserActivity() {}

  @Subcomponent(modules = {UserActivityBuildersModule.class})
  public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
    // seedInstance binds the UserActivity before build() returns the injector.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserActivity> {}
  }
}
