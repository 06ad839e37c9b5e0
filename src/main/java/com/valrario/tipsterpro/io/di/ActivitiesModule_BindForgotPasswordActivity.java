/*
 * Declares a Dagger subcomponent that injects ForgotPasswordActivity. ForgotPasswordBuildersModule
 * is installed in it, and a component that includes this module creates it through the nested
 * builder.
 */
package com.valrario.tipsterpro.io.di;

import com.valrario.tipsterpro.io.ui.ForgotPasswordBuildersModule;
import com.valrario.tipsterpro.ui.user.forgotpass.ForgotPasswordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents =
        ActivitiesModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class)
public abstract class ActivitiesModule_BindForgotPasswordActivity {
  /**
   * Private, so the class is never instantiated and acts only as a module declaration.
   */
  private ActivitiesModule_BindForgotPasswordActivity() {}

  @Subcomponent(modules = {ForgotPasswordBuildersModule.class})
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    // The ForgotPasswordActivity passed to seedInstance is bound inside the subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {}
  }
}
