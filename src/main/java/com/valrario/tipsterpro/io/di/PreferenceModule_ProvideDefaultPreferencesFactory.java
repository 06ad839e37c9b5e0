/*
 * Dagger factory that produces the default SharedPreferences by handing the Application from its
 * provider to PreferenceModule.provideDefaultPreferences. create builds the factory for a
 * component, and get resolves the Application and calls the module. The static proxy does the same
 * with an Application passed in directly. Both paths throw a NullPointerException with the shown
 * message if the module returns null.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideDefaultPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Application> applicationProvider;

  public PreferenceModule_ProvideDefaultPreferencesFactory(
      PreferenceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The factory keeps no instance, so each get() asks the provider and the module again. A
    // single shared store therefore relies on the component wrapping this factory for the
    // Singleton scope.
    return Preconditions.checkNotNull(
        module.provideDefaultPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferenceModule_ProvideDefaultPreferencesFactory create(
      PreferenceModule module, Provider<Application> applicationProvider) {
    return new PreferenceModule_ProvideDefaultPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences proxyProvideDefaultPreferences(
      PreferenceModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideDefaultPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
