/*
 * Dagger members injector for SettingsActivity. It holds a provider of ViewModelProvider.Factory
 * and, on injectMembers, takes a factory from it and passes it to
 * AbstractBaseActivity_MembersInjector.injectMViewModelFactory. create is a static factory
 * matching the constructor.
 */
package com.valrario.tipsterpro.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

import com.valrario.tipsterpro.ui.base.AbstractBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public SettingsActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new SettingsActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get() is called on each injection; whether it returns a fresh factory depends on the
    // provider.
    AbstractBaseActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
