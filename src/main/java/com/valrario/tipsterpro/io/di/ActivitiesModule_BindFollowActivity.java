/*
 * Declares a Dagger subcomponent that injects FollowActivity with FollowBuildersModule installed.
 * The nested builder is seeded with the activity and then built into an injector.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.follow.FollowBuildersModule;
import com.valrario.tipsterpro.ui.follow.FollowActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindFollowActivity.FollowActivitySubcomponent.class)
public abstract class ActivitiesModule_BindFollowActivity {
  /**
   * Prevents instantiation; Dagger reads the annotations only.
   */
  private ActivitiesModule_BindFollowActivity() {}

  @Subcomponent(modules = {FollowBuildersModule.class})
  public interface FollowActivitySubcomponent extends AndroidInjector<FollowActivity> {
    // seedInstance binds the FollowActivity before build() creates the subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowActivity> {}
  }
}
