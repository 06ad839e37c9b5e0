/*
 * Dagger factory that yields the JobPreference bound to the sync preference file by passing the
 * provided Application to PreferenceModule.provideSyncPreference. The component obtains it through
 * create, then calls get, while the static proxy accepts an Application directly. A null from the
 * module fails in both paths with a NullPointerException.
 */
package com.valrario.tipsterpro.io.di;

import android.app.Application;

import com.valrario.tipsterpro.sync.job.JobPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideSyncPreferenceFactory
    implements Factory<JobPreference> {
  private final PreferenceModule module;

  private final Provider<Application> applicationProvider;

  public PreferenceModule_ProvideSyncPreferenceFactory(
      PreferenceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JobPreference get() {
    // Every call builds a new JobPreference through the module, since nothing is stored here.
    // Reuse of one instance comes only from the component's scoping around this factory.
    return Preconditions.checkNotNull(
        module.provideSyncPreference(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferenceModule_ProvideSyncPreferenceFactory create(
      PreferenceModule module, Provider<Application> applicationProvider) {
    return new PreferenceModule_ProvideSyncPreferenceFactory(module, applicationProvider);
  }

  public static JobPreference proxyProvideSyncPreference(
      PreferenceModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideSyncPreference(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
