/*
 * Injects the view-model factory into an AbstractBaseActivity: each injectMembers call takes one
 * factory from the held provider and assigns it to the activity's field.
 */
package com.valrario.tipsterpro.ui.base;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractBaseActivity_MembersInjector implements MembersInjector<AbstractBaseActivity> {
  /**
   * Asked for a factory on every injection, so whether activities share one instance depends on
   * how the provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AbstractBaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AbstractBaseActivity> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AbstractBaseActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbstractBaseActivity instance) {
    // Calls the provider once for each injected activity.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      AbstractBaseActivity instance, ViewModelProvider.Factory mViewModelFactory) {
    // Writes the field directly, so viewModelFactory has to stay visible to this package.
    instance.viewModelFactory = mViewModelFactory;
  }
}
