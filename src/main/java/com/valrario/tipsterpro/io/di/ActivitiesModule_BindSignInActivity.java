/*
 * Declares a Dagger subcomponent that injects SignInActivity with SignInBuildersModule installed.
 * A component that includes this module creates it through the nested builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.SignInBuildersModule;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = ActivitiesModule_BindSignInActivity.SignInActivitySubcomponent.class)
public abstract class ActivitiesModule_BindSignInActivity {
  /**
   * Private, so the class is never instantiated.
   */
  private ActivitiesModule_BindSignInActivity() {}

  @Subcomponent(modules = SignInBuildersModule.class)
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    /**
     * seedInstance binds the SignInActivity before build() returns the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
  }
}
